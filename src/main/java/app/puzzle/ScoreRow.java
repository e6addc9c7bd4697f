/*
 * One ranked line of the high-score table, showing the rank, an editable name cell, the move
 * count, the time and the date. Each part is placed by hand at a fixed x position over a
 * background image, and alternate rows are shaded. The name cell is a NameInputRow. When the entry
 * has no name yet, that row registers itself with the table as the pending entry.
 */
package app.puzzle;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Locale;

import javax.imageio.ImageIO;
import javax.swing.SwingConstants;

final class ScoreRow extends TransparentPanel {

    private int rank;
    private ScoreEntry entry;
    private TextLabel rankLabel;
    private TextLabel scoreLabel;
    private TextLabel timeLabel;
    private TextLabel dateLabel;
    private BufferedImage background;
    private NameInputRow nameRow;

    /**
     * rank is 1-based, as ScoreTable.showRows passes i+1. It is shown as text, and its parity
     * picks the shading.
     */
    ScoreRow(final ScoreTable table, final HighScores scores, final ScoreEntry entry, final int rank) throws IOException {
        this.entry = entry;
        this.rank = rank;

        // With no layout manager, doLayout below places every child.
        setLayout(null);

        // Add rank label
        add(rankLabel = new TextLabel(Integer.toString(this.rank), false));
        rankLabel.setHorizontalAlignment(SwingConstants.CENTER);

        // Add name row:
        add(nameRow = new NameInputRow(table, scores, entry));

        // Add labels
        add(scoreLabel = new TextLabel(Integer.toString(this.entry.getMoves()), false));
        add(timeLabel = new TextLabel(this.entry.formatTime(), false));
        // Dates always use the medium style in the English locale, whatever the user's default
        // locale is.
        add(dateLabel = new TextLabel(DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.ENGLISH).format(this.entry.getDate()), false));

        // Load background image:
        background = ImageIO.read(ScoreTable.class.getResource("resources/famerow-background.png"));

        // Set preferred size:
        setPreferredSize(new Dimension(540, 25));
    }

    @Override
    public final void doLayout() {
        Dimension pref;

        // Rank label:
        rankLabel.setBounds(2,
                            1,
                            29, // Rank label has fixed width and alignment
                            23);

        // Name row:
        pref = nameRow.getPreferredSize();
        // The name cell starts after the 29-pixel rank cell. Its width is capped at 258, so it
        // ends by x=291, before the move column.
        nameRow.setBounds(33,
                          1,
                          Math.min(258, pref.width),
                          pref.height);

        // Move label, right-aligned:
        pref = scoreLabel.getPreferredSize();
        // Right-aligned on x=337: a move label 20 pixels wide starts at 317.
        scoreLabel.setBounds(337 - pref.width,
                             1,
                             pref.width,
                             23);

        // Time label:
        pref = timeLabel.getPreferredSize();
        timeLabel.setBounds(355,
                            1,
                            pref.width,
                            23);

        // Date label:
        pref = dateLabel.getPreferredSize();
        dateLabel.setBounds(416,
                            1,
                            pref.width,
                            23);
    }

    @Override
    protected final void paintComponent(final Graphics g) {
        // Even ranks (2, 4, ...) first fill the clip area with movableColor. Odd ranks leave the
        // transparent panel showing what lies behind it. The background image is drawn last, over
        // either case.
        if (rank % 2 == 0) {
            final Graphics graphics = g.create();
            graphics.setColor(AppUtils.movableColor);
            // Only the clip region of g is filled, using a copy of the graphics that is disposed
            // right after.
            final Rectangle rect = g.getClipBounds();
            graphics.fillRect(rect.x, rect.y, rect.width, rect.height);
            graphics.dispose();
        }
        
        g.drawImage(background, 0, 0, null);
    }
}
