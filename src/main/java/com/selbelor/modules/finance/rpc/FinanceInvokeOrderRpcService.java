package com.selbelor.modules.finance.rpc;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderItemDTO;
import java.util.List;

/**
 * Service of the finance invoke order data that the finance module reads
 */
public interface FinanceInvokeOrderRpcService {

    /**
     * One page of order lines, filtered like the contract lookup but without a currency.
     */
    IPage<PurchaseOrderItemDTO> listOrderItem(Integer pageNo, Integer pageSize, String elsAccount, String toElsAccount, String company, String purchaseOrg, String payWay, String paymentClause, String keyword);

    /**
     * Heads and lines for a whole list of order numbers are read in one call each.
     */
    List<PurchaseOrderHeadDTO> listPurchaseOrderHeadByOrderNumber(List<String> orderNumbers);

    List<PurchaseOrderItemDTO> listPurchaseOrderItemByOrderNumber(List<String> orderNumbers);

    /**
     * queryDto carries the filter fields for this page of order heads.
     */
    IPage<PurchaseOrderHeadDTO> listOrderHead(PurchaseOrderHeadDTO queryDto, Integer pageNo, Integer pageSize);
}
