/*
 * Wraps a single entity or a list in a Result so that the DictAspect bean can fill in dictionary
 * text on it, then reads the rewritten payload back out under the expected JSON type.
 */
package com.selbelor.modules.extend.api.utils;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.util.SpringContextUtils;

import java.util.List;

/**
 * 描述 :字典类操作字典的工具类
 */
public class DictUtil<T> {

    /**
     * 将单条实体转换成JSONObject
     * @param t
     * @return
     */
    public static JSONObject translateDictText(Object t) {
        Result<?> result =Result.ok(t);
        DictAspect dictAspect = SpringContextUtils.getBean("dictAspect", DictAspect.class);
        // parseDictText works on a Result, so the value is wrapped first and the translated form
        // is read back from the same Result.
        dictAspect.parseDictText(result);
        // The cast throws ClassCastException unless parseDictText has replaced the payload with a
        // JSONObject.
        JSONObject jsonArray = (JSONObject) result.getResult();
        return jsonArray;
    }

    /**
     * 通过List<T>转成List<JSONObject>
     * @param list
     * @return
     */
    public static List<JSONObject> translateListDictText(Object list) {
        Result<?> result =Result.ok(list);
        DictAspect dictAspect = SpringContextUtils.getBean("dictAspect", DictAspect.class);
        dictAspect.parseDictText(result);
        // The unchecked cast is not verified at runtime, so a wrong element type only fails later,
        // when an element is read as a JSONObject.
        List<JSONObject> jsonArray = (List<JSONObject>) result.getResult();
        return jsonArray;
    }

}
