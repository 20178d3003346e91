package dorvotec.smartamcu.lite.ui.org_details;

/**
 * Declares no methods; it only fills the navigator type parameter for OrgViewModel and
 * OrgDetailsActivity.
 */
interface OrgDetailsNavigator {
}
