/*
 * Loads the four edge images of a named image border and, when the given border has no insets yet,
 * derives those insets from the image sizes.
 */
package app.puzzle;

import java.awt.Insets;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

final class BorderImages {

    BufferedImage top;
    BufferedImage left;
    BufferedImage bottom;
    BufferedImage right;

    /**
     * Images come from resources/<name>-top.png, -right.png, -bottom.png and -left.png beside
     * ImageBorder. Insets are only filled when border.insets is null: top and bottom take image
     * heights, left and right take widths.
     */
    BorderImages(final ImageBorder border, final String name)
        throws IOException {

        // Load border images:
        top = ImageIO.read(ImageBorder.class.getResource("resources/" + name + "-top.png"));
        right = ImageIO.read(ImageBorder.class.getResource("resources/" + name + "-right.png"));
        bottom = ImageIO.read(ImageBorder.class.getResource("resources/" + name + "-bottom.png"));
        left = ImageIO.read(ImageBorder.class.getResource("resources/" + name + "-left.png"));

        // Set insets according to images:
        if (border.insets == null)
            border.insets = new Insets(top.getHeight(null), left.getWidth(null), bottom.getHeight(null), right.getWidth(null));
    }
}
