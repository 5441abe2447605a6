/*
 * Serves the payment plan REST endpoints: paged lists of plan heads and items, per-status tab
 * counts, reconciliation data, and the create, edit, publish, payment-apply, release, void and
 * delete actions. Each handler stays thin and passes its input to PurchasePaymentPlanHeadService
 * or PurchasePaymentPlanItemService. The write handlers first copy the incoming view object into a
 * head entity and pass the item list alongside it. Read handlers build MyBatis-Plus query wrappers
 * from the bound object and the raw request parameters through QueryGenerator. Tab counts combine
 * a grouped database count with the tenant's dictionary entries, which are fetched over RPC.
 */
package com.selbelor.modules.finance.controller;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.FormCommit;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyHead;
import com.selbelor.modules.finance.entity.PurchasePaymentPlanHead;
import com.selbelor.modules.finance.entity.PurchasePaymentPlanItem;
import com.selbelor.modules.finance.service.PurchasePaymentPlanHeadService;
import com.selbelor.modules.finance.service.PurchasePaymentPlanItemService;
import com.selbelor.modules.finance.vo.PurchasePaymentPlanHeadVO;
import com.selbelor.modules.finance.vo.PurchasePaymentPlanReconciliationVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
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
@RestController
@RequestMapping("/finance/purchasePaymentPlanHead")
@Api(tags = "资金计划表")
public class PurchasePaymentPlanHeadController extends BaseController<PurchasePaymentPlanHead, PurchasePaymentPlanHeadService> {

    /**
     * Logger for this controller; none of the handlers shown here write to it.
     */
    private static final Logger log = LoggerFactory.getLogger(PurchasePaymentPlanHeadController.class);
    /**
     * Injected under its own name as well as through the inherited generic service; queryTabsCount
     * uses the inherited this.service and the other handlers use this field.
     */
    @Autowired
    private PurchasePaymentPlanHeadService purchasePaymentPlanHeadService;
    @Autowired
    private PurchasePaymentPlanItemService purchasePaymentPlanItemService;

