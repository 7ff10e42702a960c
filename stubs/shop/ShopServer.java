/*
 * Stand-in for the shop's backend server, which can't be had here: a small HTTP server on 127.0.0.1:18090, the
 * address that the app's HttpRetrofit.BASE_URL names. Start it with `java stubs/shop/ShopServer.java` from the
 * project's root. Accounts come from stubs/accounts.csv; each login issues a token that names the account on later
 * calls. The SMS gateway is a stand-in too: it prints each code instead of sending it.
 */
package shop;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShopServer {
    public static final int PORT = 18090;
    private static HttpServer server;
    /** phone → phone, password, company, logo, expiry, checkMobileWithdraw, checkBank, checkSign */
    private static final Map<String, String[]> accounts = new HashMap<>();
    /** phone → the latest SMS code sent to it */
    private static final Map<String, String> codes = new HashMap<>();
    /** token → phone */
    private static final Map<String, String> tokens = new HashMap<>();
    private static final SecureRandom random = new SecureRandom();

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("shop server on http://127.0.0.1:" + PORT + "/");
    }

    /** Starts the server once; later calls find it running. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        List<String> lines = Files.readAllLines(Paths.get("stubs/accounts.csv"));
        for (String line : lines.subList(1, lines.size())) {
            String[] account = line.split(",");
            accounts.put(account[0], account);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", ShopServer::handle);
        server.start();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] out;
        if (path.equals("logo.png")) {
            out = Files.readAllBytes(Paths.get("stubs/logo.png"));
            exchange.getResponseHeaders().set("Content-Type", "image/png");
        } else {
            String params = "?" + exchange.getRequestURI().getRawQuery()
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String host = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
            out = answer(path, params, exchange.getRequestHeaders().getFirst("token"), host)
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
    }

    private static String answer(String path, String params, String token, String host) {
        String phone = param(params, path.equals("getCaptcha") ? "phone" : "userNo");
        switch (path) {
            case "dologin":
                if (!accounts.containsKey(phone)) {
                    return fail("账号不存在");
                }
                return accounts.get(phone)[1].equals(param(params, "pwd")) ? login(phone) : fail("密码错误");
            case "getCaptcha":
                if (!accounts.containsKey(phone)) {
                    return fail("该手机号未注册");
                }
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(phone, code);
                System.out.println("[sms gateway] to " + phone + ": 验证码 " + code);
                return ok("null");
            case "captchaLogin":
                String captcha = codes.get(phone);
                if (captcha == null || !captcha.equals(param(params, "captcha"))) {
                    return fail("验证码错误");
                }
                codes.remove(phone);
                return login(phone);
        }
        String[] account = accounts.get(tokens.get(token));
        if (account == null) {
            return fail("请先登录");
        }
        switch (path) {
            case "querySysAccount":
                return ok("{\"company\":\"" + account[2] + "\",\"logo\":\"" + host + account[3] + "\"}");
            case "expire":
                int expired = LocalDate.now().isAfter(LocalDate.parse(account[4])) ? 1 : 0;
                return ok("{\"expire\":" + expired + ",\"effectDt\":\"" + account[4] + "\"}");
            case "getMoneybagInfo":
                return ok("{\"checkMobileWithdraw\":" + account[5] + ",\"checkBank\":" + account[6]
                        + ",\"checkSign\":" + account[7] + "}");
            default:
                return fail("没有这个接口: " + path);
        }
    }

    /** The value of key in a JSON body or a query string. */
    private static String param(String params, String key) {
        Matcher m = Pattern.compile("(?:\"" + key + "\"\\s*:\\s*\"|[?&]" + key + "=)([^\"&]*)").matcher(params);
        return m.find() ? m.group(1) : "";
    }

    private static String login(String phone) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, phone);
        return ok("{\"token\":\"" + token + "\"}");
    }

    private static String ok(String data) {
        return "{\"code\":0,\"data\":" + data + "}";
    }

    private static String fail(String message) {
        return "{\"code\":1,\"message\":\"" + message + "\"}";
    }
}
