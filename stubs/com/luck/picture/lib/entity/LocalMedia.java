package com.luck.picture.lib.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the LocalMedia of the PictureSelector 2.2.x fork the app was built with (not served
 * by the registry): one picked or listed media item. Besides the picker's own fields (path, MIME
 * type, size, duration, selection number and grid position) it carries the cloud album's fields
 * the app sets (thumbnail path, String id, display time and original date-time). Parcelable, so a
 * pick travels in the result Intent.
 */
public class LocalMedia implements Parcelable {
    private String path;
    private String thumbPath;
    private String id;
    private String time;
    private long originalDateTime;
    private String pictureType;
    private long duration;
    private int width;
    private int height;
    private int num;
    /** Adapter position of the item's grid cell. */
    public int position;

    public LocalMedia() {
    }

    protected LocalMedia(Parcel in) {
        path = in.readString();
        thumbPath = in.readString();
        id = in.readString();
        time = in.readString();
        originalDateTime = in.readLong();
        pictureType = in.readString();
        duration = in.readLong();
        width = in.readInt();
        height = in.readInt();
        num = in.readInt();
        position = in.readInt();
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public long getOriginalDateTime() {
        return originalDateTime;
    }

    public void setOriginalDateTime(long originalDateTime) {
        this.originalDateTime = originalDateTime;
    }

    /** The MIME type, such as "image/jpeg". */
    public String getPictureType() {
        return pictureType;
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }

    /** Milliseconds; 0 for images. */
    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /** Selection order, from 1, in numbered selection mode. */
    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(thumbPath);
        dest.writeString(id);
        dest.writeString(time);
        dest.writeLong(originalDateTime);
        dest.writeString(pictureType);
        dest.writeLong(duration);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(num);
        dest.writeInt(position);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel source) {
            return new LocalMedia(source);
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };
}
