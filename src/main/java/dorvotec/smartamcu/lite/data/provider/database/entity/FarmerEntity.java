/*
 * Plain mutable holder for one farmer-file row: a tablet IMEI, society code and name, an
 * about-data number, a file name and a status. Each field is read and written through its own
 * getter and setter with no checks, so nulls and any int pass straight through.
 */
package dorvotec.smartamcu.lite.data.provider.database.entity;

public class FarmerEntity {
    private int _id;
    private String imei;
    private String societyCode;
    private String societyName;
    private int aboutData;
    private String fileName;
    /**
     * Starts at 0 in a new object until setStatus changes it.
     */
    private int status = 0;

    public int getAboutData() {
        return aboutData;
    }

    public String getFileName() {
        return fileName;
    }

    public String getImei() {
        return imei;
    }

    public String getSocietyCode() {
        return societyCode;
    }

    public String getSocietyName() {
        return societyName;
    }

    public int getStatus() {
        return status;
    }

    public int get_id() {
        return _id;
    }

    public void setAboutData(int aboutData) {
        this.aboutData = aboutData;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setSocietyCode(String societyCode) {
        this.societyCode = societyCode;
    }

    public void setSocietyName(String societyName) {
        this.societyName = societyName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void set_id(int _id) {
        this._id = _id;
    }
}
