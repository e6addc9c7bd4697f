package app.puzzle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The listener for the confirmation dialog shown when the user tries to close the app window.
 */
final class ExitConfirmListener implements ActionListener
{
    ExitConfirmListener(MainPanel p)
    {
        super();
    }

    public final void actionPerformed(ActionEvent e)
    {
        // This exits without saving the scores, unlike the unconfirmed path in
        // MainPanel.requestExit.
        System.exit(0); // the user confirmed the exit
    }
}
