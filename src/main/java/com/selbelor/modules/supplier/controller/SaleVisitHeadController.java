/*
 * Serves the sale visit booking records over REST under /supplier/saleVisitHead, covering paged
 * listing, per-status tab counts, create/edit/delete and workflow actions such as publish,
 * confirm, reject, invalidate, copy, transfer, summary and evaluation. Most write endpoints copy
 * the posted SaleVisitHeadVO into a fresh SaleVisitHead with BeanUtils and pass it, plus the VO's
 * item and attachment lists where needed, to SaleVisitHeadService. Reads combine three sources:
 * the head from the service, its lines from SaleVisitItemService, and attachments from
 * SaleAttachmentRpcService obtained through SrmRpcUtil. The list and count endpoints build their
 * filter the same way, so the tab totals line up with the filtered list.
 */
package com.selbelor.modules.supplier.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MybatisPlusUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.SaleAttachmentRpcService;
import com.selbelor.modules.supplier.entity.SaleVisitHead;
import com.selbelor.modules.supplier.entity.SaleVisitItem;
import com.selbelor.modules.supplier.service.SaleVisitHeadService;
import com.selbelor.modules.supplier.service.SaleVisitItemService;
import com.selbelor.modules.supplier.vo.SaleVisitHeadTransferVO;
import com.selbelor.modules.supplier.vo.SaleVisitHeadVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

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
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 销售预约拜访头信息 前端控制器
 * </p>
 *
 */
@Slf4j
@RestController
@RequestMapping("/supplier/saleVisitHead")
@Tag(name = "销售预约拜访头信息")
@BusinessModule(module = "saleBookVisit")
public class SaleVisitHeadController extends BaseController<SaleVisitHead, SaleVisitHeadService> {
    /**
     * Head service used for every head read and write except the tab-count query, which goes
     * through the service field inherited from BaseController.
     */
    @Autowired
    private SaleVisitHeadService saleVisitHeadService;
    /**
     * Loads visit lines by head id for queryById and querySaleVisitItemListByMainId.
     */
    @Autowired
    private SaleVisitItemService saleVisitItemService;

