package com.JalviRio.Util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.zip.GZIPOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Against a server of the test's own on this machine. */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilTest {
	private HttpServer server;
	private String base;
	private byte[] received;
	private String receivedType;

	@Before
	public void serve() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws java.io.IOException {
				InputStream in = exchange.getRequestBody();
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buffer = new byte[1024];
				for (int n; (n = in.read(buffer)) != -1;)
					body.write(buffer, 0, n);
				received = body.toByteArray();
				receivedType = exchange.getRequestHeaders().getFirst("Content-Type");
				String path = exchange.getRequestURI().getPath();
				byte[] answer = "plain\nbody".getBytes("UTF-8");
				if (path.equals("/gzip")) {
					ByteArrayOutputStream zipped = new ByteArrayOutputStream();
					GZIPOutputStream gzip = new GZIPOutputStream(zipped);
					gzip.write("a\nb".getBytes("UTF-8"));
					gzip.close();
					answer = zipped.toByteArray();
					exchange.getResponseHeaders().set("Content-Encoding", "gzip");
				}
				exchange.sendResponseHeaders(path.equals("/missing") ? 404 : 200, answer.length);
				OutputStream out = exchange.getResponseBody();
				out.write(answer);
				out.close();
			}
		});
		server.start();
		base = "127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stop() {
		server.stop(0);
	}

	@Test
	public void getAnswersThe200BodyPlainOrGzipElseEmpty() throws Exception {
		assertEquals("plain\nbody", HttpUtil.AsyncHttpGet(base + "/text"));
		assertEquals("a\r\nb\r\n", HttpUtil.AsyncHttpGet("http://" + base + "/gzip"));
		assertEquals("", HttpUtil.AsyncHttpGet(base + "/missing"));
		server.stop(0);
		assertEquals("", HttpUtil.AsyncHttpGet(base + "/text"));
	}

	@Test
	public void postSendsTheFormFieldsFirstValueOfARepeatedName() throws Exception {
		assertEquals("a\r\nb\r\n", HttpUtil.AsyncHttpPost(base + "/gzip", "a=1&b=x%20y&a=2"));
		assertEquals("a=1&b=x+y", new String(received, "UTF-8"));
	}

	@Test
	public void postFileSendsTheBytesAsTheyAreAsMultipart() throws Exception {
		byte[] part = "--pippo\r\nContent-Disposition: form-data; name=\"f\"\r\n\r\n\u0000\u00ff\r\n--pippo--\r\n"
				.getBytes("ISO-8859-1");
		assertEquals("plain\nbody", HttpUtil.AsyncHttpPostFile(base + "/upload", part, 3));
		assertArrayEquals(part, received);
		assertEquals("multipart/form-data; boundary=pippo", receivedType);
	}
}
