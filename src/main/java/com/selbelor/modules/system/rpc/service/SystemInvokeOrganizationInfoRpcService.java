package com.selbelor.modules.system.rpc.service;

import com.selbelor.modules.org.api.dto.BiOrganizationDTO;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;

import java.util.List;
import java.util.Map;

/**
 * 系统管理访问组织服务
 */
public interface SystemInvokeOrganizationInfoRpcService {

    /**
     * Looks up one organization of an account by category code and organization code together.
     */
    PurchaseOrganizationInfoDTO selectByElsAccountAndCode(String elsAccount, String orgCategoryCode, String orgCode);

    PurchaseOrganizationInfoDTO selectById(String id);

    /**
     * Returns the account's organizations whose codes are in the list.
     */
    List<PurchaseOrganizationInfoDTO> listByElsAccountAndCode(String elsAccount, List<String> orgCodeList);

    /**
     * 部门id到部门名称
     */
    Map<String, String> listDeptOrganization(List<String> ids);

    /**
     * 企业的部门id到部门名称
     */
    Map<String, String> getDeptOrganization(String elsAccount);

    boolean checkOrgCode(String orgCode);

    /**
     * Departments of the account, returned as a tree.
     */
    List<BiOrganizationDTO> getDeptOrganizationTree(String elsAccount);
}
