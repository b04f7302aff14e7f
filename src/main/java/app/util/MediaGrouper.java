/*
 * Builds a flat list for a sectioned media view, where FlaggedValue entries flagged true carry a
 * day header string and entries flagged false carry a LocalMedia.
 */
package app.util;

import cc.popin.aladdin.assistant.net.entity.FlaggedValue;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class MediaGrouper {
    
    /**
     * 按天分组媒体文件，日期变化时插入日期标题
     * @param isAsc 为true时，与firstDate同一天的媒体不添加日期标题
     * @param firstDate 用于比较的日期
     * @param mediaList 媒体文件列表
     * @return 分组后的列表
     */
    public static List<FlaggedValue> groupByDay(boolean isAsc, String firstDate, List<LocalMedia> mediaList) {
        List<FlaggedValue> groupedList = new ArrayList<>();

        String currentDate = null;
        for (LocalMedia media : mediaList) {
            // 日期变化时添加日期标题（isAsc为true且与firstDate同一天时除外）
            if (currentDate == null || !currentDate.equals(DateFormatter.formatDate(media.getTime(), true))) {
                if (!isAsc || !DateFormatter.formatDate(media.getTime(), true).equals(DateFormatter.formatDate(firstDate, true))) {
                    groupedList.add(new FlaggedValue(true, DateFormatter.formatDate(media.getTime(), true)));
                }
            }
            
            // 添加媒体项
            groupedList.add(new FlaggedValue(false, media));
            
            // 更新当前日期
            currentDate = DateFormatter.formatDate(media.getTime(), true);
        }
        
        return groupedList;
    }
}
