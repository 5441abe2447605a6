/*
 * Serves the Excel export of performance report items that the logged-in user must score by hand,
 * and builds the fixed fifteen-column sheet head for that export. The list query, the count and
 * the loader all run the same two steps. First, when the request carries a comma-separated
 * selectionsList, the incoming conditions are replaced by an id IN query limited to the current
 * tenant and to rows not deleted. Second, the loaded rows are kept only if their scoring method
 * counts as manual and their sub account belongs to the logged-in sub account. The list and the
 * loader throw when nothing survives the filter, while the count returns zero.
 */
package com.selbelor.modules.performance.excel;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.excel.poi.excel.entity.vo.ExcelTemplateHeadVO;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportItem;
import com.selbelor.modules.performance.enumerate.ScoreMethodEnum;
import com.selbelor.modules.performance.service.PurchasePerformanceReportItemService;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * The annotation value is the same string that getBeanName returns.
 */
@RpcService("purchasePerformanceReportItemEvaExportExcelDataBatchQueryLoader")
public class PurchasePerformanceReportItemEvaExportServiceImpl extends BaseExportService<PurchasePerformanceReportItem, PurchasePerformanceReportItem, PurchasePerformanceReportItem> implements ExportDataLoaderService {

    @Autowired
    private PurchasePerformanceReportItemService purchasePerformanceReportItemService;

    /**
     * Returns the rows for the export file. Without selectionsList the caller's wrapper is used as
     * given. Either way the whole result is loaded and filtered in memory. An empty result throws
     * ELSBootException with the translated "数据不存在" message instead of producing an empty sheet.
     */
    @Override
    public List<PurchasePerformanceReportItem> queryExportData(QueryWrapper<PurchasePerformanceReportItem> queryWrapper, PurchasePerformanceReportItem map, Map<String, String[]> paramMap) {
        //清空查询条件，改为根据传入的id多选查询出数据
        String[] selectionArray = paramMap.get("selectionsList");
        // Only the first value of selectionsList is read, and it holds all ids joined by commas;
        // for example "a1,b2" becomes the list [a1, b2].
        if(null != selectionArray && selectionArray.length > 0){
            String selections = selectionArray[0];
            if(ConvertUtils.isNotEmpty(selections)){
                List<String> selectionList = Arrays.asList(selections.split(","));
                if(CollUtil.isNotEmpty(selectionList)){
                    // The caller's conditions are cleared and a new wrapper takes their place, so
                    // page filters are dropped and only tenant, id list and the not-deleted flag
                    // apply.
                    queryWrapper.clear();
                    queryWrapper = new QueryWrapper<PurchasePerformanceReportItem>();
                    queryWrapper.eq("els_account", TenantContext.getTenant());
                    queryWrapper.in("id", selectionList);
                    queryWrapper.eq("is_deleted", CommonConstant.DEL_FLAG_0);
                }
            }
        }
        List<PurchasePerformanceReportItem> purchasePerformanceReportItemList = purchasePerformanceReportItemService.list(queryWrapper);
        String subAccount = SysUtil.getLoginUser().getSubAccount();
        // A row passes only when ScoreMethodEnum.isScoreByManual accepts its scoring method and
        // the part of its sub account before the first underscore equals the login sub account.
        // For sub account "u01_Name" and login sub account "u01" the part is "u01" and the row is
        // kept. A blank sub account is dropped before split is reached.
        List<PurchasePerformanceReportItem> itemList = purchasePerformanceReportItemList.stream().filter(item -> {
            return ScoreMethodEnum.isScoreByManual(item.getScoringMethod())
                    && CharSequenceUtil.isNotBlank(item.getSubAccount())
                    && item.getSubAccount().split("_")[0].equals(subAccount);
        }).collect(Collectors.toList());
        if(itemList.isEmpty() || itemList.size() == 0){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_WFxMK_c3d350df", "数据不存在"));
        }
        return itemList;
    }

    /**
     * Counts what queryExportData would return, using the same id override and the same in-memory
     * filter, so the two stay in step; here an empty result gives 0 rather than an exception.
     */
    @Override
    public long queryExportDataCount(QueryWrapper<PurchasePerformanceReportItem> queryWrapper, PurchasePerformanceReportItem map, Map<String, String[]> paramMap) {
        //清空查询条件，改为根据传入的id多选查询出数据
        String[] selectionArray = paramMap.get("selectionsList");
        if(null != selectionArray && selectionArray.length > 0){
            String selections = selectionArray[0];
            if(ConvertUtils.isNotEmpty(selections)){
                List<String> selectionList = Arrays.asList(selections.split(","));
                if(CollUtil.isNotEmpty(selectionList)){
                    queryWrapper.clear();
                    queryWrapper = new QueryWrapper<PurchasePerformanceReportItem>();
                    queryWrapper.eq("els_account", TenantContext.getTenant());
                    queryWrapper.in("id", selectionList);
                    queryWrapper.eq("is_deleted", CommonConstant.DEL_FLAG_0);
                }
            }
        }
        // The count comes from loading every matching row and filtering them in memory, not from a
        // SQL count.
        List<PurchasePerformanceReportItem> purchasePerformanceReportItemList = purchasePerformanceReportItemService.list(queryWrapper);
        String subAccount = SysUtil.getLoginUser().getSubAccount();
        long count = purchasePerformanceReportItemList.stream().filter(item -> {
            return ScoreMethodEnum.isScoreByManual(item.getScoringMethod())
                    && CharSequenceUtil.isNotBlank(item.getSubAccount())
                    && item.getSubAccount().split("_")[0].equals(subAccount);
        }).count();
        return count;
    }

