package app.puzzle;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * A listener used to remove the initial text of the notes area, when the notes area gets focus for the first time.
 */
final class ClearOnFocusListener extends FocusAdapter
{
    private boolean cleared;

    private NotesArea notesArea;

    ClearOnFocusListener(NotesArea a)
    {
        super();
        notesArea = a;
    }

    public final void focusGained(FocusEvent e)
    {
        // This runs once. After the first clear, later focus gains keep whatever the user has
        // typed.
        if(!cleared)
        {
            notesArea.setText("");
            cleared = true;
        }
    }
}
