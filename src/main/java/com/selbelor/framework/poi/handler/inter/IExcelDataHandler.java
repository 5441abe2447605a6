package com.selbelor.framework.poi.handler.inter;

/**
 * 导出时对指定列的值做处理
 */
public interface IExcelDataHandler {

    /**
     * 导出处理
     *
     * @param obj   当前行数据
     * @param name  列标题
     * @param value 列的值
     * @return 写入单元格的值
     */
    Object exportHandler(Object obj, String name, Object value);
}
