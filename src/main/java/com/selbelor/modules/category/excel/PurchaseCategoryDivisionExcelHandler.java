/*
 * Checks each imported spreadsheet row and saves those that pass as PurchaseCategoryDivision
 * records, which tie a company, factory and category name to ten role accounts and a start and end
 * date. Rows go through these stages in order: removal of repeated keys, checks against the
 * tenant's organization codes, category names and sub accounts, and a check for date overlap with
 * stored records that do not have the failure status. A row that fails a check is recorded through
 * the inherited errorAdd and is skipped. Rows that pass are saved together, and those whose status
 * is effective trigger permission and person-config refreshes. The inherited errorHandle then
 * reports the recorded errors.
 */
package com.selbelor.modules.category.excel;

import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.category.entity.PurchaseCategoryDivision;
import com.selbelor.modules.category.enumerate.CategoryStatusEnum;
import com.selbelor.modules.category.rpc.service.CategoryInvokeAccountRpcService;
import com.selbelor.modules.category.service.PurchaseCategoryDivisionService;
import com.selbelor.modules.category.service.PurchaseCategoryPersonConfigService;
import com.selbelor.modules.material.entity.PurchaseMaterialCode;
import com.selbelor.modules.material.service.PurchaseMaterialCodeService;
import com.selbelor.modules.org.entity.PurchaseOrganizationInfo;
import com.selbelor.modules.org.service.PurchaseOrganizationInfoService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @desc excel导入功能实现类
 */
@Slf4j
@Service(value = "purchaseCategoryDivisionExcelHandler")
public class PurchaseCategoryDivisionExcelHandler extends ErrorExcelHandlerService implements ExcelImportRpcService {

    /**
     * Supplies the tenant's organization rows, which are split by org category code into the
     * company codes and the factory codes that rows must match.
     */
    @Resource
    private PurchaseOrganizationInfoService purchaseOrganizationInfoService;

    /**
     * Its unfiltered list gives the category names a row's cateName must equal exactly.
     */
    @Resource
    private PurchaseMaterialCodeService purchaseMaterialCodeService;

    /**
     * Used for the per-row overlap query, status assignment, the batch save and the permission
     * refresh of effective records.
     */
    @Resource
    private PurchaseCategoryDivisionService purchaseCategoryDivisionService;

    /**
     * Provides the default template whose name, number, version and account are copied onto every
     * saved record.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Returns the tenant's sub accounts, which both validate the ten role fields and supply the
     * real names appended to them.
     */
    @Resource
    private CategoryInvokeAccountRpcService categoryInvokeAccountRpcService;

    /**
     * Refreshes person configuration for the saved records whose status is effective, after the
     * batch insert.
     */
    @Resource
    private PurchaseCategoryPersonConfigService personConfigService;


