/*
 * Spring bean registered as "queryFlowBuyDetail" that implements the interface-call hooks for the
 * purchased-goods flow-detail query. Both before and after log the request or response JSON and
 * return the same jsonObject they were given, so the call's payload passes through unchanged.
 */
package com.selbelor.modules.materialFlow.jk;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.materialFlow.dto.MaterialFlowDetailBuyDTO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("queryFlowBuyDetail")
public class QueryFlowBuyDetailServiceImpl implements InterfaceCustomExtendRpcService {

    private static final Logger log = LoggerFactory.getLogger(QueryFlowBuyDetailServiceImpl.class);

    @Override
    public  JSONObject before(JSONObject jsonObject,Object param) {
        log.info("查询购进商品流向明细入参:{}", jsonObject.toJSONString());
        // param must be a MaterialFlowDetailBuyDTO or null, or this cast throws ClassCastException
        // before the hook returns.
        MaterialFlowDetailBuyDTO saleMaterialFlowDetailDTO = (MaterialFlowDetailBuyDTO)param;

        String querySql = "SELECT * FROM EKBE LEFT JOIN EKPO ON EKBE.EBELN = EKPO.EBELN WHERE 1=1 AND EKBE.BWART = '101' AND EKBE.BUDAT between '20250101' and '20250701'";

        return jsonObject;

    }

    @Override
    public JSONObject after(JSONObject jsonObject,JSONObject result,Object param) {
        log.info("查询购进商品流向明细返回:{}",jsonObject.toJSONString());

        return jsonObject;

    }

}
