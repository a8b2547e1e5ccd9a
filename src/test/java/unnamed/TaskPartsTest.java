/*
 * Checks, under Robolectric, five groups of behavior, each in its own test with its own objects. A
 * continuation listener hands its work to the given executor and passes on the next task's result,
 * failure or cancellation. A scheduling task reports success, an unknown backend and a backend's
 * exception through its callback. The store config compares and hashes by value. The factories
 * build new objects on each get. The handler and the two executors run work on the expected
 * threads.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class TaskPartsTest {

    /** The task source after a continuation returns a task that {@code outcome} completes. */
    private static CompletableTask<String> continueWith(Consumer<CompletableTask<String>> outcome) {
        CompletableTask<String> done = new CompletableTask<>(), next = new CompletableTask<>(), source = new CompletableTask<>();
        done.setResult("a");
        List<Runnable> queued = new ArrayList<>();
        // The executor only adds the runnable to queued, so nothing runs yet; assertFalse then
        // shows that onComplete does not finish source inline.
        new TaskContinuationListener<String, String>(queued::add, t -> next, source).onComplete(done);
        assertFalse(source.complete);
        // The test completes next before the queued work runs, so the forwarding sees a task that
        // has already finished.
        outcome.accept(next);
        // If onComplete queued nothing, get(0) throws IndexOutOfBoundsException and the test fails
        // here.
        queued.get(0).run();
        return source;
    }

    @Test
    public void continuationRunsOnExecutorAndForwardsOutcome() {
        assertEquals("b", continueWith(next -> next.setResult("b")).result);
        Exception failure = new Exception("x");
        // assertSame, not assertEquals, checks that the same exception object reaches source, not
        // a wrapper or an equal copy.
        assertSame(failure, continueWith(next -> next.setException(failure)).exception);
        assertTrue(continueWith(CompletableTask::cancel).canceled);
    }

    @Test
    public void schedulingTaskReportsToCallback() {
        DefaultScheduler scheduler = new DefaultScheduler();
        RuntimeException boom = new RuntimeException("boom");
        // Backend "cct" returns the event unchanged and "bad" throws; "none" is never registered,
        // so that name has no backend.
        scheduler.backendRegistry.put("cct", event -> event);
        scheduler.backendRegistry.put("bad", event -> {
            throw boom;
        });
        EventInternal event = new EventInternal();
        // A one-element array lets the lambda record the callback argument; the initial "unset"
        // means the later assertNull proves the callback ran with null rather than never ran.
        Object[] result = {"unset"};
        TransportScheduleCallback callback = error -> result[0] = error;
        new EventSchedulingTask(scheduler, new TransportContext("cct"), callback, event).run();
        assertNull(result[0]);
        // List.of equality checks that exactly this one event was stored.
        assertEquals(List.of(event), scheduler.storedEvents);
        new EventSchedulingTask(scheduler, new TransportContext("none"), callback, event).run();
        // An unknown backend is reported to the callback as IllegalArgumentException; if run()
        // threw instead, the test would fail.
        assertTrue(result[0] instanceof IllegalArgumentException);
        new EventSchedulingTask(scheduler, new TransportContext("bad"), callback, event).run();
        // The backend's own exception reaches the callback as the same instance.
        assertSame(boom, result[0]);
    }

    @Test
    public void storeConfigEqualsAnyConfigWithSameValues() {
        // 4294967297 is 2^32 + 1, outside int range; cutting it to an int would give 1, so equals,
        // hashCode and toString must all keep the full long.
        EventStoreConfig config = new EventStoreConfig(4294967297L, 2, 3, 4L, 5);
        assertEquals(config.hashCode(), new EventStoreConfig(4294967297L, 2, 3, 4L, 5).hashCode());
        // Only the last value differs, so this inequality comes from maxBlobByteSizePerRow alone.
        assertNotEquals(config, new EventStoreConfig(4294967297L, 2, 3, 4L, 6));
        // config.equals accepts an anonymous AbstractEventStoreConfig with the same getter values,
        // so equality goes by those values and not by the concrete class.
        assertEquals(config, new AbstractEventStoreConfig() {
            public long getMaxStorageSizeInBytes() { return 4294967297L; }
            public int getLoadBatchSize() { return 2; }
            public int getCriticalSectionEnterTimeoutMs() { return 3; }
            public long getEventCleanUpAge() { return 4L; }
            public int getMaxBlobByteSizePerRow() { return 5; }
        });
        assertEquals("EventStoreConfig{maxStorageSizeInBytes=4294967297, loadBatchSize=2, "
                + "criticalSectionEnterTimeoutMs=3, eventCleanUpAge=4, maxBlobByteSizePerRow=5}", config.toString());
    }

    @Test
    public void factoriesBuildNewObjectFromProvidersEachTime() {
        Context context = RuntimeEnvironment.getApplication();
        Executor executor = Runnable::run;
        // Each argument is a provider; the ::new references build a new object on every call,
        // which lets two get() calls yield different network clients.
        LogStoreFactory factory = new LogStoreFactory(() -> context, ConfigStore::new, NetworkClient::new,
                RetryPolicy::new, () -> executor, LogRepository::new, AnalyticsHelper::new);
        LogStore first = (LogStore) factory.get();
        LogStore second = (LogStore) factory.get();
        // The executor provider always returns the same instance, so both stores hold it.
        assertSame(executor, first.executor);
        assertNotSame(first.networkClient, second.networkClient);

        int[] calls = {0};
        // The schema version provider counts its calls: the first get() sees 1 and the second sees
        // 2, hence the expected string ends in "db2".
        ContextConfigFactory configs = new ContextConfigFactory(() -> context, () -> "db", () -> ++calls[0]);
        configs.get();
        SchemaManager two = (SchemaManager) configs.get();
        assertEquals(context + "db2", two.context + two.dbName + two.schemaVersion);
    }

    @Test
    public void handlersAndExecutorsUseTheRightThreads() throws Exception {
        HandlerAwareController controller = new HandlerAwareController(new ControllerParent());
        controller.ensureHandler();
        Handler handler = controller.handler;
        // A second ensureHandler call must keep the first handler, or the following assertSame
        // fails.
        controller.ensureHandler();
        assertSame(handler, controller.handler);
        assertSame(Looper.getMainLooper(), handler.getLooper());

        TaskHost host = new TaskHost(new TaskHost.Service(handler));
        // The task is handed the handler's host and the values 5 and 7; the assertions below show
        // its effect appears only after the main looper runs.
        new DelayedTask(host, 5L, 7L).run();
        FutureTask<Thread> onMain = new FutureTask<>(Thread::currentThread);
        ExecutorHolder.MAIN_EXECUTOR.execute(onMain);
        assertEquals(0L, host.lastTimestamp);
        // onMain is not done yet, so MAIN_EXECUTOR posts the work to the main looper rather than
        // running it inline.
        assertFalse(onMain.isDone());
        // idle() runs the work queued on the main looper, both the delayed task's update and
        // onMain.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7L, host.lastElapsedTime);
        assertSame(Looper.getMainLooper().getThread(), onMain.get());

        FutureTask<Thread> inBackground = new FutureTask<>(Thread::currentThread);
        ExecutorHolder.BACKGROUND_EXECUTOR.execute(inBackground);
        // The timed get waits for another thread, and the thread that ran the task must not be the
        // main thread.
        assertNotSame(Looper.getMainLooper().getThread(), inBackground.get(5, TimeUnit.SECONDS));
    }
}
