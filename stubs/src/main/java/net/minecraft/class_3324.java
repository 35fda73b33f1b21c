// Stand-in for the game's PlayerManager: the joined players and the operator list.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class class_3324 {
    private final List<class_3222> players = new ArrayList<>();
    private final Set<class_11560> operators = new HashSet<>();

    public List<class_3222> method_14571() {
        return players;
    }

    public boolean method_14569(class_11560 player) {
        return operators.contains(player);
    }

    public void addOperator(class_11560 player) {
        operators.add(player);
    }
}
