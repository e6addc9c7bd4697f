package app.puzzle;

import javax.swing.BorderFactory;
import javax.swing.JTextField;

/**
 * Input field for the UI.
 */
final class InputField extends JTextField {

    /**
     * Creates an InputField with the given text.
     */
    InputField(final String text) {
        super(text);

        // Set properties:
        setOpaque(false);
        setForeground(AppUtils.whiteColor);
        setFont(AppUtils.fontFitHeight(this, 15));
        setSelectionColor(AppUtils.glassColor);
        setSelectedTextColor(AppUtils.lightColor);
        setCaretColor(AppUtils.whiteColor);
        // With no border and no opacity, the field blends into the panel behind it.
        setBorder(BorderFactory.createEmptyBorder());
    }
}
