/*
 * Holds the custom Android permission name used for JPush messages.
 */
package hk.fennono.tigercoach;

public final class Permissions {
    public static final class JPush {
        public static final String JPUSH_MESSAGE = "hk.fennono.tigercoach.permission.JPUSH_MESSAGE";
    }
}
