/*
 * Passes the e-sign module's print-configuration lookups straight to the injected print-config RPC
 * service, with no caching or argument checks. Results and null handling therefore come from that
 * service.
 */
package com.selbelor.modules.esign.rpc.service.impl;

import com.selbelor.modules.base.api.service.ElsPrintConfigRpcService;
import com.selbelor.modules.electronsign.esign.rpc.service.EsignInvokeBaseRpcService;
import com.selbelor.modules.system.dto.ElsPrintConfigDTO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 基础数据调用实现
 */
@Service
public class EsignInvokeBaseBeanServiceImpl implements EsignInvokeBaseRpcService {

    /**
     * Optional injection: when no such bean exists the field stays null and the call below throws
     * NullPointerException.
     */
    @Autowired(required = false)
    private ElsPrintConfigRpcService elsPrintConfigRpcService;

    @Override
    public ElsPrintConfigDTO getElsPrintConfigByBusType(String elsAccount, String busType){
        // The account and business type are forwarded as given. Both together select the
        // configuration.
        return elsPrintConfigRpcService.getElsPrintConfigByBusType(elsAccount,busType);
    }

    @Override
    public ElsPrintConfigDTO getElsPrintConfigById(String id) {
        // The lookup is by the configuration's own id, not by business type.
        return elsPrintConfigRpcService.getElsPrintConfigById(id);
    }
}
