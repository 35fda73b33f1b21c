// Stand-in for the game's Entity.
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 implements class_9221, class_1275, class_5568, class_9015 {
    private final class_1299<?> type;
    private final class_1937 world;
    private final UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    private boolean sneaking;

    protected class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public class_1937 method_73183() {
        return world;
    }

    public class_1299<?> method_5864() {
        return type;
    }

    @Override
    public UUID method_5667() {
        return uuid;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    /**
     * Only the three coordinates are stored, while the game's setPosition also moves the entity's
     * bounding box to match.
     */
    public void setPosition(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public boolean method_5715() {
        return sneaking;
    }

    public void method_5660(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public boolean method_7325() {
        return false;
    }

    /** Removes the entity from its world. */
    public void method_31472() {
        world.removeEntity(this);
    }
}
