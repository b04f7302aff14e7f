package com.luck.picture.lib.widget;

/**
 * Stand-in for PictureSelector 2.2.x's PhotoPopupWindow (that version is not served by the
 * registry). The app only implements its item-click callback and never shows the popup, so only
 * the callback interface is here.
 */
public class PhotoPopupWindow {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
