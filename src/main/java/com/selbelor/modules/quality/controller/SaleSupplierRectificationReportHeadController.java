/*
 * Exposes HTTP endpoints under /quality/saleSupplierRectificationReportHead for supplier
 * rectification reports, each a head record with item rows and sale attachments. Write endpoints
 * take a SaleSupplierRectificationReportHeadVO, copy its head fields into a fresh entity, and hand
 * that entity plus the VO's item and attachment lists to the head service. Confirm and reject
 * endpoints check the submitted rows first and stop with an IllegalArgumentException before the
 * service is reached. Read endpoints assemble the head, its rows from the item service and its
 * attachments from the RPC service, and the counts endpoint merges grouped database counts with a
 * status dictionary to build tab totals. Every endpoint except counts requires a Shiro permission,
 * and all but counts and the two per-id row and attachment lookups are audit-logged through
 * AutoLog.
 */
package com.selbelor.modules.quality.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.quality.entity.SaleSupplierRectificationReportHead;
import com.selbelor.modules.quality.entity.SaleSupplierRectificationReportItem;
import com.selbelor.modules.quality.service.SaleSupplierRectificationReportHeadService;
import com.selbelor.modules.quality.service.SaleSupplierRectificationReportItemService;
import com.selbelor.modules.quality.vo.SaleSupplierRectificationReportHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 供应商整改头
 */
