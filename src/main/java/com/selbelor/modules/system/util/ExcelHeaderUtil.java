/*
 * Builds EasyExcel header lists in which each inner list holds the stacked header cells of one
 * column.
 */
package com.selbelor.modules.system.util;

import com.selbelor.common.constant.CommonConstant;
import com.selbelor.modules.system.entity.ExcelDetail;

import java.util.ArrayList;
import java.util.List;

public class ExcelHeaderUtil {

    /**
     * Each column has two header rows: the column code, then the name with a required or optional
     * marker. The required marker applies only when the field equals CommonConstant.STATUS_YES.
     */
    public static List<List<String>> getHeaderList(List<ExcelDetail> detailList) {
        List<List<String>> list = new ArrayList<>(16);
        detailList.forEach(detail -> {
            List<String> head = new ArrayList<>(16);
            head.add(detail.getColumnCode());
            if(CommonConstant.STATUS_YES.equals(detail.getRequired())){
                head.add(detail.getColumnName() + "<必填>");
            }else{
                head.add(detail.getColumnName() + "<非必填>");
            }
            list.add(head);
        });
        return list;
    }


    public static List<List<String>> getErrorHeaderList(List<String> titleList, List<String> titleTipList) {
        List<List<String>> list = new ArrayList<>(titleList.size());
        // size is the last valid tip index, so a shorter tip list leaves trailing columns without
        // a tip. The last column gets an extra cell noting that errors are ";"-separated. For
        // example, titles [a,b,c] and tips [x,y] give [a,x],[b,y],[c,<note>].
        int size = titleTipList.size() - 1;
        for(int i=0;i<titleList.size();i++){
            String columnCode = titleList.get(i);
            List<String> head = new ArrayList<>(2);
            head.add(columnCode);
            if(size >= i){
                head.add(titleTipList.get(i));
            }
            if(i == titleList.size() - 1){
                head.add("<错误结果记录集合，以\";\"进行分割>");
            }
            list.add(head);
        }
        return list;
    }



}
