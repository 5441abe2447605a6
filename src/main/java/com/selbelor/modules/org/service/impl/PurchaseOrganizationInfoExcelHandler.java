/*
 * Imports purchase organization rows parsed from Excel into the current tenant. The first loop
 * removes rows that have no org code or category, or that repeat a category and code pair already
 * seen in the file, and records each one through the inherited errorAdd. The second loop skips
 * rows that the service already knows. It turns each remaining row into an entity stamped with the
 * tenant, the first default "org" template and a fresh id. Parent business and executive
 * references are then resolved to ids of stored or same-batch organizations, the entities are
 * saved in one batch, and errorHandle runs last.
 */
package com.selbelor.modules.org.service.impl;

import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.org.entity.PurchaseOrganizationInfo;
import com.selbelor.modules.org.service.PurchaseOrganizationInfoService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;

/**
 * @desc: 采购组织导入处理类
 */
@RpcService("purchaseOrganizationInfoImportRpcServiceImpl")
public class PurchaseOrganizationInfoExcelHandler extends ErrorExcelHandlerService implements ExcelImportRpcService {

    @Autowired
    PurchaseOrganizationInfoService purchaseOrganizationInfoService;

    /**
     * The total passed to errorHandle is the DTO's count, or the list size when that count is 0,
     * taken before any row is removed.
     */
    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        //获取excel解析的数据
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        //总导入条数
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();

