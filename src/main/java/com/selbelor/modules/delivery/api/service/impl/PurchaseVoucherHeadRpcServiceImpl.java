package com.selbelor.modules.delivery.api.service.impl;

import com.selbelor.modules.delivery.api.dto.PurchaseQualityCheckItemDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseVoucherHeadDTO;
import java.util.List;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.delivery.api.service.PurchaseVoucherHeadRpcService;
import org.springframework.stereotype.Service;

/**
 * The delivery module, which keeps the receipt and return vouchers, is not part of this program:
 * each call answers that the voucher service is missing.
 */
@Service
public class PurchaseVoucherHeadRpcServiceImpl implements PurchaseVoucherHeadRpcService {

    @Override
    public List<PurchaseVoucherHeadDTO> listByIds(List<String> ids) {
        throw missing();
    }

    @Override
    public void createChargeAgainstByQuality(List<PurchaseQualityCheckItemDTO> itemList) {
        throw missing();
    }

    private static ELSBootException missing() {
        return new ELSBootException("收退货凭证服务（delivery）不在本程序中");
    }
}
