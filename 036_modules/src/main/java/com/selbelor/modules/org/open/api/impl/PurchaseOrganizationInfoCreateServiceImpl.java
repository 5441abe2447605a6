/*
 * Exposes the purchase organization create operation as an OpenApiRpcService Spring bean by
 * forwarding every interface method, unchanged, to another OpenApiRpcService bean looked up by
 * name. It keeps no state of its own. Arguments and return values pass straight through, so
 * parameter checks, record creation, business type, export column metadata and supported item
 * lists all come from the delegate.
 */
package com.selbelor.modules.org.open.api.impl;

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

@Service("purchaseOrganizationInfo_create")
public class PurchaseOrganizationInfoCreateServiceImpl implements OpenApiRpcService {

    /**
     * Injected by bean name rather than by type, because this class is itself an OpenApiRpcService
     * and the delegate is another one, so a type-only lookup could match more than one bean.
     */
    @Resource(name = "purchaseOrganizationInfoCreateOpenServiceImpl")
    private OpenApiRpcService openApiRpcService;

    /**
     * Returns whatever JSONObject the delegate builds; nothing is added or caught here, so any
     * exception from the delegate reaches the caller as is.
     */
    @Override
    public JSONObject doCreateInvoke(JSONArray array,
                                     TemplateHeadDTO templateHead,
                                     Map<String, String> defaultHeadMap,
                                     Map<String, String> defaultItemMap) {
        return openApiRpcService.doCreateInvoke(array, templateHead, defaultHeadMap, defaultItemMap);
    }

    @Override
    public void doParamCheck(JSONArray array,
                             TemplateHeadDTO templateHead,
                             Map<String, String> defaultHeadMap,
                             Map<String, String> defaultItemMap,
                             List<TemplateConfigHeadDTO> configHeadList,
                             List<TemplateConfigItemDTO> configItemList) {
        openApiRpcService.doParamCheck(array, templateHead, defaultHeadMap, defaultItemMap, configHeadList, configItemList);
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
