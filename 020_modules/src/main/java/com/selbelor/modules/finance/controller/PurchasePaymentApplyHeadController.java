/*
 * Exposes REST endpoints for purchase payment applications: paged and counted listings, create,
 * edit, cancel, sync, write-off save and confirm, payment confirmation, copy, delete, pre-payment
 * extraction and two pie-chart summaries. Endpoints that change an existing application first take
 * a Redis lock keyed on the application id, then delegate to PurchasePaymentApplyHeadService, and
 * release the lock in a finally block. queryById builds the detail view by reading the head for
 * the current tenant, then its lines, charges, write-offs, other rows and attachments. Lines and
 * write-offs are then overlaid with live amounts from the statistics services by handlePaymentInfo
 * and handleWriteOffInfo. Chart endpoints group head rows by a dictionary code, replace each code
 * with its dictionary text, and wrap the results in a name/value series structure.
 */
package com.selbelor.modules.finance.controller;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.service.DictRpcService;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.aspect.annotation.FormCommit;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MybatisPlusUtils;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyHead;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyItem;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyOther;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyWriteOff;
import com.selbelor.modules.finance.enumerate.WriteOffStatusEnum;
import com.selbelor.modules.finance.service.PurchasePaymentApplyHeadService;
import com.selbelor.modules.finance.service.PurchasePaymentApplyItemService;
import com.selbelor.modules.finance.service.PurchasePaymentApplyOtherService;
import com.selbelor.modules.finance.service.PurchasePaymentApplyWriteOffService;
import com.selbelor.modules.finance.service.SalePaymentApplyItemService;
import com.selbelor.modules.finance.vo.PurchasePaymentApplyHeadVO;
import com.selbelor.modules.reconciliation.entity.ElsPurchaseStatisticsSourceCase;
import com.selbelor.modules.reconciliation.entity.ElsPurchaseStatisticsWriteOff;
import com.selbelor.modules.reconciliation.entity.PurchasePrePaymentWriteOffReconciliation;
import com.selbelor.modules.reconciliation.service.ElsPurchaseStatisticsWriteOffService;
import com.selbelor.modules.reconciliation.service.PurchasePaymentChargeService;
import com.selbelor.modules.reconciliation.service.PurchasePrePaymentWriteOffReconciliationService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 采购申请付款头表
 */
@RestController
@RequestMapping("/finance/purchasePaymentApplyHead")
@Slf4j
@Tag(name = "采购申请付款头")
public class PurchasePaymentApplyHeadController extends BaseController<PurchasePaymentApplyHead, PurchasePaymentApplyHeadService> {
    /**
     * Main service for head rows; it is the same type as the inherited generic service, which
     * queryTabsCount reaches through the base class field instead.
     */
    @Autowired
    private PurchasePaymentApplyHeadService purchasePaymentApplyHeadService;
    @Autowired
    private PurchasePaymentApplyItemService purchasePaymentApplyItemService;
    /**
     * Used only by handleWriteOffInfo to translate sale-side business ids into the matching
     * purchase-side ids before statistics are looked up.
     */
    @Autowired
    private SalePaymentApplyItemService salePaymentApplyItemService;
    @Autowired
    private PurchasePaymentApplyOtherService purchasePaymentApplyOtherService;
    @Autowired
    private PurchasePaymentChargeService purchasePaymentChargeService;
    @Autowired
    private PurchasePaymentApplyWriteOffService purchasePaymentApplyWriteOffService;
    @Autowired
    private PurchasePrePaymentWriteOffReconciliationService purchasePrePaymentWriteOffReconciliationService;
    /**
     * Supplies written-off and unwritten-off amounts keyed by business id, for both the detail
     * view and the pre-payment write-off query.
     */
    @Autowired
    private ElsPurchaseStatisticsWriteOffService elsPurchaseStatisticsWriteOffService;

    /**
     * Provides the distributed lock that every state-changing endpoint on an existing application
     * takes before calling the service.
     */
    @Autowired
    private RedisUtil redisUtil;
    /**
     * Prefix passed with the application id to every lock and release call. Because cancel,
     * synchr, edit, updateWriteOff, confirmWriteOff and paymentConfirmation all share it, any two
     * of them on the same id exclude each other, not just repeats of one endpoint.
     */
    private static final String LOCK_KEY = "srm_purchasePaymentApplyHead_";
    /**
     * Expiry passed with every lock attempt, so a lock that is never released still lapses on its
     * own instead of blocking the application indefinitely.
     */
    private static final Long LOCK_EXPIRE_TIME = 30000L;

