/*
 * Plain public-field record of app settings: version values, a news note with its number, a
 * database version and AdMob ad flags.
 */
package struct;

public class StructApp {

    public int id;
    public int VersionCode;
    public String VersionName;
    public int UpdateVC;
    public String VOR;
    public String BigNewsNote;
    public int BigNewsNo;
    /**
     * Each flag covers one ad format.
     */
    public boolean isShowAdmob;
    public boolean isShowAdmobNativeAdvanced;
    public boolean isShowAdmobRewarded;
    public boolean isShowAdmobRewardedInterstitial;
    public boolean isShowAdmobInterstitial;
    public boolean isShowAdmobBanner;
    public boolean isShowAdmobAppOpen;
    public int DatabaseVer;

}
