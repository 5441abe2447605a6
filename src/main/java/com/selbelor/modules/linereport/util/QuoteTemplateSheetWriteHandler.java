/*
 * Password-protects each sheet EasyExcel creates, so only cells whose style is unlocked can still
 * be edited.
 */
package com.selbelor.modules.linereport.util;

import com.alibaba.excel.write.handler.SheetWriteHandler;
import com.alibaba.excel.write.metadata.holder.WriteSheetHolder;
import com.alibaba.excel.write.metadata.holder.WriteWorkbookHolder;

import org.apache.poi.xssf.streaming.SXSSFSheet;

/**
 * 用于设置sheet表保护状态
 *
 */
public class QuoteTemplateSheetWriteHandler implements SheetWriteHandler {

    private String password;

    public QuoteTemplateSheetWriteHandler(String password) {
        this.password = password;
    }

    @Override
    public void beforeSheetCreate(WriteWorkbookHolder writeWorkbookHolder, WriteSheetHolder writeSheetHolder) {

    }

    /**
     * The cast needs the streaming SXSSF writer, and any other sheet type throws
     * ClassCastException. After it, locked cells also cannot be selected.
     */
    @Override
    public void afterSheetCreate(WriteWorkbookHolder writeWorkbookHolder, WriteSheetHolder writeSheetHolder) {
        // 设置表保护
        writeSheetHolder.getSheet().protectSheet(password);
        ((SXSSFSheet) writeSheetHolder.getSheet()).lockSelectLockedCells(true);
    }
}
