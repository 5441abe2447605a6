/*
 * Builds Excel header columns from ExcelDetail records in input order, each column a two-entry
 * list of column code followed by column name marked required or optional.
 */
package com.selbelor.modules.system.util;

import com.selbelor.common.constant.CommonConstant;
import com.selbelor.modules.system.entity.ExcelDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取Excel读取表头的信息
 */
public class ExcelHeaderUtil {

    /**
     * 将excelDetail转换为List集合，下面的写法即为：
     * 单个List：<ColumnCode,ColumnName>
     * head：[<orderCode,订单号><name,姓名>]
     *
     * @param detailList
     * @return
     */
    public static List<List<String>> getHeaderList(List<ExcelDetail> detailList) {
        List<List<String>> list = new ArrayList<>(16);
        // An empty detail list yields an empty header list.
        for (ExcelDetail detail : detailList) {
            List<String> head = new ArrayList<>(16);
            head.add(detail.getColumnCode());
            // Calling equals on the constant means a null required value falls to the optional
            // branch instead of throwing.
            if (CommonConstant.STATUS_YES.equals(detail.getRequired())) {
                head.add(detail.getColumnName() + "<必填>");
            }else{
                head.add(detail.getColumnName() + "<非必填>");
            }
            list.add(head);
        }
        return list;
    }
}
