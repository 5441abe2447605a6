/*
 * Forwards email-configuration lookups for an account to a remote email-config service and returns
 * its answers unchanged, adding no logic of its own.
 */
package com.selbelor.modules.apply.rpc.service.impl;

import com.selbelor.api.dto.ElsEmailConfigDTO;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.apply.rpc.service.OrderInvokeBaseRpcService;
import com.selbelor.modules.base.api.service.ElsEmailConfigRpcService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class ApplyInvokeBaseDubboServiceImpl implements OrderInvokeBaseRpcService {

    /**
     * The remote proxy comes from SrmRpcUtil once, when the bean is built, not by Spring
     * injection, and both methods below share it.
     */
    private ElsEmailConfigRpcService elsEmailConfigRpcService = SrmRpcUtil.getExecuteServiceImpl(ElsEmailConfigRpcService.class);

    @Override
    public List<ElsEmailConfigDTO> getEmailConfigs(String elsAccount) {

        // Any null or empty result comes straight from the remote side.
        return elsEmailConfigRpcService.getEmailConfigs(elsAccount);
    }

    @Override
    public ElsEmailConfigDTO getEmailConfig(String elsAccount) {

        return elsEmailConfigRpcService.getEmailConfig(elsAccount);

    }
}
