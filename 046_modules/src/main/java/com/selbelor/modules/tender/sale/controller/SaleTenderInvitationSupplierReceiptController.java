/*
 * Serves the supplier side of invitation receipts: paging through receipts, looking one up by
 * subpackage or by id, editing, and confirming or rejecting participation. The paged list is
 * limited to the current tenant's account, excludes receipts in NEW status, and fills in each
 * row's subpackage status from a batch lookup. The lookup by id adds the subpackage number. After
 * editing, the record is read back through queryById, so the response shows the stored state
 * rather than the request body. Confirm and reject return whatever receipt the service gives back.
 */
package com.selbelor.modules.tender.sale.controller;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.tender.common.aspect.TenderPermissions;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;
import com.selbelor.modules.tender.project.enumerate.TenderRoleEnum;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectSubpackageInfoService;
import com.selbelor.modules.tender.sale.enumerate.TenderInvitationSupplierReceiptStatusEnum;
import com.selbelor.modules.tender.sale.vo.TenderInvitationSupplierReceiptVO;
import com.selbelor.modules.tender.supplier.entity.TenderInvitationSupplierReceipt;
import com.selbelor.modules.tender.supplier.service.TenderInvitationSupplierReceiptService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 邀请回执名单
 */
@Tag(name = "供应商邀请回执名单")
@RestController
@RequestMapping("/tender/sale/tenderInvitationSupplierReceipt")
public class SaleTenderInvitationSupplierReceiptController extends BaseController<TenderInvitationSupplierReceipt, TenderInvitationSupplierReceiptService> {
    /**
     * Receipt service: paging, lookup by subpackage or id, and the edit, confirm and reject
     * operations.
     */
    @Autowired
    private TenderInvitationSupplierReceiptService tenderInvitationSupplierReceiptService;
    /**
     * Supplies subpackage status and number for the receipts returned by this controller.
     */
    @Autowired
    private PurchaseTenderProjectSubpackageInfoService subpackageInfoService;
    /**
     * 分页列表查询
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("tender#tenderProject:list")
    public Result<?> queryPageList(TenderInvitationSupplierReceipt tenderInvitationSupplierReceipt,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {

        // 根据条件构造查询条件
        QueryWrapper<TenderInvitationSupplierReceipt> queryWrapper = QueryGenerator.initQueryWrapper(tenderInvitationSupplierReceipt, req.getParameterMap());
        //查询回执名单里面不是未发送状态
        queryWrapper.ne("receipt_status", TenderInvitationSupplierReceiptStatusEnum.NEW.getValue());
        // These two conditions are ANDed onto whatever initQueryWrapper built from the request
        // parameters.
        queryWrapper.eq("els_account", TenantContext.getTenant());

        // pageNo is 1-based and defaults to 1, with a page size of 10. Example: pageNo 2 with
        // pageSize 10 returns records 11 to 20 of the filtered set.
        Page<TenderInvitationSupplierReceipt> page = new Page<>(pageNo, pageSize);
        IPage<TenderInvitationSupplierReceipt> pageList = tenderInvitationSupplierReceiptService.page(page, queryWrapper);
        // An empty page skips the subpackage lookup entirely.
        if (CollectionUtil.isNotEmpty(pageList.getRecords())){
            // Subpackage ids come one per receipt, so the list can hold duplicates when several
            // receipts share a subpackage.
            List<String> subpackageIdList = pageList.getRecords().stream().map(TenderInvitationSupplierReceipt::getSubpackageId).collect(Collectors.toList());
            // Subpackages are keyed by id so each receipt can find its own with a single map
            // lookup.
            Map<String, PurchaseTenderProjectSubpackageInfo> subpackageInfoMap = subpackageInfoService.selectBatchIds(subpackageIdList).stream().collect(Collectors.toMap(ParentEntity::getId, Function.identity()));
            // The page's own record objects are modified in place, so the returned page already
            // carries the subpackage statuses.
            for (TenderInvitationSupplierReceipt receiptVO : pageList.getRecords()) {
                PurchaseTenderProjectSubpackageInfo subpackageInfo = subpackageInfoMap.get(receiptVO.getSubpackageId());
                // A receipt whose subpackage was not returned keeps its subpackageStatus
                // unchanged.
                if(subpackageInfo == null){
                    continue;
                }
                receiptVO.setSubpackageStatus(subpackageInfo.getStatus());
            }

        }
        return Result.ok(pageList);
    }

    /**
     * 通过分包id查询
     */
    @Operation(summary = "通过分包id查询", description = "通过分包id查询")
    @GetMapping(value = "/queryBySubpackageId")
    @RequiresPermissions("tender#tenderProject:queryById")
    @TenderPermissions(TenderRoleEnum.BIDING_ORG)
    public Result<?> queryBySubpackageId(@RequestParam(name = "subpackageId") String subpackageId) {
        // The probe receipt filters by subpackage and by a supplier account equal to the current
        // tenant.
        TenderInvitationSupplierReceipt queryInvitationSupplierReceipt=new TenderInvitationSupplierReceipt();
        queryInvitationSupplierReceipt.setSubpackageId(subpackageId);
        queryInvitationSupplierReceipt.setSupplierAccount(TenantContext.getTenant());

        List<TenderInvitationSupplierReceipt> tenderInvitationSupplierReceipts = tenderInvitationSupplierReceiptService.selectBySubpackageId(queryInvitationSupplierReceipt);
        // When no receipt matches, the result is ok with no data.
        if(CollUtil.isEmpty(tenderInvitationSupplierReceipts)){
            return Result.ok();
        }
        // When several receipts match, only the first in the service's returned order is sent.
        TenderInvitationSupplierReceipt tenderInvitationSupplierReceipt=tenderInvitationSupplierReceipts.get(0);
        return Result.ok(tenderInvitationSupplierReceipt);
    }
    /**
     * 通过id查询
     */
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("tender#tenderProject:queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        TenderInvitationSupplierReceiptVO tenderInvitationSupplierReceipt = tenderInvitationSupplierReceiptService.queryById(id);
        // A null receipt is returned as an ok result with null data, and the subpackage lookup is
        // skipped.
        if (tenderInvitationSupplierReceipt!=null) {
            PurchaseTenderProjectSubpackageInfo subpackageInfo = subpackageInfoService.getById(tenderInvitationSupplierReceipt.getSubpackageId());
            // Only the subpackage number is copied from the subpackage onto the receipt view.
            tenderInvitationSupplierReceipt.setSubpackageNumber(subpackageInfo.getSubpackageNumber());
        }
        return Result.ok(tenderInvitationSupplierReceipt);
    }

