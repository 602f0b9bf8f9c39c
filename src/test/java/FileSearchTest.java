/*
 * Tests FileSearch by feeding a typed key to main through swapped standard streams and matching
 * the captured output, and by calling BFSearch on small files in a temporary directory.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class FileSearchTest {

    @TempDir
    Path dir;

    /**
     * Pads the name with spaces to 51 characters, then adds a newline, so "Brown, Alice" (12
     * characters) gains 39 spaces.
     */
    private static String record(String name) {
        return String.format("%-51s\n", name);
    }

    private static String runMain(String typed) throws Exception {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try {
            // The added newline ends the typed line, and the finally block restores both streams
            // even if main throws.
            System.setIn(new ByteArrayInputStream((typed + "\n").getBytes()));
            System.setOut(new PrintStream(buffer, true));
            FileSearch.main(new String[0]);
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        return buffer.toString();
    }

    @Test
    public void mainPrintsEveryMatchOfBothSearches() throws Exception {
        String alice = record("Brown, Alice");
        String david = record("Brown, David");
        String susan = record("Brown, Susan");
        String out = runMain("Brown");
        // Each search must print the same three records, the second starting with Susan, and each
        // run is followed by a number on its own line.
        assertTrue(Pattern.matches("(?s)Enter string:  " + Pattern.quote(alice + david + susan)
                + "\\d+\\R" + Pattern.quote(susan + alice + david) + "\\d+\\R", out), out);
    }

    @Test
    public void mainPrintsWhereAMissFalls() throws Exception {
        String between = runMain("Ca");
        assertTrue(between.contains("Falls Between " + record("Brown, Susan") + " and "
                + record("Clark, Peter")), between);
        // Keys that sort before or after every record use the list ends as bounds.
        String first = runMain("Aa");
        assertTrue(first.contains("Falls Between beginning of list and " + record("Adams, John")),
                first);
        String last = runMain("Zz");
        assertTrue(last.contains("Falls Between " + record("Wilson, Grace") + " and end of list"),
                last);
    }

    @Test
    public void bfSearchFindsRunOrInsertionPoint() throws Exception {
        Path file = dir.resolve("keys.txt");
        // Each line here is two characters, the same as the last argument passed below.
        Files.writeString(file, "A\nC\nC\nC\nE\n");
        assertArrayEquals(new int[] {1, 3}, FileSearch.BFSearch("C", file.toString(), 2));
        assertArrayEquals(new int[] {1, 0}, FileSearch.BFSearch("B", file.toString(), 2));
        Files.writeString(file, "");
        assertArrayEquals(new int[] {0, -1}, FileSearch.BFSearch("C", file.toString(), 2));
    }
}
