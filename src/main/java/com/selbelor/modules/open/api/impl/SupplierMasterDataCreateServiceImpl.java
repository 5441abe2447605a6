/*
 * Exposes supplier master data creation under the bean name supplierMasterData_create by
 * forwarding every OpenApiRpcService call to the bean named
 * supplierMasterDataCreateOpenServiceImpl. Each method passes its arguments straight through and
 * returns whatever the target returns, so parameter checks, creation and the business type, class
 * and item metadata all come from that target.
 */
package com.selbelor.modules.open.api.impl;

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

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * @Description: 供应商主数据创建
 */
@Service("supplierMasterData_create")
public class SupplierMasterDataCreateServiceImpl implements OpenApiRpcService {

    /**
     * Lazy injection supplies a proxy that resolves the target only on first call, so this bean
     * can be built before the target exists. The explicit name matters because this class is
     * itself an OpenApiRpcService, so a lookup by type would not single out one bean.
     */
    @Lazy
    @Resource(name="supplierMasterDataCreateOpenServiceImpl")
    private OpenApiRpcService openApiRpcService;

    /**
     * The data array, template head and both parameter maps reach the target as received, with no
     * null or empty check here.
     */
    @Override
    public JSONObject doCreateInvoke(JSONArray datas, TemplateHeadDTO templateHead, Map<String, String> defaultParamMap, Map<String, String> commonParamMap) {
        return openApiRpcService.doCreateInvoke(datas,templateHead,defaultParamMap,commonParamMap);
    }

    /**
     * Nothing is returned or caught here, so any rejection raised by the target reaches the caller
     * unchanged.
     */
    @Override
    public void doParamCheck(JSONArray datas, TemplateHeadDTO templateHead, Map<String, String> defaultParamMap, Map<String, String> commonParamMap, List<TemplateConfigHeadDTO> templateConfigHeadList, List<TemplateConfigItemDTO> templateConfigItemList) {
         openApiRpcService.doParamCheck(datas,templateHead,defaultParamMap,commonParamMap,templateConfigHeadList,templateConfigItemList);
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