    /**
     * Builds the wrapper from the entity map and request parameters through builderWrapper, then
     * applies the same selection override and scorer filter. pageNumber and pageSize are not
     * applied, so the returned JSON array holds every filtered row at once.
     */
    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> map, Map<String, String[]> paramMap) {
        QueryWrapper<PurchasePerformanceReportItem> queryWrapper = builderWrapper(map, paramMap);
        //清空查询条件，改为根据传入的id多选查询出数据
        String[] selectionArray = paramMap.get("selectionsList");
        if(null != selectionArray && selectionArray.length > 0){
            String selections = selectionArray[0];
            if(ConvertUtils.isNotEmpty(selections)){
                List<String> selectionList = Arrays.asList(selections.split(","));
                if(CollUtil.isNotEmpty(selectionList)){
                    queryWrapper.clear();
                    queryWrapper = new QueryWrapper<PurchasePerformanceReportItem>();
                    queryWrapper.eq("els_account", TenantContext.getTenant());
                    queryWrapper.in("id", selectionList);
                    queryWrapper.eq("is_deleted", CommonConstant.DEL_FLAG_0);
                }
            }
        }
        List<PurchasePerformanceReportItem> purchasePerformanceReportItemList = purchasePerformanceReportItemService.list(queryWrapper);
        String subAccount = SysUtil.getLoginUser().getSubAccount();
        List<PurchasePerformanceReportItem> itemList = purchasePerformanceReportItemList.stream().filter(item -> {
            return ScoreMethodEnum.isScoreByManual(item.getScoringMethod())
                    && CharSequenceUtil.isNotBlank(item.getSubAccount())
                    && item.getSubAccount().split("_")[0].equals(subAccount);
        }).collect(Collectors.toList());
        if(itemList.isEmpty() || itemList.size() == 0){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_WFxMK_c3d350df", "数据不存在"));
        }
        return JSON.toJSONString(itemList);
    }

    /**
     * Business type key for this export; it differs from the bean name string.
     */
    @Override
    public String getBusinessType() {
        return "purchasePerformanceReportItemEvaList";
    }

    @Override
    public String getBeanName() {
        return "purchasePerformanceReportItemEvaExportExcelDataBatchQueryLoader";
    }

    /**
     * Builds the sheet head as fifteen columns in a fixed order. Each column has a translated
     * label, the item field it reads, an empty field type and a data format, which is "##" for
     * numeric columns and empty for the rest. The fallback labels and their order match
     * COLUMN_NAME in PurchasePerformanceReportItemEvaImportService, which checks them when the
     * file is imported. Adding, removing or reordering a column here needs the same change there.
     */
    @Override
    public ExcelTemplateHeadVO buildTemplateHeadVO(Map<String, Object> map) {
        TemplateHeadDTO headDTO = new TemplateHeadDTO();
        List<TemplateConfigHeadDTO> headList = Lists.newArrayList();
        headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_field_tFWW_2756b994", "单据ID"), "id", "", ""));
        headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_field_normNumber", "指标编码"), "normNumber", "", ""));
        headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_title_indexName", "指标名称"), "normName", "", ""));
        headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_field_normType", "指标类型"), "normType", "", ""));
        headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_field_RBAcbsWWW_19bd8152", "指标类型权重(%)'"), "normTypeWeight", "", "##"));
        // Reads the field named scoringMethod_dictText, not scoringMethod; on import this column
        // is read into a value that does not decide which field is updated.
        headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_title_scoringMethod", "打分方式"), "scoringMethod_dictText", "", ""));
        headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_title_supplierELSAccount", "供应商ELS账号"), "toElsAccount", "", ""));
        headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_field_supplierName", "供应商名称"), "supplierName", "", ""));
        headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_title_fullMark", "满分"), "fullScore", "", "##"));
        headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_field_RBbsWWW_f094edc2", "指标权重(%)"), "normWeight", "", "##"));
        headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_title_indexValue", "指标值"), "normValue", "", "##"));
        headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_title_getScore", "得分"), "score", "", "##"));
        headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_field_bszW_311e5494", "权重分数"), "weightScore", "", "##"));
        // The scorer column carries the item's subAccount, the same field the ownership filter
        // compares.
        headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_title_scoringPerson", "评分人"), "subAccount", "", ""));
        headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_title_scoringTime", "评分时间"), "scoreTime", "", ""));
        headDTO.setTemplateConfigHeadList(headList);
        // The group list is set to an empty list rather than left unset.
        headDTO.setTemplateGroupList(new ArrayList<>());
        // Hutool's Convert copies the DTO into the ExcelTemplateHeadVO type that this method must
        // return.
        return Convert.convert(ExcelTemplateHeadVO.class, headDTO);
    }

    /**
     * Fills one column definition; every call in this class passes an empty fieldType.
     */
    private TemplateConfigHeadDTO buildTemplateConfigHeadDTO(String fieldLabel, String fieldName, String fieldType, String format) {
        TemplateConfigHeadDTO configHeadDTO = new TemplateConfigHeadDTO();
        configHeadDTO.setFieldLabel(fieldLabel);
        configHeadDTO.setFieldName(fieldName);
        configHeadDTO.setFieldType(fieldType);
        configHeadDTO.setDataFormat(format);
        return configHeadDTO;
    }

}
