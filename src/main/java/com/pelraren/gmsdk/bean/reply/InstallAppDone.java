/*
 * Install-result packet: an int action and an InstallInfoBean with a stat code and package name,
 * plus the msg and realIP inherited from Packet.
 */
package com.pelraren.gmsdk.bean.reply;

/**
 * 安装完成
 * */
public class InstallAppDone extends Packet {

    private int action;
    /**
     * Null until setInstallInfo runs, so readers must check it before reading stat or packagename.
     */
    private InstallInfoBean installInfo;

    public int getAction() {
        return action;
    }

    public InstallInfoBean getInstallInfo() {
        return installInfo;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setInstallInfo(InstallInfoBean installInfo) {
        this.installInfo = installInfo;
    }

    public static class InstallInfoBean {

        private int stat;
        private String packagename;

        public String getPackagename() {
            return packagename;
        }

        public int getStat() {
            return stat;
        }

        public void setPackagename(String packagename) {
            this.packagename = packagename;
        }

        public void setStat(int stat) {
            this.stat = stat;
        }
    }
}
