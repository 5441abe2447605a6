/*
 * Serves the REST endpoints for linear-programming solve documents, each made of one head record
 * and four child lists (demand, price, result and capacity rows) linked by head id. Most endpoints
 * first resolve the head by id together with the current tenant's els_account, so an id owned by
 * another tenant fails as if it did not exist. The document moves from add and edit, through
 * startRun (which requires demand, capacity and price rows), to publish, which writes the PUBLISH
 * status that lpSolveManageToCreateOrder demands before handing the head and its result, demand
 * and price rows to the service to build purchase orders. Cancel writes the CANCEL status, and the
 * delete endpoints remove heads through the head service.
 */
package com.selbelor.modules.lp.controller;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.Assert;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.lp.entity.PurchaseLpSolveCapacityItem;
import com.selbelor.modules.lp.entity.PurchaseLpSolveHead;
import com.selbelor.modules.lp.entity.PurchaseLpSolvePriceItem;
import com.selbelor.modules.lp.entity.PurchaseLpSolveRequesItem;
import com.selbelor.modules.lp.entity.PurchaseLpSolveResultItem;
import com.selbelor.modules.lp.enumerate.LpManageStatusEnum;
import com.selbelor.modules.lp.service.PurchaseLpSolveCapacityItemService;
import com.selbelor.modules.lp.service.PurchaseLpSolveHeadService;
import com.selbelor.modules.lp.service.PurchaseLpSolvePriceItemService;
import com.selbelor.modules.lp.service.PurchaseLpSolveRequesItemService;
import com.selbelor.modules.lp.service.PurchaseLpSolveResultItemService;
import com.selbelor.modules.lp.vo.PurchaseLpSolveHeadVO;
import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.Arrays;
import java.util.List;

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
 * @Description: 线性规划管理求解头
 */
@RestController
@RequestMapping("/lp/purchaseLpSolveHead")
@Tag(name = "线性规划管理求解头")
@Slf4j
public class PurchaseLpSolveHeadController extends BaseController<PurchaseLpSolveHead, PurchaseLpSolveHeadService> {

    /**
     * Head service used for reads, status updates, saving, running and deleting; every child
     * service below is read through selectByMainId with a head id.
     */
    @Autowired
    private PurchaseLpSolveHeadService purchaseLpSolveHeadService;

    /**
     * Demand rows; both startRun and order conversion refuse to proceed when none exist for the
     * head.
     */
    @Autowired
    private PurchaseLpSolveRequesItemService purchaseLpSolveRequesItemService;

    @Autowired
    private PurchaseLpSolvePriceItemService purchaseLpSolvePriceItemService;

    /**
     * Result rows, paged by lpResultList and required non-empty before conversion to orders.
     */
    @Autowired
    private PurchaseLpSolveResultItemService purchaseLpSolveResultItemService;

    /**
     * Capacity rows, required by startRun but not by order conversion.
     */
    @Autowired
    private PurchaseLpSolveCapacityItemService purchaseLpSolveCapacityItemService;


