/*
 * Accepts connections on a daemon thread and hands each to a cached pool. There, serve reads the
 * request line, the lower-cased headers and a Content-Length or chunked body, passes the resulting
 * Request to the subclass's handle, and writes back its Response. start and stop share the socket
 * and pool under the instance lock. start must come before getUrl is useful, and a second start
 * without stop throws.
 */
package standin;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Base of the HTTP stand-ins for the services the app talks to and that can't be had here (the
 * poll, weather and Dropbox services): a small HTTP/1.1 server on 127.0.0.1, in process, one
 * request per connection, each on its own thread (a Dropbox long-poll may wait).
 * It is not com.sun.net.httpserver because that one rewrites the case of response header names,
 * and dropbox-core-sdk 2.1.2 looks its "dropbox-api-result" header up in lower case exactly.
 * <p>
 * start(port) binds 127.0.0.1:port (0 takes a free port) and returns the port; getUrl() gives
 * "http://127.0.0.1:port"; stop() closes it and ends waiting requests. A fixed port still held
 * by another run is waited for up to 30 seconds.
 */
public abstract class StandInServer {
    private static final long BIND_WAIT_MILLIS = 30_000;
    private static final int READ_TIMEOUT_MILLIS = 30_000;

    private ServerSocket serverSocket;
    private ExecutorService workers;

