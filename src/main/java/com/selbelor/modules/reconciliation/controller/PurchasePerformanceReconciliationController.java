/*
 * Exposes the REST endpoints for performance reconciliation bills: paged listing, per-status
 * counts, detail view, add, edit, delete, publish, confirm, refuse, invoice handling, hook,
 * cancellation, Excel export, ERP transfer and copy. Each endpoint copies the request VO into a
 * fresh entity with BeanUtils and hands both to PurchasePerformanceReconciliationService or a
 * related service, so the business logic lives there. Most write endpoints share one pattern: take
 * a Redis lock keyed by the bill id, run the service call inside try, wrap any failure in
 * ELSBootException and release the lock in finally. Publish follows the same pattern but locks on
 * the supplier account instead. Read endpoints fetch the bill and then attach child lists,
 * statistics and a status timeline built from dictionary items.
 */
package com.selbelor.modules.reconciliation.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.FormCommit;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.ElsStatusLog;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.ElsStatusLogDTO;
import com.selbelor.modules.reconciliation.entity.PurchasePerformanceReconciliation;
import com.selbelor.modules.reconciliation.entity.PurchasePrePaymentWriteOffReconciliation;
import com.selbelor.modules.reconciliation.enumerate.OperationEnum;
import com.selbelor.modules.reconciliation.excel.PurchasePerformanceReconciliationExportServiceImpl;
import com.selbelor.modules.reconciliation.service.ElsPurchaseStatisticsSourceCaseService;
import com.selbelor.modules.reconciliation.service.ElsPurchaseStatisticsWriteOffService;
import com.selbelor.modules.reconciliation.service.PurchaseInvoiceHookInformationService;
import com.selbelor.modules.reconciliation.service.PurchaseInvoiceService;
import com.selbelor.modules.reconciliation.service.PurchasePerformanceReconciliationService;
import com.selbelor.modules.reconciliation.service.PurchasePrePaymentWriteOffReconciliationService;
import com.selbelor.modules.reconciliation.service.PurchaseRecChargeService;
import com.selbelor.modules.reconciliation.service.PurchaseRecContractAcceptanceService;
import com.selbelor.modules.reconciliation.service.PurchaseRecContractPromiseService;
import com.selbelor.modules.reconciliation.vo.PurchaseInvoiceHookVO;
import com.selbelor.modules.reconciliation.vo.PurchasePerformanceReconciliationVO;
import com.selbelor.modules.reconciliation.vo.PurchaseReconciliationVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 履约对账管理
 */
@Api(tags = "履约对账管理")
@RestController
@RequestMapping("/reconciliation/purchasePerformanceReconciliation")
public class PurchasePerformanceReconciliationController extends BaseController<PurchasePerformanceReconciliation, PurchasePerformanceReconciliationService> {
    private static final Logger log = LoggerFactory.getLogger(PurchasePerformanceReconciliationController.class);

    /**
     * Most calls go through this injected field, while counts uses the inherited this.service;
     * both are typed as PurchasePerformanceReconciliationService.
     */
    @Autowired
    private PurchasePerformanceReconciliationService purchasePerformanceReconciliationService;

    @Autowired
    private PurchaseRecChargeService purchaseRecChargeService;

    @Autowired
    private PurchaseInvoiceService purchaseInvoiceService;

    @Autowired
    private PurchaseRecContractPromiseService purchaseRecContractPromiseService;

    @Autowired
    private PurchaseRecContractAcceptanceService purchaseRecContractAcceptanceService;

    @Autowired
    private PurchasePrePaymentWriteOffReconciliationService purchasePrePaymentWriteOffReconciliationService;

    @Autowired
    private ElsPurchaseStatisticsWriteOffService elsPurchaseStatisticsWriteOffService;

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Autowired
    private ElsPurchaseStatisticsSourceCaseService elsPurchaseStatisticsSourceCaseService;

    @Autowired
    private PurchaseInvoiceHookInformationService purchaseInvoiceHookInformationService;

    /**
     * Prefix joined with a bill id, or with the hook VO id, by every locking endpoint except
     * publish. Two requests on the same bill therefore exclude each other, while different bills
     * proceed in parallel.
     */
    private static final String LOCK_KEY = "srm_performance_reconciliation_";

