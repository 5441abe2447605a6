package com.selbelor.modules.delivery.api.service;

import com.selbelor.modules.delivery.api.dto.PurchaseVoucherHeadDTO;
import java.util.List;

/**
 * Receipt and return vouchers of the delivery module
 */
public interface PurchaseVoucherHeadRpcService {

    List<PurchaseVoucherHeadDTO> listByIds(List<String> ids);
}
