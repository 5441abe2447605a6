/*
 * Exposes the purchaser's HTTP endpoints for bid margins on a tender subpackage. They cover
 * listing and summarising margin heads; adding, editing, submitting, confirming and returning
 * margin items; recording refunds; and listing refunds and deduction records. Most handlers pass
 * the request straight to one of the injected services and wrap the result in Result.ok. The
 * controller itself only presets the item status on add and submit, attaches project names and
 * attachments to item reads, and checks tenant ownership in queryItemById. Access is gated by
 * Shiro permission strings and, on read endpoints, by TenderPermissions roles for the purchase
 * executor or bidding user.
 */
package com.selbelor.modules.tender.supplier.controller;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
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
import com.google.common.collect.Lists;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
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
 * @desc 保证金缴纳信息行头
 */
@RestController
@RequestMapping("/tender/supplier/purchaseTenderProjectMarginHead")
@Tag(name = "保证金缴纳信息行头-采购商")
@Slf4j
public class PurchaseTenderProjectMarginHeadController extends BaseController<PurchaseTenderProjectMarginHead, PurchaseTenderProjectMarginHeadService> {
    /**
     * Same service type as the BaseController generic parameter, injected here directly for the
     * margin head operations.
     */
    @Autowired
    private PurchaseTenderProjectMarginHeadService marginHeadService;
    @Autowired
    private PurchaseTenderProjectMarginItemService purchaseTenderProjectMarginItemService;
    @Autowired
    private PurchaseTenderProjectRefundService purchaseTenderProjectRefundService;
    @Autowired
    private PurchaseTenderProjectHeadService purchaseTenderProjectHeadService;
    @Autowired
    private PurchaseTenderProjectMarginDeductRecordService purchaseTenderProjectMarginDeductRecordService;
    /**
     * 列表查询
     *
     * @return
     */
    @Operation(summary = "列表查询", description = "列表查询")
    @GetMapping(value = "/queryList")
    @RequiresPermissions("tender#tenderProject:list")
    @TenderPermissions({TenderRoleEnum.PURCHASE_EXECUTOR, TenderRoleEnum.BIDING_USER})
    public Result<?> queryList(@RequestParam(name = "subpackageId") String subpackageId) {
        // Heads are listed per subpackage; the id is a required query parameter, so Spring rejects
        // a request without it before the service is reached.
        List<PurchaseTenderProjectMarginHeadVO> purchaseTenderProjectMarginHeads = marginHeadService.queryList(subpackageId);
        return Result.ok(purchaseTenderProjectMarginHeads);
    }

    /**
     * 查询保证金缴纳情况(退款查询使用)
     * @param subpackageId 招标项目分包id
     * @param refundType 退款类型
     * @return
     */
    @Operation(summary = "查询保证金缴纳情况(退款查询使用)", description = "查询保证金缴纳情况(退款查询使用)")
    @GetMapping(value = "/queryMarginInfo")
    @RequiresPermissions("tender#tenderProject:list")
    @TenderPermissions({TenderRoleEnum.PURCHASE_EXECUTOR, TenderRoleEnum.BIDING_USER})
    public Result<?> queryRefundList(@RequestParam(name = "subpackageId") String subpackageId,
                                     @RequestParam(name = "refundType") String refundType) {
        // Margin payment info used when preparing refunds; the refundType filter is applied inside
        // the service, not here.
        List<PurchaseTenderProjectMarginTypeInfoVO> marginTypeInfoVOS = marginHeadService.queryMarginInfo(subpackageId, refundType);
        return Result.ok(marginTypeInfoVOS);
    }

    /**
     * 统计汇总查询
     *
     * @param subpackageId
     * @return
     */
    @Operation(summary = "统计汇总查询", description = "统计汇总查询")
    @GetMapping(value = "/queryStat")
    @RequiresPermissions("tender#tenderProject:queryById")
    @TenderPermissions({TenderRoleEnum.PURCHASE_EXECUTOR, TenderRoleEnum.BIDING_USER})
    public Result<?> queryStat(@RequestParam(name = "subpackageId") String subpackageId) {
        // Returns a single aggregate statistics object for the subpackage rather than a list.
        PurchaseTenderProjectMarginStatVO purchaseTenderProjectMarginHeads = marginHeadService.queryStat(subpackageId);
        return Result.ok(purchaseTenderProjectMarginHeads);
    }


