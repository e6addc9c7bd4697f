/*
 * Base label with the app font fitted to 15 pixels, in white or, when accented, in the accent
 * color.
 */
package app.puzzle;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * Base class for labels with the standard font and color.
 */
class TextLabel extends JLabel {

    TextLabel(final boolean accented) {
        setForeground(accented ? AppUtils.accentColor : AppUtils.whiteColor);
        setFont(AppUtils.fontFitHeight(this, 15));
    }

    TextLabel(final String text, final boolean accented) {
        super(text, SwingConstants.LEFT);
        setForeground(accented ? AppUtils.accentColor : AppUtils.whiteColor);
        setFont(AppUtils.fontFitHeight(this, 15));
    }

    /**
     * Applies no styling; callers use it as an empty padding cell with a preferred size set.
     */
    TextLabel() {
    }
}
