// Stand-in for the game's entity.
package net.minecraft;

import java.util.UUID;

/**
 * Position is fixed at construction, unlike the game's entities, which move.
 */
public class class_1297 {
    private final UUID id = UUID.randomUUID();
    private final double x, y, z;
    public boolean sneaking;

    public class_1297(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public UUID method_5667() { return id; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public boolean method_5715() { return sneaking; }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }
}
