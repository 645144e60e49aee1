/*
 * Holds app-wide settings as mutable public static fields, so any code can read or reassign them:
 * database file name and version, support contacts, store link prefix and share text.
 */
package com.ixderix.constants;

public class AppConstants {
    public static String databaseName = "randomizer.db";
    public static int databaseVersion = 1;

    public static String supportPhone = "10000000000";
    public static String supportEmail = "support@mail.example";
    /**
     * Ends at the id parameter, so a full store link needs an app id appended.
     */
    public static String playStoreUrlPrefix = "https://play.google.com/store/apps/details?id=";
    public static String shareMessage = "I just Downloaded an App - Randomizer. It helps you generate Random value. " +
        "You can also download it from Play Store:" +
        "\n" +
        "http://share.example/app";
}
