package app.puzzle;

import javax.swing.JPanel;

/**
 * Base for panel components having a transparent content area.
 */
class TransparentPanel extends JPanel {

    /**
     * Creates the panel with a transparent content area.
     */
    TransparentPanel() {
        // Non-opaque, so the parent's background shows through this panel.
        setOpaque(false);
    }
}
