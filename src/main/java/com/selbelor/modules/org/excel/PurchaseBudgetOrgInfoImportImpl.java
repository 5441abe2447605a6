/*
 * Imports budget-unit rows from a spreadsheet import request, inserting new units and updating
 * ones that already exist, matched by orgCode. It first gathers the distinct non-empty codes and
 * loads the non-deleted records that have them, then turns each row map into an entity. A row
 * whose code is found takes that record's id and goes to a batch update; every other row goes to a
 * batch insert. errorHandle is then called with the success flag, and the input rows are returned
 * unchanged.
 */
package com.selbelor.modules.org.excel;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSON;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.org.entity.PurchaseBudgetOrgInfo;
import com.selbelor.modules.org.service.PurchaseBudgetOrgInfoService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description: 预算单位导入
 */
@Service("purchaseBudgetOrgInfoImportImpl")
public class PurchaseBudgetOrgInfoImportImpl extends ErrorExcelHandlerService implements ExcelImportRpcService {

    @Autowired
    private PurchaseBudgetOrgInfoService purchaseBudgetOrgInfoService;
    
    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String,Object>> dataList = excelImportDTO.getDataList();
        // A total of 0 is treated as unset and falls back to the row count, so a total of 0 with 5
        // rows reports 5.
        int totalCount = 0 == excelImportDTO.getTotalCount()?dataList.size():excelImportDTO.getTotalCount();
        if (CollectionUtil.isEmpty(dataList)) {
            // Empty input still goes through errorHandle, with the same arguments as a finished
            // import, and returns without touching the database.
            errorHandle(true,excelImportDTO, TenantContext.getTenant(),totalCount);
            return dataList;
        }
        // 查询数据库，对比key相同的代码值是否重复，不同的直接新增
        List<String> orgCodeList = new ArrayList<>();
        // Keeps the first-seen order and skips null or empty codes; a cell value that is not a
        // String makes the cast throw.
        for (Map<String, Object> data : dataList) {
            String orgCode = (String)data.get("orgCode");
            if (CharSequenceUtil.isNotEmpty(orgCode) && !orgCodeList.contains(orgCode)) {
                orgCodeList.add(orgCode);
            }
        }
        // Only records with deleted "0" count as existing, so a code whose only stored record is
        // deleted is inserted again.
        List<PurchaseBudgetOrgInfo> dbCodeList = purchaseBudgetOrgInfoService.lambdaQuery()
                .in(PurchaseBudgetOrgInfo::getOrgCode, orgCodeList).eq(BaseEntity::getDeleted, "0").list();
        // If the database holds two live records with one code, the first one returned supplies
        // the id.
        Map<String, PurchaseBudgetOrgInfo> dbCodeMap = dbCodeList.stream()
                .collect(Collectors.toMap(PurchaseBudgetOrgInfo::getOrgCode, Function.identity(), (v1, v2) -> v1));
        List<PurchaseBudgetOrgInfo> insertCodeList = new ArrayList<>();
        List<PurchaseBudgetOrgInfo> updateCodeList = new ArrayList<>();
        for (Map<String, Object> data : dataList) {
            // The JSON round trip fills entity fields from map keys of the same name.
            PurchaseBudgetOrgInfo orgInfo = JSON.parseObject(JSON.toJSONString(data), PurchaseBudgetOrgInfo.class);
            // Codes repeated within the file are not merged: two rows with an unknown code become
            // two inserts, and two rows with a known code both update the same id.
            if (dbCodeMap.containsKey(orgInfo.getOrgCode())) {
                orgInfo.setId(dbCodeMap.get(orgInfo.getOrgCode()).getId());
                updateCodeList.add(orgInfo);
            } else {
                insertCodeList.add(orgInfo);
            }
        }
        if (CollectionUtil.isNotEmpty(insertCodeList)) {
            purchaseBudgetOrgInfoService.saveBatch(insertCodeList);
        }
        if (CollectionUtil.isNotEmpty(updateCodeList)) {
            purchaseBudgetOrgInfoService.updateBatchById(updateCodeList);
        }
        errorHandle(true,excelImportDTO, TenantContext.getTenant(),totalCount);
        return dataList;
    }
}
