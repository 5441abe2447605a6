package com.selbelor.modules.supplier.rpc.service.impl;

import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.org.api.service.PurchaseOrganizationInfoRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeOrgRpcService;

import org.springframework.stereotype.Service;

/**
 * Organisation look-ups of the supplier module, answered by the organisation service.
 */
@Service
public class SupplierInvokeOrgDubboServiceImpl implements SupplierInvokeOrgRpcService {

    /**
     * The organisation of the given category (e.g. purchaseOrganization) and code in an account.
     */
    @Override
    public PurchaseOrganizationInfoDTO selectByElsAccountAndCode(String elsAccount, String orgCategoryCode, String orgCode) {
        // The organisation service is looked up through SrmRpcUtil on every call rather than
        // injected. No bean of that service is needed when this class is created.
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseOrganizationInfoRpcService.class)
                .selectByElsAccountAndCode(elsAccount, orgCategoryCode, orgCode);
    }
}
