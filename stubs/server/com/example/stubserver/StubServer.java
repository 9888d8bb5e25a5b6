package com.example.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import fi.iki.elonen.NanoHTTPD;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's backend, which can't be had: an HTTP server on a free loopback port.
 * Runs and tests point the JVM's http.proxyHost/http.proxyPort at it, so every request for the
 * app's hosts (*.example) arrives here; it routes on the path whatever host the request names.
 * POST forms (urlencoded or multipart) go to Store; GET serves uploaded files back, and
 * placeholder.png / placeholder.mp4 for every seeded media path under /media/.
 */
public class StubServer {
	private final Store store = new Store();
	private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
	private final NanoHTTPD http;

	private StubServer(int port) {
		http = new NanoHTTPD("127.0.0.1", port) {
			@Override
			public Response serve(IHTTPSession session) {
				return handle(session);
			}

			@Override
			protected boolean useGzipWhenAccepted(Response r) {
				return false;
			}
		};
	}

	/** Starts a server on a free loopback port. */
	public static StubServer start() throws IOException {
		return start(0);
	}

	public static StubServer start(int port) throws IOException {
		StubServer s = new StubServer(port);
		s.http.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
		return s;
	}

	public int getPort() {
		return http.getListeningPort();
	}

	public void stop() {
		http.stop();
		// A connection accepted while stop() closed the others is handed on only after that sweep, and would
		// go on serving; stop() has waited for the accepting thread, so this second sweep closes it too.
		http.closeAllConnections();
	}

	/** The last SMS code the gateway stand-in sent to this phone, or null. */
	public String sentCode(String mobile) {
		return store.sentCode(mobile);
	}

	/** The avatar address the backend keeps for the user of this phone, or null. */
	public String picture(String mobile) {
		return store.picture(mobile);
	}

	/** Starts a server on the port given (default: a free one), prints it and serves until killed. */
	public static void main(String[] args) throws Exception {
		StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println("stub server on 127.0.0.1:" + s.getPort());
		Thread.currentThread().join();
	}

	private NanoHTTPD.Response handle(NanoHTTPD.IHTTPSession session) {
		// Through a proxy the request line names the whole URL: drop scheme and host, collapse "//".
		String path = session.getUri().replaceFirst("^[a-zA-Z][a-zA-Z0-9+.-]*://[^/]*", "").replaceAll("/{2,}", "/");
		try {
			if (path.startsWith("/api/")) {
				Map<String, String> files = new HashMap<>();
				Map<String, String> headers = session.getHeaders();
				String type = headers.get("content-type");
				// NanoHTTPD reads multipart text fields in the charset of the header (ASCII if none).
				if (type != null && type.startsWith("multipart/") && !type.toLowerCase().contains("charset="))
					headers.put("content-type", type + "; charset=UTF-8");
				if (session.getMethod() == NanoHTTPD.Method.POST) session.parseBody(files);
				byte[] upload = files.containsKey("upload") ? Files.readAllBytes(Paths.get(files.get("upload"))) : null;
				Map<String, String> params = new HashMap<>();
				session.getParameters().forEach((k, v) -> params.put(k, v.isEmpty() ? "" : v.get(0)));
				Map<String, Object> reply = store.call(path, params, headers.get("token"), upload);
				if (reply == null) return text(NanoHTTPD.Response.Status.NOT_FOUND, "no such api: " + path);
				byte[] body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
				return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "application/json; charset=utf-8",
						new ByteArrayInputStream(body), body.length);
			}
			Store.Media m = store.uploaded(path);
			if (m != null)
				return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, m.type, new ByteArrayInputStream(m.bytes), m.bytes.length);
			String type = Store.type(path);
			if (path.startsWith("/media/") && (type.startsWith("image/") || type.startsWith("video/"))) {
				byte[] b = placeholder(type.startsWith("image/") ? "placeholder.png" : "placeholder.mp4");
				return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK,
						type.startsWith("image/") ? "image/png" : "video/mp4", new ByteArrayInputStream(b), b.length);
			}
			return text(NanoHTTPD.Response.Status.NOT_FOUND, "not found: " + path);
		} catch (Exception e) {
			e.printStackTrace();
			return text(NanoHTTPD.Response.Status.INTERNAL_ERROR, String.valueOf(e));
		}
	}

	private static byte[] placeholder(String name) throws IOException {
		try (InputStream in = StubServer.class.getResourceAsStream("/stubdata/" + name)) {
			return in.readAllBytes();
		}
	}

	private static NanoHTTPD.Response text(NanoHTTPD.Response.Status status, String msg) {
		return NanoHTTPD.newFixedLengthResponse(status, "text/plain; charset=utf-8", msg);
	}
}
