/*
 * Reads the platform's default HTTPS factory once, at construction, so later changes to that
 * default do not affect an existing instance. Each createSocket overload passes its arguments
 * straight through and casts the result to SSLSocket before wrapping it.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Every call goes to the platform's default HTTPS socket factory. Each created socket is wrapped
 * in DelegatingSslSocket, and cipher suite lists pass through unchanged.
 */
public final class WrappingSslSocketFactory extends SSLSocketFactory {

    public final SSLSocketFactory delegate;

    public WrappingSslSocketFactory() {
        this.delegate = HttpsURLConnection.getDefaultSSLSocketFactory();
    }

    @Override
    public final Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // Layered overload: it opens TLS over an already connected socket s, and autoClose decides
        // whether closing the TLS socket also closes s.
        return new DelegatingSslSocket((SSLSocket) this.delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public final String[] getDefaultCipherSuites() {
        return this.delegate.getDefaultCipherSuites();
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        return this.delegate.getSupportedCipherSuites();
    }

    @Override
    public final Socket createSocket(String host, int port) throws IOException {
        // The cast assumes the delegate returns SSLSocket instances; any other Socket type throws
        // ClassCastException before wrapping.
        return new DelegatingSslSocket((SSLSocket) this.delegate.createSocket(host, port));
    }

    @Override
    public final Socket createSocket(InetAddress host, int port) throws IOException {
        return new DelegatingSslSocket((SSLSocket) this.delegate.createSocket(host, port));
    }

    @Override
    public final Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        // The local address and port are passed through, so the delegate binds the client side to
        // them.
        return new DelegatingSslSocket((SSLSocket) this.delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public final Socket createSocket(InetAddress addr, int port, InetAddress localAddr, int localPort) throws IOException {
        return new DelegatingSslSocket((SSLSocket) this.delegate.createSocket(addr, port, localAddr, localPort));
    }

    @Override
    public final Socket createSocket() throws IOException {
        // Returns an unconnected socket that the caller must connect before use; the wrapper is
        // created around it at once.
        return new DelegatingSslSocket((SSLSocket) this.delegate.createSocket());
    }

}
