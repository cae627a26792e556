// Stand-in for the game's world: a flat one, stone below y=0 and air from y=0 up, unless a block is set.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1937 {
    public final boolean field_9236;
    public final Map<class_2338, class_2248> blocks = new HashMap<>();
    public final List<class_1297> entities = new ArrayList<>();

    public class_1937(boolean client) {
        field_9236 = client;
    }

    public boolean method_8608() {
        return field_9236;
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, pos.y() < 0 ? class_2246.field_10340 : class_2246.field_10124).state;
    }

    public List<class_1297> method_8335(class_1297 except, class_238 box) {
        return entities.stream().filter(e -> e != except
                && box.contains(e.method_23317(), e.method_23318(), e.method_23321())).toList();
    }
}
