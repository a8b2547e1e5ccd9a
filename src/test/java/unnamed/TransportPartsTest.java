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
import javax.net.ssl.SSLSocket;

@RunWith(RobolectricTestRunner.class)
public class TransportPartsTest {

    @Test
    public void retryDelayParsesNumberOrStringAndNeedsTheField() throws IOException {
        assertEquals(5000L, RetryDelayResponse.parse(new StringReader(
                "{\"other\": {\"a\": [1]}, \"nextRequestWaitMillis\": 5000}")).getNextRequestWaitMillis());
        assertEquals(5000L, RetryDelayResponse.parse(new StringReader(
                "{\"nextRequestWaitMillis\": \"5000\"}")).getNextRequestWaitMillis());
        assertThrows(IOException.class, () -> RetryDelayResponse.parse(new StringReader("{\"other\": 1}")));
    }

    @Test
    public void sslFactoryWrapsPlatformSocketsAndPassesCipherSuites() throws IOException {
        WrappingSslSocketFactory factory = new WrappingSslSocketFactory();
        assertArrayEquals(HttpsURLConnection.getDefaultSSLSocketFactory().getSupportedCipherSuites(),
                factory.getSupportedCipherSuites());
        assertArrayEquals(factory.delegate.getDefaultCipherSuites(), factory.getDefaultCipherSuites());
        InetAddress loopback = InetAddress.getLoopbackAddress();
        try (ServerSocket server = new ServerSocket(0, 5, loopback);
             Socket plain = new Socket(loopback, server.getLocalPort())) {
            int port = server.getLocalPort();
            List<Socket> sockets = Arrays.asList(factory.createSocket(), factory.createSocket(loopback, port),
                    factory.createSocket(loopback.getHostAddress(), port),
                    factory.createSocket(loopback, port, loopback, 0),
                    factory.createSocket(loopback.getHostAddress(), port, loopback, 0),
                    factory.createSocket(plain, loopback.getHostAddress(), port, true));
            for (Socket socket : sockets) {
                SSLSocket wrapped = ((ol0) socket).a;
                assertEquals(wrapped.isConnected(), socket.isConnected());
                assertArrayEquals(wrapped.getEnabledCipherSuites(), ((SSLSocket) socket).getEnabledCipherSuites());
                socket.close();
                assertTrue(wrapped.isClosed());
            }
            assertFalse(sockets.get(0).isConnected());
            assertEquals(port, ((ol0) sockets.get(1)).a.getPort());
        }
    }

    @Test
    public void forwardingSinkForwardsAndRefusesNull() {
        List<String> calls = new ArrayList<>();
        Timeout timeout = new Timeout(7);
        Sink sink = new Sink() {
            public void flush() { calls.add("flush"); }
            public void close() { calls.add("close"); }
            public Timeout timeout() { return timeout; }
        };
        ForwardingSink forwarding = new ForwardingSink(sink) { };
        forwarding.flush();
        forwarding.close();
        assertSame(timeout, forwarding.timeout());
        assertEquals(Arrays.asList("flush", "close"), calls);
        assertThrows(IllegalArgumentException.class, () -> new ForwardingSink(null) { });
    }

    private static ParcelableRecord roundTrip(ParcelableRecord record) {
        Parcel parcel = Parcel.obtain();
        record.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ParcelableRecord read = ParcelableRecord.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return read;
    }

    @Test
    public void parcelableRecordRoundTrips() {
        ParcelableRecord record = new ParcelableRecord("n", "s", null, "u", 1L, 2L, "t", true, false, 3L, "e",
                4L, 5L, 6, true, false, true, "l", null, 7L, null, "xa", "xb");
        ParcelableRecord read = roundTrip(record);
        assertEquals(Arrays.asList("n", "s", null, "u", 1L, 2L, "t", true, false, 3L, "e", 4L, 5L, 6, true, false,
                true, "l", null, 7L, null, "xa", "xb"), values(read));
        ParcelableRecord full = new ParcelableRecord("n", "s", "o", -1L, "u", 1L, 2L, "t", false, true, "e",
                4L, 5L, 6, false, true, false, "l", false, 7L, Arrays.asList("a", "b"), null, "xb");
        assertEquals(values(full), values(roundTrip(full)));
    }

    private static List<Object> values(ParcelableRecord r) {
        return Arrays.asList(r.name, r.subtitle, r.note, r.unit, r.timeA, r.timeB, r.tag, r.flagA, r.flagB,
                r.createdAt, r.extra, r.startValue, r.endValue, r.count, r.flagC, r.flagD, r.flagE, r.label,
                r.enabled, r.updatedAt, r.tags, r.extraA, r.extraB);
    }
}
