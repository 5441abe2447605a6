package com.selbelor.modules.demand.api.service.impl;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.demand.api.dto.PurchaseRequestItemDTO;
import com.selbelor.modules.demand.api.service.PurchaseRequestItemRpcService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * The demand module, which keeps the purchase requests and their lines, is not part of this program yet: each call answers
 * that the purchase request service is missing.
 */
@Service("purchaseRequestItemRpcService")
public class PurchaseRequestItemRpcServiceImpl implements PurchaseRequestItemRpcService {

    @Override
    public Boolean saveBatch(List<PurchaseRequestItemDTO> itemList) {
        throw new ELSBootException("采购申请服务（demand）不在本程序中");
    }
}
