package model;

/**
 * One row of the language list: the name shown, the locale code stored when it is picked, and the
 * flag drawable.
 */
public class LanguageItem {
    public String name;
    public String code;
    /**
     * A drawable resource id, passed to setImageResource.
     */
    public int flag;

    public LanguageItem(String name, String code, int flag) {
        this.name = name;
        this.code = code;
        this.flag = flag;
    }
}
