/*
 * Declares a check call and a create call that both take a JSON array of records, a template head
 * and header and field maps, with getBusinessType naming the business type an implementation
 * handles.
 */
package com.selbelor.modules.base.api.service;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;

import java.util.List;
import java.util.Map;

public interface OpenApiRpcService {
    JSONObject doCreateInvoke(JSONArray dataArray, TemplateHeadDTO templateHead, Map<String, String> headMap, Map<String, String> fieldMap);

    /**
     * Takes the template's config heads and config items on top of the create call's inputs; it
     * returns void, so it can report only through side effects or exceptions.
     */
    void doParamCheck(JSONArray dataArray, TemplateHeadDTO templateHead, Map<String, String> headMap, Map<String, String> fieldMap, List<TemplateConfigHeadDTO> templateConfigHeadDTOS, List<TemplateConfigItemDTO> templateConfigItemDTOS);

    String getBusinessType();
}
