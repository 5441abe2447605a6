/*
 * Answers a user-schema request over the open API. Each incoming record must carry a bimRequestId,
 * and the reply echoes that id together with the account attribute list from AccountSchema. The
 * list is produced by printing every enum constant through its JSON toString and parsing the
 * bracketed text back into a JSONArray. Parameter checks, business-class columns and item lists
 * are all empty.
 */
package com.selbelor.modules.system.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.excel.ExcelExportClassColumnDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.OpenApiRpcService;
import com.selbelor.modules.system.entity.AccountSchema;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * 接口名称：统一用户目录配置接口
 */
@Service
public class InterfaceOfSrmForUnifiedUserSchemaServiceImpl implements OpenApiRpcService {
    private static final Logger log = LoggerFactory.getLogger(InterfaceOfSrmForUnifiedUserSchemaServiceImpl.class);

    @Override
    public JSONObject doCreateInvoke(JSONArray jsonArray, TemplateHeadDTO templateHeadDTO,
                                     Map<String, String> headHeaders, Map<String, String> requestParmas) {
        JSONObject result = new JSONObject();

        for (Object o : jsonArray) {
            // Every element must be a JSONObject; anything else makes the cast throw
            // ClassCastException.
            JSONObject object = (JSONObject) o;
            checkParams(object);
            // Both keys are overwritten on each pass, so with several records only the last
            // bimRequestId survives. An empty jsonArray returns an empty object.
            result.put("bimRequestId", object.getString("bimRequestId"));
            // List.toString joins the constants as [a, b, ...] through AccountSchema.toString.
            // parseArray reads that text back as 18 JSON objects, the same on every pass.
            result.put("account", JSONArray.parseArray(Arrays.asList(AccountSchema.values()).toString()));
        }
        return result;
    }

    @Override
    public String getBusinessType() {
        return "order";
    }


    private void checkParams(JSONObject object) {
        // Assert.hasText throws IllegalArgumentException with this message when the value is null,
        // empty or only whitespace. This aborts the whole request.
        Assert.hasText(object.getString("bimRequestId"), "bimRequestId必填");
    }

    /**
     * Has an empty body, so no template-based checks run before doCreateInvoke.
     */
    @Override
    public void doParamCheck(JSONArray jsonArray, TemplateHeadDTO templateHeadDTO, Map<String, String> headHeaders,
                             Map<String, String> requestParmas, List<TemplateConfigHeadDTO> headConfig, List<TemplateConfigItemDTO> itemConfig) {

    }

    /**
     * The payload is a flat list of user records with no field definitions published for it.
     */
    @Override
    public List<ExcelExportClassColumnDTO> getBusinessClass() {
        return Collections.emptyList();
    }

    /**
     * User records carry no item lists.
     */
    @Override
    public List<String> supportItemList() {
        return Collections.emptyList();
    }
}
