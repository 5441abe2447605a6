/*
 * Serves the inquiry module's enterprise lookups. Each call resolves ElsEnterpriseInfoRpcService
 * through SrmRpcUtil anew, passes the arguments through and returns the result unchanged, and the
 * class keeps no state of its own.
 */
package com.selbelor.modules.inquiry.rpc.service.impl;

import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.service.ElsEnterpriseInfoRpcService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeAccountRpcService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class InquiryInvokeAccountDubboServiceImpl implements InquiryInvokeAccountRpcService {

    @Override
    public ElsEnterpriseInfoDTO getByElsAccount(String elsAccount) {
        return SrmRpcUtil.getExecuteServiceImpl(ElsEnterpriseInfoRpcService.class).getByElsAccount(elsAccount);
    }

    @Override
    public List<ElsEnterpriseInfoDTO> selectWithoutElsAccountByElsAccountList(List<String> supplierAccountList) {
        // The supplier account list goes through as given, with no empty or null check here.
        return SrmRpcUtil.getExecuteServiceImpl(ElsEnterpriseInfoRpcService.class).selectWithoutElsAccountByElsAccountList(supplierAccountList);
    }
}
