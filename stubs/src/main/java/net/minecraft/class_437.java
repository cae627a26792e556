// Stand-in for the game's screen.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    public final List<class_4185> buttons = new ArrayList<>();
    protected final class_2561 field_22785;
    protected Object field_22793; // the text renderer: nothing renders here
    protected int field_22789, field_22790;

    protected class_437(class_2561 title) {
        field_22785 = title;
    }

    void init(int width, int height) {
        field_22789 = width;
        field_22790 = height;
        buttons.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    protected void method_37063(class_4185 button) {
        buttons.add(button);
    }

    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        buttons.forEach(ctx::button);
    }

    /**
     * This draws nothing, where the game's screen draws its background.
     */
    public void method_25420(class_332 ctx) {
    }

    public boolean method_25421() {
        return true;
    }

    public void method_25419() {
        class_310.method_1551().method_1507(null);
    }
}
