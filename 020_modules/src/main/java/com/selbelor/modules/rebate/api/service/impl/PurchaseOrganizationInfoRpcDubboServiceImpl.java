/*
 * Implements the rebate module's local purchase-organization interface by forwarding to the org
 * module's PurchaseOrganizationInfoRpcService. Each of the three methods resolves the remote
 * service through SrmRpcUtil on every call and returns its answer unchanged, so lookups by id, by
 * account and code, or by account and category behave exactly as the remote service does.
 */
package com.selbelor.modules.rebate.api.service.impl;

import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.org.api.service.PurchaseOrganizationInfoRpcService;
import com.selbelor.modules.rebate.rpc.PurchaseOrganizationInfoLocalRpcService;

import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Service;

@Service
@Slf4j
public class PurchaseOrganizationInfoRpcDubboServiceImpl implements PurchaseOrganizationInfoLocalRpcService {

    @Override
    public List<PurchaseOrganizationInfoDTO> listByIds(List<String> ids) {
        PurchaseOrganizationInfoRpcService purchaseOrganizationInfoRpcService = SrmRpcUtil.getExecuteServiceImpl(PurchaseOrganizationInfoRpcService.class);
        return purchaseOrganizationInfoRpcService.listByIds(ids);
    }

    /**
     * Returns a single DTO rather than a list; if the remote call returns null, that null reaches
     * the caller unchanged.
     */
    @Override
    public PurchaseOrganizationInfoDTO selectByElsAccountAndCode(String elsAccount, String orgCategoryCode, String orgCode) {
        PurchaseOrganizationInfoRpcService purchaseOrganizationInfoRpcService = SrmRpcUtil.getExecuteServiceImpl(PurchaseOrganizationInfoRpcService.class);
        return purchaseOrganizationInfoRpcService.selectByElsAccountAndCode(elsAccount, orgCategoryCode, orgCode);
    }

    /**
     * Lists the organizations of one category code within the given elsAccount, with both
     * arguments passed through as given.
     */
    @Override
    public List<PurchaseOrganizationInfoDTO> listByCateCode(String elsAccount, String orgCategoryCode) {
        PurchaseOrganizationInfoRpcService purchaseOrganizationInfoRpcService = SrmRpcUtil.getExecuteServiceImpl(PurchaseOrganizationInfoRpcService.class);
        return purchaseOrganizationInfoRpcService.listByCateCode(elsAccount, orgCategoryCode);
    }
   
}
