package com.selbelor.modules.extend.api.service.impl;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.extend.api.dto.PurchaseDeliveryHeadExtDTO;
import com.selbelor.modules.extend.api.dto.PurchaseDeliveryItemExtDTO;
import com.selbelor.modules.extend.api.service.PurchaseDeliveryHeadExtRpcService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * The delivery module, which keeps the delivery notices that the performance source data reads, is
 * not part of this program: each call answers that the delivery service is missing.
 */
@Service
public class DeliveryExtMissingRpcServiceImpl implements PurchaseDeliveryHeadExtRpcService {

    @Override
    public List<PurchaseDeliveryHeadExtDTO> selectPurcherDeliveryHeadByDeliveryNumbers(List<String> deliveryNumberList) {
        throw missing();
    }

    @Override
    public List<PurchaseDeliveryItemExtDTO> selectPurcherDeliveryItemByDeliveryNumbers(List<String> deliveryNumberList) {
        throw missing();
    }

    private static ELSBootException missing() {
        return new ELSBootException("收退货服务（delivery）不在本程序中");
    }
}