    public synchronized int start(int port) throws IOException {
        if (serverSocket != null) {
            throw new IllegalStateException("already started on port " + serverSocket.getLocalPort());
        }
        long deadline = System.currentTimeMillis() + BIND_WAIT_MILLIS;
        while (true) {
            ServerSocket socket = new ServerSocket();
            try {
                socket.setReuseAddress(true);
                socket.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 50);
                serverSocket = socket;
                break;
            } catch (BindException e) {
                socket.close();
                if (port == 0 || System.currentTimeMillis() > deadline) {
                    throw e;
                }
                try {
                    Thread.sleep(200);
                } catch (InterruptedException interrupted) {
                    Thread.currentThread().interrupt();
                    throw e;
                }
            }
        }
        workers = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, getClass().getSimpleName());
            thread.setDaemon(true);
            return thread;
        });
        final ServerSocket listening = serverSocket;
        final ExecutorService pool = workers;
        Thread acceptor = new Thread(() -> {
            while (!listening.isClosed()) {
                try {
                    Socket connection = listening.accept();
                    pool.execute(() -> serve(connection));
                } catch (IOException | RuntimeException e) {
                    // closed by stop(), or the pool was shut down
                }
            }
        }, getClass().getSimpleName() + "-accept");
        acceptor.setDaemon(true);
        acceptor.start();
        return serverSocket.getLocalPort();
    }

    public synchronized int getPort() {
        return serverSocket == null ? -1 : serverSocket.getLocalPort();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public synchronized void stop() {
        if (serverSocket == null) {
            return;
        }
        try {
            serverSocket.close();
        } catch (IOException e) {
            // closing anyway
        }
        workers.shutdownNow();
        serverSocket = null;
        workers = null;
    }

    /**
     * Answers one request. An exception answers 500 with its message.
     */
    protected abstract Response handle(Request request) throws Exception;

    private void serve(Socket connection) {
        try (Socket socket = connection) {
            socket.setSoTimeout(READ_TIMEOUT_MILLIS);
            InputStream in = new BufferedInputStream(socket.getInputStream());
            Request request = readRequest(in);
            if (request == null) {
                return;
            }
            Response response;
            try {
                response = handle(request);
            } catch (InterruptedException e) {
                return;
            } catch (Exception e) {
                // Any handler exception other than an interrupt answers a plain-text 500 naming
                // it; an interrupt, as from stop(), closes with no answer.
                response = Response.text(500, "stand-in error: " + e);
            }
            writeResponse(socket.getOutputStream(), response);
        } catch (SocketException e) {
            // the client went away or stop() closed the socket
        } catch (IOException e) {
            // nothing to answer on
        }
    }

    private static Request readRequest(InputStream in) throws IOException {
        String requestLine = readLine(in);
        if (requestLine == null || requestLine.isEmpty()) {
            return null;
        }
        // The HTTP version in the request line is never checked; only the method and target are
        // used.
        String[] parts = requestLine.split(" ");
        if (parts.length < 2) {
            return null;
        }
        Map<String, String> headers = new LinkedHashMap<>();
        String line;
        while ((line = readLine(in)) != null && !line.isEmpty()) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
            }
        }
        byte[] body;
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            body = readChunked(in);
        } else if (headers.containsKey("content-length")) {
            body = readFully(in, Integer.parseInt(headers.get("content-length")));
        } else {
            body = new byte[0];
        }
        String target = parts[1];
        int question = target.indexOf('?');
        String rawPath = question < 0 ? target : target.substring(0, question);
        Map<String, String> query = new LinkedHashMap<>();
        if (question >= 0) {
            for (String pair : target.substring(question + 1).split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int equals = pair.indexOf('=');
                String name = equals < 0 ? pair : pair.substring(0, equals);
                String value = equals < 0 ? "" : pair.substring(equals + 1);
                query.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        return new Request(parts[0], decodePath(rawPath), query, headers, body);
    }

    private static String decodePath(String rawPath) throws IOException {
        // '+' stays '+' in a path
        return URLDecoder.decode(rawPath.replace("+", "%2B"), "UTF-8");
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1) {
            if (b == '\n') {
                break;
            }
            if (b != '\r') {
                line.write(b);
            }
        }
        if (b == -1 && line.size() == 0) {
            return null;
        }
        return line.toString("ISO-8859-1");
    }

    private static byte[] readChunked(InputStream in) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        while (true) {
            String sizeLine = readLine(in);
            if (sizeLine == null) {
                throw new IOException("chunked body ended early");
            }
            int semicolon = sizeLine.indexOf(';');
            int size = Integer.parseInt((semicolon < 0 ? sizeLine : sizeLine.substring(0, semicolon)).trim(), 16);
            if (size == 0) {
                String trailer;
                // Chunk extensions after ';' and any trailer headers are read and dropped.
                while ((trailer = readLine(in)) != null && !trailer.isEmpty()) {
                    // trailers are not used
                }
                return body.toByteArray();
            }
            body.write(readFully(in, size));
            readLine(in);
        }
    }

    private static byte[] readFully(InputStream in, int length) throws IOException {
        byte[] bytes = new byte[length];
        int read = 0;
        while (read < length) {
            int n = in.read(bytes, read, length - read);
            if (n < 0) {
                throw new IOException("body ended early");
            }
            read += n;
        }
        return bytes;
    }

    private static void writeResponse(OutputStream out, Response response) throws IOException {
        StringBuilder head = new StringBuilder();
        head.append("HTTP/1.1 ").append(response.status).append(' ').append(reason(response.status)).append("\r\n");
        for (Map.Entry<String, String> header : response.headers.entrySet()) {
            head.append(header.getKey()).append(": ").append(header.getValue()).append("\r\n");
        }
        head.append("Content-Length: ").append(response.body.length).append("\r\n");
        // Every response closes the connection, so a client reopens one per request instead of
        // reusing it as a persistent HTTP/1.1 server allows.
        head.append("Connection: close\r\n\r\n");
        out.write(head.toString().getBytes(StandardCharsets.UTF_8));
        out.write(response.body);
        out.flush();
    }

    private static String reason(int status) {
        switch (status) {
            case 200:
                return "OK";
            case 400:
                return "Bad Request";
            case 401:
                return "Unauthorized";
            case 404:
                return "Not Found";
            case 409:
                return "Conflict";
            default:
                return status < 500 ? "Error" : "Internal Server Error";
        }
    }

    /**
     * One HTTP request: header names in lower case, path and query values decoded.
     */
    protected static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final byte[] body;
        private final Map<String, String> headers;

        Request(String method, String path, Map<String, String> query, Map<String, String> headers, byte[] body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        public String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }

        public String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    /**
     * One HTTP response; header names are sent as given.
     */
    protected static final class Response {
        final int status;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        public Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.body = body;
            headers.put("Content-Type", contentType);
        }

        public static Response json(int status, String json) {
            return new Response(status, "application/json", json.getBytes(StandardCharsets.UTF_8));
        }

        public static Response text(int status, String text) {
            return new Response(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        public Response header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }
}
