/*
 * Three button styles on TransparentButton. The first is a labeled white button with
 * StandardBorder, 10 px wider than its preferred width and 36 px tall. The second is a borderless,
 * accent-colored homepage button calling the given listener. The third is the first style, labeled
 * for purchase and wired to PurchaseListener. Each fits its font to a 15 px line height.
 */
package app.puzzle;

import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.BorderFactory;

/**
 * A transparent button in the application's text style.
 */
class StyledButton extends TransparentButton {
    
    StyledButton(String labelText) throws IOException {
        super(labelText);
        setFont(AppUtils.fontFitHeight(this, 15));
        setForeground(AppUtils.whiteColor);
        setBorder(new StandardBorder());
        Dimension d = getPreferredSize();
        d.width += 10;
        d.height = 36;
        setPreferredSize(d);
    }
    
    StyledButton(ActionListener l) {
        super(AppUtils.getString("button.homepage"));
        setForeground(AppUtils.accentColor);
        setFont(AppUtils.fontFitHeight(this, 15));
        setBorder(BorderFactory.createEmptyBorder());
        addActionListener(l);
    }
    
    StyledButton() throws IOException {
        this(AppUtils.getString("button.purchase"));
        addActionListener(new PurchaseListener(this));
    }
}
