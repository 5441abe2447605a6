/*
 * Keeps Excel header and row data per thread, so code on one request thread can hand parsed data
 * to later code on that same thread without passing it through parameters. Each static pair of set
 * and get methods uses its own ThreadLocal slot, and the matching clear method removes that slot.
 * Clearing matters on pooled threads, because a value that is not removed stays visible to the
 * next task that runs on the same thread. The nested types model a header, a cell, a row of cells,
 * and a container that bundles headers, row maps and an error row list.
 */
package com.selbelor.modules.price.vo;

import lombok.Data;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Data
public class ExcelHeaderVO {

    /**
     * Each thread sees only its own list here, so threads handling separate imports do not
     * overwrite each other.
     */
    private static final ThreadLocal<List<ExcelHeader>> excelHeaderVOList = new ThreadLocal<>();

    private static final ThreadLocal<List<Map<String,Object>>> excelHeaderRowDataList = new ThreadLocal<>();
    /**
     * 获取头部集合
     */
    public static List<ExcelHeader> getExcelHeaderVOList() {
        // Returns null if setExcelHeaderVOList was never called on the current thread or the slot
        // was cleared.
        return excelHeaderVOList.get();
    }
    /**
     * 设置头部集合
     * @param headerVOList
     */
    public static void setExcelHeaderVOList(List<ExcelHeader> headerVOList) {
        excelHeaderVOList.set(headerVOList);
    }

    /**
     * 清除头部集合
     */
    public static void clearHead() {
        excelHeaderVOList.remove();
    }


    /**
     * 获取行数据集合
     */
    public static List<Map<String,Object>> getExcelRowDataList() {
        return excelHeaderRowDataList.get();
    }

    /**
     * 设置行数据集合
     * @param array
     */
    public static void setExcelRowDataList(List<Map<String,Object>> array) {
        excelHeaderRowDataList.set(array);
    }

    /**
     * 清除行数据集合
     */
    public static void clearRowData() {
        excelHeaderRowDataList.remove();
    }


    @Data
    public static class ExcelData {
        private List<ExcelHeader> excelHeaders = new ArrayList<>();
        /**
         * Unlike the two lists beside it, this field starts as null until it is set.
         */
        private List<Map<String,Object>> rowData;
        private List<ExcelRowData> errorDataList = new ArrayList<>();
    }


    @Data
    public static class ExcelRowData {
        private List<ExcelCellData> cellDataList = new ArrayList<>();
        /**
         * Stores the row number, so an entry in errorDataList can point back to its source row.
         */
        private Integer row;

    }

    @Data
    public static class ExcelCellData {
        private String fieldCode;
        private Object value;
        private Integer sort;

        public ExcelCellData(String fieldCode, Object value,Integer sort) {
            this.fieldCode = fieldCode;
            this.value = value;
            this.sort = sort;
        }

        public ExcelCellData() {
        }
    }

    @Data
    public static class ExcelHeader {
        private String fieldCode;
        private String fieldName;
        private Integer sort;

        public ExcelHeader(String fieldCode, String fieldName,Integer sort) {
            this.fieldCode = fieldCode;
            this.fieldName = fieldName;
            this.sort = sort;
        }
        public ExcelHeader(){};
    }


}
