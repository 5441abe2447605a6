package com.selbelor.modules.delivery.api.service.impl;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.delivery.api.dto.PurchaseDeliveryHeadDTO;
import com.selbelor.modules.delivery.api.service.PurchaseDeliveryHeadRpcService;
import java.util.List;
import org.springframework.stereotype.Service;

/**
 * The delivery module, which keeps the delivery notices, receipts and their lines, is not part of this program: each call answers that the delivery service is missing.
 */
@Service
public class PurchaseDeliveryHeadRpcServiceImpl implements PurchaseDeliveryHeadRpcService {

    @Override
    public List<PurchaseDeliveryHeadDTO> selectPurcherDeliveryHeadByBatchIds(List<String> headIds) {
        throw missing();
    }

    @Override
    public List<PurchaseDeliveryHeadDTO> getDeliverySupplier(String deliveryNumber) {
        throw missing();
    }

    private static ELSBootException missing() {
        return new ELSBootException("收退货服务（delivery）不在本程序中");
    }
}
