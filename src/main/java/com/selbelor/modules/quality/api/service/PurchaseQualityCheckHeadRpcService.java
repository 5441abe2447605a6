package com.selbelor.modules.quality.api.service;

import com.selbelor.modules.delivery.api.dto.PurchaseVoucherItemDTO;
import com.selbelor.modules.quality.api.dto.PurchaseQualityCheckHeadDTO;
import java.util.List;

public interface PurchaseQualityCheckHeadRpcService {

    /**
     * Creates a quality check from purchase voucher items and returns its head.
     */
    PurchaseQualityCheckHeadDTO createQuality(List<PurchaseVoucherItemDTO> collect);

}