    /**
     * 分页列表查询
     *
     * @param purchaseLpSolveHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("purchaseLpManage#purchaseLpSolveHead:list")
    public Result<?> queryPageList(PurchaseLpSolveHead purchaseLpSolveHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // The bound head fields and the raw request parameter map go to QueryGenerator, and the
        // wrapper it returns is the only filter passed to the page query here.
        QueryWrapper<PurchaseLpSolveHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseLpSolveHead, req.getParameterMap());
        // MyBatis-Plus pages are 1-based, so with the defaults pageNo=1 and pageSize=10 the first
        // ten matching heads are returned; pageNo=3 would return rows 21 to 30.
        Page<PurchaseLpSolveHead> page = new Page<PurchaseLpSolveHead>(pageNo, pageSize);
        IPage<PurchaseLpSolveHead> pageList = purchaseLpSolveHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 规划求解运行结果分页查询
     *
     * @param purchaseLpSolveHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "规划求解运行结果分页查询", description = "规划求解运行结果分页查询")
    @GetMapping(value = "/lpResultList")
    @RequiresPermissions("purchaseLpManage#purchaseLpSolveHead:list")
    public Result<?> lpResultList(PurchaseLpSolveHead purchaseLpSolveHead,
                                  @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                  @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                  HttpServletRequest req) {
        //获取查询条件
        PurchaseLpSolveResultItem purchaseLpSolveResultItem = new PurchaseLpSolveResultItem();

        // The returned head is discarded; the call exists for its assertion, which rejects an id
        // that is unknown or belongs to another tenant before any result rows are read.
        getCurrentTenantHead(purchaseLpSolveHead.getId());
        // An empty result item is passed so that only request parameters, not bound head fields,
        // become filters on the result table.
        QueryWrapper<PurchaseLpSolveResultItem> queryWrapper = QueryGenerator.initQueryWrapper(purchaseLpSolveResultItem, req.getParameterMap());
        // Added after QueryGenerator builds its conditions, this restricts every page to rows of
        // the checked head; a null head id would already have failed the lookup above.
        queryWrapper.eq("head_id", purchaseLpSolveHead.getId());
        Page<PurchaseLpSolveResultItem> page = new Page<PurchaseLpSolveResultItem>(pageNo, pageSize);
        IPage<PurchaseLpSolveResultItem> pageList = purchaseLpSolveResultItemService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 规划求解采购价格分页查询
     *
     * @param purchaseLpSolveHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "规划求解采购价格分页查询", description = "规划求解采购价格分页查询")
    @GetMapping(value = "/lpPriceList")
    @RequiresPermissions("purchaseLpManage#purchaseLpSolveHead:list")
    public Result<?> lpPriceList(PurchaseLpSolveHead purchaseLpSolveHead,
                                 @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                 @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                 HttpServletRequest req) {
        //获取查询条件
        PurchaseLpSolvePriceItem purchaseLpSolvePriceItem = new PurchaseLpSolvePriceItem();

        // Same tenant check as in lpResultList, done before price rows are queried.
        getCurrentTenantHead(purchaseLpSolveHead.getId());
        QueryWrapper<PurchaseLpSolvePriceItem> queryWrapper = QueryGenerator.initQueryWrapper(purchaseLpSolvePriceItem, req.getParameterMap());
        // Restricts price rows to the checked head in the same way as the result query.
        queryWrapper.eq("head_id", purchaseLpSolveHead.getId());
        Page<PurchaseLpSolvePriceItem> page = new Page<PurchaseLpSolvePriceItem>(pageNo, pageSize);
        IPage<PurchaseLpSolvePriceItem> pageList = purchaseLpSolvePriceItemService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param purchaseLpSolveHeadPage
     * @return
     */
    @AutoLog(busModule="线性规划管理求解头",value = "添加")
    @Operation(summary = "添加", description = "添加")
    @RequiresPermissions("purchaseLpManage#purchaseLpSolveHead:add")
    @PostMapping(value = "/add")
    @SrmValidated
    public Result<?> add(@RequestBody PurchaseLpSolveHeadVO purchaseLpSolveHeadPage) {
        // Matching properties of the request VO are copied onto a fresh entity, and the child
        // lists are then passed to saveMain separately.
        PurchaseLpSolveHead purchaseLpSolveHead = new PurchaseLpSolveHead();
        BeanUtils.copyProperties(purchaseLpSolveHeadPage, purchaseLpSolveHead);
        purchaseLpSolveHeadService.saveMain(purchaseLpSolveHead, purchaseLpSolveHeadPage.getPurchaseLpSolveRequesItemList(),
                purchaseLpSolveHeadPage.getPurchaseLpSolvePriceItemList(), purchaseLpSolveHeadPage.getPurchaseLpSolveResultItemList(),
                purchaseLpSolveHeadPage.getPurchaseLpSolveCapacityItemList());
        // Returns the same instance that was handed to saveMain, not a copy re-read from the
        // database.
        return Result.ok(purchaseLpSolveHead);
    }

