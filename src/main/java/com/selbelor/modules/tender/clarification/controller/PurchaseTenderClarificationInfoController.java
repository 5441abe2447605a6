/*
 * REST endpoints for clarification records under a tender subpackage: paged listing, add, edit,
 * changing or clearing bid-document attachments, submit, publish, bid-letter and price-column
 * lookups, delete and lookup by id. Every handler hands its work to clarificationInfoService, and
 * add, edit and submit then re-read the record through queryById so the response shows the stored
 * state. Shiro permission annotations gate each endpoint, and role and subpackage-status
 * annotations (BIDDING_HAS_ENDED) are applied around several handlers. The list handler also
 * consults TenderProjectSupplierService to stamp every returned record with a supplier count.
 */
package com.selbelor.modules.tender.clarification.controller;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.tender.attachment.entity.CustomColumnModel;
import com.selbelor.modules.tender.attachment.enumerate.BidLetterFormatTypeEnum;
import com.selbelor.modules.tender.clarification.entity.PurchaseClarificationTenderBidLetter;
import com.selbelor.modules.tender.clarification.entity.PurchaseTenderClarificationInfo;
import com.selbelor.modules.tender.clarification.service.PurchaseTenderClarificationInfoService;
import com.selbelor.modules.tender.clarification.vo.PurchaseTenderClarificationInfoVO;
import com.selbelor.modules.tender.common.aspect.TenderPermissions;
import com.selbelor.modules.tender.common.aspect.ValidatedTenderStatus;
import com.selbelor.modules.tender.common.interceptor.TenderFlagInjectionContext;
import com.selbelor.modules.tender.project.enumerate.TenderProjectSubpackageStatusEnum;
import com.selbelor.modules.tender.project.enumerate.TenderRoleEnum;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSupplier;
import com.selbelor.modules.tender.supplier.service.TenderProjectSupplierService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 招标项目澄清
 */
@Tag(name = "招标项目澄清")
@RestController
@RequestMapping("/tender/purchaseTenderClarificationInfo")
public class PurchaseTenderClarificationInfoController extends BaseController<PurchaseTenderClarificationInfo, PurchaseTenderClarificationInfoService> {

    /**
     * Injected service that every clarification operation in this controller goes through,
     * including the queryById re-reads after writes.
     */
    @Autowired
    private PurchaseTenderClarificationInfoService clarificationInfoService;

    @Autowired
    @Lazy
    private TenderProjectSupplierService tenderProjectSupplierService;

