/*
 * Lets the AI dictionary lookup translate supplier master data between text and value, registered
 * under an RPC service name. Both methods first pin the tenant account in the caller's filter to
 * the current tenant. They then delegate to AiSimplifiedDynamicQueryUtil.dynamicQuery over
 * SupplierMasterData with the same arguments and an identity wrapper customizer. They differ only
 * in the final boolean: false for the text lookup and true for the value lookup.
 */
package com.selbelor.modules.ai.service.impl;

import com.alibaba.fastjson2.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.ai.dto.AiDictDto;
import com.selbelor.modules.ai.service.AiDictTranslateService;
import com.selbelor.modules.ai.AiSimplifiedDynamicQueryUtil;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService("aiDictService_supplier")
public class SupplierDictTranslateServiceImpl implements AiDictTranslateService {

    /**
     * Passed to dynamicQuery together with SupplierMasterData.class as the source of the rows
     * being matched.
     */
    @Autowired
    private SupplierMasterDataService service;

    @Override
    public String queryDictTextByText(AiDictDto dictDto,
                                      List<String> queryFields,
                                      List<String> resultFields) {
        // getFilterParamObj must not return null, since containsKey is called on it directly.
        String dictText = dictDto.getDictText();
        JSONObject filterParamObj = dictDto.getFilterParamObj();

        // The caller's account value is overwritten, never trusted. elsAccount takes priority, so
        // if both keys are present only elsAccount is replaced. If neither key is present,
        // elsAccount is added with the current tenant.
        if (filterParamObj.containsKey("elsAccount")) {
            filterParamObj.put("elsAccount", TenantContext.getTenant());
        } else if (filterParamObj.containsKey("toElsAccount")) {
            filterParamObj.put("toElsAccount", TenantContext.getTenant());
        } else {
            filterParamObj.put("elsAccount", TenantContext.getTenant());
        }

        // The lambda returns the wrapper untouched, so no extra conditions are added beyond what
        // dynamicQuery builds from the filter and fields.
        return AiSimplifiedDynamicQueryUtil.dynamicQuery(
                dictDto,
                service,
                SupplierMasterData.class,
                dictText,
                filterParamObj,
                queryFields,
                resultFields,
                (wrapper, params) -> wrapper,
                false
        );
    }

    /**
     * Same flow as queryDictTextByText; only the last argument to dynamicQuery differs.
     */
    @Override
    public String queryDictValueByText(AiDictDto dictDto,
                                       List<String> queryFields,
                                       List<String> resultFields) {
        String dictText = dictDto.getDictText();
        JSONObject filterParamObj = dictDto.getFilterParamObj();

        // Same tenant rule as the text lookup; the filter object is modified in place.
        if (filterParamObj.containsKey("elsAccount")) {
            filterParamObj.put("elsAccount", TenantContext.getTenant());
        } else if (filterParamObj.containsKey("toElsAccount")) {
            filterParamObj.put("toElsAccount", TenantContext.getTenant());
        } else {
            filterParamObj.put("elsAccount", TenantContext.getTenant());
        }

        // The final true is the only argument that differs from the text lookup's call.
        return AiSimplifiedDynamicQueryUtil.dynamicQuery(
                dictDto,
                service,
                SupplierMasterData.class,
                dictText,
                filterParamObj,
                queryFields,
                resultFields,
                (wrapper, params) -> wrapper,
                true
        );
    }
}