    /**
     * Remote base-data client, used only to load the tenant's payment plan status dictionary for
     * the tab counts.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * 分页列表查询
     *
     * @param purchasePaymentPlanHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("finance#purchasePaymentPlanHead:list")
    @PermissionDataView(businessType = "paymentPlan")
    public Result<?> queryPageList(PurchasePaymentPlanHead purchasePaymentPlanHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // The filter comes from both the bound entity fields and every request parameter, so extra
        // query-string keys can narrow the page too.
        QueryWrapper<PurchasePaymentPlanHead> queryWrapper = QueryGenerator.initQueryWrapper(purchasePaymentPlanHead, req.getParameterMap());
        Page<PurchasePaymentPlanHead> page = new Page<PurchasePaymentPlanHead>(pageNo, pageSize);
        // The service runs a paged query, so the result holds one page of rows plus the paging
        // totals.
        IPage<PurchasePaymentPlanHead> pageList = purchasePaymentPlanHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    @ApiOperation(value = "通过列表页页签数量查询", notes = "列表页页签数量查询")
    @GetMapping(value = "/counts")
    @RequiresPermissions("finance#purchasePaymentPlanHead:list")
    @PermissionDataView(businessType = "paymentPlan")
    public Result<?> queryTabsCount(PurchasePaymentPlanHead purchasePaymentPlanHead,
                                    HttpServletRequest req) {
        // Tab entries in display order: the all-statuses total comes first, then one entry per
        // dictionary status.
        List<CountVO> result = new ArrayList<>();
        // Built with the same filters as the list endpoint, so each tab count matches what the
        // list would show for that status.
        QueryWrapper<PurchasePaymentPlanHead> queryWrapper = QueryGenerator.initQueryWrapper(purchasePaymentPlanHead, req.getParameterMap());
        //根据不同子状态查询
        queryWrapper.select("payment_plan_status", "count(0) as participateQuantity");
        // Grouping by status returns one row per status, and each row's participateQuantity field
        // receives the count alias.
        queryWrapper.groupBy("payment_plan_status");
        List<PurchasePaymentPlanHead> list = (List<PurchasePaymentPlanHead>) this.service.list(queryWrapper);
        // Each status occurs once after grouping, so toMap meets no duplicate keys; for example
        // rows A=3 and B=5 give the map {A:3, B:5}.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchasePaymentPlanHead::getPaymentPlanStatus, PurchasePaymentPlanHead::getParticipateQuantity));
        // Sums every grouped count, including statuses that are missing from the dictionary, so
        // with {A:3, B:5} the total is 8.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        // A null status value marks the tab that applies no status filter.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "paymentPlanStatus", null, all));
        //处理数据字典中可能存在的状态
        List<DictDTO> srmDeliveryStatus = invokeBaseRpcService.queryDictItemsByCode("paymentPlanStatus", TenantContext.getTenant());
        for (DictDTO status : srmDeliveryStatus) {
            //如果 分组中无该状态 count值为0
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            // The label is translated from the dictionary item's i18n key, with the item's plain
            // text used as the fallback.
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
    @ApiOperation(value = "分页列表查询-行明细", notes = "分页列表查询-行明细")
    @GetMapping(value = "/itemList")
    @RequiresPermissions("finance#purchasePaymentPlanHead:list")
    public Result<?> itemList(PurchasePaymentPlanItem purchasePaymentPlanItem,
                              @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                              @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                              HttpServletRequest req) {
        // Item rows are filtered the same way as heads, but this endpoint has no data-view
        // permission annotation.
        QueryWrapper<PurchasePaymentPlanItem> queryWrapper = QueryGenerator.initQueryWrapper(purchasePaymentPlanItem, req.getParameterMap());
        Page<PurchasePaymentPlanItem> page = new Page<PurchasePaymentPlanItem>(pageNo, pageSize);
        IPage<PurchasePaymentPlanItem> pageList = purchasePaymentPlanItemService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 查询库存对账管理、履约对账管理数据
     *
     * @param purchasePaymentPlanReconciliationVO
     * @param req
     * @return
     */
    @ApiOperation(value = "查询库存对账管理、履约对账管理数据", notes = "查询库存对账管理、履约对账管理数据")
    @GetMapping(value = "/selectPerformanceReconciliationList")
    @RequiresPermissions("finance#purchasePaymentPlanHead:list")
    public Result<?> selectPerformanceReconciliationList(PurchasePaymentPlanReconciliationVO purchasePaymentPlanReconciliationVO,
                                                         HttpServletRequest req) {

        // Returns a full unpaged list; the wrapper is built against the reconciliation view
        // object, not against a table entity.
        QueryWrapper<PurchasePaymentPlanReconciliationVO> queryWrapper = QueryGenerator.initQueryWrapper(purchasePaymentPlanReconciliationVO, req.getParameterMap());
        // Raw reconciliation rows come from the item service, and the head service then enriches
        // them in two steps.
        List<PurchasePaymentPlanReconciliationVO> pageList = purchasePaymentPlanItemService.selectPerformanceReconciliationList(queryWrapper);
        // Each enrichment step returns the list, and that return value replaces pageList, so the
        // next step and the response both work on the returned list.
        pageList = purchasePaymentPlanHeadService.setSettlementAmountOnToElsAccount(pageList);
        pageList = purchasePaymentPlanHeadService.setAcceptanceDenominationVal(pageList);
        // The current plan issue is sent next to the rows so the client gets both in one response.
        String paymentPlanIssue = purchasePaymentPlanHeadService.getCurrentPaymentPlanIssue();
        Map<String, Object> map = new HashMap<>();
        map.put("paymentPlanIssue", paymentPlanIssue);
        // Only a non-empty list is wrapped in a Result, because parseDictText works on a Result;
        // the unwrapped list is then taken back out with getResult.
        if (CollUtil.isNotEmpty(pageList)) {
            // This empty Result is replaced on the very next line.
            Result<?> result = new Result<>();
            result = Result.ok(pageList);
            // The aspect bean is looked up by name at call time instead of being injected.
            DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean("dictAspect");
            dictAspect.parseDictText(result);
            map.put("purchasePaymentPlanItemList", result.getResult());
        } else {
            // An empty or null list is put into the map as it is, with no dictionary step.
            map.put("purchasePaymentPlanItemList", pageList);
        }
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
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("finance#purchasePaymentPlanHead:add")
    @PermissionDataOpt(businessType = "paymentPlan", beanClass = PurchasePaymentPlanHeadService.class)
    public Result<?> add(@RequestBody PurchasePaymentPlanHeadVO purchasePaymentPlanHeadPage) {
        // Properties with the same names are copied from the view object into a fresh head entity;
        // the item list is handed to the service separately.
        PurchasePaymentPlanHead purchasePaymentPlanHead = new PurchasePaymentPlanHead();
        BeanUtils.copyProperties(purchasePaymentPlanHeadPage, purchasePaymentPlanHead);
        purchasePaymentPlanHeadService.saveMain(purchasePaymentPlanHead, purchasePaymentPlanHeadPage.getPurchasePaymentPlanItemList());
        // Returns the same head object that was passed to saveMain, so it carries whatever that
        // call set on it.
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
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("finance#purchasePaymentPlanHead:edit")
    @PermissionDataOpt(businessType = "paymentPlan", beanClass = PurchasePaymentPlanHeadService.class)
    public Result<?> edit(@RequestBody PurchasePaymentPlanHeadVO purchasePaymentPlanHeadPage) {
        // The id is copied from the view object, and updateMain and the reload that follows both
        // rely on it.
        PurchasePaymentPlanHead purchasePaymentPlanHead = new PurchasePaymentPlanHead();
        BeanUtils.copyProperties(purchasePaymentPlanHeadPage, purchasePaymentPlanHead);
        purchasePaymentPlanHeadService.updateMain(purchasePaymentPlanHead, purchasePaymentPlanHeadPage.getPurchasePaymentPlanItemList());
        // Reloads the plan by id after the update, so the response shows the stored state and not
        // the request body.
        return queryById(purchasePaymentPlanHead.getId());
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
    @ApiOperation(value = "发布", notes = "发布")
    @PostMapping(value = "/publish")
    @RequiresPermissions("finance#purchasePaymentPlanHead:publish")
    @PermissionDataOpt(businessType = "paymentPlan", beanClass = PurchasePaymentPlanHeadService.class)
    public Result<?> publish(@RequestBody PurchasePaymentPlanHeadVO purchasePaymentPlanHeadPage) {
        PurchasePaymentPlanHead purchasePaymentPlanHead = new PurchasePaymentPlanHead();
        BeanUtils.copyProperties(purchasePaymentPlanHeadPage, purchasePaymentPlanHead);
        // Publishing takes the full head and item list, like edit, so any changes sent with it go
        // to the service together with the publish.
        purchasePaymentPlanHeadService.publish(purchasePaymentPlanHead, purchasePaymentPlanHeadPage.getPurchasePaymentPlanItemList());
        // Returns the inherited shared success response instead of the plan.
        return commonSuccessResult(3);
    }

    /**
     * 创建付款申请
     *
     * @param purchasePaymentPlanHeadPage
     * @return
     */
    @FormCommit
    @AutoLog(busModule = "资金计划表", value = "创建付款申请")
    @ApiOperation(value = "创建付款申请", notes = "创建付款申请")
    @PostMapping(value = "/addPaymentApply")
    @RequiresPermissions("finance#purchasePaymentPlanHead:addPaymentApply")
    @PermissionDataOpt(businessType = "paymentPlan", beanClass = PurchasePaymentPlanHeadService.class)
    public Result<?> addPaymentApply(@RequestBody PurchasePaymentPlanHeadVO purchasePaymentPlanHeadPage) {

        // Only the plan id and the chosen item rows are used here; the other head fields in the
        // body are ignored.
        List<PurchasePaymentApplyHead> paymentApplyHeads = purchasePaymentPlanHeadService.addPaymentApply(purchasePaymentPlanHeadPage.getId(), purchasePaymentPlanHeadPage.getPurchasePaymentPlanItemList());

        // Returns the payment apply heads that the service created for these items.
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
    @ApiOperation(value = "解除延期付款", notes = "解除延期付款")
    @PostMapping(value = "/releasePayment")
    @RequiresPermissions("finance#purchasePaymentPlanHead:releasePayment")
    @PermissionDataOpt(businessType = "paymentPlan", beanClass = PurchasePaymentPlanHeadService.class)
    public Result<?> releasePayment(@RequestBody PurchasePaymentPlanHeadVO purchasePaymentPlanHeadPage) {
        // Like addPaymentApply, this passes only the plan id and the chosen items to the service.
        purchasePaymentPlanHeadService.releasePayment(purchasePaymentPlanHeadPage.getId(), purchasePaymentPlanHeadPage.getPurchasePaymentPlanItemList());
        return commonSuccessResult(3);
    }

    /**
     * 通过id作废
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "资金计划表", value = "通过id作废")
    @ApiOperation(value = "通过id作废", notes = "通过id作废")
    @GetMapping(value = "/invalid")
    @RequiresPermissions("finance#purchasePaymentPlanHead:invalid")
    public Result<?> invalid(@RequestParam(name = "id") String id) {
        // Voiding goes through a GET carrying only the id; the service works out the effect.
        purchasePaymentPlanHeadService.invalid(id);
        return commonSuccessResult(4);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "资金计划表", value = "通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("finance#purchasePaymentPlanHead:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // deleteMain is handed only the head id.
        purchasePaymentPlanHeadService.deleteMain(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(busModule = "资金计划表", value = "批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("finance#purchasePaymentPlanHead:deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Ids are split on commas, so "a,b," yields [a, b] because String.split drops trailing
        // empty strings; no other trimming is done.
        this.purchasePaymentPlanHeadService.deleteBatchMain(Arrays.asList(ids.split(",")));
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("finance#purchasePaymentPlanHead:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // The loading of the head and its items is left entirely to the service.
        return Result.ok(purchasePaymentPlanHeadService.queryById(id));
    }

    /**
     * 处理推荐承兑面额
     *
     * @param purchasePaymentPlanItemList
     * @return
     */
    @ApiOperation(value = "处理推荐承兑面额", notes = "处理推荐承兑面额")
    @PostMapping(value = "/handleAcceptanceDenomination")
    @RequiresPermissions("finance#purchasePaymentPlanHead:view")
    public Result<?> handleAcceptanceDenomination(@RequestBody List<PurchasePaymentPlanItem> purchasePaymentPlanItemList) {
        // Works only on the posted items and does not read or write a plan by id, so the view
        // permission is enough for it.
        return Result.ok(purchasePaymentPlanHeadService.handleAcceptanceDenomination(purchasePaymentPlanItemList));
    }

}
