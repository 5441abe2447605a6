/*
 * Handles open API update calls for purchase requests under the bean name purchaseRequest_update.
 * Every OpenApiRpcService method is forwarded to the bean named
 * purchaseRequestUpdateOpenServiceImpl. Parameter checks, record creation, business type, export
 * columns and the supported item list therefore all come from that bean. This class only binds the
 * public name to that implementation.
 */
package com.selbelor.modules.demand.api.service.impl;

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
 * @Description: 物资请购--修改
 */
@Service("purchaseRequest_update")
public class PurchaseRequestUpdateSingleServiceImpl implements OpenApiRpcService {

    /**
     * Bound by name because this class also implements OpenApiRpcService, so injecting by type
     * alone would not single out the target bean.
     */
    @Resource(name = "purchaseRequestUpdateOpenServiceImpl")
    private OpenApiRpcService openApiRpcService;

    @Override
    public JSONObject doCreateInvoke(JSONArray array, TemplateHeadDTO templateHead, Map<String, String> defaultHeadMap, Map<String, String> defaultItemMap) {
        // No checking happens here. doParamCheck is a separate call, and the arguments pass
        // through untouched.
        return this.openApiRpcService.doCreateInvoke(array, templateHead, defaultHeadMap, defaultItemMap);
    }

    @Override
    public void doParamCheck(JSONArray array, TemplateHeadDTO templateHead, Map<String, String> defaultHeadMap, Map<String, String> defaultItemMap, List<TemplateConfigHeadDTO> configHeadList, List<TemplateConfigItemDTO> configItemList) {
        this.openApiRpcService.doParamCheck(array, templateHead, defaultHeadMap, defaultItemMap, configHeadList, configItemList);
    }

    @Override
    public String getBusinessType() {
        return this.openApiRpcService.getBusinessType();
    }

    @Override
    public List<ExcelExportClassColumnDTO> getBusinessClass() {
        return this.openApiRpcService.getBusinessClass();
    }

    @Override
    public List<String> supportItemList() {
        return this.openApiRpcService.supportItemList();
    }
}
