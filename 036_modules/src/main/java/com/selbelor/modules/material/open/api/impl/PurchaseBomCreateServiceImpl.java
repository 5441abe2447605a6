/*
 * Serves the open-API create operation for purchase BOMs. It forwards every OpenApiRpcService
 * call, with the same arguments, to the bean named purchaseBomCreateOpenServiceImpl and returns
 * that bean's result. Parameter checking, the business type, the export columns and the supported
 * item list all come straight from the delegate. The only thing this wrapper adds is the
 * SrmTransaction annotation on doCreateInvoke.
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

@Service("purchaseBom_create")
public class PurchaseBomCreateServiceImpl implements OpenApiRpcService {
    /**
     * The delegate is injected by bean name rather than by type because this document holds
     * several OpenApiRpcService beans, this class among them. Changing the name swaps the
     * delegate.
     */
    @Resource(name = "purchaseBomCreateOpenServiceImpl")
    private OpenApiRpcService openApiRpcService;

    /**
     * Only this method carries SrmTransaction with rollbackFor = Exception.class. doParamCheck and
     * the getters run without that annotation.
     */
    @SrmTransaction(rollbackFor = Exception.class)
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
