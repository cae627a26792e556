// Stand-in for the game's tooltip context: advanced (F3+H) or not.
package net.minecraft;

public interface class_1836 {
    boolean method_8035();
}
