/*
 * Request body carrying a society's coordinates and codes, filled from a stored SocietyLocation
 * entity.
 */
package dorvotec.smartamcu.lite.models.http.request;

import com.fasterxml.jackson.annotation.JsonRawValue;

import lombok.Data;
import dorvotec.smartamcu.lite.data.provider.database.entity.SocietyLocation;

@Data
public class SocietyLocationRequest {

    private String societyCode;
    private String orgCode;
    /**
     * Written into the JSON unquoted; the constructor leaves it null until the Lombok setter is
     * called.
     */
    @JsonRawValue
    private String metaData;
    private String latitude;
    private String longitude;

    /**
     * Copies latitude, longitude and both codes from the entity; a null entity throws
     * NullPointerException.
     */
    public SocietyLocationRequest(SocietyLocation societyLocation) {
        latitude = societyLocation.getLatitude();
        longitude = societyLocation.getLongitude();
        orgCode = societyLocation.getOrgCode();
        societyCode = societyLocation.getSocietyCode();
    }
}
