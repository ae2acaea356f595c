/*
 * A process-wide float scale, -1 until some code assigns it.
 */
package app.settings;

public class ScaleConfig {
    public static float scale = -1;
}
