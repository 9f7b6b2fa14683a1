/*
 * Looks up this app's own package through G.context and returns its version name or code, falling
 * back to an empty name and code 0 when the package manager cannot find it.
 */
package modules;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dralerix.engdic.G;

/**
 * The installed app's version, from the package manager.
 */
public class ModuleInfo
{
    public static String getVersionName()
    {
        PackageInfo info = getPackageInfo();
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode()
    {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo()
    {
        try
        {
            // Flags 0 asks for the basic package info only.
            return G.context.getPackageManager().getPackageInfo(G.context.getPackageName(), 0);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            return null;
        }
    }
}
