/*
 * Looks up a purchase project initiation head by its project number and returns it to RPC callers
 * as a DTO. The entity's fields are copied into a new DTO.
 */
package com.selbelor.modules.project.api.service.impl;

import com.selbelor.modules.project.api.dto.PurchaseProjectInitiationHeadDTO;
import com.selbelor.modules.project.api.service.PurchaseProjectInitiationHeadRpcService;
import com.selbelor.modules.project.entity.PurchaseProjectInitiationHead;
import com.selbelor.modules.project.service.PurchaseProjectInitiationHeadService;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * 单商户实现
 */
@Service
public class PurchaseProjectInitiationHeadRpcSingleServiceImpl implements PurchaseProjectInitiationHeadRpcService {

    @Resource
    private PurchaseProjectInitiationHeadService purchaseProjectInitiationHeadService;

    /**
     * 获取项目立项信息
     */
    @Override
    public PurchaseProjectInitiationHeadDTO getProjectByProjectNumber(String projectNumber) {
        // The lookup itself is left to the entity service; this method only converts the result.
        PurchaseProjectInitiationHead purchaseProjectInitiationHead = purchaseProjectInitiationHeadService.getProjectByProjectNumber(projectNumber);
        PurchaseProjectInitiationHeadDTO purchaseProjectInitiationHeadDTO = new PurchaseProjectInitiationHeadDTO();
        // Spring copies only properties whose names match on both sides and whose types are
        // assignable. DTO properties without a match keep their default values.
        BeanUtils.copyProperties(purchaseProjectInitiationHead, purchaseProjectInitiationHeadDTO);
        return purchaseProjectInitiationHeadDTO;
    }
}
