// Stand-in for the game's draw context: it prints what is drawn.
package net.minecraft;

import java.io.PrintStream;

public class class_332 {
    private final PrintStream out;

    public class_332(PrintStream out) {
        this.out = out;
    }

    void button(class_4185 b) {
        out.println("[button] " + b.label + " at " + b.x + "," + b.y + " size " + b.width + "x" + b.height);
    }

    public void method_27534(Object textRenderer, class_2561 text, int centerX, int y, int color) {
        out.println("[text] " + text + " centred at " + centerX + "," + y);
    }
}
