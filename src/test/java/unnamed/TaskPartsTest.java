package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TaskPartsTest {

    /** Completes the continuation's task with the given outcome through a TaskContinuationListener. */
    private static CompletableTask<String> continueWith(Continuation<String, Task<String>> continuation) {
        CompletableTask<String> done = new CompletableTask<>();
        done.setResult("a");
        CompletableTask<String> source = new CompletableTask<>();
        List<Runnable> queued = new ArrayList<>();
        Executor executor = queued::add;
        new TaskContinuationListener<>(executor, continuation, source).onComplete(done);
        assertFalse(source.complete);
        queued.get(0).run();
        return source;
    }

    @Test
    public void continuationRunsOnExecutorAndForwardsOutcome() {
        assertEquals("ab", continueWith(t -> {
            CompletableTask<String> next = new CompletableTask<>();
            next.setResult(t.result + "b");
            return next;
        }).result);
        Exception failure = new Exception("x");
        assertSame(failure, continueWith(t -> {
            CompletableTask<String> next = new CompletableTask<>();
            next.setException(failure);
            return next;
        }).exception);
        assertTrue(continueWith(t -> {
            CompletableTask<String> next = new CompletableTask<>();
            next.cancel();
            return next;
        }).canceled);
    }

    @Test
    public void schedulingTaskReportsToCallback() {
        or runtime = new or();
        List<nq> backendGot = new ArrayList<>();
        runtime.c.register("cct", event -> {
            backendGot.add(event);
            return event;
        });
        RuntimeException boom = new RuntimeException("boom");
        runtime.c.register("bad", event -> {
            throw boom;
        });
        nq event = new nq("cct", new byte[] {1});
        Object[] result = {"unset"};
        i11 callback = error -> result[0] = error;
        new EventSchedulingTask(runtime, new qq("cct"), callback, event).run();
        assertNull(result[0]);
        assertEquals(List.of(event), backendGot);
        assertEquals(List.of(event), runtime.d);
        new EventSchedulingTask(runtime, new qq("none"), callback, event).run();
        assertTrue(result[0] instanceof IllegalArgumentException);
        new EventSchedulingTask(runtime, new qq("bad"), callback, event).run();
        assertSame(boom, result[0]);
    }

    @Test
    public void storeConfigEqualsAnyPsWithSameValues() {
        EventStoreConfig config = new EventStoreConfig(4294967297L, 2, 3, 4L, 5);
        assertEquals(config, new EventStoreConfig(4294967297L, 2, 3, 4L, 5));
        assertEquals(config.hashCode(), new EventStoreConfig(4294967297L, 2, 3, 4L, 5).hashCode());
        assertNotEquals(config, new EventStoreConfig(4294967297L, 2, 3, 4L, 6));
        ps other = new ps() {
            public long getMaxStorageSizeInBytes() { return 4294967297L; }
            public int getLoadBatchSize() { return 2; }
            public int getCriticalSectionEnterTimeoutMs() { return 3; }
            public long getEventCleanUpAge() { return 4L; }
            public int getMaxBlobByteSizePerRow() { return 5; }
        };
        assertEquals(config, other);
        assertEquals("EventStoreConfig{maxStorageSizeInBytes=4294967297, loadBatchSize=2, "
                + "criticalSectionEnterTimeoutMs=3, eventCleanUpAge=4, maxBlobByteSizePerRow=5}", config.toString());
    }

    @Test
    public void factoriesBuildNewObjectFromProvidersEachTime() {
        Application context = RuntimeEnvironment.getApplication();
        ConfigStore configStore = new ConfigStore();
        Executor executor = Runnable::run;
        LogStoreFactory factory = new LogStoreFactory(() -> context, () -> configStore, NetworkClient::new,
                RetryPolicy::new, () -> executor, LogRepository::new, AnalyticsHelper::new);
        LogStore first = (LogStore) factory.get();
        LogStore second = (LogStore) factory.get();
        assertNotSame(first, second);
        assertSame(context, first.context);
        assertSame(configStore, second.configStore);
        assertSame(executor, first.executor);
        assertNotSame(first.networkClient, second.networkClient);

        int[] calls = {0};
        ContextConfigFactory configs = new ContextConfigFactory(() -> context, () -> "db", () -> ++calls[0]);
        lt one = (lt) configs.get();
        lt two = (lt) configs.get();
        assertSame(context, one.context);
        assertEquals("db", two.name);
        assertEquals(1, one.limit);
        assertEquals(2, two.limit);
    }

    @Test
    public void handlersAndExecutorsUseTheRightThreads() throws Exception {
        kg0 parent = new kg0();
        HandlerAwareController controller = new HandlerAwareController(parent);
        controller.ensureHandler();
        Handler handler = controller.handler;
        controller.ensureHandler();
        assertSame(handler, controller.handler);
        assertSame(Looper.getMainLooper(), handler.getLooper());
        assertEquals(List.of(controller), parent.children);

        TaskHost host = new TaskHost(new TaskHost.Service(new Handler(Looper.getMainLooper())));
        new DelayedTask(host, 5L, 7L).run();
        assertEquals(0L, host.lastTimestamp);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5L, host.lastTimestamp);
        assertEquals(7L, host.lastElapsedTime);

        Thread[] ran = new Thread[2];
        ExecutorHolder.MAIN_EXECUTOR.execute(() -> ran[0] = Thread.currentThread());
        assertNull(ran[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Looper.getMainLooper().getThread(), ran[0]);
        CountDownLatch latch = new CountDownLatch(1);
        ExecutorHolder.BACKGROUND_EXECUTOR.execute(() -> {
            ran[1] = Thread.currentThread();
            latch.countDown();
        });
        assertTrue(latch.await(5, TimeUnit.SECONDS));
        assertNotSame(Looper.getMainLooper().getThread(), ran[1]);
    }
}
