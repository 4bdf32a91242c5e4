// Stand-in for the app's backend (not available here): looks records up in data.json by their keys,
// keeps user changes in memory, prints each log.
package com.dalnovo.server;

import com.sun.net.httpserver.*;

import java.io.IOException;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

public class BackendServer {
  public final List<String> logs = new ArrayList<>();
  public final List<String> signUps = new ArrayList<>();
  /** data.json's user, as changed since. */
  public String user;
  private final String data;
  private final HttpServer server;

  public static void main(String[] args) throws IOException {
    new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
  }

  public BackendServer(int port) throws IOException {
    data = Files.readString(Path.of("stubs/server/data.json"));
    user = find("\"user\"\\s*:\\s*(\\{[^{}]*})");
    server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
    server.createContext("/", this::handle);
    server.start();
  }

  public void stop() {
    server.stop(0);
  }

  private synchronized void handle(HttpExchange exchange) throws IOException {
    Map<String, String> params = new HashMap<>();
    String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    for (String pair : (exchange.getRequestURI().getRawQuery() + "&" + body).split("&")) {
      String[] kv = pair.split("=", 2);
      if (kv.length == 2) {
        params.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
      }
    }
    byte[] answer = answer(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath(), params)
        .getBytes(StandardCharsets.UTF_8);
    exchange.sendResponseHeaders(200, answer.length);
    exchange.getResponseBody().write(answer);
    exchange.close();
  }

  private String answer(String call, Map<String, String> params) {
    String value = params.getOrDefault("value", "");
    String field = "(\"" + Pattern.quote(params.getOrDefault("field", "")) + "\"\\s*:\\s*)\"[^\"]*\"";
    switch (call) {
      case "GET /course/all":
        return answer(200, "ok", find("\"categories\"\\s*:\\s*(\\[.*])\\s*,\\s*\"videos\""));
      case "GET /video/info":
        return answer(404, "视频不存在", record("tid", params.get("tid")));
      case "POST /log":
        String line = "log name=" + params.get("name") + " cid=" + params.get("cid") + " type=" + params.get("type");
        logs.add(line);
        System.out.println(line);
        return answer(200, "ok", "null");
      case "GET /user/info":
        return answer(200, "ok", user);
      case "POST /user/update":
        if (value.isEmpty() || !Pattern.compile(field).matcher(user).find()) {
          return answer(400, "无法修改该项", null);
        }
        user = user.replaceFirst(field, "$1" + Matcher.quoteReplacement(quote(value)));
        return answer(200, "ok", user);
      case "POST /course/signUp":
        String course = record("cid", params.get("cid"));
        if (course != null) {
          signUps.add(params.get("cid"));
        }
        return answer(404, "课程不存在", course);
      default:
        return answer(404, "no such call: " + call, null);
    }
  }

  private static String answer(int errorCode, String errorMsg, String data) {
    return data == null ? "{\"code\":" + errorCode + ",\"msg\":" + quote(errorMsg) + "}"
        : "{\"code\":200,\"msg\":\"ok\",\"data\":" + data + "}";
  }

  private String find(String regex) {
    Matcher matcher = Pattern.compile(regex, Pattern.DOTALL).matcher(data);
    return matcher.find() ? matcher.group(1) : null;
  }

  /** The flat object of data.json whose key has the value. */
  private String record(String key, String value) {
    return value == null ? null : find("(\\{[^{}]*\"" + key + "\"\\s*:\\s*\"" + Pattern.quote(value) + "\"[^{}]*})");
  }

  private static String quote(String text) {
    return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
  }
}
