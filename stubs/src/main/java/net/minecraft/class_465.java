// Stand-in for the game's HandledScreen: a menu's panel, its slots and their clicks.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 implements class_3936<T> {
    protected int field_2792 = 176;
    protected int field_2779 = 166;
    protected int field_2776;
    protected int field_2800;
    protected final T field_2797;
    private class_1735 focusedSlot;

    protected class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.field_2797 = handler;
    }

    @Override
    protected void method_25426() {
        field_2776 = (field_22789 - field_2792) / 2;
        field_2800 = (field_22790 - field_2779) / 2;
    }

    /** Background, then the slots' items, then the foreground placed at the panel's corner. */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        focusedSlot = slotAt(mouseX, mouseY);
        // Draws only each item, unlike the game, which also draws counts, the hovered slot's
        // highlight and the stack held on the cursor.
        for (class_1735 slot : field_2797.field_7761) {
            if (slot.method_7681()) {
                context.method_51427(slot.method_7677(), field_2776 + slot.field_7873, field_2800 + slot.field_7872);
            }
        }
        context.method_51448().pushMatrix().translate(field_2776, field_2800);
        method_2388(context, mouseX, mouseY);
        context.method_51448().popMatrix();
    }

    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25420(context, mouseX, mouseY, delta);
        method_2389(context, delta, mouseX, mouseY);
    }

    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);

    protected void method_2388(class_332 context, int mouseX, int mouseY) {
        context.method_51433(field_22793, field_22785.getString(), 8, 6, 0xFF404040, false);
    }

    protected void method_2380(class_332 context, int mouseX, int mouseY) {
        if (focusedSlot != null && focusedSlot.method_7681() && field_2797.method_34255().method_7960()) {
            context.drawTooltip(field_22793, method_25408(field_22787, focusedSlot.method_7677()), mouseX, mouseY);
        }
    }

    private class_1735 slotAt(double mouseX, double mouseY) {
        for (class_1735 slot : field_2797.field_7761) {
            double dx = mouseX - field_2776 - slot.field_7873;
            double dy = mouseY - field_2800 - slot.field_7872;
            if (dx >= -1 && dx < 17 && dy >= -1 && dy < 17) {
                return slot;
            }
        }
        return null;
    }

    /** A click on a slot picks up or puts down, or quick-moves with shift held. */
    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        // Ignores doubled; unlike the game there is no double-click collecting, drag spreading or
        // throwing on clicks outside the panel.
        class_1735 slot = slotAt(click.comp_4798(), click.comp_4799());
        if (slot == null) {
            return false;
        }
        class_1041 window = field_22787.method_22683();
        boolean shift = class_3675.method_15987(window, 340) || class_3675.method_15987(window, 344);
        method_2383(slot, slot.field_7874, click.method_74245(), shift ? class_1713.field_7794 : class_1713.field_7790);
        return true;
    }

    protected void method_2383(class_1735 slot, int slotId, int button, class_1713 actionType) {
        field_22787.field_1761.method_2906(field_2797.field_7763, slotId, button, actionType, field_22787.field_1724);
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    @Override
    public void method_25419() {
        field_22787.field_1724.method_7346();
        super.method_25419();
    }
}
