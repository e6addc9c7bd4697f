package app.puzzle;

import java.awt.GridBagConstraints;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.Calendar;

/**
 * A panel added to a ScreenPanel, used for the "About" screen, which presents details about the app and its license.
 */
class AboutPanel extends BaseGridPanel
{
    AboutPanel(ActionListener listener)
    {
        super();

        // Rows run top to bottom in one column. Rows 4 and 5 stay empty, so the weighted filler at
        // row 6 still sits directly under the last shown row.
        addComponent(new TextLabel(AppUtils.getString("text.gamename") + ' ' + "1.3.0", false),
                     0, 0, 1, 1, 1D, 0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, noInsets);

        int year = Calendar.getInstance().get(Calendar.YEAR); // get the current year
        addComponent(new TextLabel(AppUtils.getString("text.copyright1") + ' ' +
                                   (year > 2012 ? "2012-" + year : Integer.toString(2012)) +
                                   AppUtils.getString("text.copyright2"), false),
                     0, 1, 1, 1, 1D, 0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, noInsets);

        // add the homepage button
        addComponent(new StyledButton(listener), 0, 2, 1, 1, 0D, 0D, GridBagConstraints.WEST, GridBagConstraints.NONE, noInsets);

        if(AppUtils.hasLicenseFile)
        {
            // display a note about the license file

            try
            {
                // The path is relative to the parent of the working directory. The canonical form
                // resolves it into a full path for the user.
                File licenseFile = new File(".." + File.separator + "THIRDPARTYLICENSEREADME.txt");

                // getCanonicalPath may throw IOException. The note is then left out and the rest
                // of the panel is unaffected.
                addComponent(new MessageArea(AppUtils.getString("text.license") + ' ' + licenseFile.getCanonicalPath()),
                             0, 3, 1, 1, 1D, 0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, noInsets);
            }
            catch(IOException e)
            {
            }
        }

        // add a filler to push the panel's components to the top of the panel
        addComponent(new TextLabel(), 0, 6, 1, 1, 0D, 1D, GridBagConstraints.CENTER, GridBagConstraints.NONE, noInsets);
    }

    /**
     * This trial-expired layout has no homepage button. It shows only the sale text, a default
     * StyledButton and a sale note.
     */
    AboutPanel() throws IOException // version used for a trial expired message
    {
        addComponent(new TextLabel(AppUtils.getString("text.trialexpired"), false),
                     0, 0, 1, 1, 0D, 0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, noInsets);

        MessageArea area = new MessageArea(AppUtils.getString("text.buy"));

        addComponent(area, 0, 1, 1, 1, 1D, 0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, topInsets);

        addComponent(new StyledButton(), 0, 2, 1, 1, 0D, 0D, GridBagConstraints.CENTER, GridBagConstraints.NONE, topInsets);

        addComponent(new MessageArea(AppUtils.getString("text.salenote")),
                     0, 3, 1, 1, 1D, 0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, topInsets);

        // add a filler to push the panel's components to the top of the panel
        addComponent(new TextLabel(), 0, 4, 1, 1, 0D, 1D, GridBagConstraints.CENTER, GridBagConstraints.NONE, noInsets);
    }
}
