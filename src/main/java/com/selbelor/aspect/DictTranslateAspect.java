package com.selbelor.aspect;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.service.DictTranslateService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * 字典翻译（接口返回结果）：把 Result 中的数据换成翻译了字典字段的 JSON
 * <p>
 * 分页结果的每条记录换成 JSONObject（分页对象本身保留）；集合换成 JSONArray；单个对象换成 JSONObject。
 * 字符串、数值、日期及已是 Map 的结果不变。
 */
@Component
public class DictTranslateAspect {

    @Resource
    private DictTranslateService dictTranslateService;

    /**
     * 翻译 Result 中的数据（原 Result 上直接替换）
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void dictTranslate(Result<?> result) {
        if (result == null || result.getResult() == null) {
            return;
        }
        Object data = result.getResult();
        // One param serves the whole result, so dictionary texts cached for one record are reused
        // for the rest.
        DictTranslateAspectParam param = new DictTranslateAspectParam();
        if (data instanceof IPage) {
            IPage page = (IPage) data;
            List<JSONObject> records = new ArrayList<>();
            for (Object record : page.getRecords()) {
                // Null records are dropped, so the page may hold fewer records than before while
                // total stays unchanged.
                if (record != null) {
                    records.add(translate(record, param));
                }
            }
            page.setRecords(records);
        } else if (data instanceof Collection) {
            JSONArray rows = new JSONArray();
            for (Object record : (Collection<?>) data) {
                // Nulls and plain values stay in place, so the array keeps the collection's size
                // and order.
                rows.add(record == null || isPlain(record) ? record : translate(record, param));
            }
            ((Result) result).setResult(rows);
        } else if (!isPlain(data)) {
            ((Result) result).setResult(translate(data, param));
        }
    }

    private JSONObject translate(Object record, DictTranslateAspectParam param) {
        // A JSONObject is taken as already translated and is returned as it is.
        return record instanceof JSONObject ? (JSONObject) record : dictTranslateService.parseJson(record, param);
    }

    private static boolean isPlain(Object value) {
        // Maps are left as they are, so an already-translated Map result is not passed through
        // translation again.
        return value instanceof CharSequence || value instanceof Number || value instanceof Boolean
                || value instanceof Date || value instanceof Map || value.getClass().isEnum();
    }
}
