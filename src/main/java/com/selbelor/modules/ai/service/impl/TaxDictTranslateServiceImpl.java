/*
 * Resolves AI dictionary lookups against tax records through
 * AiSimplifiedDynamicQueryUtil.dynamicQuery, passing the DTO's dictText and filterParamObj plus
 * the caller's field lists. The text and value methods differ only in the final flag, false and
 * true.
 */
package com.selbelor.modules.ai.service.impl;

import com.alibaba.fastjson2.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.ai.AiSimplifiedDynamicQueryUtil;
import com.selbelor.modules.ai.dto.AiDictDto;
import com.selbelor.modules.ai.service.AiDictTranslateService;
import com.selbelor.modules.system.entity.ElsTax;
import com.selbelor.modules.system.service.ElsTaxService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Named aiDictService_tax, in the same aiDictService_ pattern that SrmAiDictRpcServiceImpl
 * compares modelFileDictType against.
 */
@RpcService("aiDictService_tax")
public class TaxDictTranslateServiceImpl implements AiDictTranslateService {

    @Autowired
    private ElsTaxService service;


    @Override
    public String queryDictTextByText(AiDictDto ai, List<String> fields, List<String> textFields) {
        String value = ai.getDictText();
        JSONObject filterParamObj = ai.getFilterParamObj();

        // The callback returns the wrapper untouched, so, unlike the sub-account lookup, no column
        // selection is applied.
        return AiSimplifiedDynamicQueryUtil.dynamicQuery(ai, service, ElsTax.class, value, filterParamObj,fields, textFields,(w,p)->{
            return w;
        }, false);

    }

    @Override
    public String queryDictValueByText(AiDictDto ai, List<String> fields, List<String> textFields) {
        String value = ai.getDictText();
        JSONObject filterParamObj = ai.getFilterParamObj();

        return AiSimplifiedDynamicQueryUtil.dynamicQuery(ai, service, ElsTax.class, value, filterParamObj,fields, textFields,(w, p)->{
            return w;
        }, true);
    }
}
