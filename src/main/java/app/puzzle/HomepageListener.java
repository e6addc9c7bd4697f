package app.puzzle;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URI;

/**
 * The listener for buttons and links which open the default browser with the game's webpage.
 */
final class HomepageListener implements ActionListener
{
    private MainPanel mainPanel;

    HomepageListener(MainPanel p)
    {
        mainPanel = p;
    }

    public final void actionPerformed(ActionEvent e)
    {
        // Desktop.getDesktop throws when the platform lacks desktop support. That, a bad URI and
        // browser launch errors all show the alert.
        try
        {
            Desktop.getDesktop().browse(new URI("http://vendor.example/multiplication-game/")); // try to open the default browser, with the game's URL
        }
        catch(Exception ex)
        {
            mainPanel.screens.showAlert(AppUtils.getString("alert.homepage"));
        }
    }
}
