package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;

import java.util.List;
import java.util.Map;

/**
 * Purchase organization lookups from master data, by name, by account plus code, or as a full
 * list.
 */
public interface MdmPurchaseOrganizationInfoService {

    /**
     * 根据采购组织名称查询详细信息
     * @param purchaseOrg
     * @return
     */
    PurchaseOrganizationInfoDTO selectByOrgName(String purchaseOrg);

    /**
     * 获取主数据采购组织
     * @param elsAccount
     * @param orgCode
     * @return
     */
    PurchaseOrganizationInfoDTO getOrg(String elsAccount, String orgCode);

    /**
     * 获取采购组织
     * @return
     */
    List<Map<String, String>> getOrganizations();
}
