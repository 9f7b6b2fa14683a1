package com.dralerix.engdic;

/**
 * Stores a setting under the key that G.getPreferencesData reads and keeps the G field in step.
 */
public class Preferences
{
    public static void setFirstUse(boolean value)
    {
        G.firstUse = value;
        G.preferences.edit().putBoolean("FIRST_USE", value).apply();
    }

    public static void setNewVersionNotice(boolean value)
    {
        G.newVersionNotice = value;
        G.preferences.edit().putBoolean("NEW_VERSION_NOTICE", value).apply();
    }

    public static void setNewVersionChanges(int value)
    {
        G.newVersionChanges = value;
        G.preferences.edit().putInt("newVersionChanges", value).apply();
    }

    public static void setAppVersionCodeAvailable(int value)
    {
        G.appVersionCodeAvailable = value;
        G.preferences.edit().putInt("APP_VERSION_CODE_AVAILABLE", value).apply();
    }
}
