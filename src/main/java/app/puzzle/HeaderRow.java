/*
 * Builds the score table's header strip: four column headings placed by hand at fixed x offsets,
 * over the highlight color, inside an image border, with a preferred size of 540 by 28.
 */
package app.puzzle;

import java.awt.Dimension;
import java.io.IOException;

import javax.swing.JPanel;

final class HeaderRow extends JPanel {

    private HeaderLabel playerLabel;
    private HeaderLabel errorsLabel;
    private HeaderLabel timeLabel;
    private HeaderLabel dateLabel;

    HeaderRow(final ScoreTable parent) throws IOException {
        // With no layout manager, doLayout alone decides where the labels go, and each label keeps
        // its own preferred size.
        setLayout(null);

        // Create labels
        add(playerLabel = new HeaderLabel(parent, AppUtils.getString("header.player")));
        add(errorsLabel = new HeaderLabel(parent, AppUtils.getString("header.errors")));
        add(timeLabel = new HeaderLabel(parent, AppUtils.getString("header.time")));
        add(dateLabel = new HeaderLabel(parent, AppUtils.getString("header.date")));

        // Set border
        setBorder(new ImageBorder("header-border"));

        // Set size and color
        setPreferredSize(new Dimension(540, 28));
        setBackground(AppUtils.highlightColor);
    }

    /**
     * The x offsets are running sums: player at 40, errors at 297, time at 354 and date at 415,
     * all 2 pixels down. They line up with the ScoreRow columns (name from 33, moves ending at
     * 337, time at 355, date at 416), so moving a column here means moving it there too.
     */
    @Override
    public final void doLayout() {
        Dimension pref;

        // Position 'player' label:
        pref = playerLabel.getPreferredSize();
        playerLabel.setBounds(40,
                              2,
                              pref.width,
                              pref.height);

        // Position 'errors' label:
        pref = errorsLabel.getPreferredSize();
        errorsLabel.setBounds(40 + 40 + 217,
                              2,
                              pref.width,
                              pref.height);

        // Position 'time' label:
        pref = timeLabel.getPreferredSize();
        timeLabel.setBounds(40 + 40 + 217 + 57,
                            2,
                            pref.width,
                            pref.height);

        // Position 'date' label:
        pref = dateLabel.getPreferredSize();
        dateLabel.setBounds(40 + 40 + 217 + 57 + 61,
                            2,
                            pref.width,
                            pref.height);
    }
}
