/*
 * Registers an OpenApiRpcService bean named syncPurchasePaymentState that forwards every interface
 * method to the bean named purchasePaymentStateServiceImpl. Arguments and results pass through
 * unchanged. Only the create call carries @SrmTransaction here, so the parameter check and the
 * metadata getters run without it.
 */
package com.selbelor.modules.reconciliation.api.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.excel.ExcelExportClassColumnDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.OpenApiRpcService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("syncPurchasePaymentState")
public class PurchasePaymentStateRpcServiceImpl implements OpenApiRpcService {

    /**
     * Looked up by name because this class also implements OpenApiRpcService, so a match by type
     * would not be unique.
     */
    @Resource(name = "purchasePaymentStateServiceImpl")
    private OpenApiRpcService openApiRpcService;

    @SrmTransaction
    @Override
    public JSONObject doCreateInvoke(JSONArray dataArray, TemplateHeadDTO templateHeadDTO, Map<String, String> defaultHeadMap, Map<String, String> defaultItemMap) {
        return openApiRpcService.doCreateInvoke(dataArray, templateHeadDTO, defaultHeadMap, defaultItemMap);
    }

    /**
     * Returns nothing, so a failed check can only show up as an exception thrown by the target.
     */
    @Override
    public void doParamCheck(JSONArray dataArray, TemplateHeadDTO templateHeadDTO, Map<String, String> defaultHeadMap, Map<String, String> defaultItemMap, List<TemplateConfigHeadDTO> configHeadList, List<TemplateConfigItemDTO> configItemList) {
        openApiRpcService.doParamCheck(dataArray, templateHeadDTO, defaultHeadMap, defaultItemMap, configHeadList, configItemList);
    }

    /**
     * Business type, class columns and supported items all come from the target, so this bean
     * reports the same identity as purchasePaymentStateServiceImpl.
     */
    @Override
    public String getBusinessType() {
        return openApiRpcService.getBusinessType();
    }

    @Override
    public List<ExcelExportClassColumnDTO> getBusinessClass() {
        return openApiRpcService.getBusinessClass();
    }

    @Override
    public List<String> supportItemList() {
        return openApiRpcService.supportItemList();
    }
}
