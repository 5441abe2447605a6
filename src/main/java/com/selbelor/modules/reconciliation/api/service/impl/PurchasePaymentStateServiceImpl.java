/*
 * Handles an open-API call that pushes a payment state for a reconciliation bill into the stored
 * reconciliation records. Only doCreateInvoke does real work. It reads the first JSON object,
 * selects the records whose fbk4 equals its billno, and writes a payment state label into fbk2 and
 * the payment value into fbk3. The other methods return fixed answers to the open-API framework.
 * The result carries the boolean that the update returned.
 */
package com.selbelor.modules.reconciliation.api.service.impl;

import cn.hutool.json.JSONUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.excel.ExcelExportClassColumnDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.OpenApiRpcService;
import com.selbelor.modules.reconciliation.entity.PurchaseReconciliation;
import com.selbelor.modules.reconciliation.service.PurchaseReconciliationService;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Slf4j
@Service
public class PurchasePaymentStateServiceImpl implements OpenApiRpcService {


    @Autowired
    private PurchaseReconciliationService purchaseReconciliationService;
    @Override
    public String getBusinessType() {
        return "test";
    }

    @Override
    public List<ExcelExportClassColumnDTO> getBusinessClass() {
        return null;
    }



    @Override
    public List<String> supportItemList() {
        return Lists.newArrayList("itemList");
    }

    @Override
    public void doParamCheck(JSONArray jsonArray, TemplateHeadDTO templateHeadDTO, Map<String, String> map, Map<String, String> map1, List<TemplateConfigHeadDTO> list, List<TemplateConfigItemDTO> list1) {

    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public JSONObject doCreateInvoke(JSONArray jsonArray, TemplateHeadDTO templateHeadDTO, Map<String, String> map, Map<String, String> map1) {
        try {
        	log.info("syncPurchasePaymentState:{}", JSONUtil.toJsonStr(jsonArray));
	        // Only the first element is read; any further objects in the array are ignored.
	        JSONObject jsonObject=jsonArray.getJSONObject(0);
	        LambdaQueryWrapper<PurchaseReconciliation> purchaseReconciliationLambdaQueryWrapper = new LambdaQueryWrapper();
	        purchaseReconciliationLambdaQueryWrapper.eq(PurchaseReconciliation::getFbk4, jsonObject.getString("billno"));
	        // The entity holds only the values to write, and the wrapper picks the rows, so every
	        // record with that fbk4 receives them.
	        PurchaseReconciliation entity =new PurchaseReconciliation();
	        String fbk2 = "";
	        String paymentState = jsonObject.getString("paymentState");
	        // Known states map to labels for unsettled, partly settled and fully settled; any
	        // other value, including null, is stored as received, so "overdue" is written to fbk2
	        // unchanged.
	        if("unsettle".equals(paymentState)){
	        	fbk2="未结算";
	        }else if("partsettle".equals(paymentState)){
	        	fbk2="部分结算";
	        }else if("settled".equals(paymentState)){
	        	fbk2="全部结算";
	        }else {
            	fbk2=paymentState;
	        }
	        
	        entity.setFbk2(fbk2);
	        entity.setFbk3(jsonObject.getString("payment"));
	        boolean ret = purchaseReconciliationService.update(entity,purchaseReconciliationLambdaQueryWrapper);
	        log.info("syncPurchasePaymentState updatestatus is {}",ret);
            // The caller gets {"updatestatus": true} or {"updatestatus": false}.
            JSONObject resultObj=new JSONObject();
            resultObj.put("updatestatus",ret);
            return  resultObj;
        } catch (Throwable e) {
            throw e;
        }
    }
}