    /**
     * 30 * 1000L gives 30000, passed as the third argument of every tryGetDistributedLock call in
     * this class, including the supplier lock in publish.
     */
    private static final Long LOCK_EXPIRE_TIME = 30 * 1000L;

    /**
     * Each acquire must be paired with a release that uses the same prefix and key; otherwise the
     * lock stays held until its time argument runs out.
     */
    @Autowired
    private RedisUtil redisUtil;

    /**
     * 分页列表查询
     *
     * @param purchasePerformanceReconciliation
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("reconciliation#purchasePerformanceReconciliation:list")
    @PermissionDataView(businessType = "performanceReconciliation")
    public Result<?> queryPageList(PurchasePerformanceReconciliation purchasePerformanceReconciliation,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Conditions come from both the bound entity fields and the raw request parameter map, so
        // filters can arrive either way.
        QueryWrapper<PurchasePerformanceReconciliation> queryWrapper = QueryGenerator.initQueryWrapper(purchasePerformanceReconciliation, req.getParameterMap());
        Page<PurchasePerformanceReconciliation> page = new Page<PurchasePerformanceReconciliation>(pageNo, pageSize);
        IPage<PurchasePerformanceReconciliation> pageList = purchasePerformanceReconciliationService.page(page, queryWrapper);
        List<PurchasePerformanceReconciliation> records = pageList.getRecords();
        // An empty page is returned straight away, so the statistics service is never called with
        // an empty list.
        if (CollectionUtils.isEmpty(records)) {
            return Result.ok(pageList);
        }
        // The call's return value is not used and pageList is returned as is, so any statistics it
        // adds must be set on these same record objects.
        elsPurchaseStatisticsSourceCaseService.handlePurchasePerformanceReconciliationStatisticsInfo(records);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param vo
     * @return
     */
    @SrmValidated
    @AutoLog(value = "履约对账管理-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("reconciliation#purchasePerformanceReconciliation:add")
    @FormCommit
    public Result<?> add(@RequestBody PurchasePerformanceReconciliationVO vo) {
        PurchasePerformanceReconciliation purchaseReconciliation = new PurchasePerformanceReconciliation();
        // copyProperties copies only properties with matching names and types, so the child lists
        // stay in vo; that is why saveMain receives both the entity and vo.
        BeanUtils.copyProperties(vo, purchaseReconciliation);
        purchasePerformanceReconciliationService.saveMain(purchaseReconciliation, vo);
        // The response is the same instance that was passed to saveMain, so anything saveMain sets
        // on it is visible to the caller.
        return Result.ok(purchaseReconciliation);
    }

    /**
     * 编辑
     *
     * @param vo
     * @return
     */
    @SrmValidated
    @AutoLog(value = "履约对账管理-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("reconciliation#purchasePerformanceReconciliation:edit")
    public Result<?> edit(@RequestBody PurchasePerformanceReconciliationVO vo) {
        PurchasePerformanceReconciliation purchaseReconciliation = new PurchasePerformanceReconciliation();
        BeanUtils.copyProperties(vo, purchaseReconciliation);
        // 防重复点击
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, vo.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APIetiKRcsSTVBtk_83409e9b","当前对账单正在执行中，无需重复操作！"));
        }
        try{
            purchasePerformanceReconciliationService.updateMain(purchaseReconciliation, vo);
        } catch (Exception e) {
            // Any failure, including an ELSBootException from the service, is rethrown as
            // ELSBootException with the same message and the original as cause.
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            // Releasing in finally frees the bill on failure too, instead of leaving it blocked
            // until the lock time of 30000 runs out.
            redisUtil.releaseDistributedLock(LOCK_KEY, vo.getId());
        }
        return this.commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "履约对账管理-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("reconciliation#purchasePerformanceReconciliation:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Unlike edit, delete takes no lock and passes only the id to delMain.
        purchasePerformanceReconciliationService.delMain(id);
        return this.commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("reconciliation#purchasePerformanceReconciliation:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        PurchasePerformanceReconciliationVO vo = new PurchasePerformanceReconciliationVO();
        // The query filters on both id and the current tenant account, so a bill of another
        // account is not found. When nothing matches, getOne returns null and Spring's
        // BeanUtils.copyProperties rejects the null source with IllegalArgumentException.
        PurchasePerformanceReconciliation purchasePerformanceReconciliation = purchasePerformanceReconciliationService.getOne(new QueryWrapper<PurchasePerformanceReconciliation>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        //加上后续对账明细展示
        BeanUtils.copyProperties(purchasePerformanceReconciliation, vo);
        // Each child list is loaded by the bill id alone, after the header has been found.
        vo.setRecContractPromiseList(purchaseRecContractPromiseService.selectByMainId(id));
        vo.setRecContractAcceptanceList(purchaseRecContractAcceptanceService.selectByMainId(id));
        vo.setRecChargeList(purchaseRecChargeService.selectByMainId(id));
        vo.setInvoiceList(purchaseInvoiceService.selectByMainId(id));
        //附件
        vo.setAttachments(invokeBaseRpcService.selectPurchaseAttachmentByMainId(id));
        //预付款核销
        List<PurchasePrePaymentWriteOffReconciliation> prePaymentWriteOffList = purchasePrePaymentWriteOffReconciliationService.selectByMainId(id);
        // The write-off list is passed to the statistics service together with the header's
        // reconciliation number before it is set on vo, so vo holds the list as that service left
        // it.
        elsPurchaseStatisticsWriteOffService.handlePrePaymentWriteOffList(prePaymentWriteOffList, purchasePerformanceReconciliation.getReconciliationNumber());
        vo.setPrePaymentWriteOffList(prePaymentWriteOffList);
        //状态日志
        vo.setElsStatusLogList(listStatusLog(id, "srmReconciliationStatus"));
        return Result.ok(vo);
    }

    /**
     * 提取对账单
     *
     * @param vo
     * @return
     */
    @AutoLog(value = "对账-提取对账单", logType = 2)
    @ApiOperation(value = "提取对账单", notes = "提取对账单")
    @PostMapping(value = "/extractReconciliation")
    @RequiresPermissions("reconciliation#purchasePerformanceReconciliation:extractReconciliation")
    @PermissionDataOpt(businessType = "reconciliation", beanClass = PurchasePerformanceReconciliationService.class)
    public Result<?> extractReconciliation(@RequestBody PurchasePerformanceReconciliationVO vo) {
        // The VO built by the service is returned directly; nothing is copied into an entity here.
        PurchasePerformanceReconciliationVO purchasePerformanceReconciliationVO = purchasePerformanceReconciliationService.extractReconciliation(vo);
        return Result.ok(purchasePerformanceReconciliationVO);
    }

    /**
     * 发布提交
     *
     * @param
     * @return
     */
    @SrmValidated
    @AutoLog(value = "对账头-发布", logType = 2)
    @ApiOperation(value = "发布", notes = "发布")
    @PostMapping(value = "/publish")
    @RequiresPermissions("reconciliation#purchasePerformanceReconciliation:publish")
    public Result<?> publish(@RequestBody PurchasePerformanceReconciliationVO vo) {
        PurchasePerformanceReconciliation purchasePerformanceReconciliation = new PurchasePerformanceReconciliation();
        BeanUtils.copyProperties(vo, purchasePerformanceReconciliation);
        Result result = new Result();
        // The lock is keyed by the supplier account (toElsAccount) under its own prefix, not by
        // the bill id. Two publishes to the same supplier therefore exclude each other, but a
        // publish does not block an edit of the same bill, which uses the bill lock.
        if (!redisUtil.tryGetDistributedLock("supplier_performanceReconciliation_", purchasePerformanceReconciliation.getToElsAccount(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_AvjDiKUmRdXIeVRSsK_72c19add","其他用户正在与此供应商对账，请稍后重试！"));
        }
        try {
            // The service's Result is returned unchanged; the empty Result created above is only a
            // placeholder that is overwritten.
            result = purchasePerformanceReconciliationService.publish(purchasePerformanceReconciliation, vo);
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            redisUtil.releaseDistributedLock("supplier_performanceReconciliation_", purchasePerformanceReconciliation.getToElsAccount());
        }
        return result;
    }

    /**
     * 发票驳回
     *
     * @param
     * @return
     */
    @SrmValidated
    @AutoLog(value = "对账头-发票拒绝", logType = 2)
    @ApiOperation(value = "发票拒绝", notes = "发票拒绝")
    @PostMapping(value = "/invoiceRefused")
    @RequiresPermissions("reconciliation#purchasePerformanceReconciliation:invoiceRefused")
    public Result<?> invoicerefused(@RequestBody PurchasePerformanceReconciliationVO vo) {
        Result<?> result = new Result<>();
        PurchasePerformanceReconciliation purchasePerformanceReconciliation = new PurchasePerformanceReconciliation();
        BeanUtils.copyProperties(vo, purchasePerformanceReconciliation);
        // 防重复点击
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, vo.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APIetiKRcsSTVBtk_83409e9b","当前对账单正在执行中，无需重复操作！"));
        }
        try{
            // Invoice refusal and confirmation share invoiceRefusedOrConfirm and differ only in
            // the OperationEnum value. The invoice list is passed from vo alongside the copied
            // header.
            result = purchasePerformanceReconciliationService.invoiceRefusedOrConfirm(purchasePerformanceReconciliation, vo.getInvoiceList(), OperationEnum.REFUSED.getValue());
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            redisUtil.releaseDistributedLock(LOCK_KEY, vo.getId());
        }
        return result;
    }

    /**
     * 发票确认
     *
     * @param
     * @return
     */
    @SrmValidated
    @AutoLog(value = "对账头-发票确认", logType = 2)
    @ApiOperation(value = "发票确认", notes = "发票确认")
    @PostMapping(value = "/invoiceConfirmed")
    @RequiresPermissions("reconciliation#purchasePerformanceReconciliation:invoiceConfirmed")
    @PermissionDataOpt(businessType = "performanceReconciliation", beanClass = PurchasePerformanceReconciliationService.class)
    public Result<?> invoiceConfirmed(@RequestBody PurchasePerformanceReconciliationVO vo) {
        Result<?> result = new Result<>();
        PurchasePerformanceReconciliation purchasePerformanceReconciliation = new PurchasePerformanceReconciliation();
        BeanUtils.copyProperties(vo, purchasePerformanceReconciliation);
        // 防重复点击
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, vo.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APIetiKRcsSTVBtk_83409e9b","当前对账单正在执行中，无需重复操作！"));
        }
        try{
            // Same call as invoiceRefused, with OperationEnum.CONFIRM instead of REFUSED.
            result = purchasePerformanceReconciliationService.invoiceRefusedOrConfirm(purchasePerformanceReconciliation, vo.getInvoiceList(), OperationEnum.CONFIRM.getValue());
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            redisUtil.releaseDistributedLock(LOCK_KEY, vo.getId());
        }
        return result;
    }


    /**
     * 钩稽确认
     *
     * @param
     * @return
     */
    @SrmValidated
    @AutoLog(value = "对账头-发票拒绝", logType = 2)
    @ApiOperation(value = "钩稽确认", notes = "钩稽确认")
    @PostMapping(value = "/hookConfirm")
    @RequiresPermissions("reconciliation#purchasePerformanceReconciliation:hookConfirm")
    public Result<?> hookConfirm(@RequestBody PurchaseReconciliationVO vo) {
        Result<?> result = new Result<>();
        PurchasePerformanceReconciliation purchaseReconciliation = new PurchasePerformanceReconciliation();
        // The body binds as PurchaseReconciliationVO, and only its properties whose names match
        // are copied into the performance entity. The lock still uses vo.getId().
        BeanUtils.copyProperties(vo, purchaseReconciliation);
        // 防重复点击
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, vo.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APIetiKRcsSTVBtk_83409e9b","当前对账单正在执行中，无需重复操作！"));
        }
        try{
            // The invoice list is passed separately from vo, because the copy above carries header
            // fields only into the entity.
            result = purchasePerformanceReconciliationService.hookConfirm(purchaseReconciliation, vo.getInvoiceList());
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            redisUtil.releaseDistributedLock(LOCK_KEY, vo.getId());
        }
        return result;
    }


    /**
     * 对账单确认
     *
     * @param
     * @return
     */
    @SrmValidated
    @AutoLog(value = "对账头-对账单确认", logType = 2)
    @ApiOperation(value = "对账单确认", notes = "对账单确认")
    @PostMapping(value = "/confirmed")
    @RequiresPermissions("reconciliation#purchasePerformanceReconciliation:confirmed")
    @PermissionDataOpt(businessType = "performanceReconciliation", beanClass = PurchasePerformanceReconciliationService.class)
    public Result<?> confirmed(@RequestBody PurchasePerformanceReconciliationVO vo) {
        Result<?> result = new Result<>();
        PurchasePerformanceReconciliation purchasePerformanceReconciliation = new PurchasePerformanceReconciliation();
        BeanUtils.copyProperties(vo, purchasePerformanceReconciliation);
        // 防重复点击
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, vo.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APIetiKRcsSTVBtk_83409e9b","当前对账单正在执行中，无需重复操作！"));
        }
        try{
            // Header confirmation and refusal share refusedOrConfirm; unlike the invoice variants,
            // no invoice list is passed.
            result = purchasePerformanceReconciliationService.refusedOrConfirm(purchasePerformanceReconciliation, OperationEnum.CONFIRM.getValue());
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            redisUtil.releaseDistributedLock(LOCK_KEY, vo.getId());
        }
        return result;
    }

/**
 * 对账单拒绝
 *
 * @param vo
 * @return
 */
@SrmValidated
@AutoLog(value = "对账头-对账单拒绝", logType = 2)
@ApiOperation(value = "对账单拒绝", notes = "对账单拒绝")
@PostMapping(value = "/refused")
@RequiresPermissions("reconciliation#purchasePerformanceReconciliation:refused")
public Result<?> refused(@RequestBody PurchasePerformanceReconciliationVO vo) {
    Result<?> result = new Result<>();
    PurchasePerformanceReconciliation purchasePerformanceReconciliation = new PurchasePerformanceReconciliation();
    BeanUtils.copyProperties(vo, purchasePerformanceReconciliation);
    // 防重复点击
    if (!redisUtil.tryGetDistributedLock(LOCK_KEY, vo.getId(), LOCK_EXPIRE_TIME)) {
        throw new ELSBootException(I18nUtil.translate("i18n_alert_APIetiKRcsSTVBtk_83409e9b","当前对账单正在执行中，无需重复操作！"));
    }
    try{
        // Same as confirmed, with OperationEnum.REFUSED.
        result = purchasePerformanceReconciliationService.refusedOrConfirm(purchasePerformanceReconciliation, OperationEnum.REFUSED.getValue());
    } catch (Exception e) {
        throw new ELSBootException(e.getMessage(), e);
    } finally {
        redisUtil.releaseDistributedLock(LOCK_KEY, vo.getId());
    }
    return result;
}

    /**
     * 通过id作废
     *
     * @param id
     * @return
     */
    @AutoLog(value = "对账头-通过id作废")
    @ApiOperation(value = "通过id作废", notes = "通过id作废")
    @GetMapping(value = "/cancellation")
    @RequiresPermissions("reconciliation#purchasePerformanceReconciliation:cancellation")
    @PermissionDataOpt(businessType = "reconciliation", beanClass = PurchasePerformanceReconciliationService.class)
    public Result<?> cancellation(@RequestParam(name = "id", required = true) String id) {
        // 防重复点击
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, id, LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APIetiKRcsSTVBtk_83409e9b","当前对账单正在执行中，无需重复操作！"));
        }
        try{
            // The lock is taken on the raw id parameter, the same key that edit and the other bill
            // operations use for this bill.
            purchasePerformanceReconciliationService.cancellation(id);
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            redisUtil.releaseDistributedLock(LOCK_KEY, id);
        }
        return this.commonSuccessResult(4);
    }

