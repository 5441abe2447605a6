/*
 * Wraps the bean purchaseMaterialSource_create and exposes it under the name
 * createPurchaseMaterialSource. Every overridden method is a direct call to the matching method on
 * that bean, with the same arguments in the same order and the result returned unaltered. Nothing
 * is cached or copied here, so each call reflects the delegate's current behaviour, and any call
 * order the delegate needs is left to the caller.
 */
package com.selbelor.modules.material.rpc.service.impl;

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

@Service(value = "createPurchaseMaterialSource")
public class PurchaseCreateMaterialSourceServiceImpl implements OpenApiRpcService {

    /**
     * The field is resolved by bean name; pointing it at a different name swaps the whole
     * behaviour of this service without changing any method body.
     */
    @Resource(name = "purchaseMaterialSource_create")
    private OpenApiRpcService openApiRpcService;

    @Override
    public JSONObject doCreateInvoke(JSONArray data, TemplateHeadDTO templateHead,
									 Map<String, String> saveDataQuery, Map<String, String> updateDataQuery) {
        // The returned JSONObject is the delegate's own object, passed through without wrapping or
        // inspection.
        return openApiRpcService.doCreateInvoke(data, templateHead, saveDataQuery, updateDataQuery);
    }

    @Override
    public void doParamCheck(JSONArray data, TemplateHeadDTO templateHead, Map<String, String> saveDataQuery,
							 Map<String, String> updateDataQuery, List<TemplateConfigHeadDTO> beforeCondition,
							 List<TemplateConfigItemDTO> afterCondition) {
        openApiRpcService.doParamCheck(data, templateHead, saveDataQuery, updateDataQuery, beforeCondition, afterCondition);
    }

    @Override
    public String getBusinessType() {
        return openApiRpcService.getBusinessType();
    }

    @Override
    public List<ExcelExportClassColumnDTO> getBusinessClass() {
        // The column list comes straight from the delegate, so empty or null results reach the
        // caller as they are.
        return openApiRpcService.getBusinessClass();
    }

    @Override
    public List<String> supportItemList() {
        return openApiRpcService.supportItemList();
    }
}
