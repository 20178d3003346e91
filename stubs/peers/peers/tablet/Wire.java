package peers.tablet;

// Stands in for the collection-centre tablet ("AMCU"/"tab"), which can't be had here.
// Line framing shared by every tablet-side session: one UTF-8 text line per message, '\n' at the
// end, flushed at once (the app reads with BufferedReader.readLine and writes with
// PrintWriter.println, autoflush).

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

final class Wire implements Closeable {

    static final ObjectMapper JSON = new ObjectMapper();

    private final BufferedReader reader;
    private final Writer writer;

    Wire(InputStream in, OutputStream out) {
        this.reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        this.writer = new OutputStreamWriter(out, StandardCharsets.UTF_8);
    }

    /**
     * Next line, or null at end of stream. A broken link (dead pipe, reset socket, read timeout)
     * ends the session the same way.
     */
    String readLine() {
        try {
            return reader.readLine();
        } catch (IOException e) {
            return null;
        }
    }

    /** A line the protocol requires at this point; end of stream here is an error. */
    String need(String what) throws IOException {
        String line = readLine();
        if (line == null) {
            throw new EOFException("phone closed the link before sending " + what);
        }
        return line;
    }

    void send(String line) throws IOException {
        if (line.indexOf('\n') >= 0 || line.indexOf('\r') >= 0) {
            throw new IllegalArgumentException("a message must fit on one line: " + line);
        }
        writer.write(line);
        writer.write('\n');
        writer.flush();
    }

    void send(JsonNode node) throws IOException {
        send(JSON.writeValueAsString(node));
    }

    /** Reads until the phone closes; every line goes to sink. */
    void drain(Consumer<String> sink) {
        String line;
        while ((line = readLine()) != null) {
            sink.accept(line);
        }
    }

    /** The parsed JSON, or null when the text is not JSON. */
    static JsonNode parse(String text) {
        if (text == null) {
            return null;
        }
        try {
            return JSON.readTree(text);
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public void close() {
        try {
            writer.close();
        } catch (IOException ignored) {
            // far end already gone
        }
        try {
            reader.close();
        } catch (IOException ignored) {
            // far end already gone
        }
    }
}
