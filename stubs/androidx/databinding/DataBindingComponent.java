// Stand-in for androidx.databinding.DataBindingComponent, which the data-binding compiler
// generates into each app (it is in no AndroidX artifact). No binding of this app uses an
// instance binding adapter, so the interface has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
