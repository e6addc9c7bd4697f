/*
 * Builds the game window. It loads four sizes of the application icon, fixes the window size,
 * takes its title from the resource bundle and adds a MainPanel as content. Closing goes through
 * MainPanel.requestExit: the default close operation does nothing, WindowCloseListener forwards
 * the window's close request, and onClose does the same for other callers.
 */
package app.puzzle;

import java.awt.Image;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JFrame;

/**
 * The frame that hosts the game.
 */
class MainFrame extends JFrame {
    
    MainPanel content;

    MainFrame() throws IOException {
        super();
        List<Image> icons = new ArrayList<Image>();
        icons.add(ImageIO.read(MainFrame.class.getResource("resources/application-icon-256.png")));
        icons.add(ImageIO.read(MainFrame.class.getResource("resources/application-icon-48.png")));
        icons.add(ImageIO.read(MainFrame.class.getResource("resources/application-icon-32.png")));
        icons.add(ImageIO.read(MainFrame.class.getResource("resources/application-icon-16.png")));
        setIconImages(icons);
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        setResizable(false);
        setTitle(AppUtils.getString("frame.title"));
        this.add(content = new MainPanel());
        addWindowListener(new WindowCloseListener(this));
    }
    
    final void showAbout() {
        content.showAbout();
    }
    
    final void onClose() {
        content.requestExit();
    }
}
