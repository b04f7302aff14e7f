/*
 * Wraps a list of ImageInfo items with two counts from JSON: total is kept as used and photo_limit
 * as maxNum.
 */
package cc.popin.aladdin.assistant.aladdinid.entity;

import cc.popin.aladdin.assistant.INoProGuard;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ImageListInfo implements INoProGuard {
    @SerializedName("items")
    private List<ImageInfo> imgs;
    @SerializedName("total")
    private int used;
    @SerializedName("photo_limit")
    private int maxNum;
    /**
     * Starts at -1; because the class has a no-arg constructor, Gson keeps this initializer value
     * when the input has no index key.
     */
    private int index = -1;

    public List<ImageInfo> getImgs() {
        // Returns the list as stored, which is null if the items key was absent.
        return imgs;
    }

    public int getIndex() {
        return index;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public int getUsed() {
        return used;
    }

    public void setImgs(List<ImageInfo> imgs) {
        this.imgs = imgs;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public void setUsed(int used) {
        this.used = used;
    }
}
