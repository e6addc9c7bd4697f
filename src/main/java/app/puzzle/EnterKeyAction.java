package app.puzzle;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.io.IOException;

import javax.swing.AbstractAction;

/**
 * Updates labels and saves the user scores when the user presses ENTER in the name input field.
 */
final class EnterKeyAction extends AbstractAction {

    private NameInputRow row;

    EnterKeyAction(final NameInputRow row) {
        this.row = row;
    }

    @Override
    public final void actionPerformed(final ActionEvent event) {
        // Clearing pendingEntry and nameField first keeps ScoreTable.saveRecord from applying this
        // field again.
        // Set new name:
        row.table.pendingEntry = null;
        row.table.nameField = null;
        final String name = row.nameField.getText();
        row.entry.setName(name);
        row.scores.setPlayerName(name);

        // Show label:
        row.nameLabel.setText(name);
        row.layout.show(row, "label");

        // Try to save the players personal scores:
        try {
            // If saving fails, the new name stays in memory and an alert shows the data path.
            AppUtils.saveGame(row.scores);
        } catch (final IOException e) {
            // Show an alert when saving fails:
            Component parent = row.getParent();
            while (!(parent instanceof ScreenPanel)) parent = parent.getParent();
            ((ScreenPanel)parent).showAlert(AppUtils.getString("text.cannotwrite") + ' ' + AppUtils.userDataPath);
        }
    }
}
