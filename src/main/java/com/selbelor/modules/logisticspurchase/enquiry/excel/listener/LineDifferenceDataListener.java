package com.selbelor.modules.logisticspurchase.enquiry.excel.listener;

import com.selbelor.modules.logisticspurchase.base.entity.LineDifferenceItem;

/**
 * 线路差异导入：上传的差异行
 */
public class LineDifferenceDataListener extends LpExcelDataListener<LineDifferenceItem> {

    public LineDifferenceDataListener() {
        // Each uploaded row becomes a LineDifferenceItem, matched by header name or title.
        super(LineDifferenceItem.class);
    }
}
