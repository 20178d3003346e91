/*
 * Binds a list of DPNModel entries to RecyclerView rows, each showing a formatted type name, a
 * data count and two status icons: one for delivery to the tab and one for the acknowledgement to
 * the cloud. The list is kept exactly as passed in, and row count and binding read it by position.
 * Tapping a row's info icon passes that entry's details to RecordListAdapter.showDialog, so this
 * adapter relies on the outer adapter to show dialogs.
 */
package dorvotec.smartamcu.lite.ui.tab_dpn_config.recycler_adapter.dpn_row_adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import dorvotec.smartamcu.lite.R;
import dorvotec.smartamcu.lite.models.dto.DPNModel;
import dorvotec.smartamcu.lite.ui.tab_dpn_config.recycler_adapter.RecordListAdapter;
import dorvotec.smartamcu.lite.utils.StringUtils;

public class ConfigListArrayAdapter extends RecyclerView.Adapter<ConfigListArrayAdapter.ConfigDetailsViewHolder> {


    private List<DPNModel> dpnModelList;
    private RecordListAdapter recordListAdapter;

    public ConfigListArrayAdapter(List<DPNModel> dpnModelList, RecordListAdapter recordListAdapter) {
        this.dpnModelList = dpnModelList;
        this.recordListAdapter = recordListAdapter;
    }

    @NonNull
    @Override
    public ConfigDetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_dpn_ack_details, parent, false);
        return new ConfigDetailsViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never asked to read it.
        if (dpnModelList != null)
            return dpnModelList.size();
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ConfigDetailsViewHolder holder, int position) {
        DPNModel dpnModel = dpnModelList.get(position);
        holder.configTypeTv.setText(StringUtils.toCamelCase(dpnModel.getDpnType()));
        holder.ackTabIv.setImageResource(dpnModel.getSentToTabStatus() == 0 ? R.drawable.pending_icon : R.drawable.right_tick);
        holder.dpnStatusCloudIv.setImageResource(dpnModel.getAckToCloudStatus() != 0 ? R.drawable.right_tick : R.drawable.pending_icon);
        holder.dpnCountTV.setText(String.valueOf(dpnModel.getDataCount()));
        // The info container is hidden on every bind, so a recycled row never keeps a container
        // that was made visible elsewhere.
        holder.infoContainer.setVisibility(View.GONE);
    }


    class ConfigDetailsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener  {


        TextView configTypeTv, dpnCountTV;
        AppCompatImageView ackTabIv, dpnStatusCloudIv;
        RelativeLayout infoContainer;
        AppCompatImageView dpnInfoIv;

        ConfigDetailsViewHolder(@NonNull View itemView) {
            super(itemView);
            configTypeTv = itemView.findViewById(R.id.config_type_tv);
            dpnCountTV = itemView.findViewById(R.id.dpn_count_tv);
            ackTabIv = itemView.findViewById(R.id.ack_tab_iv);
            dpnStatusCloudIv = itemView.findViewById(R.id.dpn_status_cloud_iv);
            infoContainer = itemView.findViewById(R.id.info_container);
            dpnInfoIv = itemView.findViewById(R.id.dpn_info_iv);
            // Only the info icon gets this listener, so onClick receives only its clicks and the
            // id check below always matches it.
            dpnInfoIv.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int adapterPosition = getAdapterPosition();
            // NO_POSITION occurs while a row is being removed or has not been laid out yet;
            // skipping it avoids a list lookup with an invalid index.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                if (view.getId() == dpnInfoIv.getId()) {
                    recordListAdapter.showDialog(dpnModelList.get(adapterPosition).getDetails());
                }
            }
        }

    }
}
