/*
 * Registers an open API create handler for purchase reconciliation under the bean name
 * purchaseReconciliation_create. Every call goes to the bean named
 * purchaseReconciliationCreateFinanceCloudServiceImpl with its arguments and result unchanged.
 * Callers that look handlers up by this name therefore get that bean's parameter checks, creation
 * logic, business type, business class columns and supported items, with nothing added here.
 */
package com.selbelor.modules.reconciliation.open.api.impl;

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

@Service("purchaseReconciliation_create")
public class PurchaseReconciliationCreateFinanceCloudSingleServiceImpl implements OpenApiRpcService {

    /**
     * This class is itself an OpenApiRpcService, so the bean name picks the delegate rather than
     * resolving by type. Renaming the target bean breaks wiring at startup.
     */
    @Resource(name = "purchaseReconciliationCreateFinanceCloudServiceImpl")
    private OpenApiRpcService openApiRpcService;

    /**
     * 执行创建数据
     *
     * @param bodyJson       表单数据
     * @param templateHead   模板头
     * @param elsConfig      表头默认值
     * @param configContents 表体默认值
     * @return
     */
    @Override
    public JSONObject doCreateInvoke(JSONArray bodyJson, TemplateHeadDTO templateHead, Map<String, String> elsConfig, Map<String, String> configContents) {
        // Creation happens entirely in the delegate, which receives the form data, template head
        // and both default-value maps as given.
        return openApiRpcService.doCreateInvoke(bodyJson, templateHead, elsConfig, configContents);
    }

    /**
     * Validation is left to the delegate, and any exception it throws reaches the caller
     * unchanged.
     */
    @Override
    public void doParamCheck(JSONArray bodyJson, TemplateHeadDTO templateHead, Map<String, String> elsConfig, Map<String, String> configItemObj,
                             List<TemplateConfigHeadDTO> templateConfigHeads, List<TemplateConfigItemDTO> templateConfigItems) {
        openApiRpcService.doParamCheck(bodyJson, templateHead, elsConfig, configItemObj, templateConfigHeads, templateConfigItems);
    }

    /**
     * 获取当前业务类型标识
     *
     * @return
     */
    @Override
    public String getBusinessType() {
        // Returns the delegate's identifier, so both beans report the same business type.
        return openApiRpcService.getBusinessType();
    }

    /**
     * 获取配置项类型
     *
     * @return
     */
    @Override
    public List<ExcelExportClassColumnDTO> getBusinessClass() {
        return openApiRpcService.getBusinessClass();
    }

    /**
     * 获取可支持的配置项
     *
     * @return
     */
    @Override
    public List<String> supportItemList() {
        return openApiRpcService.supportItemList();
    }

}
