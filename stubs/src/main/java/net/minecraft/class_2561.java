// Stand-in for the game's text: each part prints behind its formatting's name in braces.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2561 {
    private final String text;
    private class_124 formatting;
    private final List<class_2561> siblings = new ArrayList<>();

    private class_2561(String text) {
        this.text = text;
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(text);
    }

    /**
     * Only the last formatting is kept here, where the game adds each one to the text's style.
     */
    public class_2561 method_27692(class_124 formatting) {
        this.formatting = formatting;
        return this;
    }

    public class_2561 method_10852(class_2561 sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder(formatting == null ? text : "{" + formatting + "}" + text);
        siblings.forEach(s::append);
        return s.toString();
    }
}
