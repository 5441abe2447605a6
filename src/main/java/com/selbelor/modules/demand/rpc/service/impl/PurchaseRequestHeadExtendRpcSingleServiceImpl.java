/*
 * Implements the extend RPC interface for order request information by converting between the
 * demand entity and its extend DTO with property copying. Reads look entities up by order item ids
 * and hand back DTO copies, while updates copy DTOs into entities and save them together as one
 * batch by id.
 */
package com.selbelor.modules.demand.rpc.service.impl;

import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.demand.entity.PurchaseOrderRequestInformation;
import com.selbelor.modules.demand.service.PurchaseOrderRequestInformationService;
import com.selbelor.modules.extend.api.dto.inquiry.PurchaseOrderRequestInformationExtendDTO;
import com.selbelor.modules.extend.api.service.inquiry.PurchaseRequestHeadExtendRpcService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaseRequestHeadExtendRpcSingleServiceImpl implements PurchaseRequestHeadExtendRpcService {

    @Autowired
    private PurchaseOrderRequestInformationService purchaseOrderRequestInformationService;

    @Override
    public List<PurchaseOrderRequestInformationExtendDTO> selectOrderRequstListByOrderItemIds(List<String> orderItemIds) {
        List<PurchaseOrderRequestInformation> orderRequestInformationList =  purchaseOrderRequestInformationService.selectOrderRequstListByOrderItemIds(orderItemIds);
        // Callers get DTOs built from the fetched entities rather than the entities themselves.
        return SysUtil.copyProperties(orderRequestInformationList, PurchaseOrderRequestInformationExtendDTO.class);
    }

    @Override
    public void updateOrderRequstListByIds(List<PurchaseOrderRequestInformationExtendDTO> paramOrderRequestList) {

        // updateBatchById matches rows by each entity's id, so every DTO must carry the id copied
        // from a prior read.
        purchaseOrderRequestInformationService.updateBatchById(SysUtil.copyProperties(paramOrderRequestList, PurchaseOrderRequestInformation.class));
    }
}
