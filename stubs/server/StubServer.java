// Stand-in for the app's backend (api.php?r=appapi/<route> on ConstantUrl.BASIC): a small working
// replacement server with its state in memory, seeded from stubs/server/data.json.
//
// How to run (from the project root, so that stubs/server/data.json is found; or give
// -Dstubserver.data=<file>):
//   mvn -o -q -Dbuild.dir=/tmp/build-srv compile
//   java -cp /tmp/build-srv/classes:$HOME/.m2/repository/com/google/code/gson/gson/2.13.2/gson-2.13.2.jar server.StubServer 8080
// or, standalone:
//   javac -d /tmp/srvcls -cp $HOME/.m2/repository/com/google/code/gson/gson/2.13.2/gson-2.13.2.jar stubs/server/*.java
//   java -cp /tmp/srvcls:$HOME/.m2/repository/com/google/code/gson/gson/2.13.2/gson-2.13.2.jar server.StubServer 8080
// It listens on 127.0.0.1 (port from the first argument, default 8080); the app reaches it with
// -Dbasketball.server=http://127.0.0.1:8080/ . Tests: StubServer.start("127.0.0.1", 0), getPort(),
// reset() between tests, stop() at the end; StubServer.lastSmsCode(mobile) gives the SMS code "sent".
//
// Seed users in data.json (every password is 123456):
//   boss     uid 1  张伟   team 1 雄鹰队: captain (is_boss) + manager + player
//   member   uid 2  李强   team 1: plain player
//   coach    uid 3  王教练 team 1: coach (is_trainer), not a player
//   scorer   uid 4  赵记分 no team, is_scorer "1" (opens the scorer screens)
//   newbie   uid 5  陈新   no team, empty mobile (bind-phone dialog), has a pending join request to team 1
//   rival    uid 6  刘洋   team 2 猛龙队: captain + manager + player
//   zhoujie 7, wulei 8, zhenghao 9: team 1 players; sunpeng 10, machao 11: team 2 players;
//   hejun    uid 12 何军   team 3 飞虎队: captain + manager + player
// Teams 1..3; matches 1, 2 past (with box scores), 6 started an hour ago (not yet scored), 3, 4, 5
// in the future; notices of types match / notice (training) / other; events (goods) 1 open, 2 over;
// challenges (agreements) 1..3.
package server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * One HttpContext "/": a path ending in api.php is an API call (route from param r =
 * "appapi/&lt;route&gt;", matched case-insensitively), image-looking paths answer a placeholder PNG,
 * index.php pages answer a plain HTML page.
 */
public class StubServer {
	/** Last SMS code per mobile. */
	static final Map<String, String> SMS = new ConcurrentHashMap<String, String>();

	/** Routes that need no OAuthKey. */
	private static final Set<String> OPEN = new HashSet<String>(Arrays.asList("public/uclogin", "sms/send",
			"public/forgotpassword", "public/updatemobile"));

	private static final byte[] PNG = png(16, 16, 0xE0, 0x8A, 0x3C);

	private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
	private final Map<String, Route> routes = new HashMap<String, Route>();
	private final Db db = new Db();
	private HttpServer http;
	private ExecutorService pool;

	private StubServer() {
		RoutesAccount.register(routes);
		RoutesNotice.register(routes);
		RoutesShop.register(routes);
		RoutesTeam.register(routes);
		RoutesMatch.register(routes);
		RoutesWar.register(routes);
		RoutesEvent.register(routes);
		RoutesMarker.register(routes);
	}

	/** Starts a server on host:port (port 0 = a free port). */
	public static StubServer start(String host, int port) {
		StubServer s = new StubServer();
		try {
			s.http = HttpServer.create(new InetSocketAddress(host, port), 0);
		} catch (IOException e) {
			throw new IllegalStateException("cannot listen on " + host + ":" + port, e);
		}
		s.pool = Executors.newCachedThreadPool();
		s.http.setExecutor(s.pool);
		s.http.createContext("/", s::handle);
		s.http.start();
		return s;
	}

