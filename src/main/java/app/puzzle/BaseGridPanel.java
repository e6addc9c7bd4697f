package app.puzzle;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

/**
 * A transparent panel with a grid layout, i.e. a panel prepared for one column
 * of elements.
 * 
 * @see TransparentPanel
 * @see GridBagLayout
 */
abstract class BaseGridPanel extends TransparentPanel {

    /**
     * Shared constants; topInsets leaves a 4-pixel gap above a component.
     */
    static final Insets noInsets = new Insets(0, 0, 0, 0);
    static final Insets topInsets = new Insets(4, 0, 0, 0);

    BaseGridPanel() {
        setLayout(new GridBagLayout());
    }
    
    // Adds the component to the first column at the given row; the grid x, width and height are not used.
    final void addComponent(Component c, int gridX, int gridY, int gridWidth, int gridHeight, double weightX, double weightY, int anchor, int fill, Insets insets) {
        // Every component takes one cell of column 0, with no internal padding.
        add(c, new GridBagConstraints(0, gridY, 1, 1, weightX, weightY, anchor, fill, insets, 0, 0));
    }
}
