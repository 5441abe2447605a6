/*
 * Supplies the purchase demand pool Excel export with request items: a row count, a full list and
 * JSON pages, each read through PurchaseRequestItemService. All three queries exclude items in the
 * approved, sent-back and cancelled states or with the literal status "12". Unless
 * AdminFlagUtil.getAdminFlag() returns "1", they also keep only items whose
 * tactics_object/tactics_entity pair matches the logged-in sub account, one of its roles or one of
 * its purchase groups, or whose tactics entity is blank. The same conditions are rebuilt in each
 * method, so the count and the loaded pages cover the same rows, newest creation time first.
 */
package com.selbelor.modules.demand.excel;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.AdminFlagUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.account.api.dto.SubAccountOrgDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.account.api.service.SubAccountOrgRpcService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * The annotation value is the same string getBeanName returns; changing one without the other
 * makes them disagree.
 */
@RpcService("purchaseDemandPoolExportExcelDataBatchQueryLoader")
public class PurchaseDemandPoolExportServiceImpl extends BaseExportService<PurchaseRequestItem, PurchaseRequestItem, PurchaseRequestItem> implements ExportDataLoaderService {

    @Autowired
    private PurchaseRequestItemService purchaseRequestItemService;

    /**
     * Mutates the caller's wrapper in place, adding the status exclusion, the visibility filter
     * and the ordering to whatever conditions it already holds, then returns every matching item
     * unpaged.
     */
    @Override
    public List<PurchaseRequestItem> queryExportData(QueryWrapper<PurchaseRequestItem> queryWrapper, PurchaseRequestItem param, Map<String, String[]> paramMap) {
        // Items in these three enum states or with the literal status "12" never appear in the
        // export.
        queryWrapper.notIn("item_status", Arrays.asList(PurchaseRequestStatusItemEnum.APPROVED.getValue(),
                PurchaseRequestStatusItemEnum.SEND_BACK.getValue(), PurchaseRequestStatusItemEnum.CANCEL.getValue(), "12"));

        // Any admin flag other than "1", including null, adds the visibility filter; with "1",
        // every item not excluded above is returned.
        if (!"1".equals(AdminFlagUtil.getAdminFlag())) {
            LoginUserDTO user = SysUtil.getLoginUser();
            // Role codes come from the account RPC for the current tenant and sub account; a null
            // or empty set drops the role branch below.
            Set<String> rolesSet = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class).getUserRolesSet(TenantContext.getTenant(), user.getSubAccount());
            List<SubAccountOrgDTO> subAccountOrgList = SrmRpcUtil.getExecuteServiceImpl(SubAccountOrgRpcService.class).getSubAccountOrgList(user.getId());
            // Only organisations of category "purchaseGroup" contribute codes to the group branch.
            List<String> userPurchaseGroupCodeList = subAccountOrgList.stream().filter(org -> "purchaseGroup".equals(org.getOrgCategoryCode())).map(SubAccountOrgDTO::getOrgCode).collect(Collectors.toList());

            // and(...) wraps the alternatives in one parenthesised group, so they are ANDed as a
            // whole with the status exclusion rather than loosening it.
            queryWrapper.and(i -> {
                // Person branch: tactics_entity contains the sub account anywhere (LIKE %value%)
                // and tactics_object is "person".
                i.or(person -> person.like("tactics_entity", user.getSubAccount()).eq("tactics_object", "person"));

                if (CollectionUtil.isNotEmpty(rolesSet)) {
                    // Each role must start tactics_entity and be followed by "_": roles {A, B}
                    // give the pattern ^A_|^B_, which matches "A_01" but not "XA_01".
                    i.or(role -> role.eq("tactics_object", "role").apply("tactics_entity REGEXP {0}", "^" + String.join("_|^", rolesSet) + "_"));
                }

                if (CollectionUtil.isNotEmpty(subAccountOrgList)) {
                    // Same prefix match for purchase group codes against entries whose
                    // tactics_object is "group"; codes [G1, G2] give ^G1_|^G2_.
                    i.or(role -> role.eq("tactics_object", "group").apply("tactics_entity REGEXP {0}", "^" + String.join("_|^", userPurchaseGroupCodeList) + "_"));
                }

                // Items with a null or empty tactics_entity are visible to every user who gets the
                // filter.
                i.or(j -> j.isNull("tactics_entity").or().eq("tactics_entity", ""));
            });
        }

