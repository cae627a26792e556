// Stand-in for the game's box.
package net.minecraft;

/**
 * Unlike the game's Box, corners are not sorted into min and max.
 */
public record class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
    public boolean contains(double x, double y, double z) {
        return x >= x1 && x < x2 && y >= y1 && y < y2 && z >= z1 && z < z2;
    }
}
