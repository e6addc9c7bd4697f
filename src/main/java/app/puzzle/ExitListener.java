package app.puzzle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The listener for the button used to exit (close) the app window.
 */
final class ExitListener implements ActionListener
{
    private MainPanel mainPanel;

    ExitListener(MainPanel p)
    {
        mainPanel = p;
    }

    public final void actionPerformed(ActionEvent e)
    {
        // The listener only forwards the click. The exit rules live in MainPanel.requestExit.
        mainPanel.requestExit(); // let the main panel handle the exit request
    }
}
