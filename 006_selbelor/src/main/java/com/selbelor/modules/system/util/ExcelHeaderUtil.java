/*
 * Builds nested header lists in the shape EasyExcel's head() takes: one inner list per column, one
 * string per header row. getHeaderList gives each column its code and a translated name tagged as
 * required or optional. getErrorHeaderList gives each column its code and an optional tip, and
 * adds a separator note under the last column.
 */
package com.selbelor.modules.system.util;

import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.system.entity.ExcelDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * excel表头
 */
public class ExcelHeaderUtil {


    public static List<List<String>> getHeaderList(List<ExcelDetail> detailList) {
        List<List<String>> list = new ArrayList<>(16);
        for (ExcelDetail detail : detailList) {
            List<String> head = new ArrayList<>(16);
            head.add(detail.getColumnCode());
            // Only the string "1" marks a column required; null or any other value gets the
            // optional label.
            if ("1".equals(detail.getRequired())) {
                head.add(I18nUtil.translate(detail.getColumnNameI18nKey(),detail.getColumnName())+I18nUtil.translate("i18n_field_lS_18d7dfc","<必填>"));
            } else {
                head.add(I18nUtil.translate(detail.getColumnNameI18nKey(),detail.getColumnName())+I18nUtil.translate("i18n_field_ulS_498e7dd6","<非必填>"));
            }
            list.add(head);
        }
        return list;
    }

    public static List<List<String>> getErrorHeaderList(List<String> titleList, List<String> titleTipList) {
        List<List<String>> list = new ArrayList<>(titleList.size());
        // size is the last valid tip index, so columns past the end of the tip list get no tip
        // row. For example, 3 titles and 2 tips put tips on columns 0 and 1 only, and an empty tip
        // list gives -1 and no tips.
        int size = titleTipList.size() - 1;
        for (int i = 0; i < titleList.size(); i++) {
            String columnCode = titleList.get(i);
            List<String> head = new ArrayList<>(2);
            head.add(columnCode);
            if (size >= i) {
                head.add(titleTipList.get(i));
            }
            if(i == titleList.size()-1){
                head.add("<错误结果记录集合，以\";\"进行分割>");
            }
            list.add(head);
        }
        return list;
    }

}
