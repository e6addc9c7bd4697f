package app.puzzle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The listener which switches back to the game screen.
 */
final class ResetListener implements ActionListener
{
    private MainPanel mainPanel;

    ResetListener(MainPanel p)
    {
        mainPanel = p;
    }

    public final void actionPerformed(ActionEvent e)
    {
        // Unlike ScreenSwitchListener, this calls showGame rather than showScreen with a name, and
        // it moves the highlight first.
        mainPanel.selectMenu(mainPanel.gameButton); // show the menu button with "Game" as selected
        mainPanel.screens.showGame(); // show the game screen
    }
}
