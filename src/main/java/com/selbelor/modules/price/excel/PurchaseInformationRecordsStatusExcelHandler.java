/*
 * Sets the record status of existing purchase information records from spreadsheet rows. Each row
 * is matched by record number, material number and supplier account. Every matching record gets
 * the row's status, except that a target status of "6" is refused with an error for records whose
 * expiry date has passed. Queued records are updated in one batch, errorHandle runs whether or not
 * anything was queued, and the input row list is returned.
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
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("purchaseInformationRecordsStatusExcelHandler")
public class PurchaseInformationRecordsStatusExcelHandler extends ErrorExcelHandlerService implements ExcelImportRpcService {

    private static final Logger log = LoggerFactory.getLogger(PurchaseInformationRecordsStatusExcelHandler.class);
    @Autowired
    private PurchaseInformationRecordsService purchaseInformationRecordsService;

    @SuppressWarnings("unchecked")
    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        log.info("价格主数据冻结解冻状态批量操作");
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // A zero total count falls back to the row count before being passed to errorHandle.
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        List<PurchaseInformationRecords> entityList = new ArrayList<>();
        log.info("价格主数据冻结解冻状态批量操作,dataList:{}",JSON.toJSONString(dataList));
        for (Map<String, Object> stringObjectMap : dataList) {
            // 采购物料编码
            String materialNumber = (String) stringObjectMap.get("materialNumber");
            // 采购信息记录号
            String infoRecordNumber = (String) stringObjectMap.get("infoRecordNumber");
            // 供应商代码
            String toElsAccount = (String) stringObjectMap.get("toElsAccount");
            // 记录状态
            String recordStatus = (String) stringObjectMap.get("recordStatus");
            log.info("价格主数据冻结解冻状态批量操作,data:{}",JSON.toJSONString(stringObjectMap));
            // One query per row. A row can match several records, and each of them is handled
            // separately below.
            List<PurchaseInformationRecords> entitys = purchaseInformationRecordsService.list(Wrappers.<PurchaseInformationRecords>query().lambda()
                    .eq(PurchaseInformationRecords::getInfoRecordNumber, infoRecordNumber)
                    .eq(PurchaseInformationRecords::getMaterialNumber, materialNumber)
                    .eq(PurchaseInformationRecords::getToElsAccount, toElsAccount)
            );
            // 查询不到数据时，跳过当前数据
            if (CollUtil.isEmpty(entitys)){
                // A row with no matching record is skipped without adding an error entry here.
                continue;
            }

            entitys.stream().forEach(purchaseInformationRecords -> {
                // 当修改状态为6有效时，校验该数据是否在有效期范围内，已过期则记录错误信息并跳过该条数据
                if ("6".equals(recordStatus)) {
                    // Expiry is compared to the current time in milliseconds. A lapsed record gets
                    // an error and is not queued, while other matches of the same row still
                    // proceed, so one row can produce several errors.
                    if( purchaseInformationRecords.getExpiryDate().getTime() < new Date().getTime()){
                        errorAdd(excelImportDTO, "非有效期范围内", stringObjectMap);
                        return;
                    }
                }
                // 将状态进行赋值而后新增到待更新队列
                log.info("价格主数据冻结解冻状态,entity:{}",JSON.toJSONString(purchaseInformationRecords));
                // The status string is stored as given; only "6" gets the expiry check.
                purchaseInformationRecords.setRecordStatus(recordStatus);
                entityList.add(purchaseInformationRecords);
            });
        }
        // 没有待更新数据时，直接处理异常信息并返回
        if (CollUtil.isEmpty(entityList)){
            // errorHandle still runs when nothing was queued, before the early return.
            errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
            return dataList;
        }
        log.info("价格主数据冻结解冻状态批量操作，导入：{}", JSON.toJSON(dataList));
        // Records are updated by id, with all loaded fields plus the new status.
        purchaseInformationRecordsService.updateBatchById(entityList);
        errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
        return dataList;
    }
}
