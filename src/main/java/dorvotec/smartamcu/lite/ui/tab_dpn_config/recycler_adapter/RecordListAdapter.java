/*
 * Shows one row per center in a RecyclerView: name, code, IMEI, and either a nested list of its
 * DPN entries or a status message. The fetch button forwards the tapped position and model to
 * RecordModelSelectListener. The caller updates models and rebinds rows to show progress and
 * results.
 */
package dorvotec.smartamcu.lite.ui.tab_dpn_config.recycler_adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import timber.log.Timber;

import dorvotec.smartamcu.lite.R;
import dorvotec.smartamcu.lite.ui.tab_dpn_config.recycler_adapter.dpn_row_adapter.ConfigListArrayAdapter;

public class RecordListAdapter extends RecyclerView.Adapter<RecordListAdapter.RecordModelViewHolder> {

    /**
     * Kept by reference, so later changes to the caller's list show after a notify call. Clicks
     * index into the same list.
     */
    private List<RecordModel> dataList;
    private Context context;
    private RecordModelSelectListener recordModelSelectListener;

    public RecordListAdapter(Context context, List<RecordModel> dataList, RecordModelSelectListener recordModelSelectListener) {
        this.context = context;
        this.dataList = dataList;
        this.recordModelSelectListener = recordModelSelectListener;
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty rather than failing.
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * Shows the strings as a dialog list. Tapping any item only closes it, and errors while
     * building or showing the dialog are just logged.
     */
    public void showDialog(String[] info) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setItems(info, (dialog, which) -> {
                dialog.dismiss();
            });
            builder.show();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @Override
    public void onBindViewHolder(final RecordModelViewHolder holder, final int position) {
        final RecordModel model = dataList.get(position);

        holder.societyName.setText(model.getSocietyName());
        holder.societyCode.setText(model.getSocietyCode());
        holder.tabImei.setText(model.getImei());
        // While a pull runs, the spinner replaces the fetch button, so the button cannot be tapped
        // again.
        holder.fetchDpnBtn.setVisibility(model.getIsAllDPNLoading() ? View.GONE : View.VISIBLE);
        holder.progressBarH.setVisibility(model.getIsAllDPNLoading() ? View.VISIBLE : View.GONE);
        boolean isListDetailsPresent = model.getAllTypeOfConfigList().size() > 0;
        holder.tableHeader.setVisibility(isListDetailsPresent ? View.VISIBLE : View.GONE);
        holder.listRV.setVisibility(isListDetailsPresent ? View.VISIBLE : View.GONE);
        holder.dpnDetailsString.setVisibility(isListDetailsPresent ? View.GONE : View.VISIBLE);
        if (isListDetailsPresent) {
            // A new layout manager and nested adapter are set on every bind, because holders are
            // reused for other rows.
            holder.listRV.setLayoutManager(new LinearLayoutManager(context));
            holder.listRV.setHasFixedSize(true);
            holder.listRV.setAdapter(new ConfigListArrayAdapter(model.getAllTypeOfConfigList(), this));
        } else {
            holder.dpnDetailsString.setText(context.getString(R.string.no_dpn_config_found));
            holder.dpnDetailsString.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.text_secondary));
            holder.dpnDetailsString.setVisibility(View.VISIBLE);
        }
        // Placed after the list branch so the red not-supported text wins. When entries exist,
        // this text then shows alongside the list.
        if (!model.getIsDPNSupported()) {
            holder.dpnDetailsString.setText(context.getString(R.string.dpn_not_supported));
            holder.dpnDetailsString.setTextColor(Color.RED);
            holder.dpnDetailsString.setVisibility(View.VISIBLE);
        }

        // The info view is hidden on every bind.
        holder.infoTv.setVisibility(View.GONE);
    }

    @Override
    public RecordModelViewHolder onCreateViewHolder(final ViewGroup parent, final int type) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_tab_config_data, parent, false);
        return new RecordModelViewHolder(view);
    }

    /**
     * Only the fetch button has a click listener; taps elsewhere on the row do nothing.
     */
    class RecordModelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView societyName;
        TextView societyCode;
        ProgressBar progressBarH;
        TextView tabImei;
        TextView dpnDetailsString;
        TextView infoTv;
        AppCompatImageView fetchDpnBtn;
        RecyclerView listRV;
        LinearLayout tableHeader;

        RecordModelViewHolder(final View itemView) {
            super(itemView);
            societyName = itemView.findViewById(R.id.society_name_tv);
            societyCode = itemView.findViewById(R.id.society_code_tv);
            progressBarH = itemView.findViewById(R.id.progressBarH);
            tabImei = itemView.findViewById(R.id.tab_imei_tv);
            dpnDetailsString = itemView.findViewById(R.id.tab_dpn_details_tv);
            infoTv = itemView.findViewById(R.id.info_tv);
            listRV = itemView.findViewById(R.id.listRV);
            tableHeader = itemView.findViewById(R.id.table_header);

            fetchDpnBtn = itemView.findViewById(R.id.fetch_dpn_btn);
            fetchDpnBtn.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            final int pos = getAdapterPosition();
            // A holder that is being removed or is not yet laid out has no position, so its click
            // is ignored.
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            if (v.getId() == fetchDpnBtn.getId()) {
                recordModelSelectListener.fetchAllDPNConfig(pos, dataList.get(pos));
            }
        }
    }

}
