package app.puzzle;

import java.awt.Dimension;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;

/**
 * A scroll pane used to display the notes area on the game status screen.
 */
final class NotesScrollPane extends JScrollPane
{
    NotesScrollPane() throws IOException
    {
        // Both scroll bars are disabled, so text beyond the 205 by 256 area, less the 8 pixel
        // padding, cannot be scrolled to.
        super(new NotesArea(), VERTICAL_SCROLLBAR_NEVER, HORIZONTAL_SCROLLBAR_NEVER); // create a scroll pane with a custom notes area as viewed component

        setPreferredSize(new Dimension(205, 256));

        // Both the pane and its viewport must be transparent for the border image to show behind
        // the notes.
        setOpaque(false);
        getViewport().setOpaque(false);

        setBorder(BorderFactory.createCompoundBorder(new ImageBorder("notes-border"), BorderFactory.createEmptyBorder(8, 8, 8, 8)));
    }
}
