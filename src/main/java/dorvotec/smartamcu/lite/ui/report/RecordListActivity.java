/*
 * Lists stored records and lets the user delete one after a confirmation dialog. init creates
 * recordList and hands that same instance to the adapter, then observes the DAO's live record
 * list. Each emission refills recordList, drops older, fully acknowledged records, refreshes the
 * adapter and switches between the list and the empty message. Pressing Delete sets a "deleting"
 * subtitle and calls ReportViewModel.delete with this activity as listener. Deleted or NotDeleted
 * then clears that subtitle. reportViewModel is assigned only in getViewModel.
 */
package dorvotec.smartamcu.lite.ui.report;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

import dorvotec.smartamcu.lite.BR;
import dorvotec.smartamcu.lite.R;
import dorvotec.smartamcu.lite.adapter.DataAdapter;
import dorvotec.smartamcu.lite.data.provider.database.DBFileUtils;
import dorvotec.smartamcu.lite.data.provider.database.dao.RecordsDao;
import dorvotec.smartamcu.lite.data.provider.database.entity.Record;
import dorvotec.smartamcu.lite.databinding.ActivityRecordListBinding;
import dorvotec.smartamcu.lite.ui.ViewModelFactory;
import dorvotec.smartamcu.lite.ui.base.BaseActivity;

public class RecordListActivity extends BaseActivity<ActivityRecordListBinding, ReportViewModel> implements ReportNavigator, ReportViewModel.DeleteListener {

    ViewModelFactory factory;

    /**
     * Set by RecordListActivity_MembersInjector; dbFileUtils and recordsDao are passed on to
     * ReportViewModel.delete, and recordsDao also feeds the live list.
     */
    DBFileUtils dbFileUtils;
    RecordsDao recordsDao;
    private ReportViewModel reportViewModel;
    private ActivityRecordListBinding viewDataBinding;
    private ActionBar supportActionBar;
    /**
     * The adapter gets this exact instance in init, and the code only ever changes it in place,
     * with clear, addAll and remove, never reassigning it.
     */
    private List<Record> recordList;
    private DataAdapter adapter;
    private Context context;
    /**
     * The pattern holds only the day, so comparing two formatted strings compares calendar days in
     * the default time zone: 23:59 and 00:01 on the next day format differently, while any two
     * times on the same day format the same.
     */
    private SimpleDateFormat sdf;
    private AlertDialog deleteDialog;

    private void init() {
        context = this;
        viewDataBinding = getViewDataBinding();

        supportActionBar = getSupportActionBar();
        // If there is no action bar, init stops before creating the list, the adapter or the
        // observer.
        if (supportActionBar == null) {
            Timber.e("supportActionBar is null.");
            return;
        }
        supportActionBar.setTitle(getString(R.string.record_list_page_title));
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setHomeAsUpIndicator(R.drawable.back);

        recordList = new ArrayList<>();
        adapter = new DataAdapter(RecordListActivity.this, this::deleteRecord, recordList);
        viewDataBinding.listRV.setItemAnimator(new DefaultItemAnimator());
        viewDataBinding.listRV.setAdapter(adapter);
        sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());

        // Observing with this activity as lifecycle owner delivers each new record list on the
        // main thread while the activity is active, and stops when it is destroyed.
        recordsDao.getLiveRecordList().observe(this, records -> {
            recordList.clear();
            recordList.addAll(records);
            // The loop walks records, the DAO's list, but removes from recordList, a separate
            // list, so removing during the iteration is allowed.
            if (records.size() != 0) {
                // Hide records from earlier days that are acknowledged by both cloud and tab
                for (Record record : records) {
                    final Date date = record.getFromTabAt();
                    final String todate = sdf.format(date);
                    final String currentDate = sdf.format(new Date());
                    // Records from today always stay. An earlier record is removed only when both
                    // acknowledgement statuses are 1; an earlier record with cloud status 1 and
                    // tab status 0 stays in the list.
                    if (!todate.equals(currentDate)) {
                        if (record.getAckCloudStatus() == 1 && record.getAckTabStatus() == 1) {
                            recordList.remove(record);
                        }
                    }
                }
            }
            // notifyDataSetChanged rebinds every row, because removals were made directly on the
            // shared list without per-item notifications.
            adapter.notifyDataSetChanged();
            viewDataBinding.noDataTv.setVisibility(recordList.size() == 0 ? View.VISIBLE : View.GONE);
            viewDataBinding.listRV.setVisibility(recordList.size() == 0 ? View.GONE : View.VISIBLE);
        });
    }

    @Override
    public void Deleted(Record record) {
        try {
            supportActionBar.setSubtitle("");
            recordList.remove(record);
            adapter.notifyDataSetChanged();
            viewDataBinding.noDataTv.setVisibility(recordList.size() == 0 ? View.VISIBLE : View.GONE);
            viewDataBinding.listRV.setVisibility(recordList.size() == 0 ? View.GONE : View.VISIBLE);
            Toast.makeText(context, getString(R.string.record_deleted), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Timber.e(e);
        }

    }

    @Override
    public void NotDeleted(Record record) {
        supportActionBar.setSubtitle("");
        Toast.makeText(context, getString(R.string.unknown_error), Toast.LENGTH_SHORT).show();
    }

    /**
     * position indexes recordList, the list the adapter shows, and the record at that position is
     * looked up only when Delete is pressed.
     */
    public void deleteRecord(int position) {
        deleteDialog = new MaterialAlertDialogBuilder(context)
                .setTitle(getString(R.string.record_list_dialog_delete_title))
                .setMessage(R.string.record_list_dialog_delete_confirm_message)
                .setIcon(R.drawable.delete_icon)
                .setPositiveButton(getString(R.string.record_list_dialog_delete_delete_btn), (dialog, which) -> {
                    // dismiss runs only if starting the delete threw nothing. Otherwise the
                    // exception is just logged and the subtitle still reads "deleting".
                    try {
                        supportActionBar.setSubtitle(getString(R.string.record_deleting));
                        reportViewModel.delete(recordsDao, recordList.get(position), this, dbFileUtils);
                        dialog.dismiss();
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                })
                .setNegativeButton(getString(R.string.record_list_dialog_delete_cancel_btn), (dialog, which) -> dialog.dismiss())
                .create();
        deleteDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A failure anywhere in init is only logged, so the activity still opens with whatever was
        // set up before the exception.
        try {
            init();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStop() {
        // Dismisses a dialog that is still showing so it does not stay attached to an activity
        // that is no longer visible; after onStop, a later Delete press can no longer happen for
        // it.
        if (deleteDialog != null) {
            if (deleteDialog.isShowing()) {
                deleteDialog.dismiss();
            }
        }
        super.onStop();
    }

    @Override
    public ReportViewModel getViewModel() {
        // ViewModelProvider keeps one ReportViewModel per activity across configuration changes
        // and builds it through factory only the first time.
        reportViewModel = new ViewModelProvider(this, factory).get(ReportViewModel.class);
        return reportViewModel;
    }

    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_record_list;
    }
}
