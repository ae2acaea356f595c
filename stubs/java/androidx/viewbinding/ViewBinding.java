// Stand-in for androidx.viewbinding:viewbinding (served only from Google's Maven, not here):
// the one interface that the hand-written *Binding classes implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
