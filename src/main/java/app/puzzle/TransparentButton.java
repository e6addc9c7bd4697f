package app.puzzle;

import java.awt.Cursor;

import javax.swing.Icon;
import javax.swing.JButton;

/**
 * Base for button components having a transparent content area.
 */
abstract class TransparentButton extends JButton {

    /**
     * Creates the button with the given text.
     */
    TransparentButton(final String text) {
        super(text);

        // Only the icon and text are painted, so whatever lies behind shows through; the button
        // never takes keyboard focus.
        setContentAreaFilled(false);
        setFocusable(false);
        setCursor(new Cursor(Cursor.HAND_CURSOR));
    }

    /**
     * Creates the button without initial text.
     */
    TransparentButton() {
        this(null);
    }

    /**
     * Sets the icon to show on the button. The same icon is also used
     * as the pressed icon.
     *
     * @param icon the icon to set
     */
    @Override
    public void setIcon(final Icon icon) {
        super.setIcon(icon);

        // Use the same icon while the button is pressed:
        setPressedIcon(icon);
    }
}
