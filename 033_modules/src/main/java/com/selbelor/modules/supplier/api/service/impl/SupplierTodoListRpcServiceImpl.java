/*
 * Counts rows in several supplier and performance head tables. Each method builds a MyBatis-Plus
 * QueryWrapper that matches one account and any of the given statuses, then passes it to the
 * matching service's count. The methods share no state beyond the injected services, so they can
 * be called in any order. The sale-side quareview count is the one that takes its account from the
 * tenant context instead of its argument.
 */
package com.selbelor.modules.supplier.api.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportHead;
import com.selbelor.modules.performance.service.PurchasePerformanceReportHeadService;
import com.selbelor.modules.supplier.api.service.SupplierTodoListRpcService;
import com.selbelor.modules.supplier.entity.PurchaseStandardHead;
import com.selbelor.modules.supplier.entity.SaleStandardHead;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtQuareviewHead;
import com.selbelor.modules.supplier.entity.SupplierInfoChangeHead;
import com.selbelor.modules.supplier.service.PurchaseStandardHeadService;
import com.selbelor.modules.supplier.service.SaleStandardHeadService;
import com.selbelor.modules.supplier.service.SupplierAccessMgmtQuareviewHeadService;
import com.selbelor.modules.supplier.service.SupplierInfoChangeHeadService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class SupplierTodoListRpcServiceImpl implements SupplierTodoListRpcService {

    @Resource
    private PurchaseStandardHeadService purchaseStandardHeadService;
    @Resource
    private SupplierInfoChangeHeadService supplierInfoChangeHeadService;
    @Resource
    private SupplierAccessMgmtQuareviewHeadService supplierAccessMgmtQuareviewHeadService;
    @Resource
    private PurchasePerformanceReportHeadService purchasePerformanceReportHeadService;
    /**
     * Holds the sale-side standard service despite its field name, and only
     * countSaleStandardHeadList reads it.
     */
    @Resource
    private SaleStandardHeadService supplierStandardHeadService;
    @Override
    public Integer countPurchaseStandardHeadList(String elsAccount,
                                               List<String> statusList) {
        QueryWrapper<PurchaseStandardHead> queryWrapper = new QueryWrapper<>();
        // Passing a single value to in produces a one-element IN clause, so it matches the account
        // exactly as an equality test would.
        queryWrapper.in("els_account", elsAccount);
        // A row counts when standard_status equals any entry of statusList, so statuses "1" and
        // "2" together count rows in either state.
        queryWrapper.in("standard_status", statusList);
        // The int result is autoboxed to the Integer return type.
        int count = purchaseStandardHeadService.count(queryWrapper);
        return count;
    }

    @Override
    public Integer countSupplierInfoChangeHeadList(String elsAccount, List<String> statusList) {
        QueryWrapper<SupplierInfoChangeHead> queryWrapper = new QueryWrapper<>();
        queryWrapper.in("els_account", elsAccount);
        queryWrapper.in("status", statusList);
        int count = supplierInfoChangeHeadService.count(queryWrapper);
        return count;
    }

    @Override
    public Integer countSupplierAccessMgmtQuareviewHeadList(String elsAccount, List<String> statusList) {
        QueryWrapper<SupplierAccessMgmtQuareviewHead> queryWrapper = new QueryWrapper<>();
        queryWrapper.in("els_account", elsAccount);
        queryWrapper.in("quareview_status", statusList);
        int count = supplierAccessMgmtQuareviewHeadService.count(queryWrapper);
        return count;
    }
    @Override
    public Integer countPurchasePerformanceReportHeadList(String elsAccount,List<String> statusList) {
        QueryWrapper<PurchasePerformanceReportHead> queryWrapper = new QueryWrapper<>();
        queryWrapper.in("els_account", elsAccount);
        // Performance reports keep their state in report_status rather than a column named status.
        queryWrapper.in("report_status", statusList);
        int count = purchasePerformanceReportHeadService.count(queryWrapper);
        return count;
    }


    @Override
    public Integer countSaleSupplierAccessMgmtQuareviewHeadList(String elsAccount,List<String> statusList) {
        // Same entity and service as countSupplierAccessMgmtQuareviewHeadList, but counted from
        // the receiving account's side.
        QueryWrapper<SupplierAccessMgmtQuareviewHead> queryWrapper = new QueryWrapper<>();
        queryWrapper.in("quareview_status", statusList);
        // The account comes from TenantContext and is matched against to_els_account, so the count
        // follows the current tenant rather than the elsAccount argument.
        queryWrapper.eq("to_els_account", TenantContext.getTenant());
        int count = supplierAccessMgmtQuareviewHeadService.count(queryWrapper);
        return count;
    }
    @Override
    public Integer countSaleStandardHeadList(String elsAccount,List<String> statusList) {
        QueryWrapper<SaleStandardHead> queryWrapper = new QueryWrapper<>();
        // Mirrors the purchase-side standard count, but runs against the sale standard table
        // through supplierStandardHeadService.
        queryWrapper.in("els_account", elsAccount);
        queryWrapper.in("standard_status", statusList);
        int count = supplierStandardHeadService.count(queryWrapper);
        return count;
    }
}
