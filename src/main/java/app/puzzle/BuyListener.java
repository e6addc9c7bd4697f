/*
 * Opens the purchase URL held in AppUtils in the default browser when its button is pressed,
 * alerting through the main panel's screens if that fails.
 */
package app.puzzle;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URI;

/**
 * The menu button listener for the "Buy" button.
 */
final class BuyListener implements ActionListener
{
    private MainPanel mainPanel;

    BuyListener(MainPanel p)
    {
        mainPanel = p;
    }

    public final void actionPerformed(ActionEvent e)
    {
        try
        {
            Desktop.getDesktop().browse(new URI(AppUtils.buyUrl));
        }
        catch(Exception ex)
        {
            // Any exception, including a malformed URI, ends up showing this alert.
            mainPanel.screens.showAlert(AppUtils.getString("alert.homepage"));
        }
    }
}
