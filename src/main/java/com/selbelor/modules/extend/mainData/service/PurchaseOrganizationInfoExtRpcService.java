package com.selbelor.modules.extend.mainData.service;

import com.selbelor.modules.extend.mainData.dto.PurchaseOrganizationInfoExtDTO;

import java.util.List;

/**
 * Remote queries over purchase organization info. The single-code
 * getRelationOrgByCodeListAndOrgCategory overload takes only a code, with no tenant or category,
 * and returns one DTO rather than a list.
 */
public interface PurchaseOrganizationInfoExtRpcService {

    /**
     *
     * @param code 父code
     * @param elsAccount elsAccount(租户)
     * @param orgCategory 组织类型
     * @return
     */
    List<PurchaseOrganizationInfoExtDTO> getSubOrgByCodeAndOrgCategory(String code, String elsAccount, String orgCategory);

    /**
     *
     * @param codeList 父code
     * @param elsAccount elsAccount(租户)
     * @param orgCategory 组织类型
     * @return
     */
    List<PurchaseOrganizationInfoExtDTO> getSubOrgByCodeListAndOrgCategory(List<String> codeList, String elsAccount, String orgCategory);

    /**
     * 根据组织代码获取组织列表
     *
     * @param codeList
     * @param orgCategory 组织类型
     * @return
     */
    List<PurchaseOrganizationInfoExtDTO> getOrgListByCateAndCode(List<String> codeList, String orgCategory);

    /**
     * 根据授权信息获取组织信息
     *
     * @param codeList
     * @param elsAccount
     * @param orgCategory
     * @return
     */
    List<PurchaseOrganizationInfoExtDTO> getRelationOrgByCodeListAndOrgCategory(List<String> codeList, String elsAccount, String orgCategory);

    /**
     * 根据code获取组织信息
     *
     * @param code
     * @return
     */
    PurchaseOrganizationInfoExtDTO getRelationOrgByCodeListAndOrgCategory(String code);
}
