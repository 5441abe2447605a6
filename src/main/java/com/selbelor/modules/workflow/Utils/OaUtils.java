package com.selbelor.modules.workflow.Utils;

import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.workflow.myenum.OaAuditTypeEnum;

import java.util.Date;
import java.util.List;

/**
 * @Description: oa常用utils
 */
public class OaUtils {

    /**
     * Date转String
     * @param date Date 需要转换的Date
     * @return String 返回得到的String
     */
    public static String date2StringHms(Date date) {
        // Null dates become an empty string instead of throwing, so pushed fields are never null.
        if (null == date) {
            return "";
        }
        // Full timestamp with seconds, for example 2024-03-05 14:07:09.
        return DateUtil.format(date, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Date转String
     * @param date Date 需要转换的Date
     * @return String 返回得到的String
     */
    public static String date2StringYmd(Date date) {
        if (null == date) {
            return "";
        }
        // Date only, for example 2024-03-05; used in request names.
        return DateUtil.format(date, "yyyy-MM-dd");
    }

    /**
     * 如果为空，直接返回空
     * @param val 需要判断的值
     * @return 判断后的结果，空为""，否则为原值
     */
    public static Object nullValue(Object val) {
        if (null == val) {
            return "";
        }
        return val;
    }

    /**
     * 根据传入参数填充推送数据
     * @param key 字段名
     * @param val 字段值
     * @param childlist 填充目标列表
     */
    public static void fillList(String key, Object val, List<JSONObject> childlist) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("fieldName", key);
        // Null values are stored as "" so the pushed record always carries a fieldValue key.
        jsonObject.put("fieldValue", nullValue(val));
        childlist.add(jsonObject);
    }

    /**
     * 填充明细
     * @param number 明细下标
     * @param formtableRecordsListDt 明细记录
     * @param list 最终结果
     */
    public static void fillDetailData(String number, List<JSONObject> formtableRecordsListDt,
                                      List<JSONObject> list, OaAuditTypeEnum typeEnum) {
        JSONObject rootObjectDt = new JSONObject();
        // Table name is built from the enum table id and detail index; table id 12 with number "1"
        // gives formtable_main_12_dt1.
        rootObjectDt.put("tableDBName", "formtable_main_" + typeEnum.getTableId() + "_dt" + number);
        rootObjectDt.put("workflowRequestTableRecords", formtableRecordsListDt);
        // Appends to the caller's list; the caller controls the order of detail tables.
        list.add(rootObjectDt);
    }
}
