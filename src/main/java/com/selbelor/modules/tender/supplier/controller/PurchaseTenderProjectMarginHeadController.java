/*
 * Serves the purchaser-side HTTP endpoints for tender margin (deposit) records of a subpackage:
 * listing, statistics, add, edit and submit, confirm, reject, refund, refund and deduction
 * queries, and a refund spreadsheet export. Most endpoints pass their input straight to
 * marginHeadService and wrap its return value in Result.ok. queryItemById and queryItem instead
 * build view objects themselves, using the item service, the project head service and the
 * attachment RPC. addMargin and submitMargin set the record status in the controller before
 * delegating. Shiro permission strings and, on the read endpoints, TenderPermissions roles gate
 * access.
 */
package com.selbelor.modules.tender.supplier.controller;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.tender.common.aspect.TenderPermissions;
import com.selbelor.modules.tender.project.enumerate.TenderRoleEnum;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectHeadService;
import com.selbelor.modules.tender.project.vo.PurchaseTenderProjectInfoVO;
import com.selbelor.modules.tender.sale.enumerate.TenderProjectMarginItemStatusEnum;
import com.selbelor.modules.tender.supplier.entity.PurchaseTenderProjectMarginDeductRecord;
import com.selbelor.modules.tender.supplier.entity.PurchaseTenderProjectMarginHead;
import com.selbelor.modules.tender.supplier.entity.PurchaseTenderProjectMarginItem;
import com.selbelor.modules.tender.supplier.entity.PurchaseTenderProjectRefund;
import com.selbelor.modules.tender.supplier.excel.PurchaseTenderProjectRefundExcelExportServiceImpl;
import com.selbelor.modules.tender.supplier.service.PurchaseTenderProjectMarginDeductRecordService;
import com.selbelor.modules.tender.supplier.service.PurchaseTenderProjectMarginHeadService;
import com.selbelor.modules.tender.supplier.service.PurchaseTenderProjectMarginItemService;
import com.selbelor.modules.tender.supplier.service.PurchaseTenderProjectRefundService;
import com.selbelor.modules.tender.supplier.vo.PurchaseTenderProjectMarginHeadVO;
import com.selbelor.modules.tender.supplier.vo.PurchaseTenderProjectMarginItemVO;
import com.selbelor.modules.tender.supplier.vo.PurchaseTenderProjectMarginStatVO;
import com.selbelor.modules.tender.supplier.vo.PurchaseTenderProjectMarginTypeInfoVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.google.common.collect.Lists;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 保证金缴纳信息行头-采购商
 */
