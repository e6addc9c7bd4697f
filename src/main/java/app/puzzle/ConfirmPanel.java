package app.puzzle;

import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.io.IOException;

/**
 * Shows a message with 'Yes' and 'No' buttons.
 */
final class ConfirmPanel extends BaseGridPanel {

    private TextLabel messageLabel;
    /**
     * Replaced by each setMessage call and read when 'Yes' is pressed; null until setMessage has
     * been called.
     */
    ActionListener yesListener;

    /**
     * Creates the panel, with the given action listener added to the
     * 'No' button.
     *
     * @param listener listener for the 'No' button.
     */
    ConfirmPanel(final ActionListener listener)
        throws IOException {

        // Add message:
        messageLabel = new TextLabel(false);
        addComponent(messageLabel, 0, 0, 1, 1,
                     0, 0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, noInsets);

        // Add 'Yes' and 'No' buttons:
        final TransparentPanel buttonPanel = new TransparentPanel();
        // One row of two equal columns with a 4-pixel gap between the buttons.
        buttonPanel.setLayout(new GridLayout(1, 2, 4, 4));

        final StyledButton yesButton = new StyledButton(AppUtils.getString("button.yes"));
        // 'Yes' goes through YesListener so its action can change with each message; 'No' keeps
        // the listener fixed at construction.
        yesButton.addActionListener(new YesListener(this));
        buttonPanel.add(yesButton);

        final StyledButton noButton = new StyledButton(AppUtils.getString("button.no"));
        noButton.addActionListener(listener);
        buttonPanel.add(noButton);

        addComponent(buttonPanel, 0, 1, 1, 1,
                     0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, topInsets);

        addComponent(new TextLabel(), 0, 2, 1, 1,
                     0, 1, GridBagConstraints.CENTER, GridBagConstraints.NONE, noInsets);
    }

    /**
     * Sets the message text.
     *
     * @param text the text to show
     * @param yesListener the listener invoked when 'Yes' is pressed
     */
    final void setMessage(final String text, final ActionListener yesListener) {
        messageLabel.setText(text);
        this.yesListener = yesListener;
    }
}
