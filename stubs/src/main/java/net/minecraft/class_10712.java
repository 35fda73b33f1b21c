// Stand-in for the game's TooltipDisplayComponent.
package net.minecraft;

import java.util.LinkedHashSet;
import java.util.SequencedSet;

public record class_10712(boolean hideTooltip, SequencedSet<class_9331<?>> hiddenComponents) {
    public static final class_10712 DEFAULT = new class_10712(false, new LinkedHashSet<>());
}
