/*
 * Holds one boolean flag fixed at construction.
 */
package app.socket;

/**
 * An event carrying one flag.
 */
public class FlagHolder {
    private boolean flag;

    /**
     * The no-argument form leaves the flag false.
     */
    public FlagHolder() {
    }

    public FlagHolder(boolean value) {
        this.flag = value;
    }

    public boolean isFlag() {
        return flag;
    }
}
