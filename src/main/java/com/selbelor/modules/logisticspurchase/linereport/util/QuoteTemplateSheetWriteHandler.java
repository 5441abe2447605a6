/*
 * EasyExcel sheet hook that keeps the password given to its constructor; its before and after
 * sheet-creation callbacks both have empty bodies, so registering it does not change the sheet.
 */
package com.selbelor.modules.logisticspurchase.linereport.util;

import com.alibaba.excel.write.handler.SheetWriteHandler;
import com.alibaba.excel.write.metadata.holder.WriteSheetHolder;
import com.alibaba.excel.write.metadata.holder.WriteWorkbookHolder;

public class QuoteTemplateSheetWriteHandler implements SheetWriteHandler {

    private String password;

    public QuoteTemplateSheetWriteHandler(String password) {
        this.password = password;
    }


    @Override
    public void beforeSheetCreate(WriteWorkbookHolder writeWorkbookHolder, WriteSheetHolder writeSheetHolder) {

    }

    @Override
    public void afterSheetCreate(WriteWorkbookHolder writeWorkbookHolder, WriteSheetHolder writeSheetHolder) {
    }
}