    /**
     * 保证金添加
     *
     * @param tenderProjectMarginItemVO
     * @return
     */
    @AutoLog(busModule = "保证金记录添加", value = "保证金记录添加")
    @Operation(summary = "保证金记录添加", description = "保证金记录添加")
    @PostMapping(value = "/addMargin")
    @RequiresPermissions("tender#tenderProject:add")
    @SrmValidated
    public Result<?> addMargin(@RequestBody PurchaseTenderProjectMarginItemVO tenderProjectMarginItemVO) {
         //新增时默认为未确认状态
        tenderProjectMarginItemVO.setStatus(TenderProjectMarginItemStatusEnum.UNCONFIRMED.getValue());
        // The service receives the VO with its status already forced to unconfirmed, overriding
        // any status the client sent, and the item it returns is sent back.
        PurchaseTenderProjectMarginItem purchaseTenderProjectMarginItem = marginHeadService.addMargin(tenderProjectMarginItemVO);
        return Result.ok(purchaseTenderProjectMarginItem);
    }


    /**
     * 保证金修改
     *
     * @param tenderProjectMarginItemVO
     * @return
     */
    @AutoLog(busModule = "保证金记录修改", value = "保证金记录修改")
    @Operation(summary = "保证金记录修改", description = "保证金记录修改")
    @PostMapping(value = "/editMargin")
    @RequiresPermissions("tender#tenderProject:edit")
    @SrmValidated
    public Result<?> editMargin(@RequestBody PurchaseTenderProjectMarginItemVO tenderProjectMarginItemVO) {
        // Unlike addMargin, no status is set here, so whatever status the client sends reaches the
        // service unchanged.
        PurchaseTenderProjectMarginItem purchaseTenderProjectMarginItem = marginHeadService.editMargin(tenderProjectMarginItemVO);
        return Result.ok(purchaseTenderProjectMarginItem);
    }

    /**
     * 保证金提交
     *
     * @param tenderProjectMarginItemVO
     * @return
     */
    @AutoLog(busModule = "保证金记录提交", value = "保证金记录提交")
    @Operation(summary = "保证金记录提交", description = "保证金记录提交")
    @PostMapping(value = "/submitMargin")
    @SrmValidated
    @RequiresPermissions("tender#tenderProject:publish")
    public Result<?> submitMargin(@RequestBody PurchaseTenderProjectMarginItemVO tenderProjectMarginItemVO) {
        // Submitting forces the status to confirmed before the service runs, whatever the client
        // sent; the response echoes the request VO carrying that status rather than a reloaded
        // record.
        tenderProjectMarginItemVO.setStatus(TenderProjectMarginItemStatusEnum.CONFIRMED.getValue());
        marginHeadService.submitMargin(tenderProjectMarginItemVO);
        return Result.ok(tenderProjectMarginItemVO);
    }

    /**
     * 保证金确认
     *
     * @param ids 保证金明细ids
     * @return
     */
    @Operation(summary = "保证金确认", description = "保证金确认")
    @PostMapping(value = "/confirmMargin")
    @SrmValidated
    @RequiresPermissions("tender#biddingHall:operational")
    public Result<?> confirmMargin(@RequestBody List<String> ids) {
        // Confirms a batch of item ids taken from the JSON body; this endpoint, like reject and
        // refund, is gated by the bidding hall operational permission and has no TenderPermissions
        // role check.
        marginHeadService.confirmMargin(ids);
        return Result.ok();
    }


    /**
     * 保证金退回
     *
     * @param id 保证金明细id
     * @return
     */
    @Operation(summary = "保证金退回", description = "保证金退回")
    @GetMapping(value = "/reject")
    @RequiresPermissions("tender#biddingHall:operational")
    public Result<?> reject(@RequestParam(name = "id") String id) {
        // Returns a single item, identified by a query parameter on a GET request; all of the
        // return logic lives in the service.
        marginHeadService.reject(id);
        return Result.ok();
    }


