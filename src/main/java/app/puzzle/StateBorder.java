package app.puzzle;

import java.awt.Component;
import java.awt.Graphics;
import java.io.IOException;

/**
 * A border that switches between multiple images based on some state.
 */
final class StateBorder extends ImageBorder {

    private String normalName;
    private String activeName;

    /**
     * Creates the border with the given images loaded from the
     * 'resources' package. The images for the default state must be
     * specified in the first argument, and the active state images in
     * the second argument.
     *
     * @param normalImages base name of normal state images
     * @param activeImages base name of active state images
     */
    StateBorder(final String normalImages, final String activeImages) throws IOException {
        // The normal images load through the superclass; the active set is added under its own
        // base name, which later selects it.
        super(normalImages);

        // Load active images:
        addImage(activeImages);

        normalName = normalImages;
        activeName = activeImages;
    }

    /**
     * Paints the border images. The state is checked using the
     * Selectable interface.
     *
     * @see Selectable#isSelected
     */
    @Override
    public final void paintBorder(final Component component, final Graphics graphics,
                                  final int x, final int y, final int width, final int height) {
        String imageName;

        // The component must implement Selectable; any other component makes this cast throw
        // ClassCastException.
        if (((Selectable)component).isSelected())
            imageName = activeName;
        else
            imageName = normalName;

        paintImages(imageName, component, graphics, x, y, width, height);
    }
}