@Slf4j
@RestController
@RequestMapping("/quality/saleSupplierRectificationReportHead")
@Tag(name = "供应商整改头")
public class SaleSupplierRectificationReportHeadController extends BaseController<SaleSupplierRectificationReportHead, SaleSupplierRectificationReportHeadService> {
    /**
     * Head service behind every head operation here: paging, saving, updating, confirming,
     * rejecting, deleting and the grouped count query.
     */
    @Autowired
    private SaleSupplierRectificationReportHeadService saleSupplierRectificationReportHeadService;
    /**
     * Used only to read item rows by head id; rows that need writing are passed to the head
     * service instead.
     */
    @Autowired
    private SaleSupplierRectificationReportItemService saleSupplierRectificationReportItemService;
    /**
     * Remote calls for attachments by head id and for the srmRectificationStatus dictionary items.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * 分页列表查询
     *
     * @param saleSupplierRectificationReportHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @AutoLog(value = "供应商整改头-分页列表查询", logType = 2)
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("supplierRetification#saleSupplierRectification:list")
    public Result<?> queryPageList(SaleSupplierRectificationReportHead saleSupplierRectificationReportHead, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo, @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
        // QueryGenerator receives both the bound entity and the full request parameter map; pageNo
        // and pageSize fall back to 1 and 10 when absent.
        QueryWrapper<SaleSupplierRectificationReportHead> queryWrapper = QueryGenerator.initQueryWrapper(saleSupplierRectificationReportHead, req.getParameterMap());
        // With the defaults this asks for the first 10 records, and the returned IPage carries the
        // records together with MyBatis-Plus paging totals.
        Page<SaleSupplierRectificationReportHead> page = new Page(pageNo, pageSize);
        IPage<SaleSupplierRectificationReportHead> pageList = saleSupplierRectificationReportHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param saleSupplierRectificationReportHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog(value = "供应商整改头-添加", logType = 2)
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("supplierRetification#saleSupplierRectification:add")
    public Result<?> add(@RequestBody SaleSupplierRectificationReportHeadVO saleSupplierRectificationReportHeadPage) {
        // A new entity is filled instead of the VO being passed on, so only properties whose names
        // and types match on the entity are copied; the item and attachment lists go to saveMain
        // as separate arguments.
        SaleSupplierRectificationReportHead saleSupplierRectificationReportHead = new SaleSupplierRectificationReportHead();
        BeanUtils.copyProperties(saleSupplierRectificationReportHeadPage, saleSupplierRectificationReportHead);
        saleSupplierRectificationReportHeadService.saveMain(saleSupplierRectificationReportHead, saleSupplierRectificationReportHeadPage.getSaleSupplierRectificationReportItemList(), saleSupplierRectificationReportHeadPage.getSaleAttachmentList());
        // The same instance given to saveMain is returned, so any field the service sets on it
        // appears in the response.
        return Result.ok(saleSupplierRectificationReportHead);
    }

    /**
     * 编辑
     *
     * @param saleSupplierRectificationReportHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog(value = "供应商整改头-编辑", logType = 2)
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("supplierRetification#saleSupplierRectification:edit")
    public Result<?> edit(@RequestBody SaleSupplierRectificationReportHeadVO saleSupplierRectificationReportHeadPage) {
        // Same copy pattern as add; updateMain receives the head plus the full submitted row and
        // attachment lists.
        SaleSupplierRectificationReportHead saleSupplierRectificationReportHead = new SaleSupplierRectificationReportHead();
        BeanUtils.copyProperties(saleSupplierRectificationReportHeadPage, saleSupplierRectificationReportHead);
        saleSupplierRectificationReportHeadService.updateMain(saleSupplierRectificationReportHead, saleSupplierRectificationReportHeadPage.getSaleSupplierRectificationReportItemList(), saleSupplierRectificationReportHeadPage.getSaleAttachmentList());
        // Unlike add, the updated entity is not echoed back; the response is the inherited
        // commonSuccessResult.
        return commonSuccessResult(3);
    }

    /**
     * 确认供应商整改报告行
     *
     * @param saleSupplierRectificationReportHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog(value = "确认供应商整改报告行", logType = 2)
    @Operation(summary = "确认供应商整改报告行", description = "确认供应商整改报告行")
    @PostMapping(value = "/comfirmRectificationRow")
    @RequiresPermissions("supplierRetification#saleSupplierRectification:comfirmRectificationRow")
    public Result<?> comfirmRectificationRow(@RequestBody SaleSupplierRectificationReportHeadVO saleSupplierRectificationReportHeadPage) {
        // Rows come only from the request body and are not reloaded from the database before
        // checking.
        List<SaleSupplierRectificationReportItem> saleSupplierRectificationReportItemList = saleSupplierRectificationReportHeadPage.getSaleSupplierRectificationReportItemList();
        // Assert.notEmpty throws IllegalArgumentException for a null or empty list, so a body
        // without rows fails before any copy or service call.
        Assert.notEmpty(saleSupplierRectificationReportItemList, I18nUtil.translate("i18n_alert_RLRdXirsxccWFxOLVW_1177d752", "确认供应商整改报告行行数据不能为空!"));
        SaleSupplierRectificationReportHead saleSupplierRectificationReportHead = new SaleSupplierRectificationReportHead();
        BeanUtils.copyProperties(saleSupplierRectificationReportHeadPage, saleSupplierRectificationReportHead);
        // Every row is checked before the service runs, so one bad row rejects the whole request;
        // for example, if the third of three rows lacks finishTime, the first two are never passed
        // on either.
        for (SaleSupplierRectificationReportItem saleSupplierRectificationReportItem : saleSupplierRectificationReportItemList) {
            // Assert.notNull only rejects null, so an empty string for realCause, planType,
            // planDesc or salePrincipal still passes.
            Assert.notNull(saleSupplierRectificationReportItem.getRealCause(), I18nUtil.translate("i18n_alert_AvjWxOLV_f3f7ee84", "根本原因不能为空"));
            Assert.notNull(saleSupplierRectificationReportItem.getPlanType(), I18nUtil.translate("i18n_alert_CpAcxOLV_b31e30ef", "方案类型不能为空"));
            Assert.notNull(saleSupplierRectificationReportItem.getPlanDesc(), I18nUtil.translate("i18n_alert_CpdVxOLV_846ae89e", "方案详情不能为空"));
            Assert.notNull(saleSupplierRectificationReportItem.getSalePrincipal(), I18nUtil.translate("i18n_alert_RdXBFLxOLV_1e8779b9", "供应商负责人不能为空"));
            Assert.notNull(saleSupplierRectificationReportItem.getFinishTime(), I18nUtil.translate("i18n_alert_MLKIxOLV_aeeec8d2", "完成时间不能为空"));
        }
        // The head and the validated rows go to comfirmRectificationRow; the attachment list in
        // the body is not passed here.
        saleSupplierRectificationReportHeadService.comfirmRectificationRow(saleSupplierRectificationReportHead, saleSupplierRectificationReportItemList);
        return commonSuccessResult(3);
    }

    /**
     * 确认供应商整改报告
     *
     * @param saleSupplierRectificationReportHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog(value = "确认供应商整改报告", logType = 2)
    @Operation(summary = "确认供应商整改报告", description = "确认供应商整改报告")
    @PostMapping(value = "/comfirmRectification")
    @RequiresPermissions("supplierRetification#saleSupplierRectification:comfirm")
    public Result<?> comfirmRectification(@RequestBody SaleSupplierRectificationReportHeadVO saleSupplierRectificationReportHeadPage) {
        // Same validation as comfirmRectificationRow; the two endpoints differ only in their
        // permission and in calling confirmRectification.
        List<SaleSupplierRectificationReportItem> saleSupplierRectificationReportItemList = saleSupplierRectificationReportHeadPage.getSaleSupplierRectificationReportItemList();
        Assert.notEmpty(saleSupplierRectificationReportItemList, I18nUtil.translate("i18n_alert_RLRdXirsxccWFxOLVW_1177d752", "确认供应商整改报告行行数据不能为空!"));
        SaleSupplierRectificationReportHead saleSupplierRectificationReportHead = new SaleSupplierRectificationReportHead();
        BeanUtils.copyProperties(saleSupplierRectificationReportHeadPage, saleSupplierRectificationReportHead);
        for (SaleSupplierRectificationReportItem saleSupplierRectificationReportItem : saleSupplierRectificationReportItemList) {
            Assert.notNull(saleSupplierRectificationReportItem.getRealCause(), I18nUtil.translate("i18n_alert_AvjWxOLV_f3f7ee84", "根本原因不能为空"));
            Assert.notNull(saleSupplierRectificationReportItem.getPlanType(), I18nUtil.translate("i18n_alert_CpAcxOLV_b31e30ef", "方案类型不能为空"));
            Assert.notNull(saleSupplierRectificationReportItem.getPlanDesc(), I18nUtil.translate("i18n_alert_CpdVxOLV_846ae89e", "方案详情不能为空"));
            Assert.notNull(saleSupplierRectificationReportItem.getSalePrincipal(), I18nUtil.translate("i18n_alert_RdXBFLxOLV_1e8779b9", "供应商负责人不能为空"));
            Assert.notNull(saleSupplierRectificationReportItem.getFinishTime(), I18nUtil.translate("i18n_alert_MLKIxOLV_aeeec8d2", "完成时间不能为空"));
        }
        // Receives the same head and row list that the row confirmation endpoint passes.
        saleSupplierRectificationReportHeadService.confirmRectification(saleSupplierRectificationReportHead, saleSupplierRectificationReportItemList);
        return commonSuccessResult(3);
    }

    /**
     * 拒绝供应商整改报告
     *
     * @param saleSupplierRectificationReportHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog(value = "拒绝供应商整改报告", logType = 2)
    @Operation(summary = "拒绝供应商整改报告", description = "拒绝供应商整改报告")
    @PostMapping(value = "/rejectRectification")
    @RequiresPermissions("supplierRetification#saleSupplierRectification:reject")
    public Result<?> refuseRectification(@RequestBody SaleSupplierRectificationReportHeadVO saleSupplierRectificationReportHeadPage) {
        // A non-empty row list is required here too, but the per-row field checks of the confirm
        // endpoints are not applied.
        List<SaleSupplierRectificationReportItem> saleSupplierRectificationReportItemList = saleSupplierRectificationReportHeadPage.getSaleSupplierRectificationReportItemList();
        Assert.notEmpty(saleSupplierRectificationReportItemList, I18nUtil.translate("i18n_alert_RLRdXirsxccWFxOLVW_1177d752", "确认供应商整改报告行行数据不能为空!"));
        SaleSupplierRectificationReportHead saleSupplierRectificationReportHead = new SaleSupplierRectificationReportHead();
        BeanUtils.copyProperties(saleSupplierRectificationReportHeadPage, saleSupplierRectificationReportHead);
        // Only the head and the submitted attachments reach refuseRectification; the rows serve
        // solely for the emptiness check above.
        saleSupplierRectificationReportHeadService.refuseRectification(saleSupplierRectificationReportHead, saleSupplierRectificationReportHeadPage.getSaleAttachmentList());
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "供应商整改头-通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("supplierRetification#saleSupplierRectification:delete")
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        // Removal of the head and anything tied to it is left entirely to delMain; the id is
        // passed through as given.
        saleSupplierRectificationReportHeadService.delMain(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "供应商整改头-批量删除")
    @Operation(summary = "批量删除", description = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("supplierRetification#saleSupplierRectification:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        // Ids are split on commas without trimming, so "a,b" gives [a, b], "a, b" gives [a, " b"],
        // and "a,b," gives [a, b] because split drops trailing empty strings; Arrays.asList yields
        // a fixed-size list.
        this.saleSupplierRectificationReportHeadService.delBatchMain(Arrays.asList(ids.split(",")));
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @AutoLog(value = "供应商整改头-通过id查询")
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("supplierRetification#saleSupplierRectification:query")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // The head is matched on id and on els_account equal to the current TenantContext tenant,
        // so a head id that belongs to another tenant does not match here.
        SaleSupplierRectificationReportHead saleSupplierRectificationReportHead = saleSupplierRectificationReportHeadService.getOne(new QueryWrapper<SaleSupplierRectificationReportHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        SaleSupplierRectificationReportHeadVO saleSupplierRectificationReportHeadVO = new SaleSupplierRectificationReportHeadVO();
        // copyProperties fills only the VO's head fields; its row and attachment lists are set in
        // the following steps.
        BeanUtils.copyProperties(saleSupplierRectificationReportHead, saleSupplierRectificationReportHeadVO);
        // 根据id查询行
        List<SaleSupplierRectificationReportItem> saleSupplierRectificationReportItemList = saleSupplierRectificationReportItemService.selectByMainId(id);
        saleSupplierRectificationReportHeadVO.setSaleSupplierRectificationReportItemList(saleSupplierRectificationReportItemList);
        // 查询附件
        List<SaleAttachmentDTO> saleAttachmentList = invokeBaseRpcService.selectSaleAttachmentByMainId(id);
        saleSupplierRectificationReportHeadVO.setSaleAttachmentList(saleAttachmentList);
        // The response is a VO combining head fields, rows and attachments, the same shape that
        // add and edit accept.
        return Result.ok(saleSupplierRectificationReportHeadVO);
    }

    /**
     * 通过供应商整改头id查询供应商整改行
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过供应商整改头id查询供应商整改行", description = "通过供应商整改头id查询供应商整改行")
    @GetMapping(value = "/querySaleSupplierRectificationReportItemByMainId")
    @RequiresPermissions("supplierRetification#saleSupplierRectification:query")
    public Result<?> querySaleSupplierRectificationReportItemListByMainId(@RequestParam(name = "id", required = true) String id) {
        // Same row lookup that queryById performs, returned as a bare list without the head.
        List<SaleSupplierRectificationReportItem> saleSupplierRectificationReportItemList = saleSupplierRectificationReportItemService.selectByMainId(id);
        return Result.ok(saleSupplierRectificationReportItemList);
    }

    /**
     * 通过供应商整改头id查询采购附件
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过供应商整改头id查询采购附件", description = "通过供应商整改头id查询采购附件")
    @GetMapping(value = "/querySaleAttachmentByMainId")
    @RequiresPermissions("supplierRetification#saleSupplierRectification:query")
    public Result<?> querySaleAttachmentListByMainId(@RequestParam(name = "id", required = true) String id) {
        // Same RPC attachment lookup as queryById, returned without the head.
        List<SaleAttachmentDTO> saleAttachmentList = invokeBaseRpcService.selectSaleAttachmentByMainId(id);
        return Result.ok(saleAttachmentList);
    }

    /**
     * 通过列表页页签数量查询
     *
     * @param saleSupplierRectificationReportHead
     * @param req
     * @return
     */
    @Operation(summary = "通过列表页页签数量查询", description = "列表页页签数量查询")
    @GetMapping(value = "/counts")
    public Result<?> queryTabsCount(SaleSupplierRectificationReportHead saleSupplierRectificationReportHead, HttpServletRequest req) {
        // The result holds one "all" entry followed by one entry per dictionary status, in
        // dictionary order.
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<SaleSupplierRectificationReportHead> queryWrapper = new QueryWrapper<>();
        // count(0) is aliased to participateQuantity so each group's count is mapped into that
        // entity field; each returned entity carries only a status and a count.
        queryWrapper.select("rectification_status", "count(0) as participateQuantity");
        queryWrapper.groupBy("rectification_status");
        List<SaleSupplierRectificationReportHead> list = saleSupplierRectificationReportHeadService.list(queryWrapper);
        // groupBy makes the statuses unique, so toMap never meets a duplicate key.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(SaleSupplierRectificationReportHead::getRectificationStatus, SaleSupplierRectificationReportHead::getParticipateQuantity));
        // The "all" total sums every group, including statuses the dictionary does not list:
        // groups A=3 and B=5 give 8 even if the dictionary lists only A.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        // The "all" entry is built with null as its status value, while each per-status entry
        // carries its dictionary value.
        CountVO accounts = new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "rectificationStatus", null, all);
        result.add(accounts);
        // Dictionary items are read for the current tenant, and their order sets the order of the
        // entries after "all".
        List<DictDTO> srmRequestStatus = invokeBaseRpcService.queryDictItemsByCode("srmRectificationStatus", TenantContext.getTenant());
        for (DictDTO status : srmRequestStatus) {
            // A dictionary status with no matching group gets 0: with groups A=3 and B=5, a listed
            // status C yields 0 while A yields 3.
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            // The label comes from I18nUtil.translate, given the dictionary item's i18n key and
            // its text.
            CountVO countVO = new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "rectificationStatus", status.getValue(), total);
            result.add(countVO);
        }
        return Result.ok(result);
    }
}