    /**
     * 分页列表查询
     *
     * @param purchasePaymentApplyHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("paymentApply#purchasePaymentApplyHead:list")
    @PermissionDataView(businessType = "paymentApply")
    public Result<?> queryPageList(PurchasePaymentApplyHead purchasePaymentApplyHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Builds filter conditions from the non-null fields of the bound entity together with the
        // raw request parameters. The paged query and the tab counts share this builder, so the
        // same filters apply to both.
        QueryWrapper<PurchasePaymentApplyHead> queryWrapper = QueryGenerator.initQueryWrapper(purchasePaymentApplyHead, req.getParameterMap());

        Page<PurchasePaymentApplyHead> page = new Page<PurchasePaymentApplyHead>(pageNo, pageSize);
        // PermissionDataView on this method may narrow the result to the caller's data scope. The
        // page holds pageNo and pageSize exactly as sent, with defaults of 1 and 10.
        IPage<PurchasePaymentApplyHead> pageList = purchasePaymentApplyHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param purchasePaymentApplyHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog(busModule = "付款申请", value = "添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("paymentApply#purchasePaymentApplyHead:add")
    @PermissionDataOpt(businessType = "paymentApply", beanClass = PurchasePaymentApplyHeadService.class)
    @FormCommit
    public Result<?> add(@RequestBody PurchasePaymentApplyHeadVO purchasePaymentApplyHeadPage) {
        // Only the head fields are copied from the VO into a fresh entity. The VO itself is also
        // handed to saveMain so the service can read the child lists that the entity does not
        // carry.
        PurchasePaymentApplyHead purchasePaymentApplyHead = new PurchasePaymentApplyHead();
        BeanUtils.copyProperties(purchasePaymentApplyHeadPage, purchasePaymentApplyHead);
        purchasePaymentApplyHeadService.saveMain(purchasePaymentApplyHead, purchasePaymentApplyHeadPage);
        // Returns the same head instance that was passed to saveMain, so any values the service
        // set on it appear in the response.
        return Result.ok(purchasePaymentApplyHead);
    }

    /**
     * 作废
     *
     * @param purchasePaymentApplyHeadPage
     * @return
     */
    @AutoLog(busModule = "付款申请", value = "作废")
    @Operation(summary = "作废", description = "作废")
    @PostMapping(value = "/cancel")
    @RequiresPermissions("paymentApply#purchasePaymentApplyHead:cancel")
    @PermissionDataOpt(businessType = "paymentApply", beanClass = PurchasePaymentApplyHeadService.class)
    public Result<?> cancel(@RequestBody PurchasePaymentApplyHeadVO purchasePaymentApplyHeadPage) {
        //用redis分布式锁，锁住对象
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, purchasePaymentApplyHeadPage.getId(), LOCK_EXPIRE_TIME)) {
            // The lock attempt fails while another locked call on the same id still holds it, and
            // the request is rejected at once instead of waiting.
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APBVtiKRcsSTVBtk_4fa405f4", "当前付款单正在执行中，无需重复操作！"));
        }
        try {
            // The lock is held for the whole service call, so a second cancel, edit, sync or
            // confirmation on this id cannot run at the same time.
            purchasePaymentApplyHeadService.cancel(purchasePaymentApplyHeadPage);
        } catch (Exception e) {
            // Any failure, checked or unchecked, is rewrapped as ELSBootException. The original
            // message and cause are kept, and the finally block still releases the lock.
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            // Release happens in finally, so a failed service call frees the id right away instead
            // of leaving it locked until the expiry runs out.
            redisUtil.releaseDistributedLock(LOCK_KEY, purchasePaymentApplyHeadPage.getId());
        }
        return Result.ok();
    }
    /**
     * Uses the same lock pattern as cancel, with the same key prefix and the same rejection
     * message, and delegates to the service's synchr.
     */
    @AutoLog(busModule = "付款申请", value = "同步")
    @Operation(summary = "同步", description = "同步")
    @PostMapping(value = "/synchr")
    @RequiresPermissions("paymentApply#purchasePaymentApplyHead:synchr")
    @PermissionDataOpt(businessType = "paymentApply", beanClass = PurchasePaymentApplyHeadService.class)
    public Result<?> synchr(@RequestBody PurchasePaymentApplyHeadVO purchasePaymentApplyHeadPage) {
        //用redis分布式锁，锁住对象
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, purchasePaymentApplyHeadPage.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APBVtiKRcsSTVBtk_4fa405f4", "当前付款单正在执行中，无需重复操作！"));
        }
        try {
            // Only the VO is passed here, so the service itself decides which head fields to read.
            purchasePaymentApplyHeadService.synchr(purchasePaymentApplyHeadPage);
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            redisUtil.releaseDistributedLock(LOCK_KEY, purchasePaymentApplyHeadPage.getId());
        }
        return Result.ok();
    }
    /**
     * 编辑
     *
     * @param purchasePaymentApplyHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog(busModule = "付款申请", value = "编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("paymentApply#purchasePaymentApplyHead:edit")
    @PermissionDataOpt(businessType = "paymentApply", beanClass = PurchasePaymentApplyHeadService.class)
    public Result<?> edit(@RequestBody PurchasePaymentApplyHeadVO purchasePaymentApplyHeadPage) {
        // The entity is copied before the lock is tried, so a rejected lock attempt only wastes
        // this copy and nothing is written.
        PurchasePaymentApplyHead purchasePaymentApplyHead = new PurchasePaymentApplyHead();
        BeanUtils.copyProperties(purchasePaymentApplyHeadPage, purchasePaymentApplyHead);
        //用redis分布式锁，锁住对象
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, purchasePaymentApplyHeadPage.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APBVtiKRcsSTVBtk_4fa405f4", "当前付款单正在执行中，无需重复操作！"));
        }
        try {
            // updateMain receives both the head entity and the VO, so that the child lists carried
            // only by the VO can be updated as well.
            purchasePaymentApplyHeadService.updateMain(purchasePaymentApplyHead, purchasePaymentApplyHeadPage);
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            redisUtil.releaseDistributedLock(LOCK_KEY, purchasePaymentApplyHeadPage.getId());
        }
        // The id is read only after the lock has been released, and queryById then re-reads
        // everything from storage, so the response shows the saved state instead of echoing the
        // request.
        String id = purchasePaymentApplyHead.getId();
        return queryById(id);
    }

    /**
     * 保存核销信息
     *
     * @param purchasePaymentApplyHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog(busModule = "付款申请", value = "保存核销信息")
    @Operation(summary = "保存核销信息", description = "保存核销信息")
    @PostMapping(value = "/updateWriteOff")
    @RequiresPermissions("paymentApply#purchasePaymentApplyHead:edit")
    @PermissionDataOpt(businessType = "paymentApply", beanClass = PurchasePaymentApplyHeadService.class)
    public Result<?> updateWriteOff(@RequestBody PurchasePaymentApplyHeadVO purchasePaymentApplyHeadPage) {
        // Follows the same copy, lock, delegate and release sequence as edit, but calls
        // updateWriteOff and returns a fixed success result instead of reloading the record.
        PurchasePaymentApplyHead purchasePaymentApplyHead = new PurchasePaymentApplyHead();
        BeanUtils.copyProperties(purchasePaymentApplyHeadPage, purchasePaymentApplyHead);
        //用redis分布式锁，锁住对象
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, purchasePaymentApplyHeadPage.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APBVtiKRcsSTVBtk_4fa405f4", "当前付款单正在执行中，无需重复操作！"));
        }
        try {
            purchasePaymentApplyHeadService.updateWriteOff(purchasePaymentApplyHead, purchasePaymentApplyHeadPage);
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            redisUtil.releaseDistributedLock(LOCK_KEY, purchasePaymentApplyHeadPage.getId());
        }
        return commonSuccessResult(3);
    }

    /**
     * 核销确认
     *
     * @param purchasePaymentApplyHeadPage
     * @return
     */

    @AutoLog(value = "付款申请-核销确认")
    @Operation(summary = "核销确认", description = "核销确认")
    @PostMapping(value = "/confirmWriteOff")
    @RequiresPermissions("paymentApply#purchasePaymentApplyHead:edit")
    public Result<?> confirmWriteOff(@RequestBody PurchasePaymentApplyHeadVO purchasePaymentApplyHeadPage) {
        // Unlike updateWriteOff, this endpoint carries no SrmValidated or PermissionDataOpt
        // annotation. It still takes the shared lock, so it cannot overlap with an edit of the
        // same application.
        PurchasePaymentApplyHead purchasePaymentApplyHead = new PurchasePaymentApplyHead();
        BeanUtils.copyProperties(purchasePaymentApplyHeadPage, purchasePaymentApplyHead);
        //用redis分布式锁，锁住对象
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, purchasePaymentApplyHeadPage.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APBVtiKRcsSTVBtk_4fa405f4", "当前付款单正在执行中，无需重复操作！"));
        }
        try {
            purchasePaymentApplyHeadService.confirmWriteOff(purchasePaymentApplyHead, purchasePaymentApplyHeadPage);
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            redisUtil.releaseDistributedLock(LOCK_KEY, purchasePaymentApplyHeadPage.getId());
        }
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "付款申请", value = "删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("paymentApply#purchasePaymentApplyHead:delete")
    @PermissionDataOpt(businessType = "paymentApply", beanClass = PurchasePaymentApplyHeadService.class)
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        // Not locked, so a delete can run while a locked operation on the same id is still in
        // progress.
        purchasePaymentApplyHeadService.delMain(id);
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
    @RequiresPermissions("paymentApply#purchasePaymentApplyHead:view")
    @BusinessModule(module = "paymentApply")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // Filters on both id and the current tenant, so a record that belongs to another tenant is
        // not returned by this lookup.
        PurchasePaymentApplyHead purchasePaymentApplyHead = purchasePaymentApplyHeadService.getOne(new QueryWrapper<PurchasePaymentApplyHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        PurchasePaymentApplyHeadVO purchasePaymentApplyHeadVO = new PurchasePaymentApplyHeadVO();
        // The head fields are copied first. The child collections are then attached one by one
        // from their own services, all keyed by the same head id.
        BeanUtils.copyProperties(purchasePaymentApplyHead, purchasePaymentApplyHeadVO);

        // Lines are loaded before their amounts are overwritten: handlePaymentInfo changes these
        // objects in place, so the list attached below already carries the live statistics.
        List<PurchasePaymentApplyItem> purchasePaymentApplyItemList = purchasePaymentApplyItemService.selectByMainId(id);
        //处理行信息的展示
        handlePaymentInfo(purchasePaymentApplyItemList);
        purchasePaymentApplyHeadVO.setPaymentApplyItemList(purchasePaymentApplyItemList);
        purchasePaymentApplyHeadVO.setPaymentChargeList(purchasePaymentChargeService.selectByMainId(id));
        // Write-offs follow the same load-then-enrich order as lines; handleWriteOffInfo sets
        // their written-off and unwritten-off amounts in place.
        List<PurchasePaymentApplyWriteOff> purchasePaymentApplyWriteOffList = purchasePaymentApplyWriteOffService.selectByMainId(id);
        //处理核销信息
        handleWriteOffInfo(purchasePaymentApplyWriteOffList);
        purchasePaymentApplyHeadVO.setPaymentApplyWriteOffList(purchasePaymentApplyWriteOffList);
        List<PurchasePaymentApplyOther> purchasePaymentApplyOthers = purchasePaymentApplyOtherService.selectByMainId(id);
        purchasePaymentApplyHeadVO.setPaymentApplyOtherList(purchasePaymentApplyOthers);
        // Attachments come from a separate service that is resolved at call time through
        // SrmRpcUtil rather than injected as a field.
        List<PurchaseAttachmentDTO> purchaseAttachmentList = ((PurchaseAttachmentRpcService) SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class)).selectByMainId(id);
        purchasePaymentApplyHeadVO.setAttachmentList(purchaseAttachmentList);
        return Result.ok(purchasePaymentApplyHeadVO);

    }

    /**
     * 通过采购申请付款头id查询采购申请付款行
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过采购申请付款头id查询采购申请付款行", description = "通过采购申请付款头id查询采购申请付款行")
    @GetMapping(value = "/queryPurchasePaymentApplyItemByMainId")
    @RequiresPermissions("paymentApply#purchasePaymentApplyHead:view")
    public Result<?> queryPurchasePaymentApplyItemListByMainId(@RequestParam(name = "id", required = true) String id) {
        // Returns the raw lines without the statistics overlay that queryById applies, so the
        // amounts here are the stored values.
        List<PurchasePaymentApplyItem> purchasePaymentApplyItemList = purchasePaymentApplyItemService.selectByMainId(id);
        return Result.ok(purchasePaymentApplyItemList);
    }

    @Operation(summary = "获取业务单据", description = "获取业务单据")
    @RequestMapping(value = "/getBusinessDocuments", method = RequestMethod.GET)
    @RequiresPermissions("paymentApply#purchasePaymentApplyHead:getBusinessDocuments")
    public Result<?> getBusinessDocuments(PurchasePaymentApplyHead head,
                                          @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                          @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize) {
        // Paging and filtering are left entirely to the service, which also builds the Result
        // returned to the caller.
        return purchasePaymentApplyHeadService.getBusinessDocuments(head, pageNo, pageSize);
    }

    @Operation(summary = "支付确认", description = "支付确认")
    @PostMapping(value = "/paymentConfirmation")
    @RequiresPermissions("paymentApply#purchasePaymentApplyHead:paymentConfirmation")
    public Result<?> paymentConfirmation(@RequestBody PurchasePaymentApplyHeadVO purchasePaymentApplyHeadPage) {
        //用redis分布式锁，锁住对象
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, purchasePaymentApplyHeadPage.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APBVtiKRcsSTVBtk_4fa405f4", "当前付款单正在执行中，无需重复操作！"));
        }
        try {
            // Only the id from the body is passed on; every other field in the request is ignored
            // by this call.
            purchasePaymentApplyHeadService.paymentConfirmation(purchasePaymentApplyHeadPage.getId());
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            redisUtil.releaseDistributedLock(LOCK_KEY, purchasePaymentApplyHeadPage.getId());
        }
        return commonSuccessResult(3);
    }

    @AutoLog(value = "查询预付款核销")
    @Operation(summary = "查询预付款核销", description = "查询预付款核销")
    @GetMapping(value = "/getPurchasePrePaymentWriteOffReconciliationByIdList")
    @RequiresPermissions("paymentApply#purchasePaymentApplyHead:getPurchasePrePaymentWriteOffReconciliationByIdList")
    public Result<?> getPurchasePrePaymentWriteOffReconciliationByIdList(
            @RequestParam(name = "ids", required = true) String ids) {
        // Splits the comma-separated ids. Passing them through a HashSet removes duplicates, so
        // "a,b,a" is queried as the two ids a and b.
        List<String> idList = Arrays.asList(ids.split(","));
        //查询出所有的预付款核销记录
        List<PurchasePrePaymentWriteOffReconciliation> prePaymentWriteOffList = purchasePrePaymentWriteOffReconciliationService.selectByMainIds(new HashSet<>(idList));
        //按核销对象id获取核销统计，取原币未核销金额和原币已核销金额
        Set<String> businessIds = prePaymentWriteOffList.stream().filter(writeeOff -> !StrUtil.isBlank(writeeOff.getBusinessId())).map(
                        PurchasePrePaymentWriteOffReconciliation::getBusinessId)
                .collect(Collectors.toSet());
        // Loads statistics for all distinct non-blank business ids in one batch instead of once
        // per record.
        Map<String, ElsPurchaseStatisticsWriteOff> statisticsSourceMap = elsPurchaseStatisticsWriteOffService.getStatisticsSourceMap(businessIds);
        // Each record is changed in place, and the same list is then returned.
        for (PurchasePrePaymentWriteOffReconciliation prePaymentWriteOff : prePaymentWriteOffList) {
            //设置默认的值
            if (StrUtil.isBlank(prePaymentWriteOff.getWriteOffStatus())) {
                prePaymentWriteOff.setWriteOffStatus(WriteOffStatusEnum.UN_WRITE_OFF.getValue());
            }
            String businessId = prePaymentWriteOff.getBusinessId();
            if (StrUtil.isBlank(businessId)) {
                continue;
            }
            ElsPurchaseStatisticsWriteOff writeOff = statisticsSourceMap.get(businessId);
            // A record with no statistics entry keeps whatever amounts it was loaded with.
            if (writeOff == null) {
                continue;
            }
            // Both amounts come from the source-currency fields of the statistics row.
            prePaymentWriteOff.setUnWrittenOffAmount(writeOff.getSourceUnWrittenOffAmount());
            prePaymentWriteOff.setWrittenOffAmount(writeOff.getSourceWrittenOffAmount());
        }
        return Result.ok(prePaymentWriteOffList);
    }

    @SrmValidated
    @Operation(summary = "复制", description = "复制")
    @GetMapping(value = "/copyData")
    @RequiresPermissions("paymentApply#purchasePaymentApplyHead:copy")
    public Result<?> copyData(@RequestParam(name = "id", required = true) String id) {
        // Returns only a fixed success result; the id of the new copy is not sent back to the
        // caller.
        purchasePaymentApplyHeadService.copyData(id);
        return commonSuccessResult(3);
    }

    @AutoLog(value = "付款申请-提取预付款单", logType = 2)
    @Operation(summary = "提取预付款单", description = "提取预付款单")
    @PostMapping(value = "/extractAdvanceCharge")
    @RequiresPermissions("paymentApply#purchasePaymentApplyHead:extractAdvanceCharge")
    @PermissionDataOpt(businessType = "paymentApply", beanClass = PurchasePaymentApplyHeadService.class)
    public Result<?> extractAdvanceCharge(@RequestBody PurchasePaymentApplyHeadVO purchasePaymentApplyHeadPage) {
        //提取预付款单
        PurchasePaymentApplyHeadVO purchasePaymentApplyHeadVO = purchasePaymentApplyHeadService.extractAdvanceCharge(purchasePaymentApplyHeadPage);
        return Result.ok(purchasePaymentApplyHeadVO);
    }

    /**
     * 处理行信息展示
     *
     * @param purchasePaymentApplyItemList
     */
    private void handlePaymentInfo(List<PurchasePaymentApplyItem> purchasePaymentApplyItemList) {
        // An empty or null list returns early, before any statistics lookup.
        if (CollectionUtil.isEmpty(purchasePaymentApplyItemList)) {
            return;
        }
        // One batch lookup covers every line, keyed by source id, and the loop below reads its
        // entries.
        Map<String, ElsPurchaseStatisticsSourceCase> map = purchasePaymentApplyHeadService.getStatisticsSourceMap(purchasePaymentApplyItemList);
        //表体
        for (PurchasePaymentApplyItem item : purchasePaymentApplyItemList) {
            // Lines with a blank source id, or with no statistics entry, keep their stored
            // amounts.
            if (StrUtil.isBlank(item.getSourceId())) {
                continue;
            }
            ElsPurchaseStatisticsSourceCase sourceCase = map.get(item.getSourceId());
            if (sourceCase == null) {
                continue;
            }
            // Each amount is overwritten only when the statistics value is non-null, so a missing
            // figure never blanks out a stored one.
            if (sourceCase.getSourcePaymentAmount() != null) {
                item.setItemPaymentAmount(sourceCase.getSourcePaymentAmount());
            }
            if (sourceCase.getSourcePaidAmount() != null) {
                item.setSourcePaidAmount(sourceCase.getSourcePaidAmount());
            }
        }
    }

    /**
     * 处理核销信息
     *
     * @param purchasePaymentApplyWriteOffList
     */
    private void handleWriteOffInfo(List<PurchasePaymentApplyWriteOff> purchasePaymentApplyWriteOffList) {
        // 根据业务id批量查询
        Set<String> businessIds = purchasePaymentApplyWriteOffList.stream().filter(writeOff1 -> !StrUtil.isBlank(writeOff1.getBusinessId()))
                .map(PurchasePaymentApplyWriteOff::getBusinessId).collect(Collectors.toSet());
        // Maps sale-side business ids to purchase-side ids. Both the raw ids and the mapped
        // purchase ids go into one set, so a single statistics query serves both kinds of row.
        Map<String, String> purchaseSaleIdsMap = salePaymentApplyItemService.exchangePurchaseSaleIds(purchasePaymentApplyWriteOffList);
        Set<String> purchaseBussiness = new HashSet<>(purchaseSaleIdsMap.values());
        // For example, a sale row with business id b1 that maps to p1 puts both b1 and p1 into the
        // set. The loop below then reads p1.
        businessIds.addAll(purchaseBussiness);
        Map<String, ElsPurchaseStatisticsWriteOff> writeOffMap = elsPurchaseStatisticsWriteOffService.getStatisticsSourceMap(businessIds);
        for (PurchasePaymentApplyWriteOff writeOff : purchasePaymentApplyWriteOffList) {
            String businessId = writeOff.getBusinessId();
            if (StrUtil.isBlank(businessId)) {
                continue;
            }
            // 采购的直接取业务id，销售的需要转为采购的核销
            if (!StrUtil.isBlank(writeOff.getReconciliationNumber()) && (writeOff.getReconciliationNumber().contains("SR") || writeOff.getReconciliationNumber().contains("SPR"))) {
                businessId = purchaseSaleIdsMap.get(businessId);
                if (StrUtil.isBlank(businessId)) {
                    continue;
                }
            }
            // Rows that have no statistics entry keep their loaded amounts unchanged.
            ElsPurchaseStatisticsWriteOff statisticsWriteOff = writeOffMap.get(businessId);
            if (statisticsWriteOff == null) {
                continue;
            }
            writeOff.setUnWrittenOffAmount(statisticsWriteOff.getSourceUnWrittenOffAmount());
            writeOff.setWrittenOffAmount(statisticsWriteOff.getSourceWrittenOffAmount());
        }
    }
    /**
     * 通过列表页页签数量查询
     *
     * @param
     */
    @Operation(summary = "通过列表页页签数量查询", description = "列表页页签数量查询")
    @GetMapping(value = "/counts")
    @RequiresPermissions("paymentApply#purchasePaymentApplyHead:list")
    @PermissionDataView(businessType = "paymentApply")
    public Result<?> queryTabsCount(PurchasePaymentApplyHead applyHead,
                                    HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();

        //全部数量统计
        QueryWrapper<PurchasePaymentApplyHead> queryWrapper = QueryGenerator.initQueryWrapper(applyHead, req.getParameterMap());
        // The order-by that came from request parameters is cleared, because this query selects
        // only the status and a count per group.
        MybatisPlusUtils.clearOrderBy(queryWrapper);
        // The count is aliased as participateQuantity so that it maps onto that entity field. Each
        // returned entity then carries one status together with its row count.
        queryWrapper.select("payment_apply_status", "count(0) as participateQuantity");
        queryWrapper.groupBy("payment_apply_status");
        // Uses the inherited service field with the same filters and data-scope annotation as the
        // paged list, so the tab totals match what /list would show.
        List<PurchasePaymentApplyHead> list = service.list(queryWrapper);

        //根据状态分类
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchasePaymentApplyHead::getPaymentApplyStatus, PurchasePaymentApplyHead::getParticipateQuantity));

        //总数
        Integer all = 0;
        // The total adds up the group counts, so if groups of 3 and 5 are returned, the total is
        // 8.
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }

        // The "all" tab has a null status value, meaning it applies no status filter.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "paymentApplyStatus", null, all));

        //根据状态分类统计
        List<DictDTO> srmRectificationAppealStatus = ((BaseRpcService) SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class)).queryDictItemsByCode("srmPaymentApplyStatus", TenantContext.getTenant());
        // One tab is produced per dictionary status in dictionary order. A status with no rows
        // gets 0, and a counted status that is missing from the dictionary appears only in the
        // total.
        for (DictDTO status : srmRectificationAppealStatus) {
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());

            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "paymentApplyStatus", status.getValue(), total));
        }
        return Result.ok(result);
    }

    /**
     * 当月新增付款申请分页查询
     *
     * @param paymentApplyHead
     * @return
     */

    @Operation(summary = "查询供应商的合同数", description = "查询供应商的合同数")
    @GetMapping(value = "/nextMonthAmount")
    public Result<?> nextMonthAmount(PurchasePaymentApplyHead paymentApplyHead,
                                     @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                     @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                     HttpServletRequest req) {

        QueryWrapper<PurchasePaymentApplyHead> queryWrapper = QueryGenerator.initQueryWrapper(paymentApplyHead, req.getParameterMap());
        //当月新增
        queryWrapper.apply("TO_CHAR(create_time,'YYYY-MM') = TO_CHAR(CURRENT_TIMESTAMP, 'YYYY-MM')");

        Page<PurchasePaymentApplyHead> page = new Page<PurchasePaymentApplyHead>(pageNo, pageSize);
        // Paging works the same way as in queryPageList, with the month condition added on top of
        // the request filters.
        IPage<PurchasePaymentApplyHead> pageList = purchasePaymentApplyHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    @Operation(summary = "付款申请类型", description = "付款申请类型")
    @GetMapping(value = "/proportionOfPaymentRequestTypes")
    public Result<?> proportionOfPaymentRequestTypes(PurchasePaymentApplyHead paymentApplyHead,
                                                     HttpServletRequest req) {
        //按付款申请类型汇总含税总金额
        List<PurchasePaymentApplyHead> list = purchasePaymentApplyHeadService.query().select("payment_apply_type", "SUM(tax_total_amount) as fbk1")
                .groupBy("payment_apply_type").list();
        list.stream().forEach(i1 -> {
            // The dictionary service is resolved again for each grouped row, and each lookup uses
            // the current tenant.
            DictRpcService dictRpcService = (DictRpcService) SrmRpcUtil.getExecuteServiceImpl(DictRpcService.class);
            String paymentApplyType = dictRpcService.queryDictTextByKey("srmPaymentApplyType", i1.getPaymentApplyType(), TenantContext.getTenant());
            // The type code is replaced by its display text, which then becomes the slice name in
            // the chart data.
            i1.setPaymentApplyType(paymentApplyType);


        });
        // The response has the shape
        // {"type":"pie","seriesData":[{"data":[{"name":text,"value":sum}, ...]}]}, with exactly
        // one series.
        JSONObject outerJson = new JSONObject();
        //报表渲染的框架
        JSONArray seriesDataArray = new JSONArray();
        JSONObject seriesDataObject = new JSONObject();
        //echarts的相关数据
        JSONArray dataArray = new JSONArray();

        // Adds one name/value pair per grouped row, in the order the query returned them.
        for (int i = 0; i < list.size(); i++) {
            JSONObject dataObject1 = new JSONObject();
            dataObject1.put("name", list.get(i).getPaymentApplyType());
            dataObject1.put("value", list.get(i).getFbk1());
            dataArray.add(dataObject1);
        }
        seriesDataObject.put("data", dataArray);
        seriesDataArray.add(seriesDataObject);
        outerJson.put("seriesData", seriesDataArray);
        outerJson.put("type", "pie");


        return Result.ok(outerJson);
    }

    @Operation(summary = "付款方式", description = "付款方式")
    @GetMapping(value = "/paymentMethodRatio")
    public Result<?> paymentMethodRatio(PurchasePaymentApplyHead paymentApplyHead,
                                        HttpServletRequest req) {
        //按付款方式汇总含税总金额
        List<PurchasePaymentApplyHead> list = purchasePaymentApplyHeadService.query().select("pay_way", "SUM(tax_total_amount) as fbk1")
                .groupBy("pay_way").list();
        list.stream().forEach(i1 -> {
            DictRpcService dictRpcService = (DictRpcService) SrmRpcUtil.getExecuteServiceImpl(DictRpcService.class);
            // Each pay_way code is replaced by its text from the paymentMethod dictionary for the
            // current tenant before the chart is built.
            String payWay = dictRpcService.queryDictTextByKey("paymentMethod", i1.getPayWay(), TenantContext.getTenant());
            i1.setPayWay(payWay);

        });
        // Builds the same single-series pie structure as proportionOfPaymentRequestTypes, with the
        // payment method text as each slice name.
        JSONObject outerJson = new JSONObject();
        //报表渲染的框架
        JSONArray seriesDataArray = new JSONArray();
        JSONObject seriesDataObject = new JSONObject();
        //echarts的相关数据
        JSONArray dataArray = new JSONArray();

        for (int i = 0; i < list.size(); i++) {
            JSONObject dataObject1 = new JSONObject();
            dataObject1.put("name", list.get(i).getPayWay());
            dataObject1.put("value", list.get(i).getFbk1());
            dataArray.add(dataObject1);
        }
        seriesDataObject.put("data", dataArray);
        seriesDataArray.add(seriesDataObject);
        outerJson.put("seriesData", seriesDataArray);
        outerJson.put("type", "pie");


        return Result.ok(outerJson);
    }


}
