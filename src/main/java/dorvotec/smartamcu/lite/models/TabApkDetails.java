/*
 * Lombok @Data gives this imei-and-version holder accessors, equals, hashCode and toString.
 */
package dorvotec.smartamcu.lite.models;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class TabApkDetails {
    String imei;
    int tabApkVersion;

    /**
     * Adds two entries with identical fields to a list and prints it; the generated toString shows
     * both entries' values, and the generated equals treats the two as equal.
     */
    public static void main(String[] args) {
        List<TabApkDetails> tabList=new ArrayList<>();
        TabApkDetails details1=new TabApkDetails();
        details1.setImei("A");
        details1.setTabApkVersion(12);


        TabApkDetails details2=new TabApkDetails();
        details2.setImei("A");
        details2.setTabApkVersion(12);

        tabList.add(details1);
        tabList.add(details2);

        System.out.println(tabList);



    }

}
