/*
 * Adapts the amateur module's account-info lookup to the enterprise module's RPC service by
 * forwarding a list of account numbers and returning the enterprise info DTOs that come back.
 */
package com.selbelor.modules.amateur.rpc.service.impl;

import com.selbelor.modules.amateur.rpc.service.InvokeAccountInfoService;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.service.ElsEnterpriseInfoRpcService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class InvokeAccountInfoBeanRpcServiceImpl implements InvokeAccountInfoService {

    @Autowired
    private ElsEnterpriseInfoRpcService elsEnterpriseInfoRpcService;

    @Override
    public List<ElsEnterpriseInfoDTO> selectEnterpriseInfoListByToElsAcounts(List<String> elsAccounts) {

        // The list goes through as given; empty, null or duplicate entries are handled by the
        // enterprise service.
        return elsEnterpriseInfoRpcService.selectWithoutElsAccountByElsAccountList(elsAccounts);
    }
}
