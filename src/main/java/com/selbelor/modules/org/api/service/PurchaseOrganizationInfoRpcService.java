/*
 * Declares the contract other modules call to read and change organization records. Results come
 * back as PurchaseOrganizationInfoDTO lists or single records, as string maps, as an SrmPageDTO
 * page or as a BiOrganizationDTO tree. Most lookups take an account string as their first
 * argument. selectById, listByIds, listDeptOrganization, listOrganizationInfoByTypeAndCode,
 * checkOrgCode and updateBatchById carry no account in their signatures. The interface holds no
 * state and sets no order of calls.
 */
package com.selbelor.modules.org.api.service;

import com.selbelor.api.dto.SrmPageDTO;
import com.selbelor.modules.org.api.dto.BiOrganizationDTO;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;

import java.util.List;
import java.util.Map;

/**
 * @Description: B-组织机构
 */


public interface PurchaseOrganizationInfoRpcService {

    Map<String, String> getOrganizationByCode(String elsAccount, String purchaserOrgCodes);

    PurchaseOrganizationInfoDTO selectByElsAccountAndCode(String elsAccount, String orgCode, String orgCategoryCode);

    PurchaseOrganizationInfoDTO selectById(String id);


    List<PurchaseOrganizationInfoDTO> listByCategoryCode(String elsAccount, String organizationCategoryCode);

    List<PurchaseOrganizationInfoDTO> listByIdAndCateCode(String elsAccount, String id, String orgCode);

    /**
     * Unlike its neighbours, this lookup takes the id array first and the account second.
     */
    List<PurchaseOrganizationInfoDTO> selectOrgByIds(String[] purchaserOrgIds, String elsAccount);


    List<PurchaseOrganizationInfoDTO> getOrgForCalendar(String elsAccount, String userId);

    List<PurchaseOrganizationInfoDTO> listByCateCode(String elsAccount, String organizationCategoryCode);

    Map<String, String> listDeptOrganization(List<String> deptOrgCodes);

    List<PurchaseOrganizationInfoDTO> listOrganizationInfoByTypeAndCode(List<String> organizationCategoryCodeList);

    boolean checkOrgCode(String orgCode);

    Map<String, String> getDeptOrganization(String elsAccount);

    /**
     * Paging is set by page and limit as plain ints, with the filters after them, and the result
     * is wrapped in SrmPageDTO rather than returned as a bare list.
     */
    SrmPageDTO<PurchaseOrganizationInfoDTO> getOrganizationPage(int page, int limit, String elsAccount, String orgCode, String orgName,
                                                                String orgType);

    PurchaseOrganizationInfoDTO queryOrganizationInfoByOrgCode(String elsAccount, String memberOrgCode);

    List<PurchaseOrganizationInfoDTO> listByIds(List<String> orgIdList);

    /**
     * Reports the batch update's outcome as a boolean instead of returning the records.
     */
    boolean updateBatchById(List<PurchaseOrganizationInfoDTO> orgList);

    List<PurchaseOrganizationInfoDTO> listByElsAccountAndCode(String elsAccount, List<String> orgCodeList);

    List<BiOrganizationDTO> getDeptOrganizationTree(String elsAccount);

    List<PurchaseOrganizationInfoDTO> getCurrentAccountOrgList(String elsAccount, String orgCode);

    /**
     * Takes free-text keywords with a separate keywordField string, alongside the account, code
     * and catgoryCode filters.
     */
    List<PurchaseOrganizationInfoDTO> getOrgList(String elsAccount, String orgCode, String keywords, String keywordField, String catgoryCode);

}
