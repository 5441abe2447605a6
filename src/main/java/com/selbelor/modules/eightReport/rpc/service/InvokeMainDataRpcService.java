package com.selbelor.modules.eightReport.rpc.service;

import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;

import java.util.List;

/**
 * 调用主数据服务
 */
public interface InvokeMainDataRpcService {

    /**
     * 根据组织ID和组织code查询组织信息
     * @param deptsId
     * @param orgCode
     * @return
     */
    List<PurchaseOrganizationInfoDTO> selectOrgByIds(String[] deptsId, String orgCode);

    /**
     * 根据组织code查询所有组织
     *
     * @param userTenantId
     * @param orgCategoryCode
     * @return
     */
    List<PurchaseOrganizationInfoDTO> getOrgByOrgCode(String userTenantId, String orgCategoryCode);

    /**
     * 根据组织code查询组织
     *
     * @param userTenantId
     * @param orgCategoryCode
     * @param deptCode
     * @return
     */
    PurchaseOrganizationInfoDTO getOrgByCode(String userTenantId, String orgCategoryCode, String deptCode);
}
