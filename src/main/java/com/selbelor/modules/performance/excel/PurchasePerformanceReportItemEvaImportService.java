/*
 * Reads a filled-in evaluation sheet back and writes the manual scores it holds onto the matching
 * report items. The sheet must have the layout of the evaluation export: a label row at index 2
 * matching COLUMN_NAME, data from index 3, and one row per item id. The ids are then reloaded for
 * the current tenant and kept only if they belong to the logged-in scorer. New values are copied
 * onto those entities according to each item's scoring method. The list then goes with the report
 * head to evaOptSave.
 */
package com.selbelor.modules.performance.excel;

import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.read.builder.ExcelReaderSheetBuilder;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.performance.dto.EvaScoreDto;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportHead;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportItem;
import com.selbelor.modules.performance.enumerate.ScoreMethodEnum;
import com.selbelor.modules.performance.service.PurchasePerformanceReportHeadService;
import com.selbelor.modules.performance.service.PurchasePerformanceReportItemService;

import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchasePerformanceReportItemEvaImportService {

    @Autowired
    private PurchasePerformanceReportHeadService purchasePerformanceReportHeadService;

    @Autowired
    private PurchasePerformanceReportItemService purchasePerformanceReportItemService;

    /**
     * Expected label for each column index, keyed by the index as a string. The texts and their
     * order match the fallback labels of the export head in
     * PurchasePerformanceReportItemEvaExportServiceImpl.
     */
    private static final LinkedHashMap<String, Object> COLUMN_NAME = new LinkedHashMap<>(15);

    static {
        COLUMN_NAME.put("0", "单据ID");
        COLUMN_NAME.put("1", "指标编码");
        COLUMN_NAME.put("2", "指标名称");
        COLUMN_NAME.put("3", "指标类型");
        COLUMN_NAME.put("4", "指标类型权重(%)'");
        COLUMN_NAME.put("5", "打分方式");
        COLUMN_NAME.put("6", "供应商ELS账号");
        COLUMN_NAME.put("7", "供应商名称");
        COLUMN_NAME.put("8", "满分");
        COLUMN_NAME.put("9", "指标权重(%)");
        COLUMN_NAME.put("10", "指标值");
        COLUMN_NAME.put("11", "得分");
        COLUMN_NAME.put("12", "权重分数");
        COLUMN_NAME.put("13", "评分人");
        COLUMN_NAME.put("14", "评分时间");
    }

    /**
     * id is the report head id; the head is loaded first and passed unchanged to evaOptSave at the
     * end.
     */
    public Result<?> importExcel(String id, InputStream inputStream) {
        PurchasePerformanceReportHead head = purchasePerformanceReportHeadService.getById(id);
        // headRowNumber(0) makes EasyExcel return every row, title rows included, as maps from
        // column index to cell value, so row indexes count from the top of the sheet.
        List<LinkedHashMap<String, Object>> importDataList = EasyExcel.read(inputStream).sheet().headRowNumber(0).doReadSync();
        if(importDataList == null || importDataList.isEmpty() || importDataList.size() == 0){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_uNjWFLVW_520c608", "导入的数据为空!"));
        }
        // Fewer than three rows means the label row at index 2 is missing, so the file is rejected
        // as a wrong template.
        if(importDataList.size() < 3){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_uNjQIIrjSW_95290893", "导入的文件模板有误!"));
        }
        LinkedHashMap<String, Object> columnKeys = importDataList.get(2);
        for (String key : COLUMN_NAME.keySet()) {
            // Keys are stored as strings but cells are keyed by Integer, hence Integer.valueOf;
            // any differing label, or a missing cell that yields null, fails the check.
            if(!COLUMN_NAME.get(key).equals(columnKeys.get(Integer.valueOf(key)))){
                throw new ELSBootException(I18nUtil.translate("i18n__uNjQIIrjSWVjuGWFjIruNW_220cd861", "导入的文件模板有误，请用导出数据的模板导入!"));
            }
        }
        // Exactly three rows means the labels are present but no data row follows.
        if(importDataList.size() == 3){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_uNjWFxOLVW_41b709b8", "导入的数据不能为空!"));
        }
        List<String> idList = new ArrayList<>();
        LinkedHashMap<String, EvaScoreDto> dataMap = new LinkedHashMap<>();
        List<LinkedHashMap<String, Object>> subList = importDataList.subList(3, importDataList.size());
        for (LinkedHashMap<String, Object> map : subList) {
            // Only columns 0, 5, 10 and 11 (id, scoring method, normValue, score) are read; all
            // other columns are ignored.
            Object mId = map.get(0);
            Object scoringMethod = map.get(5);
            Object normValue = map.get(10);
            Object score = map.get(11);
            // A row with an empty id is skipped here but still counts in subList, so it makes the
            // size check below fail.
            if(mId != null){
                idList.add(mId.toString());
                EvaScoreDto scoreDto = new EvaScoreDto();
                scoreDto.setId(mId != null ? mId.toString() : "");
                scoreDto.setScoringMethod(scoringMethod != null ? scoringMethod.toString() : "");
                // A non-numeric normValue or score cell makes the BigDecimal constructor throw
                // NumberFormatException. An empty cell yields null, which later keeps the stored
                // value.
                scoreDto.setNormValue(normValue != null ? new BigDecimal(normValue.toString()) : null);
                scoreDto.setScore(score != null ? new BigDecimal(score.toString()) : null);
                dataMap.put(mId.toString(), scoreDto);
            }
        }

        // Rejects the file when any id repeats or any row had no id. For four data rows with ids
        // a, b, b, c, the distinct list has three entries against four rows.
        List<String> collectIds = idList.stream().distinct().collect(Collectors.toList());
        if(collectIds.size() != subList.size()){
            throw new ELSBootException(I18nUtil.translate("i18n__uNjQIIrjSWVjuGWFjIruNW_220cd861", "导入的文件模板有误，请用导出数据的模板导入!"));
        }
        QueryWrapper<PurchasePerformanceReportItem> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("els_account", TenantContext.getTenant());
        queryWrapper.in("id", collectIds);
        String subAccount = SysUtil.getLoginUser().getSubAccount();
        // Keeps only items whose sub account, up to the first underscore, equals the login sub
        // account; this is the same ownership rule the export uses.
        List<PurchasePerformanceReportItem> itemList = purchasePerformanceReportItemService.list(queryWrapper).stream().filter(item -> {
            return CharSequenceUtil.isNotBlank(item.getSubAccount())
                    && item.getSubAccount().split("_")[0].equals(subAccount);
        }).collect(Collectors.toList());
        // An id that is unknown for the tenant or that belongs to another scorer makes the counts
        // differ, and the whole import is rejected before anything is saved.
        if(collectIds.size() != itemList.size()){
            throw new ELSBootException(I18nUtil.translate("i18n__uNjQIIrjSWVjuGWFjIruNW_220cd861", "导入的文件模板有误，请用导出数据的模板导入!"));
        }
        for (PurchasePerformanceReportItem item : itemList) {
            EvaScoreDto scoreDto = dataMap.get(item.getId());
            // The item's stored scoring method decides which field changes, not column 5.
            // MANUAL_SCORE_NORM items take normValue, MANUAL_SCORE items take score, and any other
            // method leaves the item as loaded.
            if(ScoreMethodEnum.MANUAL_SCORE_NORM.getValue().equals(item.getScoringMethod())){
                item.setNormValue(scoreDto.getNormValue() != null ? scoreDto.getNormValue() : item.getNormValue());
            }
            if(ScoreMethodEnum.MANUAL_SCORE.getValue().equals(item.getScoringMethod())){
                item.setScore(scoreDto.getScore() != null ? scoreDto.getScore() : item.getScore());
            }

        }
        // Saving is delegated with the head and the modified entities; this method writes nothing
        // itself.
        purchasePerformanceReportHeadService.evaOptSave(head, itemList);
        return Result.ok();
    }

}
