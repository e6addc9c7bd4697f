/*
 * Small 'Ok' button in the name input row: a 28 by 18 borderless text button painted over the
 * fame-ok image.
 */
package app.puzzle;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;

/**
 * 'Ok' button shown next to the name input field.
 */
final class OkButton extends TransparentButton {

    private BufferedImage background;

    OkButton(final NameInputRow parent) throws IOException {
        super(AppUtils.getString("button.ok"));
        setBorder(BorderFactory.createEmptyBorder());
        setPreferredSize(new Dimension(28, 18));
        setFont(AppUtils.fontFitHeight(this, 15));
        setForeground(AppUtils.blackColor);
        // Turns focus back on, which the TransparentButton constructor switches off.
        setFocusable(true);

        background = ImageIO.read(ScoreTable.class.getResource("resources/fame-ok.png"));
    }

    /**
     * The image is drawn unscaled at the top left first, so that the text painted by
     * super.paintComponent lands on top of it.
     */
    @Override
    protected final void paintComponent(final Graphics graphics) {
        // Paint the background image:
        graphics.drawImage(background, 0, 0, null);
        super.paintComponent(graphics);
    }
}
