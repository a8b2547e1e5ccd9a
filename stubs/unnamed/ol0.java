package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;
import java.net.SocketOption;
import java.nio.channels.SocketChannel;
import java.util.List;
import java.util.Set;
import java.util.function.BiFunction;

import javax.net.ssl.HandshakeCompletedListener;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

/**
 * Stand-in for the obfuscated delegating SSL socket (ol0): an SSLSocket whose Socket and SSLSocket
 * calls all go to the SSLSocket it wraps ({@code a}).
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
    @Override public SSLSession getHandshakeSession() { return a.getHandshakeSession(); }
    @Override public SSLParameters getSSLParameters() { return a.getSSLParameters(); }
    @Override public void setSSLParameters(SSLParameters params) { a.setSSLParameters(params); }
    @Override public String getApplicationProtocol() { return a.getApplicationProtocol(); }
    @Override public String getHandshakeApplicationProtocol() { return a.getHandshakeApplicationProtocol(); }
    @Override public void setHandshakeApplicationProtocolSelector(BiFunction<SSLSocket, List<String>, String> selector) { a.setHandshakeApplicationProtocolSelector(selector); }
    @Override public BiFunction<SSLSocket, List<String>, String> getHandshakeApplicationProtocolSelector() { return a.getHandshakeApplicationProtocolSelector(); }

    @Override public void connect(SocketAddress endpoint, int timeout) throws IOException { a.connect(endpoint, timeout); }
    @Override public InputStream getInputStream() throws IOException { return a.getInputStream(); }
    @Override public OutputStream getOutputStream() throws IOException { return a.getOutputStream(); }
    @Override public void close() throws IOException { a.close(); }
    @Override public boolean isConnected() { return a.isConnected(); }
    @Override public boolean isClosed() { return a.isClosed(); }
    @Override public void setSoTimeout(int timeout) throws SocketException { a.setSoTimeout(timeout); }
    @Override public int getSoTimeout() throws SocketException { return a.getSoTimeout(); }
    @Override public void connect(SocketAddress endpoint) throws IOException { a.connect(endpoint); }
    @Override public void bind(SocketAddress bindpoint) throws IOException { a.bind(bindpoint); }
    @Override public InetAddress getInetAddress() { return a.getInetAddress(); }
    @Override public InetAddress getLocalAddress() { return a.getLocalAddress(); }
    @Override public int getPort() { return a.getPort(); }
    @Override public int getLocalPort() { return a.getLocalPort(); }
    @Override public SocketAddress getRemoteSocketAddress() { return a.getRemoteSocketAddress(); }
    @Override public SocketAddress getLocalSocketAddress() { return a.getLocalSocketAddress(); }
    @Override public SocketChannel getChannel() { return a.getChannel(); }
    @Override public void setTcpNoDelay(boolean on) throws SocketException { a.setTcpNoDelay(on); }
    @Override public boolean getTcpNoDelay() throws SocketException { return a.getTcpNoDelay(); }
    @Override public void setSoLinger(boolean on, int linger) throws SocketException { a.setSoLinger(on, linger); }
    @Override public int getSoLinger() throws SocketException { return a.getSoLinger(); }
    @Override public void sendUrgentData(int data) throws IOException { a.sendUrgentData(data); }
    @Override public void setOOBInline(boolean on) throws SocketException { a.setOOBInline(on); }
    @Override public boolean getOOBInline() throws SocketException { return a.getOOBInline(); }
    @Override public void setSendBufferSize(int size) throws SocketException { a.setSendBufferSize(size); }
    @Override public int getSendBufferSize() throws SocketException { return a.getSendBufferSize(); }
    @Override public void setReceiveBufferSize(int size) throws SocketException { a.setReceiveBufferSize(size); }
    @Override public int getReceiveBufferSize() throws SocketException { return a.getReceiveBufferSize(); }
    @Override public void setKeepAlive(boolean on) throws SocketException { a.setKeepAlive(on); }
    @Override public boolean getKeepAlive() throws SocketException { return a.getKeepAlive(); }
    @Override public void setTrafficClass(int tc) throws SocketException { a.setTrafficClass(tc); }
    @Override public int getTrafficClass() throws SocketException { return a.getTrafficClass(); }
    @Override public void setReuseAddress(boolean on) throws SocketException { a.setReuseAddress(on); }
    @Override public boolean getReuseAddress() throws SocketException { return a.getReuseAddress(); }
    @Override public void shutdownInput() throws IOException { a.shutdownInput(); }
    @Override public void shutdownOutput() throws IOException { a.shutdownOutput(); }
    @Override public boolean isBound() { return a.isBound(); }
    @Override public boolean isInputShutdown() { return a.isInputShutdown(); }
    @Override public boolean isOutputShutdown() { return a.isOutputShutdown(); }
    @Override public void setPerformancePreferences(int connectionTime, int latency, int bandwidth) { a.setPerformancePreferences(connectionTime, latency, bandwidth); }
    @Override public <T> Socket setOption(SocketOption<T> name, T value) throws IOException { a.setOption(name, value); return this; }
    @Override public <T> T getOption(SocketOption<T> name) throws IOException { return a.getOption(name); }
    @Override public Set<SocketOption<?>> supportedOptions() { return a.supportedOptions(); }
    @Override public String toString() { return a.toString(); }
}
