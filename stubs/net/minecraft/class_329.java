// Stand-in for Minecraft's HUD (Gui), the target of GuiMixin.
package net.minecraft;

public class class_329 {
}
