/*
 * Publishes a create operation under the bean name createMaterial by wrapping a second
 * OpenApiRpcService, the bean named purchaseMaterialCreateServiceImpl. Each overridden method
 * hands its arguments to that bean unchanged and returns its result as is. The wrapper holds no
 * state beyond that reference and adds no checks, so whether doParamCheck must run before
 * doCreateInvoke is up to the caller and the delegate.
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

/**
 * Renaming this value changes the name under which the bean is registered and can be looked up.
 */
@Service(value = "createMaterial")
public class PurchaseCreateMaterialServiceImpl implements OpenApiRpcService {

    /**
     * Injected by bean name rather than by type, because several beans implement this same
     * interface and a match on type alone would be ambiguous.
     */
    @Resource(name = "purchaseMaterialCreateServiceImpl")
    private OpenApiRpcService openApiRpcService;

    @Override
    public JSONObject doCreateInvoke(JSONArray data, TemplateHeadDTO templateHead, Map<String, String> saveDataQuery,
									 Map<String, String> updateDataQuery) {
        return openApiRpcService.doCreateInvoke(data, templateHead, saveDataQuery, updateDataQuery);
    }

    @Override
    public void doParamCheck(JSONArray data, TemplateHeadDTO templateHead, Map<String, String> saveDataQuery,
							 Map<String, String> updateDataQuery, List<TemplateConfigHeadDTO> beforeCondition,
							 List<TemplateConfigItemDTO> afterCondition) {
        // The method returns void, so a failed check can reach the caller only as an exception or
        // as a side effect of the delegate.
        openApiRpcService.doParamCheck(data, templateHead, saveDataQuery, updateDataQuery, beforeCondition, afterCondition);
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
        return openApiRpcService.supportItemList();
    }
}
