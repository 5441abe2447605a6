/*
 * Serves the open API operation registered as price_create by forwarding every OpenApiRpcService
 * call to the bean named purchasePriceCreateServiceImpl. The class keeps no state and adds no
 * logic. doParamCheck, doCreateInvoke and the three metadata getters therefore act and return
 * exactly as that delegate does.
 */
package com.selbelor.modules.price.open.api.impl;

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

@Service("price_create")
public class PurchaseCreatePriceServiceImpl implements OpenApiRpcService {

    @Resource(name = "purchasePriceCreateServiceImpl")
    private OpenApiRpcService openApiRpcService;

    @Override
    public JSONObject doCreateInvoke(JSONArray array, TemplateHeadDTO templateHeadDTO, Map<String, String> head, Map<String, String> item) {
        // The array, template and head and item maps go to the delegate as the same references.
        // Any change the delegate makes to them is therefore visible to the caller afterwards.
        return openApiRpcService.doCreateInvoke(array, templateHeadDTO, head, item);
    }

    @Override
    public void doParamCheck(JSONArray array, TemplateHeadDTO templateHeadDTO, Map<String, String> head, Map<String, String> item, List<TemplateConfigHeadDTO> configHeadDTOS, List<TemplateConfigItemDTO> configItemDTOS) {
        // This method returns nothing, and any exception the delegate throws passes through here
        // uncaught.
        openApiRpcService.doParamCheck(array, templateHeadDTO, head, item, configHeadDTOS, configItemDTOS);
    }

    @Override
    public String getBusinessType() {
        // The returned values come straight from the delegate, so changing the business type,
        // export columns or supported items means changing that bean.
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
