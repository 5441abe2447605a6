/*
 * Exports the week-plan item rows of one forecast head as a spreadsheet, built on the generic
 * BaseExportService with SaleForecastWeekItem as every type argument. queryExportData selects rows
 * by the "headId" request parameter, and loadData passes paging to the base class's
 * builderWrapper. buildTemplateHeadVO supplies a fixed column layout, so no stored template
 * configuration is read.
 */
package com.selbelor.modules.forecast.excel;

import cn.hutool.core.convert.Convert;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.poi.excel.entity.vo.ExcelTemplateHeadVO;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.forecast.entity.SaleForecastWeekItem;
import com.selbelor.modules.forecast.service.SaleForecastWeekItemService;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 计划周 列表导出
 */
@Service("saleForecastWeekItemExcelExportServiceImpl")
public class SaleForecastWeekItemExcelExportServiceImpl extends
        BaseExportService<SaleForecastWeekItem, SaleForecastWeekItem, SaleForecastWeekItem> implements
        ExportDataLoaderService {

    @Autowired
    private SaleForecastWeekItemService saleForecastWeekItemService;

    /**
     * The query wrapper and entity are not read; only the first "headId" value selects rows, and a
     * missing parameter or a null first value throws a translated "data does not exist" error
     * instead of returning an empty list.
     */
    @Override
    public List<SaleForecastWeekItem> queryExportData(QueryWrapper<SaleForecastWeekItem> queryWrapper, SaleForecastWeekItem map, Map<String, String[]> paramMap) {
        // 根据主表id获取子表数据
        if (paramMap.get("headId") != null && paramMap.get("headId")[0] != null) {
            String headId = paramMap.get("headId")[0];
            return saleForecastWeekItemService.selectByMainId(headId);
        } else {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_WFxMK_c3d350df", "数据不存在"));
        }
    }

    /**
     * Counts through the supplied query wrapper, so the count follows the caller's conditions, not
     * the headId filter that queryExportData uses.
     */
    @Override
    public long queryExportDataCount(QueryWrapper<SaleForecastWeekItem> queryWrapper, SaleForecastWeekItem map, Map<String, String[]> paramMap) {
        return saleForecastWeekItemService.count(queryWrapper);
    }

    public String getBusinessType() {
        return "SaleForecastWeekItem";
    }

    public String getBeanName() {
        return "saleForecastWeekItemExportExcelDataBatchQueryLoader";
    }

    /**
     * Paging numbers, entity map and request parameters go unchanged to builderWrapper, which is
     * given the item service to query with.
     */
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        return builderWrapper(entityMap, requestParamMap, pageNumber, pageSize, saleForecastWeekItemService);
    }

    /**
     * The map argument is not read; the head always holds the same eight columns in this order,
     * each pairing a display label with a SaleForecastWeekItem property name and an empty field
     * type, with no groups, and Hutool's Convert copies the DTO into the view object.
     */
    public ExcelTemplateHeadVO buildTemplateHeadVO(Map<String, Object> map) {
        TemplateHeadDTO headDTO = new TemplateHeadDTO();
        List<TemplateConfigHeadDTO> headList = Lists.newArrayList();
        headList.add(buildTemplateConfigHeadDTO("物料编码", "materialNumber", ""));
        headList.add(buildTemplateConfigHeadDTO("物料名称", "materialName", ""));
        headList.add(buildTemplateConfigHeadDTO("供应商物料编码", "saleMaterialNumber", ""));
        headList.add(buildTemplateConfigHeadDTO("供应商物料名称", "saleMaterialName", ""));
        headList.add(buildTemplateConfigHeadDTO("数量", "replyQuantity", ""));
        headList.add(buildTemplateConfigHeadDTO("批号", "batchNumber", ""));
        headList.add(buildTemplateConfigHeadDTO("有效期", "validityDate", ""));
        headList.add(buildTemplateConfigHeadDTO("备注", "remark", ""));
        headDTO.setTemplateConfigHeadList(headList);
        headDTO.setTemplateGroupList(new ArrayList<>());
        return Convert.convert(ExcelTemplateHeadVO.class, headDTO);
    }

    private TemplateConfigHeadDTO buildTemplateConfigHeadDTO(String fieldLabel, String fieldName, String fieldType) {
        TemplateConfigHeadDTO configHeadDTO = new TemplateConfigHeadDTO();
        configHeadDTO.setFieldLabel(fieldLabel);
        configHeadDTO.setFieldName(fieldName);
        configHeadDTO.setFieldType(fieldType);
        return configHeadDTO;
    }
}
