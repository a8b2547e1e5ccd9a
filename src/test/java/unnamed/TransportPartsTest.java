/*
 * Checks, under Robolectric, four transport pieces: reading the retry wait from a JSON body, an
 * SSL socket factory that wraps the platform default, a sink that forwards to another sink, and a
 * Parcelable record that must survive a write and read through a Parcel.
 */
package unnamed;

import static org.junit.Assert.*;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.StringReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

@RunWith(RobolectricTestRunner.class)
public class TransportPartsTest {

    /**
     * Parses the JSON from a reader and returns the wait it names, so each case needs only a
     * string.
     */
    private static long waitMillis(String json) throws IOException {
        return RetryDelayResponse.parse(new StringReader(json)).getNextRequestWaitMillis();
    }

    @Test
    public void retryDelayParsesNumberOrStringAndNeedsTheField() throws IOException {
        // Unrelated fields, even nested objects and arrays, are skipped before the wanted one is
        // read.
        assertEquals(5000L, waitMillis("{\"other\": {\"a\": [1]}, \"nextRequestWaitMillis\": 5000}"));
        // A number given as a quoted string is accepted as well.
        assertEquals(5000L, waitMillis("{\"nextRequestWaitMillis\": \"5000\"}"));
        // A body without nextRequestWaitMillis throws IOException rather than yielding a default
        // wait.
        assertThrows(IOException.class, () -> waitMillis("{\"other\": 1}"));
    }

    @Test
    public void sslFactoryWrapsPlatformSocketsAndPassesCipherSuites() throws IOException {
        WrappingSslSocketFactory factory = new WrappingSslSocketFactory();
        // The delegate is the process-wide default HTTPS socket factory, and both cipher suite
        // lists are passed through from it unchanged.
        assertSame(HttpsURLConnection.getDefaultSSLSocketFactory(), factory.delegate);
        assertArrayEquals(factory.delegate.getSupportedCipherSuites(), factory.getSupportedCipherSuites());
        assertArrayEquals(factory.delegate.getDefaultCipherSuites(), factory.getDefaultCipherSuites());
        InetAddress host = InetAddress.getLoopbackAddress();
        String name = host.getHostAddress();
        // Port 0 lets the system pick a free port, and the backlog of 5 leaves room for the test's
        // connections; plain is a connected socket for the overload that layers over an existing
        // socket.
        try (ServerSocket server = new ServerSocket(0, 5, host); Socket plain = new Socket(host, server.getLocalPort())) {
            int port = server.getLocalPort();
            // Every createSocket overload is covered, including layering over plain with autoClose
            // true; each result must be a DelegatingSslSocket, or the cast below throws
            // ClassCastException.
            for (Socket socket : Arrays.asList(factory.createSocket(), factory.createSocket(host, port),
                    factory.createSocket(name, port), factory.createSocket(host, port, host, 0),
                    factory.createSocket(name, port, host, 0), factory.createSocket(plain, name, port, true))) {
                socket.close();
                // Closing the wrapper must also close the socket it wraps.
                assertTrue(((DelegatingSslSocket) socket).delegate.isClosed());
            }
        }
    }

    @Test
    public void forwardingSinkForwardsAndRefusesNull() {
        List<String> calls = new ArrayList<>();
        Timeout timeout = new Timeout();
        ForwardingSink forwarding = new ForwardingSink(new Sink() {
            // The inner sink records each call, so the list shows both that flush and close were
            // forwarded and in what order.
            public void flush() { calls.add("flush"); }
            public void close() { calls.add("close"); }
            public Timeout timeout() { return timeout; }
        }) { };
        forwarding.flush();
        forwarding.close();
        assertSame(timeout, forwarding.timeout());
        assertEquals(Arrays.asList("flush", "close"), calls);
        // A null delegate is refused when the sink is built, with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new ForwardingSink(null) { });
    }

    private static void assertRoundTrips(ParcelableRecord r) {
        Parcel parcel = Parcel.obtain();
        r.writeToParcel(parcel, 0);
        // Reading starts from the parcel's current position, so it is reset to 0 first; otherwise
        // the read would start past the written data.
        parcel.setDataPosition(0);
        assertEquals(values(r), values(ParcelableRecord.CREATOR.createFromParcel(parcel)));
    }

    /**
     * Every field goes into one list, so a single assertEquals compares them all by equals, nulls
     * included.
     */
    private static List<Object> values(ParcelableRecord x) {
        return Arrays.asList(x.name, x.subtitle, x.note, x.unit, x.timeA, x.timeB, x.tag, x.flagA, x.flagB,
                x.createdAt, x.extra, x.startValue, x.endValue, x.count, x.flagC, x.flagD, x.flagE, x.label,
                x.enabled, x.updatedAt, x.tags, x.extraA, x.extraB);
    }

    @Test
    public void parcelableRecordRoundTrips() {
        assertRoundTrips(new ParcelableRecord("n", "s", null, "u", 1L, 2L, "t", true, false, 3L, "e",
                4L, 5L, 6, true, false, true, "l", null, 7L, null, "xa", "xb"));
        // The two records use different constructors and put nulls in different places, and only
        // the second has a tag list, so both null and non-null values of those fields must
        // survive.
        assertRoundTrips(new ParcelableRecord("n", "s", "o", -1L, "u", 1L, 2L, "t", false, true, "e",
                4L, 5L, 6, false, true, false, "l", false, 7L, Arrays.asList("a", "b"), null, "xb"));
    }
}
