/*
 * Serves the open-API update operation for material master data. It forwards every
 * OpenApiRpcService call, with the same arguments, to the bean named
 * purchaseMaterialUpdateOpenServiceImpl and returns its result. Updates enter through
 * doCreateInvoke, the interface's write entry point, so the method name does not mean a create
 * here. Checks, business type, export columns and supported items all come from the delegate.
 */
package com.selbelor.modules.material.open.api.impl;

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

@Service("materialMainData_update")
public class MaterialMainDataUpdateServiceImpl implements OpenApiRpcService {
    /**
     * The delegate is injected by bean name because several OpenApiRpcService beans exist. The
     * name selects the service that does the real material update.
     */
    @Resource(name = "purchaseMaterialUpdateOpenServiceImpl")
    private OpenApiRpcService openApiRpcService;
    /**
     * Only this method carries SrmTransaction with rollbackFor = Exception.class. doParamCheck and
     * the getters run without it.
     */
    @SrmTransaction(rollbackFor = Exception.class)
    @Override
    public JSONObject doCreateInvoke(JSONArray jsonArray, TemplateHeadDTO templateHeadDTO, Map<String, String> defaultHeadMap, Map<String, String> defaultItemMap) {
        return openApiRpcService.doCreateInvoke(jsonArray, templateHeadDTO, defaultHeadMap, defaultItemMap);
    }

    @Override
    public void doParamCheck(JSONArray jsonArray, TemplateHeadDTO templateHeadDTO, Map<String, String> defaultHeadMap, Map<String, String> defaultItemMap, List<TemplateConfigHeadDTO> templateConfigHeadDTOS, List<TemplateConfigItemDTO> templateConfigItemDTOS) {
        openApiRpcService.doParamCheck(jsonArray, templateHeadDTO, defaultHeadMap, defaultItemMap, templateConfigHeadDTOS, templateConfigItemDTOS);
    }

    @Override
    public String getBusinessType() {
        return openApiRpcService.getBusinessType();
    }

    @Override
    public List<ExcelExportClassColumnDTO> getBusinessClass() {
        return  openApiRpcService.getBusinessClass();
    }

    @Override
    public List<String> supportItemList() {
       return  openApiRpcService.supportItemList();
    }
}
