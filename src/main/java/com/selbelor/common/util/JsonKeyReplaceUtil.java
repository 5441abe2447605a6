package com.selbelor.common.util;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 把业务数据 JSON 的字段名换成业务模板里配置的中文名称，供 AI 助手阅读
 * <p>
 * 例如 {"materialNumber":"M01"} 按映射 materialNumber→物料编码 得到 {"物料编码":"M01"}；没有映射的字段保留原名。
 */
public class JsonKeyReplaceUtil {

    private JsonKeyReplaceUtil() {
    }

    /**
     * 模板的字段名→显示名称映射：先取头字段，再取行字段（同名时头字段优先），名称按当前语言翻译
     */
    public static Map<String, String> parseMapping(TemplateHeadDTO template) {
        // A null template gives an empty map, so every field keeps its original name.
        Map<String, String> keyMap = new HashMap<>();
        if (template == null) {
            return keyMap;
        }
        List<TemplateConfigHeadDTO> heads = template.getTemplateConfigHeadList();
        if (heads != null) {
            for (TemplateConfigHeadDTO head : heads) {
                putLabel(keyMap, head.getFieldName(), head.getFieldLabelI18nKey(), head.getFieldLabel());
            }
        }
        List<TemplateConfigItemDTO> items = template.getTemplateConfigItemList();
        if (items != null) {
            for (TemplateConfigItemDTO item : items) {
                putLabel(keyMap, item.getFieldName(), item.getFieldLabelI18nKey(), item.getFieldLabel());
            }
        }
        return keyMap;
    }

    private static void putLabel(Map<String, String> keyMap, String fieldName, String i18nKey, String label) {
        // The first mapping wins, and heads are read first, so head labels beat item labels. A
        // blank name or label adds nothing.
        if (StringUtils.isBlank(fieldName) || StringUtils.isBlank(label) || keyMap.containsKey(fieldName)) {
            return;
        }
        keyMap.put(fieldName, I18nUtil.translate(i18nKey, label));
    }

    /**
     * 替换字段名（含嵌套的对象和列表），返回 JSON 文本
     */
    public static String replaceKey(JSONObject jsonObject, Map<String, String> keyMap) {
        Object replaced = processObject(jsonObject, keyMap);
        // Null-valued fields are kept in the output text. A null input returns null.
        return replaced == null ? null : JSONObject.toJSONString(replaced, SerializerFeature.WriteMapNullValue);
    }

    /**
     * 替换字段名：JSONObject/Map 换键并递归处理值，JSONArray/List 逐个处理，其他值原样返回
     */
    public static Object processObject(Object object, Map<String, String> keyMap) {
        if (object instanceof Map) {
            // An ordered object, so the output keeps the input's field order.
            JSONObject result = new JSONObject(true);
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) object).entrySet()) {
                String key = String.valueOf(entry.getKey());
                // If two keys map to the same label, the later entry overwrites the earlier one in
                // the result.
                String newKey = keyMap.getOrDefault(key, key);
                result.put(newKey, processObject(entry.getValue(), keyMap));
            }
            return result;
        }
        if (object instanceof List) {
            JSONArray result = new JSONArray();
            for (Object element : (List<?>) object) {
                result.add(processObject(element, keyMap));
            }
            return result;
        }
        // Anything other than a Map or a List, including Java arrays, is returned unchanged.
        return object;
    }
}