    /**
     * Returns the original maps of the accepted rows, not the built entities, so returned rows
     * keep the bare account values as imported. Because the method is transactional, a runtime
     * exception from the save or either refresh rolls back the whole batch.
     */
    @Override
    @Transactional
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        // Start timestamp for the elapsed-time log written just before the error report.
        long time = System.currentTimeMillis();
        // Each map is one spreadsheet row keyed by column field name, for example company,
        // factory, cateName, buyer, startDate.
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // A total count of zero falls back to the number of rows received, so the error summary
        // always has a denominator.
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        // Spring's Assert throws IllegalArgumentException here, so an empty import stops before
        // any lookup or write.
        Assert.notEmpty(dataList, I18nUtil.translate("i18n_alert_uNWFxOLV_bb53e337", "导入数据不能为空"));
        // The template type string selects the category division template. An empty result aborts
        // the import on the next line.
        List<TemplateHeadDTO> templateList = invokeBaseRpcService.getDefaultTemplateByType("categoryDivision");
        Assert.notEmpty(templateList, I18nUtil.translate("i18n_alert_VWERnRNAzRESIr_77d0064c", "请先配置采购品类分工业务模板。"));
        // 1.校验数据维度重复数据 - 业务实体 + 库存组织 + 采购品类
        Map<Object, List<Map<String, Object>>> dataInfoMap = dataList.stream().collect(Collectors.groupingBy(row -> String.valueOf(row.get("company")) + "_" +
                String.valueOf(row.get("factory")) + "_" + String.valueOf(row.get("cateName"))));
        // Holds one row per distinct company/factory/category key, in grouping order, for the
        // validation loop below.
        List<Map<String, Object>> tempDataList = new ArrayList<>();
        // 获取租户下所有账号信息
        List<ElsSubAccountDTO> elsSubAccountDTOList = categoryInvokeAccountRpcService.getAllByAccount(TenantContext.getTenant());
        // Collectors.toMap throws on a repeated sub account and on a null realname, so such tenant
        // data aborts the whole import.
        Map<String, String> allAccounts = elsSubAccountDTOList.stream().collect(Collectors.toMap(ElsSubAccountDTO::getSubAccount, infoDto -> infoDto.getRealname()));
        // Inside one group every row has the same key, so only the first row of each group is kept
        // and later ones are reported as duplicates.
        for (Map.Entry<Object, List<Map<String, Object>>> entry : dataInfoMap.entrySet()) {
            // All rows sharing one key. A group of three identical keys keeps one row and reports
            // two errors.
            List<Map<String, Object>> entryValueList = entry.getValue();
            // Recreated for each group, so it only ever holds that group's single key.
            List<String> uniqueDatas = new ArrayList<>();
            for (Map<String, Object> map : entryValueList) {
                // String.valueOf turns a missing value into the text "null". A row with company
                // "C1", factory "F1" and no cateName yields "C1_F1_null", so rows that lack the
                // same column are treated as duplicates of each other.
                String uniqueData = String.valueOf(map.get("company")) + "_" +
                        String.valueOf(map.get("factory")) + "_"
                        + String.valueOf(map.get("cateName"));
                if (uniqueDatas.contains(uniqueData)) {
                    // 重复，不导入
                    String msg = I18nUtil.translate("i18n_alert_uNWFsjdeESKDGMVRnnRNAjVBWF_e6749055", "导入数据中有相同业务实体、库存组织和采购品类的重复数据!");
                    // Attaches the message to this row on the import DTO, and the final error
                    // report reads these entries.
                    errorAdd(excelImportDTO, msg, map);
                    // The repeated row is neither validated nor saved.
                    continue;
                }
                // The first row of the group records the key so that later rows with the same key
                // fail the check above.
                uniqueDatas.add(uniqueData);
                // Only the first row per key goes on to validation.
                tempDataList.add(map);
            }
        }
        // Only rows that pass every check end up here and are returned to the caller.
        List<Map<String, Object>> importDataList = new ArrayList<>();
        // 2.查询数据库所有业务实体、库存组织列表信息，校验业务实体
        List<PurchaseOrganizationInfo> companys = purchaseOrganizationInfoService.list(new LambdaQueryWrapper<PurchaseOrganizationInfo>()
                .eq(PurchaseOrganizationInfo::getElsAccount, TenantContext.getTenant())
                .eq(PurchaseOrganizationInfo::getOrgCategoryCode, "companyCode"));

        // Same tenant filter as the company query, but for organizations whose category code is
        // "factory".
        List<PurchaseOrganizationInfo> factorys = purchaseOrganizationInfoService.list(new LambdaQueryWrapper<PurchaseOrganizationInfo>()
                .eq(PurchaseOrganizationInfo::getElsAccount, TenantContext.getTenant())
                .eq(PurchaseOrganizationInfo::getOrgCategoryCode, "factory"));

        // 业务实体
        List<String> companyList = new ArrayList<>();
        // 库存组织
        List<String> factoryList = new ArrayList<>();