    /**
     * 分页列表查询
     *
     * @param purchaseTenderClarificationInfo 招标项目澄清
     * @param pageNo                          页码
     * @param pageSize                        每页显示数量
     * @param req                             HttpServletRequest
     * @return Result<?>
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("tender#tenderProject:list")
    @TenderPermissions({TenderRoleEnum.PURCHASE_EXECUTOR, TenderRoleEnum.BIDING_USER})
    public Result<?> queryPageList(PurchaseTenderClarificationInfo purchaseTenderClarificationInfo,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Conditions are built from the bound entity fields and the raw request parameter map, so
        // extra query-string parameters can narrow the search.
        QueryWrapper<PurchaseTenderClarificationInfo> queryWrapper = QueryGenerator.initQueryWrapper(purchaseTenderClarificationInfo, req.getParameterMap());
        Page<PurchaseTenderClarificationInfo> page = new Page<>(pageNo, pageSize);
        // The deleted = "0" condition is added after the generated conditions, so it is ANDed with
        // whatever the request supplied and cannot be dropped by request parameters.
        queryWrapper.lambda().eq(PurchaseTenderClarificationInfo::getDeleted, "0");
        IPage<PurchaseTenderClarificationInfo> pageList = clarificationInfoService.queryTenderPage(page, queryWrapper);
        List<PurchaseTenderClarificationInfo> records = pageList.getRecords();
        // An empty page skips the supplier query entirely and returns records without a total set.
        if (CollectionUtil.isNotEmpty(records)) {
            LambdaQueryWrapper<TenderProjectSupplier> qw = new LambdaQueryWrapper<>();
            // The count uses only the first record's subpackage and is applied to every record on
            // the page, so the page is treated as belonging to one subpackage; e.g. three records
            // and five supplier rows for that subpackage give each record total = 5.
            qw.eq(TenderProjectSupplier::getSubpackageId, records.get(0).getSubpackageId());
            long count = tenderProjectSupplierService.count(qw);
            // The long count is narrowed with an int cast before it is stored on each record.
            records.forEach(clarificationInfo -> clarificationInfo.setTotal((int) count));
        }

        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param clarificationInfoVO 招标项目澄清
     * @return Result<?>
     */
    @AutoLog(value = "招标项目澄清-添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("tender#tenderProject:add")
    @SrmValidated
    @ValidatedTenderStatus(value = {TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED})
    public Result<?> add(@RequestBody PurchaseTenderClarificationInfoVO clarificationInfoVO) {
        // The saved entity supplies the id and subpackageId for the re-read, so the response is
        // the full view object rather than the bare entity.
        PurchaseTenderClarificationInfo clarificationInfo = clarificationInfoService.add(clarificationInfoVO);
        return Result.ok(clarificationInfoService.queryById(clarificationInfo.getId(), clarificationInfo.getSubpackageId()));
    }

    /**
     * 编辑
     *
     * @param clarificationInfoVO 招标项目澄清
     * @return Result<?>
     */
    @AutoLog(value = "招标项目澄清-编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @SrmValidated
    @RequiresPermissions("tender#tenderProject:edit")
    @ValidatedTenderStatus(value = {TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED})
    public Result<?> edit(@RequestBody PurchaseTenderClarificationInfoVO clarificationInfoVO) {
        // Same pattern as add: the service returns the updated entity and its keys drive the
        // re-read.
        PurchaseTenderClarificationInfo clarificationInfo = clarificationInfoService.edit(clarificationInfoVO);
        return Result.ok(clarificationInfoService.queryById(clarificationInfo.getId(), clarificationInfo.getSubpackageId()));
    }

    /**
     * 招标文件变更
     *
     * @param clarificationInfoVO 招标项目澄清
     * @return Result<?>
     */
    @AutoLog(value = "招标项目澄清-招标文件变更")
    @Operation(summary = "招标文件变更", description = "招标文件变更")
    @PostMapping(value = "/change/attachment")
    @SrmValidated
    @RequiresPermissions("tender#tenderProject:edit")
    @ValidatedTenderStatus(value = {TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED})
    public Result<?> changeAttachment(@RequestBody PurchaseTenderClarificationInfoVO clarificationInfoVO) {
        // Unlike add and edit, the view object returned by the service is passed straight back
        // without a second lookup.
        PurchaseTenderClarificationInfoVO changeAttachment = clarificationInfoService.changeAttachment(clarificationInfoVO);
        return Result.ok(changeAttachment);
    }

    /**
     * 招标文件变更清除
     *
     * @param id          招标项目澄清Id
     * @param subpackageId 标段Id
     * @return Result<?>
     */
    @AutoLog(value = "招标项目澄清-招标文件变更清除")
    @Operation(summary = "招标文件变更清除", description = "招标文件变更清除")
    @GetMapping(value = "/change/attachment/clear")
    @SrmValidated
    @RequiresPermissions("tender#tenderProject:edit")
    @ValidatedTenderStatus(value = {TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED})
    public Result<?> changeAttachmentClear(@RequestParam(name = "id") String id, @RequestParam(name = "subpackageId") String subpackageId) {
        // Both keys arrive as required query parameters on a GET; the service's resulting view
        // object is returned as is.
        PurchaseTenderClarificationInfoVO changeAttachment = clarificationInfoService.changeAttachmentClear(id,subpackageId);
        return Result.ok(changeAttachment);
    }

    /**
     * 提交
     *
     * @param clarificationInfo 数据对象
     * @return Result<?>
     */
    @AutoLog(value = "招标项目澄清-提交")
    @Operation(summary = "提交", description = "提交")
    @PostMapping(value = "/submit")
    @RequiresPermissions("tender#tenderProject:publish")
    @SrmValidated
    @ValidatedTenderStatus(value = {TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED})
    public Result<?> submit(@RequestBody PurchaseTenderClarificationInfoVO clarificationInfo) {
        // The service's return value is ignored; the re-read uses the id and subpackageId from the
        // request body, so the body must carry the record's id.
        clarificationInfoService.submit(clarificationInfo);
        return Result.ok(clarificationInfoService.queryById(clarificationInfo.getId(), clarificationInfo.getSubpackageId()));
    }

    /**
     * 发布
     *
     * @param id id
     * @return Result<?>
     */
    @AutoLog(value = "招标项目澄清-发布")
    @Operation(summary = "发布", description = "发布")
    @PostMapping(value = "/publish")
    @RequiresPermissions("tender#tenderProject:publish")
    @ValidatedTenderStatus(value = {TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED})
    public Result<?> publish(@RequestParam(name = "id") String id) {
        // Publishing takes only the id and answers with the generic success result, not the
        // published record.
        clarificationInfoService.publish(id);
        return commonSuccessResult(CommonConstant.SC_OK_200);
    }

    /**
     * 获取投标函列表
     *
     * @param clarificationId clarificationId
     * @return Result<?>
     */
    @AutoLog(value = "招标文件-获取投标函列表")
    @Operation(summary = "获取投标函列表", description = "获取投标函列表")
    @GetMapping(value = "/queryTenderBidLetter")
    @RequiresPermissions("tender#tenderProject:queryById")
    public Result<?> queryTenderBidLetterList(@RequestParam(name = "clarificationId") String clarificationId) {
        // Bid letters are looked up by clarification id and may be filtered below before being
        // returned.
        List<PurchaseClarificationTenderBidLetter> customColumnList = clarificationInfoService.queryTenderBidLetterList(clarificationId);
        // The filter runs only when the injected process type is "1" and the list is non-empty; in
        // every other case the service's list is returned unchanged. Collecting the ordered
        // parallel stream with toList keeps the original order.
        if ("1".equals(TenderFlagInjectionContext.getTenderProcessType()) && CollectionUtil.isNotEmpty(customColumnList)) {
            // 流程类型为1时，排除格式类型为“其他”的投标函
            customColumnList = customColumnList.parallelStream()
                    .filter(bidLetter -> !BidLetterFormatTypeEnum.OTHER.getValue().equals(bidLetter.getFormatType()))
                    .collect(Collectors.toList());
        }
        return Result.ok(customColumnList);
    }

    /**
     * 获取价格列信息
     *
     * @param bidLetterId bidLetterId
     * @return Result<?>
     */
    @AutoLog(value = "招标文件-获取价格列信息")
    @Operation(summary = "获取价格列信息", description = "获取价格列信息")
    @RequiresPermissions("tender#tenderProject:queryById")
    @GetMapping(value = "/queryPriceColumn")
    public Result<?> queryPriceColumn(@RequestParam(name = "bidLetterId") String bidLetterId) {
        // Price columns are keyed by bid letter id and returned exactly as the service supplies
        // them.
        List<CustomColumnModel> customColumnList = clarificationInfoService.queryPriceColumn(bidLetterId);
        return Result.ok(customColumnList);
    }

    /**
     * 通过id删除
     *
     * @param id id
     * @return Result<?>
     */
    @AutoLog(value = "招标项目澄清-通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("tender#tenderProject:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Single delete answers with the same commonSuccessResult(4) as the batch delete.
        clarificationInfoService.delete(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids 逗号分割的字符串
     * @return Result<?>
     */
    @AutoLog(value = "招标项目澄清-批量删除")
    @Operation(summary = "批量删除", description = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("tender#tenderProject:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Ids are split on commas with no trimming, so "a, b" yields "a" and " b"; trailing empty
        // pieces are dropped ("a,b," gives two ids) but inner ones stay ("a,,b" gives three), and
        // an empty string gives one empty id. Arrays.asList returns a fixed-size list.
        List<String> idList = Arrays.asList(ids.split(","));
        clarificationInfoService.deleteBatch(idList);
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id id
     * @return Result<?>
     */
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("tender#tenderProject:queryById")
    @TenderPermissions({TenderRoleEnum.PURCHASE_EXECUTOR, TenderRoleEnum.BIDING_USER})
    public Result<?> queryById(@RequestParam(name = "id") String id, @RequestParam(name = "subpackageId", required = false) String subpackageId) {
        // subpackageId is optional here and is passed to the service as null when absent, whereas
        // the write handlers always supply it from the saved record.
        PurchaseTenderClarificationInfoVO purchaseTenderClarificationInfo = clarificationInfoService.queryById(id, subpackageId);
        return Result.ok(purchaseTenderClarificationInfo);
    }

}
