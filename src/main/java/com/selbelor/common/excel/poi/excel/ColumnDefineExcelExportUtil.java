package com.selbelor.common.excel.poi.excel;

import com.selbelor.framework.poi.excel.ExcelExportUtil;

/**
 * 按列定义导出时用到的线程级字典缓存：字典翻译缓存由 Excel 导出工具按线程保存
 */
public final class ColumnDefineExcelExportUtil {

    private ColumnDefineExcelExportUtil() {
    }

    /**
     * 清除当前线程的字典缓存，线程池中的线程不把上一次导入导出的字典带到下一次
     */
    public static void removeThreadDictMapValue() {
        // Call this in a finally block after each import or export, so that a failed run also
        // clears the cache.
        ExcelExportUtil.removeThreadDictMapValue();
    }
}
