/*
 * Immutable holder for a single enabled flag set at construction.
 */
package app.socket;

public class FlagValue {


    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public FlagValue(boolean enabled) {
        this.enabled = enabled;
    }
}
