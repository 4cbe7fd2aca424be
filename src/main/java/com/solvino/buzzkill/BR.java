/*
 * Plain static int constants: the names are numbered from 1 in alphabetical order and 0 is kept
 * for _all, so inserting a new name shifts the id of every name after it.
 */
package com.solvino.buzzkill;

/**
 * Ids of the layouts' data-binding variables, in the order the data-binding compiler gives them (0 is "all").
 * The bindings and Epoxy models use these numbers for setVariable.
 */
public class BR {
  /**
   * Passed to notifyPropertyChanged, this id marks every bound value as changed, so all binding
   * expressions are evaluated again.
   */
  public static final int _all = 0;
  /**
   * Being static final, these ints are inlined into the code that reads them, so a new numbering
   * only reaches code compiled against it.
   */
  public static final int actionIcon = 1;
  public static final int appName = 2;
  public static final int backgroundColor = 3;
  public static final int blocks = 4;
  public static final int borderColor = 5;
  public static final int button1Listener = 6;
  public static final int button2Listener = 7;
  public static final int button3Listener = 8;
  public static final int checked = 9;
  public static final int checkedListener = 10;
  public static final int clickListener = 11;
  public static final int color = 12;
  public static final int deleteListener = 13;
  public static final int description = 14;
  public static final int detail = 15;
  public static final int detailClickListener = 16;
  public static final int hasChip = 17;
  public static final int heightDp = 18;
  public static final int help1 = 19;
  public static final int help2 = 20;
  public static final int help3 = 21;
  public static final int icon = 22;
  public static final int iconColor = 23;
  public static final int iconSize = 24;
  public static final int label = 25;
  public static final int listener = 26;
  public static final int model = 27;
  public static final int name = 28;
  public static final int operationLabel = 29;
  public static final int optionsClickListener = 30;
  public static final int payload = 31;
  public static final int scopeLabel = 32;
  public static final int showDescription = 33;
  public static final int showGroup = 34;
  public static final int showHelp1 = 35;
  public static final int showHelp2 = 36;
  public static final int showHelp3 = 37;
  public static final int showImage = 38;
  public static final int showOperation = 39;
  public static final int showScope = 40;
  public static final int state = 41;
  public static final int subtitle = 42;
  public static final int text = 43;
  public static final int textColor = 44;
  public static final int time = 45;
  public static final int tint = 46;
  public static final int title = 47;
  /**
   * The highest id: 48 variables plus _all make 49 ids.
   */
  public static final int viewModel = 48;
}
