/*
 * Loads icons from the resources folder beside this class and keeps each in a static map. Repeated
 * requests for one key therefore return the same Icon, and lookup and insertion share one lock.
 */
package app.puzzle;

import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * The application-wide icon cache.
 */
class IconCache {

    private static final Map<String, Icon> iconMap = new HashMap<String, Icon>();
    
    static Icon loadIcon(String key) {
        synchronized (iconMap) {
            Icon icon;
            if ((icon = iconMap.get(key)) == null) {
                iconMap.put(key, icon = new ImageIcon(IconCache.class.getResource("resources/" + key)));
            }
            return icon;
        }
    }
}
