package struct;

/**
 * One slide of the home page. Fields default to 0 or null; nothing here validates their values.
 */
public class StructAds {

    public int code;

    public String image;

    public String link;

}
