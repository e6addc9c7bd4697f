/*
 * Placeholder row that ScoreTable.showRows adds when there are no score entries: one centered
 * message label inside the emptyrow image border.
 */
package app.puzzle;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.io.IOException;

import javax.swing.SwingConstants;

final class EmptyRow extends TransparentPanel {

    EmptyRow(final ScoreTable parent) throws IOException {
        setLayout(new GridLayout(1, 1, 0, 0));

        final TextLabel label = new TextLabel(AppUtils.getString("text.emptyfame"), false);
        label.setHorizontalAlignment(SwingConstants.CENTER);
        // Through the one-cell grid, this fixed 535 by 23 size becomes the row's preferred size.
        label.setPreferredSize(new Dimension(535, 23));
        add(label);

        // Set border
        setBorder(new ImageBorder("emptyrow-border"));
    }
}
