/*
 * Imports quarterly PPV score rows from a spreadsheet. Each row map is converted to a
 * PurchasePpvScore and checked for a four-digit year, a quarter of 1 to 4, and no stored score for
 * the same supplier account, year and quarter. A row that passes is collected; a row that fails is
 * reported through errorAdd. Collected entities are saved in one batch, then errorHandle builds
 * the error report and the received row list is returned. Validation runs per row, and nothing is
 * written until the loop ends.
 */
package com.selbelor.modules.performance.excel;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.performance.entity.PurchasePpvScore;
import com.selbelor.modules.performance.service.PurchasePpvScoreService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 用于解析excel里面PPV分数信息处理
 *
 */
@Service("purchasePpvScoreExcelHandler")
public class PurchasePpvScoreExcelHandler  extends ErrorExcelHandlerService implements ExcelImportRpcService {


    @Autowired
    private PurchasePpvScoreService purchasePpvScoreService;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // A total count of 0 in the request falls back to the number of rows received, so 0 with
        // 250 rows gives 250.
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        List<PurchasePpvScore> entityList = new ArrayList<>();
        for (Map<String, Object> data : dataList) {
           PurchasePpvScore entity = (PurchasePpvScore) transferEntity(data, PurchasePpvScore.class,excelImportDTO);
            // A row that transferEntity cannot convert is skipped with no errorAdd call here.
            if (null == entity) {
                // 解析失败
                continue;
            }

            if(!validateYear(entity.getParticularYear())){
                String msg = I18nUtil.translate("","【年份】字段值错误，只能数字，例如：2024");
                errorAdd(excelImportDTO, msg, data);
                continue;
            }

            if(!validateQuarter(entity.getParticularQuarter())){
                String msg = I18nUtil.translate("","【季度】字段值错误，只能数字，可填入值为：1、2、3、4");
                errorAdd(excelImportDTO, msg, data);
                continue;
            }

            // 判断供应商+年份+季度 是否存在已有分数（防止重复导入）
            LambdaQueryWrapper<PurchasePpvScore> wrapper = new LambdaQueryWrapper<>();
            // Only stored rows are matched; entities collected earlier in this loop are not saved
            // yet, so they are not part of this query.
            wrapper.eq(PurchasePpvScore::getToElsAccount, entity.getToElsAccount());
            // An in clause with a single element selects the same rows as an equality on the year.
            wrapper.in(PurchasePpvScore::getParticularYear, new Object[]{entity.getParticularYear()});
            wrapper.eq(PurchasePpvScore::getParticularQuarter, entity.getParticularQuarter());
            wrapper.eq(PurchasePpvScore::getDeleted, CommonConstant.DEL_FLAG_0);
            List<PurchasePpvScore> ppvScoreList = purchasePpvScoreService.list(wrapper);
            if(CollectionUtil.isNotEmpty(ppvScoreList)){
                String msg = I18nUtil.translate("","供应商SRM账号已经存在对应季度的PPV分数，不能重复导入");
                errorAdd(excelImportDTO, msg, data);
                continue;
            }

            entityList.add(entity);
        }

        // With nothing to save, the batch insert is skipped, but errorHandle still runs so that
        // rejected rows are reported.
        if(CollUtil.isEmpty(entityList)){
            errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
            return dataList;
        }

        purchasePpvScoreService.saveBatch(entityList);
        // 生成错误报告
        errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
        return dataList;
    }

    /**
     *  校验年份
     *  @param year {@link java.lang.String}
     *  @return boolean
     */
    public boolean validateYear(String year) {
        // Exactly four digits, excluding 0000: 2024 and 0001 pass, while 24, 20245 and 0000 fail.
        final String YEAR_REGEX = "^(?!0000)\\d{4}$";
        return year != null && Pattern.matches(YEAR_REGEX, year);
    }

    /**
     * 校验季度
     * @param quarter
     * @return
     */
    public boolean validateQuarter(String quarter) {
        String[] array = new String[]{"1","2","3","4"};
        List<String> quarterList = Arrays.asList(array);
        // Exact string match, so 01, " 1" and null are rejected.
        return quarterList.contains(quarter);
    }

}
