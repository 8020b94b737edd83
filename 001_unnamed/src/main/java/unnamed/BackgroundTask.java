/*
 * Base thread that, once started, runs verify on the name given at construction and passes its
 * boolean result to onFinished on the same worker thread. The value field is a plain holder with a
 * getter and setter.
 */
package unnamed;

public abstract class BackgroundTask
extends Thread {
    private int value;
    final LogManager owner;
    private String name;

    public int getValue() {
        return this.value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public BackgroundTask(LogManager owner, String name) {
        super();
        this.owner = owner;
        this.name = name;
    }

    @Override
    public void run() {
        this.onFinished(this.verify(this.name));
    }

    protected abstract void onFinished(boolean success);

    protected abstract boolean verify(String name);
}
