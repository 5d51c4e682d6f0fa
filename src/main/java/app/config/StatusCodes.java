/*
 * Two integer constants for an off/on mode, valued 0 and 1.
 */
package app.config;

public class StatusCodes {
    public static final int MODE_OFF = 0;
    public static final int MODE_ON = 1;
}
