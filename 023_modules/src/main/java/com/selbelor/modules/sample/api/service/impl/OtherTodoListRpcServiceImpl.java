/*
 * Counts unfinished to-do documents for one account across purchase-side and sale-side business
 * tables, and exposes those counts through the OtherTodoListRpcService interface. Each method
 * builds a MyBatis-Plus QueryWrapper with three conditions ANDed together: the account column, a
 * status column tested against the caller's list, and is_deleted equal to 0. The method then hands
 * that wrapper to the injected service for its table and returns that service's count. The methods
 * share no mutable state, so they can be called in any order and from any thread, since each one
 * builds its own wrapper.
 */
package com.selbelor.modules.sample.api.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.modules.massProduction.entity.PurchaseMassProdHead;
import com.selbelor.modules.massProduction.entity.SaleMassProdHead;
import com.selbelor.modules.massProduction.service.PurchaseMassProdHeadService;
import com.selbelor.modules.massProduction.service.SaleMassProdHeadService;
import com.selbelor.modules.mould.entity.PurchaseMouldMaintain;
import com.selbelor.modules.mould.entity.PurchaseMouldScrapped;
import com.selbelor.modules.mould.entity.SaleMouldTransferHead;
import com.selbelor.modules.mould.service.PurchaseMouldMaintainService;
import com.selbelor.modules.mould.service.PurchaseMouldScrappedService;
import com.selbelor.modules.mould.service.SaleMouldTransferHeadService;
import com.selbelor.modules.quality.entity.PurchaseSupplierRectificationReportHead;
import com.selbelor.modules.quality.entity.SaleSupplierRectificationReportHead;
import com.selbelor.modules.quality.service.PurchaseSupplierRectificationReportHeadService;
import com.selbelor.modules.quality.service.SaleSupplierRectificationReportHeadService;
import com.selbelor.modules.report.entity.PurchasePerformanceDetailReport;
import com.selbelor.modules.report.service.PurchasePerformanceDetailReportService;
import com.selbelor.modules.sample.api.service.OtherTodoListRpcService;
import com.selbelor.modules.sample.entity.PurchaseSampleHead;
import com.selbelor.modules.sample.entity.SaleSampleHead;
import com.selbelor.modules.sample.service.PurchaseSampleHeadService;
import com.selbelor.modules.sample.service.SaleSampleHeadService;
import com.selbelor.modules.siteInspection.entity.PurchaseInspectionHead;
import com.selbelor.modules.siteInspection.entity.SaleInspectionHead;
import com.selbelor.modules.siteInspection.service.PurchaseInspectionHeadService;
import com.selbelor.modules.siteInspection.service.SaleInspectionHeadService;
import com.selbelor.modules.spcn.entity.PurchaseSpcn;
import com.selbelor.modules.spcn.service.PurchaseSpcnService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class OtherTodoListRpcServiceImpl implements OtherTodoListRpcService {

    @Resource
    private PurchaseSupplierRectificationReportHeadService purchaseSupplierRectificationReportHeadService;
    @Resource
    private PurchaseSampleHeadService purchaseSampleHeadService;
    @Resource
    private PurchaseMassProdHeadService purchaseMassProdHeadService;
    @Resource
    private PurchaseSpcnService purchaseSpcnService;
    @Resource
    private PurchaseInspectionHeadService headService;
    @Resource
    private PurchaseMouldMaintainService purchaseMouldMaintainService;
    @Resource
    private PurchaseMouldScrappedService purchaseMouldScrappedService;
    @Resource
    private PurchasePerformanceDetailReportService purchasePerformanceDetailReportService;
    @Resource
    private SaleSupplierRectificationReportHeadService saleSupplierRectificationReportHeadService;
    @Resource
    private SaleSampleHeadService saleSampleHeadService;
    @Resource
    private SaleMassProdHeadService saleMassProdHeadService;
    @Resource
    private SaleInspectionHeadService saleInspectionHeadService;
    @Resource
    private SaleMouldTransferHeadService saleMouldTransferHeadService;
    @Override
    public Integer countPurchaseSupplierRectificationReportHeadList(String elsAccount,List<String> statusList) {
        // Worked example: elsAccount "100000" and statusList ["1","2"] produce WHERE els_account
        // IN ('100000') AND rectification_status IN ('1','2') AND is_deleted IN (0), so only live
        // rows of this account in either status are counted.
        QueryWrapper<PurchaseSupplierRectificationReportHead> queryWrapper = new QueryWrapper();
        // Passing the single account string to in yields a one-element IN list, which matches the
        // same rows as an equality test.
        queryWrapper.in("els_account",elsAccount);
        queryWrapper.in("rectification_status",statusList);
        // Rows with any is_deleted value other than 0 are left out, so soft-deleted documents
        // never show up in the to-do count.
        queryWrapper.in("is_deleted", 0);
        // The service's count runs a COUNT query with the wrapper's conditions, and the resulting
        // int is auto-boxed into the Integer return value.
        int count = this.purchaseSupplierRectificationReportHeadService.count(queryWrapper);
        return count;
    }

    @Override
    public Integer countPurchaseSampleHeadList(String elsAccount,List<String> statusList) {
        QueryWrapper<PurchaseSampleHead> queryWrapper = new QueryWrapper();
        queryWrapper.in("els_account",elsAccount);
        // Sample heads keep their state in sample_status, so the caller's status codes must be
        // values of that column.
        queryWrapper.in("sample_status",statusList);
        queryWrapper.in("is_deleted", 0);
        int count = this.purchaseSampleHeadService.count(queryWrapper);
        return count;
    }

    @Override
    public Integer countPurchaseMassProdHeadList(String elsAccount,List<String> statusList) {
        QueryWrapper<PurchaseMassProdHead> queryWrapper = new QueryWrapper();
        queryWrapper.in("els_account",elsAccount);
        // Mass-production heads filter on documents_status, the same column name that both
        // inspection tables use.
        queryWrapper.in("documents_status",statusList);
        queryWrapper.in("is_deleted", 0);
        int count = this.purchaseMassProdHeadService.count(queryWrapper);
        return count;
    }

    @Override
    public Integer countPurchaseSpcnList(String elsAccount, List<String> statusList) {
        QueryWrapper<PurchaseSpcn> queryWrapper = new QueryWrapper();
        queryWrapper.in("els_account",elsAccount);
        // SPCN records are matched on purchase_confirm_status, so the list should hold
        // purchaser-confirmation states rather than general document states.
        queryWrapper.in("purchase_confirm_status",statusList);
        queryWrapper.in("is_deleted", 0);
        int count = this.purchaseSpcnService.count(queryWrapper);
        return count;
    }

    @Override
    public Integer countPurchaseInspectionHeadList(String elsAccount, List<String> statusList) {
        QueryWrapper<PurchaseInspectionHead> queryWrapper = new QueryWrapper();
        queryWrapper.in("els_account",elsAccount);
        queryWrapper.in("documents_status",statusList);
        queryWrapper.in("is_deleted", 0);
        // The inspection count goes through headService, the field whose generic name differs from
        // the pattern the other methods follow.
        int count = this.headService.count(queryWrapper);
        return count;
    }

    @Override
    public Integer countPurchaseMouldMaintainList(String elsAccount, List<String> statusList) {
        QueryWrapper<PurchaseMouldMaintain> queryWrapper = new QueryWrapper();
        queryWrapper.in("els_account",elsAccount);
        // Mould maintenance rows are filtered by maintain_status.
        queryWrapper.in("maintain_status",statusList);
        queryWrapper.in("is_deleted", 0);
        int count = this.purchaseMouldMaintainService.count(queryWrapper);
        return count;
    }

    @Override
    public Integer countPurchaseMouldScrappedList(String elsAccount, List<String> statusList) {
        QueryWrapper<PurchaseMouldScrapped> queryWrapper = new QueryWrapper();
        queryWrapper.in("els_account",elsAccount);
        // Mould scrapping rows are filtered by scrapped_status.
        queryWrapper.in("scrapped_status",statusList);
        queryWrapper.in("is_deleted", 0);
        int count = this.purchaseMouldScrappedService.count(queryWrapper);
        return count;
    }

    @Override
    public Integer countPurchasePerformanceDetailReportList(String elsAccount, List<String> statusList) {
        QueryWrapper<PurchasePerformanceDetailReport> queryWrapper = new QueryWrapper();
        queryWrapper.in("els_account",elsAccount);
        // Performance detail rows are selected by appeal_status, so this count covers rows in the
        // given appeal states rather than a document lifecycle status.
        queryWrapper.in("appeal_status",statusList);
        queryWrapper.in("is_deleted", 0);
        int count = this.purchasePerformanceDetailReportService.count(queryWrapper);
        return count;
    }


    @Override
    public Integer countSaleSupplierRectificationReportHeadList(String elsAccount,List<String> statusList) {
        // The sale-side rectification count uses the same column names as the purchase-side method
        // but queries the sale table through its own service, so the two counts for one account
        // are independent.
        QueryWrapper<SaleSupplierRectificationReportHead> queryWrapper = new QueryWrapper();
        queryWrapper.in("els_account",elsAccount);
        queryWrapper.in("rectification_status",statusList);
        queryWrapper.in("is_deleted", 0);
        int count = this.saleSupplierRectificationReportHeadService.count(queryWrapper);
        return count;
    }

    @Override
    public Integer countSaleSampleHeadList(String elsAccount,List<String> statusList) {
        QueryWrapper<SaleSampleHead> queryWrapper = new QueryWrapper();
        queryWrapper.in("els_account",elsAccount);
        // Matches the purchase sample method on sample_status, but against sale sample heads.
        queryWrapper.in("sample_status",statusList);
        queryWrapper.in("is_deleted", 0);
        int count = this.saleSampleHeadService.count(queryWrapper);
        return count;
    }

    @Override
    public Integer countSaleMassProdHeadList(String elsAccount,List<String> statusList) {
        QueryWrapper<SaleMassProdHead> queryWrapper = new QueryWrapper();
        queryWrapper.in("els_account",elsAccount);
        // Uses the same documents_status filter as the purchase mass-production count, applied to
        // sale heads.
        queryWrapper.in("documents_status",statusList);
        queryWrapper.in("is_deleted", 0);
        int count = this.saleMassProdHeadService.count(queryWrapper);
        return count;
    }
    @Override
    public Integer countSaleInspectionHeadList(String elsAccount,List<String> statusList) {
        QueryWrapper<SaleInspectionHead> queryWrapper = new QueryWrapper();
        queryWrapper.in("els_account",elsAccount);
        // Sale inspection heads also use documents_status, so one status list can be shared with
        // the other documents_status counts if their codes agree.
        queryWrapper.in("documents_status",statusList);
        queryWrapper.in("is_deleted", 0);
        int count = this.saleInspectionHeadService.count(queryWrapper);
        return count;
    }







    @Override
    public Integer countSaleMouldTransferHeadList(String elsAccount, List<String> statusList) {
        QueryWrapper<SaleMouldTransferHead> queryWrapper = new QueryWrapper();
        queryWrapper.in("els_account",elsAccount);
        // Mould transfers are filtered by transfer_status, and among the services injected here
        // only this sale-side one handles transfer heads.
        queryWrapper.in("transfer_status",statusList);
        queryWrapper.in("is_deleted", 0);
        int count = this.saleMouldTransferHeadService.count(queryWrapper);
        return count;
    }
}
