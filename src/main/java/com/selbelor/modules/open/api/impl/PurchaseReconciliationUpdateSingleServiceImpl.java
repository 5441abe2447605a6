/*
 * Handles an open-API request that writes the received fbk5 value onto the purchase reconciliation
 * rows whose reconciliation number matches. invoke checks the two required fields, builds a
 * MyBatis-Plus update wrapper and passes the write to PurchaseReconciliationService. It returns a
 * JSON object that reports the outcome.
 */
package com.selbelor.modules.open.api.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.reconciliation.entity.PurchaseReconciliation;
import com.selbelor.modules.reconciliation.service.PurchaseReconciliationService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service("purchaseReconciliation_update")
public class PurchaseReconciliationUpdateSingleServiceImpl implements SimpleOpenApiRpcService {


    private static final Logger log = LoggerFactory.getLogger(PurchaseReconciliationUpdateSingleServiceImpl.class);

    @Autowired
    private PurchaseReconciliationService purchaseReconciliationService;

    @Override
    public JSONObject invoke(JSONObject param) {
        log.info("ERP推送对账单付款状态至SRM同步给供应商请求参数arg0:{}",param);
        String fbk5 = param.getString("fbk5");
        String balanceNo = param.getString("reconciliationNumber"); // 对账单号
        JSONObject res = new JSONObject();
        // hasLength rejects both null and "", so a missing key or an empty string returns
        // result=false with a message and makes no update. A value of only spaces still passes.
        if (!StringUtils.hasLength(balanceNo)||!StringUtils.hasLength(fbk5)) {
            res.put("result", false);
            res.put("message", "必传参数为空!");
            return res;
        }

        boolean flag = false;
        if (StringUtils.hasLength(fbk5) && StringUtils.hasLength(balanceNo)) {
            LambdaUpdateWrapper<PurchaseReconciliation> update = new LambdaUpdateWrapper<>();
            update.set(PurchaseReconciliation::getFbk5, fbk5);
            update.eq(PurchaseReconciliation::getReconciliationNumber, balanceNo); // 匹配的条件
            // Every row with this reconciliation number gets the new fbk5. If no row matches, the
            // update reports false.
            flag = purchaseReconciliationService.update(update);
        }
        // The success reply carries only "flag", unlike the "result" and "message" keys of the
        // error reply, so callers must handle both shapes.
        res.put("flag", flag);
        log.info("ERP推送对账单付款状态至SRM同步给供应商返回结果res:{}",res);
        return res;
    }

}
