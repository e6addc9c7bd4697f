package app.puzzle;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * The panel which displays the whole game.
 */
class MainPanel extends JPanel
{
    private BufferedImage backgroundImage;

    MenuButton gameButton;
    MenuButton fameButton;
    private MenuButton aboutButton;
    private MenuButton buyButton;
    private CloseButton closeButton;
    private StyledButton homepageButton;

    ScreenPanel screens;

    HighScores scores;

    TextLabel messageLabel;

    MainPanel() throws IOException
    {
        // No layout manager is set, so doLayout below places every child by absolute bounds.
        setLayout(null);

        // The table is loaded before the screens exist because the constructor ends by showing it.
        scores = AppUtils.loadGame(); // load the high scores table

        backgroundImage =  ImageIO.read(MainPanel.class.getResource("resources/background.png"));

        setPreferredSize(new Dimension(600, 500));

        // add the menu buttons
        add(gameButton = new MenuButton(AppUtils.getString("menu.game")));
        gameButton.addActionListener(new ScreenSwitchListener(this, "game"));

        add(fameButton = new MenuButton(AppUtils.getString("menu.fame")));
        fameButton.addActionListener(new ScreenSwitchListener(this, "fame"));

        add(aboutButton = new MenuButton(AppUtils.getString("menu.about")));
        aboutButton.addActionListener(new ScreenSwitchListener(this, "about"));

        // buyButton is assigned only inside this branch, and doLayout allows it to be null.
        if(!"2axb2cdd".isEmpty())
        {
            add(buyButton = new MenuButton(AppUtils.getString("menu.buy")));
            buyButton.addActionListener(new BuyListener(this));
        }

        // add the menu button to close the app window
        add(closeButton = new CloseButton());
        closeButton.addActionListener(new ExitListener(this));

        // add a message label
        add(messageLabel = new TextLabel(true));
        messageLabel.setHorizontalAlignment(SwingConstants.CENTER);

        // add the button which opens the homepage
        add(homepageButton = new StyledButton(new HomepageListener(this)));

        // add the screens panels display
        add(screens = new ScreenPanel(new ResetListener(this), new HomepageListener(this), new SolveListener(this), messageLabel));

        screens.showScores(scores); // show the high scores
    }

    @Override
    public void doLayout()
    {
        // place the navigation menu buttons
        int x = 33, y = 25, h = 6;

        // Menu buttons flow left to right from x 33 with a 6 pixel gap. A 100 pixel wide game
        // button puts the fame button at x 139.
        Dimension d = gameButton.getPreferredSize();
        gameButton.setBounds(x, y, d.width, d.height);

        x += d.width + h;
        d = fameButton.getPreferredSize();
        fameButton.setBounds(x, y, d.width, d.height);

        x += d.width + h;
        d = aboutButton.getPreferredSize();
        aboutButton.setBounds(x, y, d.width, d.height);

        x += d.width + h;
        if(buyButton != null)
        {
            d = buyButton.getPreferredSize();
            buyButton.setBounds(x, y, d.width, d.height);
        }

        // The close button has a fixed x, however far the menu buttons reach.
        d = closeButton.getPreferredSize();
        closeButton.setBounds(537, y, d.width, d.height);

        d = messageLabel.getPreferredSize();
        messageLabel.setBounds(30, 69, 540, d.height);

        // The screens panel overlaps the message label and the homepage button. It was added after
        // both, so Swing paints it beneath them.
        screens.setBounds(30, 74, 540, 333);

        d = homepageButton.getPreferredSize();
        homepageButton.setBounds(30, 386, d.width, d.height);
    }

    final void showAbout()
    {
        screens.showScreen("about");
        selectMenu(aboutButton);
    }

    /**
     * A solved puzzle asks for confirmation first. In any other state the scores are saved and the
     * app exits at once.
     */
    final void requestExit() // called by the ExitListener listener
    {
        if(screens.isPuzzleSolved())
        {
            // ask for a confirmation before exiting
            screens.showConfirm(AppUtils.getString("confirmation.exit"), new ExitConfirmListener(this));
        }
        else
        {
            try
            {
                screens.saveScores(scores); // save the high scores
            }
            catch(IOException e)
            {
                // saving failed, exit anyway
            }

            System.exit(0); // end the app
        }
    }

    protected void paintComponent(Graphics g) // display an image, as a background
    {
        // super.paintComponent is not called, so this image alone forms the background.
        g.drawImage(backgroundImage, 0, 0, null);
    }

    /**
     * The buy button is never marked active, and passing any other button deselects all three.
     */
    final void selectMenu(MenuButton b) // display the menu button selected (active, highlighted) and deselect the others
    {
        gameButton.setActive(b == gameButton);
        fameButton.setActive(b == fameButton);
        aboutButton.setActive(b == aboutButton);
    }
}
