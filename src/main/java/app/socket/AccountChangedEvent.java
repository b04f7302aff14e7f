package app.socket;

/**
 * Posted when the account's data changed on the server (a card was added), so screens that show
 * it load it again.
 */
public class AccountChangedEvent {
}
