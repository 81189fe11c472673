/*
 * A single-method callback that receives a long time delta on each call.
 */
package app.chat;

public interface TickListener {
    void run(long deltaNanos);
}
