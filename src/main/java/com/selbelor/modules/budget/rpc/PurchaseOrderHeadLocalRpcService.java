package com.selbelor.modules.budget.rpc;

import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderItemDTO;
import java.util.List;

/**
 * Service of the purchase order head data that the finance module reads
 */
public interface PurchaseOrderHeadLocalRpcService {

    List<PurchaseOrderHeadDTO> selectBatchIds(List<String> orderHeadIds);

    PurchaseOrderHeadDTO getById(String id);

    List<PurchaseOrderItemDTO> listItemByMainId(String id);

    /**
     * Finds one order line by both accounts, the order number and the line's item number.
     */
    PurchaseOrderItemDTO getItemByLineNumber(String elsAccount, String toElsAccount, String orderNumber, String itemNumber);
}
