/*
 * Imports cash-flow project rows from a spreadsheet import request, matching them to stored
 * projects by projectNumber. It collects the distinct non-empty numbers, loads the non-deleted
 * projects that have them, and converts each row map into an entity. Before matching, it derives
 * the parent project number from the project level. Matched rows take the stored id and go to a
 * batch update, the rest to a batch insert. errorHandle is then called, and the input rows are
 * returned.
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
import com.selbelor.modules.org.entity.PurchaseCashflowProjectInfo;
import com.selbelor.modules.org.service.PurchaseCashflowProjectInfoService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description: 现金流项目导入实现方法
 */
@Service("purchaseCashflowProjectInfoImportImpl")
public class PurchaseCashflowProjectInfoImportImpl extends ErrorExcelHandlerService implements ExcelImportRpcService {

    @Autowired
    private PurchaseCashflowProjectInfoService purchaseCashflowProjectInfoService;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String,Object>> dataList = excelImportDTO.getDataList();
        // A total of 0 means unset, so the row count is used instead.
        int totalCount = 0 == excelImportDTO.getTotalCount()?dataList.size():excelImportDTO.getTotalCount();
        if (CollectionUtil.isEmpty(dataList)) {
            // Empty input is reported through errorHandle and returns before any query.
            errorHandle(true,excelImportDTO, TenantContext.getTenant(),totalCount);
            return dataList;
        }
        // 查询数据库，对比key相同的代码值是否重复，不同的直接新增
        List<String> orgCodeList = new ArrayList<>();
        for (Map<String, Object> data : dataList) {
            String projectNumber = (String)data.get("projectNumber");
            if (CharSequenceUtil.isNotEmpty(projectNumber) && !orgCodeList.contains(projectNumber)) {
                orgCodeList.add(projectNumber);
            }
        }
        // Deleted projects are ignored, so a number that only exists as a deleted record is
        // inserted anew.
        List<PurchaseCashflowProjectInfo> projectInfoList = purchaseCashflowProjectInfoService
                .lambdaQuery().in(PurchaseCashflowProjectInfo::getProjectNumber, orgCodeList)
                .eq(BaseEntity::getDeleted, "0").list();
        // When duplicates are stored, the first project returned provides the id.
        Map<String, PurchaseCashflowProjectInfo> projectInfoMap = projectInfoList.stream()
                .collect(Collectors.toMap(PurchaseCashflowProjectInfo::getProjectNumber, Function.identity(),
                        (v1, v2) -> v1));
        List<PurchaseCashflowProjectInfo> insertCodeList = new ArrayList<>();
        List<PurchaseCashflowProjectInfo> updateCodeList = new ArrayList<>();
        for (Map<String, Object> data : dataList) {
            PurchaseCashflowProjectInfo orgInfo = JSON.parseObject(JSON.toJSONString(data), PurchaseCashflowProjectInfo.class);
            String projectNumber = orgInfo.getProjectNumber();
            // The parent is the number's prefix for the level: "010203" at level 3 gets "0102",
            // and "0102" at level 2 gets "01". Level 1 gets "-", and any other level keeps what
            // the row supplied. A number shorter than the prefix, or a null one at level 2 or 3,
            // makes the substring call throw.
            if ("1".equals(orgInfo.getProjectLevel())) {
                orgInfo.setSuperProjectNumber("-");
            } else if ("2".equals(orgInfo.getProjectLevel())) {
                orgInfo.setSuperProjectNumber(projectNumber.substring(0,2));
            } else if ("3".equals(orgInfo.getProjectLevel())) {
                orgInfo.setSuperProjectNumber(projectNumber.substring(0,4));
            }
            // Rows that repeat a number within the file are not merged: all of them are inserted,
            // or all of them update the same id.
            if (projectInfoMap.containsKey(orgInfo.getProjectNumber())) {
                orgInfo.setId(projectInfoMap.get(orgInfo.getProjectNumber()).getId());
                updateCodeList.add(orgInfo);
            } else {
                insertCodeList.add(orgInfo);
            }
        }
        // Each batch call runs only when its list has rows.
        if (CollectionUtil.isNotEmpty(insertCodeList)) {
            purchaseCashflowProjectInfoService.saveBatch(insertCodeList);
        }
        if (CollectionUtil.isNotEmpty(updateCodeList)) {
            purchaseCashflowProjectInfoService.updateBatchById(updateCodeList);
        }
        errorHandle(true,excelImportDTO, TenantContext.getTenant(),totalCount);
        return dataList;
    }
}
