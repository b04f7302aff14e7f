/*
 * Event object created from an integer code; it keeps no state.
 */
package app.socket;

public class CodeHolder {
    public CodeHolder(int code) {
    }
}
