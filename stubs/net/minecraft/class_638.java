// Stand-in for Minecraft's client world (ClientWorld); method_27983() is its dimension key.
package net.minecraft;

public record class_638(class_5321 method_27983) {
}
