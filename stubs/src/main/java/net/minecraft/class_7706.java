// Stand-in for the game's creative tabs.
package net.minecraft;

public class class_7706 {
    public static final Object field_41060 = new Object();
}
