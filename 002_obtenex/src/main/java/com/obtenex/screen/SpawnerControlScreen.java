/*
 * Client-only container screen for a SpawnerControlMenu that draws a background, a settings panel,
 * an egg slot holder and three stacked buttons, each labelled with a mode read from the menu. A
 * left click inside a button records its index in pressedButton and sends that index through the
 * client's field_1761.method_2900 along with the menu's field_7763. Releasing the left button
 * clears the record. Hit testing in method_25402, drawing in method_2389 and labels in method_2388
 * each recompute the same button rectangles from the shared layout constants, so a layout change
 * must keep all three in step.
 */
package com.obtenex.screen;

import com.obtenex.EasySpawnerControl;
import com.obtenex.menu.SpawnerControlMenu;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10799;
import net.minecraft.class_11909;
import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

@Environment(EnvType.CLIENT)
public class SpawnerControlScreen extends class_465<SpawnerControlMenu> {

    private static final class_2960 GUI_TEXTURE = class_2960.method_60655(EasySpawnerControl.MOD_ID, "textures/screens/spawner-control-gui.png");
    private static final class_2960 SETTINGS_HOLDER_TEXTURE =
            class_2960.method_60655(EasySpawnerControl.MOD_ID, "textures/screens/settings-holder.png");
    private static final class_2960 EGG_SLOT_HOLDER_TEXTURE =
            class_2960.method_60655(EasySpawnerControl.MOD_ID, "textures/screens/egg-spawner-slot-holder.png");
    private static final class_2960 BUTTON_TEXTURE = class_2960.method_60655(EasySpawnerControl.MOD_ID, "textures/screens/button.png");
    private static final class_2960 BUTTON_HIGHLIGHTED_TEXTURE =
            class_2960.method_60655(EasySpawnerControl.MOD_ID, "textures/screens/button-highlighted.png");
    private static final class_2960 BUTTON_CLICKED_TEXTURE =
            class_2960.method_60655(EasySpawnerControl.MOD_ID, "textures/screens/button-clicked.png");

    /**
     * The panel offset is relative to the screen origin, and the button offsets are relative to
     * the panel. Buttons start at x 43+5=48 and at y 11, 31 and 51, so the last one ends at y 66,
     * inside the panel's bottom edge at 6+64=70.
     */
    private static final int SETTINGS_X = 43;
    private static final int SETTINGS_Y = 6;
    private static final int SETTINGS_W = 90;
    private static final int SETTINGS_H = 64;

    private static final int BUTTON_W = 80;
    private static final int BUTTON_H = 15;
    private static final int BUTTON_PAD_X = 5;
    private static final int BUTTON_START_Y = 5;
    private static final int BUTTON_GAP_Y = 5;

    /**
     * A value of -1 means no button is held, and 0 to 2 is the index of the held button.
     * renderButton reads it to choose the clicked texture.
     */
    private int pressedButton = -1;

    public SpawnerControlScreen(SpawnerControlMenu menu, class_1661 playerInventory, class_2561 title) {
        super(menu, playerInventory, title);
        // This 176x166 size is also the region and texture size used to draw GUI_TEXTURE in
        // method_2389.
        this.field_2792 = 176;
        this.field_2779 = 166;
    }

    @Override
    public boolean method_25421() {
        return true;
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        // method_2380 runs after super, so anything it draws lands on top of the rendered screen.
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
        this.method_2380(guiGraphics, mouseX, mouseY);
    }

    @Override
    public boolean method_25402(class_11909 event, boolean isDoubleClick) {
        double mouseX = event.comp_4798();
        double mouseY = event.comp_4799();
        int button = event.method_74245();

        // Clicks with other buttons, or outside all three rectangles, fall through to super.
        if (button == 0) {
            int bx = this.field_2776 + SETTINGS_X + BUTTON_PAD_X;
            int by1 = this.field_2800 + SETTINGS_Y + BUTTON_START_Y;
            int by2 = by1 + BUTTON_H + BUTTON_GAP_Y;
            int by3 = by2 + BUTTON_H + BUTTON_GAP_Y;

            if (isWithin(mouseX, mouseY, bx, by1, BUTTON_W, BUTTON_H)) {
                this.pressedButton = 0;
                // Returning true stops super from handling the same click. Index 0 is the Speed
                // button, 1 is Count and 2 is P-Range, matching the label order in method_2388.
                this.field_22787.field_1761.method_2900(this.field_2797.field_7763, 0);
                return true;
            }
            if (isWithin(mouseX, mouseY, bx, by2, BUTTON_W, BUTTON_H)) {
                this.pressedButton = 1;
                this.field_22787.field_1761.method_2900(this.field_2797.field_7763, 1);
                return true;
            }
            if (isWithin(mouseX, mouseY, bx, by3, BUTTON_W, BUTTON_H)) {
                this.pressedButton = 2;
                this.field_22787.field_1761.method_2900(this.field_2797.field_7763, 2);
                return true;
            }
        }

        return super.method_25402(event, isDoubleClick);
    }

