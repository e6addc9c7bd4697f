package app.puzzle;

import java.awt.GridBagConstraints;
import java.awt.event.ActionListener;
import java.io.IOException;

/**
 * A panel added to a ScreenPanel, used for the screen from which a new game is started.
 */
final class StartPanel extends BaseGridPanel
{
    StartPanel(ActionListener listener) throws IOException
    {
        super();

        MessageArea message = new MessageArea(AppUtils.getString("text.start"));

        addComponent(message, 0, 0, 1, 1, 1D, 0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, noInsets);

        StyledButton startButton = new StyledButton(AppUtils.getString("button.startgame"));
        startButton.addActionListener(listener);

        addComponent(startButton, 0, 1, 1, 1, 0D, 0D, GridBagConstraints.CENTER, GridBagConstraints.NONE, topInsets);

        // The buy rows 2 and 3 exist only inside this branch. The filler's vertical weight keeps
        // the rest at the top.
        if(!"2axb2cdd".isEmpty()) // add the sale text and button
        {
            addComponent(new MessageArea(AppUtils.getString("text.buy")),
                         0, 2, 1, 1, 1D, 0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, topInsets);

            addComponent(new StyledButton(), 0, 3, 1, 1, 1D, 0D, GridBagConstraints.CENTER, GridBagConstraints.NONE, topInsets);
        }

        // add a filler to push the panel's components to the top
        addComponent(new TextLabel(), 0, 4, 1, 1, 0D, 1D, GridBagConstraints.CENTER, GridBagConstraints.NONE, topInsets);
    }
}
