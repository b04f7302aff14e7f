/*
 * Message body carrying one remote-control action code. The integer constants below are the values
 * that action may take, and getJsonType tags the message as type 7 so the receiving side can tell
 * it apart from the other BaseProtocol messages.
 */
package cc.popin.aladdin.assistant.socket.protocol;

/**
 * 遥控
 */
public class RemoteControl extends BaseProtocol {

    public final static int SHUTDOWN                = 1;
    public final static int SCREEN_SHOT             = 2;
    public final static int VOL_UP                  = 3;
    public final static int VOL_DOWN                = 4;
    public final static int KEY_HOME                = 5;
    public final static int KEY_HOME_LONG           = 6;
    /**
     * Directional and enter keys come in pairs: each DOWN code is odd and its UP code is the next
     * integer (LEFT 7/8, RIGHT 9/10, UP 11/12, DOWN 13/14, ENTER 15/16). A full press therefore
     * takes two messages.
     */
    public final static int KEY_LEFT_DOWN           = 7;
    public final static int KEY_LEFT_UP             = 8;
    public final static int KEY_RIGHT_DOWN          = 9;
    public final static int KEY_RIGHT_UP            = 10;
    public final static int KEY_UP_DOWN             = 11;
    public final static int KEY_UP_UP               = 12;
    public final static int KEY_DOWN_DOWN           = 13;
    public final static int KEY_DOWN_UP             = 14;
    public final static int KEY_ENTER_DOWN          = 15;
    public final static int KEY_ENTER_UP            = 16;
    public final static int KEY_BACK                = 17;
    public final static int KEY_MENU                = 18;

    public final static int CLEAR_MEMORY            = 19;
    public final static int KEY_MENU_LONG_CLICK     = 20;

    /**
     * The codes are not contiguous, because 21 and 25 through 29 are not used. Any range check on
     * action must not assume an unbroken sequence.
     */
    public final static int KEY_FOCUS_LEFT          = 22;
    public final static int KEY_FOCUS_RIGHT         = 23;
    public final static int SHUTDOWN_MENU           = 24;
    public final static int KEY_LIGHT_ON_OFF        = 30;
    public final static int KEY_LIGHT_CHANGE        = 31;
    public final static int KEY_LIGHT_BRIGHTER      = 32;
    public final static int KEY_LIGHT_DARKER        = 33;
    public final static int KEY_LIGHT_COLDER        = 34;
    public final static int KEY_LIGHT_WARMER        = 35;
    public final static int KEY_LIGHT_ALL_ON        = 36;
    public final static int KEY_LIGHT_NIGHT_LIGHT   = 37;
    public final static int KEY_LIGHT_ON            = 38;
    public final static int KEY_LIGHT_OFF           = 39;
    public final static int KEY_LOW_ENERGY           = 40;
    public final static int KEY_SLEEP_MODE          = 41;
    public static final int PLAY_MOVIE01            = 42;
    public static final int PLAY_MOVIE02            = 43;
    public static final int PLAY_MOVIE03            = 44;
    public static final int PLAY_MOVIE04            = 45;
    public static final int PLAY_MOVIE05            = 46;

    /**
     * This code sits far outside the 1 to 46 block used by every other action here.
     */
    public final static int KEY_INIT_CHILD_PROTECT  = 1001;

    private int action;
    public RemoteControl(int action) {
        this.action = action;
    }

    /**
     * With this constructor, action stays 0 until setAction is called or the field is filled. That
     * value matches none of the constants above.
     */
    public RemoteControl() {
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    /**
     * The type tag 7 differs from the 3, 9, 12 and 13 returned by the other shown protocol
     * classes.
     */
    @Override
    public int getJsonType() {
        return 7;
    }

}
