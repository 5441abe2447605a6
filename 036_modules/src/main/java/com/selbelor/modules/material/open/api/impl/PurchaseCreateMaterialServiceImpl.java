/*
 * Serves the open-API create operation for materials, registered as createMaterial. Every
 * OpenApiRpcService call is forwarded with the same arguments to the bean named
 * purchaseMaterialCreateOpenServiceImpl, and that bean's result is returned unchanged.
 * MaterialMainDataCreateServiceImpl injects this bean by the name createMaterial, so calls under
 * materialMainData_create pass through here on their way to the real creator. Unlike that outer
 * class, this one puts no SrmTransaction annotation on doCreateInvoke.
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

/**
 * @Description: 新增物料open服务
 */
@Service("createMaterial")
public class PurchaseCreateMaterialServiceImpl implements OpenApiRpcService {


    /**
     * Injected by bean name, since several OpenApiRpcService beans exist. Renaming either this
     * target or this class's own bean name breaks the chain from materialMainData_create.
     */
    @Resource(name="purchaseMaterialCreateOpenServiceImpl")
    private OpenApiRpcService openApiRpcService;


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