    /**
     * 查询保证金缴纳信息明细
     * @param id
     * @return
     */
    @Operation(summary = "查询保证金缴纳信息明细", description = "查询保证金缴纳信息明细")
    @GetMapping(value = "/queryItemById")
    @RequiresPermissions("tender#tenderProject:queryById")
    @TenderPermissions({TenderRoleEnum.PURCHASE_EXECUTOR, TenderRoleEnum.BIDING_USER})
    public Result<?> queryItemById(@RequestParam(name = "id") String id) {
        // The checks below run against the loaded item itself, in addition to the route-level
        // permission and role annotations.
        PurchaseTenderProjectMarginItem tenderProjectMarginItem = purchaseTenderProjectMarginItemService.getById(id);
        // Spring's Assert throws IllegalArgumentException with the translated message when no item
        // has this id.
        Assert.isTrue(tenderProjectMarginItem!=null, I18nUtil.translate("i18n_alert_tHxMK_c2373c29","记录不存在！"));
        PurchaseTenderProjectInfoVO purchaseTenderProjectInfoVO = purchaseTenderProjectHeadService.queryProjectInfoBySubpackageId(tenderProjectMarginItem.getSubpackageId());
        String elsAccount = TenantContext.getTenant();
        // The current tenant account must equal either the project's purchase executor account or
        // its purchase enterprise account. A mismatch reports the same not-found message as a
        // missing record, so a caller cannot tell the two cases apart.
        Assert.isTrue(elsAccount.equals(purchaseTenderProjectInfoVO.getPurchaseExecutorAccount()) || elsAccount.equals(purchaseTenderProjectInfoVO.getPurchaseEnterpriseAccount()), I18nUtil.translate("i18n_alert_tHxMK_c2373c29","记录不存在！"));
        // Copies the entity into the VO, then fills in the subpackage name and the project name
        // and number from the project info loaded above.
        PurchaseTenderProjectMarginItemVO tenderProjectMarginItemVO = SysUtil.copyProperties(tenderProjectMarginItem, PurchaseTenderProjectMarginItemVO.class);
        tenderProjectMarginItemVO.setSubpackageName(purchaseTenderProjectInfoVO.getSubpackageName());
        tenderProjectMarginItemVO.setTenderProjectName(purchaseTenderProjectInfoVO.getTenderProjectName());
        tenderProjectMarginItemVO.setTenderProjectNumber(purchaseTenderProjectInfoVO.getTenderProjectNumber());
        // Attachments are fetched over RPC, keyed by the item id as their main id.
        List<PurchaseAttachmentDTO> attachmentDTOS = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(tenderProjectMarginItemVO.getId());
        tenderProjectMarginItemVO.setAttachmentDTOList(attachmentDTOS);
        return Result.ok(tenderProjectMarginItemVO);
    }


    /**
     * 保证金退款
     * @param tenderProjectRefunds 保证金退款信息集合
     * @return
     */
    @AutoLog(busModule = "保证金退款", value = "保证金退款")
    @Operation(summary = "保证金退款", description = "保证金退款")
    @PostMapping(value = "/refund")
    @RequiresPermissions("tender#biddingHall:operational")
    @SrmValidated
    public Result<?> refund(@RequestBody List<PurchaseTenderProjectRefund> tenderProjectRefunds) {
        // The whole refund list goes to the service in one call.
        marginHeadService.refund(tenderProjectRefunds);
        return Result.ok();
    }

