/*
 * Checks that the record list shows the stored records and deletes one society only after
 * confirmation. Each test seeds records, tab DPN configs and farmer entries through DataManager,
 * and writes their files through DBFileUtils. It then opens RecordListActivity and keeps the
 * RecyclerView in the list field, which rows, awaitRows and tapDelete all read, so that field must
 * be set before they are called. Rows are read by forcing a layout, polling until the expected
 * count appears. A delete is driven through the row's control and the latest dialog's buttons.
 */
package dorvotec.smartamcu.lite.ui;

import static dorvotec.smartamcu.lite.AppHost.off;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import dorvotec.smartamcu.lite.AppHost;
import dorvotec.smartamcu.lite.R;
import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.data.provider.database.DBFileUtils;
import dorvotec.smartamcu.lite.data.provider.database.entity.FarmerEntity;
import dorvotec.smartamcu.lite.data.provider.database.entity.Record;
import dorvotec.smartamcu.lite.data.provider.database.entity.TabConfigEntity;
import dorvotec.smartamcu.lite.ui.report.RecordListActivity;

/**
 * S4: RecordListActivity lists the stored records live and deletes one, with its files and the
 * society's DPNs and the tablet's farmer files, after the user confirms.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordListTest {
    /**
     * Milliseconds in a day: 24 * 60 * 60 * 1000 = 86,400,000.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    private final DataManager dm = AppHost.dataManager();
    private final DBFileUtils files = new DBFileUtils(AppHost.app());
    private RecyclerView list;

    /**
     * Builds a record whose IMEI is "TAB-" plus the society code, so its files land in that
     * tablet's directory. fromTabAt is set agoMillis before now, which feeds the "time ago"
     * column. The two ack flags decide whether the 7 records count as unsent.
     */
    private static Record record(String society, long agoMillis, int ackCloud, int ackTab) {
        Record r = new Record();
        r.setSocietyCode(society);
        r.setSocietyName("Society " + society);
        r.setImei("TAB-" + society);
        r.setRecordCount(7);
        r.setFromTabAt(new Date(System.currentTimeMillis() - agoMillis));
        r.setAckCloudStatus(ackCloud);
        r.setAckTabStatus(ackTab);
        return r;
    }

    /**
     * Resolves where a tablet's private file is expected: the app directory named after the IMEI,
     * then the smartAMCU folder.
     */
    private static File file(String imei, String name) {
        return new File(AppHost.app().getDir(imei, Context.MODE_PRIVATE), "smartAMCU" + File.separator + name);
    }

    /** The rows on screen, by society code: name | count | time ago. */
    private Map<String, String> rows() throws InterruptedException {
        AppHost.settle(50);
        // A fixed 1080 x 4000 measure and layout makes the RecyclerView create child views for its
        // rows without a real window; 4000 px is tall enough for the few rows these tests use.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // Keys are society codes in screen order, so two rows with the same code would collapse
        // into one entry.
        Map<String, String> rows = new LinkedHashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.put(text(row, R.id.soc_code_tv), text(row, R.id.soc_name_tv) + " | "
                    + text(row, R.id.unsent_record_count_tv) + " | " + text(row, R.id.time_ago_tv));
        }
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Rereads the rows until exactly count appear or 20 s pass; on timeout it returns the last
     * read, so the caller's assertion reports what was actually shown.
     */
    private Map<String, String> awaitRows(int count) throws Exception {
        Map<String, String> rows = rows();
        for (long end = System.currentTimeMillis() + 20_000; rows.size() != count && System.currentTimeMillis() < end; ) {
            rows = rows();
        }
        return rows;
    }

    /** The user taps the delete control of the row showing this society and gets the confirmation dialog. */
    private AlertDialog tapDelete(String society) throws Exception {
        // Every row whose code matches is clicked; if none matches, nothing is clicked and the
        // dialog returned is whatever was shown last.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (society.equals(text(row, R.id.soc_code_tv))) {
                row.findViewById(R.id.delete_record_rl).performClick();
            }
        }
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void listsRecordsAndDeletesOneAfterConfirmation() throws Exception {
        // Database writes go through off, whose callable must return a value, hence the trailing
        // null.
        off(() -> {
            dm.insertRecord(record("TODAY", 0, 1, 1));
            Record pending = record("PENDING", 2 * DAY, 0, 0);
            // Writes the record's encrypted collection file, later expected as enc.dat under
            // TAB-PENDING, before the record is stored.
            files.createPrivateCollectionRecordEncFile(pending, "collection data");
            dm.insertRecord(pending);
            dm.insertRecord(record("DONE", 2 * DAY, 1, 1)); // an earlier day, acked by both: hidden

            dm.insertTabConfig(new TabConfigEntity("TAB-PENDING", "PENDING", "CONFIG", "/config/1", "cfg1.json"));
            files.createPrivateFile("TAB-PENDING", "cfg1.json", "{}");
            // pulled for the society's earlier tablet: its file is under that tablet's IMEI
            dm.insertTabConfig(new TabConfigEntity("TAB-OLD", "PENDING", "FARMER", "/farmer/1", "old1.json"));
            files.createPrivateFile("TAB-OLD", "old1.json", "{}");
            // A config for another society, with no file, shows that deleting PENDING leaves other
            // societies' DPNs in place.
            dm.insertTabConfig(new TabConfigEntity("TAB-TODAY", "TODAY", "CONFIG", "/config/2", "cfg2.json"));
            FarmerEntity farmers = new FarmerEntity();
            farmers.setImei("TAB-PENDING");
            farmers.setSocietyCode("PENDING");
            farmers.setFileName("farmers.json");
            files.createPrivateFile("TAB-PENDING", "farmers.json", "[]");
            dm.insertFarmerDetails(farmers);
            return null;
        });

        RecordListActivity screen = Robolectric.buildActivity(RecordListActivity.class).setup().get();
        list = screen.findViewById(R.id.listRV);
        // Two rows are expected because DONE is from an earlier day and acknowledged by both
        // sides.
        Map<String, String> rows = awaitRows(2);
        assertEquals("Society TODAY | 0 | just now", rows.get("TODAY")); // both acked: nothing unsent
        // Neither side acknowledged PENDING, so all 7 records count as unsent; fromTabAt two days
        // back reads "2 days ago".
        assertEquals("Society PENDING | 7 | 2 days ago", rows.get("PENDING"));
        assertEquals(2, rows.size());

        // The negative button cancels: the record and all three files must still exist afterwards.
        tapDelete("PENDING").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Gives any deletion wrongly started by the cancel 200 ms to happen before the checks.
        AppHost.settle(200);
        assertNotNull(off(() -> dm.getRecordForCenter("PENDING")));
        assertTrue(file("TAB-PENDING", "enc.dat").exists() && file("TAB-PENDING", "cfg1.json").exists()
                && file("TAB-PENDING", "farmers.json").exists());

        tapDelete("PENDING").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        rows = awaitRows(1);
        assertEquals(Set.of("TODAY"), rows.keySet());
        assertNull(off(() -> dm.getRecordForCenter("PENDING")));
        assertFalse(file("TAB-PENDING", "enc.dat").exists());
        assertTrue(off(() -> dm.getAllTabDPNConfigBySocietyCodeFromDB("PENDING")).isEmpty());
        assertFalse(file("TAB-PENDING", "cfg1.json").exists());
        // The file pulled for the society's older tablet TAB-OLD is gone too, so DPN cleanup goes
        // by society code rather than by the record's IMEI.
        assertFalse(file("TAB-OLD", "old1.json").exists());
        assertTrue(off(() -> dm.getFarmersEntryForImei("TAB-PENDING")).isEmpty());
        assertFalse(file("TAB-PENDING", "farmers.json").exists());
        // TODAY's single config survives the delete.
        assertEquals(1, off(() -> dm.getAllTabDPNConfigBySocietyCodeFromDB("TODAY")).size());
    }
}
