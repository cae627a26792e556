// Stand-in for the game's blocks.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = new class_2248(true, false); // air
    public static final class_2248 field_10340 = new class_2248(false, true); // stone
    public static final class_2248 field_10164 = new class_2248(false, false); // lava
}