    /**
     * 编辑
     */
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("tender#tenderInvitationSupplierReceipt:edit")
    @SrmValidated
    public Result<?> edit(@RequestBody TenderInvitationSupplierReceiptVO tenderInvitationSupplierReceiptVO) {
        // The service applies the edit. The result is then rebuilt by reading the record back.
        tenderInvitationSupplierReceiptService.edit(tenderInvitationSupplierReceiptVO);
        String id=tenderInvitationSupplierReceiptVO.getId();
        // The read-back uses the id from the request body and returns the same shape as the
        // queryById endpoint, including the subpackage number.
        return queryById(id);
    }

    /**
     * 确认参加
     */
    @Operation(summary = "确认参加", description = "确认参加")
    @PostMapping(value = "/comfirm")
    @RequiresPermissions("tender#tenderInvitationSupplierReceipt:comfirm")
    @SrmValidated
    public Result<?> comfirm(@RequestBody TenderInvitationSupplierReceiptVO tenderInvitationSupplierReceiptVO) {
        // Returns the receipt produced by the service's confirm step.
        TenderInvitationSupplierReceipt tenderInvitationSupplierReceipt = tenderInvitationSupplierReceiptService.comfirm(tenderInvitationSupplierReceiptVO);
        return Result.ok(tenderInvitationSupplierReceipt);
    }
    /**
     * 拒绝参加
     */
    @Operation(summary = "拒绝参加", description = "拒绝参加")
    @GetMapping(value = "/reject")
    @RequiresPermissions("tender#biddingHall:operational")
    public Result<?> reject(@RequestParam(name = "id") String id) {
        // Rejection is a GET keyed only by receipt id, and the service returns the updated
        // receipt.
        TenderInvitationSupplierReceipt  tenderInvitationSupplierReceipt=tenderInvitationSupplierReceiptService.reject(id);
        return Result.ok(tenderInvitationSupplierReceipt);
    }
}