        // Newest first by create_time; the lambda form resolves the column from the BaseEntity
        // getter.
        queryWrapper.lambda().orderByDesc(BaseEntity::getCreateTime);
        return purchaseRequestItemService.list(queryWrapper);
    }

    /**
     * Applies the same conditions as queryExportData, so the reported total matches the rows the
     * export will fetch.
     */
    @Override
    public long queryExportDataCount(QueryWrapper<PurchaseRequestItem> queryWrapper, PurchaseRequestItem map, Map<String, String[]> paramMap) {
        queryWrapper.notIn("item_status", Arrays.asList(PurchaseRequestStatusItemEnum.APPROVED.getValue(),
                PurchaseRequestStatusItemEnum.SEND_BACK.getValue(), PurchaseRequestStatusItemEnum.CANCEL.getValue(), "12"));

        if (!"1".equals(AdminFlagUtil.getAdminFlag())) {
            LoginUserDTO user = SysUtil.getLoginUser();
            Set<String> rolesSet = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class).getUserRolesSet(TenantContext.getTenant(), user.getSubAccount());
            List<SubAccountOrgDTO> subAccountOrgList = SrmRpcUtil.getExecuteServiceImpl(SubAccountOrgRpcService.class).getSubAccountOrgList(user.getId());
            List<String> userPurchaseGroupCodeList = subAccountOrgList.stream().filter(org -> "purchaseGroup".equals(org.getOrgCategoryCode())).map(SubAccountOrgDTO::getOrgCode).collect(Collectors.toList());

            queryWrapper.and(i -> {
                i.or(person -> person.like("tactics_entity", user.getSubAccount()).eq("tactics_object", "person"));

                if (CollectionUtil.isNotEmpty(rolesSet)) {
                    i.or(role -> role.eq("tactics_object", "role").apply("tactics_entity REGEXP {0}", "^" + String.join("_|^", rolesSet) + "_"));
                }

                if (CollectionUtil.isNotEmpty(subAccountOrgList)) {
                    i.or(role -> role.eq("tactics_object", "group").apply("tactics_entity REGEXP {0}", "^" + String.join("_|^", userPurchaseGroupCodeList) + "_"));
                }

                i.or(j -> j.isNull("tactics_entity").or().eq("tactics_entity", ""));
            });
        }

        queryWrapper.lambda().orderByDesc(BaseEntity::getCreateTime);
        // Only the total from the pagination count is used; the records of this page are
        // discarded.
        return purchaseRequestItemService.page(new Page<PurchaseRequestItem>(1, 0), queryWrapper).getTotal();
    }

    @Override
    public String getBusinessType() {
        return "purchaseDemandPoolList";
    }

    @Override
    public String getBeanName() {
        return "purchaseDemandPoolExportExcelDataBatchQueryLoader";
    }

    /**
     * Builds a fresh wrapper from the entity and request-parameter maps via the inherited
     * builderWrapper, applies the same filter and ordering, and returns one page of items as a
     * JSON array string. With pageNumber 2 and pageSize 500, the page holds rows 501 to 1000 of
     * the create-time-descending result.
     */
    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        Page<PurchaseRequestItem> page = new Page<>(pageNumber, pageSize);
        QueryWrapper<PurchaseRequestItem> queryWrapper = builderWrapper(entityMap, requestParamMap);
        queryWrapper.notIn("item_status", Arrays.asList(PurchaseRequestStatusItemEnum.APPROVED.getValue(),
                PurchaseRequestStatusItemEnum.SEND_BACK.getValue(), PurchaseRequestStatusItemEnum.CANCEL.getValue(), "12"));

        if (!"1".equals(AdminFlagUtil.getAdminFlag())) {
            LoginUserDTO user = SysUtil.getLoginUser();
            Set<String> rolesSet = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class).getUserRolesSet(TenantContext.getTenant(), user.getSubAccount());
            List<SubAccountOrgDTO> subAccountOrgList = SrmRpcUtil.getExecuteServiceImpl(SubAccountOrgRpcService.class).getSubAccountOrgList(user.getId());
            List<String> userPurchaseGroupCodeList = subAccountOrgList.stream().filter(org -> "purchaseGroup".equals(org.getOrgCategoryCode())).map(SubAccountOrgDTO::getOrgCode).collect(Collectors.toList());

            queryWrapper.and(i -> {
                i.or(person -> person.like("tactics_entity", user.getSubAccount()).eq("tactics_object", "person"));

                if (CollectionUtil.isNotEmpty(rolesSet)) {
                    i.or(role -> role.eq("tactics_object", "role").apply("tactics_entity REGEXP {0}", "^" + String.join("_|^", rolesSet) + "_"));
                }

                if (CollectionUtil.isNotEmpty(subAccountOrgList)) {
                    i.or(role -> role.eq("tactics_object", "group").apply("tactics_entity REGEXP {0}", "^" + String.join("_|^", userPurchaseGroupCodeList) + "_"));
                }

                i.or(j -> j.isNull("tactics_entity").or().eq("tactics_entity", ""));
            });
        }

        queryWrapper.lambda().orderByDesc(BaseEntity::getCreateTime);
        return JSON.toJSONString(purchaseRequestItemService.page(page, queryWrapper).getRecords());
    }
}
