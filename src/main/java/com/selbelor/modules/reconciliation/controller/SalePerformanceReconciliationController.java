/*
 * REST endpoints for the sales-side performance reconciliation bill: paged listing, per-status
 * counts, create, edit, delete, detail lookup, confirm or refuse (in the UI or by email link),
 * invoice save and send, extraction, publish, billing and item lookup. Each handler copies the
 * request VO onto a fresh entity with BeanUtils and hands the work to
 * SalePerformanceReconciliationService. Handlers that change an existing bill first take a Redis
 * lock keyed by the bill id; publish instead locks on the account. The lock is always released in
 * a finally block, and any failure is rethrown as ELSBootException. The detail lookup assembles
 * the bill and its child lists from several services plus the base RPC service.
 */
package com.selbelor.modules.reconciliation.controller;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.FormCommit;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.reconciliation.entity.SalePerformanceReconciliation;
import com.selbelor.modules.reconciliation.entity.SalePrePaymentWriteOffReconciliation;
import com.selbelor.modules.reconciliation.service.ElsPurchaseStatisticsWriteOffService;
import com.selbelor.modules.reconciliation.service.SaleInvoiceService;
import com.selbelor.modules.reconciliation.service.SalePerformanceReconciliationService;
import com.selbelor.modules.reconciliation.service.SalePrePaymentWriteOffReconciliationService;
import com.selbelor.modules.reconciliation.service.SaleRecChargeService;
import com.selbelor.modules.reconciliation.service.SaleRecContractAcceptanceService;
import com.selbelor.modules.reconciliation.service.SaleRecContractPromiseService;
import com.selbelor.modules.reconciliation.vo.SalePerformanceReconciliationVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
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
 * @Description: 销售对账管理
 */
@Api(tags = "销售履约对账管理")
@RestController
@RequestMapping("/reconciliation/salePerformanceReconciliation")
public class SalePerformanceReconciliationController extends BaseController<SalePerformanceReconciliation, SalePerformanceReconciliationService> {
    private static final Logger log = LoggerFactory.getLogger(SalePerformanceReconciliationController.class);

    /**
     * Main service for every handler except counts, which uses the inherited service field from
     * BaseController.
     */
    @Autowired
    private SalePerformanceReconciliationService salePerformanceReconciliationService;

    @Autowired
    private SaleRecChargeService saleRecChargeService;

    @Autowired
    private SaleInvoiceService saleInvoiceService;

    /**
     * Remote base-module service, used here for a bill's sale attachments and for the
     * reconciliationBillStatus dictionary items.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Autowired
    private SaleRecContractPromiseService saleRecContractPromiseService;

    @Autowired
    private SaleRecContractAcceptanceService saleRecContractAcceptanceService;

    @Autowired
    private SalePrePaymentWriteOffReconciliationService salePrePaymentWriteOffReconciliationService;

    @Autowired
    private ElsPurchaseStatisticsWriteOffService elsPurchaseStatisticsWriteOffService;

    /**
     * Supplies the distributed lock: tryGetDistributedLock returns false when the key is already
     * held, and releaseDistributedLock frees it.
     */
    @Autowired
    private RedisUtil redisUtil;

