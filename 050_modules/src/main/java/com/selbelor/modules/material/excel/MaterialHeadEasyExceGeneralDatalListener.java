/*
 * Reads spreadsheet rows, each a map from column index to cell text, and imports them through the
 * service's importData in batches. EasyExcel calls invoke once per parsed row and
 * doAfterAllAnalysed once at the end. Both callbacks share the dataList buffer. invoke flushes the
 * buffer whenever it holds 10000 rows, and the final callback flushes whatever is left.
 */
package com.selbelor.modules.material.excel;

import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.event.AnalysisEventListener;
import com.selbelor.modules.material.service.PurchaseMaterialHeadService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 功能描述：
 * 物料主数据导入监听器模板类
 */
public class MaterialHeadEasyExceGeneralDatalListener extends AnalysisEventListener<Map<Integer, String >> {

    private static final Logger log = LoggerFactory.getLogger(MaterialHeadEasyExceGeneralDatalListener.class);

    private PurchaseMaterialHeadService purchaseMaterialHeadService;

    private List<Map<Integer, String>> dataList = new ArrayList<>();

    public MaterialHeadEasyExceGeneralDatalListener(){}

    /**
     * saveData calls this service, so it must be supplied here; the no-argument constructor leaves
     * it unset.
     */
    public MaterialHeadEasyExceGeneralDatalListener(PurchaseMaterialHeadService purchaseMaterialHeadService) {
        this.purchaseMaterialHeadService = purchaseMaterialHeadService;
    }


    @Override
    public void invoke(Map<Integer, String> data, AnalysisContext context) {
        log.info("解析到一条数据");
        //数据存储到list,供批量处理。
        dataList.add(data);
        // 达到10000条了，保存数据到数据库
        if (dataList.size() >= 10000) {
            // With 25000 rows, batches go out at rows 10000 and 20000, and doAfterAllAnalysed
            // sends the last 5000.
            saveData();
            // 存储完成清理 list
            dataList.clear();
        }
    }

    /**
     * Passes the whole buffer in one call, then empties it so the same rows are not sent again
     * with the next batch.
     */
    private void saveData() {
        // 批量入库
        purchaseMaterialHeadService.importData(dataList);
        dataList.clear();
    }

    @Override
    public void doAfterAllAnalysed(AnalysisContext context) {
        // 确保最后遗留的数据也存储到数据库
        if (dataList.size() > 0) {
            saveData();
            dataList.clear();
        }
        log.info("所有数据解析完成！");
    }
}
