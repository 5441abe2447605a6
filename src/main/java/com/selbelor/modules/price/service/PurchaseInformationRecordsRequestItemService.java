/*
 * Service for price-request item lines: lookup by parent head, paged queries, a job that updates
 * history flags, and a default method that lists distinct material and supplier pairs.
 */
package com.selbelor.modules.price.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.price.entity.PurchaseInformationRecordsRequestItem;

import java.util.List;

public interface PurchaseInformationRecordsRequestItemService extends IService<PurchaseInformationRecordsRequestItem> {

    List<PurchaseInformationRecordsRequestItem> selectByMainId(String mainId);

    IPage<PurchaseInformationRecordsRequestItem> itemPage(Page<PurchaseInformationRecordsRequestItem> page, QueryWrapper<PurchaseInformationRecordsRequestItem> queryWrapper);

    /**
     * 定时任务：更新申请行的历史标记，同一供应商、物料、工厂、采购组织只有最新创建的一行为当前行
     *
     * @return 执行完成为 true
     */
    Boolean autoUpdateHisFlag();

    /**
     * The distinct pairs of material code (fbk7) and supplier of the price request lines of these
     * suppliers.
     */
    default List<PurchaseInformationRecordsRequestItem> selectMaterialNumAndToElsAccount(List<String> toElsAccounts) {
        // Null or empty input returns an empty list without running a query, so the IN clause is
        // never built with no values.
        if (toElsAccounts == null || toElsAccounts.isEmpty()) {
            return new java.util.ArrayList<>();
        }
        // Only fbk7 and to_els_account are selected, so every other field of the returned items
        // stays unset. Rows with a null fbk7 are dropped, and DISTINCT collapses repeated pairs
        // into one item.
        return list(new com.baomidou.mybatisplus.core.conditions.query.QueryWrapper<PurchaseInformationRecordsRequestItem>()
                .select("DISTINCT fbk7, to_els_account")
                .in("to_els_account", toElsAccounts)
                .isNotNull("fbk7"));
    }
}
