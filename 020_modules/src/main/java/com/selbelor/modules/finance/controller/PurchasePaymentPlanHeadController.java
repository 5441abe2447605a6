/*
 * Serves the payment plan screens: paged lists of plan heads and plan items, per-status tab
 * counts, reconciliation data, and the create, edit, publish, payment-apply, release, void and
 * delete actions. Each handler turns request data into either a MyBatis-Plus query wrapper or a
 * fresh head entity, then passes it to the head or item service and wraps the outcome in Result.
 * The write endpoints receive a head VO that carries an item list, copy its head properties onto a
 * new entity, and pass the items as a separate argument. The counts endpoint joins grouped
 * database counts with status dictionary entries fetched by RPC for the current tenant.
 */
package com.selbelor.modules.finance.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.FormCommit;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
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
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyHead;
import com.selbelor.modules.finance.entity.PurchasePaymentPlanHead;
import com.selbelor.modules.finance.entity.PurchasePaymentPlanItem;
import com.selbelor.modules.finance.service.PurchasePaymentPlanHeadService;
import com.selbelor.modules.finance.service.PurchasePaymentPlanItemService;
import com.selbelor.modules.finance.vo.PurchasePaymentPlanHeadVO;
import com.selbelor.modules.finance.vo.PurchasePaymentPlanReconciliationVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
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
 * @Description: 资金计划表
 */
