package app.puzzle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The listener for the menu buttons used for switching between the game screen, the top 10 fame screen and the about screen.
 */
final class ScreenSwitchListener implements ActionListener
{
    private String screenName;

    private MainPanel mainPanel;

    ScreenSwitchListener(MainPanel m, String s)
    {
        mainPanel = m;
        screenName = s;
    }

    public final void actionPerformed(ActionEvent e)
    {
        mainPanel.screens.showScreen(screenName); // display the selected screen
        // The event source must be a MenuButton or the cast throws. The screen switches before the
        // highlight moves.
        mainPanel.selectMenu((MenuButton)e.getSource()); // change the style of the menu button to show it's active
    }
}
