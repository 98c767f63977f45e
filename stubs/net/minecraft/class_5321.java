// Stand-in for Minecraft's RegistryKey; method_29177() is its id.
package net.minecraft;

public record class_5321(class_2960 method_29177) {
}
