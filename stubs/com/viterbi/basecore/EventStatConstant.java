/*
 * Stand-in for com.viterbi.basecore.EventStatConstant, the vendor's ad and statistics SDK's page
 * names (not served by any registry).
 */
package com.viterbi.basecore;

public class EventStatConstant {

    public static final String PAGE_TAB1 = "tab1";
    public static final String PAGE_TAB2 = "tab2";
    public static final String PAGE_TAB3 = "tab3";
}
