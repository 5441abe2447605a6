/*
 * Serves the REST endpoints for linear-programming solve documents: a head record plus four child
 * line lists (purchase requests, prices, solve results, supplier capacity). Almost every endpoint
 * first loads the head by id together with the current tenant's els_account. That lookup gates
 * every later read, write or service call, so one tenant cannot reach another tenant's document.
 * Edits and runs go through PurchaseLpSolveHeadService, and the child services are used to read
 * line lists by head id. The document status then drives later steps: publish and cancel overwrite
 * it, and conversion to purchase orders requires the published value.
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

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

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
 * @Description: 线性规划管理求解头
 */
@RestController
@RequestMapping("/lp/purchaseLpSolveHead")
@Api(tags = "线性规划管理求解头")
public class PurchaseLpSolveHeadController extends BaseController<PurchaseLpSolveHead, PurchaseLpSolveHeadService> {
    private static final Logger log = LoggerFactory.getLogger(PurchaseLpSolveHeadController.class);
    @Autowired
    private PurchaseLpSolveHeadService purchaseLpSolveHeadService;
    @Autowired
    private PurchaseLpSolveRequesItemService purchaseLpSolveRequesItemService;
    @Autowired
    private PurchaseLpSolvePriceItemService purchaseLpSolvePriceItemService;
    @Autowired
    private PurchaseLpSolveResultItemService purchaseLpSolveResultItemService;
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
    @ApiOperation(value="分页列表查询", notes="分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("purchaseLpManage#purchaseLpSolveHead:list")
    public Result<?> queryPageList(PurchaseLpSolveHead purchaseLpSolveHead,
                                   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                                   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                                   HttpServletRequest req) {
        // Filter conditions come from the bound head object and the raw request parameters, with
        // no els_account condition added in this method.
        QueryWrapper<PurchaseLpSolveHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseLpSolveHead, req.getParameterMap());
        // MyBatis-Plus pages are 1-based, so pageNo=3 with pageSize=10 asks for rows 21 to 30; the
        // defaults return the first ten rows.
        Page<PurchaseLpSolveHead> page = new Page<PurchaseLpSolveHead>(pageNo, pageSize);
        IPage<PurchaseLpSolveHead> pageList = purchaseLpSolveHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 分页列表查询
     *
     * @param purchaseLpSolveHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value="规划求解运行结果分页查询", notes="规划求解运行结果分页查询")
    @GetMapping(value = "/lpResultList")
    @RequiresPermissions("purchaseLpManage#purchaseLpSolveHead:list")
    public Result<?> lpResultList(PurchaseLpSolveHead purchaseLpSolveHead,
                                   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                                   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                                   HttpServletRequest req) {
        // Only the head id is taken from the bound object here; the lookup stops the request if
        // that id is not a head of the current tenant, and its return value is not needed.
        getTenantHead(purchaseLpSolveHead.getId());
        PurchaseLpSolveResultItem purchaseLpSolveResultItem = new PurchaseLpSolveResultItem();
        // A blank result-item object is the template, so none of the bound head's field values
        // become filters on the result table.
        QueryWrapper<PurchaseLpSolveResultItem> queryWrapper = QueryGenerator.initQueryWrapper(purchaseLpSolveResultItem, req.getParameterMap());
        // Restricts the page to lines of this one head; without it the paging would span result
        // lines of every document matching the request parameters.
        queryWrapper.eq("head_id",purchaseLpSolveHead.getId());
        Page<PurchaseLpSolveResultItem> page = new Page<PurchaseLpSolveResultItem>(pageNo, pageSize);
        IPage<PurchaseLpSolveResultItem> pageList = purchaseLpSolveResultItemService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 分页列表查询
     *
     * @param purchaseLpSolveHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value="规划求解采购价格分页查询", notes="规划求解采购价格分页查询")
    @GetMapping(value = "/lpPriceList")
    @RequiresPermissions("purchaseLpManage#purchaseLpSolveHead:list")
    public Result<?> lpPriceList(PurchaseLpSolveHead purchaseLpSolveHead,
                                  @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                                  @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                                  HttpServletRequest req) {
        getTenantHead(purchaseLpSolveHead.getId());
        PurchaseLpSolvePriceItem purchaseLpSolvePriceItem = new PurchaseLpSolvePriceItem();
        // Same pattern as the result list: blank template, request parameters as conditions, then
        // the head_id restriction on the next line.
        QueryWrapper<PurchaseLpSolvePriceItem> queryWrapper = QueryGenerator.initQueryWrapper(purchaseLpSolvePriceItem, req.getParameterMap());
        queryWrapper.eq("head_id",purchaseLpSolveHead.getId());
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
    @AutoLog(busModule ="线性规划管理求解头", value = "添加")
    @ApiOperation(value="添加", notes="添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("purchaseLpManage#purchaseLpSolveHead:add")
    @SrmValidated
    public Result<?> add(@RequestBody PurchaseLpSolveHeadVO purchaseLpSolveHeadPage) {
        // Child lists are not copied onto the entity; they stay on the VO and are handed to
        // saveMain as separate arguments.
        PurchaseLpSolveHead purchaseLpSolveHead = new PurchaseLpSolveHead();
        // Spring's copyProperties copies each property whose name and type match on both sides,
        // from the VO into the new head.
        BeanUtils.copyProperties(purchaseLpSolveHeadPage, purchaseLpSolveHead);
        purchaseLpSolveHeadService.saveMain(purchaseLpSolveHead, purchaseLpSolveHeadPage.getPurchaseLpSolveRequesItemList(),purchaseLpSolveHeadPage.getPurchaseLpSolvePriceItemList(),purchaseLpSolveHeadPage.getPurchaseLpSolveResultItemList(),purchaseLpSolveHeadPage.getPurchaseLpSolveCapacityItemList());
        // Returns the same instance passed to saveMain, so any field saveMain sets on it appears
        // in the response.
        return Result.ok(purchaseLpSolveHead);
    }

    /**
     * 规划求解转订单
     *
     * @param purchaseLpSolveHeadVO
     * @return
     */
    @AutoLog(busModule ="线性规划管理求解头", value = "规划求解转订单")
    @ApiOperation(value="规划求解转订单", notes="规划求解转订单")
    @PostMapping(value = "/lpSolveManageToCreateOrder")
    @RequiresPermissions("purchaseLpManage#purchaseLpSolveHead:lpSolveManageToCreateOrder")
    @SrmValidated
    public Result<?> lpSolveManageToCreateOrder(@RequestBody PurchaseLpSolveHeadVO purchaseLpSolveHeadVO) {
        // Loads the head scoped to the current tenant; an id from another tenant fails here before
        // any status check.
        PurchaseLpSolveHead purchaseLpSolveHead = getTenantHead(purchaseLpSolveHeadVO.getId());
        // The constant is on the left of equals, so a head with a null status is rejected with the
        // message instead of throwing a NullPointerException.
        if(!LpManageStatusEnum.PUBLISH.getValue().equals(purchaseLpSolveHead.getDocumentStatus())){
            // 当前规划求解单的状态不是已发布状态，无法转订单
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APLEVytjzExKIhxzEWShsIt_93d09008", "当前规划求解单的状态不是已发布状态，无法转订单"));
        }
        // Result, request and price lines are checked in this order and the first empty list
        // decides the error; capacity lines are not read or checked for conversion.
        List<PurchaseLpSolveResultItem> lpSolveResultItemList = purchaseLpSolveResultItemService.selectByMainId(purchaseLpSolveHead.getId());
        if(CollectionUtil.isEmpty(lpSolveResultItemList)){
            // 当前规划求解单据的运算结果为空,暂时不能转订单,请检查数据!
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APLEVytFjidyRLVWPKxOsItWVImWFW_d6b52e32", "当前规划求解单据的运算结果为空,暂时不能转订单,请检查数据!"));
        }
        List<PurchaseLpSolveRequesItem> lpSolveRequesItemList = purchaseLpSolveRequesItemService.selectByMainId(purchaseLpSolveHead.getId());
        if(CollectionUtil.isEmpty(lpSolveRequesItemList)){
            // 当前规划求解单据的采购需求为空,暂时不能转订单,请检查数据!
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APLEVytFjnRTVLVWPKxOsItWVImWFW_ed8ddc5a", "当前规划求解单据的采购需求为空,暂时不能转订单,请检查数据!"));
        }
        List<PurchaseLpSolvePriceItem> lpSolvePriceItemList = purchaseLpSolvePriceItemService.selectByMainId(purchaseLpSolveHead.getId());
        if(CollectionUtil.isEmpty(lpSolvePriceItemList)){
            // 当前规划求解单据的采购价格为空,暂时不能转订单,请检查数据!
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APLEVytFjnRumLVWPKxOsItWVImWFW_e41e5bd7", "当前规划求解单据的采购价格为空,暂时不能转订单,请检查数据!"));
        }
        // 生成订单
        List<PurchaseOrderHeadDTO> result = purchaseLpSolveHeadService.lpSolveManageToCreateOrder(purchaseLpSolveHead,lpSolveRequesItemList,lpSolvePriceItemList,lpSolveResultItemList);
        // The response carries the order DTOs the service produced from the head and the three
        // line lists.
        return Result.ok(result);
    }

    /**
     * 编辑
     *
     * @param purchaseLpSolveHeadPage
     * @return
     */
    @AutoLog(busModule ="线性规划管理求解头", value = "编辑")
    @ApiOperation(value="编辑", notes="编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("purchaseLpManage#purchaseLpSolveHead:edit")
    @SrmValidated
    public Result<?> edit(@RequestBody PurchaseLpSolveHeadVO purchaseLpSolveHeadPage) {
        // Guard only: confirms the submitted id belongs to the current tenant before anything is
        // written.
        getTenantHead(purchaseLpSolveHeadPage.getId());
        // A fresh entity receives the VO's head fields; the child lists travel separately to
        // updateMain.
        PurchaseLpSolveHead purchaseLpSolveHead = new PurchaseLpSolveHead();
        BeanUtils.copyProperties(purchaseLpSolveHeadPage, purchaseLpSolveHead);
        // Result lines are passed as three separate lists (plain, updated, deleted) beside the
        // request, price and capacity lists, and updateMain decides how each list is applied.
        purchaseLpSolveHeadService.updateMain(purchaseLpSolveHead,
                purchaseLpSolveHeadPage.getPurchaseLpSolveRequesItemList(),
                purchaseLpSolveHeadPage.getPurchaseLpSolvePriceItemList(),
                purchaseLpSolveHeadPage.getPurchaseLpSolveResultItemList(),
                purchaseLpSolveHeadPage.getPurchaseLpSolveUpdateResultItemList(),
                purchaseLpSolveHeadPage.getPurchaseLpSolveDeleteResultItemList(),
                purchaseLpSolveHeadPage.getPurchaseLpSolveCapacityItemList());
        String id = purchaseLpSolveHead.getId();
        // Re-reading through queryById returns the head and all four child lists as stored after
        // the update, not the submitted payload.
        return this.queryById(id);
    }
    /**
     * 开始运算
     *
     * @param id
     * @return
     */
    @AutoLog(busModule ="线性规划管理求解头", value = "开始运算")
    @ApiOperation(value="开始运算", notes="开始运算")
    @GetMapping(value = "/startRun")
    @RequiresPermissions("purchaseLpManage#purchaseLpSolveHead:startRun")
    public Result<?> startRun(@RequestParam(name="id",required=true) String id) {
        // Same tenant-scoped lookup as getTenantHead, written inline here and in publish and
        // cancel.
        QueryWrapper<PurchaseLpSolveHead> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("id",id);
        queryWrapper.eq("els_account",TenantContext.getTenant());
        PurchaseLpSolveHead purchaseLpSolveHead = purchaseLpSolveHeadService.getOne(queryWrapper);
        // 系统中查询不到该单据请刷新后重试
        Assert.isNotNull(purchaseLpSolveHead, I18nUtil.translate("i18n_alert_HesmhxurtFVXVSsK_dbb0de9b", "系统中查询不到该单据请刷新后重试"));
        // Running needs request, capacity and price lines, checked in this order, so the first
        // empty list is the one reported; result lines are not required before a run.
        List<PurchaseLpSolveRequesItem> lpSolveRequesItemList = purchaseLpSolveRequesItemService.selectByMainId(id);
        // "采购需求不能为空!"
        Assert.isNotEmpty(lpSolveRequesItemList, I18nUtil.translate("i18n_alert_nRTVxOLVW_5d0b5309", "采购需求不能为空!"));
        List<PurchaseLpSolveCapacityItem> lpSolveCapacityItemList = purchaseLpSolveCapacityItemService.selectByMainId(id);
        // "供应商产能不能为空!"
        Assert.isNotEmpty(lpSolveCapacityItemList, I18nUtil.translate("i18n_alert_RdXAOxOLVW_e22a71ee", "供应商产能不能为空!"));
        List<PurchaseLpSolvePriceItem> lpSolvePriceItemList = purchaseLpSolvePriceItemService.selectByMainId(id);
        //"采购价格不能为空!"
        Assert.isNotEmpty(lpSolvePriceItemList, I18nUtil.translate("i18n_alert_nRumxOLVW_e2a96606", "采购价格不能为空!"));
        // The service gets the loaded head and the three lists already fetched here, so it works
        // on the same rows that passed the checks.
        purchaseLpSolveHeadService.startRun(purchaseLpSolveHead,lpSolveRequesItemList,lpSolvePriceItemList,lpSolveCapacityItemList);
        // 3: 运算操作成功的提示码
        return commonSuccessResult(3);
    }

    /**
     * 发布
     *
     * @param id
     * @return
     */
    @AutoLog(busModule ="线性规划管理求解头", value = "发布")
    @ApiOperation(value="发布", notes="发布")
    @GetMapping(value = "/publish")
    @RequiresPermissions("purchaseLpManage#purchaseLpSolveHead:publish")
    public Result<?> publish(@RequestParam(name="id",required=true) String id) {
        // Verifies that the id exists for the current tenant before the status update below.
        QueryWrapper<PurchaseLpSolveHead> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("id",id);
        queryWrapper.eq("els_account",TenantContext.getTenant());
        PurchaseLpSolveHead purchaseLpSolveHead = purchaseLpSolveHeadService.getOne(queryWrapper);
        // 系统中查询不到该单据请刷新后重试
        Assert.isNotNull(purchaseLpSolveHead, I18nUtil.translate("i18n_alert_HesmhxurtFVXVSsK_dbb0de9b", "系统中查询不到该单据请刷新后重试"));

        // Sets only document_status to the published value, matched by id alone; the tenant
        // condition was enforced by the lookup just above.
        LambdaUpdateWrapper<PurchaseLpSolveHead> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.set(PurchaseLpSolveHead::getDocumentStatus, LpManageStatusEnum.PUBLISH.getValue());
        updateWrapper.eq(PurchaseLpSolveHead::getId, id);
        purchaseLpSolveHeadService.update(updateWrapper);
        // Re-reads by id so the response shows the status as stored after the update rather than
        // the head loaded before it.
        return Result.ok(purchaseLpSolveHeadService.getById(id));
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(busModule ="线性规划管理求解头", value = "通过id删除")
    @ApiOperation(value="通过id删除", notes="通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("purchaseLpManage#purchaseLpSolveHead:delete")
    public Result<?> delete(@RequestParam(name="id",required=true) String id) {
        // Guard before delMain, so only a head of the current tenant can be deleted.
        getTenantHead(id);
        purchaseLpSolveHeadService.delMain(id);
        // 4: 删除操作成功的提示码
        return commonSuccessResult(4);
    }

    /**
     * 通过id作废单据
     *
     * @param id
     * @return
     */
    @AutoLog(busModule ="线性规划管理求解头", value = "通过id作废单据")
    @ApiOperation(value="通过id作废", notes="通过id作废")
    @GetMapping(value = "/cancel")
    @RequiresPermissions("purchaseLpManage#purchaseLpSolveHead:cancel")
    public Result<?> cancel(@RequestParam(name="id",required=true) String id) {

        // Same tenant check as publish; a missing or foreign id stops the request before the
        // status changes.
        QueryWrapper<PurchaseLpSolveHead> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("id",id);
        queryWrapper.eq("els_account",TenantContext.getTenant());
        PurchaseLpSolveHead purchaseLpSolveHead = purchaseLpSolveHeadService.getOne(queryWrapper);
        // 系统中查询不到该单据请刷新后重试
        Assert.isNotNull(purchaseLpSolveHead, I18nUtil.translate("i18n_alert_HesmhxurtFVXVSsK_dbb0de9b", "系统中查询不到该单据请刷新后重试"));

        LambdaUpdateWrapper<PurchaseLpSolveHead> lambdaUpdateWrapper = new LambdaUpdateWrapper<>();
        // Writes the cancel value into document_status for this id, in the same way publish writes
        // its value.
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
    @AutoLog(busModule ="线性规划管理求解头", value = "批量删除")
    @ApiOperation(value="批量删除", notes="批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("purchaseLpManage#purchaseLpSolveHead:delete")
    public Result<?> deleteBatch(@RequestParam(name="ids",required=true) String ids) {
        // split drops trailing empty strings, so "a,b," gives ["a","b"], but "a,,b" keeps an empty
        // id in the middle, which the tenant lookup then fails on.
        List<String> idList = Arrays.asList(ids.split(","));
        // Every id is checked before delBatchMain runs, so one missing or foreign id stops the
        // whole batch and nothing from the list is deleted.
        for (String headId : idList) {
            getTenantHead(headId);
        }
        this.purchaseLpSolveHeadService.delBatchMain(idList);
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value="通过id查询", notes="通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("purchaseLpManage#purchaseLpSolveHead:view")
    public Result<?> queryById(@RequestParam(name="id",required=true) String id) {
        // This lookup is tenant-scoped; when nothing matches, a not-found result is returned.
        QueryWrapper<PurchaseLpSolveHead> queryWrapper = new QueryWrapper<>();
        // Also serves as the response builder for edit, so changes here change what edit returns.
        queryWrapper.eq("id",id);
        queryWrapper.eq("els_account",TenantContext.getTenant());
        PurchaseLpSolveHead purchaseLpSolveHead = purchaseLpSolveHeadService.getOne(queryWrapper);
        if (purchaseLpSolveHead == null) {
            return Result.error("未找到对应数据");
        }
        PurchaseLpSolveHeadVO purchaseLpSolveHeadVO = new PurchaseLpSolveHeadVO();
        // Copies matching head properties into the VO; the child lists are then filled one by one
        // from their services.
        BeanUtils.copyProperties(purchaseLpSolveHead, purchaseLpSolveHeadVO);

        // Each child list is loaded by the head id, which the tenant-scoped head lookup above has
        // already matched.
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
     * 通过线性规划管理求解头id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value="通过线性规划管理求解头id查询线性规划管理求解行(需求行)", notes="通过线性规划管理求解头id查询线性规划管理求解行(需求行)")
    @GetMapping(value = "/querypurchaseLpSolveRequesItemByMainId")
    @RequiresPermissions("purchaseLpManage#purchaseLpSolveHead:queryById")
    public Result<?> querypurchaseLpSolveRequesItemListByMainId(@RequestParam(name="id",required=true) String id) {
        // The head lookup runs first so that lines are returned only for a head owned by the
        // current tenant.
        getTenantHead(id);
        List<PurchaseLpSolveRequesItem> purchaseLpSolveRequesItemList = purchaseLpSolveRequesItemService.selectByMainId(id);
        return Result.ok(purchaseLpSolveRequesItemList);
    }

    /**
     * 通过线性规划管理求解头id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value="通过线性规划管理求解头id查询线性规划管理求解行(价格主数据)", notes="通过线性规划管理求解头id查询线性规划管理求解行(价格主数据)")
    @GetMapping(value = "/querypurchaseLpSolvePriceItemByMainId")
    @RequiresPermissions("purchaseLpManage#purchaseLpSolveHead:queryById")
    public Result<?> querypurchaseLpSolvePriceItemListByMainId(@RequestParam(name="id",required=true) String id) {
        // Same tenant guard as the request-line query before the price lines are read.
        getTenantHead(id);
        List<PurchaseLpSolvePriceItem> purchaseLpSolvePriceItemList = purchaseLpSolvePriceItemService.selectByMainId(id);
        return Result.ok(purchaseLpSolvePriceItemList);
    }

    /**
     * 通过线性规划管理求解头id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value="通过线性规划管理求解头id查询线性规划管理求解行(运行结果)", notes="通过线性规划管理求解头id查询线性规划管理求解行(运行结果)")
    @GetMapping(value = "/querypurchaseLpSolveResultItemByMainId")
    @RequiresPermissions("purchaseLpManage#purchaseLpSolveHead:queryById")
    public Result<?> querypurchaseLpSolveResultItemListByMainId(@RequestParam(name="id",required=true) String id) {
        // Same tenant guard before the result lines are read.
        getTenantHead(id);
        List<PurchaseLpSolveResultItem> purchaseLpSolveResultItemList = purchaseLpSolveResultItemService.selectByMainId(id);
        return Result.ok(purchaseLpSolveResultItemList);
    }

    /**
     * 通过线性规划管理求解头id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value="通过线性规划管理求解头id查询线性规划管理求解行(供应商总产能)", notes="通过线性规划管理求解头id查询线性规划管理求解行(供应商总产能)")
    @GetMapping(value = "/querypurchaseLpSolveCapacityItemByMainId")
    @RequiresPermissions("purchaseLpManage#purchaseLpSolveHead:queryById")
    public Result<?> querypurchaseLpSolveCapacityItemListByMainId(@RequestParam(name="id",required=true) String id) {
        // Same tenant guard before the capacity lines are read.
        getTenantHead(id);
        List<PurchaseLpSolveCapacityItem> purchaseLpSolveCapacityItemList = purchaseLpSolveCapacityItemService.selectByMainId(id);
        return Result.ok(purchaseLpSolveCapacityItemList);
    }

    /**
     * Shared guard for most endpoints: finds the head by id and the current tenant's els_account,
     * and fails with the translated not-found message when no row matches. Callers that ignore the
     * return value use it only as an ownership check.
     */
    private PurchaseLpSolveHead getTenantHead(String id) {
        QueryWrapper<PurchaseLpSolveHead> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("id",id);
        // Without this condition any tenant could reach a head by guessing its id; it ties the
        // lookup to the tenant held in TenantContext for this request.
        queryWrapper.eq("els_account",TenantContext.getTenant());
        PurchaseLpSolveHead purchaseLpSolveHead = purchaseLpSolveHeadService.getOne(queryWrapper);
        // 系统中查询不到该单据请刷新后重试
        Assert.isNotNull(purchaseLpSolveHead, I18nUtil.translate("i18n_alert_HesmhxurtFVXVSsK_dbb0de9b", "系统中查询不到该单据请刷新后重试"));
        // Never null at this point, because the assertion above has already rejected a missing
        // head.
        return purchaseLpSolveHead;
    }
}
