/*
 * Provides a local HTTP server for library tests. Server binds to a free loopback port, records
 * each request, and answers it through an Answers callback, always with the status given to its
 * constructor. Tests build addresses with url, and because Server implements AutoCloseable,
 * try-with-resources can stop it.
 */
package com.gardenor.core;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** What the library examples need around them: a server of their own. */
public final class LibrarySupport {

    private LibrarySupport() {
    }

    /** Answers a request from its path and body. */
    public interface Answers {
        byte[] answer(String path, String body) throws IOException;
    }

    /** An HTTP server on a free local port; each request is kept as "path Authorization body". */
    public static final class Server implements AutoCloseable {
        /**
         * A copy-on-write list, because requests are appended on the server's thread while tests
         * read the list from their own.
         */
        public final List<String> requests = new CopyOnWriteArrayList<>();
        private final HttpServer server;

        public Server(int status, Answers answers) throws IOException {
            // Port 0 lets the system pick a free port, and a backlog of 0 uses the system default.
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                String path = exchange.getRequestURI().getPath();
                String body = read(exchange.getRequestBody());
                // A missing Authorization header is recorded as null.
                requests.add(path + " " + exchange.getRequestHeaders().getFirst("Authorization") + " " + body);
                byte[] bytes = answers.answer(path, body);
                // A length of -1 tells HttpServer that no body follows, which is used for empty
                // answers; otherwise the exact byte count is sent.
                exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            });
            server.start();
        }

        public String url(String path) {
            // Reads the port that was actually bound, which is known only after construction.
            return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + path;
        }

        @Override
        public void close() {
            // Stops at once, without waiting for exchanges in progress to finish.
            server.stop(0);
        }

        private static String read(InputStream in) throws IOException {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            return bytes.toString(StandardCharsets.UTF_8);
        }
    }
}
