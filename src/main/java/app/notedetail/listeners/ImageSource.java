/*
 * A callback that receives a selected time as a long.
 */
package app.notedetail.listeners;

public interface ImageSource {
    void onTimeSelected(long time);
}
