package com.selbelor.modules.organ.api.service;

import com.selbelor.modules.organ.api.dto.PurchaserOrganHeadDTO;

/**
 * 机构主数据：按名称或平台与ID取机构，按ID更新机构
 */
public interface PurchaseOrganRpcService {

    Integer updateOrganHeadById(PurchaserOrganHeadDTO purchaserOrganHeadDTO);

    PurchaserOrganHeadDTO selectPurchaseOrganHeadByName(String companyName);

    /**
     * An id is looked up together with its platform, not on its own.
     */
    PurchaserOrganHeadDTO selectPurchaseOrganHeadById(String platform, String id);
}
