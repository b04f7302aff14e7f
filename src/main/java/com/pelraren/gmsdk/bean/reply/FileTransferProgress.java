/*
 * Reports transfer progress: an action code and a DownloadInfoBean holding a save path, file name,
 * queue count and progress, with msg and realIP inherited from Packet. The accessors are plain
 * stores and reads, so the stated progress range is not enforced here.
 */
package com.pelraren.gmsdk.bean.reply;

public class FileTransferProgress extends Packet{

    private int action;
    /**
     * Null until setDownloadInfo runs.
     */
    private DownloadInfoBean downloadInfo;

    public int getAction() {
        return action;
    }

    public DownloadInfoBean getDownloadInfo() {
        return downloadInfo;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setDownloadInfo(DownloadInfoBean downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    public static class DownloadInfoBean {

        private String savepath;
        private String filename;
        private int QueueCount;
        private int progress;             //传输进度（0~100）

        public String getFilename() {
            return filename;
        }

        public int getProgress() {
            return progress;
        }

        public int getQueueCount() {
            return QueueCount;
        }

        public String getSavepath() {
            return savepath;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }

        /**
         * Accepts any int; values outside 0 to 100 are stored unchanged.
         */
        public void setProgress(int progress) {
            this.progress = progress;
        }

        public void setQueueCount(int QueueCount) {
            this.QueueCount = QueueCount;
        }

        public void setSavepath(String savepath) {
            this.savepath = savepath;
        }
    }
}
