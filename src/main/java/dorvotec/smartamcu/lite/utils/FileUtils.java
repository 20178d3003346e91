/*
 * Static helpers that read and write text files, delete files, cut a path down to its last
 * segment, and gzip a string to bytes and back. The file methods catch IOException and log it
 * through Timber rather than throw, so on failure callers get an empty string or a write that was
 * skipped without notice. gzip declares its IOException, and ungzip rethrows one unchecked.
 */
package dorvotec.smartamcu.lite.utils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import timber.log.Timber;
import lombok.SneakyThrows;

public final class FileUtils
{
    /**
     * Return all data in given file
     **/
    public static String Get(String path) {
        File file = new File(path);
        //Read text from file
        StringBuilder text = new StringBuilder();

        // A missing file returns the same empty string as an empty file or a read error, so
        // callers cannot tell these cases apart.
        if (!file.exists()) { //Check if file does not exist
            return "";
        }

        try (BufferedReader br = new BufferedReader(new FileReader(file))) {
            String line;

            // readLine strips line terminators and none are added back, so a file holding "a", a
            // newline, then "b" returns "ab".
            while ((line = br.readLine()) != null) {
                text.append(line);
            }
            br.close();

            return text.toString();
        } catch (IOException e) {
            Timber.e(e);
        }
        return "";
    }


    public static void Save(String path, String content) {
        // FileWriter replaces any existing content and uses the platform default charset; write
        // errors are logged, not thrown.
        //Save content to the file.
        try (FileWriter writer = new FileWriter(new File(path))) {
            writer.append(content);
            writer.flush();
            writer.close();
        } catch (IOException e) {
            Timber.e(e);
        }
    }

    public static void deleteFile(String absPath) {
        File file = new File(absPath);

        if (file.exists()) {
            file.delete();
            Timber.i("File deleted");
        }
    }

    public static String getRealFileName(String fileName) {
        if (fileName == null) {
            fileName = "";
        }

        // Forward slashes are checked first, so a mixed path like "a/b\\c" is cut only at the last
        // "/" and returns "b\\c"; a name with no separator, or a null turned into "", is returned
        // unchanged.
        if (fileName.length() > 0 && fileName.contains("/")) {
            try {
                fileName = fileName.substring(fileName.lastIndexOf('/') + 1);
            } catch (Exception e) {
                Timber.e(e);
            }
        } else if (fileName.length() > 0 && fileName.contains("\\")) {
            try {
                fileName = fileName.substring(fileName.lastIndexOf('\\') + 1);
            } catch (Exception e) {
                Timber.e(e);
            }
        }
        return fileName;
    }

    /**
     * gzip,ungzip used for compress, decompress byte
     **/
    public static byte[] gzip(String value) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzipOutputStream = new GZIPOutputStream(out);
        OutputStreamWriter writer = new OutputStreamWriter(gzipOutputStream, StandardCharsets.UTF_8);
        writer.write(value);
        // Closing the writer also closes the gzip stream, which writes the gzip trailer into the
        // buffer; bytes taken before this point would be incomplete.
        writer.close();
        return out.toByteArray();
    }

    /**
     * Lombok rethrows checked exceptions, such as an IOException from malformed gzip data, without
     * declaring them.
     */
    @SneakyThrows
    public static String ungzip(byte[] value) {
        final GZIPInputStream gzipInputStream = new GZIPInputStream(new ByteArrayInputStream(value));
        InputStreamReader streamReader = new InputStreamReader(gzipInputStream, StandardCharsets.UTF_8);
        StringWriter writer = new StringWriter();

        char[] buffer = new char[1024];
        for (int length; (length = streamReader.read(buffer)) > 0; ) {
            writer.write(buffer, 0, length);
        }
        return writer.toString();
    }

    public static void writeBytesToFile(byte[] fileContent, String fileName) {
        // Any existing file at this path is overwritten; a failed open or write is only logged.
        try (FileOutputStream fos = new FileOutputStream(fileName)) {
            fos.write(fileContent);
        } catch (IOException e) {
            Timber.e(e);
        }
    }
}
