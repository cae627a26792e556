// Stand-in for the game's player: messages sent to it are printed.
package net.minecraft;

import java.io.PrintStream;

public class class_1657 extends class_1297 {
    public final class_1799[] hands = new class_1799[2];
    public PrintStream out = System.out;

    public class_1657(double x, double y, double z) {
        super(x, y, z);
    }

    public class_1799 method_5998(class_1268 hand) {
        return hands[hand.ordinal()];
    }

    public void method_7353(class_2561 message, boolean actionBar) {
        out.println((actionBar ? "[action bar] " : "[chat] ") + message);
    }
}
