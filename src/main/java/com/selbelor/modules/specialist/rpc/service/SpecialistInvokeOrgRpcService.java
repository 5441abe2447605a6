package com.selbelor.modules.specialist.rpc.service;

import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;

/**
 * Lookup of one purchase organization for a tenant, keyed by organization type and code.
 */
public interface SpecialistInvokeOrgRpcService {


    /**
     * 查询采购组织
     *
     * @param elsAccount 多租户
     * @param orgType    组织类型
     * @param orgCode    组织编码
     * @return 组织对象
     */
    PurchaseOrganizationInfoDTO selectByElsAccountAndCode(String elsAccount, String orgType, String orgCode);

}
