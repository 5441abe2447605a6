package com.selbelor.modules.third.xk.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;

import java.util.ArrayList;
import java.util.List;

/**
 * 金蝶云星空单据查询返回的处理：返回为行的数组，每行的值按查询字段的顺序排列。
 */
public class XkUtil {

    private XkUtil() {
    }

    /**
     * 接口平台返回中的查询结果行（result 节点）；星空返回错误信息时抛出异常
     */
    public static JSONArray getResultArray(JSONObject obj) {
        Object result = obj.get("result");
        if (result == null) {
            // A missing result is an empty list, not an error.
            return new JSONArray();
        }
        // A string result is parsed first; any other object is used as it is.
        Object parsed = result instanceof String ? JSON.parse((String) result) : result;
        if (parsed instanceof JSONArray) {
            JSONArray rows = (JSONArray) parsed;
            // An error reply is an array whose first row starts with an object holding a Result
            // key. Data rows hold plain values, so that shape alone is treated as failure.
            if (!rows.isEmpty() && rows.get(0) instanceof JSONArray && !((JSONArray) rows.get(0)).isEmpty()
                    && ((JSONArray) rows.get(0)).get(0) instanceof JSONObject
                    && ((JSONArray) rows.get(0)).getJSONObject(0).containsKey("Result")) {
                throw new ELSBootException("金蝶云星空查询失败：" + rows.toJSONString());
            }
            return rows;
        }
        // Anything that is not an array is a failure.
        throw new ELSBootException("金蝶云星空查询失败：" + JSON.toJSONString(parsed));
    }

    /**
     * 把查询返回的行转为对象：第 i 个值赋给第 i 个查询字段，"A.B" 形式的字段赋给对象属性 A 的属性 B
     */
    public static <T> List<T> loadDataListNew(String fieldKeys, Class<T> clazz, String rowsJson) {
        // fieldKeys must be the same comma list sent in the query, because values are matched by
        // position. Spaces around keys are trimmed below.
        String[] keys = fieldKeys.split(",");
        JSONArray rows = JSON.parseArray(rowsJson);
        List<T> list = new ArrayList<>();
        if (rows == null) {
            return list;
        }
        for (Object row : rows) {
            // Each row must be an array, or the cast throws ClassCastException.
            JSONArray values = (JSONArray) row;
            JSONObject data = new JSONObject();
            // Extra keys or extra values beyond the shorter list are ignored.
            for (int i = 0; i < keys.length && i < values.size(); i++) {
                String key = keys[i].trim();
                // Only the first dot splits the key, and a key starting with a dot stays flat.
                // Example: keys "FNumber,FGroup.FNumber" with row ["M1","G1"] give {FNumber:"M1",
                // FGroup:{FNumber:"G1"}}.
                int dot = key.indexOf('.');
                if (dot > 0) {
                    JSONObject ref = data.getJSONObject(key.substring(0, dot));
                    if (ref == null) {
                        ref = new JSONObject();
                        data.put(key.substring(0, dot), ref);
                    }
                    ref.put(key.substring(dot + 1), values.get(i));
                } else {
                    data.put(key, values.get(i));
                }
            }
            // Keys with no matching property in clazz are dropped.
            list.add(data.toJavaObject(clazz));
        }
        return list;
    }
}
