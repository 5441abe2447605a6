package com.selbelor.modules.forecast.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import org.apache.commons.lang3.StringUtils;

/**
 * Shapes a forecast head read for its page: the month and week quantities that each item keeps
 * as a JSON text (requireMonthJson, requireWeekJson) become fields of the item itself.
 */
public final class ForecastUtil {

    private ForecastUtil() {
    }

    /**
     * A null head is ignored. The head is changed in place, and month and week lists are spread
     * independently, each skipped when absent.
     */
    public static void assemblyResultData(JSONObject head) {
        if (head == null) {
            return;
        }
        spread(head.getJSONArray("monthItemList"), "requireMonthJson");
        spread(head.getJSONArray("weekItemList"), "requireWeekJson");
    }

    private static void spread(JSONArray items, String jsonField) {
        if (items == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            JSONObject item = items.getJSONObject(i);
            String text = item.getString(jsonField);
            if (StringUtils.isNotBlank(text)) {
                JSONObject values = JSON.parseObject(text);
                // putIfAbsent keeps the item's own fields. A JSON key such as id that the item
                // already has is dropped, not copied, e.g. {"id":"x","w1":5} adds only w1.
                values.forEach(item::putIfAbsent);
            }
        }
    }
}
