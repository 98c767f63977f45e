// Stand-in for Minecraft's Identifier, such as "minecraft:spr2".
package net.minecraft;

public record class_2960(String id) {
    @Override
    public String toString() {
        return id;
    }
}
