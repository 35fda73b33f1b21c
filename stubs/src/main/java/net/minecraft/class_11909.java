// Stand-in for the game's Click.
package net.minecraft;

public record class_11909(double comp_4798, double comp_4799, class_11910 buttonInfo) implements class_11907 {
    public int method_74245() {
        return buttonInfo.button();
    }
}
