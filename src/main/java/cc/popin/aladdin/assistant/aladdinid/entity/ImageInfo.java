/*
 * Describes one image entry. The JSON keys img_url, thumbnail_url, original_datetime and
 * created_at fill bigImg, thumb, originalDateTime and time, while check and id carry no
 * annotation.
 */
package cc.popin.aladdin.assistant.aladdinid.entity;

import cc.popin.aladdin.assistant.INoProGuard;

import com.google.gson.annotations.SerializedName;

public class ImageInfo implements INoProGuard {
    /**
     * Without a SerializedName it is filled only by a key named check under Gson's default naming;
     * otherwise it starts false and changes through setCheck.
     */
    private boolean check;
    @SerializedName("img_url")
    private String bigImg;
    @SerializedName("thumbnail_url")
    private String thumb;
    @SerializedName("original_datetime")
    private long originalDateTime;
    /**
     * created_at is kept as a String while original_datetime is a long, so the two times need
     * different handling by callers.
     */
    @SerializedName("created_at")
    private String time;
    private String id;

    public String getBigImg() {
        return bigImg;
    }

    public String getId() {
        return id;
    }

    public long getOriginalDateTime() {
        return originalDateTime;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTime() {
        return time;
    }

    public boolean isCheck() {
        return check;
    }

    public void setBigImg(String bigImg) {
        this.bigImg = bigImg;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOriginalDateTime(long originalDateTime) {
        this.originalDateTime = originalDateTime;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
