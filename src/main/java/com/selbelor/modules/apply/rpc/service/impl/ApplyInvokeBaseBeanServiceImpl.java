/*
 * Serves e-mail configuration lookups for the apply module by passing the account, unchanged, to
 * ElsEmailConfigRpcService and returning its answer as is.
 */
package com.selbelor.modules.apply.rpc.service.impl;

import com.selbelor.api.dto.ElsEmailConfigDTO;
import com.selbelor.modules.apply.rpc.service.OrderInvokeBaseRpcService;
import com.selbelor.modules.base.api.service.ElsEmailConfigRpcService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class ApplyInvokeBaseBeanServiceImpl implements OrderInvokeBaseRpcService {

    @Resource
    private ElsEmailConfigRpcService elsEmailConfigRpcService;


    @Override
    public List<ElsEmailConfigDTO> getEmailConfigs(String elsAccount) {
        return elsEmailConfigRpcService.getEmailConfigs(elsAccount);
    }

    /**
     * Returns a single config rather than the list; which one is left to the delegate.
     */
    @Override
    public ElsEmailConfigDTO getEmailConfig(String elsAccount) {
        return elsEmailConfigRpcService.getEmailConfig(elsAccount);
    }
}
