/*
 * Passes organization lookups from the performance module to the organization module's RPC service
 * and returns its list of organization info unchanged.
 */
package com.selbelor.modules.performance.rpc.service.impl;

import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.org.api.service.PurchaseOrganizationInfoRpcService;
import com.selbelor.modules.performance.rpc.service.InvokeMainRpcService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 调用主框架模块服务
 */
@Service
public class InvokeMainBeanServiceImpl implements InvokeMainRpcService {

    /**
     * Injected by type. The bean resolved here does the whole lookup, so this class adds no
     * filtering or mapping of its own.
     */
    @Autowired
    private PurchaseOrganizationInfoRpcService purchaseOrganizationInfoRpcService;

    @Override
    public List<PurchaseOrganizationInfoDTO> listOrganizationInfoByTypeAndCode(List<String> typeCodeList) {
        return purchaseOrganizationInfoRpcService.listOrganizationInfoByTypeAndCode(typeCodeList);
    }
}
