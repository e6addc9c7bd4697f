/*
 * Provides the shared colors, resource strings, font fitting and persistence for the game. Fonts
 * are fitted by raising the point size from 1 until the measured line height reaches the requested
 * pixel height. High scores are serialized to a file in the user's home. A separate play counter
 * is written to several stores: both preference roots, two external commands, the registry through
 * reflection, and a hidden temp file. It is read back as the maximum over all of them, so clearing
 * one store does not lower it. Apart from saveGame, the persistence helpers swallow failures and
 * fall back to 0 or a default.
 */
package app.puzzle;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Method;
import java.util.ResourceBundle;
import java.util.prefs.Preferences;

/**
 * Application utility methods.
 */
class AppUtils {
    /**
     * The base name is this class's package plus resources.2x2text, built by replacing the last
     * dotted segment of the canonical name with a dot; app.puzzle.AppUtils gives
     * app.puzzle.resources.2x2text.
     */
    private static ResourceBundle bundle = ResourceBundle.getBundle(AppUtils.class.getCanonicalName().replaceFirst("\\.[^\\.]+$", ".") + "resources.2x2text");
    static final Color whiteColor = new Color(0xff, 0xff, 0xff);
    static final Color accentColor = new Color(0xff, 0xCC, 0x00);
    static final Color blackColor = new Color(0, 0, 0);
    static final Color lightColor = new Color(255, 255, 255);
    /**
     * Same RGB as lightColor with alpha 85 of 255, so it is about one third opaque.
     */
    static final Color glassColor = new Color(lightColor.getRed(), lightColor.getGreen(), lightColor.getBlue(), 85);
    static final Color highlightColor = new Color(0xFF, 0xCC, 0x00);
    static final Color solvedColor = new Color(0x8A, 0xBC, 0xBA); //8ABCBA
    static final Color movableColor = new Color(0x5b, 0x96, 0x80);
    static final Color darkTealColor = new Color(0x0e, 0x54, 0x50);
    /**
     * File in the home directory that saveGame writes the serialized HighScores to and loadGame
     * reads back.
     */
    static final String userDataPath = System.getProperty("user.home") + File.separator + ".tbt";
    /**
     * File of the same name in the temp directory, holding only the play counter as a serialized
     * String.
     */
    private static final String tempDataPath = System.getProperty("java.io.tmpdir") + File.separator + ".tbt";
    /**
     * Both flags are checked once at class load, relative to the working directory, and select
     * which purchase address chooseBuyUrl returns.
     */
    static final boolean hasLicenseFile = new File(".." + File.separator + "THIRDPARTYLICENSEREADME.txt").exists();
    private static boolean hasPlistFile = new File(".." + File.separator + ".." + File.separator + "Info.plist").exists();
    
    /**
     * Must stay declared after hasLicenseFile and hasPlistFile: static initializers run in textual
     * order, and an earlier position would see both flags as false.
     */
    static final String buyUrl = chooseBuyUrl();
    
    /* Windows registry access rights */
    private static final int KEY_ALL_ACCESS = 0xF003F;
    private static final int KEY_READ = 0x20019;
    
    /* Not to be instantiated */
    private AppUtils() {}
    
    /**
     * Measures the line height of "Game" in the font, with the component's graphics context when
     * it has one, and disposes that context afterwards.
     */
    private static float lineHeight(Component c, Font f) {
        Graphics graphics = c.getGraphics();
        float height = c.getFontMetrics(f).getLineMetrics("Game", graphics).getHeight();
        // getGraphics returns null while the component is not displayable, so disposal is guarded.
        if (graphics != null) {
            graphics.dispose();
        }
        return height;
    }
    
    /**
     * Tries sizes 1, 2, 3 and so on, and returns the first whose line height is at least height.
     * For example, if size 12 measures 14.5 px and size 13 measures 15.6 px, a request for 15
     * yields size 13. There is no size cap; the loop relies on line height growing with size.
     */
    private static Font fontFitHeightByName(String familyName, Component c, int height) {
        Font f;
        int size = 1;
        while (true) {
            f = new Font(familyName, Font.PLAIN, size);
            if (lineHeight(c, f) >= height) {
                break;
            }
            ++size;
        }
        return f;
    }
    
