/*
 * Connects the RPC-facing operation history interface to the system history service: a save copies
 * a DTO's matching properties onto a new entity, and count queries pass straight through.
 */
package com.selbelor.modules.base.api.service.impl;

import com.selbelor.modules.base.api.dto.BusinessOperationHisDTO;
import com.selbelor.modules.base.api.service.BusinessOperationHisRpcService;
import com.selbelor.modules.system.entity.BusinessOperationHis;
import com.selbelor.modules.system.service.BusinessOperationHisService;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BusinessOperationHisBeanServiceImpl implements BusinessOperationHisRpcService {

    @Autowired
    private BusinessOperationHisService businessOperationHisService;

    @Override
    public void saveBusOptHis(BusinessOperationHisDTO businessOperationHisDTO) {
        BusinessOperationHis businessOperationHis = new BusinessOperationHis();
        // Spring copies only properties whose names and types match on both sides, so DTO fields
        // with no entity counterpart are dropped and entity-only fields keep their defaults.
        BeanUtils.copyProperties(businessOperationHisDTO, businessOperationHis);
        businessOperationHisService.save(businessOperationHis);
    }

    @Override
    public int getOptCount(String elsAccount, String businessType, String operationType) {
        return businessOperationHisService.getOptCount(elsAccount, businessType, operationType);
    }
}
