/*
 * Read-only contract returning unified extended views of purchase order headers and items, looked
 * up by the id of the source line or the source document behind them.
 */
package com.selbelor.modules.extend.api.order.service;

import com.selbelor.modules.extend.api.order.dto.PurchaseOrderHeadUnifyExtendDTO;
import com.selbelor.modules.extend.api.order.dto.PurchaseOrderItemUnifyExtendDTO;

import java.util.List;

public interface PurchaseOrderHeadUnifyExtendRpcService {

    /**
     * 根据来源单据ID（比如采购申请的明细ID）查询寻源单对应的采购订单头集合
     * @param sourceItemId
     * @return
     */
    List<PurchaseOrderHeadUnifyExtendDTO> listOrderHeadUnifyBySourceItemId(String sourceItemId);

    /**
     * 根据来源单据ID（比如采购申请的ID）查询寻源单对应的采购订单明细集合
     * @param sourceId
     * @return
     */
    List<PurchaseOrderItemUnifyExtendDTO> listOrderItemUnifyBySourceId(String sourceId);
}
