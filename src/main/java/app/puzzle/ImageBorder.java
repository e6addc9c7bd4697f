package app.puzzle;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.border.Border;

/**
 * Class used to show a border for all sides of a component: left, top, right and bottom.<br/>
 * The component's border is built from a number of images.
 */
class ImageBorder implements Border
{
    /**
     * This is never assigned in this class, yet paintImages and getBorderInsets read it, so it
     * must be set before the first paint.
     */
    Insets insets; // the border insets

    private Map<String, BorderImages> images = new HashMap<String, BorderImages>(); //  the images forming the border, by name
    private String name;

    ImageBorder(String name) throws IOException
    {
        // The first name is the default set drawn by paintBorder. addImage adds further sets under
        // other names.
        images.put(name, new BorderImages(this, name));
        this.name = name;
    }

    final void addImage(String name) throws IOException
    {
        images.put(name, new BorderImages(this, name));
    }

    final void paintImages(String imageName, Component c, Graphics g, int x, int y, int width, int height)
    {
        BorderImages borderImages = images.get(imageName);

        // Each edge is drawn only when the painted area reaches into that inset band.
        if(y < insets.top) // top edge
        {
            BufferedImage image = borderImages.top;

            // Tiles start at 0 rather than x, so they stay aligned to the component edge. A tile
            // width of 0 would loop forever.
            int s = 0;
            while(s < x + width)
            {
                g.drawImage(image, s, 0, null); // draw the border image for the top edge
                s += image.getWidth(null);
            }
        }
        if(y + height >= c.getHeight() - insets.bottom) // bottom edge
        {
            BufferedImage image = borderImages.bottom;

            int s = 0;
            while(s < x + width)
            {
                g.drawImage(image, s, c.getHeight() - insets.bottom, null); // draw the border image for the bottom edge
                s += image.getWidth(null);
            }
        }

        if(x < insets.left) // left edge
        {
            BufferedImage image = borderImages.left;

            // Side edges are clipped between the top and bottom insets, so they do not draw over
            // the corners covered by the top and bottom rows.
            Graphics g2 = g.create(0, insets.top, insets.left, c.getHeight() - insets.top - insets.bottom);

            int s = 0;
            while(s < y + height)
            {
                g2.drawImage(image, 0, s, null); // draw the border image for the left edge
                s += image.getHeight(null);
            }
            g2.dispose();
        }
        if(x + width >= c.getWidth() - insets.right) // right edge
        {
            BufferedImage image = borderImages.right;

            Graphics g2 = g.create(c.getWidth() - insets.right, insets.top, insets.right, c.getHeight() - insets.top - insets.bottom);

            int s = 0;
            while(s < y + height)
            {
                g2.drawImage(image, 0, s, null); // draw the border image for the right edge
                s += image.getHeight(null);
            }
            g2.dispose();
        }
    }

    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
    {
        paintImages(name, c, g, x, y, width, height);
    }

    public Insets getBorderInsets(Component c)
    {
        return insets;
    }

    public boolean isBorderOpaque()
    {
        // Reporting non-opaque makes Swing paint whatever lies behind the border first.
        return false;
    }
}
