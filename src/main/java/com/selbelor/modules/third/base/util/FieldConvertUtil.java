/*
 * Converts third-party JSON into SRM-shaped JSON using connector field mappings fetched over RPC.
 * convertJson loads the mappings and dispatches on the parsed root, and convertArray and
 * convertObject then recurse through the data. At each level, nodeParent selects which mappings
 * apply: null at the root, the array's nodeKey inside it. Every mapping is scanned for every
 * object, so cost grows with the number of mappings times the number of objects.
 */
package com.selbelor.modules.third.base.util;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.base.api.dto.ConnectorFieldMappingDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.List;

/**
 * 按连接器字段映射把第三方系统的 JSON 转为 SRM 字段的 JSON。
 * <p>
 * 映射的 nodeKey 为 SRM 字段，nodeValue 为第三方字段；nodeType 为 array 的映射把第三方数组 nodeValue
 * 转为 SRM 数组 nodeKey，其元素按 nodeParent 为该 nodeKey 的映射转换。prefix、suffix 拼在字符串值两端。
 */
public class FieldConvertUtil {

    private static final String ARRAY = "array";

    /**
     * 转换第三方 JSON（对象或对象数组），返回同结构的 SRM JSON 串
     */
    public String convertJson(String elsAccount, String srmInterfaceCode, String json, Object custom) {
        // The bean is looked up from the Spring context on every call, so this class needs no
        // injection but works only once the application context is up.
        InvokeBaseRpcService invokeBaseRpcService = SpringContextUtils.getBean(InvokeBaseRpcService.class);
        List<ConnectorFieldMappingDTO> mappings = invokeBaseRpcService.findByElsAccountAndSrmInterfaceCode(elsAccount, srmInterfaceCode, null);
        // A null mapping list becomes empty, which turns every object into {} instead of failing.
        if (mappings == null) {
            mappings = new ArrayList<>();
        }
        Object source = JSON.parse(json);
        if (source instanceof JSONArray) {
            return convertArray((JSONArray) source, null, mappings).toJSONString();
        }
        // Any root that is not an array must be a JSONObject for this cast to succeed.
        return convertObject((JSONObject) source, null, mappings).toJSONString();
    }

    private JSONArray convertArray(JSONArray source, String parent, List<ConnectorFieldMappingDTO> mappings) {
        JSONArray target = new JSONArray();
        for (Object item : source) {
            // Elements that are not objects are dropped, so [{...}, 5] yields a one-element array.
            if (item instanceof JSONObject) {
                target.add(convertObject((JSONObject) item, parent, mappings));
            }
        }
        return target;
    }

    private JSONObject convertObject(JSONObject source, String parent, List<ConnectorFieldMappingDTO> mappings) {
        JSONObject target = new JSONObject(true);
        for (ConnectorFieldMappingDTO mapping : mappings) {
            // emptyToNull makes a mapping with an empty nodeParent count as top level, matching
            // the null parent that convertJson passes in.
            if (!StrUtil.equals(StrUtil.emptyToNull(mapping.getNodeParent()), parent)
                    || StrUtil.isBlank(mapping.getNodeKey()) || StrUtil.isBlank(mapping.getNodeValue())) {
                continue;
            }
            Object value = source.get(mapping.getNodeValue());
            if (ARRAY.equalsIgnoreCase(mapping.getNodeType())) {
                // A missing or non-array source value yields an empty array instead of null.
                JSONArray items = value instanceof JSONArray ? (JSONArray) value : new JSONArray();
                target.put(mapping.getNodeKey(), convertArray(items, mapping.getNodeKey(), mappings));
                continue;
            }
            // Affixes apply only to strings, and a missing side adds nothing. For example, prefix
            // "A-", no suffix and value "17" give "A-17", while the number 17 stays 17.
            if (value instanceof String && (StrUtil.isNotEmpty(mapping.getPrefix()) || StrUtil.isNotEmpty(mapping.getSuffix()))) {
                value = StrUtil.nullToEmpty(mapping.getPrefix()) + value + StrUtil.nullToEmpty(mapping.getSuffix());
            }
            // A missing source field puts null. A later mapping with the same nodeKey overwrites
            // an earlier one, and keys keep mapping order because the target object is ordered.
            target.put(mapping.getNodeKey(), value);
        }
        return target;
    }
}
