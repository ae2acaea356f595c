// Part of the platform stand-in: the upgrade package that the login's versionInfo.updateUrl names,
// served from stubs/host/platform/upgrade/ (GET /upgrade/<file>).
package platform;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

class UpgradeRoutes {
    static final String PACKAGES = "stubs/host/platform/upgrade";

    static void install(PlatformServer server) {
        server.route("GET /upgrade/", (exchange, body) -> {
            Path file = Paths.get(PACKAGES, Paths.get(exchange.getRequestURI().getPath()).getFileName().toString());
            if (!Files.isRegularFile(file)) {
                return new Object[]{404, PlatformServer.answer(404, null)};
            }
            try (OutputStream out = exchange.getResponseBody()) {
                byte[] bytes = Files.readAllBytes(file);
                exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
                exchange.sendResponseHeaders(200, bytes.length);
                out.write(bytes);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return null;
        });
    }
}
