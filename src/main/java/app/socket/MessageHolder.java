/*
 * Event object created from a message string; it keeps no state.
 */
package app.socket;

public class MessageHolder {

    public MessageHolder(String message) {
        super();
    }
}
