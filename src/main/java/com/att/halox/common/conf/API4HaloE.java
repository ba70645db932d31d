package com.att.halox.common.conf;

import com.att.halox.common.beans.HaloEuserInfor;

/**
 * Hears what the certificate check of HaloXUtils.processHaloELogic finds.
 */
public interface API4HaloE {
    void isCertificateInstalled(boolean installed);

    void isCertificateValid(boolean valid);

    void loadUserInforFromCert(HaloEuserInfor user);
}
