/*
 * Handles an Excel import that copies a fbk1 value from each row onto matching purchase
 * information records. For each row it looks up records by info record number and material number
 * and sets fbk1 on every match. Rows with no match are skipped. After the loop, matched records
 * are saved in one batch update by id, and errorHandle is called with the total row count whether
 * or not anything matched. The row list it was given is returned unchanged.
 */
package com.selbelor.modules.price.excel;

import cn.hutool.core.collection.CollUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.price.entity.PurchaseInformationRecords;
import com.selbelor.modules.price.service.PurchaseInformationRecordsService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description: 价格主数据 价格组导入
 */
@Service("purchaseInformationPriceGroupExcelHandler")
public class PurchaseInformationPriceGroupExcelHandler extends ErrorExcelHandlerService implements ExcelImportRpcService {

    private static final Logger log = LoggerFactory.getLogger(PurchaseInformationPriceGroupExcelHandler.class);

    @Autowired
    private PurchaseInformationRecordsService purchaseInformationRecordsService;

    @Override
    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        log.info("价格主数据价格组导入");
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // A total count of 0 falls back to the list size, e.g. count 0 with 5 rows gives 5.
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();

        List<PurchaseInformationRecords> entityList = new ArrayList<>();
        for (Map<String, Object> data : dataList) {
            // The casts fail with ClassCastException if a cell arrives as a non-String value.
            String materialNumber = (String) data.get("materialNumber");
            String infoRecordNumber = (String) data.get("infoRecordNumber");
            String fbk1 = (String) data.get("fbk1");

            List<PurchaseInformationRecords> entitys = purchaseInformationRecordsService.list(Wrappers.<PurchaseInformationRecords>query()
                    .lambda().eq(PurchaseInformationRecords::getInfoRecordNumber, infoRecordNumber)
                    .eq(PurchaseInformationRecords::getMaterialNumber, materialNumber));
            if (CollUtil.isEmpty(entitys)) {
                continue;
            }
            // One row can match several records, and all of them get the row's fbk1. A record
            // matched by two rows is added twice.
            entitys.stream().forEach(purchaseInformationRecords -> {
                purchaseInformationRecords.setFbk1(fbk1);
                entityList.add(purchaseInformationRecords);
            });
        }

        // With no matches nothing is written, but errorHandle still runs before returning.
        if (CollUtil.isEmpty(entityList)) {
            this.errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
            return dataList;
        }

        log.info("价格主数据价格组导入，数据：{}", JSON.toJSON(dataList));
        // Updates by primary key using the entities just loaded, so their other fields are written
        // back as they were read.
        purchaseInformationRecordsService.updateBatchById(entityList);

        this.errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
        return dataList;
    }

}
