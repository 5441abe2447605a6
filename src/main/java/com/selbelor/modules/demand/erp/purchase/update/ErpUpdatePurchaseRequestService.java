/*
 * Handles an inbound open-API call that sets the status of a purchase request head, found by its
 * request number. A missing request number returns a failure message at once. Otherwise one
 * conditional update is issued through the head service, and its boolean outcome is returned.
 */
package com.selbelor.modules.demand.erp.purchase.update;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.demand.entity.PurchaseRequestHead;
import com.selbelor.modules.demand.service.PurchaseRequestHeadService;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service("erpUpdatePurchaseRequestService")
public class ErpUpdatePurchaseRequestService implements SimpleOpenApiRpcService {

    private static final Logger log = LoggerFactory.getLogger(ErpUpdatePurchaseRequestService.class);

    @Resource
    private PurchaseRequestHeadService purchaseRequestHeadService;

    @Override
    public JSONObject invoke(JSONObject params) {
        log.info("ERP更新状态数据至SRM,请求参数arg0:{}", params);
        String requestNumber = params.getString("requestNumber");

        JSONObject res = new JSONObject();

        // 采购申请单编号不能为空
        if (!StringUtils.hasLength(requestNumber)) {
            res.put("result", false);
            res.put("message", "申请单编号必传参数为空!");
            return res;
        }

        // 申请状态
        String requestStatus = params.getString("requestStatus");
        // Only rows with this number that are not soft-deleted (is_deleted = 0) are targeted, and
        // every matching row receives the status.
        UpdateWrapper<PurchaseRequestHead> updateWrapper = new UpdateWrapper<PurchaseRequestHead>()
                .eq("request_number", requestNumber)
                .eq("is_deleted", 0);
        if (!StringUtils.hasLength(requestStatus)){
            // 未传申请状态时默认设置为4
            updateWrapper.set("request_status","4");
        }else{
            updateWrapper.set("request_status",requestStatus);
        }

        boolean update = purchaseRequestHeadService.update(updateWrapper);
        // This path reports its outcome under the key flag, which is false when no row matched.
        // The early return above uses the keys result and message instead.
        res.put("flag",update);

        log.info("ERP更新状态数据至SRM,返回结果res:{}",res);
        return res;
    }
}
