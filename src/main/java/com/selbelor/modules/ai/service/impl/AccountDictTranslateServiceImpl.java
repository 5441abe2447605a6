/*
 * Resolves AI dictionary lookups against sub-account records by passing the DTO's dictText and
 * filterParamObj, the caller's field lists and the sub-account service to
 * AiSimplifiedDynamicQueryUtil.dynamicQuery. The two methods send the same arguments and the same
 * column selection, and differ only in the final boolean flag: false for the text lookup, true for
 * the value lookup.
 */
package com.selbelor.modules.ai.service.impl;

import com.alibaba.fastjson2.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.ai.AiSimplifiedDynamicQueryUtil;
import com.selbelor.modules.ai.dto.AiDictDto;
import com.selbelor.modules.ai.service.AiDictTranslateService;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.service.ElsSubAccountService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * The name aiDictService_account follows the same aiDictService_ pattern as aiDictService_default,
 * the value SrmAiDictRpcServiceImpl compares modelFileDictType against.
 */
@RpcService("aiDictService_account")
public class AccountDictTranslateServiceImpl implements AiDictTranslateService {

    /**
     * Query target handed to the dynamic query together with ElsSubAccount.class.
     */
    @Autowired
    private ElsSubAccountService service;


    @Override
    public String queryDictTextByText(AiDictDto ai, List<String> fields, List<String> textFields) {
        String value = ai.getDictText();
        JSONObject filterParamObj = ai.getFilterParamObj();

        return AiSimplifiedDynamicQueryUtil.dynamicQuery(ai, service, ElsSubAccount.class, value, filterParamObj, fields, textFields, (w, p) -> {
            // The callback narrows the wrapper's SELECT to these eleven sub-account columns, so
            // the other columns are not read for the matched rows.
            w.lambda().select(
                    ElsSubAccount::getId,
                    ElsSubAccount::getFullName,
                    ElsSubAccount::getRealname,
                    ElsSubAccount::getElsAccount,
                    ElsSubAccount::getSubAccount,
                    ElsSubAccount::getEmail,
                    ElsSubAccount::getWorkNo,
                    ElsSubAccount::getPost,
                    ElsSubAccount::getPostcode,
                    ElsSubAccount::getSourceId,
                    ElsSubAccount::getSourceSystem
            );
            return w;
        }, false);
    }

    @Override
    public String queryDictValueByText(AiDictDto ai, List<String> fields, List<String> textFields) {
        String value = ai.getDictText();
        JSONObject filterParamObj = ai.getFilterParamObj();

        return AiSimplifiedDynamicQueryUtil.dynamicQuery(ai, service, ElsSubAccount.class, value, filterParamObj, fields, textFields, (w, p) -> {
            // Same eleven columns as the text lookup, so both directions read the same columns.
            w.lambda().select(
                    ElsSubAccount::getId,
                    ElsSubAccount::getFullName,
                    ElsSubAccount::getRealname,
                    ElsSubAccount::getElsAccount,
                    ElsSubAccount::getSubAccount,
                    ElsSubAccount::getEmail,
                    ElsSubAccount::getWorkNo,
                    ElsSubAccount::getPost,
                    ElsSubAccount::getPostcode,
                    ElsSubAccount::getSourceId,
                    ElsSubAccount::getSourceSystem
            );
            return w;
        }, true);
    }
}
