/*
 * Records business operation history and counts it for RPC callers through
 * BusinessOperationHisService.
 */
package com.selbelor.modules.api.service.impl;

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
    public void saveBusOptHis(BusinessOperationHisDTO hisDTO) {
        BusinessOperationHis entity = new BusinessOperationHis();
        // Copies the DTO's fields with matching names onto a new entity before saving, so the
        // saved entity holds only what the DTO carried.
        BeanUtils.copyProperties(hisDTO, entity);
        businessOperationHisService.save(entity);
    }

    @Override
    public int getOptCount(String elsAccount, String businessType, String operationType) {
        // The count is filtered by account, business type and operation type together.
        return businessOperationHisService.getOptCount(elsAccount, businessType, operationType);
    }
}
