// Stand-in for the station API and the course-file server: answers from its own data (stubs/server/data) and the pins it was sent.
package stubserver;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
 * Paths (the app's two hosts, served on one port):
 *   /api/auth/index.asp?Type&UserID&UserPW         login: {"login_yn","message"}
 *   /api/check/club_info.asp?lang=ko|en            clubs: {"result","message","data_count","data":[club]}
 *   /api/get/intra.asp?ccid&ver (3 key headers)    pins of a club, newest first: {"result":100,...,"data":[pin]}
 *   /api/input/index.asp?ccid&csid&hole_num&...    stores a pin, answers "OK"
 *   /G3Manager/AutoUpdate/gbc/<ccid>.gbc           course file made by CourseFile from data/courses/<ccid>.txt
 * Data: the folder named by the system property stubserver.data, else stubs/server/data under the
 * working directory: accounts.txt, clubs.txt, pins.txt (formats at their tops).
 */
public final class StubServer {
  private static final Pattern COURSE_PATH = Pattern.compile("/G3Manager/AutoUpdate/gbc/([0-9]+)\\.gbc");
  // The key headers of the pin-data request, by the ends of their names: key, partner id, key date.
  private static final String[] KEY_HEADERS = {"BpKey", "Bpid", "KeyDate"};

  private record Club(String ccid, String useYn, double lat, double lng, int restStime, int restEtime,
      String korean, String english) {
  }

  private record Pin(int ccid, int csid, int hole, int green, double latitude, double longitude, short adc) {
  }

  private record Seed(Pin pin, long minutesAgo) {
  }

  private record Upload(Map<String, String> parameters, Pin pin, long receivedAt) {
  }

  private record Timed(Pin pin, long at) {
  }

  // The answers, written with snake_case keys as the app reads them.
  private record LoginAnswer(String loginYn, String message) {
  }

  private record ClubAnswer(String ccid, String clubname, String useYn, double lat, double lng, int restStime,
      int restEtime) {
  }

  private record ListAnswer(Object result, String message, int dataCount, List<?> data) {
  }

  private record PinAnswer(int ccid, int csid, int holeNum, int greenNum, double latitude, double longitude,
      short pinBatteryAdc, String regDate) {
  }

  private final Gson gson = new GsonBuilder()
      .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
      .create();
  private final File dataDir;
  private final Map<String, String> accounts = new LinkedHashMap<>();
  private final List<Club> clubs = new ArrayList<>();
  private final List<Seed> seeds = new ArrayList<>();
  private final List<Upload> uploads = new ArrayList<>();
  private final HttpServer server;

  private StubServer(int port) throws IOException {
    dataDir = new File(System.getProperty("stubserver.data", "stubs/server/data"));
    for (String[] w : rows("accounts.txt")) {
      accounts.put(w[0], w[1]);
    }
    for (String[] w : rows("clubs.txt")) {
      String[] names = String.join(" ", List.of(w).subList(6, w.length)).split("\\s*\\|\\s*");
      clubs.add(new Club(w[0], w[1], Double.parseDouble(w[2]), Double.parseDouble(w[3]),
          Integer.parseInt(w[4]), Integer.parseInt(w[5]), names[0], names[names.length - 1]));
    }
    for (String[] w : rows("pins.txt")) {
      seeds.add(new Seed(new Pin(Integer.parseInt(w[0]), Integer.parseInt(w[1]), Integer.parseInt(w[2]),
          Integer.parseInt(w[3]), Double.parseDouble(w[4]), Double.parseDouble(w[5]), Short.parseShort(w[6])),
          Long.parseLong(w[7])));
    }
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/", this::handle);
    server.start();
  }

  public static StubServer start(int port) {
    try {
      return new StubServer(port);
    } catch (IOException e) {
      throw new IllegalStateException("stub server: " + e.getMessage(), e);
    }
  }

  public String url() {
    return "http://127.0.0.1:" + server.getAddress().getPort();
  }

  public void stop() {
    server.stop(0);
  }

  /** The parameters of every pin it was sent, oldest first. */
  public synchronized List<Map<String, String>> uploads() {
    List<Map<String, String>> sent = new ArrayList<>();
    for (Upload upload : uploads) {
      sent.add(new LinkedHashMap<>(upload.parameters()));
    }
    return sent;
  }

  public static void main(String[] args) {
    StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
    System.out.println(stub.url());
  }

  /** The words of each line of a data file, without '#' comments and blank lines. */
  private List<String[]> rows(String name) throws IOException {
    List<String[]> rows = new ArrayList<>();
    for (String raw : Files.readAllLines(new File(dataDir, name).toPath(), StandardCharsets.UTF_8)) {
      int hash = raw.indexOf('#');
      String line = (hash >= 0 ? raw.substring(0, hash) : raw).trim();
      if (!line.isEmpty()) {
        rows.add(line.split("\\s+"));
      }
    }
    return rows;
  }

  private void handle(HttpExchange exchange) throws IOException {
    try {
      String path = exchange.getRequestURI().getPath();
      Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
      switch (path) {
        case "/api/auth/index.asp" -> json(exchange, login(query));
        case "/api/check/club_info.asp" -> json(exchange, clubs(query));
        case "/api/get/intra.asp" -> json(exchange, pins(exchange, query));
        case "/api/input/index.asp" -> upload(exchange, query);
        default -> course(exchange, path);
      }
    } finally {
      exchange.close();
    }
  }

  private void course(HttpExchange exchange, String path) throws IOException {
    Matcher matcher = COURSE_PATH.matcher(path);
    File description = matcher.matches() ? new File(dataDir, "courses/" + matcher.group(1) + ".txt") : null;
    if (description != null && description.isFile()) {
      send(exchange, 200, "application/octet-stream", CourseFile.encode(description));
    } else {
      send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }
  }

  private LoginAnswer login(Map<String, String> query) {
    String password = accounts.get(query.getOrDefault("UserID", ""));
    if (password != null && hash(password).equals(query.get("UserPW"))) {
      return new LoginAnswer("Y", "login accepted");
    }
    return new LoginAnswer("N", "unknown ID or wrong password");
  }

  private ListAnswer clubs(Map<String, String> query) {
    boolean korean = "ko".equals(query.get("lang"));
    List<ClubAnswer> data = new ArrayList<>();
    for (Club club : clubs) {
      data.add(new ClubAnswer(club.ccid(), korean ? club.korean() : club.english(), club.useYn(), club.lat(),
          club.lng(), club.restStime(), club.restEtime()));
    }
    return new ListAnswer("100", "OK", data.size(), data);
  }

  private ListAnswer pins(HttpExchange exchange, Map<String, String> query) {
    for (String header : KEY_HEADERS) {
      if (exchange.getRequestHeaders().keySet().stream().noneMatch(name -> name.toLowerCase().endsWith(header.toLowerCase()))) {
        return new ListAnswer(401, "missing header " + header, 0, List.of());
      }
    }
    String ccid = query.getOrDefault("ccid", "");
    long now = System.currentTimeMillis();
    List<Timed> records = new ArrayList<>();
    for (Seed seed : seeds) {
      records.add(new Timed(seed.pin(), now - seed.minutesAgo() * 60_000L));
    }
    synchronized (this) {
      for (Upload upload : uploads) {
        records.add(new Timed(upload.pin(), upload.receivedAt()));
      }
    }
    records.sort(Comparator.comparingLong(Timed::at).reversed());
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    format.setTimeZone(TimeZone.getTimeZone("GMT+9"));
    List<PinAnswer> data = new ArrayList<>();
    for (Timed record : records) {
      Pin pin = record.pin();
      if (String.valueOf(pin.ccid()).equals(ccid)) {
        data.add(new PinAnswer(pin.ccid(), pin.csid(), pin.hole(), pin.green(), pin.latitude(), pin.longitude(),
            pin.adc(), format.format(new Date(record.at()))));
      }
    }
    return new ListAnswer(100, "OK", data.size(), data);
  }

  private void upload(HttpExchange exchange, Map<String, String> query) throws IOException {
    Pin pin;
    try {
      pin = new Pin(Integer.parseInt(query.get("ccid")), Integer.parseInt(query.get("csid")),
          Integer.parseInt(query.get("hole_num")), Integer.parseInt(query.get("green_num")),
          Double.parseDouble(query.get("latitude")), Double.parseDouble(query.get("longitude")),
          Short.parseShort(query.get("pin_battery_adc")));
    } catch (RuntimeException e) {
      send(exchange, 400, "text/plain", ("bad pin: " + e.getMessage()).getBytes(StandardCharsets.UTF_8));
      return;
    }
    synchronized (this) {
      uploads.add(new Upload(query, pin, System.currentTimeMillis()));
    }
    send(exchange, 200, "text/plain", "OK".getBytes(StandardCharsets.UTF_8));
  }

  private static Map<String, String> query(String raw) {
    Map<String, String> query = new LinkedHashMap<>();
    if (raw != null) {
      for (String pair : raw.split("&")) {
        int eq = pair.indexOf('=');
        String name = eq >= 0 ? pair.substring(0, eq) : pair;
        String value = eq >= 0 ? pair.substring(eq + 1) : "";
        query.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
      }
    }
    return query;
  }

  /** The password as the app sends it: SHA-256, "0x" and 64 uppercase hex digits. */
  private static String hash(String password) {
    try {
      byte[] digest = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
      return String.format("0x%064X", new BigInteger(1, digest));
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }

  private void json(HttpExchange exchange, Object answer) throws IOException {
    send(exchange, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
  }

  private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
    exchange.getResponseHeaders().set("Content-Type", type);
    exchange.sendResponseHeaders(status, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }
}
