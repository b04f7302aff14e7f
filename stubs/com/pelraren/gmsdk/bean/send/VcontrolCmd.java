package com.pelraren.gmsdk.bean.send;

/**
 * Stand-in for the device SDK's control command bean (the SDK is not public): only the nested
 * ControlCmd that the wall-alignment heartbeat sends.
 */
public class VcontrolCmd {

    public static class ControlCmd {
        public int cmd;
        public int arg1;
        public int arg2;

        public ControlCmd(int cmd, int arg1, int arg2) {
            this.cmd = cmd;
            this.arg1 = arg1;
            this.arg2 = arg2;
        }
    }
}
