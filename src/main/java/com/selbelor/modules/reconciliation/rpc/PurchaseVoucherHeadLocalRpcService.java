package com.selbelor.modules.reconciliation.rpc;

import com.selbelor.modules.delivery.api.dto.PurchaseVoucherHeadDTO;
import java.util.List;

/**
 * Service of the purchase voucher head data that the finance module reads
 */
public interface PurchaseVoucherHeadLocalRpcService {

    /**
     * Takes a list, so a repeated id is passed as often as it appears.
     */
    List<PurchaseVoucherHeadDTO> listByIds(List<String> ids);
}
