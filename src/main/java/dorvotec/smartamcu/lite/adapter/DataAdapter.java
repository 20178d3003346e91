/*
 * Shows one row per Record in a RecyclerView: society code and name, sync time and date, how long
 * ago that was, the unsent count and three status icons. Rows are read straight from the list
 * passed in, so changes to that list appear only after the caller notifies the adapter. Taps on
 * the delete header or delete container reach the ItemClickListener with the row's position. The
 * delete column depends on isDebug, which the constructor sets to false.
 */
package dorvotec.smartamcu.lite.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

import dorvotec.smartamcu.lite.R;
import dorvotec.smartamcu.lite.data.provider.database.entity.Record;
import dorvotec.smartamcu.lite.utils.TimeAgo;

public class DataAdapter extends RecyclerView.Adapter<DataAdapter.DataViewHolder> {

    /**
     * Weight sums for the icon rows: three columns normally, four when the delete column is shown.
     */
    private static final int HIDE_DELETE = 3;
    private static final int SHOW_DELETE = 4;
    private ItemClickListener itemClickListener;
    private List<Record> dataList;
    private TimeAgo timeAgo;
    private SimpleDateFormat timeFormat;
    private SimpleDateFormat dateFormat;
    private boolean isDebug;

    public DataAdapter(@NonNull Context context, @NonNull ItemClickListener itemClickListener, @NonNull List<Record> dataList) {
        this.itemClickListener = itemClickListener;
        // The list is kept by reference, not copied, so getItemCount and binding read it live.
        this.dataList = dataList;
        timeAgo = new TimeAgo(context);
        // "HH" counts hours 0 to 23, so five past midnight shows as 00:05.
        timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        dateFormat = new SimpleDateFormat("dd MMM", Locale.getDefault());
        isDebug = false;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull DataViewHolder holder, int position) {
        // Any exception while binding is only logged. Because holders are reused, views not yet
        // set for this row keep the previous row's values.
        try {
            Record record = dataList.get(position);
            Date lastSynched = record.getFromTabAt();

            holder.socCodeTV.setText(String.valueOf(record.getSocietyCode()));
            holder.syncTimeTV.setText(timeFormat.format(lastSynched));
            holder.timeAgoTV.setText(String.valueOf(timeAgo.timeAgo(record.getFromTabAt())));
            holder.syncDateTV.setText(dateFormat.format(lastSynched));
            holder.socNameTV.setText(String.valueOf(record.getSocietyName()));
            holder.unsentRecordCountTV.setText(String.valueOf(record.getRecordCount()));

            // Each icon shows pending when its value is 0 and a tick otherwise. For the first icon
            // that value is the record count, so a count of 0 gives the pending icon.
            holder.receivedFromTabIV.setImageResource(record.getRecordCount() == 0 ? R.drawable.pending_icon : R.drawable.right_tick);
            holder.sentToCloudIV.setImageResource(record.getAckCloudStatus() == 0 ? R.drawable.pending_icon : R.drawable.right_tick);
            holder.ackToTabIV.setImageResource(record.getAckTabStatus() == 0 ? R.drawable.pending_icon : R.drawable.right_tick);

            // With isDebug false, the delete header and container are GONE and both rows use
            // HIDE_DELETE, so three columns share the width.
            holder.deleteHeaderTV.setVisibility(isDebug ? View.VISIBLE : View.GONE);
            holder.deleteContainerRL.setVisibility(isDebug ? View.VISIBLE : View.GONE);
            holder.iconsLL.setWeightSum(isDebug ? SHOW_DELETE : HIDE_DELETE);
            holder.iconsHeaderLL.setWeightSum(isDebug ? SHOW_DELETE : HIDE_DELETE);

            // Overrides the count set above. A record with count 12 and both acknowledgements at 1
            // shows "0"; if either flag is 0 it still shows 12.
            if (record.getAckCloudStatus() == 1 && record.getAckTabStatus() == 1 && record.getRecordCount() > 0 )
                holder.unsentRecordCountTV.setText("0");
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Implemented by the owner of the list, which receives the adapter position and decides what
     * deleting means.
     */
    public interface ItemClickListener {
        void onDelete(int position);
    }

    @NonNull
    @Override
    public DataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_details_row, parent, false);
        return new DataViewHolder(view);
    }

    class DataViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView socCodeTV;
        private TextView syncTimeTV;
        private TextView timeAgoTV;
        private TextView syncDateTV;
        private TextView socNameTV;
        private TextView deleteHeaderTV;
        private TextView unsentRecordCountTV;
        private ImageView receivedFromTabIV;
        private ImageView sentToCloudIV;
        private ImageView ackToTabIV;
        private RelativeLayout deleteContainerRL;
        private LinearLayout iconsLL;
        private LinearLayout iconsHeaderLL;

        DataViewHolder(@NonNull View itemView) {
            super(itemView);

            socCodeTV = itemView.findViewById(R.id.soc_code_tv);
            syncTimeTV = itemView.findViewById(R.id.sync_time_tv);
            timeAgoTV = itemView.findViewById(R.id.time_ago_tv);
            syncDateTV = itemView.findViewById(R.id.sync_date_tv);
            socNameTV = itemView.findViewById(R.id.soc_name_tv);
            deleteHeaderTV = itemView.findViewById(R.id.delete_title_tv);
            unsentRecordCountTV = itemView.findViewById(R.id.unsent_record_count_tv);
            receivedFromTabIV = itemView.findViewById(R.id.received_from_tab_iv);
            sentToCloudIV = itemView.findViewById(R.id.sent_to_cloud_iv);
            ackToTabIV = itemView.findViewById(R.id.ack_to_tab_iv);
            deleteContainerRL = itemView.findViewById(R.id.delete_record_rl);
            iconsLL = itemView.findViewById(R.id.icons_ll);
            iconsHeaderLL = itemView.findViewById(R.id.icons_header_ll);

            deleteContainerRL.setOnClickListener(this);
            deleteHeaderTV.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.delete_title_tv:
                case R.id.delete_record_rl:
                    // The position is passed as is, and it can be RecyclerView.NO_POSITION (-1)
                    // when the holder is no longer bound to an item.
                    itemClickListener.onDelete(getAdapterPosition());
                    break;
            }
        }
    }
}