@Slf4j
@RestController
@RequestMapping("/finance/purchasePaymentPlanHead")
@Tag(name = "资金计划表")
public class PurchasePaymentPlanHeadController
        extends BaseController<PurchasePaymentPlanHead, PurchasePaymentPlanHeadService> {
    /**
     * Head service that carries all head-level work here: paging, saving, publishing, payment
     * apply, release, voiding, deleting, detail lookup and the enrichment steps for reconciliation
     * rows.
     */
    @Autowired
    private PurchasePaymentPlanHeadService purchasePaymentPlanHeadService;
    /**
     * Item service, used for paging item rows and for the base reconciliation query.
     */
    @Autowired
    private PurchasePaymentPlanItemService purchasePaymentPlanItemService;

    /**
     * 分页列表查询
     *
     * @param purchasePaymentPlanHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("finance#purchasePaymentPlanHead:list")
    @PermissionDataView(businessType = "paymentPlan")
    public Result<?> queryPageList(PurchasePaymentPlanHead purchasePaymentPlanHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // QueryGenerator builds conditions from the bound entity fields plus the raw request
        // parameters; when omitted, pageNo defaults to 1 and pageSize to 10.
        QueryWrapper<PurchasePaymentPlanHead> queryWrapper = QueryGenerator.initQueryWrapper(purchasePaymentPlanHead, req.getParameterMap());
        Page<PurchasePaymentPlanHead> page = new Page<PurchasePaymentPlanHead>(pageNo, pageSize);
        IPage<PurchasePaymentPlanHead> pageList = purchasePaymentPlanHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 列表页页签数量查询
     */
    @Operation(summary = "通过列表页页签数量查询", description = "列表页页签数量查询")
    @GetMapping("/counts")
    @RequiresPermissions("finance#purchasePaymentPlanHead:list")
    @PermissionDataView(businessType = "paymentPlan")
    public Result<?> queryTabsCount(PurchasePaymentPlanHead purchasePaymentPlanHead, HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<PurchasePaymentPlanHead> queryWrapper = QueryGenerator.initQueryWrapper(purchasePaymentPlanHead, req.getParameterMap());
        // Ordering is cleared because the select below keeps only the status and a count with
        // GROUP BY, so an ORDER BY on any other column from the request would clash with the
        // grouping.
        MybatisPlusUtils.clearOrderBy(queryWrapper);
        // The count is aliased participateQuantity so MyBatis-Plus maps it onto that entity
        // property, which lets the head entity carry one status and its count per row.
        queryWrapper.select("payment_plan_status", "count(0) as participateQuantity");
        queryWrapper.groupBy("payment_plan_status");
        List<PurchasePaymentPlanHead> list = this.service.list(queryWrapper);
        // GROUP BY yields one row per status, so the keys passed to toMap are unique and it does
        // not throw on a duplicate key.
        Map<String, Integer> countMap =
                list.stream().collect(
                        Collectors.toMap(PurchasePaymentPlanHead::getPaymentPlanStatus, PurchasePaymentPlanHead::getParticipateQuantity));
        // The "all" tab total sums every grouped count, including statuses missing from the
        // dictionary; for example, counts {A:3, B:5} give 8.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        // The "all" tab is added first and carries a null status value, while every other tab
        // carries a dictionary value.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "paymentPlanStatus", null, all));
        BaseRpcService baseRpcService = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class);
        // The status dictionary for the current tenant fixes which tabs follow and in what order,
        // one tab per dictionary entry.
        List<DictDTO> srmDeliveryStatus = baseRpcService.queryDictItemsByCode("paymentPlanStatus", TenantContext.getTenant());
        for (DictDTO status : srmDeliveryStatus) {
            // A dictionary status with no matching rows gets 0; for example, if no plan has status
            // C, its tab shows 0. A status present in the data but absent from the dictionary gets
            // no tab of its own.
            Integer total = null == countMap.get(status.getValue()) ? 0 : countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "paymentPlanStatus", status.getValue(), total));
        }
        return Result.ok(result);
    }

    /**
     * 分页列表查询-行明细
     *
     * @param purchasePaymentPlanItem
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询-行明细", description = "分页列表查询-行明细")
    @GetMapping(value = "/itemList")
    @RequiresPermissions("finance#purchasePaymentPlanHead:list")
    public Result<?> itemList(PurchasePaymentPlanItem purchasePaymentPlanItem,
                              @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                              @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                              HttpServletRequest req) {
        // Same paging flow as queryPageList, but it filters and pages plan item rows through the
        // item service.
        QueryWrapper<PurchasePaymentPlanItem> queryWrapper = QueryGenerator.initQueryWrapper(purchasePaymentPlanItem, req.getParameterMap());
        Page<PurchasePaymentPlanItem> page = new Page<PurchasePaymentPlanItem>(pageNo, pageSize);
        IPage<PurchasePaymentPlanItem> pageList = purchasePaymentPlanItemService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 查询库存对账管理、履约对账管理数据
     */
    @Operation(summary = "查询库存对账管理、履约对账管理数据", description = "查询库存对账管理、履约对账管理数据")
    @GetMapping(value = "/selectPerformanceReconciliationList")
    @RequiresPermissions("finance#purchasePaymentPlanHead:list")
    public Result<?> selectPerformanceReconciliationList(PurchasePaymentPlanReconciliationVO purchasePaymentPlanReconciliationVO, HttpServletRequest req) {
        // This list is not paged: every matching reconciliation row comes back from the item
        // service in a single list.
        QueryWrapper<PurchasePaymentPlanReconciliationVO> queryWrapper =
                QueryGenerator.initQueryWrapper(purchasePaymentPlanReconciliationVO, req.getParameterMap());
        List<PurchasePaymentPlanReconciliationVO> pageList =
                purchasePaymentPlanItemService.selectPerformanceReconciliationList(queryWrapper);
        // The list goes through two enrichment steps in turn, settlement amount and then
        // acceptance denomination. Each returned list replaces pageList, so the second step works
        // on the output of the first.
        pageList = purchasePaymentPlanHeadService.setSettlementAmountOnToElsAccount(pageList);
        pageList = purchasePaymentPlanHeadService.setAcceptanceDenominationVal(pageList);
        // The current plan issue is sent with the rows in one map, under the keys paymentPlanIssue
        // and purchasePaymentPlanItemList.
        String paymentPlanIssue = purchasePaymentPlanHeadService.getCurrentPaymentPlanIssue();
        Map<String, Object> map = new HashMap<>();
        map.put("paymentPlanIssue", paymentPlanIssue);
        map.put("purchasePaymentPlanItemList", pageList);
        return Result.ok(map);
    }

    /**
     * 添加
     *
     * @param purchasePaymentPlanHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog(busModule = "资金计划表", value = "添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("finance#purchasePaymentPlanHead:add")
    @PermissionDataOpt(businessType = "paymentPlan", beanClass = PurchasePaymentPlanHeadService.class)
    public Result<?> add(@RequestBody PurchasePaymentPlanHeadVO purchasePaymentPlanHeadPage) {
        // copyProperties copies VO properties onto a new head entity by matching names. The item
        // list is passed to saveMain as a separate argument.
        PurchasePaymentPlanHead purchasePaymentPlanHead = new PurchasePaymentPlanHead();
        BeanUtils.copyProperties(purchasePaymentPlanHeadPage, purchasePaymentPlanHead);
        purchasePaymentPlanHeadService.saveMain(purchasePaymentPlanHead, purchasePaymentPlanHeadPage.getPurchasePaymentPlanItemList());
        // The response is the same entity instance that was handed to saveMain.
        return Result.ok(purchasePaymentPlanHead);
    }

    /**
     * 编辑
     *
     * @param purchasePaymentPlanHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog(busModule = "资金计划表", value = "编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("finance#purchasePaymentPlanHead:edit")
    @PermissionDataOpt(businessType = "paymentPlan", beanClass = PurchasePaymentPlanHeadService.class)
    public Result<?> edit(@RequestBody PurchasePaymentPlanHeadVO purchasePaymentPlanHeadPage) {
        PurchasePaymentPlanHead purchasePaymentPlanHead = new PurchasePaymentPlanHead();
        // Edit copies the VO the same way as add, but calls updateMain with the head and its
        // items.
        BeanUtils.copyProperties(purchasePaymentPlanHeadPage, purchasePaymentPlanHead);
        purchasePaymentPlanHeadService.updateMain(purchasePaymentPlanHead, purchasePaymentPlanHeadPage.getPurchasePaymentPlanItemList());
        // The response re-reads the plan through queryById by a direct method call, so the client
        // gets the stored head as the service returns it, not the submitted VO.
        return this.queryById(purchasePaymentPlanHead.getId());
    }

    /**
     * 发布
     *
     * @param purchasePaymentPlanHeadPage
     * @return
     */
    @FormCommit
    @SrmValidated
    @AutoLog(busModule = "资金计划表", value = "发布")
    @Operation(summary = "发布", description = "发布")
    @PostMapping(value = "/publish")
    @RequiresPermissions("finance#purchasePaymentPlanHead:publish")
    @PermissionDataOpt(businessType = "paymentPlan", beanClass = PurchasePaymentPlanHeadService.class)
    public Result<?> publish(@RequestBody PurchasePaymentPlanHeadVO purchasePaymentPlanHeadPage) {
        // Publish copies the VO onto a new head entity, like add and edit, then hands it and the
        // submitted items to the service's publish step.
        PurchasePaymentPlanHead purchasePaymentPlanHead = new PurchasePaymentPlanHead();
        BeanUtils.copyProperties(purchasePaymentPlanHeadPage, purchasePaymentPlanHead);
        purchasePaymentPlanHeadService.publish(purchasePaymentPlanHead, purchasePaymentPlanHeadPage.getPurchasePaymentPlanItemList());
        // Returns a generic success result from the base controller instead of the published
        // entity.
        return this.commonSuccessResult(3);
    }

    /**
     * 创建付款申请
     *
     * @param purchasePaymentPlanHeadPage
     * @return
     */
    @FormCommit
    @AutoLog(busModule = "资金计划表", value = "创建付款申请")
    @Operation(summary = "创建付款申请", description = "创建付款申请")
    @PostMapping(value = "/addPaymentApply")
    @RequiresPermissions("finance#purchasePaymentPlanHead:addPaymentApply")
    @PermissionDataOpt(businessType = "paymentPlan", beanClass = PurchasePaymentPlanHeadService.class)
    public Result<?> addPaymentApply(@RequestBody PurchasePaymentPlanHeadVO purchasePaymentPlanHeadPage) {
        // Only the head id and the submitted items are read from the VO; the service creates the
        // payment apply heads, which are returned as they are.
        List<PurchasePaymentApplyHead> paymentApplyHeads =
                purchasePaymentPlanHeadService.addPaymentApply(purchasePaymentPlanHeadPage.getId(),
                        purchasePaymentPlanHeadPage.getPurchasePaymentPlanItemList());
        return Result.ok(paymentApplyHeads);
    }

    /**
     * 解除延期付款
     *
     * @param purchasePaymentPlanHeadPage
     * @return
     */
    @FormCommit
    @AutoLog(busModule = "资金计划表", value = "解除延期付款")
    @Operation(summary = "解除延期付款", description = "解除延期付款")
    @PostMapping(value = "/releasePayment")
    @RequiresPermissions("finance#purchasePaymentPlanHead:releasePayment")
    @PermissionDataOpt(businessType = "paymentPlan", beanClass = PurchasePaymentPlanHeadService.class)
    public Result<?> releasePayment(@RequestBody PurchasePaymentPlanHeadVO purchasePaymentPlanHeadPage) {
        // Like addPaymentApply, only the head id and item list from the VO reach the service.
        purchasePaymentPlanHeadService.releasePayment(purchasePaymentPlanHeadPage.getId(), purchasePaymentPlanHeadPage.getPurchasePaymentPlanItemList());
        return this.commonSuccessResult(3);
    }

    /**
     * 通过id作废
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "资金计划表", value = "通过id作废")
    @Operation(summary = "通过id作废", description = "通过id作废")
    @GetMapping(value = "/invalid")
    @RequiresPermissions("finance#purchasePaymentPlanHead:invalid")
    public Result<?> invalid(@RequestParam(name = "id") String id) {
        // Voiding takes a single id as a query parameter and returns the base controller's generic
        // success result.
        purchasePaymentPlanHeadService.invalid(id);
        return this.commonSuccessResult(4);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "资金计划表", value = "通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("finance#purchasePaymentPlanHead:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Deletion is handed to the service's deleteMain with the given id.
        purchasePaymentPlanHeadService.deleteMain(id);
        return this.commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(busModule = "资金计划表", value = "批量删除")
    @Operation(summary = "批量删除", description = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("finance#purchasePaymentPlanHead:deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // ids is a comma-separated string; for example, "a,b,c" becomes [a, b, c]. "a,,b" keeps an
        // empty element between them, while trailing commas are dropped by split.
        purchasePaymentPlanHeadService.deleteBatchMain(Arrays.asList(ids.split(",")));
        return this.commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("finance#purchasePaymentPlanHead:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Returns the service result as is. edit also reuses this method to build its response.
        return Result.ok(purchasePaymentPlanHeadService.queryById(id));
    }

    /**
     * 处理推荐承兑面额
     *
     * @param purchasePaymentPlanItemList
     * @return
     */
    @Operation(summary = "处理推荐承兑面额", description = "处理推荐承兑面额")
    @PostMapping(value = "/handleAcceptanceDenomination")
    @RequiresPermissions("finance#purchasePaymentPlanHead:view")
    public Result<?> handleAcceptanceDenomination(@RequestBody List<PurchasePaymentPlanItem> purchasePaymentPlanItemList) {
        // The item list from the body is passed straight to the service and its result is
        // returned; this endpoint performs no save of its own.
        return Result.ok(purchasePaymentPlanHeadService.handleAcceptanceDenomination(purchasePaymentPlanItemList));
    }
}
