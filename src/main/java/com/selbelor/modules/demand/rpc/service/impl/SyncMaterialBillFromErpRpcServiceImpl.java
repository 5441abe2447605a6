/*
 * Registers the material bill sync from ERP under the bean name materialBillFromErp and hands
 * every open-API operation it implements to the bean named syncMaterialBillFromErpServiceImpl.
 * Arguments and results pass through unchanged, so validation rules, return shapes and exceptions
 * all come from that target.
 */
package com.selbelor.modules.demand.rpc.service.impl;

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
 * 同步物料清单接口
 */
@Service("materialBillFromErp")
public class SyncMaterialBillFromErpRpcServiceImpl implements OpenApiRpcService {

    /**
     * Looked up by bean name; the named bean must implement OpenApiRpcService.
     */
    @Resource(name = "syncMaterialBillFromErpServiceImpl")
    private OpenApiRpcService openApiRpcService;

    @Override
    public JSONObject doCreateInvoke(JSONArray itemArray, TemplateHeadDTO templateHeadDTO, Map<String, String> castMethod, Map<String, String> multiCastMap) {
        return openApiRpcService.doCreateInvoke(itemArray, templateHeadDTO, castMethod, multiCastMap);
    }

    /**
     * Returns nothing, so a failed check can only surface as an exception from the delegate;
     * doCreateInvoke here does not call this method, so a caller wanting validation before
     * creation must call it first.
     */
    @Override
    public void doParamCheck(JSONArray itemArray, TemplateHeadDTO templateHeadDTO, Map<String, String> castMethod, Map<String, String> multiCastMap, List<TemplateConfigHeadDTO> templateConfigHeadDTO, List<TemplateConfigItemDTO> templateConfigItemDTO) {
        openApiRpcService.doParamCheck(itemArray, templateHeadDTO, castMethod, multiCastMap, templateConfigHeadDTO, templateConfigItemDTO);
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
