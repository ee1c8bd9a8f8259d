// Stand-in for the app's config host, config-host.example: an HTTPS server on 127.0.0.1:443 that
// serves a config file at /api/config.json.
package com.rallato.moviesda

import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetSocketAddress
import javax.net.ssl.SSLContext

class ConfigHost(config: File) : AutoCloseable {
    @Volatile var requests = 0

    private val server = HttpsServer.create(InetSocketAddress("127.0.0.1", 443), 0).apply {
        httpsConfigurator = HttpsConfigurator(SSLContext.getDefault())
        createContext("/api/config.json") { exchange ->
            requests++
            val body = config.readBytes()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    override fun close() = server.stop(0)
}
