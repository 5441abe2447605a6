package com.selbelor.common.util.ai;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.JsonKeyReplaceUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.system.service.UserColumnDefineService;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 分页列表 JSON 的字段名替换：列表每行的字段名换成列表列配置里的列标题，供 AI 助手阅读
 */
public class PageListJsonKeyReplaceUtil {

    private PageListJsonKeyReplaceUtil() {
    }

    /**
     * 按用户在列表 tableCode 上的列配置（dataIndex→title）替换
     *
     * @param pageObj   分页对象 JSON（records、total、size、current）
     * @param userId    登录人ID
     * @param tableCode 列表编码，例如 purchaseContractHeadList
     */
    public static String replaceKey(JSONObject pageObj, String userId, String tableCode) {
        JSONArray columns = SpringContextUtils.getBean(UserColumnDefineService.class).getUserColumnDefineJson(userId, tableCode);
        Map<String, String> keyMap = new HashMap<>();
        if (columns != null) {
            for (int i = 0; i < columns.size(); i++) {
                JSONObject column = columns.getJSONObject(i);
                String dataIndex = column.getString("dataIndex");
                String title = column.getString("title");
                // Columns without a dataIndex or title are skipped, so those fields keep their
                // original names.
                if (StringUtils.isNotBlank(dataIndex) && StringUtils.isNotBlank(title)) {
                    // putIfAbsent: when two columns share a dataIndex, the first column's title
                    // wins.
                    keyMap.putIfAbsent(dataIndex, title);
                }
            }
        }
        // With no column configuration the map is empty.
        return replaceKey(pageObj, keyMap);
    }

    /**
     * 按给定映射替换分页对象里 records 各行的字段名，分页信息保持原样
     */
    public static String replaceKey(JSONObject pageObj, Map<String, String> keyMap) {
        if (pageObj == null) {
            return null;
        }
        // Ordered object (true), so the page keys keep their order. This top-level copy keeps
        // pageObj's own records entry unchanged.
        JSONObject result = new JSONObject(true);
        result.putAll(pageObj);
        Object records = pageObj.get("records");
        if (records != null) {
            result.put("records", JsonKeyReplaceUtil.processObject(records, keyMap));
        }
        return result.toJSONString();
    }
}
