/*
 * Registers a create operation as createPurchaseBom whose whole behaviour comes from the bean
 * named purchaseBom_create. All five overridden methods forward their parameters in the same order
 * and pass back whatever the delegate returns, including null or an exception. The only shared
 * state is the injected reference, which is set once at injection and then only read, so the class
 * adds no ordering rules of its own.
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

@Service(value = "createPurchaseBom")
public class PurchaseCreateBomServiceImpl implements OpenApiRpcService {

    /**
     * The delegate is chosen by this bean name; if no bean carries the name, injection fails and
     * this service cannot be created.
     */
    @Resource(name = "purchaseBom_create")
    private OpenApiRpcService openApiRpcService;

    @Override
    public JSONObject doCreateInvoke(JSONArray data, TemplateHeadDTO templateHead,
                                     Map<String, String> saveDataQuery, Map<String, String> updateDataQuery) {
        return openApiRpcService.doCreateInvoke(data, templateHead, saveDataQuery, updateDataQuery);
    }

    @Override
    public void doParamCheck(JSONArray data, TemplateHeadDTO templateHead, Map<String, String> saveDataQuery,
							 Map<String, String> updateDataQuery, List<TemplateConfigHeadDTO> beforeCondition,
							 List<TemplateConfigItemDTO> afterCondition) {
        // Both condition lists go to the delegate untouched; no empty or null handling happens
        // here.
        openApiRpcService.doParamCheck(data, templateHead,saveDataQuery, updateDataQuery, beforeCondition, afterCondition);
    }

    @Override
    public String getBusinessType() {
        // The reported business type is the delegate's own value, so this wrapper and its delegate
        // report the same type.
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
