/*
 * Declares organization lookups: single records by id, optionally with a category code, child
 * lists by superior business id with or without category filters, and category-code queries.
 */
package com.selbelor.modules.mainData.service;

import com.selbelor.modules.mainData.dto.OrgDTO;
import com.selbelor.modules.mainData.dto.PurchaseOrganizationInfoDTO;

import java.util.List;

import org.springframework.web.bind.annotation.RequestParam;

/**
 * 组织信息RPC
 */
public interface PurchaseOrganizationInfoExtendRpcService {

    PurchaseOrganizationInfoDTO getOrgInfo(String id, String orgCategoryCode);

    List<PurchaseOrganizationInfoDTO> queryOrgListBySuperBusinessId(String superBusinessId);

    PurchaseOrganizationInfoDTO queryOrgById(String id);

    List<PurchaseOrganizationInfoDTO> queryByOrgCategoryCode(String code);

    List<PurchaseOrganizationInfoDTO> queryOrgListBySuperBusinessIdAndOrgCategoryCode(String superBusinessId, String orgCategoryCode);

    /**
     * Unlike the other methods, this one takes an Integer id, bound through a Spring
     * request-parameter annotation named id, and returns an OrgDTO.
     */
    OrgDTO queryOrgByIdAndAppCode(@RequestParam("id") Integer id);

    List<PurchaseOrganizationInfoDTO> queryOrgListBySuperBusinessIdAndOrgCategoryCodeList(List<String> ids, String orgCategoryCode);

    List<String> queryOrgCategoryCodeList(String orgId, List<String> orgCategoryCode);
}
