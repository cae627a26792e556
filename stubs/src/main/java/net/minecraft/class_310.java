// Stand-in for the game client: its player, its window's size and the open screen.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_3222 field_1724;
    public class_437 screen;
    public int width, height;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public void method_1507(class_437 screen) {
        this.screen = screen;
        if (screen != null) screen.init(width, height);
    }

    public void execute(Runnable task) {
        task.run();
    }
}
