/*
 * Keeps a TCP link alive. A singleton posts a runnable on the main looper every 5 seconds; each
 * run sends a heartbeat command through TcpConnectMgr and counts one more unanswered beat, while
 * recv() resets that count to zero. startTimer begins the cycle and stopTimer cancels it.
 */
package cc.popin.aladdin.assistant.tcp;

import android.os.Handler;
import android.os.Looper;

import cc.popin.aladdin.assistant.tcp.wall.VcontrolCmd;

import app.util.GsonParser;

/**
 * 处理心跳包
 *
 */
public class Heartbeat {
    private static Heartbeat INSTANCE;
    private static int PERIOD = 5000; //5s
    private static int MAX_CHECK_TIME = 5;

    private int timeOutNumber = 0;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    Runnable heartBeatRun = new Runnable() {
        @Override
        public void run() {
            // When the link is not connected, the runnable returns without reposting itself. The
            // loop then stays stopped until startTimer is called again.
            if (Boolean.TRUE.equals(TcpConnectMgr.Companion.get().isConnect())) {
                // The check runs before the increment. With no recv(), the count reaches 6 after
                // six beats (30 s), and the seventh tick, at 35 s, disconnects instead of sending.
                if (timeOutNumber > MAX_CHECK_TIME) {
                    TcpConnectMgr.Companion.get().disconnectDevice();
                    return;
                }
                timeOutNumber++;
                sendHeartBeat();
                delayedCheckHeart();
            }
        }
    };

    private void delayedCheckHeart() {
        mHandler.postDelayed(heartBeatRun, PERIOD);
    }

    public static Heartbeat getInstance() {
        if (INSTANCE == null) {
            synchronized (Heartbeat.class) {
                if (INSTANCE == null) {
                    INSTANCE = new Heartbeat();
                }
            }
        }
        return INSTANCE;
    }

    private void sendHeartBeat() {
        String jsonStr = GsonParser.toJson2(new VcontrolCmd(null, "2",
                new com.pelraren.gmsdk.bean.send.VcontrolCmd.ControlCmd(30, 0, 0),
                10002));
        TcpConnectMgr.Companion.get().sendCommonCmd(jsonStr, "", true);
    }

    public synchronized void recv() {
        timeOutNumber = 0;
    }

    public void startTimer() {

        // Clearing pending callbacks first keeps a repeated startTimer from running two heartbeat
        // loops at once.
        mHandler.removeCallbacksAndMessages(null);
        timeOutNumber=0;
        delayedCheckHeart();
    }

    public void stopTimer() {
        mHandler.removeCallbacksAndMessages(null);
        timeOutNumber=0;
    }
}
