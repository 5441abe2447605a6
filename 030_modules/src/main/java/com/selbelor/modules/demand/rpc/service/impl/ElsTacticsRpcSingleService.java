/*
 * Exposes ElsTacticsRpcService through the demand module's ElsTacticsLocalRpcService interface. It
 * offers head lookups by account and business type, and item lookups by a main id. Both lists come
 * back from the delegate untouched.
 */
package com.selbelor.modules.demand.rpc.service.impl;

import com.selbelor.modules.demand.rpc.ElsTacticsLocalRpcService;
import com.selbelor.modules.tactics.api.dto.ElsTacticsHeadDTO;
import com.selbelor.modules.tactics.api.dto.ElsTacticsItemDTO;
import com.selbelor.modules.tactics.api.service.ElsTacticsRpcService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class ElsTacticsRpcSingleService implements ElsTacticsLocalRpcService {

    @Resource
    private ElsTacticsRpcService elsTacticsRpcService;

    @Override
    public List<ElsTacticsHeadDTO> getByBusinessType(String elsAccount, String businessType) {
        return elsTacticsRpcService.getByBusinessType(elsAccount, businessType);
    }

    @Override
    public List<ElsTacticsItemDTO> listMainId(String id) {
        return elsTacticsRpcService.listMainId(id);
    }
}
