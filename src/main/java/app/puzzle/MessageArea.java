package app.puzzle;

import java.awt.event.MouseMotionListener;

import javax.swing.JTextArea;

/**
 * An area displayed on various screens, to show a message to the user.
 */
final class MessageArea extends JTextArea
{
    MessageArea(String s)
    {
        super(s);

        // Transparent, not editable and not focusable, so it acts as wrapped static text drawn
        // over the screen background.
        setOpaque(false);
        setEditable(false);
        setFocusable(false);
        setForeground(AppUtils.whiteColor);
        setLineWrap(true);
        setFont(AppUtils.fontFitHeight(this, 15));
        setWrapStyleWord(true);
    }

    /**
     * The implementation of this method does nothing: no mouse motion listener is added to this component.
     */
    @Override
    public final void addMouseMotionListener(MouseMotionListener l)
    {
    }
}