        // Only org codes are compared, so the spreadsheet must hold codes and not organization
        // names.
        for (PurchaseOrganizationInfo company : companys) {
            companyList.add(company.getOrgCode());
        }
        // A factory is matched only against the tenant's factory codes, independently of which
        // company the row names.
        for (PurchaseOrganizationInfo factory : factorys) {
            factoryList.add(factory.getOrgCode());
        }

        // Kept in step with importDataList: each accepted row adds its map there and its entity
        // here.
        List<PurchaseCategoryDivision> purchaseCategoryDivisionList = new ArrayList<>();
        // 2.查询数据库采购品类列表信息，校验采购品类
        List<PurchaseMaterialCode> allMaterialCodeList = purchaseMaterialCodeService.list();
        // A plain list, so each row's lookup scans every name. Duplicate names make no difference
        // to the contains check.
        List<String> cateNameList = allMaterialCodeList.stream().map(code -> code.getCateName()).collect(Collectors.toList());
        // 3.遍历集合，校验数据
        for (Map<String, Object> data : tempDataList) {
            // The map is round-tripped through JSON to build the entity, so column keys must match
            // the entity's property names.
            PurchaseCategoryDivision entity =
                    JSON.parseObject(JSON.toJSONString(data), PurchaseCategoryDivision.class);

            // Checks run in a fixed order: company, factory, category, the ten role accounts, then
            // date overlap. Every check ends with continue, so a rejected row gets exactly one
            // message, naming the first failed check.
            if (!companyList.contains(entity.getCompany())) {
                String msg = I18nUtil.translate("i18n_alert_ESKDLKHeLDSNWFmKNSVIm_905ac38d", "业务实体未在系统维护或者数据格式错误，请检查！");
                errorAdd(excelImportDTO, msg, data);
                continue;
            }

            if (!factoryList.contains(entity.getFactory())) {
                String msg = I18nUtil.translate("i18n_alert_GMVRLKHeLDSNWFmKNSVIm_86c34b21", "库存组织未在系统维护或者数据格式错误，请检查！");
                errorAdd(excelImportDTO, msg, data);
                continue;
            }

            if (!cateNameList.contains(entity.getCateName())) {
                String msg = I18nUtil.translate("i18n_alert_nRNALKHeLDSNWFmKNSVIm_ba90a7e9", "采购品类未在系统维护或者数据格式错误，请检查！");
                errorAdd(excelImportDTO, msg, data);
                continue;
            }

            // Each role must be an existing sub account of the tenant; the first failing role is
            // reported and the rest of the row is skipped.
            if (!allAccounts.containsKey(entity.getBuyer())) {
                // Role values are bare sub-account identifiers at this point. The real name is
                // appended only after all checks pass.
                String msg = I18nUtil.translate("i18n_alert_uNjnRjLKHeLDSNWFmKNSVIm_1f2228f2", "导入的采购员未在系统维护或者数据格式错误，请检查！");
                errorAdd(excelImportDTO, msg, data);
                continue;
            }

            if (!allAccounts.containsKey(entity.getIncomingMaterialInspector())) {
                String msg = I18nUtil.translate("i18n_alert_wLIOjLKHeLDSNWFmKNSVIm_42e7c230", "来料检验员未在系统维护或者数据格式错误，请检查！");
                errorAdd(excelImportDTO, msg, data);
                continue;
            }

            if (!allAccounts.containsKey(entity.getSupplierAdministrator())) {
                String msg = I18nUtil.translate("i18n_alert_RdXRvjLKHeLDSNWFmKNSVIm_6fd4a183", "供应商管理员未在系统维护或者数据格式错误，请检查！");
                errorAdd(excelImportDTO, msg, data);
                continue;
            }

            if (!allAccounts.containsKey(entity.getQualitySupervisor())) {
                String msg = I18nUtil.translate("i18n_alert_RRBFLLKHeLDSNWFmKNSVIm_214d45da", "质量负责人未在系统维护或者数据格式错误，请检查！");
                errorAdd(excelImportDTO, msg, data);
                continue;
            }

            if (!allAccounts.containsKey(entity.getFactoryDirector())) {
                String msg = I18nUtil.translate("i18n_alert_HeLKHeLDSNWFmKNSVIm_62c6092c", "厂长未在系统维护或者数据格式错误，请检查！");
                errorAdd(excelImportDTO, msg, data);
                continue;
            }

            if (!allAccounts.containsKey(entity.getSupplyDirector())) {
                String msg = I18nUtil.translate("i18n_alert_RdkILKHeLDSNWFmKNSVIm_5bdbc81a", "供应总监未在系统维护或者数据格式错误，请检查！");
                errorAdd(excelImportDTO, msg, data);
                continue;
            }

            if (!allAccounts.containsKey(entity.getQualityDirector())) {
                String msg = I18nUtil.translate("i18n_alert_RRkILKHeLDSNWFmKNSVIm_afb15d8c", "质量总监未在系统维护或者数据格式错误，请检查！");
                errorAdd(excelImportDTO, msg, data);
                continue;
            }

            if (!allAccounts.containsKey(entity.getServiceSystem())) {
                String msg = I18nUtil.translate("i18n_alert_KRLKHeLDSNWFmKNSVIm_6f1a279e", "事制未在系统维护或者数据格式错误，请检查！");
                errorAdd(excelImportDTO, msg, data);
                continue;
            }

            if (!allAccounts.containsKey(entity.getAggregateSupply())) {
                String msg = I18nUtil.translate("i18n_alert_tRLKHeLDSNWFmKNSVIm_d8bd7ad4", "集供未在系统维护或者数据格式错误，请检查！");
                errorAdd(excelImportDTO, msg, data);
                continue;
            }

            if (!allAccounts.containsKey(entity.getClusterSystem())) {
                String msg = I18nUtil.translate("i18n_alert_tRLKHeLDSNWFmKNSVIm_5b670459", "集制未在系统维护或者数据格式错误，请检查！");
                errorAdd(excelImportDTO, msg, data);
                continue;
            }

            // 4.校验维度以及有效期同时重复（品类分工已添加入库）
            QueryWrapper<PurchaseCategoryDivision> queryWrapper = new QueryWrapper<>();
            // One query per row that passes the earlier checks, matching the same three columns as
            // the in-file duplicate key.
            queryWrapper.eq("company", entity.getCompany());
            queryWrapper.eq("factory", entity.getFactory());
            queryWrapper.eq("cate_name", entity.getCateName());
            // 过滤失效数据
            queryWrapper.ne("status", CategoryStatusEnum.FAILURE.getValue());
            // An empty result means no active record exists for this key, and the row skips the
            // date comparison.
            List<PurchaseCategoryDivision> dbCategoryDivisionList = purchaseCategoryDivisionService.list(queryWrapper);
            if (!CollectionUtils.isEmpty(dbCategoryDivisionList)) {
                // Carries the overlap result out of the inner loop so the outer loop can skip the
                // row.
                boolean flag = false;
                for (PurchaseCategoryDivision categoryDivision : dbCategoryDivisionList) {
                    // The row conflicts when its start or end falls inside an existing period, or
                    // when it fully spans one. For example, 1 to 31 March conflicts with 10 to 20
                    // March.
                    if (DateUtil.isIn(entity.getStartDate(), categoryDivision.getStartDate(), categoryDivision.getEndDate())
                            || DateUtil.isIn(entity.getEndDate(), categoryDivision.getStartDate(), categoryDivision.getEndDate())
                            || (entity.getStartDate().before(categoryDivision.getStartDate()) && entity.getEndDate().after(categoryDivision.getEndDate()))) {
                        String msg = I18nUtil.translate("i18n_alert_rNAzRMKjXBAVsjWFVIm_7bd726f8", "该品类分工存在有效日期重叠的数据，请检查 ");
                        errorAdd(excelImportDTO, msg, data);
                        flag = true;
                        // One conflicting record is enough. The remaining stored records are not
                        // compared.
                        break;
                    }
                }
                if (flag) {
                    // Skips the rest of the row, so an overlapping row is never added to the save
                    // list.
                    continue;
                }

            }

            // 组装数据
            entity.setElsAccount(TenantContext.getTenant());
            // Only the first default template is used; the assertion above guarantees at least one
            // exists.
            entity.setTemplateName(templateList.get(0).getTemplateName());
            entity.setTemplateNumber(templateList.get(0).getTemplateNumber());
            // The template version is stored as text on the entity.
            entity.setTemplateVersion(templateList.get(0).getTemplateVersion().toString());
            entity.setTemplateAccount(templateList.get(0).getElsAccount());
            // Marks the record as not deleted using the shared delete-flag constant.
            entity.setDeleted(CommonConstant.DEL_FLAG_0);

            // Role fields are stored as account plus "_" plus real name, e.g. "zhang" becomes
            // "zhang_Zhang San"; the lookup is safe here because the account was validated above.
            entity.setBuyer(entity.getBuyer() + "_" + allAccounts.get(entity.getBuyer()));
            // Each role field follows the same account-plus-real-name pattern as the buyer above.
            entity.setIncomingMaterialInspector(entity.getIncomingMaterialInspector() + "_" + allAccounts.get(entity.getIncomingMaterialInspector()));
            entity.setSupplierAdministrator(entity.getSupplierAdministrator() + "_" + allAccounts.get(entity.getSupplierAdministrator()));
            entity.setQualitySupervisor(entity.getQualitySupervisor() + "_" + allAccounts.get(entity.getQualitySupervisor()));
            entity.setFactoryDirector(entity.getFactoryDirector() + "_" + allAccounts.get(entity.getFactoryDirector()));
            entity.setSupplyDirector(entity.getSupplyDirector() + "_" + allAccounts.get(entity.getSupplyDirector()));
            entity.setQualityDirector(entity.getQualityDirector() + "_" + allAccounts.get(entity.getQualityDirector()));
            entity.setServiceSystem(entity.getServiceSystem() + "_" + allAccounts.get(entity.getServiceSystem()));
            entity.setAggregateSupply(entity.getAggregateSupply() + "_" + allAccounts.get(entity.getAggregateSupply()));
            entity.setClusterSystem(entity.getClusterSystem() + "_" + allAccounts.get(entity.getClusterSystem()));

            // New records start with reference "0".
            entity.setReference("0");

            // 设置品类状态
            purchaseCategoryDivisionService.setCategoryStatus(entity);
            // The unmodified map is returned. Its role values never receive the real-name suffix.
            importDataList.add(data);
            // Collected for one batch insert after the loop rather than saved row by row.
            purchaseCategoryDivisionList.add(entity);
        }
        // 批量导入
        if (!CollectionUtils.isEmpty(purchaseCategoryDivisionList)) {
            // Rows in this batch are not checked against each other for date overlap, only against
            // the database, and all of them are saved in a single transaction.
            purchaseCategoryDivisionService.saveBatch(purchaseCategoryDivisionList);
            // 筛选生效数据
            List<PurchaseCategoryDivision> categoryDivisions = purchaseCategoryDivisionList.stream().filter(item -> CategoryStatusEnum.EFFECT.getValue().equals(item.getStatus())).collect(Collectors.toList());
            // Saved records whose status is not effective get no permission or person-config
            // refresh in this call.
            if (!CollectionUtils.isEmpty(categoryDivisions)) {
                // 批量刷新权限
                purchaseCategoryDivisionService.importRefreshPermission(categoryDivisions);
                // 刷新品类分工人员配置
                personConfigService.refreshPersonConfig(categoryDivisions);
            }
        }
        // Logs the elapsed milliseconds for the whole import, including lookups, validation and
        // saving.
        log.info("导入总耗时：" + (System.currentTimeMillis() - time));
        // This reports the collected row errors against the total count after the valid rows have
        // been saved.
        errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
        // May be empty when every row failed. The per-row reasons are on the DTO's recorded
        // errors.
        return importDataList;
    }

}
