// Stand-in for Minecraft's LevelData; method_152() is isHardcore().
package net.minecraft;

public interface class_5217 {
    boolean method_152();
}
