// Stand-in for the load-state layout library the app.wrap strategies were written against (not
// served by the registry): only what they call.
package wrapping;

/** Stand-in for the library's page callback: holds the callback type the wrapped page is given. */
public abstract class PageCallback {

    /** Handed to every wrapped page; the strategies call no member of it. */
    public interface WrapCallback {
    }
}
