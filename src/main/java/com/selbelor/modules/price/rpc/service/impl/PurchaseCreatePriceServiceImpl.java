/*
 * Exposes a price-creation entry point as the bean createPrice, delegating every overridden method
 * to the bean named purchasePriceCreateServiceImpl. Arguments pass through by position and results
 * come back unchanged, so the class itself holds no logic or state beyond the injected reference.
 * Any call order between parameter checking and creation is set by the caller and the delegate,
 * not here.
 */
package com.selbelor.modules.price.rpc.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.excel.ExcelExportClassColumnDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.OpenApiRpcService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service(value = "createPrice")
public class PurchaseCreatePriceServiceImpl implements OpenApiRpcService {

    @Resource(name = "purchasePriceCreateServiceImpl")
    private OpenApiRpcService openApiRpcService;

    @Override
    public JSONObject doCreateInvoke(JSONArray data, TemplateHeadDTO templateHead,
                                     Map<String, String> headParam, Map<String, String> itemParam) {
        return openApiRpcService.doCreateInvoke(data, templateHead, headParam, itemParam);
    }

    @Override
    public void doParamCheck(JSONArray data, TemplateHeadDTO templateHead, Map<String, String> headParam,
							 Map<String, String> itemParam, List<TemplateConfigHeadDTO> beforeCondition,
							 List<TemplateConfigItemDTO> afterCondition) {
        // Both condition lists and both maps are forwarded positionally, so swapping headParam and
        // itemParam here would silently exchange their roles in the delegate.
        openApiRpcService.doParamCheck(data, templateHead,headParam, itemParam, beforeCondition, afterCondition);
    }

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
        // The supported item names are whatever the delegate returns; this wrapper does not filter
        // or extend them.
        return openApiRpcService.supportItemList();
    }
}
