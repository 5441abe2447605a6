/*
 * Serves the open-API create operation for purchase material sources. It forwards every
 * OpenApiRpcService call, with the same arguments, to the bean named
 * purchaseMaterialSourceCreateOpenServiceImpl and returns that bean's result unchanged. Parameter
 * checks, the business type, export columns and the supported item list all come from that
 * delegate. Unlike the BOM and master-data create wrappers, this class puts no SrmTransaction
 * annotation on doCreateInvoke.
 */
package com.selbelor.modules.material.open.api.impl;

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

@Service("purchaseMaterialSource_create")
public class PurchaseMaterialSourceCreateServiceImpl implements OpenApiRpcService {

    /**
     * Injected by bean name rather than by type, since this class and several others implement
     * OpenApiRpcService. Changing the name swaps the delegate.
     */
    @Resource(name="purchaseMaterialSourceCreateOpenServiceImpl")
    private OpenApiRpcService openApiRpcService;

    @Override
    public JSONObject doCreateInvoke(JSONArray jsonArray, TemplateHeadDTO templateHeadDTO, Map<String, String> defaultHeadMap, Map<String, String> defaultItemMap) {
       return openApiRpcService.doCreateInvoke(jsonArray, templateHeadDTO,defaultHeadMap, defaultItemMap);
    }

    @Override
    public void doParamCheck(JSONArray jsonArray, TemplateHeadDTO templateHeadDTO, Map<String, String> defaultHeadMap, Map<String, String> defaultItemMap, List<TemplateConfigHeadDTO> templateConfigHeadDTOS, List<TemplateConfigItemDTO> templateConfigItemDTOS) {
        openApiRpcService.doParamCheck(jsonArray, templateHeadDTO, defaultHeadMap, defaultItemMap, templateConfigHeadDTOS, templateConfigItemDTOS);
    }

    @Override
    public String getBusinessType() {
       return  openApiRpcService.getBusinessType();
    }

    @Override
    public List<ExcelExportClassColumnDTO> getBusinessClass() {
       return openApiRpcService.getBusinessClass();
    }

    @Override
    public List<String> supportItemList() {
       return  openApiRpcService.supportItemList();
    }
}
