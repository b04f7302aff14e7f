/*
 * Models a schedule list in three nested levels: the outer bean holds ScheduleDTO groups, each
 * group has a date string, its ItemDTO entries and a more flag, and each item carries name, color,
 * icon, times, repeat and type values. Fields are package-private and named in snake_case without
 * SerializedName, so under Gson's default naming the field names themselves act as keys. Getters
 * return stored values directly, so any list may be null when its key is missing.
 */
package cc.popin.aladdin.assistant.aladdinid.entity;

import cc.popin.aladdin.assistant.INoProGuard;

import java.util.List;

public class ScheduleListRsBean implements INoProGuard {
    /**
     * Package-private rather than private, so code in this package can read it without the getter.
     */
    List<ScheduleDTO> list;

    public List<ScheduleDTO> getList() {
        return list;
    }

    public void setList(List<ScheduleDTO> list) {
        this.list = list;
    }

    public static class ScheduleDTO implements INoProGuard {
        String date;
        List<ItemDTO> list;
        boolean more;

        public String getDate() {
            return date;
        }

        public List<ItemDTO> getList() {
            return list;
        }

        public boolean isMore() {
            return more;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setList(List<ItemDTO> list) {
            this.list = list;
        }

        public void setMore(boolean more) {
            this.more = more;
        }

        public static class ItemDTO implements INoProGuard {
            String color;
            /**
             * Starts as an empty string, so an item whose input lacks end_time reads as "" rather
             * than null; start_time has no initializer and stays null in that case.
             */
            String end_time = "";
            int from;
            int icon;
            int id;
            /**
             * Kept as a raw int rather than a boolean, so any value passed to setIs_repeat is
             * stored unchanged.
             */
            int is_repeat;
            String name;
            /**
             * Uses the same empty-string default as end_time, so a missing remark reads as "".
             */
            String remark = "";
            String start_time;
            int time_type;

            public String getColor() {
                return color;
            }

            public String getEnd_time() {
                return end_time;
            }

            public int getFrom() {
                return from;
            }

            public int getIcon() {
                return icon;
            }

            public int getId() {
                return id;
            }

            public int getIs_repeat() {
                return is_repeat;
            }

            public String getName() {
                return name;
            }

            public String getRemark() {
                return remark;
            }

            public String getStart_time() {
                return start_time;
            }

            public int getTime_type() {
                return time_type;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public void setFrom(int from) {
                this.from = from;
            }

            public void setIcon(int icon) {
                this.icon = icon;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIs_repeat(int is_repeat) {
                this.is_repeat = is_repeat;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public void setTime_type(int time_type) {
                this.time_type = time_type;
            }
        }
    }
}
