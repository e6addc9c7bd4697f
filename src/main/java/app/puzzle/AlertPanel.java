package app.puzzle;

import java.awt.GridBagConstraints;
import java.awt.event.ActionListener;
import java.io.IOException;

/**
 * Panel that shows a message and an 'Ok' button.
 */
final class AlertPanel extends BaseGridPanel {

    private TextLabel messageLabel;

    /**
     * Creates the panel, with the given action listener added to the
     * 'Ok' button.
     *
     * @param listener listener for the 'Ok' button.
     */
    AlertPanel(final ActionListener listener)
        throws IOException {

        // Add message:
        messageLabel = new TextLabel(false);
        // Row 0 holds the message and row 1 the button; the blank label in row 2 takes all
        // vertical weight, keeping both at the top.
        addComponent(messageLabel, 0, 0, 1, 1,
                     0, 0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, noInsets);

        // Add 'Ok' button:
        final StyledButton okButton = new StyledButton(AppUtils.getString("button.ok"));
        // The panel does nothing itself on 'Ok'; leaving the screen is up to the given listener.
        okButton.addActionListener(listener);
        addComponent(okButton, 0, 1, 1, 1,
                     0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, topInsets);

        addComponent(new TextLabel(), 0, 2, 1, 1,
                     0, 1, GridBagConstraints.CENTER, GridBagConstraints.NONE, noInsets);
    }

    /**
     * Sets the message text.
     *
     * @param text the text to show
     */
    final void setMessage(final String text) {
        messageLabel.setText(text);
    }
}
