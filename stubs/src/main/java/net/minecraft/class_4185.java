// Stand-in for the game's button.
package net.minecraft;

import java.util.function.Consumer;

public class class_4185 {
    public class_2561 label;
    public final Consumer<class_4185> onPress;
    int x, y, width, height;

    private class_4185(class_2561 label, Consumer<class_4185> onPress) {
        this.label = label;
        this.onPress = onPress;
    }

    public static Builder method_46430(class_2561 label, Consumer<class_4185> onPress) {
        return new Builder(new class_4185(label, onPress));
    }

    public void method_25355(class_2561 label) {
        this.label = label;
    }

    public record Builder(class_4185 button) {
        public Builder method_46434(int x, int y, int width, int height) {
            button.x = x;
            button.y = y;
            button.width = width;
            button.height = height;
            return this;
        }

        /**
         * Returns the same button on every call, unlike the game's builder, which creates a new
         * one.
         */
        public class_4185 method_46431() {
            return button;
        }
    }
}
