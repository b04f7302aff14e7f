package app.socket;

/**
 * Carries no fields; the constructor argument is not kept.
 */
public class FlagHolder {
    public FlagHolder(boolean value) {
    }
}
