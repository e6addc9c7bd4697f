package app.puzzle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Handles the ActionEvents for the "Ok" button on the alert panel and
 * the "No" button on the confirmation panel.
 */
final class RetryListener implements ActionListener {

    private ScreenPanel owner;

    RetryListener(final ScreenPanel owner) {
        this.owner = owner;
    }

    /**
     * Goes back to the active screen.
     */
    @Override
    public final void actionPerformed(final ActionEvent event) {
        owner.messageLabel.setText("");
        // Returns to the screen shown before the alert or confirmation, because those overlays
        // never update currentScreen.
        owner.showScreen(owner.currentScreen);
    }
}