    /**
     * 导出excel
     *
     * @param request
     * @return
     */
    @PostMapping(value = "/exportXls")
    @RequiresPermissions("reconciliation#purchasePerformanceReconciliation:export")
    public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
        // Delegates to the base controller, passing the request body map and the export
        // implementation class that builds the workbook.
        return super.exportXls(request, object, PurchasePerformanceReconciliationExportServiceImpl.class);
    }

    /**
     * 发票保存
     *
     * @param
     * @return
     */
    @SrmValidated
    @AutoLog(value = "采购对账头-发票保存", logType = 2)
    @ApiOperation(value = "发票保存", notes = "发票保存")
    @PostMapping(value = "/saveInvoice")
    @RequiresPermissions("reconciliation#purchasePerformanceReconciliation:saveInvoice")
    public Result<?> saveInvoice(@RequestBody PurchasePerformanceReconciliationVO vo) {
        PurchasePerformanceReconciliation purchasePerformanceReconciliation = new PurchasePerformanceReconciliation();
        BeanUtils.copyProperties(vo, purchasePerformanceReconciliation);
        // 防重复点击
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, vo.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APIetiKRcsSTVBtk_83409e9b","当前对账单正在执行中，无需重复操作！"));
        }
        try{
            // The mode string "save" is passed to saveInvoice. The response returns the header
            // copy rather than anything from the service.
            purchasePerformanceReconciliationService.saveInvoice(purchasePerformanceReconciliation, vo.getInvoiceList(), "save");
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            redisUtil.releaseDistributedLock(LOCK_KEY, vo.getId());
        }
        return Result.ok(purchasePerformanceReconciliation);
    }

    /**
     * Builds one status-log row for each dictionary item of dictCode, in dictionary order. A
     * recorded log fills the row where one exists; otherwise a placeholder row carrying only the
     * status and its translated text is used.
     */
    private List<ElsStatusLog> listStatusLog(String businessId, String dictCode) {
        List<ElsStatusLogDTO> list = invokeBaseRpcService.listStatusLog(businessId);
        List<ElsStatusLog> objects = new ArrayList<>();
        // If the dictionary has no items, the result is empty even when logs exist.
        List<DictDTO> srmReconciliationStatus = invokeBaseRpcService.queryDictItemsByCode(dictCode, TenantContext.getTenant());
        if (CollectionUtils.isEmpty(srmReconciliationStatus)) {
            return objects;
        }
        // toMap has no merge function here, so two dictionary items with the same value make the
        // collect throw IllegalStateException.
        Map<String, DictDTO> dictMap = srmReconciliationStatus.parallelStream().collect(Collectors.toMap(DictDTO::getValue, Function.identity()));
        if (!CollectionUtils.isEmpty(list)) {
            for (ElsStatusLogDTO elsStatusLog : list) {
                // The translated text is written onto the DTOs themselves, so the copies made
                // further down carry it.
                if (dictMap.containsKey(elsStatusLog.getBusinessStatus())) {
                    DictDTO dictDTO = dictMap.get(elsStatusLog.getBusinessStatus());
                    elsStatusLog.setBusinessStatus_dictText(I18nUtil.translate(dictDTO.getTextI18nKey(), dictDTO.getText()));
                }
            }
        }
        // If several logs share a status, the merge keeps key2, the later one in list order,
        // because toMap on an ordered parallel stream merges in encounter order. For example, logs
        // [B1, A1, B2] give {B: B2, A: A1}.
        Map<String, ElsStatusLogDTO> logMap = CollectionUtils.isEmpty(list) ? new HashMap<>() : list.parallelStream().collect(Collectors.toMap(ElsStatusLogDTO::getBusinessStatus, Function.identity(), (key1, key2) -> key2));
        // Logs whose status is absent from the dictionary are dropped. With dictionary items A, B,
        // C and the map above, the result is [copy of A1, copy of B2, placeholder C].
        for (DictDTO dict : srmReconciliationStatus) {
            if (logMap.containsKey(dict.getValue())) {
                objects.add((ElsStatusLog) SysUtil.copyProperties(logMap.get(dict.getValue()), ElsStatusLog.class));
                continue;
            }
            // A placeholder row has businessType "reconciliation", the bill id and the status
            // value, and is not saved anywhere.
            objects.add(new ElsStatusLog().setBusinessType("reconciliation")
                    .setBusinessId(businessId)
                    .setBusinessStatus(dict.getValue())
                    .setBusinessStatus_dictText(I18nUtil.translate(dict.getTextI18nKey(), dict.getText())));
        }
        return objects;
    }

    /**
     * 统计各个对账单状态的数量
     *
     * @param purchasePerformanceReconciliation
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/counts")
    @RequiresPermissions("reconciliation#purchasePerformanceReconciliation:list")
    @PermissionDataView(businessType = "performanceReconciliation")
    public Result<?> counts(PurchasePerformanceReconciliation purchasePerformanceReconciliation,
                            HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<PurchasePerformanceReconciliation> queryWrapper = QueryGenerator.initQueryWrapper(purchasePerformanceReconciliation, req.getParameterMap());
        // Selects each status with its row count under the alias participate_quantity, which is
        // read back below through getParticipateQuantity.
        queryWrapper.select("status", "count(0) as participate_quantity");
        queryWrapper.groupBy("status");
        List<PurchasePerformanceReconciliation> list = this.service.list(queryWrapper);
        // One row per status group, so keys are distinct.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchasePerformanceReconciliation::getStatus, PurchasePerformanceReconciliation::getParticipateQuantity));
        // The total sums every group, including statuses missing from the dictionary. For example,
        // groups {"1": 3, "2": 5, "9": 1} give a total of 9 even if "9" has no dictionary item.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        // The total entry has a null status value.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all","全部"), "status", null, all));
        List<DictDTO> srmReconciliationStatus = invokeBaseRpcService.queryDictItemsByCode("reconciliationBillStatus", TenantContext.getTenant());
        for (DictDTO status : srmReconciliationStatus) {
            // A dictionary status with no matching rows is reported as 0, so every dictionary item
            // gets an entry.
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "status", status.getValue(), total));
        }
        return Result.ok(result);
    }


    /**
     * 钩稽
     *
     * @param vo
     * @return
     */
    @SrmValidated
    @AutoLog(value = "钩稽", logType = 2)
    @ApiOperation(value = "钩稽", notes = "钩稽")
    @PostMapping(value = "/hook")
    @RequiresPermissions("reconciliation#purchasePerformanceReconciliation:hook")
    public Result<?> hook(@RequestBody PurchaseInvoiceHookVO vo) {
        // This lock uses the hook VO's id under the bill prefix, so it excludes other bill
        // operations only when that id equals the bill id they lock on.
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, vo.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APIetiKRcsSTVBtk_83409e9b","当前对账单正在执行中，无需重复操作！"));
        }
        try{
            purchaseInvoiceHookInformationService.hook(vo);
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            redisUtil.releaseDistributedLock(LOCK_KEY, vo.getId());
        }
        return this.commonSuccessResult(3);
    }


    /**
     * 查询对账单中可新增的明细
     * @param purchaseReconciliation
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/queryReconciliationItemList")
    @RequiresPermissions("reconciliation#purchasePerformanceReconciliation:queryReconciliationItemList")
    public Result<?> queryReconciliationItemList(PurchasePerformanceReconciliation purchaseReconciliation) {
        // The id parameter is expected to carry JSON text with an "id" key; that inner value is
        // what is passed to the service.
        JSONObject jsonObject = JSONObject.parseObject(purchaseReconciliation.getId());
        String id = jsonObject.getString("id");
        PurchasePerformanceReconciliationVO purchaseReconciliationVO = purchasePerformanceReconciliationService.queryReconciliationItemList(purchaseReconciliation,id);
        return Result.ok(purchaseReconciliationVO);
    }

    /**
     * 获取ERP数据
     *
     * @return
     */
    @ApiOperation(value = "获取ERP数据", notes = "获取ERP数据")
    @GetMapping(value = "/getDataByErp")
    @RequiresPermissions("reconciliation#purchasePerformanceReconciliation:getDataByErp")
    public Result<?> getDataByErp() {
        // Takes no arguments and returns an empty success; any result of the ERP fetch stays
        // inside the service.
        purchasePerformanceReconciliationService.getDataByErp();
        return Result.ok();
    }

    /**
     * SRM推送到ERP
     *
     * @return
     */
    @ApiOperation(value = "SRM推送到ERP", notes = "SRM推送到ERP")
    @GetMapping(value = "/pushDataToErp")
    @RequiresPermissions("reconciliation#purchasePerformanceReconciliation:pushDataToErp")
    public Result<?> pushDataToErp(@RequestParam("ids") String ids) {
        // The ids string is passed on unparsed; any splitting happens in the service.
        purchasePerformanceReconciliationService.pushDataToErp(ids);
        return Result.ok();
    }

    /**
     * 复制
     *
     * @param
     * @return
     */
    @SrmValidated
    @ApiOperation(value = "复制", notes = "复制")
    @GetMapping(value = "/copyData")
    @RequiresPermissions("reconciliation#purchasePerformanceReconciliation:copy")
    public Result<?> copyData(@RequestParam(name = "id", required = true) String id) {
        // Unlike most write endpoints, copying takes no lock on the source bill.
        purchasePerformanceReconciliationService.copyData(id);
        return this.commonSuccessResult(3);
    }
}
