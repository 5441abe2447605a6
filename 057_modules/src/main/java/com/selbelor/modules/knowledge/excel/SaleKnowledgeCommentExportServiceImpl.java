/*
 * Exports knowledge base entries with their comments for the sale side, with the same six head
 * columns and four comment columns as the purchase export but no group color. The list and count
 * paths take a prepared wrapper and model and only append an equality on sale_knowledge_status
 * when the model has one; unlike the purchase export, status is not remapped and the wrapper is
 * not rebuilt. loadData builds its own wrapper from the entity map, adds the same filter, and
 * returns one page of KnowledgeBaseListVo records as a JSON string.
 */
package com.selbelor.modules.knowledge.excel;

import cn.hutool.core.convert.Convert;
import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.excel.poi.excel.entity.vo.ExcelTemplateHeadVO;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateGroupDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.knowledge.entity.KnowledgeBase;
import com.selbelor.modules.knowledge.service.KnowledgeBaseService;
import com.selbelor.modules.knowledge.vo.KnowledgeBaseListVo;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * (销售)资料评论导出
 *
 */
@Service("saleKnowledgeCommentExportServiceImpl")
public class SaleKnowledgeCommentExportServiceImpl extends BaseExportService<KnowledgeBase, KnowledgeBaseListVo, KnowledgeBase>
        implements ExportDataLoaderService {

    @Autowired
    private KnowledgeBaseService knowledgeBaseService;

    private TemplateConfigHeadDTO buildTemplateConfigHeadDTO(String fieldLabel,String fieldName,String fieldType) {
        TemplateConfigHeadDTO configHeadDTO = new TemplateConfigHeadDTO();
        configHeadDTO.setFieldLabel(fieldLabel);
        configHeadDTO.setFieldName(fieldName);
        configHeadDTO.setFieldType(fieldType);
        return configHeadDTO;
    }

    private TemplateConfigItemDTO buildTemplateConfigItemDTO(String fieldLabel,String fieldName,String fieldType,String groupCode) {
        TemplateConfigItemDTO item = new TemplateConfigItemDTO();
        item.setFieldLabel(fieldLabel);
        item.setFieldName(fieldName);
        item.setFieldType(fieldType);
        item.setGroupCode(groupCode);
        return item;
    }

    /**
     * Fixed layout: six head columns, one group "commentList" and four items that repeat that
     * group code; the result is copied into ExcelTemplateHeadVO with hutool Convert.
     */
    public ExcelTemplateHeadVO buildTemplateHeadVO(Map<String, Object> map) {
        TemplateHeadDTO headDTO = new TemplateHeadDTO();
        List<TemplateConfigHeadDTO> headList = Lists.newArrayList();
        headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_field_JLWW_41b4a8b0", "资料ID"), "id", ""));
        headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_field_JLWW_elsAccount", "采购ELS账号"), "elsAccount", ""));
        headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_field_JLBD_41c1d106", "资料标题"), "knowledgeTitle", ""));
        headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_field_JLIH_41c365bc", "资料目录"), "knowledgeCatalogue", ""));
        headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_field_JLAc_41c40a05", "资料类型"), "knowledgeType", ""));
        headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_field_UVW_21dfbba", "评论数"), "commentVolume", ""));
        headDTO.setTemplateConfigHeadList(headList);

        TemplateGroupDTO groupDTO = new TemplateGroupDTO();
        groupDTO.setGroupName(I18nUtil.translate("i18n_alert_UVAB_419fac27", "评论列表"));
        groupDTO.setGroupCode("commentList");
        // No setColor call here, so the group keeps whatever default TemplateGroupDTO has.
        headDTO.setTemplateGroupList(Lists.newArrayList(groupDTO));

        List<TemplateConfigItemDTO> itemDTOList = Lists.newArrayList();
        itemDTOList.add(buildTemplateConfigItemDTO(I18nUtil.translate("i18n_alert_UVey_41a69e87", "评论账号"), "elsAccount", "", "commentList"));
        itemDTOList.add(buildTemplateConfigItemDTO(I18nUtil.translate("i18n_alert_UVJey_f2795eab", "评论子账号"), "createBy", "", "commentList"));
        itemDTOList.add(buildTemplateConfigItemDTO(I18nUtil.translate("i18n_alert_UVCc_419f6dca", "评论内容"), "knowledgeComment", "", "commentList"));
        // createTime is the only item typed "datetime".
        itemDTOList.add(buildTemplateConfigItemDTO(I18nUtil.translate("i18n_alert_UVKI_41a221b4", "评论时间"), "createTime", "datetime", "commentList"));

        headDTO.setTemplateConfigItemList(itemDTOList);
        return Convert.convert(ExcelTemplateHeadVO.class, headDTO);
    }

    /**
     * Example: saleKnowledgeStatus "beenClassified" adds sale_knowledge_status = 'beenClassified',
     * while null or "" adds nothing; a value in status such as "stayClassify" is not moved into
     * the sale filter here.
     */
    @Override
    public List<KnowledgeBaseListVo> queryExportData(QueryWrapper<KnowledgeBase> queryWrapper, KnowledgeBase model,
                                                     Map<String, String[]> paramMap) {
        // Adds the sale status filter to the caller's wrapper in place; the count method below
        // adds it the same way.
        if (CharSequenceUtil.isNotEmpty(model.getSaleKnowledgeStatus())) {
            queryWrapper.eq("sale_knowledge_status",model.getSaleKnowledgeStatus());
        }
        return knowledgeBaseService.listSaleBaseComment(queryWrapper);
    }

    @Override
    public long queryExportDataCount(QueryWrapper<KnowledgeBase> queryWrapper, KnowledgeBase model, Map<String, String[]> paramMap) {
        if (CharSequenceUtil.isNotEmpty(model.getSaleKnowledgeStatus())) {
            queryWrapper.eq("sale_knowledge_status",model.getSaleKnowledgeStatus());
        }
        return knowledgeBaseService.countSaleBaseComment(queryWrapper);
    }

    /**
     * Unlike the other keys in this package, this one ends in "List".
     */
    public String getBusinessType() {
        return "saleKnowledgeCommentList";
    }

    public String getBeanName() {
        return "saleKnowledgeCommentExportExcelDataBatchQueryLoader";
    }

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        Page<KnowledgeBaseListVo> page = new Page<KnowledgeBaseListVo>(pageNumber, pageSize);
        // The entity map goes to builderWrapper as received; no status remap happens before it.
        QueryWrapper<KnowledgeBase> queryWrapper = builderWrapper(entityMap, requestParamMap);
        if (CharSequenceUtil.isNotEmpty((String) entityMap.get("saleKnowledgeStatus"))) {
            queryWrapper.eq("sale_knowledge_status",entityMap.get("saleKnowledgeStatus"));
        }
        // Serializes only the page's records, leaving out the total.
        return JSON.toJSONString(knowledgeBaseService.pageSaleBaseComment(page, queryWrapper).getRecords());
    }

}
