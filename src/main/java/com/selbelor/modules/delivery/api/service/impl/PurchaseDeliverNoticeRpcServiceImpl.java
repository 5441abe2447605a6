package com.selbelor.modules.delivery.api.service.impl;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.delivery.api.dto.PurchaseDeliveryNoticeDTO;
import com.selbelor.modules.delivery.api.service.PurchaseDeliverNoticeRpcService;
import java.util.List;
import org.springframework.stereotype.Service;

/**
 * The delivery module, which keeps the delivery notices, receipts and their lines, is not part of this program: each call answers that the delivery service is missing.
 */
@Service
public class PurchaseDeliverNoticeRpcServiceImpl implements PurchaseDeliverNoticeRpcService {

    @Override
    public List<PurchaseDeliveryNoticeDTO> selectPurchaseDeliveryNoticeByIds(List<String> deliveryNoticeIds) {
        throw missing();
    }

    @Override
    public void updatePurchaseDeliveryNotivceByIds(List<PurchaseDeliveryNoticeDTO> purchaseDeliveryNotices) {
        throw missing();
    }

    @Override
    public Integer selectDeliveryNoticeConfirmCount() {
        throw missing();
    }

    @Override
    public List<PurchaseDeliveryNoticeDTO> selectPurchaseDeliveryNoticeByPage(String lastParam) {
        throw missing();
    }

    private static ELSBootException missing() {
        return new ELSBootException("收退货服务（delivery）不在本程序中");
    }
}
