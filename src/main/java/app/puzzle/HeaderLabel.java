/*
 * Column heading for the score table, drawn in black with a font fitted to 15 pixels.
 */
package app.puzzle;

import java.awt.Dimension;

import javax.swing.JLabel;

final class HeaderLabel extends JLabel {

    private static final int LABEL_HEIGHT = 25;

    HeaderLabel(final ScoreTable parent, final String text) {
        super(text);

        // Set properties:
        setForeground(AppUtils.blackColor);
        setFont(AppUtils.fontFitHeight(this, 15));

        // The width stays what the text needs; only the height is forced to 25.
        final Dimension d = getPreferredSize();
        d.height = LABEL_HEIGHT;
        setPreferredSize(d);
    }
}
