/*
 * Forwards the specialist module's organization lookup to the PurchaseOrganizationInfoRpcService
 * implementation obtained through SrmRpcUtil, adding no logic of its own.
 */
package com.selbelor.modules.specialist.rpc.service.impl;

import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.org.api.service.PurchaseOrganizationInfoRpcService;
import com.selbelor.modules.specialist.rpc.service.SpecialistInvokeOrgRpcService;

import org.springframework.stereotype.Service;

@Service
public class SpecialistInvokeOrgDubboServiceImpl implements SpecialistInvokeOrgRpcService {

    @Override
    public PurchaseOrganizationInfoDTO selectByElsAccountAndCode(String elsAccount, String orgCategoryCode, String orgCode) {
        // Resolves the service implementation on every call, and all three arguments and the
        // returned DTO pass through unchanged.
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseOrganizationInfoRpcService.class)
                .selectByElsAccountAndCode(elsAccount, orgCategoryCode, orgCode);
    }
}
