package com.dorrira.OpenCarrierDetector;

/**
 * Carriers, each with the MCC+MNC codes (PLMN ids) of its networks.
 */
public enum MobileCarrierID {
    US_ATT("US_ATT", "310030", "310150", "310170", "310280", "310380", "310410", "310560", "310680", "310950", "311180"),
    US_FirstNet("US_FirstNet", "313100"),
    // no lab network code is configured
    US_FirstNetLab("US_FirstNetLab");

    private final String value;
    private final String[] mccMncs;

    MobileCarrierID(String value, String... mccMncs) {
        this.value = value;
        this.mccMncs = mccMncs;
    }

    public String getValue() {
        return value;
    }

    String[] getMccMncs() {
        return mccMncs;
    }
}
