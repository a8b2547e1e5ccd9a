package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketAddress;
import java.net.SocketException;

import javax.net.ssl.HandshakeCompletedListener;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

/**
 * Stand-in for the obfuscated delegating SSL socket (ol0): an SSLSocket whose calls go to the
 * SSLSocket it wraps ({@code a}): the SSL ones, connecting, the streams, timeout and closing.
 */
public class ol0 extends SSLSocket {

    public final SSLSocket a;

    public ol0(SSLSocket delegate) {
        this.a = delegate;
    }

    @Override public String[] getSupportedCipherSuites() { return a.getSupportedCipherSuites(); }
    @Override public String[] getEnabledCipherSuites() { return a.getEnabledCipherSuites(); }
    @Override public void setEnabledCipherSuites(String[] suites) { a.setEnabledCipherSuites(suites); }
    @Override public String[] getSupportedProtocols() { return a.getSupportedProtocols(); }
    @Override public String[] getEnabledProtocols() { return a.getEnabledProtocols(); }
    @Override public void setEnabledProtocols(String[] protocols) { a.setEnabledProtocols(protocols); }
    @Override public SSLSession getSession() { return a.getSession(); }
    @Override public void addHandshakeCompletedListener(HandshakeCompletedListener l) { a.addHandshakeCompletedListener(l); }
    @Override public void removeHandshakeCompletedListener(HandshakeCompletedListener l) { a.removeHandshakeCompletedListener(l); }
    @Override public void startHandshake() throws IOException { a.startHandshake(); }
    @Override public void setUseClientMode(boolean mode) { a.setUseClientMode(mode); }
    @Override public boolean getUseClientMode() { return a.getUseClientMode(); }
    @Override public void setNeedClientAuth(boolean need) { a.setNeedClientAuth(need); }
    @Override public boolean getNeedClientAuth() { return a.getNeedClientAuth(); }
    @Override public void setWantClientAuth(boolean want) { a.setWantClientAuth(want); }
    @Override public boolean getWantClientAuth() { return a.getWantClientAuth(); }
    @Override public void setEnableSessionCreation(boolean flag) { a.setEnableSessionCreation(flag); }
    @Override public boolean getEnableSessionCreation() { return a.getEnableSessionCreation(); }

    @Override public void connect(SocketAddress endpoint, int timeout) throws IOException { a.connect(endpoint, timeout); }
    @Override public InputStream getInputStream() throws IOException { return a.getInputStream(); }
    @Override public OutputStream getOutputStream() throws IOException { return a.getOutputStream(); }
    @Override public void close() throws IOException { a.close(); }
    @Override public boolean isConnected() { return a.isConnected(); }
    @Override public boolean isClosed() { return a.isClosed(); }
    @Override public void setSoTimeout(int timeout) throws SocketException { a.setSoTimeout(timeout); }
}
