/*
 * Implements the reconciliation module's local tax lookup by passing the account and tax code to
 * the base module's ElsTaxRpcService and returning its list as is.
 */
package com.selbelor.modules.reconciliation.rpc.service.impl;

import org.springframework.context.annotation.Lazy;
import com.selbelor.modules.base.api.dto.ElsTaxDTO;
import com.selbelor.modules.base.api.service.ElsTaxRpcService;
import com.selbelor.modules.reconciliation.rpc.ElsTaxLocalRpcService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class ElsTaxRpcSingleServiceImpl implements ElsTaxLocalRpcService {

    @Lazy
    @Resource
    private ElsTaxRpcService elsTaxRpcService;


    @Override
    public List<ElsTaxDTO> findList(String elsAccount, String taxCode) {
        return elsTaxRpcService.findList(elsAccount, taxCode);
    }
}
