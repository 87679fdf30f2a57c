// Stand-in for the app's own server (apps.sample.example): the more-apps list and its pictures, from a catalogue folder.
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Properties;

/**
 * Serves GET /android/all_apps.php, a JSON array of the catalogue's apps in id order, and GET /android/pics/ID.png.
 * The catalogue holds one folder per app, named by its app_id, with app.properties (app_name, app_desc1, app_desc2,
 * app_link) and picture.png. Usage: java -cp target/classes appserver.AppServer [port] [catalogue folder].
 */
public class AppServer {

    private final HttpServer server;
    private final File catalogue;

    public AppServer(int port, File catalogue) throws IOException {
        this.catalogue = catalogue;
        server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        // Through a proxy the request line holds an absolute URI; its path names what is asked for.
        String path = exchange.getRequestURI().getPath();
        String id = path.replaceFirst("^/android/pics/(\\d+)\\.png$", "$1");
        File picture = new File(new File(catalogue, id), "picture.png");
        byte[] body;
        int status = 200;
        if (path.equals("/android/all_apps.php")) {
            body = list().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        } else if (!id.equals(path) && picture.isFile()) {
            body = Files.readAllBytes(picture.toPath());
            exchange.getResponseHeaders().set("Content-Type", "image/png");
        } else {
            body = "Not found".getBytes(StandardCharsets.UTF_8);
            status = 404;
        }
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private String list() throws IOException {
        File[] apps = catalogue.listFiles(File::isDirectory);
        Arrays.sort(apps, Comparator.comparingInt((File f) -> Integer.parseInt(f.getName())));
        StringBuilder json = new StringBuilder("[");
        for (File app : apps) {
            Properties fields = new Properties();
            try (Reader in = new InputStreamReader(Files.newInputStream(new File(app, "app.properties").toPath()),
                    StandardCharsets.UTF_8)) {
                fields.load(in);
            }
            json.append(json.length() > 1 ? "," : "").append("{\"app_id\":").append(app.getName())
                    .append(",\"app_name\":").append(quote(fields.getProperty("app_name")))
                    .append(",\"app_pic\":").append(quote("android/pics/" + app.getName() + ".png"))
                    .append(",\"app_desc1\":").append(quote(fields.getProperty("app_desc1")))
                    .append(",\"app_desc2\":").append(quote(fields.getProperty("app_desc2")))
                    .append(",\"app_link\":").append(quote(fields.getProperty("app_link"))).append("}");
        }
        return json.append("]").toString();
    }

    private static String quote(String s) {
        StringBuilder q = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            q.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
        }
        return q.append("\"").toString();
    }

    public static void main(String[] args) throws IOException {
        AppServer server = new AppServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                new File(args.length > 1 ? args[1] : "stubs/appserver/catalogue"));
        System.out.println("App server on port " + server.port() + ", catalogue " + server.catalogue);
    }
}
