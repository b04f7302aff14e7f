/*
 * Extended progress report with the same shape as FileTransferProgress: an action and a
 * DownloadInfoBean whose bean also carries a packagename. The two DownloadInfoBean types are
 * distinct nested classes, so values must be copied field by field between them.
 */
package com.pelraren.gmsdk.bean.reply;

public class FileTransferProgressEx extends Packet{

    private int action;
    /**
     * Null until setDownloadInfo is called, so readers must check it first.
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
        private int progress;
        /**
         * Extra field absent from FileTransferProgress.DownloadInfoBean; it stays null when not
         * set.
         */
        private String packagename;

        public String getFilename() {
            return filename;
        }

        public String getPackagename() {
            return packagename;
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

        public void setPackagename(String packagename) {
            this.packagename = packagename;
        }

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