    @Override
    public boolean method_25406(class_11909 event) {
        // The held state is cleared on any left release, even away from the button, so the clicked
        // texture lasts until then.
        if (event.method_74245() == 0) {
            this.pressedButton = -1;
        }
        return super.method_25406(event);
    }

    /**
     * The bounds are half-open, so a 48-wide-origin, 80-wide button accepts x from 48 up to but
     * not including 128, and adjacent rectangles never both match.
     */
    private static boolean isWithin(double mouseX, double mouseY, int x, int y, int w, int h) {
        return mouseX >= x && mouseX < x + w && mouseY >= y && mouseY < y + h;
    }

    @Override
    protected void method_2389(class_332 guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Draw order matters: the panel, holder and buttons are drawn after the background so they
        // appear on top of it.
        guiGraphics.method_25290(class_10799.field_56883, GUI_TEXTURE, this.field_2776, this.field_2800, 0.0F, 0.0F, this.field_2792, this.field_2779, this.field_2792, this.field_2779);
        guiGraphics.method_25290(class_10799.field_56883, SETTINGS_HOLDER_TEXTURE, this.field_2776 + SETTINGS_X, this.field_2800 + SETTINGS_Y, 0.0F, 0.0F, SETTINGS_W, SETTINGS_H, SETTINGS_W, SETTINGS_H);
        guiGraphics.method_25290(class_10799.field_56883, EGG_SLOT_HOLDER_TEXTURE, this.field_2776 + 139, this.field_2800, 0.0F, 0.0F, 27, 28, 27, 28);

        int buttonX = this.field_2776 + SETTINGS_X + BUTTON_PAD_X;
        int button1Y = this.field_2800 + SETTINGS_Y + BUTTON_START_Y;
        int button2Y = button1Y + BUTTON_H + BUTTON_GAP_Y;
        int button3Y = button2Y + BUTTON_H + BUTTON_GAP_Y;

        renderButton(guiGraphics, 0, buttonX, button1Y, mouseX, mouseY);
        renderButton(guiGraphics, 1, buttonX, button2Y, mouseX, mouseY);
        renderButton(guiGraphics, 2, buttonX, button3Y, mouseX, mouseY);
    }

    private void renderButton(class_332 guiGraphics, int index, int x, int y, int mouseX, int mouseY) {
        class_2960 texture = BUTTON_TEXTURE;

        // The pressed state wins over hover, so a held button keeps its clicked look even with the
        // cursor elsewhere.
        if (this.pressedButton == index) {
            texture = BUTTON_CLICKED_TEXTURE;
        } else if (isWithin(mouseX, mouseY, x, y, BUTTON_W, BUTTON_H)) {
            texture = BUTTON_HIGHLIGHTED_TEXTURE;
        }

        guiGraphics.method_25290(class_10799.field_56883, texture, x, y, 0.0F, 0.0F, BUTTON_W, BUTTON_H, BUTTON_W, BUTTON_H);
    }

    @Override
    protected void method_2388(class_332 guiGraphics, int mouseX, int mouseY) {
        // Positions here omit field_2776 and field_2800, unlike method_2389, because these
        // coordinates are taken relative to the screen origin.
        int textX = SETTINGS_X + BUTTON_PAD_X + 4;
        int button1Y = SETTINGS_Y + BUTTON_START_Y;
        int button2Y = button1Y + BUTTON_H + BUTTON_GAP_Y;
        int button3Y = button2Y + BUTTON_H + BUTTON_GAP_Y;

        final float scale = 0.85F;
        // This centres the text vertically: with a line height of 9, the scaled height rounds 7.65
        // to 8, and the offset rounds (15-8)/2 = 3.5 to 4.
        int scaledLineHeight = Math.round(this.field_22793.field_2000 * scale);
        int textOffsetY = Math.round((BUTTON_H - scaledLineHeight) / 2.0F);

        // The push/pop pair confines the 0.85 scale to these labels.
        guiGraphics.method_51448().pushMatrix();
        guiGraphics.method_51448().scale(scale, scale);

        // Coordinates are divided by the scale because the matrix multiplies them back by it. For
        // example, textX 52 becomes 61, which draws at about 51.85.
        int sx = Math.round(textX / scale);
        guiGraphics.method_51433(this.field_22793, "Speed: " + modeName(this.field_2797.getSpeedMode()), sx, Math.round((button1Y + textOffsetY) / scale), -1, false);

        guiGraphics.method_51433(this.field_22793, "Count: " + modeName(this.field_2797.getCountMode()), sx, Math.round((button2Y + textOffsetY) / scale), -1, false);

        guiGraphics.method_51433(this.field_22793, "P-Range: " + modeName(this.field_2797.getPlayerRangeMode()), sx, Math.round((button3Y + textOffsetY) / scale), -1, false);

        guiGraphics.method_51448().popMatrix();
    }

    /**
     * Any mode outside 1 to 3, including 0 and negative values, is shown as Default.
     */
    private static String modeName(int mode) {
        return switch (mode) {
            case 1 -> "Medium";
            case 2 -> "High";
            case 3 -> "Extreme";
            default -> "Default";
        };
    }
}
