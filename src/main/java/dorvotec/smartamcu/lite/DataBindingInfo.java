/*
 * Empty class with no fields or methods; none of the code here uses it.
 */
package dorvotec.smartamcu.lite;

public class DataBindingInfo {
}
