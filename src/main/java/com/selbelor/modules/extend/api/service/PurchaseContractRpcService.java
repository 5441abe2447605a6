package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.PurchaseContractHeadExtendDTO;

import java.util.List;

/**
 * Purchase contract look-ups of the extension module
 */
public interface PurchaseContractRpcService {

    /**
     * Undeleted purchase contracts of the given numbers.
     */
    List<PurchaseContractHeadExtendDTO> getByNumber(List<String> contractNumbers);
}
