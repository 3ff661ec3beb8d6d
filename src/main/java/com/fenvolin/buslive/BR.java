package com.fenvolin.buslive;

/**
 * Variable and observable-field ids of this module's data-binding layouts, as the data-binding
 * compiler writes them: the layout variables in DataBinderMapperImpl's lookup order, then the
 * observed fields.
 */
public class BR {
  public static final int _all = 0;
  public static final int emptyModel = 1;
  public static final int item = 2;
  public static final int line = 3;
  public static final int searchViewModel = 4;
  public static final int vm = 5;
  public static final int data = 6;
  public static final int rvmData = 7;
  public static final int stationLineInfo = 8;
}
