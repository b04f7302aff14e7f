/*
 * Collects the numeric action codes used in device JSON messages, and a generatePacket that parses
 * a gmsdk Packet's message text. Only SHOW_AUTH_CODE_STATE_ACTION and CALL_BACK_AUTH_CODE are
 * public, so those are the only codes other classes can read from here.
 */
package cc.popin.aladdin.assistant.tcp

import android.util.Log
import app.util.GsonParser
import org.json.JSONObject

object PacketFactory {
    /**
     * Same code that ReadRunnable checks for heartbeats.
     */
    private const val DEVICE_HEART_BEAT = 10003

    //设备连接成功
    private const val CONNECT_SUCCEED_ACTION = 10001

    //扫码回复
    private const val SEARCH_REPLY_ACTION = 9999

    //获取设备机型
    private const val GET_DEVICE_INFO = 30410

    //播放MV
    private const val DEVICE_PLAY_MV = 30201

    //播放音乐
    private const val DEVICE_PLAY_MUSIC = 30211

    //打开键盘
    private const val DEVICE_OPEN_KEYBOARD = 1

    //关闭键盘
    private const val DEVICE_CLOSE_KEYBOARD = 0

    //获取电视set的配对超时时间
    private const val TV_SET_CONNECT_TIME_OUT_TIME = 11000
    const val SHOW_AUTH_CODE_STATE_ACTION = 50000
    const val CALL_BACK_AUTH_CODE = 50002//将 值给手机进行回调

    //开启/关闭3D模式和画中画
    private const val THREE_D_AND_PICTURE_MODE_SET_STATE = 30412

    //展览模式设置回复
    private const val EXHIBITION_REPLY = 43000

    //壁纸对齐回复
    private const val WALL_ALIGNMENT_REPLY = 41001

    //投影窗帘对齐回复
    private const val CURTAIN_ALIGNMENT_REPLY = 41000

    //艺术模式回复
    private const val ART_MODE_REPLY = 42000

    //电视ui更新中
    private const val OPEN_TV_UPDATE_UI = 44000

    //电视ui打开梯形矫正窗口
    private const val OPEN_TV_TRAPEZOIDAL_CORRECTION_UI = 45000

    //开启自动梯形校正
    private const val AUTO_FOCUS = 46000

    //开启某一个Action识别码
    private const val CMD_DEAL = 47000

    //云相框传输APP安装进度
    private const val INSTALL_APP_PROGRESS = 30234

    //云相框安装APp完成
    private const val INSTALL_APP_DONE = 30231

    //查询安装应用列表
    private const val APP_LIST_ACTION = 30236

    //云相框截屏上传
    private const val SCREEN_SHOT = 30235

    //相框记录变化
    private const val PHOTO_WALL_RECORD_ACTION = 70001

    //记录变化
    private const val FILE_RECORD_ACTION = 30238

    /**
     * 生成Packet
     */
    fun generatePacket(packet: com.pelraren.gmsdk.bean.reply.Packet): com.pelraren.gmsdk.bean.reply.Packet? {
        // A packet without message text is dropped before any JSON parsing.
        if (packet.msg == null) {
            return null
        }
        try {
            // Throws JSONException on text that is not a JSON object; the catch below prints it
            // and the method falls through to return null.
            val json = JSONObject(packet.msg!!)
            Log.e("TAG", "generatePacket: ->${GsonParser.toJson2(json)}")
            // getInt throws if the "action" key is missing or not numeric, which also ends in the
            // catch.
            val action = json.getInt("action")

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
