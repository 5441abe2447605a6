/*
 * Exports SupplierMasterCustom2 records and builds the column header used by the Excel template.
 * The data and count queries both narrow the caller's wrapper to records whose toElsAccount is the
 * current tenant, so paging and totals use the same filter. loadData hands paging and the request
 * maps to builderWrapper from the base export service. The header is built from the first default
 * template of type supplierMasterData: a fixed account column comes first, followed by every field
 * of the custom2 group that is shown to the purchaser, ordered by sortOrder.
 */
package com.selbelor.modules.supplier.excel;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.convert.Convert;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.poi.excel.entity.vo.ExcelTemplateHeadVO;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.Assert;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom2;
import com.selbelor.modules.supplier.service.SupplierMasterCustom2Service;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @desc 下载采购主数据导出的实现类
 */
@Service("supplierMasterCustom2ExportServiceImpl")
public class SupplierMasterCustom2ExportServiceImpl extends BaseExportService<SupplierMasterCustom2, SupplierMasterCustom2, SupplierMasterCustom2> implements ExportDataLoaderService {

    @Autowired
    private SupplierMasterCustom2Service supplierMasterCustom2Service;
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Resource
    private TemplateRpcService templateHeadService;

    /**
     * 交货维护-供应商交货维护导入的子表code
     */
    private static final String GROUP_CODE_CUSTOM2 = "supplierMasterCustom2List";


    @Override
    public List<SupplierMasterCustom2> queryExportData(QueryWrapper<SupplierMasterCustom2> queryWrapper, SupplierMasterCustom2 map, Map<String, String[]> paramMap) {
        // The passed-in wrapper itself gets the tenant condition added, so any filters already on
        // it are combined with the tenant filter.
        queryWrapper.lambda().eq(SupplierMasterCustom2::getToElsAccount, TenantContext.getTenant());
        List<SupplierMasterCustom2> pageList = supplierMasterCustom2Service.list(queryWrapper);
        List<SupplierMasterCustom2> result = Convert.toList(SupplierMasterCustom2.class, pageList);
        return result;
    }

    @Override
    public long queryExportDataCount(QueryWrapper<SupplierMasterCustom2> queryWrapper, SupplierMasterCustom2 map, Map<String, String[]> paramMap) {
        // Uses the same tenant condition as queryExportData, so the count matches the rows that
        // will be exported.
        queryWrapper.lambda().eq(SupplierMasterCustom2::getToElsAccount, TenantContext.getTenant());
        return supplierMasterCustom2Service.count(queryWrapper);
    }


    @Override
    public String getBusinessType() {
        // Business type key this export service is registered under.
        return "supplierMasterCustom2";
    }

    @Override
    public String getBeanName() {
        // Name of the loader bean this export reports as handling batch queries.
        return "supplierMasterCustom2ExportExcelDataBatchQueryLoader";
    }

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        // Paging and both parameter maps are passed straight to the base class builder together
        // with the custom2 service.
        return builderWrapper(entityMap, requestParamMap, pageNumber, pageSize, supplierMasterCustom2Service);
    }

    @Override
    public ExcelTemplateHeadVO buildTemplateHeadVO(Map<String, Object> map) {
        List<TemplateHeadDTO> templateList = invokeBaseRpcService.getDefaultTemplateByType("supplierMasterData");
        // The check only rejects a null list; the first entry is then used as the template.
        Assert.isNotNull(templateList, I18nUtil.translate("", "请先配置价格主数据业务模板"));
        TemplateHeadDTO dbTemplate = templateList.get(0);
        // Loads the full template configuration by account, template number and version, with the
        // version passed as a string.
        TemplateHeadDTO config = templateHeadService.getConfig(dbTemplate.getElsAccount(), dbTemplate.getTemplateNumber(), String.valueOf(dbTemplate.getTemplateVersion()));

        // 过滤出来采购方字段
        List<TemplateConfigItemDTO> templateConfigItemList = config.getTemplateConfigItemList().stream().filter(item -> item.getGroupCode().equals(GROUP_CODE_CUSTOM2)).filter(item -> "1".equals(item.getPurchaseShow())).sorted(Comparator.comparing(TemplateConfigItemDTO::getSortOrder)).collect(Collectors.toList());
        // 如果配置模板中交货维护没有字段，那么就抛出异常
        if (CollUtil.isEmpty(templateConfigItemList)) {
            // With no matching field the export has no columns to show, so it stops here instead
            // of producing an empty header.
            throw new ELSBootException(I18nUtil.translate("i18n_alert_SqXKACc_a66018d7", "无可展示列内容"));
        }
        TemplateHeadDTO headDTO = new TemplateHeadDTO();

        List<TemplateConfigHeadDTO> headList = Lists.newArrayList();
        // The account column always comes first and does not depend on the template.
        headList.add(buildTemplateConfigHeadDTO("供应商SRM账号", "elsAccount", ""));

        // Configured fields follow the account column, in sortOrder order, each using its template
        // label and field name with an empty field type.
        templateConfigItemList.forEach(item -> headList.add(buildTemplateConfigHeadDTO(item.getFieldLabel(), item.getFieldName(), "")));
        // headList 就是列表的列头
        headDTO.setTemplateConfigHeadList(headList);
        // No template groups are set, so the header consists only of the flat column list.
        headDTO.setTemplateGroupList(new ArrayList<>());
        return  Convert.convert(ExcelTemplateHeadVO.class,headDTO);
    }

    /**
     * Builds one header column from a label, a field name and a field type.
     */
    private TemplateConfigHeadDTO buildTemplateConfigHeadDTO(String fieldLabel, String fieldName, String fieldType) {
        TemplateConfigHeadDTO configHeadDTO = new TemplateConfigHeadDTO();
        configHeadDTO.setFieldLabel(fieldLabel);
        configHeadDTO.setFieldName(fieldName);
        configHeadDTO.setFieldType(fieldType);
        return configHeadDTO;
    }

}
