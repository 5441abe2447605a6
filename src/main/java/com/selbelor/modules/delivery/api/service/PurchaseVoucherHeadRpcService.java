package com.selbelor.modules.delivery.api.service;

import com.selbelor.modules.delivery.api.dto.PurchaseQualityCheckItemDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseVoucherHeadDTO;
import java.util.List;

/**
 * Receipt and return vouchers of the delivery module
 */
public interface PurchaseVoucherHeadRpcService {

    /**
     * Deleted heads are left out. The account of a head is not a condition.
     */
    List<PurchaseVoucherHeadDTO> listByIds(List<String> ids);

    /**
     * 按质检结论对来源收货凭证做充抵
     */
    void createChargeAgainstByQuality(List<PurchaseQualityCheckItemDTO> itemList);
}
