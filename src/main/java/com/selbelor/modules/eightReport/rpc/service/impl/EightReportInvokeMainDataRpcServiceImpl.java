/*
 * Adapts this module's organization lookups to PurchaseOrganizationInfoRpcService. Each method
 * fetches the service handle through SrmRpcUtil.getExecuteServiceImpl on every call and passes its
 * arguments through unchanged. Nothing is caught or filtered, so results, nulls and exceptions are
 * whatever the lookup service returns.
 */
package com.selbelor.modules.eightReport.rpc.service.impl;

import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.eightReport.rpc.service.InvokeMainDataRpcService;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.org.api.service.PurchaseOrganizationInfoRpcService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class EightReportInvokeMainDataRpcServiceImpl implements InvokeMainDataRpcService {

    @Override
    public List<PurchaseOrganizationInfoDTO> selectOrgByIds(String[] deptsId, String orgCode) {
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseOrganizationInfoRpcService.class).selectOrgByIds(
                deptsId, orgCode);
    }

    /**
     * Delegates to listByCateCode, passing the tenant id and the category code in the same order.
     */
    @Override
    public List<PurchaseOrganizationInfoDTO> getOrgByOrgCode(String userTenantId, String orgCategoryCode) {
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseOrganizationInfoRpcService.class).listByCateCode(
                userTenantId, orgCategoryCode);
    }

    /**
     * Delegates to selectByElsAccountAndCode, with the tenant id as its first argument.
     */
    @Override
    public PurchaseOrganizationInfoDTO getOrgByCode(String userTenantId, String orgCategoryCode, String deptCode) {
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseOrganizationInfoRpcService.class).selectByElsAccountAndCode(
                userTenantId, orgCategoryCode, deptCode);
    }
}
