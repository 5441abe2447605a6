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

    @Override
    public void invoke(Map<Integer, String> integerStringMap, AnalysisContext analysisContext) {
        // The first row reaches this method as data and is skipped as the header.
        row++;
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
}