    /**
     * Finds a suitable font by font size for the supplied height. Suitable font
     * has the {@code Verdana} family name.
     * 
     * @param c component on which the font will be used
     * @param height pixel height to fit font to
     * @return the suitable font
     */
    static Font fontFitHeight(Component c, int height) {
        Font f;
        int size = 1;
        // The chosen size is the smallest whose line height reaches height, so the line may be up
        // to one size step taller than requested.
        while (true) {
            f = new Font("Verdana", Font.PLAIN, size);
            if (lineHeight(c, f) >= height) {
                break;
            }
            ++size;
        }
        return f;
    }
    
    /**
     * Returns a suitable monospaced font fitted to a height of 15 pixels.
     * Suitable font has the {@code Courier New} family name on all platforms
     * but OS X and {@code Monospaced} family name for OS X or when
     * {@code Courier New} is not available.
     * 
     * @param c component on which the font will be used
     * @param height requested pixel height (not used, 15 pixels are used)
     * @return the suitable font
     */
    static Font monospaceFont(Component c, int height) {
        if ("Mac OS X".equals(System.getProperty("os.name"))) {
            return fontFitHeightByName("Monospaced", c, 15);
        }
        Font f;
        int size = 1;
        while (true) {
            f = new Font("Courier New", Font.PLAIN, size);
            // A Font built for a family that is not installed reports the Dialog family, which is
            // how a missing Courier New is detected.
            if (f.getFamily().equals(Font.DIALOG)) {
                return fontFitHeightByName("Monospaced", c, 15);
            }
            if (lineHeight(c, f) >= 15) {
                return f;
            }
            ++size;
        }
    }
    
    /**
     * Throws MissingResourceException for a key absent from the bundle.
     */
    static String getString(String s) {
        return bundle.getString(s);
    }
    
    /**
     * Accepts null and ignores IOException, so finally blocks can call it even when the stream was
     * never opened.
     */
    private static void closeQuietly(Closeable c) {
        try {
            if (c != null) {
                c.close();
            }
        } catch (IOException e) {
            
        }
    }
    
    /**
     * Increments the play counter. It takes the maximum from getLatestScore, adds one, and writes
     * that number as text to each external store getLatestScore reads; for example, stores holding
     * 3, 5 and 0 are all rewritten to 6. Commands for another platform fail to start and are
     * ignored. highScores only feeds getLatestScore and is not written here.
     */
    static void saveScore(HighScores highScores) {
        if (!"2axb2cdd".isEmpty()) {
            Runtime runtime = Runtime.getRuntime();
            ObjectOutputStream out = null;
            String line = Integer.toString(getLatestScore(highScores) + 1);
            writePreference(Preferences.systemRoot(), "ws/anytech/2x2", line);
            writePreference(Preferences.userRoot(), "ws/anytech/2x2", line);
            // These two commands run without waiting, so the method does not block on them.
            runCommand(runtime, "gconftool-2 -s /schemas/apps/tff/key03 -t string " + line, false);
            runCommand(runtime, "defaults write com.tff.tff gn " + line, false);
            writeRegistry("Software\\TFT\\gn", "key03", line);
            try {
                // The hidden attribute is cleared first and set again in finally, so the file ends
                // up hidden whether or not the write succeeds. These calls wait, so each attribute
                // change finishes before the next step.
                runCommand(runtime, "attrib -H \"" + tempDataPath + '"', true);
                out = new ObjectOutputStream(new FileOutputStream(tempDataPath));
                out.writeObject(line);
            } catch (IOException e) {
                
            } finally {
                runCommand(runtime, "attrib +H \"" + tempDataPath + '"', true);
                closeQuietly(out);
            }
        }
    }
    
    /**
     * Unlike saveScore, an IOException from opening or writing the file reaches the caller. The
     * hidden attribute is still restored and the stream closed in finally.
     */
    static void saveGame(HighScores highScores) throws IOException {
        Runtime runtime = Runtime.getRuntime();
        ObjectOutputStream out = null;
        try {
            runCommand(runtime, "attrib -H \"" + userDataPath + '"', true);
            out = new ObjectOutputStream(new FileOutputStream(userDataPath));
            out.writeObject(highScores);
        } finally {
            runCommand(runtime, "attrib +H \"" + userDataPath + '"', true);
            closeQuietly(out);
        }
    }
    