    /**
     * 查询保证金缴纳信息列表
     * @param tenderProjectMarginItem
     * @param req
     * @return
     */
    @Operation(summary = "查询保证金缴纳信息列表", description = "查询保证金缴纳信息列表")
    @GetMapping(value = "/queryItem")
    @RequiresPermissions("tender#tenderProject:queryById")
    @TenderPermissions({TenderRoleEnum.PURCHASE_EXECUTOR, TenderRoleEnum.BIDING_USER})
    public Result<?> queryItem(PurchaseTenderProjectMarginItem tenderProjectMarginItem, HttpServletRequest req) {
        // The status filter list stays empty when no status is given and holds exactly that one
        // status otherwise; the service receives both the bound item as criteria and this list.
        List<String> statusList = new ArrayList<>();
        if(StrUtil.isNotBlank(tenderProjectMarginItem.getStatus())){
            statusList.add(tenderProjectMarginItem.getStatus());
        }
        List<PurchaseTenderProjectMarginItem> list = purchaseTenderProjectMarginItemService.selectBySubpackageId(tenderProjectMarginItem,statusList);
        // An empty or null result returns an empty list at once, skipping the copy and the
        // attachment lookups.
        if(CollectionUtil.isEmpty(list)){
            return Result.ok(Lists.newArrayList());
        }
        List<PurchaseTenderProjectMarginItemVO> marginItemVOList = SysUtil.copyProperties(list, PurchaseTenderProjectMarginItemVO.class);
        // Each item makes its own attachment RPC call, so a list of n items costs n remote calls.
        marginItemVOList.forEach(marginItemVO->{
            List<PurchaseAttachmentDTO> purchaseAttachmentDTOS = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(marginItemVO.getId());
            marginItemVO.setAttachmentDTOList(purchaseAttachmentDTOS);
        });
        return Result.ok(marginItemVOList);
    }

    /**
     * 查询保证金退款信息列表
     * @param tenderProjectRefund
     * @param req
     * @return
     */
    @Operation(summary = "查询保证金退款信息列表", description = "查询保证金退款信息列表")
    @GetMapping(value = "/queryRefund")
    @RequiresPermissions("tender#tenderProject:queryById")
    @TenderPermissions({TenderRoleEnum.PURCHASE_EXECUTOR, TenderRoleEnum.BIDING_USER})
    public Result<?> queryRefund(PurchaseTenderProjectRefund tenderProjectRefund, HttpServletRequest req) {
        // The query is built from the bound entity fields plus the raw request parameter map, so
        // extra query parameters can also shape the filter.
        QueryWrapper<PurchaseTenderProjectRefund> queryWrapper = QueryGenerator.initQueryWrapper(tenderProjectRefund, req.getParameterMap());
        List<PurchaseTenderProjectRefund> list = purchaseTenderProjectRefundService.queryTenderPage(queryWrapper);
        return Result.ok(list);
    }

    /**
     * 导出
     * @param request
     * @param object 导出参数
     * @return
     */
    @Operation(summary = "导出", description = "导出")
    @PostMapping(value = "/exportRefundXls")
    @RequiresPermissions("tender#tenderProject:queryById")
    @TenderPermissions({TenderRoleEnum.PURCHASE_EXECUTOR, TenderRoleEnum.BIDING_USER})
    public ModelAndView exportRefundXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
        // Delegates to the base class export, passing the refund exporter class that produces the
        // spreadsheet.
        return super.exportXls(request,object, PurchaseTenderProjectRefundExcelExportServiceImpl.class);
    }

    /**
     * 查询保证金抵扣信息列表
     * @param marginDeductRecord
     * @param req
     * @return
     */
    @Operation(summary = "查询保证金抵扣信息列表", description = "查询保证金抵扣信息列表")
    @GetMapping(value = "/queryDeductBysubpackageId")
    @RequiresPermissions("tender#tenderProject:queryById")
    @TenderPermissions({TenderRoleEnum.PURCHASE_EXECUTOR, TenderRoleEnum.BIDING_USER})
    public Result<?> queryDeductBysubpackageId(PurchaseTenderProjectMarginDeductRecord marginDeductRecord, HttpServletRequest req) {
        Map<String, String[]> stringMap = req.getParameterMap();
        // Built the same way as in queryRefund, from the bound deduction-record fields and the raw
        // request parameters.
        QueryWrapper<PurchaseTenderProjectMarginDeductRecord> queryWrapper = QueryGenerator.initQueryWrapper(marginDeductRecord, stringMap);
        List<PurchaseTenderProjectMarginDeductRecord> list = purchaseTenderProjectMarginDeductRecordService.queryTenderPage(queryWrapper);
        return Result.ok(list);
    }
}
