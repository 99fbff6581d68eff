// Stand-in for the app's backend server: answers the events rest.Api posts, from the catalogue in
// its data folder (setting backend.data; unset: backend-data/ on the class path), and serves its
// Flag/ and AD/ images, over HTTPS on loopback only, with the certificate of backend-data/backend.p12
// (password "backend"; clients trust it through javax.net.ssl.trustStore, as the build sets).
package com.dornenix.enjoyvpnapp.backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.KeyStore
import java.util.Collections
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

object BackendServer {

    private val PASSWORD = "backend".toCharArray()

    private var server: HttpsServer? = null

    /** Each installtrack report as [app_old_version, app_version]. */
    val installs: MutableList<List<String>> = Collections.synchronizedList(ArrayList())

    /** Listens on 127.0.0.1:[port] (0 = a free port), sets backend.url and returns the port; a running one stops first. */
    @JvmStatic
    fun start(port: Int): Int {
        stop()
        installs.clear()
        val catalogue = JsonParser.parseString(String(read("catalogue.json")!!)).asJsonObject
        val s = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        val keys = KeyStore.getInstance("PKCS12").apply { load(read("backend.p12")!!.inputStream(), PASSWORD) }
        val keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
            .apply { init(keys, PASSWORD) }.keyManagers
        s.httpsConfigurator = HttpsConfigurator(SSLContext.getInstance("TLS").apply { init(keyManagers, null, null) })
        s.createContext("/") { exchange ->
            try {
                handle(exchange, catalogue)
            } finally {
                exchange.close()
            }
        }
        s.start()
        server = s
        System.setProperty("backend.url", "https://127.0.0.1:${s.address.port}/")
        return s.address.port
    }

    @JvmStatic
    fun stop() {
        server?.stop(0) ?: return
        server = null
        System.clearProperty("backend.url")
    }

    private fun handle(exchange: HttpExchange, catalogue: JsonObject) {
        if (exchange.requestMethod == "GET") {
            val parts = exchange.requestURI.path.trim('/').split('/')
            val image = if (parts.size == 2 && parts[0] in listOf("Flag", "AD") && parts[1].endsWith(".png")) {
                read(parts.joinToString("/"))
            } else {
                null
            }
            if (image != null) {
                send(exchange, 200, "image/png", image)
            } else {
                send(exchange, 404, "text/plain", "not found".toByteArray())
            }
            return
        }
        val request = try {
            JsonParser.parseString(exchange.requestBody.reader().readText()).asJsonObject
        } catch (e: RuntimeException) {
            JsonObject()
        }
        val event = request.get("event_name")?.asString ?: ""
        val answer = JsonObject()
        when {
            exchange.requestHeaders.getFirst("app_secret") != catalogue.get("app_secret").asString -> {
                answer.addProperty("code", 401)
                answer.addProperty("message", "bad app_secret")
            }
            event == "installtrack" -> {
                installs.add(listOf(request.get("app_old_version")?.asString ?: "", request.get("app_version")?.asString ?: ""))
                answer.addProperty("code", 200)
            }
            event.isNotEmpty() && event != "app_secret" && catalogue.has(event) -> {
                answer.addProperty("code", 200)
                answer.add("data", catalogue.get(event))
            }
            else -> {
                answer.addProperty("code", 404)
                answer.addProperty("message", "unknown event")
            }
        }
        send(exchange, 200, "application/json", answer.toString().toByteArray())
    }

    private fun read(name: String): ByteArray? {
        val dir = System.getProperty("backend.data")
        return if (dir != null) File(dir, name).takeIf { it.isFile }?.readBytes()
        else BackendServer::class.java.getResourceAsStream("/backend-data/$name")?.use { it.readBytes() }
    }

    private fun send(exchange: HttpExchange, status: Int, type: String, body: ByteArray) {
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(status, body.size.toLong())
        exchange.responseBody.write(body)
    }
}
