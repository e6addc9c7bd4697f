package app.puzzle;

import java.awt.Dimension;
import java.io.IOException;

import javax.swing.ImageIcon;

/**
 * A button used to close (exit) the app window.
 */
class CloseButton extends TransparentButton
{
    CloseButton() throws IOException
    {
        super();

        setBorder(new ImageBorder("menu-border"));

        setIcon(new ImageIcon(CloseButton.class.getResource("resources/close.png")));
        // The size is fixed at 30 by 30 to match the menu button height, and MainPanel places it
        // at x 537.
        setPreferredSize(new Dimension(30, 30));
    }
}
