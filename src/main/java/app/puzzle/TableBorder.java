/*
 * Border for the score table that reserves one pixel at the bottom and paints a tiled image line
 * along it.
 */
package app.puzzle;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.border.Border;

final class TableBorder implements Border {

    /**
     * Only the bottom inset is nonzero, and the same Insets object is returned on every call.
     */
    private Insets insets = new Insets(0, 0, 1, 0);
    private BufferedImage tileImage;

    TableBorder(final ScoreTable parent) throws IOException {

        // Load background tile image:
        tileImage = ImageIO.read(ScoreTable.class.getResource("resources/fame-table-bottom.png"));
    }

    @Override
    public final Insets getBorderInsets(final Component component) {
        return insets;
    }

    @Override
    public final boolean isBorderOpaque() {
        return false;
    }

    /**
     * Paints the bottom line tiles.
     *
     * @see ImageBorder#paintBorder
     */
    @Override
    public final void paintBorder(final Component c, final Graphics g, final int x, final int y, final int width, final int height) {
        // Tiles are drawn only when the painted area reaches the last pixel row. They start at x=0
        // and repeat at the image width until they pass x + width; for example, a 10-pixel tile on
        // a 540-wide border is drawn 54 times.
        final int bottomY = c.getHeight() - 1;

        if (y + height > bottomY) {
            for (int tileX = 0; tileX < x + width; tileX += tileImage.getWidth(null))
                g.drawImage(tileImage, tileX, bottomY, null);
        }
    }
}
