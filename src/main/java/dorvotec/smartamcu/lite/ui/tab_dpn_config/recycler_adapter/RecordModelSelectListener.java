/*
 * Callback through which a row's fetch button asks for all DPNs to be pulled.
 */
package dorvotec.smartamcu.lite.ui.tab_dpn_config.recycler_adapter;

public interface RecordModelSelectListener {
    void fetchAllDPNConfig(int position, RecordModel model);
}
