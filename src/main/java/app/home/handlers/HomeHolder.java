/*
 * Holds a HomeActivity fixed at construction and has no behaviour of its own.
 */
package app.home.handlers;

import com.dalmelin.notepad.home.HomeActivity;

public final class HomeHolder {
    public final HomeActivity activity;

    public HomeHolder(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }
}
