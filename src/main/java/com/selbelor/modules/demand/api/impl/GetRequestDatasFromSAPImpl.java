/*
 * Accepts a batch of purchase request heads inside a JSON payload and validates the array with the
 * shared helper. It converts the array to view objects and forwards the helper's result and the
 * view list together to the request data service. It then answers with a serialized success
 * result.
 */
package com.selbelor.modules.demand.api.impl;

import cn.hutool.core.convert.Convert;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.demand.entity.PurchaseRequestHead;
import com.selbelor.modules.demand.service.RequestDataInterafaceService;
import com.selbelor.modules.demand.utils.RequestInterfaceDataUtils;
import com.selbelor.modules.demand.vo.PurchaseRequestHeadVO;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 从SAP获取申请单
 */
@Service
public class GetRequestDatasFromSAPImpl implements SimpleOpenApiRpcService {

    private static final Logger log = LoggerFactory.getLogger(GetRequestDatasFromSAPImpl.class);

    /**
     * Marked lazy, so Spring supplies a proxy and looks up the real service only when it is first
     * used.
     */
    @Autowired
    @Lazy
    private RequestDataInterafaceService requestDataInterafaceService;

    @Override
    @SrmTransaction
    public JSONObject invoke(JSONObject param) {
        //日志
        log.info("getRequestDatasFromFeishuImpl_start");
        JSONObject data = Convert.convert(JSONObject.class, param);
        Assert.isTrue(data != null, "参数不能为空,请检查!");
        //获取申请单列表
        JSONArray requestListArray = data.getJSONArray("requestListArray");
        // 数据校验
        List<PurchaseRequestHead> existDatas = RequestInterfaceDataUtils.checkData(requestListArray);
        // Reparses the raw array as view objects, one per element. Because toJSONString is called
        // here, the payload must carry requestListArray.
        List<PurchaseRequestHeadVO> purchaseRequestHeadVOS = JSON.parseArray(requestListArray.toJSONString(), PurchaseRequestHeadVO.class);
        requestDataInterafaceService.dealDatas(existDatas, purchaseRequestHeadVOS);
        log.info("getRequestDatasFromFeishuImpl_end");
        // The success result goes through JSON and back to become a plain JSONObject.
        return JSONObject.parseObject(JSONObject.toJSONString(Result.ok()));
    }
}
