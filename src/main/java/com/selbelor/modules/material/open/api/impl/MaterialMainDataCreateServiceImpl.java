/*
 * Serves the open-API create operation for material master data. It forwards every
 * OpenApiRpcService call, with the same arguments, to the bean named createMaterial, which is
 * PurchaseCreateMaterialServiceImpl; that class in turn forwards to
 * purchaseMaterialCreateOpenServiceImpl. A create therefore passes two wrappers before reaching
 * the real work. This outer wrapper is the one that adds SrmTransaction on doCreateInvoke.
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

@Service("materialMainData_create")
public class MaterialMainDataCreateServiceImpl implements OpenApiRpcService {
    /**
     * The delegate is picked by the bean name createMaterial, which is the name on
     * PurchaseCreateMaterialServiceImpl. It is not picked by type, because this class is itself an
     * OpenApiRpcService.
     */
    @Resource(name = "createMaterial")
    private OpenApiRpcService openApiRpcService;


    /**
     * Only this method carries SrmTransaction with rollbackFor = Exception.class, and it wraps the
     * whole two-level forward to the material create service.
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
        return openApiRpcService.getBusinessClass();
    }

    @Override
    public List<String> supportItemList() {
       return openApiRpcService.supportItemList();
    }
}
