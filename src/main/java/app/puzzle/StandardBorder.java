/*
 * Border painted from the images named "standardbutton-border" through ImageBorder.
 */
package app.puzzle;

import java.io.IOException;

/**
 * The standard button border.
 */
final class StandardBorder extends ImageBorder
{
    StandardBorder() throws IOException
    {
        super("standardbutton-border");
    }
}