    /**
     * Prefix combined with a bill id to form the per-bill lock. Every handler that locks on it
     * excludes the others for the same bill, so, for example, confirm and sendInvoice cannot run
     * on one bill at once.
     */
    private static final String LOCK_KEY = "srm_salePerformanceReconciliation_";
    /**
     * Expiry passed to every tryGetDistributedLock call in this class, including publish's account
     * lock; its unit is the one RedisUtil applies.
     */
    private static final Long LOCK_EXPIRE_TIME = 30000L;

    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("reconciliation#salePerformanceReconciliation:list")
    public Result<?> queryPageList(SalePerformanceReconciliation salePerformanceReconciliation,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Filter conditions come from the bound entity fields together with the raw request
        // parameters, so extra query-string parameters can also shape the query.
        QueryWrapper<SalePerformanceReconciliation> queryWrapper = QueryGenerator.initQueryWrapper(salePerformanceReconciliation, req.getParameterMap());
        // Page number and size default to 1 and 10 when the request leaves them out.
        Page<SalePerformanceReconciliation> page = new Page<SalePerformanceReconciliation>(pageNo, pageSize);
        IPage<SalePerformanceReconciliation> pageList = salePerformanceReconciliationService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * @Description: 销售对账管理-添加
     */
    @SrmValidated
    @AutoLog(value = "履约对账管理-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("reconciliation#salePerformanceReconciliation:add")
    @FormCommit
    public Result<?> add(@RequestBody SalePerformanceReconciliationVO vo) {
        SalePerformanceReconciliation saleReconciliation = new SalePerformanceReconciliation();
        // Only properties with matching names and types are copied; child lists stay on the VO and
        // reach saveMain through the second argument.
        BeanUtils.copyProperties(vo, saleReconciliation);
        salePerformanceReconciliationService.saveMain(saleReconciliation, vo);
        // The reply carries the same entity object given to saveMain, so any field saveMain sets
        // on it shows up in the response.
        return Result.ok(saleReconciliation);
    }

    /**
     * @Description: 销售对账管理-编辑
     */
    @SrmValidated
    @AutoLog(value = "履约对账管理-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("reconciliation#salePerformanceReconciliation:edit")
    public Result<?> edit(@RequestBody SalePerformanceReconciliationVO vo) {
        SalePerformanceReconciliation saleReconciliation = new SalePerformanceReconciliation();
        BeanUtils.copyProperties(vo, saleReconciliation);
        // 加锁
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, vo.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APIetiKRcsSTVBtk_83409e9b", "当前对账单正在执行中，无需重复操作！"));
        }

        try {
            salePerformanceReconciliationService.updateMain(saleReconciliation, vo);
        } catch (Exception e) {
            // Any failure from the service, checked or not, is rethrown as ELSBootException with
            // the original message and cause.
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            // Runs on success and on failure, so the bill is never left locked by this request.
            redisUtil.releaseDistributedLock(LOCK_KEY, vo.getId());
        }

        // The reply re-reads the bill through queryById after the lock is released, so it shows
        // the stored state with all child lists rather than the submitted VO.
        return this.queryById(vo.getId());
    }

    /**
     * @Description: 销售对账管理-通过id删除
     */
    @AutoLog(value = "履约对账管理-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("reconciliation#salePerformanceReconciliation:delete")
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        salePerformanceReconciliationService.delMain(id);
        return commonSuccessResult(4);
    }

    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("reconciliation#salePerformanceReconciliation:view")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        SalePerformanceReconciliationVO vo = new SalePerformanceReconciliationVO();
        // The lookup is limited to the current tenant's els_account, so an id owned by another
        // tenant finds nothing.
        SalePerformanceReconciliation salePerformanceReconciliation = salePerformanceReconciliationService.getOne(new QueryWrapper<SalePerformanceReconciliation>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        if (salePerformanceReconciliation == null) {
            // A missing bill yields a successful result with an empty VO, not an error; callers
            // must check the fields themselves.
            return Result.ok(vo);
        }
        BeanUtils.copyProperties(salePerformanceReconciliation, vo);
        // Every child list is loaded by the bill id passed in, not by the id on the loaded entity;
        // the two are equal because the query above matched on it.
        vo.setRecContractPromiseList(saleRecContractPromiseService.selectByMainId(id));
        vo.setRecContractAcceptanceList(saleRecContractAcceptanceService.selectByMainId(id));
        vo.setRecChargeList(saleRecChargeService.selectByMainId(id));
        vo.setInvoiceList(saleInvoiceService.selectByMainId(id));
        vo.setAttachments(invokeBaseRpcService.selectSaleAttachmentByMainId(id));
        List<SalePrePaymentWriteOffReconciliation> salePrePaymentWriteOffList = salePrePaymentWriteOffReconciliationService.selectByMainId(id);
        // The write-off list goes through handleSalePrePaymentWriteOffList before it is attached.
        // The same list reference is then set on the VO, so the response reflects whatever that
        // call did to the list it received.
        elsPurchaseStatisticsWriteOffService.handleSalePrePaymentWriteOffList(salePrePaymentWriteOffList);
        vo.setPrePaymentWriteOffList(salePrePaymentWriteOffList);
        return Result.ok(vo);
    }

    @SrmValidated
    @AutoLog(value = "销售对账头-销售确认")
    @ApiOperation(value = "销售确认", notes = "销售确认")
    @PostMapping(value = "/confirm")
    @RequiresPermissions("reconciliation#salePerformanceReconciliation:confirm")
    public Result<?> confirm(@RequestBody SalePerformanceReconciliationVO vo) {
        SalePerformanceReconciliation salePerformanceReconciliation = new SalePerformanceReconciliation();
        BeanUtils.copyProperties(vo, salePerformanceReconciliation);
        // 加锁
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, vo.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APIetiKRcsSTVBtk_83409e9b", "当前对账单正在执行中，无需重复操作！"));
        }

        try {
            // Confirm and refuse share confirmOrRefused and differ only in the mode string, here
            // "confirm".
            salePerformanceReconciliationService.confirmOrRefused(salePerformanceReconciliation, "confirm");
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            redisUtil.releaseDistributedLock(LOCK_KEY, vo.getId());
        }

        return commonSuccessResult(4);
    }

    @SrmValidated
    @AutoLog(value = "销售对账头-发票保存", logType = 2)
    @ApiOperation(value = "发票保存", notes = "发票保存")
    @PostMapping(value = "/saveInvoice")
    @RequiresPermissions("reconciliation#salePerformanceReconciliation:saveInvoice")
    public Result<?> saveInvoice(@RequestBody SalePerformanceReconciliationVO vo) {
        SalePerformanceReconciliation salePerformanceReconciliation = new SalePerformanceReconciliation();
        BeanUtils.copyProperties(vo, salePerformanceReconciliation);
        // 加锁
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, vo.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APIetiKRcsSTVBtk_83409e9b", "当前对账单正在执行中，无需重复操作！"));
        }

        try {
            // The "save" mode string tells saveInvoice to store the invoice list from the VO for
            // this bill.
            salePerformanceReconciliationService.saveInvoice(salePerformanceReconciliation, vo.getInvoiceList(), "save");
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            redisUtil.releaseDistributedLock(LOCK_KEY, vo.getId());
        }

        // Returns the entity built from the request, not a fresh read, so fields the service
        // computes may be absent unless it set them on this object.
        return Result.ok(salePerformanceReconciliation);
    }

