/*
 * Tells RecyclerView's DiffUtil how two snapshots of AppInfo lists differ. Rows are matched by
 * package name. Whether a matched row changed is decided by building a Bundle of changed fields in
 * getChangePayload: areContentsTheSame reports equal only when that Bundle would be empty, and the
 * same method supplies DiffUtil's change payload. Both lists are held by reference, so they must
 * not change while the diff runs.
 */
package cc.popin.aladdin.assistant.diffutil;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import cc.popin.aladdin.assistant.net.entity.AppInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * DiffUtil callback for AppInfo lists; items are matched by package name.
 */
public class AppInfoDiffCallBack extends DiffUtil.Callback {
    private List<AppInfo> oldList;
    private List<AppInfo> newList;

    public AppInfoDiffCallBack(List<AppInfo> oldList, List<AppInfo> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() { return oldList.size(); }

    @Override
    public int getNewListSize() { return newList.size(); }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Identity is the package name alone, so an app whose name or version changed is still the
        // same row and goes on to the contents check.
        return oldList.get(oldItemPosition).getPkg().equals(newList.get(newItemPosition).getPkg());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Reuses the payload logic, so the contents check and the reported changes always agree: a
        // row counts as unchanged exactly when no field differs.
        return getChangePayload(oldItemPosition, newItemPosition) == null;
    }

    /**
     * 当item的内容Diff的结果
     *
     * @param oldResultItemPosition 旧数据的位置
     * @param newResultItemPosition 新数据的位置
     * @return 变化的字段，无变化时为 null
     */
    @Nullable
    @Override
    public Object getChangePayload(int oldResultItemPosition, int newResultItemPosition) {
        final AppInfo oldItem = oldList.get(oldResultItemPosition);
        final AppInfo newItem = newList.get(newResultItemPosition);

        // Each differing field is stored under its own key with the new value, so a receiver can
        // update only those parts of the row. For example, a vcode change from 3 to 4 with a new
        // vname gives a Bundle holding just KEY_APP_VCODE and KEY_APP_VNAME.
        Bundle dif = new Bundle();

        if(!Objects.equals(oldItem.getPkg(), newItem.getPkg())){
            dif.putString("KEY_APP_PKG", newItem.getPkg());
        }
        if(!oldItem.getAppName().equals(newItem.getAppName())){
            dif.putString("KEY_APP_NAME", newItem.getAppName());
        }
        if(!oldItem.getAppdesc().equals(newItem.getAppdesc())){
            dif.putString("KEY_APP_DESC", newItem.getAppdesc());
        }
        if(!oldItem.getApkUrl().equals(newItem.getApkUrl())){
            dif.putString("KEY_APP_APK_URL", newItem.getApkUrl());
        }
        if(!Objects.equals(oldItem.getIconUrl(), newItem.getIconUrl())){
            dif.putString("KEY_APP_ICON_URL", newItem.getIconUrl());
        }
        if(!Objects.equals(oldItem.getMd5(), newItem.getMd5())){
            dif.putString("KEY_APP_MD5", newItem.getMd5());
        }
        if(oldItem.getSize() != newItem.getSize()){
            dif.putLong("KEY_APP_SIZE", newItem.getSize());
        }
        if(!Objects.equals(oldItem.getThumbnails(), newItem.getThumbnails())){
            dif.putStringArrayList("KEY_APP_THUMBNAILS", (ArrayList<String>) newItem.getThumbnails());
        }
        if(!Objects.equals(oldItem.getTitle(), newItem.getTitle())){
            dif.putString("KEY_APP_TITLE", newItem.getTitle());
        }
        if(oldItem.getVcode() != newItem.getVcode()){
            dif.putInt("KEY_APP_VCODE", newItem.getVcode());
        }
        if(!Objects.equals(oldItem.getVname(), newItem.getVname())){
            dif.putString("KEY_APP_VNAME", newItem.getVname());
        }

        // An empty Bundle becomes null, which is what makes areContentsTheSame return true for
        // unchanged rows.
        if (dif.size() == 0) {
            return null;
        }
        return dif;
    }
}
