/*
 * Stand-in for android.viewbinding.ViewBinding, the one interface of the viewbinding artifact that
 * the data binding runtime implements; that artifact is not served here. Written for this project.
 */
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