    /**
     * 分页列表查询
     *
     * @param saleVisitHead
     * @param pageNo
     * @param pageSize
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("visit#saleVisitHead:list")
    @PermissionDataView(businessType = "saleBookVisit")
    public Result<?> queryPageList(SaleVisitHead saleVisitHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Filters come both from the entity Spring bound from query parameters and from the raw
        // parameter map, so extra request parameters can also shape the query.
        QueryWrapper<SaleVisitHead> queryWrapper = QueryGenerator.initQueryWrapper(saleVisitHead, req.getParameterMap());
        // pageNo counts from 1 and defaults to 1, and pageSize defaults to 10.
        Page<SaleVisitHead> page = new Page<>(pageNo, pageSize);
        IPage<SaleVisitHead> pageList = saleVisitHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param saleVisitHeadPage
     * @return
     */
    @AutoLog(busModule = "销售预约拜访头信息", value = "添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @SrmValidated
    @RequiresPermissions("visit#saleVisitHead:add")
    public Result<?> add(@RequestBody SaleVisitHeadVO saleVisitHeadPage) {
        SaleVisitHead saleVisitHead = new SaleVisitHead();
        // Only same-named properties are copied, so the VO's item and attachment lists reach the
        // service as separate arguments.
        BeanUtils.copyProperties(saleVisitHeadPage, saleVisitHead);
        // The VO's item list is read through getPurchaseVisitItemList, the same property that
        // queryById fills when it reads a record back.
        saleVisitHeadService.saveMain(saleVisitHead, saleVisitHeadPage.getPurchaseVisitItemList(),saleVisitHeadPage.getSaleAttachmentList());
        // Returns the instance handed to saveMain, so the response shows whatever saveMain set on
        // it.
        return Result.ok(saleVisitHead);
    }

    /**
     * 编辑
     *
     * @param saleVisitHeadPage
     * @return
     */
    @AutoLog(busModule = "销售预约拜访头信息", value = "编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @SrmValidated
    @RequiresPermissions("visit#saleVisitHead:edit")
    public Result<?> edit(@RequestBody SaleVisitHeadVO saleVisitHeadPage) {
        SaleVisitHead saleVisitHead = new SaleVisitHead();
        BeanUtils.copyProperties(saleVisitHeadPage, saleVisitHead);
        saleVisitHeadService.updateMain(saleVisitHead, saleVisitHeadPage.getPurchaseVisitItemList(),saleVisitHeadPage.getSaleAttachmentList());
        // The id comes from the posted body, so the record that gets reloaded is the one the
        // client named.
        String id = saleVisitHead.getId();
        // Reloads head, lines and attachments so the response shows the stored state after
        // updateMain, not the posted body.
        return queryById(id);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "销售预约拜访头信息", value = "通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("visit#saleVisitHead:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        saleVisitHeadService.deleteMain(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(busModule = "销售预约拜访头信息", value = "批量删除")
    @Operation(summary = "批量删除", description = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("visit#saleVisitHead:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Splits the ids on commas, so "a,b" becomes ["a","b"]; "a,,b" keeps an empty middle
        // element, and trailing commas are dropped by String.split.
        saleVisitHeadService.deleteBatchMain(Arrays.asList(ids.split(",")));
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("visit#saleVisitHead:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Matches on both id and els_account equal to the current tenant, so a head that belongs
        // to another tenant is not found; if getOne returns null, the copy on the next line throws
        // instead of returning an empty vo.
        SaleVisitHead saleVisitHead = saleVisitHeadService.getOne(new QueryWrapper<SaleVisitHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        SaleVisitHeadVO vo = new SaleVisitHeadVO();
        BeanUtils.copyProperties(saleVisitHead, vo);
        // Lines are looked up by the head id alone and stored in purchaseVisitItemList, the field
        // that add and edit read.
        List<SaleVisitItem> saleVisitItemList = saleVisitItemService.selectByMainId(id);
        vo.setPurchaseVisitItemList(saleVisitItemList);
        // The attachment service implementation is resolved at call time through SrmRpcUtil rather
        // than injected.
        List<SaleAttachmentDTO> saleAttachmentDTOList = SrmRpcUtil.getExecuteServiceImpl(
                SaleAttachmentRpcService.class).selectByMainId(id);
        vo.setSaleAttachmentList(saleAttachmentDTOList);
        return Result.ok(vo);
    }

    /**
     * 通过销售预约拜访头信息id查询销售预约拜访行信息
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过销售预约拜访头信息id查询销售预约拜访行信息", description = "通过销售预约拜访头信息id查询销售预约拜访行信息")
    @GetMapping(value = "/querySaleVisitItemByMainId")
    @RequiresPermissions("visit#saleVisitHead:view")
    public Result<?> querySaleVisitItemListByMainId(@RequestParam(name = "id") String id) {
        List<SaleVisitItem> saleVisitItemList = saleVisitItemService.selectByMainId(id);
        return Result.ok(saleVisitItemList);
    }

    /**
     * 列表页页签数量查询
     * @param saleVisitHead
     * @param req
     * @return
     */
    @Operation(summary = "通过列表页页签数量查询", description = "列表页页签数量查询")
    @GetMapping(value = "/counts")
    @RequiresPermissions("visit#saleVisitHead:list")
    @PermissionDataView(businessType = "saleBookVisit")
    public Result<?> queryTabsCount(SaleVisitHead saleVisitHead, HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        // Builds the filter exactly as queryPageList does, so each tab count matches what the list
        // would show for the same parameters.
        QueryWrapper<SaleVisitHead> queryWrapper = QueryGenerator.initQueryWrapper(saleVisitHead,
                req.getParameterMap());
        // Ordering from the request is removed because the grouped select returns only
        // visit_status and a count, so the order-by columns would not fit the GROUP BY.
        MybatisPlusUtils.clearOrderBy(queryWrapper);
        // The count is aliased to participate_quantity so it maps into
        // SaleVisitHead.participateQuantity, using the entity only to carry the count.
        queryWrapper.select("visit_status", "count(0) as participate_quantity");
        queryWrapper.groupBy("visit_status");

        // Returns one row per distinct visit_status among the filtered records.
        List<SaleVisitHead> list = service.list(queryWrapper);
        // Keys stay unique because the query is grouped by visit_status, so toMap gets no
        // duplicate keys.
        Map<String, Integer> countMap = list.stream().collect(
                Collectors.toMap(SaleVisitHead::getVisitStatus, SaleVisitHead::getParticipateQuantity));
        // 用来计算全部的数量
        Integer all = 0;
        // Example: grouped counts {"1":3,"2":5} give all = 8, and statuses missing from the
        // dictionary still count toward this total.
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        // 放入全部
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "visitStatus", null, all));

        // 将已查询出的分组进行数据封装
        List<DictDTO> srmRectificationAppealStatus = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode("srmVisitStatus", TenantContext.getTenant());
        for (DictDTO status : srmRectificationAppealStatus) {
            // A dictionary status with no matching rows shows 0; with counts {"1":3} and
            // dictionary values "1","2", the tabs read 3 and 0.
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            // The label is translated through the item's i18n key, falling back to the dictionary
            // text.
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()),
                    "visitStatus", status.getValue(), total));
        }
        return Result.ok(result);
    }

    /**
     * 发布
     * @param saleVisitHeadVO
     * @return
     */
    @AutoLog(busModule = "销售预约拜访信息", value = "通过id发布")
    @Operation(summary = "通过id发布预约拜访信息", description = "通过id发布预约拜访信息")
    @PostMapping(value = "/publish")
    @SrmValidated
    @RequiresPermissions("visit#saleVisitHead:publish")
    public Result<?> publishVisit(@RequestBody SaleVisitHeadVO saleVisitHeadVO) {
        SaleVisitHead saleVisitHead = new SaleVisitHead();
        BeanUtils.copyProperties(saleVisitHeadVO, saleVisitHead);
        // Like add and edit, publish receives the copied head together with the item and
        // attachment lists.
        saleVisitHeadService.publish(saleVisitHead, saleVisitHeadVO.getPurchaseVisitItemList(),saleVisitHeadVO.getSaleAttachmentList());
        return commonSuccessResult(4);
    }

    /**
     * 确定
     * @param id
     * @return
     */
    @AutoLog(busModule = "销售预约拜访信息", value = "确定")
    @Operation(summary = "通过id确定", description = "通过id确定")
    @GetMapping(value = "/confirmed")
    @RequiresPermissions("visit#saleVisitHead:confirmed")
    public Result<?> confirmed(@RequestParam(name = "id", required = true) String id) {
        // Only the id is passed; what confirming changes is decided in confirmedMain.
        saleVisitHeadService.confirmedMain(id);
        return commonSuccessResult(4);
    }

    /**
     * 拒绝
     * @param id
     * @param rejectReason
     * @return
     */
    @AutoLog(busModule = "销售预约拜访信息", value = "拒绝")
    @Operation(summary = "通过id拒绝", description = "通过id拒绝")
    @GetMapping(value = "/rejected")
    @RequiresPermissions("visit#saleVisitHead:rejected")
    public Result<?> rejected(@RequestParam(name = "id", required = true) String id, @RequestParam(name="rejectReason") String rejectReason) {
        // rejectReason has no required=false, so Spring rejects a request that omits it before
        // this method runs.
        saleVisitHeadService.rejectedMain(id,rejectReason);
        return commonSuccessResult(4);
    }
    /**
     * 作废
     * @param saleVisitHeadVO
     * @return
     */
    @AutoLog(busModule = "销售预约拜访信息", value = "通过id作废")
    @Operation(summary = "通过id作废预约拜访信息", description = "通过id作废预约拜访信息")
    @PostMapping(value = "/invalid")
    @RequiresPermissions("visit#saleVisitHead:invalid")
    @SrmValidated
    public Result<?> invalidVisit(@RequestBody SaleVisitHeadVO saleVisitHeadVO) {
        // Unlike publish, the VO is passed unchanged, without copying it into an entity first.
        saleVisitHeadService.invalid(saleVisitHeadVO);
        return commonSuccessResult(3);
    }

    /**
     * 复制
     * @param id
     * @return
     */
    @AutoLog(busModule = "销售预约拜访信息", value = "复制")
    @Operation(summary = "复制", description = "复制")
    @GetMapping(value = "/copy")
    @RequiresPermissions("visit#saleVisitHead:copy")
    public Result<?> copyVisit(@RequestParam(name = "id") String id) {
        // The source record is read by id inside copyMain, and the new copy is not returned to the
        // caller.
        saleVisitHeadService.copyMain(id);
        return commonSuccessResult(3);
    }

    /**
     * 转办
     * @param saleVisitHeadTransferVO
     * @return
     */
    @AutoLog(busModule = "销售预约拜访信息", value = "转办")
    @Operation(summary = "转办", description = "转办")
    @PostMapping(value = "/transfer")
    @RequiresPermissions("visit#saleVisitHead:transfer")
    @SrmValidated
    public Result<?> transferIntervieweePrincipal(@RequestBody SaleVisitHeadTransferVO saleVisitHeadTransferVO) {
        // The transfer VO goes straight to the service, which decides how the record is
        // reassigned.
        saleVisitHeadService.transfer(saleVisitHeadTransferVO);
        return commonSuccessResult(3);
    }

    /**
     * 总结
     * @param saleVisitHeadVO
     * @return
     */
    @AutoLog(busModule = "销售预约拜访信息", value = "总结")
    @Operation(summary = "总结", description = "总结")
    @PostMapping(value = "/summary")
    @RequiresPermissions("visit#saleVisitHead:summary")
    @SrmValidated
    public Result<?> summary(@RequestBody SaleVisitHeadVO saleVisitHeadVO) {
        SaleVisitHead saleVisitHead = new SaleVisitHead();
        BeanUtils.copyProperties(saleVisitHeadVO, saleVisitHead);
        // Summary passes the head and attachments only; the VO's item list is not sent.
        saleVisitHeadService.summary(saleVisitHead, saleVisitHeadVO.getSaleAttachmentList());
        return commonSuccessResult(3);
    }

    /**
     * 评价
     * @param saleVisitHeadVO
     * @return
     */
    @AutoLog(busModule = "销售预约拜访信息", value = "评价")
    @Operation(summary = "评价", description = "评价")
    @PostMapping(value = "/evaluation")
    @RequiresPermissions("visit#saleVisitHead:evaluation")
    @SrmValidated
    public Result<?> evaluation(@RequestBody SaleVisitHeadVO saleVisitHeadVO) {
        SaleVisitHead saleVisitHead = new SaleVisitHead();
        BeanUtils.copyProperties(saleVisitHeadVO, saleVisitHead);
        // Like summary, evaluation sends only the copied head and the attachment list, and leaves
        // out the visit lines.
        saleVisitHeadService.evaluation(saleVisitHead, saleVisitHeadVO.getSaleAttachmentList());
        return commonSuccessResult(3);
    }
}
