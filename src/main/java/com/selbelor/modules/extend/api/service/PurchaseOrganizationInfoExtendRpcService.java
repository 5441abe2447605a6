package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;

/**
 * @Description: 外部采购组织信息(与内部不冲突)
 */
public interface PurchaseOrganizationInfoExtendRpcService {

    /**
     * 通过采购组织编码+eleForm
     *
     * @param orgCode
     * @return
     */
    PurchaseOrganizationInfoDTO getByOrgCode(String orgCode, String eform);

}