@RestController
@RequestMapping("/tender/supplier/purchaseTenderProjectMarginHead")
@Api(tags = "保证金缴纳信息行头-采购商")
public class PurchaseTenderProjectMarginHeadController extends
        BaseController<PurchaseTenderProjectMarginHead, PurchaseTenderProjectMarginHeadService> {
    /**
     * logger
     */
    private static final Logger log = LoggerFactory.getLogger(PurchaseTenderProjectMarginHeadController.class);

    /**
     * Service behind the list, stat, add, edit, submit, confirm, reject and refund endpoints; the
     * controller keeps no other state besides these injected collaborators.
     */
    @Autowired
    private PurchaseTenderProjectMarginHeadService marginHeadService;

    /**
     * Used by queryItemById to load one margin item and by queryItem to list items by subpackage.
     */
    @Autowired
    private PurchaseTenderProjectMarginItemService purchaseTenderProjectMarginItemService;

    /**
     * Used only by queryRefund.
     */
    @Autowired
    private PurchaseTenderProjectRefundService purchaseTenderProjectRefundService;

    /**
     * RPC client that fetches attachments by the id of the record they belong to, used for both
     * single and listed margin items.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Used only by queryItemById, to get project names and the two accounts allowed to read the
     * item.
     */
    @Autowired
    private PurchaseTenderProjectHeadService purchaseTenderProjectHeadService;

    /**
     * Used only by queryDeductBysubpackageId.
     */
    @Autowired
    private PurchaseTenderProjectMarginDeductRecordService purchaseTenderProjectMarginDeductRecordService;
    /**
     * 列表查询
     */
    @ApiOperation(value = "列表查询", notes = "列表查询")
    @GetMapping(value = "/queryList")
    @RequiresPermissions("tender#tenderProject:list")
    @TenderPermissions({TenderRoleEnum.PURCHASE_EXECUTOR, TenderRoleEnum.BIDING_USER})
    public Result<?> queryList(@RequestParam(name = "subpackageId") String subpackageId) {
        // subpackageId is passed through unchecked, and the service's list is returned as is.
        List<PurchaseTenderProjectMarginHeadVO> purchaseTenderProjectMarginHeads = marginHeadService.queryList(subpackageId);
        return Result.ok(purchaseTenderProjectMarginHeads);
    }
    
    /**
     * 查询保证金缴纳情况(退款查询使用)
     */
    @ApiOperation(value = "查询保证金缴纳情况(退款查询使用)", notes = "查询保证金缴纳情况(退款查询使用)")
    @GetMapping(value = "/queryMarginInfo")
    @RequiresPermissions("tender#tenderProject:list")
    @TenderPermissions({TenderRoleEnum.PURCHASE_EXECUTOR, TenderRoleEnum.BIDING_USER})
    public Result<?> queryRefundList(@RequestParam(name = "subpackageId") String subpackageId,
                                     @RequestParam(name = "refundType") String refundType) {
        // refundType is not validated here; the service decides how it filters the margin info.
        List<PurchaseTenderProjectMarginTypeInfoVO> marginTypeInfoVOS = marginHeadService.queryMarginInfo(subpackageId, refundType);
        return Result.ok(marginTypeInfoVOS);
    }

    /**
     * 统计汇总查询
     */
    @ApiOperation(value = "统计汇总查询", notes = "统计汇总查询")
    @GetMapping(value = "/queryStat")
    @RequiresPermissions("tender#tenderProject:queryById")
    @TenderPermissions({TenderRoleEnum.PURCHASE_EXECUTOR, TenderRoleEnum.BIDING_USER})
    public Result<?> queryStat(@RequestParam(name = "subpackageId") String subpackageId) {
        PurchaseTenderProjectMarginStatVO purchaseTenderProjectMarginHeads = marginHeadService.queryStat(subpackageId);
        return Result.ok(purchaseTenderProjectMarginHeads);
    }

    /**
     * 保证金记录添加
     *
     * @param tenderProjectMarginItemVO
     */
    @AutoLog(busModule = "保证金记录添加", value = "保证金记录添加")
    @ApiOperation(value = "保证金记录添加", notes = "保证金记录添加")
    @PostMapping(value = "/addMargin")
    @RequiresPermissions("tender#tenderProject:add")
    @SrmValidated
    public Result<?> addMargin(@RequestBody PurchaseTenderProjectMarginItemVO tenderProjectMarginItemVO) {
        // Forces the UNCONFIRMED status before saving, so any status sent by the client is
        // overwritten.
        tenderProjectMarginItemVO.setStatus(TenderProjectMarginItemStatusEnum.UNCONFIRMED.getValue());
        PurchaseTenderProjectMarginItem purchaseTenderProjectMarginItem = marginHeadService.addMargin(tenderProjectMarginItemVO);
        return Result.ok(purchaseTenderProjectMarginItem);
    }

    /**
     * 保证金记录修改
     *
     * @param tenderProjectMarginItemVO
     */
    @AutoLog(busModule = "保证金记录修改", value = "保证金记录修改")
    @ApiOperation(value = "保证金记录修改", notes = "保证金记录修改")
    @PostMapping(value = "/editMargin")
    @RequiresPermissions("tender#tenderProject:edit")
    @SrmValidated
    public Result<?> editMargin(@RequestBody PurchaseTenderProjectMarginItemVO tenderProjectMarginItemVO) {
        // Unlike add and submit, edit leaves the status untouched, so whatever status the request
        // carries reaches the service.
        PurchaseTenderProjectMarginItem purchaseTenderProjectMarginItem = marginHeadService.editMargin(tenderProjectMarginItemVO);
        return Result.ok(purchaseTenderProjectMarginItem);
    }

    /**
     * 保证金记录提交
     *
     * @param tenderProjectMarginItemVO
     */
    @AutoLog(busModule = "保证金记录提交", value = "保证金记录提交")
    @ApiOperation(value = "保证金记录提交", notes = "保证金记录提交")
    @PostMapping(value = "/submitMargin")
    @SrmValidated
    @RequiresPermissions("tender#tenderProject:publish")
    public Result<?> submitMargin(@RequestBody PurchaseTenderProjectMarginItemVO tenderProjectMarginItemVO) {
        // Forces CONFIRMED before the service call. The response echoes the request object with
        // this status, not a record reloaded from the service.
        tenderProjectMarginItemVO.setStatus(TenderProjectMarginItemStatusEnum.CONFIRMED.getValue());
        marginHeadService.submitMargin(tenderProjectMarginItemVO);
        return Result.ok(tenderProjectMarginItemVO);
    }

    /**
     * 保证金确认
     *
     * @param ids
     */
    @ApiOperation(value = "保证金确认", notes = "保证金确认")
    @PostMapping(value = "/confirmMargin")
    @SrmValidated
    @RequiresPermissions("tender#biddingHall:operational")
    public Result<?> confirmMargin(@RequestBody List<String> ids) {
        // The whole id list goes to the service in one call; an empty list is not rejected here.
        marginHeadService.confirmMargin(ids);
        return Result.ok();
    }

    /**
     * 保证金退回
     *
     * @param id
     */
    @ApiOperation(value = "保证金退回", notes = "保证金退回")
    @GetMapping(value = "/reject")
    @RequiresPermissions("tender#biddingHall:operational")
    public Result<?> reject(@RequestParam(name = "id") String id) {
        // Only the id is passed; any status checks on the item are left to the service.
        marginHeadService.reject(id);
        return Result.ok();
    }

    /**
     * 查询保证金缴纳信息明细
     *
     * @param id
     */
    @ApiOperation(value = "查询保证金缴纳信息明细", notes = "查询保证金缴纳信息明细")
    @GetMapping(value = "/queryItemById")
    @RequiresPermissions("tender#tenderProject:queryById")
    @TenderPermissions({TenderRoleEnum.PURCHASE_EXECUTOR, TenderRoleEnum.BIDING_USER})
    public Result<?> queryItemById(@RequestParam(name = "id") String id) {
        // getById yields null for an unknown id, which the next assertion turns into an error.
        PurchaseTenderProjectMarginItem tenderProjectMarginItem = purchaseTenderProjectMarginItemService.getById(id);
        // Spring's Assert throws IllegalArgumentException with the translated "record does not
        // exist" message when the item is missing.
        Assert.isTrue(tenderProjectMarginItem != null, I18nUtil.translate("", "记录不存在！"));
        // Project info is looked up through the item's subpackage, so it reflects the project that
        // owns this margin record.
        PurchaseTenderProjectInfoVO purchaseTenderProjectInfoVO = purchaseTenderProjectHeadService.queryProjectInfoBySubpackageId(tenderProjectMarginItem.getSubpackageId());
        // The current tenant account is the caller's identity for the ownership check that
        // follows.
        String elsAccount = TenantContext.getTenant();
        // Only the project's purchase executor account or purchase enterprise account may read the
        // item. Other tenants get the same "record does not exist" message as a missing id, so
        // they cannot tell the two cases apart.
        Assert.isTrue(elsAccount.equals(purchaseTenderProjectInfoVO.getPurchaseExecutorAccount()) || elsAccount.equals(purchaseTenderProjectInfoVO.getPurchaseEnterpriseAccount()), I18nUtil.translate("", "记录不存在！"));
        // The entity is copied into a VO, then subpackage name, project name and project number
        // are added from the project info.
        PurchaseTenderProjectMarginItemVO tenderProjectMarginItemVO = SysUtil.copyProperties(tenderProjectMarginItem, PurchaseTenderProjectMarginItemVO.class);
        tenderProjectMarginItemVO.setSubpackageName(purchaseTenderProjectInfoVO.getSubpackageName());
        tenderProjectMarginItemVO.setTenderProjectName(purchaseTenderProjectInfoVO.getTenderProjectName());
        tenderProjectMarginItemVO.setTenderProjectNumber(purchaseTenderProjectInfoVO.getTenderProjectNumber());
        // Attachments are keyed by the margin item's id as their main id.
        List<PurchaseAttachmentDTO> attachmentDTOS = invokeBaseRpcService.selectPurchaseAttachmentByMainId(tenderProjectMarginItemVO.getId());

        tenderProjectMarginItemVO.setAttachmentDTOList(attachmentDTOS);
        return Result.ok(tenderProjectMarginItemVO);
    }

    /**
     * 保证金退款
     *
     * @param tenderProjectRefunds
     */
    @AutoLog(busModule = "保证金退款", value = "保证金退款")
    @ApiOperation(value = "保证金退款", notes = "保证金退款")
    @PostMapping(value = "/refund")
    @RequiresPermissions("tender#biddingHall:operational")
    @SrmValidated
    public Result<?> refund(@RequestBody List<PurchaseTenderProjectRefund> tenderProjectRefunds) {
        // The refund list goes to the service in one call; checks on amounts and state, if any,
        // happen there.
        marginHeadService.refund(tenderProjectRefunds);
        return Result.ok();
    }

    /**
     * 查询保证金缴纳信息列表
     *
     * @param tenderProjectMarginItem
     * @param req
     */
    @ApiOperation(value = "查询保证金缴纳信息列表", notes = "查询保证金缴纳信息列表")
    @GetMapping(value = "/queryItem")
    @RequiresPermissions("tender#tenderProject:queryById")
    @TenderPermissions({TenderRoleEnum.PURCHASE_EXECUTOR, TenderRoleEnum.BIDING_USER})
    public Result<?> queryItem(PurchaseTenderProjectMarginItem tenderProjectMarginItem, HttpServletRequest req) {
        // The optional status filter becomes a list: empty when the status is blank, or one
        // element otherwise. For example, status "x" gives ["x"].
        List<String> statusList = new ArrayList<>();
        if (StringUtils.isNotBlank(tenderProjectMarginItem.getStatus())) {
            statusList.add(tenderProjectMarginItem.getStatus());
        }
        // The whole incoming entity is passed, so the service reads the subpackage id and any
        // other criteria from it.
        List<PurchaseTenderProjectMarginItem> list = purchaseTenderProjectMarginItemService.selectBySubpackageId(tenderProjectMarginItem, statusList);
        // An empty result returns a new empty list at once, skipping the copy and all RPC calls.
        if (CollectionUtil.isEmpty(list)) {
            return Result.ok(Lists.newArrayList());
        }

        List<PurchaseTenderProjectMarginItemVO> marginItemVOList = SysUtil.copyProperties(list, PurchaseTenderProjectMarginItemVO.class);
        // One attachment RPC call per item, so 10 items cause 10 remote calls.
        marginItemVOList.forEach(marginItemVO -> {
            List<PurchaseAttachmentDTO> purchaseAttachmentDTOS = invokeBaseRpcService.selectPurchaseAttachmentByMainId(marginItemVO.getId());
            marginItemVO.setAttachmentDTOList(purchaseAttachmentDTOS);
        });

        // Returns the VOs with attachments filled in; req is not read by this endpoint.
        return Result.ok(marginItemVOList);
    }

    /**
     * 查询保证金退款信息列表
     *
     * @param tenderProjectRefund
     * @param req
     */
    @ApiOperation(value = "查询保证金退款信息列表", notes = "查询保证金退款信息列表")
    @GetMapping(value = "/queryRefund")
    @RequiresPermissions("tender#tenderProject:queryById")
    @TenderPermissions({TenderRoleEnum.PURCHASE_EXECUTOR, TenderRoleEnum.BIDING_USER})
    public Result<?> queryRefund(PurchaseTenderProjectRefund tenderProjectRefund, HttpServletRequest req) {
        // The query wrapper is built from the entity's fields together with the raw request
        // parameter map.
        QueryWrapper<PurchaseTenderProjectRefund> queryWrapper = QueryGenerator.initQueryWrapper(tenderProjectRefund, req.getParameterMap());
        // Despite the method name, the result is returned as a plain list, not a page object.
        List<PurchaseTenderProjectRefund> list = purchaseTenderProjectRefundService.queryTenderPage(queryWrapper);
        return Result.ok(list);
    }

    /**
     * 导出
     */
    @ApiOperation(value = "导出", notes = "导出")
    @PostMapping(value = "/exportRefundXls")
    @RequiresPermissions("tender#tenderProject:queryById")
    @TenderPermissions({TenderRoleEnum.PURCHASE_EXECUTOR, TenderRoleEnum.BIDING_USER})
    public ModelAndView exportRefundXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {

        // Export is done by the base controller's exportXls, with the refund export service class
        // and the request body map as its options.
        return super.exportXls(request, object, PurchaseTenderProjectRefundExcelExportServiceImpl.class);
    }

    /**
     * 查询保证金抵扣信息列表
     *
     * @param marginDeductRecord
     * @param req
     */
    @ApiOperation(value = "查询保证金抵扣信息列表", notes = "查询保证金抵扣信息列表")
    @GetMapping(value = "/queryDeductBysubpackageId")
    @RequiresPermissions("tender#tenderProject:queryById")
    @TenderPermissions({TenderRoleEnum.PURCHASE_EXECUTOR, TenderRoleEnum.BIDING_USER})
    public Result<?> queryDeductBysubpackageId(PurchaseTenderProjectMarginDeductRecord marginDeductRecord, HttpServletRequest req) {
        // The raw parameter map supplies extra query conditions beyond the bound entity fields, as
        // in queryRefund.
        Map<String, String[]> stringMap = req.getParameterMap();
        QueryWrapper<PurchaseTenderProjectMarginDeductRecord> queryWrapper = QueryGenerator.initQueryWrapper(marginDeductRecord, stringMap);
        // As with refunds, the deduction records come back as a plain list.
        List<PurchaseTenderProjectMarginDeductRecord> list = purchaseTenderProjectMarginDeductRecordService.queryTenderPage(queryWrapper);
        return Result.ok(list);
    }
}
