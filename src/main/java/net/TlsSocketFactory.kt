/*
 * Wraps another SSLSocketFactory and sets TLSv1, TLSv1.1 and TLSv1.2 as the enabled protocols on
 * every SSL socket it creates. Each createSocket overload delegates first and then passes the
 * result through applyProtocols. Cipher suite queries go to the delegate unchanged.
 */
package net

import java.io.IOException
import java.net.InetAddress
import java.net.Socket
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

class TlsSocketFactory(private val delegate: SSLSocketFactory) : SSLSocketFactory() {

    /**
     * SSLSocket.setEnabledProtocols throws IllegalArgumentException for any listed version the
     * platform does not support, so socket creation would fail there.
     */
    private val protocols = arrayOf("TLSv1", "TLSv1.1", "TLSv1.2")

    fun applyProtocols(socket: Socket): Socket {
        // Sockets that are not SSL sockets are returned untouched.
        if (socket is SSLSocket) {
            socket.enabledProtocols = protocols
        }
        return socket
    }

    @Throws(IOException::class)
    override fun createSocket(s: Socket, host: String, port: Int, autoClose: Boolean): Socket {
        // Layers TLS over an already connected socket s, as when tunnelling through a proxy;
        // autoClose decides whether closing the SSL socket also closes s.
        return applyProtocols(delegate.createSocket(s, host, port, autoClose))
    }

    override fun getDefaultCipherSuites(): Array<String> {
        return delegate.defaultCipherSuites
    }

    override fun getSupportedCipherSuites(): Array<String> {
        return delegate.supportedCipherSuites
    }

    @Throws(IOException::class)
    override fun createSocket(host: String, port: Int): Socket {
        return applyProtocols(delegate.createSocket(host, port))
    }

    @Throws(IOException::class)
    override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int): Socket {
        return applyProtocols(delegate.createSocket(host, port, localHost, localPort))
    }

    @Throws(IOException::class)
    override fun createSocket(host: InetAddress, port: Int): Socket {
        return applyProtocols(delegate.createSocket(host, port))
    }

    @Throws(IOException::class)
    override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int): Socket {
        return applyProtocols(delegate.createSocket(address, port, localAddress, localPort))
    }
}
