// Stand-in for the game's hostile mob.
package net.minecraft;

public class class_1588 extends class_1297 {
    public class_1588(double x, double y, double z) {
        super(x, y, z);
    }
}
