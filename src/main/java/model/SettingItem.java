package model;

/**
 * A tile of the settings grid: its feature id, label, icon and whether it carries the "new" badge.
 */
public class SettingItem {
    private final int id;
    private final String text;
    private final int iconRes;
    private final boolean isNew;

    public SettingItem(int id, String text, int iconRes) {
        this(id, text, iconRes, false);
    }

    public SettingItem(int id, String text, int iconRes, boolean isNew) {
        this.id = id;
        this.text = text;
        this.iconRes = iconRes;
        this.isNew = isNew;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public int getIconRes() {
        return iconRes;
    }

    public boolean isNew() {
        return isNew;
    }
}
