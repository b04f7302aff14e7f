/*
 * Describes a list of sent files: an action code and FilespathBean entries. Each entry has a file
 * path, type, image path and time string, plus int and boolean flags that the constructor leaves
 * at their defaults. Entries are equal and hash by Imagepath alone, while their natural ordering
 * sorts by parsed time, newest first, so Collections.sort puts the latest entry at the head of the
 * list.
 */
package com.pelraren.gmsdk.bean.reply;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class FileSendRecord extends Packet {

    private int action;
    private List<FilespathBean> filespath;

    public int getAction() {
        return action;
    }

    public List<FilespathBean> getFilespath() {
        return filespath;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setFilespath(List<FilespathBean> filespath) {
        this.filespath = filespath;
    }

    public static class FilespathBean implements Comparable<FilespathBean>{

        public String Filepath;
        public String Type;
        public String time;
        public String Imagepath;

        /**
         * The constructor sets none of these four flags, so they start as 0 and false and change
         * only through direct field writes.
         */
        public int  checkType;
        public boolean isSelcted;
        public boolean allChooseFalse;
        public boolean allChooseTrue;

        public FilespathBean(String Filepath,String Type,String Imagepath,String time){
            this.Filepath=Filepath;
            this.Type=Type;
            this.Imagepath=Imagepath;
            this.time=time;
        }

        /**
         * Uses Objects.equals, so two entries whose Imagepath are both null are equal. Other
         * fields, including time, are ignored.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj==null){
                return false;
            }
            if(!(obj instanceof FilespathBean)){
                return false;
            }
            return Objects.equals(((FilespathBean) obj).Imagepath, Imagepath);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(Imagepath);
        }

        public String getFilepath() {
            return Filepath;
        }

        public String getImagepath() {
            return Imagepath;
        }

        public String getTime() {
            return time;
        }

        public String getType() {
            return Type;
        }

        public void setFilepath(String Filepath) {
            this.Filepath = Filepath;
        }

        public void setImagepath(String Imagepath) {
            this.Imagepath = Imagepath;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        @Override
        public String toString() {
            return "FilespathBean{" +
                    "checkType=" + checkType +
                    ", Filepath='" + Filepath + '\'' +
                    ", Type='" + Type + '\'' +
                    ", time='" + time + '\'' +
                    ", Imagepath='" + Imagepath + '\'' +
                    '}';
        }

        /**
         * Compares o's time against this one's, which reverses natural order. Example: if this
         * time parses to 2000 ms and o's to 1000 ms, then nextTime < currentTime yields -1 and
         * this entry sorts first.
         */
        @Override
        public int compareTo(FilespathBean o) {
            long nextTime = getTime(o.time);
            long currentTime = getTime(time);
            if (nextTime < currentTime) {
                return -1;
            }else if (nextTime > currentTime) {
                return 1;
            }else {
                return 0;
            }
        }


        /**
         * Parses with the pattern yyyy-MM-dd HH:mm:ss in the default time zone. Text that fails to
         * parse prints a stack trace and yields 0, so in the descending sort such entries land
         * after any time later than the epoch. This is distinct from the no-argument getTime(),
         * which returns the raw string.
         */
        public long getTime(String mTime) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = null;
            try {
                date = sdf.parse(mTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date == null) {
                return 0;
            }
            return date.getTime();
        }
    }
}