    /**
     * 规划求解转订单
     *
     * @param purchaseLpSolveHeadVO
     * @return
     */
    @AutoLog(busModule="线性规划管理求解头",value = "规划求解转订单")
    @Operation(summary = "规划求解转订单", description = "规划求解转订单")
    @RequiresPermissions("purchaseLpManage#purchaseLpSolveHead:lpSolveManageToCreateOrder")
    @PostMapping(value = "/lpSolveManageToCreateOrder")
    @SrmValidated
    public Result<?> lpSolveManageToCreateOrder(@RequestBody PurchaseLpSolveHeadVO purchaseLpSolveHeadVO) {
        // Loads the head scoped to the current tenant and throws if no such head exists, so the
        // checks below always have a non-null head.
        PurchaseLpSolveHead purchaseLpSolveHead = getCurrentTenantHead(purchaseLpSolveHeadVO.getId());

        //1.是否可以生成订单判断
        if (!LpManageStatusEnum.PUBLISH.getValue().equals(purchaseLpSolveHead.getDocumentStatus())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APLEVytjzExKIhxzEWShsIt_93d09008", "当前规划求解单的状态不是已发布状态，无法转订单"));
        }

        //2.是否能获取到从表数据
        List<PurchaseLpSolveResultItem> lpSolveResultItemList = purchaseLpSolveResultItemService.selectByMainId(purchaseLpSolveHead.getId());
        if (CollectionUtil.isEmpty(lpSolveResultItemList)) {
            //查询不到运行结果，提示异常
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APLEVytFjidyRLVWPKxOsItWVImWFW_d6b52e32", "当前规划求解单据的运算结果为空,暂时不能转订单,请检查数据!"));
        }
        List<PurchaseLpSolveRequesItem> lpSolveRequesItemList = purchaseLpSolveRequesItemService.selectByMainId(purchaseLpSolveHead.getId());
        if (CollectionUtil.isEmpty(lpSolveRequesItemList)) {
            //查询不到需求数据，提示异常
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APLEVytFjnRTVLVWPKxOsItWVImWFW_ed8ddc5a", "当前规划求解单据的采购需求为空,暂时不能转订单,请检查数据!"));
        }

        // Capacity rows are not loaded here; order conversion uses only the result, demand and
        // price rows.
        List<PurchaseLpSolvePriceItem> lpSolvePriceItemList = purchaseLpSolvePriceItemService.selectByMainId(purchaseLpSolveHead.getId());
        if (CollectionUtil.isEmpty(lpSolvePriceItemList)) {
            //查询不到价格数据，提示异常
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APLEVytFjnRumLVWPKxOsItWVImWFW_e41e5bd7", "当前规划求解单据的采购价格为空,暂时不能转订单,请检查数据!"));
        }

        // The service receives the head plus the three non-empty lists and returns the created
        // order heads as DTOs, which go back to the caller unchanged.
        List<PurchaseOrderHeadDTO> result = purchaseLpSolveHeadService.lpSolveManageToCreateOrder(purchaseLpSolveHead, lpSolveRequesItemList, lpSolvePriceItemList, lpSolveResultItemList);
        return Result.ok(result);
    }

    /**
     * 编辑
     *
     * @param purchaseLpSolveHeadPage
     * @return
     */
    @AutoLog(busModule="线性规划管理求解头",value = "编辑")
    @Operation(summary = "编辑", description = "编辑")
    @RequiresPermissions("purchaseLpManage#purchaseLpSolveHead:edit")
    @PostMapping(value = "/edit")
    @SrmValidated
    public Result<?> edit(@RequestBody PurchaseLpSolveHeadVO purchaseLpSolveHeadPage) {
        // The id comes from the request body, so ownership is checked against the current tenant
        // before anything is copied or written.
        getCurrentTenantHead(purchaseLpSolveHeadPage.getId());
        PurchaseLpSolveHead purchaseLpSolveHead = new PurchaseLpSolveHead();
        BeanUtils.copyProperties(purchaseLpSolveHeadPage, purchaseLpSolveHead);
        // Besides the full result list, updateMain receives separate lists of result rows to
        // update and to delete, plus demand, price and capacity rows.
        purchaseLpSolveHeadService.updateMain(purchaseLpSolveHead, purchaseLpSolveHeadPage.getPurchaseLpSolveRequesItemList()
                , purchaseLpSolveHeadPage.getPurchaseLpSolvePriceItemList(), purchaseLpSolveHeadPage.getPurchaseLpSolveResultItemList(),
                purchaseLpSolveHeadPage.getPurchaseLpSolveUpdateResultItemList(), purchaseLpSolveHeadPage.getPurchaseLpSolveDeleteResultItemList(),
                purchaseLpSolveHeadPage.getPurchaseLpSolveCapacityItemList());
        String id = purchaseLpSolveHead.getId();
        // The response is rebuilt through queryById, so the caller gets the stored head with all
        // four child lists as they stand after the update.
        return queryById(id);
    }

