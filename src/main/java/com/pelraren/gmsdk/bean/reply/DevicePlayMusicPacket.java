/*
 * Carries a playback report: an int action plus a nested PlayInfoBean, on top of the msg and
 * realIP inherited from Packet. Both levels are plain getter and setter pairs with no validation,
 * so each field holds whatever was last set and defaults to 0 or null.
 */
package com.pelraren.gmsdk.bean.reply;

public class DevicePlayMusicPacket extends Packet {

    private int action;
    /**
     * Stays null until setPlayInfo is called, so callers must check it before reading playback
     * fields.
     */
    private PlayInfoBean playInfo;

    public int getAction() {
        return action;
    }

    public PlayInfoBean getPlayInfo() {
        return playInfo;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setPlayInfo(PlayInfoBean playInfo) {
        this.playInfo = playInfo;
    }

    /**
     * Static nested type of this packet only. DevicePlayMvPacket declares its own PlayInfoBean
     * with the same shape, and the two cannot be assigned to each other.
     */
    public static class PlayInfoBean {

        private int state;
        private int totaltime;
        private int currenttime;
        private String resourcetype;
        private int mediatype;
        private String playingname;

        public int getCurrenttime() {
            return currenttime;
        }

        public int getMediatype() {
            return mediatype;
        }

        public String getPlayingname() {
            return playingname;
        }

        public String getResourcetype() {
            return resourcetype;
        }

        public int getState() {
            return state;
        }

        public int getTotaltime() {
            return totaltime;
        }

        public void setCurrenttime(int currenttime) {
            this.currenttime = currenttime;
        }

        public void setMediatype(int mediatype) {
            this.mediatype = mediatype;
        }

        public void setPlayingname(String playingname) {
            this.playingname = playingname;
        }

        public void setResourcetype(String resourcetype) {
            this.resourcetype = resourcetype;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setTotaltime(int totaltime) {
            this.totaltime = totaltime;
        }
    }
}
