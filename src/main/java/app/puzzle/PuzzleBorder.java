package app.puzzle;

import java.awt.Component;
import java.awt.Graphics;
import java.io.IOException;

/**
 * The border used by the puzzle cells.<br/>
 * It has an alternative look for elements shown as incorrect.
 */
final class PuzzleBorder extends ImageBorder
{
    PuzzleBorder() throws IOException
    {
        super("puzzleelement-border");

        // The set is registered under this name so that paintBorder can pass it to paintImages.
        addImage("incorrectpuzzleelement-border"); // the border for incorrect puzzle elements
    }

    public final void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
    {
        // The component must implement PuzzleState or the cast throws ClassCastException. A
        // selected state wins over incorrect.
        PuzzleState p = (PuzzleState)c;

        if(p.isSelected()) // the element is currently selected: no border
        {
        }
        else if(p.isIncorrect()) // the element is shown as incorrect
        {
            paintImages("incorrectpuzzleelement-border", c, g, x, y, width, height); // draw the border for incorrect puzzle elements
        }
        else
        {
            super.paintBorder(c, g, x, y, width, height); // draw the normal border around the element
        }
    }
}
