package com.selbelor.modules.confirm.rpc.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.confirm.rpc.PurchseOrderItemRpcService;
import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;
import com.selbelor.modules.order.api.service.PurchaseOrderHeadRpcService;
import org.springframework.stereotype.Service;

/**
 * Reads the purchase orders through the order module's RPC service
 */
@Service
public class PurchseOrderItemRpcServiceImpl implements PurchseOrderItemRpcService {

    @Override
    public String getLastPurchasePrincipal4ToElsAccount(String toElsAccount) {
        PurchaseOrderHeadDTO query = new PurchaseOrderHeadDTO();
        query.setToElsAccount(toElsAccount);
        JSONObject page = SrmRpcUtil.getExecuteServiceImpl(PurchaseOrderHeadRpcService.class).listOrderHead(query, 1, 1);
        JSONArray records = page == null ? null : page.getJSONArray("records");
        if (records == null || records.isEmpty()) {
            return null;
        }
        return records.getJSONObject(0).getString("purchasePrincipal");
    }
}
