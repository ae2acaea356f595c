/*
 * Abstract Runnable; each concrete subclass supplies the body of run.
 */
package app.view.util;

public abstract class UpdateTask implements Runnable {
    @Override
    public abstract void run();
}
