package app.puzzle;

import java.awt.Container;
import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URI;

/**
 * Opens the purchase page in the default web browser.
 */
final class PurchaseListener implements ActionListener {

    private StyledButton button;

    PurchaseListener(final StyledButton button) {
        this.button = button;
    }

    @Override
    public final void actionPerformed(final ActionEvent event) {
        try {
            // Invokes the default web browser to load the URL:
            final Desktop desktop = Desktop.getDesktop();
            // Any failure, such as a malformed URI or no browse support, shows an alert on the
            // enclosing ScreenPanel instead of propagating.
            desktop.browse(new URI(AppUtils.buyUrl));
        } catch(final Exception ex) {
            // On error, show an alert:
            Container parent = button.getParent();
            while (!(parent instanceof ScreenPanel)) parent = parent.getParent();
            ((ScreenPanel)parent).showAlert(AppUtils.getString("alert.homepage"));
        }
    }
}
