/*
 * Integer ids for the data-binding variable names; InnerBrLookup in DataBinderMapperImpl maps
 * these same numbers back to their names.
 */
package dorvotec.smartamcu.lite;

public class BR {
  public static final int _all = 0;

  public static final int secondaryViewModel = 1;

  public static final int thirdViewModel = 2;

  public static final int viewModel = 3;
}
