package app.puzzle;

import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.io.IOException;

/**
 * Shows the high scores in a table and the 'Start game' button.
 */
final class FamePanel extends TransparentPanel {

    private ScoreTable table;
    private StyledButton startButton;

    /**
     * Creates the panel for the given table.
     *
     * @exception IOException on errors
     */
    FamePanel(final ActionListener listener) throws IOException {
        super();
        setLayout(null); // Have to calculate positions based on preferred size

        // Only two children, both placed by hand in doLayout.
        add(table = new ScoreTable());

        startButton = new StyledButton(AppUtils.getString("button.startgame"));
        startButton.addActionListener(listener);
        add(startButton);
    }

    /**
     * Positions the table at the top left, 15 pixels down, and the
     * button right-aligned 4 pixels below the table.
     */
    @Override
    public final void doLayout() {
        Dimension pref;

        // Place the table:
        pref = table.getPreferredSize();
        // The table starts 15 pixels down; a 540x200 table ends at y 215, so the button sits at y
        // 219 with its right edge at x 540.
        table.setBounds(0, 15, pref.width, pref.height);
        final int right = 0 + pref.width;
        final int bottom = 15 + pref.height;

        // Place the 'Start game' button below the table:
        pref = startButton.getPreferredSize();
        startButton.setBounds(right - pref.width,
                              bottom + 4,
                              pref.width,
                              pref.height);
    }

    /**
     * Applies a pending name input and saves the scores.
     *
     * @param scores the scores to save
     * @exception IOException on error
     */
    final void saveScores(final HighScores scores)
        throws IOException {

        table.saveRecord(scores);
    }

    /**
     * Shows the high scores in the table.
     *
     * @param scores the scores to show
     */
    final void showScores(final HighScores scores) {
        table.showRows(scores);
    }
}
