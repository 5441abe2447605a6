/*
 * Collects spreadsheet rows, each a map from column index to cell text, and passes them to the
 * purchase information records service in batches of at most 10000. The final partial batch is
 * flushed when reading ends. The service must be supplied through the one-argument constructor,
 * because saving calls it and the no-argument constructor leaves it unset.
 */
package com.selbelor.modules.price.excel;

import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.event.AnalysisEventListener;
import com.selbelor.modules.price.service.PurchaseInformationRecordsService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Excel数据读取监听器
 */
public class EasyExceGeneralDatalListener extends AnalysisEventListener<Map<Integer, String>> {
    private static final Logger log = LoggerFactory.getLogger(EasyExceGeneralDatalListener.class);

    private PurchaseInformationRecordsService purchaseInformationRecordsService;
    private List<Map<Integer, String>> dataList = new ArrayList<>();

    public EasyExceGeneralDatalListener() {
    }

    public EasyExceGeneralDatalListener(PurchaseInformationRecordsService purchaseInformationRecordsService) {
        this.purchaseInformationRecordsService = purchaseInformationRecordsService;
    }


    /**
     * 逐行接收数据，达到批量数量时保存
     */
    @Override
    public void invoke(Map<Integer, String> data, AnalysisContext context) {
        log.info("解析到一条数据");

        // 数据存储
        dataList.add(data);
        // The check runs after the add, so a batch holds exactly 10000 rows: the 10000th row
        // triggers the save, and row 10001 starts a fresh list.
        if (dataList.size() >= 10000) {
            saveData();
            dataList.clear();
        }
    }


    /**
     * 保存当前缓存的数据
     */
    private void saveData() {
        // The same list object is cleared right after this call, so the service must not keep a
        // reference to it.
        purchaseInformationRecordsService.importData(dataList);

        //清空list
        dataList.clear();
    }


    /**
     * 解析完所有数据之后会调用
     */
    @Override
    public void doAfterAllAnalysed(AnalysisContext context) {
        // Saves the remainder. For example, 25000 rows give two full saves in invoke and 5000 rows
        // here, while an empty sheet makes no service call.
        if(dataList.size() > 0){
            saveData();
            dataList.clear();
        }
        log.info("所有数据解析完成！");
    }
}
