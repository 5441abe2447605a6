/*
 * Serves tax lookups by resolving the ElsTaxRpcService implementation through SrmRpcUtil on each
 * call and returning its list for the given account and tax code unchanged.
 */
package com.selbelor.modules.reconciliation.rpc.service.impl;

import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.base.api.dto.ElsTaxDTO;
import com.selbelor.modules.base.api.service.ElsTaxRpcService;
import com.selbelor.modules.reconciliation.rpc.ElsTaxLocalRpcService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class ElsTaxRpcDubboServiceImpl implements ElsTaxLocalRpcService {
    @Override
    public List<ElsTaxDTO> findList(String elsAccount, String taxCode) {
        return SrmRpcUtil.getExecuteServiceImpl(ElsTaxRpcService.class).findList(elsAccount, taxCode);
    }
}
