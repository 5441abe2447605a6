package com.selbelor.modules.delivery.api.service.impl;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.delivery.api.dto.PurchaseDeliveryItemDTO;
import com.selbelor.modules.delivery.api.service.DeliveryItemRpcService;
import java.util.List;
import org.springframework.stereotype.Service;

/**
 * The delivery module, which keeps the delivery notices, receipts and their lines, is not part of this program: each call answers that the delivery service is missing.
 */
@Service("purchaseDeliveryItemRpcService")
public class DeliveryItemRpcServiceImpl implements DeliveryItemRpcService {

    @Override
    public List<PurchaseDeliveryItemDTO> selectDeliveryItemList(List<String> sourceIds) {
        throw missing();
    }

    private static ELSBootException missing() {
        return new ELSBootException("收退货服务（delivery）不在本程序中");
    }
}
