/*
 * Reads EasyExcel rows, each given as a map from column index to cell text, and sorts them by
 * sheet name. Rows from sheets whose name contains the cost-quote label go to readCostRow, which
 * builds grouped records in sheetCostDataMap. Rows from other sheets skip the first row and copy
 * six fixed columns into importDataList. The row counter and the per-group field codes persist
 * across calls and sheets, and the setters replace them. doAfterAllAnalysed does nothing, so
 * results are read through the getters after a read.
 */
package com.selbelor.modules.system.util;

import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.event.AnalysisEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 报价单导入监听
 */
public class ExcelSaleEnquiryDataListener extends AnalysisEventListener<Map<Integer, String>> {


    private List<Map<String,Object>> importDataList = new ArrayList<>(16);

    private int row = 0;

    /**
     * 成本报价 sheet 中每个组的字段编码（组的第一行表头），键为组编码；组的第二行表头读过后键为 组编码 + "#label"
     */
    private Map<String, List<String>> tempCostDataMap = new HashMap<>();

    /**
     * 当前成本报价 sheet 的数据行：groupCode、groupName 与各字段的值
     */
    private List<Map<String, Object>> sheetCostDataMap = new ArrayList<>();

    @Override
    public void invoke(Map<Integer, String> integerStringMap, AnalysisContext analysisContext) {
        // Without a sheet holder, the row is handled as an ordinary quote row.
        String sheetName = analysisContext.readSheetHolder() == null ? null : analysisContext.readSheetHolder().getSheetName();
        if (sheetName != null && sheetName.contains("成本报价")) {
            readCostRow(integerStringMap);
            return;
        }
        // The first row reaches this method as data and is skipped as the header.
        row++;
        // The counter is shared by all non-cost sheets and changes only here and in setRow, so
        // only the first such row overall is skipped.
        if(row == 1){
            return;
        }
        Map<String,Object> map = new HashMap<>();
        // Columns are read by fixed index 0 to 5; missing cells give null values.
        map.put("itemNumber",integerStringMap.get(0));
        map.put("materialNumber",integerStringMap.get(1));
        map.put("ladder",integerStringMap.get(2));
        map.put("ladderQuantity",integerStringMap.get(3));
        map.put("price",integerStringMap.get(4));
        map.put("netPrice",integerStringMap.get(5));
        this.importDataList.add(map);
    }

    @Override
    public void doAfterAllAnalysed(AnalysisContext analysisContext) {
    }

    /**
     * Returns the live list, so changes made by callers affect this listener.
     */
    public List<Map<String, Object>> getDataList() {
        return importDataList;
    }

    /**
     * 成本报价的一行：组的第一行为字段编码，第二行为字段标签，其后为数据行（前两列为组编码与组名称）
     */
    private void readCostRow(Map<Integer, String> cells) {
        String groupCode = cells.get(0);
        if (groupCode == null || groupCode.isEmpty()) {
            return;
        }
        List<String> fields = tempCostDataMap.get(groupCode);
        if (fields == null) {
            fields = new ArrayList<>();
            // Field codes start at column 2 and stop at the first index missing from the cell map.
            for (int i = 2; cells.containsKey(i); i++) {
                fields.add(cells.get(i));
            }
            tempCostDataMap.put(groupCode, fields);
            return;
        }
        // The label row's text is not kept; an empty list under the #label key only marks that the
        // row has passed.
        if (!tempCostDataMap.containsKey(groupCode + "#label")) {
            tempCostDataMap.put(groupCode + "#label", new ArrayList<>());
            return;
        }
        Map<String, Object> data = new HashMap<>();
        boolean hasValue = false;
        // With fields [a, b] and cells {0:"G1", 1:"N", 2:"5", 3:""}, this gives {a:"5", b:""},
        // then groupCode G1 and groupName N. A row whose values are all null or empty is dropped.
        for (int i = 0; i < fields.size(); i++) {
            String value = cells.get(i + 2);
            if (fields.get(i) != null) {
                data.put(fields.get(i), value);
                hasValue = hasValue || (value != null && !value.isEmpty());
            }
        }
        if (!hasValue) {
            return;
        }
        data.put("groupCode", groupCode);
        data.put("groupName", cells.get(1));
        sheetCostDataMap.add(data);
    }

    public void setRow(int row) {
        this.row = row;
    }

    /**
     * Replacing this map also changes which groups count as already started.
     */
    public void setTempCostDataMap(Map<String, List<String>> tempCostDataMap) {
        this.tempCostDataMap = tempCostDataMap;
    }

    public void setSheetCostDataMap(List<Map<String, Object>> sheetCostDataMap) {
        this.sheetCostDataMap = sheetCostDataMap;
    }

    public List<Map<String, Object>> getSheetCostDataMap() {
        return sheetCostDataMap;
    }
}