    /**
     * 开始运算
     *
     * @param id
     * @return
     */
    @AutoLog(busModule="线性规划管理求解头",value = "开始运算")
    @Operation(summary = "开始运算", description = "开始运算")
    @GetMapping(value = "/startRun")
    @RequiresPermissions("purchaseLpManage#purchaseLpSolveHead:startRun")
    public Result<?> startRun(@RequestParam(name = "id") String id) {
        // Same tenant-scoped lookup that getCurrentTenantHead performs, written inline because the
        // head is needed for the service call.
        PurchaseLpSolveHead purchaseLpSolveHead = purchaseLpSolveHeadService.getOne(new QueryWrapper<PurchaseLpSolveHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        Assert.isNotNull(purchaseLpSolveHead, I18nUtil.translate("i18n_alert_HesmhxurtFVXVSsK_dbb0de9b", "系统中查询不到该单据请刷新后重试"));
        // The three lists are checked in order (demand, capacity, price), and the first empty one
        // raises its own translated message before startRun is called.
        List<PurchaseLpSolveRequesItem> lpSolveRequesItemList = purchaseLpSolveRequesItemService.selectByMainId(id);
        Assert.isNotEmpty(lpSolveRequesItemList, I18nUtil.translate("i18n_alert_nRTVxOLVW_5d0b5309", "采购需求不能为空!"));
        List<PurchaseLpSolveCapacityItem> lpSolveCapacityItemList = purchaseLpSolveCapacityItemService.selectByMainId(id);
        Assert.isNotEmpty(lpSolveCapacityItemList, I18nUtil.translate("i18n_alert_RdXAOxOLVW_e22a71ee", "供应商产能不能为空!"));
        List<PurchaseLpSolvePriceItem> lpSolvePriceItemList = purchaseLpSolvePriceItemService.selectByMainId(id);
        Assert.isNotEmpty(lpSolvePriceItemList, I18nUtil.translate("i18n_alert_nRumxOLVW_e2a96606", "采购价格不能为空!"));
        // The head and three lists are passed to the service; the result rows are not read here.
        purchaseLpSolveHeadService.startRun(purchaseLpSolveHead, lpSolveRequesItemList, lpSolvePriceItemList, lpSolveCapacityItemList);
        return commonSuccessResult(3);
    }

    /**
     * 发布
     *
     * @param id
     * @return
     */
    @AutoLog(busModule="线性规划管理求解头",value = "发布")
    @Operation(summary = "发布", description = "发布")
    @GetMapping(value = "/publish")
    @RequiresPermissions("purchaseLpManage#purchaseLpSolveHead:publish")
    public Result<?> publish(@RequestParam(name = "id") String id) {
        // Ownership is confirmed first, because the update below filters on id alone.
        PurchaseLpSolveHead purchaseLpSolveHead = purchaseLpSolveHeadService.getOne(new QueryWrapper<PurchaseLpSolveHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        Assert.isNotNull(purchaseLpSolveHead, I18nUtil.translate("i18n_alert_HesmhxurtFVXVSsK_dbb0de9b", "系统中查询不到该单据请刷新后重试"));
        LambdaUpdateWrapper<PurchaseLpSolveHead> updateWrapper = new LambdaUpdateWrapper<>();
        // The status is written as PUBLISH whatever the current status is; this is the value
        // lpSolveManageToCreateOrder later requires.
        updateWrapper.set(PurchaseLpSolveHead::getDocumentStatus, LpManageStatusEnum.PUBLISH.getValue());
        updateWrapper.eq(PurchaseLpSolveHead::getId, id);
        purchaseLpSolveHeadService.update(updateWrapper);
        // Re-reads the head by id so the response shows the status just written.
        return Result.ok(purchaseLpSolveHeadService.getById(id));
    }


    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(busModule="线性规划管理求解头",value = "通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("purchaseLpManage#purchaseLpSolveHead:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        getCurrentTenantHead(id);
        purchaseLpSolveHeadService.delMain(id);
        return commonSuccessResult(4);
    }

    /**
     * 通过id作废
     *
     * @param id
     * @return
     */
    @AutoLog(busModule="线性规划管理求解头",value = "通过id作废单据")
    @Operation(summary = "通过id作废", description = "通过id作废")
    @GetMapping(value = "/cancel")
    @RequiresPermissions("purchaseLpManage#purchaseLpSolveHead:cancel")
    public Result<?> cancel(@RequestParam(name = "id") String id) {
        // Tenant check before the status change, since the update filters only on id.
        PurchaseLpSolveHead purchaseLpSolveHead = purchaseLpSolveHeadService.getOne(new QueryWrapper<PurchaseLpSolveHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        Assert.isNotNull(purchaseLpSolveHead, I18nUtil.translate("i18n_alert_HesmhxurtFVXVSsK_dbb0de9b", "系统中查询不到该单据请刷新后重试"));
        LambdaUpdateWrapper<PurchaseLpSolveHead> lambdaUpdateWrapper = new LambdaUpdateWrapper<>();
        // Sets the CANCEL status; because it is not PUBLISH, a cancelled head can no longer be
        // turned into orders.
        lambdaUpdateWrapper.set(PurchaseLpSolveHead::getDocumentStatus, LpManageStatusEnum.CANCEL.getValue());
        lambdaUpdateWrapper.eq(PurchaseLpSolveHead::getId, id);
        purchaseLpSolveHeadService.update(lambdaUpdateWrapper);
        return Result.ok(purchaseLpSolveHeadService.getById(id));
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(busModule="线性规划管理求解头",value = "批量删除")
    @Operation(summary = "批量删除", description = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("purchaseLpManage#purchaseLpSolveHead:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Ids arrive comma-separated: "a,b" gives ["a","b"], and String.split drops trailing empty
        // strings, so "a,b," also gives ["a","b"], while "a,,b" keeps an empty id that fails the
        // tenant lookup.
        List<String> idList = Arrays.asList(ids.split(","));
        // Every id is checked before any deletion, so one unknown or foreign id aborts the whole
        // batch and delBatchMain is never reached.
        for (String headId : idList) {
            getCurrentTenantHead(headId);
        }
        purchaseLpSolveHeadService.delBatchMain(idList);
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
    @RequiresPermissions("purchaseLpManage#purchaseLpSolveHead:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // No assertion follows this lookup; when no head matches, copyProperties receives a null
        // source and rejects it.
        PurchaseLpSolveHead purchaseLpSolveHead = purchaseLpSolveHeadService.getOne(new QueryWrapper<PurchaseLpSolveHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        PurchaseLpSolveHeadVO purchaseLpSolveHeadVO = new PurchaseLpSolveHeadVO();
        BeanUtils.copyProperties(purchaseLpSolveHead, purchaseLpSolveHeadVO);
        // Each child list is read by the same id and attached to the VO, so the response carries
        // the head with its demand, price, result and capacity rows.
        List<PurchaseLpSolveRequesItem> purchaseLpSolveRequesItemList = purchaseLpSolveRequesItemService.selectByMainId(id);
        purchaseLpSolveHeadVO.setPurchaseLpSolveRequesItemList(purchaseLpSolveRequesItemList);
        List<PurchaseLpSolvePriceItem> purchaseLpSolvePriceItemList = purchaseLpSolvePriceItemService.selectByMainId(id);
        purchaseLpSolveHeadVO.setPurchaseLpSolvePriceItemList(purchaseLpSolvePriceItemList);
        List<PurchaseLpSolveResultItem> purchaseLpSolveResultItemList = purchaseLpSolveResultItemService.selectByMainId(id);
        purchaseLpSolveHeadVO.setPurchaseLpSolveResultItemList(purchaseLpSolveResultItemList);
        List<PurchaseLpSolveCapacityItem> purchaseLpSolveCapacityItemList = purchaseLpSolveCapacityItemService.selectByMainId(id);
        purchaseLpSolveHeadVO.setPurchaseLpSolveCapacityItemList(purchaseLpSolveCapacityItemList);
        return Result.ok(purchaseLpSolveHeadVO);
    }


    /**
     * 通过线性规划管理求解头id查询线性规划管理求解行
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过线性规划管理求解头id查询线性规划管理求解行(需求行)", description = "通过线性规划管理求解头id查询线性规划管理求解行(需求行)")
    @GetMapping(value = "/querypurchaseLpSolveRequesItemByMainId")
    @RequiresPermissions("purchaseLpManage#purchaseLpSolveHead:queryById")
    public Result<?> querypurchaseLpSolveRequesItemListByMainId(@RequestParam(name = "id") String id) {
        // Confirms the head belongs to the current tenant before its demand rows are returned.
        getCurrentTenantHead(id);
        List<PurchaseLpSolveRequesItem> purchaseLpSolveRequesItemList = purchaseLpSolveRequesItemService.selectByMainId(id);
        return Result.ok(purchaseLpSolveRequesItemList);
    }

    /**
     * 通过线性规划管理求解头id查询线性规划管理求解行
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过线性规划管理求解头id查询线性规划管理求解行(价格主数据)", description = "通过线性规划管理求解头id查询线性规划管理求解行(价格主数据)")
    @GetMapping(value = "/querypurchaseLpSolvePriceItemByMainId")
    @RequiresPermissions("purchaseLpManage#purchaseLpSolveHead:queryById")
    public Result<?> querypurchaseLpSolvePriceItemListByMainId(@RequestParam(name = "id") String id) {
        // Confirms tenant ownership before returning the head's price rows.
        getCurrentTenantHead(id);
        List<PurchaseLpSolvePriceItem> purchaseLpSolvePriceItemList = purchaseLpSolvePriceItemService.selectByMainId(id);
        return Result.ok(purchaseLpSolvePriceItemList);
    }

    /**
     * 通过线性规划管理求解头id查询线性规划管理求解行
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过线性规划管理求解头id查询线性规划管理求解行(运行结果)", description = "通过线性规划管理求解头id查询线性规划管理求解行(运行结果)")
    @GetMapping(value = "/querypurchaseLpSolveResultItemByMainId")
    @RequiresPermissions("purchaseLpManage#purchaseLpSolveHead:queryById")
    public Result<?> querypurchaseLpSolveResultItemListByMainId(@RequestParam(name = "id") String id) {
        // Confirms tenant ownership before returning the head's result rows.
        getCurrentTenantHead(id);
        List<PurchaseLpSolveResultItem> purchaseLpSolveResultItemList = purchaseLpSolveResultItemService.selectByMainId(id);
        return Result.ok(purchaseLpSolveResultItemList);
    }

    /**
     * 通过线性规划管理求解头id查询线性规划管理求解行
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过线性规划管理求解头id查询线性规划管理求解行(供应商总产能)", description = "通过线性规划管理求解头id查询线性规划管理求解行(供应商总产能)")
    @GetMapping(value = "/querypurchaseLpSolveCapacityItemByMainId")
    @RequiresPermissions("purchaseLpManage#purchaseLpSolveHead:queryById")
    public Result<?> querypurchaseLpSolveCapacityItemListByMainId(@RequestParam(name = "id") String id) {
        // Confirms tenant ownership before returning the head's capacity rows.
        getCurrentTenantHead(id);
        List<PurchaseLpSolveCapacityItem> purchaseLpSolveCapacityItemList = purchaseLpSolveCapacityItemService.selectByMainId(id);
        return Result.ok(purchaseLpSolveCapacityItemList);
    }

    /**
     * Finds the head whose id matches and whose els_account equals the current tenant, and fails
     * with the translated "not found, refresh and retry" message when none exists; many callers
     * ignore the return value and use the call only as an existence and ownership check.
     */
    private PurchaseLpSolveHead getCurrentTenantHead(String id) {
        PurchaseLpSolveHead purchaseLpSolveHead = purchaseLpSolveHeadService.getOne(new QueryWrapper<PurchaseLpSolveHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        Assert.isNotNull(purchaseLpSolveHead, I18nUtil.translate("i18n_alert_HesmhxurtFVXVSsK_dbb0de9b", "系统中查询不到该单据请刷新后重试"));
        return purchaseLpSolveHead;
    }
}
