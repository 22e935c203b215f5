/*
 * Tests clear this file before a step and read its lines afterwards, to check which calls were
 * made and in what order.
 */
package atlas;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;

/** Reads the lines the Atlas stand-in wrote to the file named by ATLAS_LOG (set by the build). */
public final class AtlasLog {
    /**
     * Resolved once, at class load. Paths.get throws if ATLAS_LOG is unset, which fails any test
     * that touches this class.
     */
    private static final Path FILE = Paths.get(System.getenv("ATLAS_LOG"));

    private AtlasLog() {
    }

    public static void clear() throws IOException {
        Files.deleteIfExists(FILE);
    }

    public static List<String> lines() throws IOException {
        // A log that was never written reads as an empty list instead of failing, so clear
        // followed by lines gives no lines.
        return Files.exists(FILE) ? Files.readAllLines(FILE, StandardCharsets.UTF_8) : Collections.<String>emptyList();
    }
}
