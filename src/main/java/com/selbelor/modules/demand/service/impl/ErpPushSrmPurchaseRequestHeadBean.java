/*
 * Accepts pushed purchase request heads as a "head" JSON array and hands each one, in array order,
 * to PurchaseRequestHeadService.saveOrUpdateRequestHead. A head with neither an OA nor an SAP
 * request number throws ELSBootException. That stops the loop, and the heads before it have
 * already been passed to the service. The response carries only the request number from the last
 * head processed.
 */
package com.selbelor.modules.demand.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.demand.service.PurchaseRequestHeadService;
import com.selbelor.modules.demand.vo.PurchaseRequestHeadVO;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ErpPushSrmPurchaseRequestHeadBean implements SimpleOpenApiRpcService {

    private static final Logger log = LoggerFactory.getLogger(ErpPushSrmPurchaseRequestHeadBean.class);

    @Autowired
    private PurchaseRequestHeadService purchaseRequestHeadService;

    @Override
    public JSONObject invoke(JSONObject jsonObject) {

        JSONObject returnData = new JSONObject();
        // 处理业务逻辑

        Result<PurchaseRequestHeadVO> result = null;
        List<PurchaseRequestHeadVO> vos = jsonObject.getJSONArray("head").toJavaList(PurchaseRequestHeadVO.class);
        for (PurchaseRequestHeadVO vo : vos) {
            // Either number alone is enough; StringUtils.isEmpty counts null and "" the same way.
            if (StringUtils.isEmpty(vo.getOaRequestNumber()) && StringUtils.isEmpty(vo.getSapRequestNumber())) {
                throw new ELSBootException("采购申请单号不能为空");
            }
            result = purchaseRequestHeadService.saveOrUpdateRequestHead(vo);
        }
        // result is overwritten on each pass, so a push of three heads reports only the third
        // head's request number.
        returnData.put("requestNumber", result.getResult().getRequestNumber());

        return returnData;
    }
}
