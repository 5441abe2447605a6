/*
 * Registers an open-API handler under the bean name getProjectCodeFromMPS and forwards each of its
 * five operations unchanged to the bean named syncProjectCodeFromMPSServiceImpl. Parameter
 * checking, the create call, the business type, the business class columns and the supported item
 * list are all answered by that delegate. Nothing is cached or altered here, so behavior changes
 * belong in the delegate.
 */
package com.selbelor.modules.projectManageSystem;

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

@Service(value = "getProjectCodeFromMPS")
public class SyncProjectCodeFromMPSServiceImpl implements OpenApiRpcService {

    /**
     * The bean is picked by name because this class also implements OpenApiRpcService, so a
     * by-type lookup would find more than one candidate.
     */
    @Resource(name = "syncProjectCodeFromMPSServiceImpl")
    private OpenApiRpcService openApiRpcService ;

    @Override
    public JSONObject doCreateInvoke(JSONArray paramArray, TemplateHeadDTO templateHeadDTO, Map<String, String> defaultHeadMap, Map<String, String> defaultItemMap) {
        return openApiRpcService.doCreateInvoke(paramArray, templateHeadDTO, defaultHeadMap, defaultItemMap);
    }

    @Override
    public void doParamCheck(JSONArray paramArray, TemplateHeadDTO templateHeadDTO, Map<String, String> defaultHeadMap, Map<String, String> defaultItemMap, List<TemplateConfigHeadDTO> configHeadList, List<TemplateConfigItemDTO> configItemList) {
        // The check returns nothing. Any rejection comes from an exception thrown by the delegate,
        // which is not caught here, or from changes it makes to the passed arguments.
        openApiRpcService.doParamCheck(paramArray, templateHeadDTO, defaultHeadMap, defaultItemMap, configHeadList,configItemList);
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