    @SrmValidated
    @AutoLog(value = "销售对账头-发票发送", logType = 2)
    @ApiOperation(value = "发票发送", notes = "发票发送")
    @PostMapping(value = "/sendInvoice")
    @RequiresPermissions("reconciliation#salePerformanceReconciliation:sendInvoice")
    public Result<?> sendInvoice(@RequestBody SalePerformanceReconciliationVO vo) {
        SalePerformanceReconciliation salePerformanceReconciliation = new SalePerformanceReconciliation();
        BeanUtils.copyProperties(vo, salePerformanceReconciliation);
        // 加锁
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, vo.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APIetiKRcsSTVBtk_83409e9b", "当前对账单正在执行中，无需重复操作！"));
        }

        try {
            // Takes the same invoice list from the VO as saveInvoice, and is serialised with it
            // through the same per-bill lock.
            salePerformanceReconciliationService.sendInvoice(salePerformanceReconciliation, vo.getInvoiceList());
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            redisUtil.releaseDistributedLock(LOCK_KEY, vo.getId());
        }

        return Result.ok(salePerformanceReconciliation);
    }

    @SrmValidated
    @AutoLog(value = "销售对账头-销售拒绝")
    @ApiOperation(value = "销售拒绝", notes = "销售拒绝")
    @PostMapping(value = "/refuesd")
    @RequiresPermissions("reconciliation#salePerformanceReconciliation:refuesd")
    public Result<?> refuesd(@RequestBody SalePerformanceReconciliationVO vo) {
        SalePerformanceReconciliation salePerformanceReconciliation = new SalePerformanceReconciliation();
        BeanUtils.copyProperties(vo, salePerformanceReconciliation);
        // 加锁
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, vo.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APIetiKRcsSTVBtk_83409e9b", "当前对账单正在执行中，无需重复操作！"));
        }

        try {
            // Same path as confirm, with the mode string "refused".
            salePerformanceReconciliationService.confirmOrRefused(salePerformanceReconciliation, "refused");
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            redisUtil.releaseDistributedLock(LOCK_KEY, vo.getId());
        }

        return commonSuccessResult(4);
    }

    @AutoLog(value = "销售对账头-邮件确认/拒绝")
    @ApiOperation(value = "销售确认/拒绝", notes = "销售确认/拒绝")
    @GetMapping(value = "/emailConfirmOrRefuesd")
    @RequiresPermissions("reconciliation#salePerformanceReconciliation:emailConfirmOrRefuesd")
    public Result<?> emailConfirmOrRefuesd(
            @RequestParam(name = "operation") String operation,
            @RequestParam(name = "id") String id) {
        // 加锁
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, id, LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APIetiKRcsSTVBtk_83409e9b", "当前对账单正在执行中，无需重复操作！"));
        }

        try {
            // The operation text is passed through unchecked; the service decides what it accepts.
            salePerformanceReconciliationService.emailConfirmOrRefuesd(id, operation);
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            redisUtil.releaseDistributedLock(LOCK_KEY, id);
        }

        return commonSuccessResult(3);
    }

    @AutoLog(value = "销售对账-提取对账单", logType = 2)
    @ApiOperation(value = "提取对账单", notes = "提取对账单")
    @PostMapping(value = "/extractReconciliation")
    @RequiresPermissions("reconciliation#salePerformanceReconciliation:extractReconciliation")
    public Result<?> extractReconciliation(@RequestBody SalePerformanceReconciliationVO vo) {
        // Runs without any lock, so several extractions can run at the same time.
        return Result.ok(salePerformanceReconciliationService.extractReconciliation(vo));
    }

    @SrmValidated
    @AutoLog(value = "对账头-发布", logType = 2)
    @ApiOperation(value = "发布", notes = "发布")
    @PostMapping(value = "/publish")
    @RequiresPermissions("reconciliation#salePerformanceReconciliation:publish")
    public Result<?> publish(@RequestBody SalePerformanceReconciliationVO vo) {
        // Placeholder replaced by the service result. If publish throws, the catch rethrows and
        // this value is never returned.
        Result result = new Result();
        SalePerformanceReconciliation salePerformanceReconciliation = new SalePerformanceReconciliation();
        BeanUtils.copyProperties(vo, salePerformanceReconciliation);
        // 加锁
        if (!redisUtil.tryGetDistributedLock("supplier_performanceReconciliation_", vo.getElsAccount(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_AvjDiKUmRdXIeVRSsK_72c19add", "其他用户正在与此供应商对账，请稍后重试！"));
        }

        try {
            result = salePerformanceReconciliationService.publish(salePerformanceReconciliation, vo);
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            // Releases the same prefix and account key taken above; both must match or the account
            // lock would be left until it expires.
            redisUtil.releaseDistributedLock("supplier_performanceReconciliation_", vo.getElsAccount());
        }

        return result;
    }

    /**
     * @Description: 按状态统计数量
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/counts")
    @RequiresPermissions("reconciliation#salePerformanceReconciliation:list")
    public Result<?> counts(SalePerformanceReconciliation salePerformanceReconciliation,
                                HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<SalePerformanceReconciliation> queryWrapper = QueryGenerator.initQueryWrapper(salePerformanceReconciliation, req.getParameterMap());
        // Turns the query into a per-status count. The alias participate_quantity lets each
        // grouped row map onto the entity's participateQuantity field.
        queryWrapper.select("status", "count(0) as participate_quantity");
        queryWrapper.groupBy("status");
        // Goes through the inherited service field with the same request-derived filters as /list,
        // so the counts match what that list would show.
        List<SalePerformanceReconciliation> list = service.list(queryWrapper);
        // Grouping by status gives each status one row, so toMap never meets a duplicate key.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(SalePerformanceReconciliation::getStatus, SalePerformanceReconciliation::getParticipateQuantity));
        // Sums every grouped count, including statuses absent from the dictionary; for example,
        // rows with counts 3 and 5 give an all total of 8.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        // The first entry is the total, with a null status value so that selecting it applies no
        // status filter.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "status", null, all));
        // Result order after the total follows the tenant's dictionary order, not the query order.
        List<DictDTO> srmReconciliationStatus = invokeBaseRpcService.queryDictItemsByCode("reconciliationBillStatus", TenantContext.getTenant());
        for (DictDTO status : srmReconciliationStatus) {
            // A dictionary status with no matching rows is reported as 0. A status found in the
            // data but missing from the dictionary gets no entry of its own and is counted only in
            // the total.
            int total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "status", status.getValue(), total));
        }
        return Result.ok(result);
    }

    @SuppressWarnings("unchecked")
    @ApiOperation(value = "直连开票", notes = "直连开票")
    @PostMapping(value = "/billing")
    public Result<?> billing(@RequestBody SalePerformanceReconciliationVO vo) {
        // Raw Result replaced by the service's billing result; the unchecked warning comes from
        // assigning a raw type.
        Result<?> result = new Result();
        // Shares the per-bill lock with edit, confirm and the invoice handlers, so direct billing
        // cannot overlap them on the same bill.
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, vo.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APIetiKRcsSTVBtk_83409e9b", "当前对账单正在执行中，无需重复操作！"));
        }
        try {
            result = salePerformanceReconciliationService.billing(vo);
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            redisUtil.releaseDistributedLock(LOCK_KEY, vo.getId());
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/queryReconciliationItemList")
    public Result<?> queryReconciliationItemList(SalePerformanceReconciliation salePerformanceReconciliation) {
        // Passes the bound entity together with its id read separately, so a request without an id
        // reaches the service with a null id.
        SalePerformanceReconciliationVO vo = salePerformanceReconciliationService.queryReconciliationItemList(salePerformanceReconciliation,salePerformanceReconciliation.getId());
        return Result.ok(vo);
    }

}
