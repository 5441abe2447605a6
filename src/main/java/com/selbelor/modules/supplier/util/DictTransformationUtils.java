/*
 * Wraps any object in a success Result and passes it to the Spring bean named "dictAspect" for
 * dictionary-text parsing. It then reads the parsed payload back as a JSON object. A null input
 * returns null.
 */
package com.selbelor.modules.supplier.util;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.util.SpringContextUtils;

/**
 * @Description: 字典转换工具类
 */
public final class DictTransformationUtils {

    /**
     * 获取jeecg 字典解析文本
     * @param object 需要翻译的对象
     * @return 解析后的结果对象 (属性为 属性__dictText 进行查看)
     */
    public static JSONObject translateDictText(Object object) {
        if(object == null) {
            return null;
        }
        Result<?> result = Result.ok(object);
        DictAspect dictAspect = SpringContextUtils.getBean("dictAspect", DictAspect.class);
        dictAspect.parseDictText(result);
        // The cast requires the aspect to have replaced the payload with a JSONObject.
        JSONObject dictObject = (JSONObject) result.getResult();
        return dictObject;
    }
}
