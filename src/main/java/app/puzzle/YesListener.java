package app.puzzle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Handles the ActionEvents for the "Yes" button on the confirmation panel.
 */
final class YesListener implements ActionListener {

    private ConfirmPanel panel;

    YesListener(final ConfirmPanel panel) {
        this.panel = panel;
    }

    /**
     * The "Yes" button on the confirm panel was pressed. Forward the
     * event to the registered action listener.
     */
    @Override
    public final void actionPerformed(final ActionEvent event) {
        // The listener is read at click time, so it is the one from the latest setMessage call.
        panel.yesListener.actionPerformed(event);
    }
}
