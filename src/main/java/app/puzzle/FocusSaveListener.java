package app.puzzle;

import java.awt.Component;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.io.IOException;

/**
 * Updates labels and saves the user scores when the user leaves the name input field.
 */
final class FocusSaveListener extends FocusAdapter {

    private NameInputRow row;

    FocusSaveListener(final NameInputRow row) {
        this.row = row;
    }

    @Override
    public final void focusLost(final FocusEvent event) {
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
            // Also runs after ENTER hides the field and it loses focus, so the name is committed
            // and saved again.
            AppUtils.saveGame(row.scores);
        } catch(final IOException e) {
            // Show an alert when saving fails:
            Component parent = row.getParent();
            while (!(parent instanceof ScreenPanel)) parent = parent.getParent();
            ((ScreenPanel)parent).showAlert(AppUtils.getString("text.cannotwrite") + ' ' + AppUtils.userDataPath);
        }
    }
}
