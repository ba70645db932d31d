package com.dorrira.OpenCarrierDetector;

/**
 * Tells the carrier from the MCC+MNC at the start of an IMSI.
 */
public class CarrierIDDetecter {

    /**
     * @param mccMnc the first six digits of the IMSI
     * @return the carrier, or null when no carrier has that code
     */
    public MobileCarrierID DetectMyCarrierID(String mccMnc) {
        for (MobileCarrierID carrier : MobileCarrierID.values()) {
            for (String code : carrier.getMccMncs()) {
                if (code.equals(mccMnc)) {
                    return carrier;
                }
            }
        }
        return null;
    }
}
