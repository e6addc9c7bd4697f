package app.puzzle;

import java.io.IOException;

import javax.swing.BoxLayout;

/**
 * Vertical stack of rows; child 0 is always the header, and showRows rebuilds the rest.
 */
class ScoreTable extends TransparentPanel {

    ScoreEntry pendingEntry;
    InputField nameField;

    ScoreTable() throws IOException {

        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        // Add header
        add(new HeaderRow(this));

        // Set border:
        setBorder(new TableBorder(this));
    }

    /**
     * Shows the rows of the score table.
     *
     * @param scores scores to show
     */
    final void showRows(final HighScores scores) {

        // Removing from the end keeps the remaining indexes valid; index 0, the header, stays.
        try {
            // Remove all rows except for the header
            for(int i = this.getComponentCount() - 1; i > 0; i--)
                 remove(i);

            // An empty list shows one placeholder row; ranks start at 1.
            if (scores.getEntryCount() == 0)
                 add(new EmptyRow(this));

            else for (int i = 0; i < scores.getEntryCount(); i++) {
                final ScoreEntry entry = scores.getEntry(i);
                add(new ScoreRow(this, scores, entry, i+1));
            }

        } catch (final IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies a pending name input and saves the scores.
     *
     * @param scores the scores to use
     * @exception IOException on error
     */
    final void saveRecord(final HighScores scores) throws IOException {

        // Take over the name from a pending input field
        if (pendingEntry != null) {
            // Set by a NameInputRow whose name was not yet set, so a name still being typed is
            // taken over before saving.
            final String name = nameField.getText();
            pendingEntry.setName(name);
            scores.setPlayerName(name);
        }

        // Save scores:
        AppUtils.saveGame(scores);
    }
}
