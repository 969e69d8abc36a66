/*
 * Registers four RxJava schedulers by handing Callables to RxSchedulerUtils.createScheduler, and
 * keeps the last result in the public field single. Each Callable returns the static instance of
 * its own nested holder class. That scheduler object is therefore built only when its holder is
 * first initialised, and it is shared afterwards. The static block runs all four registrations
 * once, when this class loads, in the order new-thread, io, computation, single.
 */
package reactive;

import rx.Scheduler;

import app.rx.RxSchedulerUtils;

import java.util.concurrent.Callable;

public final class SchedulerSuppliers {
    public static final Scheduler single;

    static {
        RxSchedulerUtils.createScheduler(new NewThreadCallable());
        RxSchedulerUtils.createScheduler(new IoCallable());
        RxSchedulerUtils.createScheduler(new ComputationCallable());
        io.reactivex.internal.schedulers.O000_2 sharedInstance = io.reactivex.internal.schedulers.O000_2.OoOo;
        io.reactivex.internal.schedulers.O000_2 sameInstance = io.reactivex.internal.schedulers.O000_2.OoOo;
        single = RxSchedulerUtils.createScheduler(new SingleCallable());
    }

    /**
     * Every call returns the one holder instance rather than building a new scheduler, so repeated
     * calls yield the same object.
     */
    public static final class SingleCallable implements Callable<Scheduler> {
        @Override // java.util.concurrent.Callable
        public Scheduler call() throws Exception {
            return SingleHolder.instance;
        }
    }

    /**
     * The JVM initialises this holder class once and thread-safely, so the field is created
     * exactly once and only on first access.
     */
    public static final class SingleHolder {
        public static final Scheduler instance = new io.reactivex.internal.schedulers.OO00_2();
    }

    public static final class ComputationCallable implements Callable<Scheduler> {
        @Override // java.util.concurrent.Callable
        public Scheduler call() throws Exception {
            return ComputationHolder.instance;
        }
    }

    public static final class ComputationHolder {
        public static final Scheduler instance = new io.reactivex.internal.schedulers.OO0O_2();
    }

    public static final class IoCallable implements Callable<Scheduler> {
        @Override // java.util.concurrent.Callable
        public Scheduler call() throws Exception {
            return IoHolder.instance;
        }
    }

    public static final class IoHolder {
        public static final Scheduler instance = new io.reactivex.internal.schedulers.OOOO();
    }

    public static final class NewThreadCallable implements Callable<Scheduler> {
        @Override // java.util.concurrent.Callable
        public Scheduler call() throws Exception {
            return NewThreadHolder.instance;
        }
    }

    public static final class NewThreadHolder {
        public static final Scheduler instance = new io.reactivex.internal.schedulers.O00O_2();
    }
}
