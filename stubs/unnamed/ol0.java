package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.SocketAddress;
import java.net.SocketException;

import javax.net.ssl.HandshakeCompletedListener;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

/**
 * Stand-in for the obfuscated delegating SSL socket (ol0): an SSLSocket whose every call goes to the
 * SSLSocket it wraps ({@code a}).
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
    @Override public SSLParameters getSSLParameters() { return a.getSSLParameters(); }
    @Override public void setSSLParameters(SSLParameters params) { a.setSSLParameters(params); }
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

    @Override public void connect(SocketAddress endpoint) throws IOException { a.connect(endpoint); }
    @Override public void connect(SocketAddress endpoint, int timeout) throws IOException { a.connect(endpoint, timeout); }
    @Override public void bind(SocketAddress local) throws IOException { a.bind(local); }
    @Override public InputStream getInputStream() throws IOException { return a.getInputStream(); }
    @Override public OutputStream getOutputStream() throws IOException { return a.getOutputStream(); }
    @Override public void close() throws IOException { a.close(); }
    @Override public void shutdownInput() throws IOException { a.shutdownInput(); }
    @Override public void shutdownOutput() throws IOException { a.shutdownOutput(); }
    @Override public boolean isConnected() { return a.isConnected(); }
    @Override public boolean isBound() { return a.isBound(); }
    @Override public boolean isClosed() { return a.isClosed(); }
    @Override public InetAddress getInetAddress() { return a.getInetAddress(); }
    @Override public InetAddress getLocalAddress() { return a.getLocalAddress(); }
    @Override public int getPort() { return a.getPort(); }
    @Override public int getLocalPort() { return a.getLocalPort(); }
    @Override public SocketAddress getRemoteSocketAddress() { return a.getRemoteSocketAddress(); }
    @Override public SocketAddress getLocalSocketAddress() { return a.getLocalSocketAddress(); }
    @Override public void setSoTimeout(int timeout) throws SocketException { a.setSoTimeout(timeout); }
    @Override public int getSoTimeout() throws SocketException { return a.getSoTimeout(); }
    @Override public void setTcpNoDelay(boolean on) throws SocketException { a.setTcpNoDelay(on); }
    @Override public boolean getTcpNoDelay() throws SocketException { return a.getTcpNoDelay(); }
    @Override public void setKeepAlive(boolean on) throws SocketException { a.setKeepAlive(on); }
    @Override public boolean getKeepAlive() throws SocketException { return a.getKeepAlive(); }
    @Override public String toString() { return "ol0(" + a + ")"; }
}
