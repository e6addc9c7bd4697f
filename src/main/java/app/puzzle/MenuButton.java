package app.puzzle;

import java.awt.Color;
import java.awt.Dimension;
import java.io.IOException;

/**
 * A menu button used in the menu at the top of the main window of the app.
 * <br/>
 * When this button is selected (active), its background is shown.
 */
final class MenuButton extends TransparentButton implements Selectable
{
    private boolean selected;

    MenuButton(String textValue) throws IOException
    {
        super(textValue);

        setFont(AppUtils.fontFitHeight(this, 16)); // set the font size

        setBorder(new StateBorder("menu-border", "activemenu-border")); // create a state border, with a normal and an active look

        // The height is forced to 30 whatever the font yields. The width keeps the text width plus
        // 32 pixels.
        Dimension d = getPreferredSize();
        d.height = 30;
        d.width += 32;
        setPreferredSize(d);

        setForeground(AppUtils.blackColor);
        setBackground(new Color(204, 204, 204));
    }

    @Override
    public final boolean isSelected()
    {
        return selected;
    }

    final void setActive(boolean b)
    {
        selected = b;

        // Only an active button is opaque, so only it paints its grey background. Inactive buttons
        // let the panel image show through.
        setOpaque(selected); // identify whether the button is selected or not by showing (or hiding) a background behind it

        repaint();
    }
}
