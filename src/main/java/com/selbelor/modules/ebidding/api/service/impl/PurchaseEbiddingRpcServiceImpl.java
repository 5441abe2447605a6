/*
 * Serves remote lookups of a purchase bidding header: the entity is loaded by id and
 * SrmUtil.copyProperties turns it into a PurchaseEbiddingHeadDTO.
 */
package com.selbelor.modules.ebidding.api.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.modules.ebidding.api.dto.PurchaseEbiddingHeadDTO;
import com.selbelor.modules.ebidding.api.service.PurchaseEbiddingRpcService;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingHeadService;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService
public class PurchaseEbiddingRpcServiceImpl implements PurchaseEbiddingRpcService {

    @Autowired
    private PurchaseEbiddingHeadService purchaseEbiddingHeadService;

    @Override
    public PurchaseEbiddingHeadDTO getById(String id) {
        // The id is passed through unchecked, so a null id goes straight to the service's getById.
        PurchaseEbiddingHead head = purchaseEbiddingHeadService.getById(id);
        PurchaseEbiddingHeadDTO dto = SrmUtil.copyProperties(head, PurchaseEbiddingHeadDTO.class);
        return dto;
    }
}
