// Stand-in for the game's ThreadExecutor: client and server share one thread here, so a task runs at once.
package net.minecraft;

import java.util.concurrent.Executor;

public abstract class class_4093<R extends Runnable> implements Executor {
    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
