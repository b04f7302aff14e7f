package resources;

/**
 * Containers the jetpackmvvm navigation uses.
 */
public final class ContainerIds {
    /** The view a NavHostFragment without an id of its own puts its destinations in. */
    public static final int defaultContainerId = androidx.navigation.fragment.R.id.nav_host_fragment_container;

    private ContainerIds() {
    }
}
