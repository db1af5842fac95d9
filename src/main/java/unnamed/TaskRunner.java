/*
 * run hands a Task to its own takePhoto, the only step a Task defines.
 */
package unnamed;

/**
 * Runs the app's tasks.
 */
public final class TaskRunner {

    /** A task that takes a photo when run. */
    public abstract static class Task {
        protected abstract void takePhoto();
    }

    public static void run(Task task) {
        task.takePhoto();
    }
}
