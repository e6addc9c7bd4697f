package app.puzzle;

import javax.swing.JTextArea;

/**
 * A notes area displayed on the game status screen.
 */
final class NotesArea extends JTextArea
{
    NotesArea()
    {
        super(AppUtils.getString("text.notes")); // initially display the notes text

        setFont(AppUtils.monospaceFont(this, 15));
        setForeground(AppUtils.whiteColor);
        setSelectionColor(AppUtils.glassColor);
        setSelectedTextColor(AppUtils.lightColor);
        setOpaque(false);
        setCaretColor(AppUtils.whiteColor);

        // The listener clears the text only on the first focus, so notes typed later survive focus
        // changes.
        addFocusListener(new ClearOnFocusListener(this)); // remove the initial text when the notes area gets focus
    }
}