	public int getPort() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
		pool.shutdownNow();
	}

	/** Reloads the seed data; forgets sessions and SMS codes. */
	public void reset() {
		synchronized (this) {
			db.reload();
			SMS.clear();
		}
	}

	/** The server state (lock on this server while reading it during requests). */
	public Db db() {
		return db;
	}

	/** The last SMS code "sent" to a mobile by sms/send (null if none or already used). */
	public static String lastSmsCode(String mobile) {
		return SMS.get(mobile);
	}

	public static void main(String[] args) {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		StubServer s = start("127.0.0.1", port);
		System.out.println("StubServer listening on http://127.0.0.1:" + s.getPort() + "/");
	}

	// ---- HTTP

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getRawPath();
			byte[] body = ex.getRequestBody().readAllBytes();
			Map<String, String> params = new LinkedHashMap<String, String>();
			Map<String, byte[]> files = new LinkedHashMap<String, byte[]>();
			parseForm(ex.getRequestURI().getRawQuery(), params);
			String lower = path == null ? "/" : path.toLowerCase(Locale.ROOT);
			if (lower.endsWith("api.php")) {
				String type = ex.getRequestHeaders().getFirst("Content-Type");
				if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")) {
					parseMultipart(body, type, params, files);
				} else if (body.length > 0) {
					parseForm(new String(body, StandardCharsets.ISO_8859_1), params);
				}
				send(ex, 200, "application/json; charset=utf-8",
						api(params, files).getBytes(StandardCharsets.UTF_8));
			} else if (lower.endsWith("index.php") || lower.equals("/")) {
				String title = params.containsKey("k") ? params.get("k")
						: params.containsKey("r") ? params.get("r") : "首页";
				send(ex, 200, "text/html; charset=utf-8", page(title).getBytes(StandardCharsets.UTF_8));
			} else if (isImage(lower)) {
				send(ex, 200, "image/png", PNG);
			} else {
				send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		} finally {
			ex.close();
		}
	}

	private static boolean isImage(String path) {
		if (path.endsWith(".png") || path.endsWith(".jpg") || path.endsWith(".jpeg") || path.endsWith(".gif")
				|| path.endsWith("avatar.php")) {
			return true;
		}
		String last = path.substring(path.lastIndexOf('/') + 1);
		return !last.contains(".");
	}

	private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.getResponseHeaders().set("Cache-Control", "no-store");
		ex.sendResponseHeaders(status, bytes.length);
		OutputStream out = ex.getResponseBody();
		out.write(bytes);
		out.close();
	}

	private String api(Map<String, String> params, Map<String, byte[]> files) {
		String r = params.get("r");
		String key = r == null ? "" : r.trim().toLowerCase(Locale.ROOT);
		if (key.startsWith("appapi/")) {
			key = key.substring("appapi/".length());
		}
		Route route = routes.get(key);
		JsonObject reply = new JsonObject();
		synchronized (this) {
			Req q = new Req(params, files, db);
			try {
				if (route == null) {
					System.err.println("[StubServer] unknown route r=" + r);
					throw new Fail(4004, "接口不存在：" + r);
				}
				q.user = db.userByToken(params.get("OAuthKey"));
				if (q.user == null && !OPEN.contains(key)) {
					throw new Fail(4001, "请重新登录");
				}
				Object data = route.handle(q);
				reply.addProperty("Code", 2000);
				reply.addProperty("Message", q.message);
				reply.add("data", data == null ? gson.toJsonTree("") : gson.toJsonTree(data));
			} catch (Fail f) {
				reply.addProperty("Code", f.code);
				reply.addProperty("Message", f.getMessage());
				reply.addProperty("data", "");
			} catch (Exception e) {
				e.printStackTrace();
				reply.addProperty("Code", 5000);
				reply.addProperty("Message", "服务器错误：" + e);
				reply.addProperty("data", "");
			}
		}
		return gson.toJson(reply);
	}

	// ---- parsing

	/**
	 * Parses k=v&amp;k=v text. The app appends GET params without URL-encoding, so decoding is
	 * lenient: valid %XX escapes and '+' are decoded, anything else is kept as sent. The text is taken
	 * as raw bytes (ISO-8859-1 chars) and the result read as UTF-8.
	 */
	static void parseForm(String text, Map<String, String> params) {
		if (text == null || text.isEmpty()) {
			return;
		}
		for (String pair : text.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq);
			String v = eq < 0 ? "" : pair.substring(eq + 1);
			params.put(decode(k), decode(v));
		}
	}

	private static String decode(String s) {
		byte[] in = s.getBytes(StandardCharsets.ISO_8859_1);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int i = 0; i < in.length; i++) {
			byte b = in[i];
			if (b == '+') {
				out.write(' ');
			} else if (b == '%' && i + 2 < in.length && hex(in[i + 1]) >= 0 && hex(in[i + 2]) >= 0) {
				out.write(hex(in[i + 1]) * 16 + hex(in[i + 2]));
				i += 2;
			} else {
				out.write(b);
			}
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	private static int hex(byte c) {
		if (c >= '0' && c <= '9') {
			return c - '0';
		}
		if (c >= 'a' && c <= 'f') {
			return c - 'a' + 10;
		}
		if (c >= 'A' && c <= 'F') {
			return c - 'A' + 10;
		}
		return -1;
	}

	/** multipart/form-data: text parts become params, parts with a filename go to files. */
	static void parseMultipart(byte[] body, String contentType, Map<String, String> params,
			Map<String, byte[]> files) {
		String boundary = null;
		for (String part : contentType.split(";")) {
			part = part.trim();
			if (part.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
				boundary = part.substring("boundary=".length()).replace("\"", "");
			}
		}
		if (boundary == null) {
			return;
		}
		byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		int pos = indexOf(body, delim, 0);
		while (pos >= 0) {
			int start = pos + delim.length;
			if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
				break;
			}
			int next = indexOf(body, delim, start);
			if (next < 0) {
				break;
			}
			int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
			if (headEnd < 0 || headEnd > next) {
				break;
			}
			String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
			int dataStart = headEnd + 4;
			int dataEnd = next - 2; // the CRLF before the delimiter
			byte[] data = Arrays.copyOfRange(body, dataStart, Math.max(dataStart, dataEnd));
			String name = headerParam(head, "name");
			String filename = headerParam(head, "filename");
			if (name != null) {
				if (filename != null) {
					files.put(name, data);
				} else {
					params.put(name, new String(data, charsetOf(head)));
				}
			}
			pos = next;
		}
	}

	private static String headerParam(String head, String param) {
		for (String line : head.split("\r\n")) {
			if (!line.toLowerCase(Locale.ROOT).startsWith("content-disposition")) {
				continue;
			}
			for (String part : line.split(";")) {
				part = part.trim();
				if (part.startsWith(param + "=")) {
					return part.substring(param.length() + 1).replace("\"", "");
				}
			}
		}
		return null;
	}

	private static Charset charsetOf(String head) {
		int i = head.toLowerCase(Locale.ROOT).indexOf("charset=");
		if (i >= 0) {
			String cs = head.substring(i + 8).split("[;\\r\\n ]")[0];
			try {
				return Charset.forName(cs);
			} catch (RuntimeException e) {
				// fall through to UTF-8
			}
		}
		return StandardCharsets.UTF_8;
	}

	private static int indexOf(byte[] data, byte[] pattern, int from) {
		outer: for (int i = from; i <= data.length - pattern.length; i++) {
			for (int j = 0; j < pattern.length; j++) {
				if (data[i + j] != pattern[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}

	// ---- pages and images

	private static String page(String title) {
		String t = title.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + t + "</title></head><body><h1>" + t
				+ "</h1><p>篮球联盟</p></body></html>";
	}

	/** A solid-colour RGB PNG. */
	private static byte[] png(int w, int h, int r, int g, int b) {
		byte[] raw = new byte[h * (1 + 3 * w)];
		for (int y = 0; y < h; y++) {
			int row = y * (1 + 3 * w);
			raw[row] = 0; // filter: none
			for (int x = 0; x < w; x++) {
				raw[row + 1 + 3 * x] = (byte) r;
				raw[row + 2 + 3 * x] = (byte) g;
				raw[row + 3 + 3 * x] = (byte) b;
			}
		}
		Deflater deflater = new Deflater();
		deflater.setInput(raw);
		deflater.finish();
		ByteArrayOutputStream z = new ByteArrayOutputStream();
		byte[] buf = new byte[1024];
		while (!deflater.finished()) {
			z.write(buf, 0, deflater.deflate(buf));
		}
		deflater.end();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' }, 0, 8);
		byte[] ihdr = { (byte) (w >>> 24), (byte) (w >>> 16), (byte) (w >>> 8), (byte) w, (byte) (h >>> 24),
				(byte) (h >>> 16), (byte) (h >>> 8), (byte) h, 8, 2, 0, 0, 0 };
		chunk(out, "IHDR", ihdr);
		chunk(out, "IDAT", z.toByteArray());
		chunk(out, "IEND", new byte[0]);
		return out.toByteArray();
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
		byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
		int n = data.length;
		out.write(new byte[] { (byte) (n >>> 24), (byte) (n >>> 16), (byte) (n >>> 8), (byte) n }, 0, 4);
		out.write(t, 0, 4);
		out.write(data, 0, n);
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(data);
		long c = crc.getValue();
		out.write(new byte[] { (byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c }, 0, 4);
	}
}
