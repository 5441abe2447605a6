/*
 * Registers a Spring bean under the name purchaseMaterialCode_create that implements the open-API
 * contract by passing every call, with its arguments unchanged, to a second OpenApiRpcService bean
 * and returning that bean's result as its own.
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * @desc : 新增物料接口
 */
@Service(value = "purchaseMaterialCode_create")
public class PurchaseMaterialCodeCreateServiceImpl implements OpenApiRpcService {
    private static final Logger log = LoggerFactory.getLogger(PurchaseMaterialCodeCreateServiceImpl.class);

    /**
     * Injected by bean name rather than by type, since this class is itself an OpenApiRpcService
     * and a type-only lookup could match more than one candidate, including this bean.
     */
    @Resource(name = "purchaseMaterialCodeOpenServiceImpl")
    private OpenApiRpcService openApiRpcService;

    @Override
    public JSONObject doCreateInvoke(JSONArray jsonArray, TemplateHeadDTO templateHeadDTO, Map<String, String> defaultHeadMap,
                                     Map<String, String> defaultItemMap) {
        // The JSON response and any exception thrown come entirely from the delegate; nothing is
        // added or caught here.
        return openApiRpcService.doCreateInvoke(jsonArray, templateHeadDTO, defaultHeadMap, defaultItemMap);
    }

    @Override
    public void doParamCheck(JSONArray jsonArray, TemplateHeadDTO head, Map<String, String> defaultHeadMap,
                             Map<String, String> defaultItemMap, List<TemplateConfigHeadDTO> configHeadList,
                             List<TemplateConfigItemDTO> configItemList) {
        // Validation failures surface only through the delegate, since this method adds no checks
        // of its own.
        openApiRpcService.doParamCheck(jsonArray, head, defaultHeadMap, defaultItemMap, configHeadList, configItemList);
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
