/*
 * Stores an int state; isOn is true only when it equals 1.
 */
package app.socket;

public class StateFlag {

    public boolean isOn() {
        return state == 1;
    }

    private int state;

    public void setState(int state) {
        this.state = state;
    }
}
