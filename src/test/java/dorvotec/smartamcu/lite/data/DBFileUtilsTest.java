/*
 * Checks the gzip file store that DBFileUtils keeps in app-private directories: a tab's collection
 * data and its named files are written compressed, read back and deleted. The test decompresses
 * the files itself through stored and gunzip, so the on-disk format is checked apart from the
 * class's own reader. Each test gets a new instance built through the generated factory with the
 * application context.
 */
package dorvotec.smartamcu.lite.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

import dorvotec.smartamcu.lite.AppHost;
import dorvotec.smartamcu.lite.data.provider.database.DBFileUtils;
import dorvotec.smartamcu.lite.data.provider.database.DBFileUtils_Factory;
import dorvotec.smartamcu.lite.data.provider.database.entity.Record;

/**
 * DBFileUtils as the graph makes it (with the application context): the gzip files under
 * app_<dir>/smartAMCU/ that hold a tab's collection data (enc.dat) and its DPN/farmer files.
 */
@RunWith(RobolectricTestRunner.class)
public class DBFileUtilsTest {
    private DBFileUtils files;

    @Before
    public void setUp() {
        files = DBFileUtils_Factory.newInstance(AppHost.app());
    }

    private static File stored(String dir, String name) {
        // getDir creates app_<dir> if it is missing; the file under smartAMCU may still not exist.
        return new File(AppHost.app().getDir(dir, Context.MODE_PRIVATE), "smartAMCU" + File.separator + name);
    }

    private static String gunzip(File file) throws Exception {
        try (GZIPInputStream in = new GZIPInputStream(new FileInputStream(file))) {
            // Decodes as UTF-8, so non-ASCII text such as the rupee sign must survive the write
            // and read.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void collectionDataIsStoredGzippedPerTabAndReadBack() throws Exception {
        // The record size is compared with data.length(), a count of chars; the ₹ sign takes three
        // bytes in UTF-8, so a byte count would not match that expectation.
        String data = "[{\"farmer\":\"Ramesh\",\"qty\":12.5,\"note\":\"₹ paid\"}]".repeat(40);
        Record record = new Record();
        record.setImei("TAB1");

        files.createPrivateCollectionRecordEncFile(record, data);

        File encDat = stored("TAB1", "enc.dat");
        assertEquals(data, gunzip(encDat));
        // The write also fills in the record's size fields, so the caller's Record is changed in
        // place.
        assertEquals(data.length(), record.getEncDataSizeBeforeCompression());
        // The compressed size must equal the real file length on disk.
        assertEquals(encDat.length(), record.getEncFileSizeAfterCompression());
        assertEquals(data, files.getPrivateCollectionRecordEncFile("TAB1"));

        files.deletePrivateCollectionRecordFile("TAB1");
        assertFalse(encDat.exists());
        // After deletion a read returns null instead of throwing.
        assertNull(files.getPrivateCollectionRecordEncFile("TAB1"));
    }

    @Test
    public void namedFilesAreStoredGzippedReadBackAndDeleted() throws Exception {
        files.createPrivateFile("TAB1", "rate.json", "{\"rate\":31.5}");
        // The second write must replace the first, not append to it or leave a second gzip member.
        files.createPrivateFile("TAB1", "rate.json", "{\"rate\":32.0}");

        assertEquals("{\"rate\":32.0}", gunzip(stored("TAB1", "rate.json")));
        assertEquals("{\"rate\":32.0}", files.getPrivateFile("TAB1", "rate.json"));
        // Files are kept per tab directory, so the same name under another tab is not found.
        assertNull(files.getPrivateFile("TAB2", "rate.json"));

        files.deletePrivateFile("TAB1", "rate.json");
        assertNull(files.getPrivateFile("TAB1", "rate.json"));
    }
}
