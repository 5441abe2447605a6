/*
 * Imports supplier access group rows from a spreadsheet for the current tenant. importExcel first
 * drops rows whose cateCode repeats within the file, then skips rows whose code is already stored
 * for the tenant, and turns the rest into entities with defaults and the first default "supplier"
 * template. It then resolves each parent code against stored groups first and the imported batch
 * second, and saves the batch. Rejected rows go to the inherited errorAdd, and errorHandle is
 * called with the total count on both the empty and the saving path.
 */
package com.selbelor.modules.supplier.excel;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.supplier.entity.SupplierAccessGroup;
import com.selbelor.modules.supplier.enumerate.SupplierAccessGroupStatusEnum;
import com.selbelor.modules.supplier.service.SupplierAccessGroupService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 描述：供应商分组导入
 * </p>
 */
@Service(value = "supplierAccessGroupImportImpl")
public class SupplierAccessGroupImportImpl extends ErrorExcelHandlerService implements ExcelImportRpcService {

    @Resource
    private SupplierAccessGroupService supplierAccessGroupService;

    @Resource
    private TemplateRpcService templateRpcService;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // When the DTO reports a total of 0 the row count is used instead, e.g. 0 with 5 rows
        // gives 5; it is read before in-file duplicates are removed from dataList.
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();

        // 租户信息
        String elsAccount = TenantContext.getTenant();
        List<SupplierAccessGroup> entityList = new ArrayList<>();

        // 将数据组装和分组信息对比进行错误数据过滤
        Iterator<Map<String, Object>> iterator = dataList.iterator();
        // Codes seen so far in the file; blank codes are never added, so rows without a code are
        // neither deduplicated nor looked up in the database.
        List<String> codes = new ArrayList<>();
        //错误数据抬头
        getErrorTitle();
        while (iterator.hasNext()) {
            Map<String, Object> data = iterator.next();
            String cateCode = (String) data.get("cateCode");

            if (CharSequenceUtil.isNotBlank(cateCode)) {
                // 相同分组编码
                if (codes.contains(cateCode)) {
                    String msg = I18nUtil.translate("i18n_alert_MKdejSLzAAoWWWWWW_cb8a8ba", "存在相同的分组编码：") + cateCode;
                    errorAdd(excelImportDTO, msg, data);
                    // Removal changes dataList itself, so the returned list no longer holds
                    // in-file duplicates; for rows A, B, A the first A stays, the second is
                    // removed and codes ends as [A, B].
                    iterator.remove();
                    continue;
                } else {
                    codes.add(cateCode);
                }
            }
        }
        // 数据库中重复的数据
        List<String> existList = supplierAccessGroupService.listByCodeList(codes, elsAccount).stream().map(SupplierAccessGroup::getCateCode).collect(Collectors.toList());
        // 获取模板
        List<TemplateHeadDTO> defaultTemplateByType = templateRpcService.getDefaultTemplateByType("supplier");
        // Only the first template returned is used, and an empty result aborts the whole import
        // before anything is saved.
        if (CollUtil.isEmpty(defaultTemplateByType)) {
            throw new ELSBootException("请配置供应商分组默认模板！");
        }
        TemplateHeadDTO templateHeadDTO = defaultTemplateByType.get(0);
        for (Map<String, Object> data : dataList) {
            String cateCode = (String) data.get("cateCode");
            // 相同物料分类编码
            if (CharSequenceUtil.isNotBlank(cateCode) && existList.contains(cateCode)) {
                String msg = I18nUtil.translate("i18n_alert_MKdejSLzAAoWWWWWW_cb8a8ba", "存在相同的物料分类编码：") + cateCode;
                errorAdd(excelImportDTO, msg, data);
                // Rows matching a stored code are reported and skipped but, unlike in-file
                // duplicates, stay in dataList.
                continue;
            }
            // The row map is round-tripped through JSON so fastjson maps its keys onto the
            // entity's properties.
            SupplierAccessGroup entity = JSON.parseObject(JSON.toJSONString(data), SupplierAccessGroup.class);
            entity.setElsAccount(elsAccount);
            // 默认值处理
            entity.setCateStatus(SupplierAccessGroupStatusEnum.NORMAL.getValue());
            entity.setSourceType(StrUtil.blankToDefault(entity.getSourceType(), "2"));
            entity.setUpCateCode(StrUtil.blankToDefault(entity.getUpCateCode(), ""));
            entity.setSourceSystem(StrUtil.blankToDefault(entity.getSourceSystem(), "SRM"));
            entity.setSortOrder(ObjectUtil.defaultIfNull(entity.getSortOrder(), BigDecimal.ZERO));
            // 设置供应商分组模板信息
            setTemplate(entity, templateHeadDTO);
            entityList.add(entity);
        }
        // With every row rejected nothing is saved, but errorHandle is still called with the same
        // arguments as on the saving path.
        if (CollUtil.isEmpty(entityList)) {
            errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
            return dataList;
        }

        // 上级物料分类名称处理
        List<String> parentCodeList = entityList.stream().map(SupplierAccessGroup::getUpCateCode).filter(CharSequenceUtil::isNotEmpty).distinct().collect(Collectors.toList());
        List<SupplierAccessGroup> parentList = supplierAccessGroupService.listByCodeList(parentCodeList, elsAccount);

        Map<String, SupplierAccessGroup> parentMap = parentList.stream().collect(Collectors.toMap(SupplierAccessGroup::getCateCode, Function.identity(), (v1, v2) -> v2));
        // On duplicate keys the later entity wins; this map lets a child point at a parent
        // imported in the same file.
        Map<String, SupplierAccessGroup> currentMap = entityList.stream().collect(Collectors.toMap(SupplierAccessGroup::getCateCode, Function.identity(), (v1, v2) -> v2));

        for (SupplierAccessGroup code : entityList) {
            if (StrUtil.isNotEmpty(code.getUpCateCode())) {
                // Stored parents take priority over imported ones, e.g. a child with upCateCode
                // P1, where P1 exists only in this file, gets the imported P1's name.
                SupplierAccessGroup tem = parentMap.get(code.getUpCateCode());
                if (null == tem) {
                    tem = currentMap.get(code.getUpCateCode());
                }
                if (null != tem) {
                    // This copies the parent's cateName onto the child.
                    code.setUpCateName(tem.getCateName());
                } else {
                    // An unknown parent is cleared rather than rejected, so the row is still
                    // saved, with no parent code or name.
                    code.setUpCateCode("");
                    code.setUpCateName(null);
                }
            }
        }
        supplierAccessGroupService.saveBatch(entityList);

        errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
        return dataList;
    }

    /**
     * 设置供应商分组模板
     *
     * @param supplierAccessGroup 供应商分组
     * @param templateHeadDTO   抬头模板信息
     */
    private void setTemplate(SupplierAccessGroup supplierAccessGroup, TemplateHeadDTO templateHeadDTO) {
        // The template account is the current tenant, not an account taken from the template.
        supplierAccessGroup.setTemplateAccount(TenantContext.getTenant());
        supplierAccessGroup.setTemplateVersion(templateHeadDTO.getTemplateVersion());
        supplierAccessGroup.setTemplateNumber(templateHeadDTO.getTemplateNumber());
    }

}