        // 获取组织架构业务模板
        List<TemplateHeadDTO> templateList = SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).getDefaultTemplateByType("org");
        // Assert.notEmpty throws IllegalArgumentException with the translated message when no
        // default "org" template exists, so nothing is imported and templateList.get(0) below
        // always has an element.
        Assert.notEmpty(templateList, I18nUtil.translate("i18n_alert_VWERVRuRESIrW_79c971fa", "请先配置组织架构业务模板。"));
        List<PurchaseOrganizationInfo> entityList = new ArrayList<>();
        List<String> codeList = new ArrayList<>();
        // An explicit iterator lets rejected rows be removed from dataList during the loop, so
        // they are neither saved nor returned.
        Iterator<Map<String, Object>> iterator = dataList.iterator();
        while (iterator.hasNext()) {
            Map<String, Object> data = iterator.next();
            String orgCode = (String) data.get("orgCode");
            if (CharSequenceUtil.isEmpty(orgCode)) {
                String msg = I18nUtil.translate("i18n_field_nRVRAoxOLV_a96fcac4", "组织编码不能为空");
                errorAdd(excelImportDTO, msg, data);
                iterator.remove();
                continue;
            }
            String orgCategoryCode = (String) data.get("orgCategoryCode");
            if (CharSequenceUtil.isEmpty(orgCategoryCode)) {
                String msg = I18nUtil.translate("i18n_alert_VRAcxOLV_a101369e", "组织类型不能为空！");
                errorAdd(excelImportDTO, msg, data);
                iterator.remove();
                continue;
            }
            // For category P and code 100 the key is P_100; a later row with the same pair is
            // rejected and only the first is kept.
            String code = orgCategoryCode + "_" + orgCode;
            if (codeList.contains(code)) {
                String msg = I18nUtil.translate("i18n_alert_APjVRAonVRAcIOMKWVImW_14a4b4dd", "当前的组织编码和组织类型已经存在,请检查!！");
                errorAdd(excelImportDTO, msg, data);
                iterator.remove();
                continue;
            }
            codeList.add(code);
        }

        // 在上面的基础上，去掉已经添加的
        Map<String, String> orgMap = purchaseOrganizationInfoService
                .mapIdsByOrgCodeAndOrgCategoryCode(codeList);
        // A row whose category,code pair is found in orgMap is recorded as an error and not saved,
        // but it stays in dataList.
        for (Map<String, Object> data : dataList) {
            // 数据库中已存在则记录错误
            String orgCode = data.get("orgCategoryCode") + "," + data.get("orgCode");
            if (orgMap.containsKey(orgCode)) {
                String msg =
                        I18nUtil.translate("i18n_alert_APjVRAonVRAcIOMKWVImW_14a4b4dd", "当前的组织编码和组织类型已经存在,请检查!！");
                errorAdd(excelImportDTO, msg, data);
                continue;
            }

            // 执行业务
            PurchaseOrganizationInfo entity = JSON.parseObject(JSON.toJSONString(data), PurchaseOrganizationInfo.class);
            // The row map is round-tripped through JSON to fill the entity, which is then stamped
            // with the tenant and the first template's name, number, version and account.
            entity.setElsAccount(TenantContext.getTenant());
            entity.setTemplateName(templateList.get(0).getTemplateName());
            entity.setTemplateNumber(templateList.get(0).getTemplateNumber());
            entity.setTemplateVersion(templateList.get(0).getTemplateVersion());
            entity.setTemplateAccount(templateList.get(0).getElsAccount());
            // The id is set before saving so that newIdsMap can give children in this batch the id
            // of a parent imported alongside them.
            entity.setId(IdWorker.getIdStr());
            entityList.add(entity);
        }
        // A parent reference keeps only the part before its first underscore, prefixed with the
        // child's category: category P and superBusinessId A01_x give P_A01.
        List<String> superBusinessList = entityList.stream().filter(x -> StrUtil.isNotEmpty(x.getSuperBusinessId()))
                .map(x -> x.getOrgCategoryCode() + "_" +x.getSuperBusinessId().split("_")[0]).distinct()
                .collect(Collectors.toList());
        List<String> superExecutiveList = entityList.stream().filter(x -> StrUtil.isNotEmpty(x.getSuperExecutiveId()))
                .map(x -> x.getOrgCategoryCode() + "_" +x.getSuperExecutiveId().split("_")[0]).distinct()
                .collect(Collectors.toList());
        // Both parent key lists are merged so a single service lookup covers them; a key present
        // in both appears twice.
        superBusinessList.addAll(superExecutiveList);
        // 原始编码存在新增的id，先将新增的导出来，上下级编码匹配
        Map<String, String> newIdsMap = entityList.stream()
                .collect(Collectors.toMap(x -> x.getOrgCategoryCode() + "," + x.getOrgCode(), ParentEntity::getId, (v1, v2) -> v2));
        // 根据上级的业务实体或者执行组织编码列表去数据库中批量查询,并且这个方法是获取map
        Map<String, String> idsMap = purchaseOrganizationInfoService
                .mapIdsByOrgCodeAndOrgCategoryCode(superBusinessList);

        // 给上下级编码赋上下级的主键id
        for (PurchaseOrganizationInfo info : entityList){
            // 上级业务实体
            if (StrUtil.isEmpty(info.getSuperBusinessId())) {
                info.setSuperBusinessId(null);
            }else{
                // With category P and superBusinessId A01_x the lookup key is P,A01; a stored
                // organization wins, newIdsMap is tried only when idsMap has no entry, and if
                // neither has one the parent id becomes null.
                String code = info.getOrgCategoryCode() + "," + info.getSuperBusinessId().split("_")[0];
                String supperId = idsMap.get(code);
                // newIdsMap keeps the later entity's id when two entities share a key, so toMap
                // does not throw on duplicates.
                if (null == supperId) {
                    supperId = newIdsMap.get(code);
                }
                info.setSuperBusinessId(supperId);
            }
            // 上级执行组织
            if (StrUtil.isEmpty(info.getSuperExecutiveId())) {
                info.setSuperExecutiveId(null);
            }
            else{
                // The executive parent is resolved the same way as the business parent.
                String code = info.getOrgCategoryCode() + "," + info.getSuperExecutiveId().split("_")[0];
                String supperId = idsMap.get(code);
                if (null == supperId) {
                    supperId = newIdsMap.get(code);
                }
                info.setSuperExecutiveId(supperId);
            }
            // An empty or missing data source defaults to "1".
            info.setDataSource(CharSequenceUtil.emptyToDefault(info.getDataSource(),"1"));
        }

        // All entities are inserted in one call, after every parent id has been resolved.
        purchaseOrganizationInfoService.saveBatch(entityList);

        errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
        return dataList;
    }
}
