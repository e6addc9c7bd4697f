package app.puzzle;

import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;

/**
 * Focuses the name input field and selects its text when its
 * showing state changes.
 */
final class FocusShowListener implements HierarchyListener {

    private NameInputRow row;

    FocusShowListener(final NameInputRow row) {
        this.row = row;
    }

    @Override
    public final void hierarchyChanged(final HierarchyEvent e) {
        // Reacts to any change in showing; selecting all lets typing replace the pre-filled name.
        if ((e.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED) == HierarchyEvent.SHOWING_CHANGED) {
            row.nameField.requestFocusInWindow();
            row.nameField.selectAll();
        }
    }
}
