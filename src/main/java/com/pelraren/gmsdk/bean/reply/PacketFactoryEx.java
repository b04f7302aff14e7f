/*
 * Turns a raw packet's JSON message into a typed reply object. It reads the integer "action"
 * field, picks the Packet subclass that action maps to, and lets Gson fill that subclass from the
 * same JSON. For connect and search replies, it also writes the raw packet's real IP into the
 * nested device info. Unknown actions or malformed JSON give null, so callers must check the
 * result.
 */
package com.pelraren.gmsdk.bean.reply;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class PacketFactoryEx {

    /**
     * Created lazily on the first call and then reused by every later call; the null check is not
     * synchronized.
     */
    private static Gson mGson;
    private static final int CONNECT_SUCCEED_ACTION = 10001;
    private static final int SEARCH_REPLY_ACTION = 9999;
    private static final int DEVICE_HEART_BEAT = 10003;
    private static final int DEVICE_PLAY_MV = 30201;
    private static final int THREE_D_AND_PICTURE_MODE_SET_STATE = 30412;

    //应用列表
    private static final int APP_LIST_ACTION = 30236;

    //安装应用结果
    private static final int INSTALL_APP_DONE = 30231;

    //播放音乐的
    private static final int DEVICE_PLAY_MUSIC = 30211;

    /**
     * Actions 0 and 1 both map to the keyboard-state class, so the parsed action field is what
     * tells closed from open.
     */
    private static final int DEVICE_CLOSE_KEYBOARD = 0;
    private static final int DEVICE_OPEN_KEYBOARD = 1;

    private static final int INSTALL_APP_PROGRESS = 30234;

    private static final int GET_DEVICE_INFO = 30410;

    // 文件传输通知
    private static final int FILE_RECORD_ACTION = 30238;

    private static final int SCREEN_SHOT = 30235;

    public static Packet genaratePacket(Packet rawPacket) {

        Packet packet = null;
        if (mGson == null) {
            mGson = new Gson();
        }
        try {
            // getMsg must hold JSON object text, and getInt throws if "action" is missing or not
            // numeric; both failures land in the catch below.
            JSONObject jsonObject = new JSONObject(rawPacket.getMsg());
            int mAction = jsonObject.getInt("action");
            switch (mAction) {
                case DEVICE_CLOSE_KEYBOARD:
                    // The JSONObject is turned back into a string so Gson can bind the whole
                    // message, including action, onto the target class.
                    packet = mGson.fromJson(jsonObject.toString(), DeviceKeyboardStateChangePacket.class);
                    break;
                case DEVICE_OPEN_KEYBOARD:
                    packet = mGson.fromJson(jsonObject.toString(), DeviceKeyboardStateChangePacket.class);
                    break;
                case CONNECT_SUCCEED_ACTION:// 10001
                    // The device IP from the message body is replaced with rawPacket.getRealIP().
                    // The reply must carry device info, since the getter's result is dereferenced
                    // directly.
                    packet = mGson.fromJson(jsonObject.toString(), ConnectReplyPacket.class);
                    ((ConnectReplyPacket) packet).getDeviceInfo().setIpaddress(rawPacket.getRealIP());

                    break;
                case SEARCH_REPLY_ACTION:// 9999
                    // As with the connect reply, the address seen on the network replaces the one
                    // in the body, and device info must be present.
                    packet = mGson.fromJson(jsonObject.toString(), SearchReplyPacket.class);
                    ((SearchReplyPacket) packet).getDeviceInfo().setDeviceip(rawPacket.getRealIP());
                    break;
                case DEVICE_HEART_BEAT:
                    packet = mGson.fromJson(jsonObject.toString(), HeartBeat.class);
                    break;
                case DEVICE_PLAY_MV://30201
                    packet = mGson.fromJson(jsonObject.toString(), DevicePlayMvPacket.class);
                    break;
                case DEVICE_PLAY_MUSIC://30211
                    packet = mGson.fromJson(jsonObject.toString(), DevicePlayMusicPacket.class);
                    break;
                case THREE_D_AND_PICTURE_MODE_SET_STATE://30412
                    packet = mGson.fromJson(jsonObject.toString(), DeviceThreeDSettingPacket.class);
                    break;
                case INSTALL_APP_DONE://30231
                    packet = mGson.fromJson(jsonObject.toString(), InstallAppDone.class);
                    break;
                case APP_LIST_ACTION://30236
                    packet = mGson.fromJson(jsonObject.toString(), AppListReply.class);
                    break;
                case INSTALL_APP_PROGRESS:
                    packet = mGson.fromJson(jsonObject.toString(), FileTransferProgressEx.class);
                    break;
                case GET_DEVICE_INFO:
                    packet = mGson.fromJson(jsonObject.toString(), ReceiveDeviceInfoPacket.class);
                    break;
                case FILE_RECORD_ACTION:
                    packet = mGson.fromJson(jsonObject.toString(), FileSendRecord.class);
                    break;
                case SCREEN_SHOT:
                    packet = mGson.fromJson(jsonObject.toString(), ScreenShotPacket.class);
                    break;
                // Unrecognized actions leave packet null.
                default:
                    break;
            }

        } catch (JSONException e) {
            // Both throwing calls run before any assignment, so a JSON error always returns null.
            e.printStackTrace();
        }

        return packet;
    }
}
