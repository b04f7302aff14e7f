package cc.popin.aladdin.assistant;

/**
 * Marker interface.
 */
public interface INoProGuard {

}
