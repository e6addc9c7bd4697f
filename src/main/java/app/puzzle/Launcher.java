/*
 * Starts the game by naming the OS X menu, silencing java.util.prefs logging and installing the
 * Metal look and feel. It then builds, packs and centers MainFrame and shows it. A
 * NoClassDefFoundError from MacAppHandler, where the Apple classes are absent, is ignored. An
 * IOException from MainFrame or MacAppHandler ends the process with status 1.
 */
package app.puzzle;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.UIManager;

/**
 * The application entry point.
 */
final class Launcher {
    
    public static void main(String[] args) {
        System.setProperty("com.apple.mrj.application.apple.menu.about.name", "2x2");
        Logger.getLogger("java.util.prefs").setLevel(Level.OFF);
        try {
            UIManager.setLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            MainFrame frame = new MainFrame();
            frame.pack();
            frame.setLocationRelativeTo(null);
            try {
                new MacAppHandler(frame);
            } catch (NoClassDefFoundError noClassDefFoundError) {
                
            }
            frame.setVisible(true);
        } catch (IOException ioException) {
            ioException.printStackTrace();
            System.exit(1);
        }
    }
}
