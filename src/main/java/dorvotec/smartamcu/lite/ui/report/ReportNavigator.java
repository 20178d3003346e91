package dorvotec.smartamcu.lite.ui.report;

/**
 * Declares no methods; it only fills the navigator type parameter of ReportViewModel and
 * RecordListActivity.
 */
interface ReportNavigator {
}
