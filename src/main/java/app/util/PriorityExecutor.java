/*
 * A process-wide executor that orders queued work by priority. submit wraps each Runnable in a
 * PrioritizedTask (priority 10 or 5, or the existing one) and hands it to a ThreadPoolExecutor
 * whose PriorityBlockingQueue releases higher-priority tasks first. Worker threads come from
 * NamedThreadFactory. execute forwards to submit at normal priority.
 */
package app.util;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * <p>支持优先级的线程池</p>
 */
public class PriorityExecutor implements Executor {
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Clamped to 2–4: with 8 CPUs min(7,4)=4; with 2 CPUs min(1,4)=1, raised to 2.
     */
    public static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    /**
     * Twice the CPU count plus one, capped at 10: 4 CPUs give 9, 8 CPUs give 10.
     */
    public static final int MAX_POOL_SIZE = (CPU_COUNT * 2) + 1 > 10 ? 10 : (CPU_COUNT * 2) + 1;

    private ExecutorService threadPool;

    public static PriorityExecutor getInstance() {
        return INSTANCE;
    }

    /**
     * Must stay below the size constants: they are computed at run time in textual order, so a
     * constructor run earlier would see them as 0.
     */
    private static final PriorityExecutor INSTANCE = new PriorityExecutor();

    private PriorityExecutor() {
        // Idle threads above the core count stop after 30 seconds. The priority queue has no
        // bound, so queued tasks wait there rather than being rejected for lack of room.
        threadPool = new ThreadPoolExecutor(CORE_POOL_SIZE,
                MAX_POOL_SIZE,
                30L,
                TimeUnit.SECONDS,
                new PriorityBlockingQueue<Runnable>(),
                new NamedThreadFactory());
    }

    private ExecutorService cachedThreadPool = Executors.newCachedThreadPool();


    @Override
    public void execute(Runnable run) {
        // Plain execute calls always get normal priority 5.
        submit(run, false);
    }

    public static class PrioritizedTask implements Runnable, Comparable<PrioritizedTask> {
        private boolean cancelled;
        private Runnable task;
        private int priority;

        public PrioritizedTask(Runnable task, int priority) {
            this.task = task;
            this.priority = priority;
        }

        @Override
        public int compareTo(PrioritizedTask another) {
            // A higher priority compares as smaller, so the queue, which takes the least element
            // first, runs it first. Equal priorities or a null argument give -1.
            return another != null && priority < another.priority ? 1 : -1;
        }

        public boolean isCancelled() {
            return cancelled;
        }

        @Override
        public final void run() {
            // A null wrapped Runnable makes run() a no-op.
            if (!isCancelled() && task != null) {
                task.run();
            }
        }
    }

    /**
     * submit a task to the priority thread pool
     */
    public PrioritizedTask submit(Runnable task, boolean isHighPriority) {
        // An existing PrioritizedTask keeps its own priority and ignores isHighPriority; any other
        // Runnable is wrapped with 10 (high) or 5.
        PrioritizedTask fixedTask = task instanceof PrioritizedTask ? (PrioritizedTask)task : new PrioritizedTask(task, isHighPriority ? 10 : 5);
        if (threadPool != null) {
            threadPool.execute(fixedTask);
        }
        // The wrapper is returned even though threadPool is null-checked above.
        return fixedTask;
    }


    /**
     * 自定义的ThreadFactory实现，线程名以Bmoji-开头
     */
    private static final class NamedThreadFactory implements ThreadFactory {
        private final AtomicInteger threadCounter = new AtomicInteger();
        private final ThreadGroup threadGroup;

        NamedThreadFactory() {
            SecurityManager s = System.getSecurityManager();
            // New threads join the security manager's group when one is installed, or otherwise
            // the group of the thread that triggers creation.
            threadGroup = (s != null) ? s.getThreadGroup() : Thread.currentThread().getThreadGroup();
        }

        @Override
        public Thread newThread(Runnable r) {
            // Names run "Bmoji-0", "Bmoji-1" and so on. A stack size of 0 leaves the size to the
            // runtime.
            Thread result = new Thread(threadGroup, r, "Bmoji-" + threadCounter.getAndIncrement(), 0);
            // Threads inherit daemon status and priority from their creator, so both are reset:
            // workers are non-daemon at NORM_PRIORITY.
            if (result.isDaemon()) {
                result.setDaemon(false);
            }
            if (result.getPriority() != Thread.NORM_PRIORITY) {
                result.setPriority(Thread.NORM_PRIORITY);
            }
            return result;
        }
    }
}
