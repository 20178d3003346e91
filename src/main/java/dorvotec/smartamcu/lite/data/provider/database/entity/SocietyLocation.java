/*
 * Mutable location record for a society under an org, with coordinates kept as strings, a visit
 * time and a sent status, used with Jackson so that only the id, codes and coordinates appear in
 * JSON.
 */
package dorvotec.smartamcu.lite.data.provider.database.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

public class SocietyLocation {

    private int id;
    private String orgCode;
    private String societyCode;
    /**
     * Kept as text; nothing here parses or range-checks the value.
     */
    private String latitude;
    private String longitude;

    /**
     * JsonIgnore keeps visitTime out of JSON in both directions, so it is only set through
     * setVisitTime.
     */
    @JsonIgnore
    private Date visitTime;

    /**
     * Also excluded from JSON; starts at 0 until setSentStatus changes it.
     */
    @JsonIgnore
    private int sentStatus = 0;

    public int getId() {
        return id;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public int getSentStatus() {
        return sentStatus;
    }

    public String getSocietyCode() {
        return societyCode;
    }

    public Date getVisitTime() {
        return visitTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setSentStatus(int sentStatus) {
        this.sentStatus = sentStatus;
    }

    public void setSocietyCode(String societyCode) {
        this.societyCode = societyCode;
    }

    public void setVisitTime(Date visitTime) {
        this.visitTime = visitTime;
    }

    @Override
    public String toString() {
        // Unlike the JSON form, this text includes visitTime and sentStatus.
        return "SocietyLocation(id=" + this.getId() + ", orgCode=" + this.getOrgCode() + ", societyCode=" + this.getSocietyCode() + ", latitude=" + this.getLatitude() + ", longitude=" + this.getLongitude() + ", visitTime=" + this.getVisitTime() + ", sentStatus=" + this.getSentStatus() + ")";
    }
}