    static HighScores loadGame() {
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(userDataPath));
            // Objects are read until one is a HighScores. Reaching end of file throws
            // EOFException, which, like a missing file or unknown class, yields a fresh empty
            // HighScores.
            Object o;
            while (!((o = in.readObject()) instanceof HighScores)) ;
            return (HighScores) o;
        } catch (Exception e) {
            return new HighScores();
        } finally {
            closeQuietly(in);
        }
    }
    
    /**
     * Returns the largest of the six stored counters and of highScores' entry count minus one,
     * which is -1 for null. An unreadable store counts as 0, so the result is never negative. For
     * example, stores holding 4, 0 and 7 with 3 entries give 7.
     */
    static int getLatestScore(HighScores highScores) {
        Runtime runtime = Runtime.getRuntime();
        return Math.max(runForInt(runtime, "gconftool-2 -g /schemas/apps/tff/key03"),
                Math.max(runForInt(runtime, "defaults read com.tff.tff gn"),
                Math.max(readRegistryInt("Software\\TFT\\gn", "key03"),
                Math.max(readPreferenceInt(Preferences.systemRoot()),
                Math.max(readPreferenceInt(Preferences.userRoot()),
                Math.max(readFileInt(), highScores == null ? -1 : highScores.getEntryCount() - 1))))));
    }

    /**
     * Any RuntimeException from put is ignored, so the remaining stores in saveScore are still
     * written.
     */
    private static void writePreference(Preferences p, String key, String value) {
        try {
            p.put(key, value);
        } catch (RuntimeException e) {
            
        }
    }

    /**
     * Parses only the first line of the command's standard output. No output, a non-numeric line,
     * or a command that cannot start all yield 0.
     */
    private static int runForInt(Runtime runtime, String command) {
        BufferedReader in = null;
        try {
            Process p = runtime.exec(command);
            String line;
            if ((line = (in = new BufferedReader(new InputStreamReader(p.getInputStream()))).readLine()) != null) {
                return Integer.parseInt(line);
            }
        } catch (NumberFormatException e) {
            
        } catch (IOException e) {
            
        } finally {
            closeQuietly(in);
        }
        return 0;
    }

    /**
     * A missing key yields the default "0", and a non-numeric stored value yields 0.
     */
    private static int readPreferenceInt(Preferences p) {
        try {
            return Integer.parseInt(p.get("ws/anytech/2x2", "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Reads only the first object in the temp file and expects the String written by saveScore;
     * anything else yields 0.
     */
    private static int readFileInt() {
        ObjectInputStream in = null;
        try {
            Object o;
            if ((o = (in = new ObjectInputStream(new FileInputStream(tempDataPath))).readObject()) instanceof String) {
                return Integer.parseInt((String) o);
            }
        } catch (IOException e) {
            
        } catch (ClassNotFoundException e) {
            
        } catch (NumberFormatException e) {
            
        } finally {
            closeQuietly(in);
        }
        return 0;
    }

    /**
     * With wait set, the call blocks until the process exits. Every exception is swallowed,
     * including a command that does not exist on this platform.
     */
    private static void runCommand(Runtime runtime, String command, boolean wait) {
        try {
            if (wait) {
                runtime.exec(command).waitFor();
            } else {
                runtime.exec(command);
            }
        } catch (Exception e) {
            
        }
    }

    /**
     * Evaluated once during class initialization. When hasLicenseFile is set, the registry value
     * BuyURL is preferred, with the first fixed address as its default. Otherwise hasPlistFile
     * chooses between the other two fixed addresses.
     */
    private static String chooseBuyUrl() {
        if (hasLicenseFile) {
            return readRegistry("Software\\Digital River\\SoftwarePassport\\AnyTech, Inc.\\2x2\\0", "BuyURL", "https://www.regnow.com/checkout/cart/add/PRODUCT_ID-2");
        }
        if (hasPlistFile) {
            return "https://www.regnow.com/checkout/cart/add/PRODUCT_ID-1";
        }
        return "https://www.regnow.com/checkout/cart/add/PRODUCT_ID-3";
    }
    
    /**
     * Writes the value under key in both roots, going through both the systemRoot and the userRoot
     * preference objects, so up to four attempts run. Each attempt uses reflection on private
     * methods of the preferences class: it creates the key, opens it with full access, sets the
     * value as NUL-terminated bytes and closes the handle. Where those methods are not declared,
     * getDeclaredMethod throws and the attempt is skipped.
     */
    private static void writeRegistry(String key, String valueName, String value) {
        // HKEY_LOCAL_MACHINE, HKEY_CURRENT_USER
        for (int root : new int[] { 0x80000002, 0x80000001 }) {
            for (Preferences p : new Preferences[] { Preferences.systemRoot(), Preferences.userRoot() }) {
                Class c = p.getClass();
                Method closeKey = null;
                Method openKey = null;
                Method winRegCreateKeyEx = null;
                Method winRegSetValueEx = null;
                Integer handle = null;
                try {
                    closeKey = c.getDeclaredMethod("closeKey", new Class[] { int.class });
                    closeKey.setAccessible(true);
                    winRegCreateKeyEx = c.getDeclaredMethod("WindowsRegCreateKeyEx", new Class[] { int.class, byte[].class });
                    winRegCreateKeyEx.setAccessible(true);
                    winRegSetValueEx = c.getDeclaredMethod("WindowsRegSetValueEx", new Class[] { int.class, byte[].class, byte[].class });
                    winRegSetValueEx.setAccessible(true);
                    openKey = c.getDeclaredMethod("openKey", new Class[] { int.class, byte[].class, int.class, int.class });
                    openKey.setAccessible(true);
                    winRegCreateKeyEx.invoke(p, new Object[] { root, toCString(key) });
                    handle = (Integer) openKey.invoke(p, new Object[] { root, toCString(key), KEY_ALL_ACCESS, KEY_ALL_ACCESS });
                    winRegSetValueEx.invoke(p, new Object[] { handle, toCString(valueName), toCString(value) });
                } catch (Exception e) {
                    
                } finally {
                    // Runs even after a failed step; nothing is closed unless openKey returned a
                    // handle.
                    closeRegistryKey(closeKey, handle, p);
                }
            }
        }
    }
    
    /**
     * A missing value reads as "0", and a non-numeric one becomes 0.
     */
    private static int readRegistryInt(String key, String fieldName) {
        int i;
        try {
            i = Integer.parseInt(readRegistry(key, fieldName, "0"));
        } catch (NumberFormatException e) {
            i = 0;
        }
        return i;
    }
    
    /**
     * Tries the roots in the same order as writeRegistry and returns the first non-null value. The
     * default is used only when all four lookups give null.
     */
    private static String readRegistry(String key, String fieldName, String defaultValue) {
        for (int root : new int[] { 0x80000002, 0x80000001 }) {
            for (Preferences p : new Preferences[] { Preferences.systemRoot(), Preferences.userRoot() }) {
                String value;
                if ((value = readRegistryValue(key, fieldName, p, root)) != null) {
                    return value;
                }
            }
        }
        return defaultValue;
    }

    private static String readRegistryValue(String key, String fieldName, Preferences p, int root) {
        Class c = p.getClass();
        Method closeKey = null;
        Method openKey = null;
        Method winRegQueryValueEx = null;
        Integer handle = null;
        try {
            closeKey = c.getDeclaredMethod("closeKey", new Class[] { int.class });
            closeKey.setAccessible(true);
            openKey = c.getDeclaredMethod("openKey", new Class[] { int.class, byte[].class, int.class, int.class });
            openKey.setAccessible(true);
            winRegQueryValueEx = c.getDeclaredMethod("WindowsRegQueryValueEx", new Class[] { int.class, byte[].class });
            winRegQueryValueEx.setAccessible(true);
            handle = (Integer) openKey.invoke(p, new Object[] { root, toCString(key), KEY_READ, KEY_READ });
            byte[] valb;
            // A null array means the value is absent. Otherwise the bytes are decoded with the
            // platform charset and trimmed, and trimming also removes the trailing NUL.
            return (valb = (byte[]) winRegQueryValueEx.invoke(p, new Object[] { handle, toCString(fieldName) })) == null ? null : new String(valb).trim();
        } catch (Exception e) {
            return null;
        } finally {
            closeRegistryKey(closeKey, handle, p);
        }
    }
    
    /**
     * Both closeKey and handle can be null when reflection failed before the key was opened.
     */
    private static void closeRegistryKey(Method closeKey, Integer handle, Preferences p) {
        try {
            if (closeKey != null && handle != null) {
                closeKey.invoke(p, new Object[] { handle });
            }
        } catch (Exception e) {
            
        }
    }
    
    /**
     * Builds a NUL-terminated byte string with one byte per char, taken from the char's low 8
     * bits; "gn" becomes {0x67, 0x6E, 0x00}.
     */
    private static byte[] toCString(String s) {
        byte[] bytes = new byte[s.length() + 1];
        for (int i = 0; i < s.length(); ++i) {
            bytes[i] = (byte) s.charAt(i);
        }
        bytes[s.length()] = (byte) 0;
        return bytes;
    }
}
