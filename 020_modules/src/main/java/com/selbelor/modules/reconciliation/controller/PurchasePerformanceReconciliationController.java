/*
 * Serves the HTTP endpoints for performance reconciliation bills: paged listing with per-status
 * counts, create, edit, delete, lookup, extraction, publishing, invoice and bill confirm or
 * refuse, invoice hooking, cancellation, export, ERP exchange and copying. Handlers mostly copy
 * the request VO onto a fresh entity by matching property names and hand both to the service,
 * which holds the business rules. Most state-changing handlers first take a Redis distributed lock
 * keyed by a prefix and the bill id. They run the service call inside try, rewrap any exception as
 * ELSBootException and release the lock in finally. Publish differs: it locks on the supplier
 * account, so concurrent publishes to one supplier are serialized across different bills.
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
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MybatisPlusUtils;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.reconciliation.entity.PurchasePerformanceReconciliation;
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

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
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
 * @Description: 履约对账
 */
@Tag(name = "履约对账管理")
@RestController
@RequestMapping("/reconciliation/purchasePerformanceReconciliation")
@Slf4j
public class PurchasePerformanceReconciliationController extends BaseController<PurchasePerformanceReconciliation, PurchasePerformanceReconciliationService> {

    /**
     * Explicitly injected service used by most handlers; counts instead goes through the service
     * field inherited from BaseController, which is typed to the same service interface.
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
    @Autowired
    private ElsPurchaseStatisticsSourceCaseService elsPurchaseStatisticsSourceCaseService;
    @Autowired
    private PurchaseInvoiceHookInformationService purchaseInvoiceHookInformationService;

    //锁的前缀
    private static final String LOCK_KEY = "srm_performance_reconciliation_";
    /**
     * Expiry passed to every lock taken here, 30 * 1000 = 30000 in the unit RedisUtil expects; it
     * is the same for short and long service calls.
     */
    private static final Long LOCK_EXPIRE_TIME= 30*1000L;
    /**
     * Supplies the tryGetDistributedLock / releaseDistributedLock pair that every locked handler
     * calls in that order.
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

    @Operation(summary = "分页列表查询" , description = "分页列表查询")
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
        // Page number and size default to 1 and 10 when the client omits them.
        Page<PurchasePerformanceReconciliation> page = new Page<PurchasePerformanceReconciliation>(pageNo, pageSize);
        IPage<PurchasePerformanceReconciliation> pageList = purchasePerformanceReconciliationService.page(page, queryWrapper);

        //给列表单据进行赋充值和收票数据
        List<PurchasePerformanceReconciliation> records = pageList.getRecords();
        // An empty page skips the statistics step and returns the page as is.
        if (CollectionUtils.isEmpty(records)) {
            return Result.ok(pageList);
        }
        // records is the very list held by pageList, so whatever values the statistics service
        // sets on these entities are carried in the returned page.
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
    @AutoLog("履约对账管理-添加")
    @Operation(summary = "添加" , description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("reconciliation#purchasePerformanceReconciliation:add")
    @FormCommit
    public Result<?> add(@RequestBody PurchasePerformanceReconciliationVO vo) {
        // Only properties whose names and types match are copied from the VO; the VO is still
        // passed along so saveMain can read what the entity cannot hold.
        PurchasePerformanceReconciliation purchaseReconciliation = new PurchasePerformanceReconciliation();
        BeanUtils.copyProperties(vo, purchaseReconciliation);
        purchasePerformanceReconciliationService.saveMain(purchaseReconciliation, vo);

        // Returns the same entity object given to saveMain, so any fields the service set on it
        // during saving reach the client.
        return Result.ok(purchaseReconciliation);
    }

    /**
     * 编辑
     *
     * @param vo
     * @return
     */
    @SrmValidated
    @AutoLog("履约对账管理-编辑")
    @Operation(summary = "编辑" , description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("reconciliation#purchasePerformanceReconciliation:edit")
    public Result<?> edit(@RequestBody PurchasePerformanceReconciliationVO vo) {
        PurchasePerformanceReconciliation purchaseReconciliation = new PurchasePerformanceReconciliation();
        BeanUtils.copyProperties(vo, purchaseReconciliation);
        // A failed lock attempt rejects at once with a translated message instead of waiting, so a
        // second edit of the same bill while one runs gets an error.
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, vo.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APIetiKRcsSTVBtk_83409e9b","当前对账单正在执行中，无需重复操作！"));
        }
        // Any exception from the service is rewrapped keeping its message and cause, and the
        // finally block releases the lock on success and failure alike.
        try {
            purchasePerformanceReconciliationService.updateMain(purchaseReconciliation, vo);
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(),e);
        } finally {
            redisUtil.releaseDistributedLock(LOCK_KEY, vo.getId());
        }
        // Uses the same commonSuccessResult code as hook and copyData.
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog("履约对账管理-通过id删除")
    @Operation(summary = "通过id删除" , description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("reconciliation#purchasePerformanceReconciliation:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Runs without taking the per-bill lock used by edit and cancellation.
        purchasePerformanceReconciliationService.delMain(id);
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过id查询" , description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("reconciliation#purchasePerformanceReconciliation:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Returns the VO built by the service rather than the bare entity.
        PurchasePerformanceReconciliationVO vo = purchasePerformanceReconciliationService.queryById(id);
        return Result.ok(vo);
    }

    @AutoLog(value ="对账-提取对账单",logType = 2)
    @Operation(summary ="提取对账单",description = "提取对账单")
    @PostMapping(value = "/extractReconciliation")
    @RequiresPermissions("reconciliation#purchasePerformanceReconciliation:extractReconciliation")
    @PermissionDataOpt(businessType = "reconciliation", beanClass = PurchasePerformanceReconciliationService.class)
    public Result<?> extractReconciliation(@RequestBody PurchasePerformanceReconciliationVO vo) {
        // The request VO goes to the service unchanged and its returned VO is sent back; no lock
        // is taken here.
        PurchasePerformanceReconciliationVO purchasePerformanceReconciliationVO=purchasePerformanceReconciliationService.extractReconciliation(vo);
        return Result.ok(purchasePerformanceReconciliationVO);
    }

    @SrmValidated
    @AutoLog(value ="对账头-发布",logType = 2)
    @Operation(summary ="发布",description = "发布")
    @PostMapping(value = "/publish")
    @RequiresPermissions("reconciliation#purchasePerformanceReconciliation:publish")
    public Result<?> publish(@RequestBody PurchasePerformanceReconciliationVO vo) {
        // The entity copy is needed so its supplier account can key the lock and be handed to
        // publish.
        PurchasePerformanceReconciliation purchasePerformanceReconciliation=new PurchasePerformanceReconciliation();
        BeanUtils.copyProperties(vo,purchasePerformanceReconciliation);
        // Starts empty and is replaced by the service's Result; on an exception the method throws
        // instead of returning it.
        Result result = new Result();
        // The lock key here uses its own prefix and the supplier account rather than the bill id,
        // so two different bills for one supplier cannot be published at the same time.
        if (!redisUtil.tryGetDistributedLock("supplier_performanceReconciliation_", purchasePerformanceReconciliation.getToElsAccount(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_AvjDiKUmRdXIeVRSsK_72c19add","其他用户正在与此供应商对账，请稍后重试！"));
        }
        try {
            result= purchasePerformanceReconciliationService.publish(purchasePerformanceReconciliation,vo);
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(),e);
        } finally {
            // Released with the same prefix and account used to acquire it; the two must stay in
            // step or the lock would linger until expiry.
            redisUtil.releaseDistributedLock("supplier_performanceReconciliation_", purchasePerformanceReconciliation.getToElsAccount());
        }
        return result;
    }

    @SrmValidated
    @AutoLog(value ="对账头-发票拒绝",logType = 2)
    @Operation(summary ="发票拒绝",description = "发票拒绝")
    @PostMapping(value = "/invoiceRefused")
    @RequiresPermissions("reconciliation#purchasePerformanceReconciliation:invoiceRefused")
    public Result<?> invoicerefused(@RequestBody PurchasePerformanceReconciliationVO vo) {
        // Placeholder only; it is overwritten by the service result before being returned.
        Result<?> result = new Result<>();
        PurchasePerformanceReconciliation purchasePerformanceReconciliation = new PurchasePerformanceReconciliation();
        BeanUtils.copyProperties(vo,purchasePerformanceReconciliation);
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, vo.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APIetiKRcsSTVBtk_83409e9b","当前对账单正在执行中，无需重复操作！"));
        }
        try {
            // Refusal and confirmation share one service method and differ only by the
            // OperationEnum value passed, REFUSED here.
            result=purchasePerformanceReconciliationService.invoiceRefusedOrConfirm(purchasePerformanceReconciliation,vo.getInvoiceList(), OperationEnum.REFUSED.getValue());
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(),e);
        } finally {
            redisUtil.releaseDistributedLock(LOCK_KEY, vo.getId());
        }
        return result;
    }

    @SrmValidated
    @AutoLog(value ="对账头-发票确认",logType = 2)
    @Operation(summary ="发票确认",description = "发票确认")
    @PostMapping(value = "/invoiceConfirmed")
    @RequiresPermissions("reconciliation#purchasePerformanceReconciliation:invoiceConfirmed")
    @PermissionDataOpt(businessType = "performanceReconciliation", beanClass = PurchasePerformanceReconciliationService.class)
    public Result<?> invoiceConfirmed(@RequestBody PurchasePerformanceReconciliationVO vo) {
        Result<?> result = new Result<>();
        PurchasePerformanceReconciliation purchasePerformanceReconciliation=new PurchasePerformanceReconciliation();
        BeanUtils.copyProperties(vo,purchasePerformanceReconciliation);
        // Same per-bill lock as invoice refusal, so a confirm and a refuse on one bill cannot run
        // at once.
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, vo.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APIetiKRcsSTVBtk_83409e9b","当前对账单正在执行中，无需重复操作！"));
        }
        try {
            // CONFIRM selects the confirmation branch of the shared invoice method, with the
            // invoice list taken from the VO.
            result=purchasePerformanceReconciliationService.invoiceRefusedOrConfirm(purchasePerformanceReconciliation,vo.getInvoiceList(), OperationEnum.CONFIRM.getValue());
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(),e);
        } finally {
            redisUtil.releaseDistributedLock(LOCK_KEY, vo.getId());
        }
        return result;
    }
    @SrmValidated
    @AutoLog(value ="对账头-发票拒绝",logType = 2)
    @Operation(summary ="勾稽确认",description = "勾稽确认")
    @PostMapping(value = "/hookConfirm")
    @RequiresPermissions("reconciliation#purchasePerformanceReconciliation:hookConfirm")
    public Result<?> hookConfirm(@RequestBody PurchaseReconciliationVO vo) {
        // Placeholder replaced by the result of hookConfirm.
        Result<?> result = new Result<>();
        PurchasePerformanceReconciliation  purchaseReconciliation= new  PurchasePerformanceReconciliation ();
        // The source is a PurchaseReconciliationVO, not the performance VO, so only properties
        // with matching names and types land on the performance entity.
        BeanUtils.copyProperties(vo,purchaseReconciliation);
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, vo.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APIetiKRcsSTVBtk_83409e9b","当前对账单正在执行中，无需重复操作！"));
        }
        try {
            // The invoice list is read from the VO directly because the entity copy does not carry
            // it.
            result=purchasePerformanceReconciliationService.hookConfirm(purchaseReconciliation,vo.getInvoiceList());
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(),e);
        } finally {
            redisUtil.releaseDistributedLock(LOCK_KEY, vo.getId());
        }
        return result;
    }
    @SrmValidated
    @AutoLog(value ="对账头-对账单确认",logType = 2)
    @Operation(summary ="对账单确认",description = "对账单确认")
    @PostMapping(value = "/confirmed")
    @RequiresPermissions("reconciliation#purchasePerformanceReconciliation:confirmed")
    @PermissionDataOpt(businessType = "performanceReconciliation", beanClass = PurchasePerformanceReconciliationService.class)
    public Result<?> confirmed(@RequestBody PurchasePerformanceReconciliationVO vo) {
        Result<?> result = new Result<>();
        PurchasePerformanceReconciliation purchasePerformanceReconciliation = new PurchasePerformanceReconciliation();
        BeanUtils.copyProperties(vo,purchasePerformanceReconciliation);
        // Bill confirmation and refusal lock on the bill id like the invoice handlers, serializing
        // them with every other locked operation on that bill.
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, vo.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APIetiKRcsSTVBtk_83409e9b","当前对账单正在执行中，无需重复操作！"));
        }
        try {
            // Shares refusedOrConfirm with refused below; the OperationEnum value picks the
            // branch.
            result= purchasePerformanceReconciliationService.refusedOrConfirm(purchasePerformanceReconciliation, OperationEnum.CONFIRM.getValue());
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(),e);
        } finally {
            redisUtil.releaseDistributedLock(LOCK_KEY, vo.getId());
        }
        return result;
    }

    @SrmValidated
    @AutoLog(value ="对账头-对账单拒绝",logType = 2)
    @Operation(summary ="对账单拒绝",description = "对账单拒绝")
    @PostMapping(value = "/refused")
    @RequiresPermissions("reconciliation#purchasePerformanceReconciliation:refused")
    public Result<?> refused(@RequestBody PurchasePerformanceReconciliationVO vo) {
        Result<?> result = new Result<>();
        PurchasePerformanceReconciliation purchasePerformanceReconciliation = new PurchasePerformanceReconciliation();
        BeanUtils.copyProperties(vo,purchasePerformanceReconciliation);
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, vo.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APIetiKRcsSTVBtk_83409e9b","当前对账单正在执行中，无需重复操作！"));
        }
        try {
            // REFUSED selects the refusal branch of the same bill-level method used by confirmed.
            result=purchasePerformanceReconciliationService.refusedOrConfirm(purchasePerformanceReconciliation, OperationEnum.REFUSED.getValue());
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(),e);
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
    @AutoLog("对账头-通过id作废")
    @Operation(summary ="通过id作废",description = "通过id作废")
    @GetMapping(value = "/cancellation")
    @RequiresPermissions("reconciliation#purchasePerformanceReconciliation:cancellation")
    @PermissionDataOpt(businessType = "reconciliation", beanClass = PurchasePerformanceReconciliationService.class)
    public Result<?> cancellation(@RequestParam(name = "id", required = true) String id) {
        // The id comes straight from the query parameter, so the lock key matches the one edit and
        // the other handlers build from vo.getId() for the same bill.
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, id, LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APIetiKRcsSTVBtk_83409e9b","当前对账单正在执行中，无需重复操作！"));
        }
        try {
            purchasePerformanceReconciliationService.cancellation(id);
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(),e);
        } finally {
            redisUtil.releaseDistributedLock(LOCK_KEY, id);
        }
        // Returns the same commonSuccessResult code as delete.
        return commonSuccessResult(4);

    }

    @PostMapping(value = "/exportXls")
    @RequiresPermissions("reconciliation#purchasePerformanceReconciliation:export")
    public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
        // Export is delegated to the base controller, which is handed the export service class
        // along with the request and the JSON body.
        return super.exportXls(request, object, PurchasePerformanceReconciliationExportServiceImpl.class);
    }

    @SrmValidated
    @AutoLog(value ="采购对账头-发票保存",logType = 2)
    @Operation(summary ="发票保存",description = "发票保存")
    @PostMapping(value = "/saveInvoice")
    @RequiresPermissions("reconciliation#purchasePerformanceReconciliation:saveInvoice")
    public Result<?> saveInvoice(@RequestBody PurchasePerformanceReconciliationVO vo) {
        // The returned value is this entity as copied from the VO, not a reloaded record.
        PurchasePerformanceReconciliation  purchasePerformanceReconciliation= new  PurchasePerformanceReconciliation();
        BeanUtils.copyProperties(vo,purchasePerformanceReconciliation);
        // Invoice saving takes the per-bill lock, so it cannot overlap confirm, refuse or hook on
        // the same bill.
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, vo.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APIetiKRcsSTVBtk_83409e9b","当前对账单正在执行中，无需重复操作！"));
        }
        try {
            // The literal "save" is passed as the mode argument of saveInvoice along with the
            // invoice list from the VO.
            purchasePerformanceReconciliationService.saveInvoice(purchasePerformanceReconciliation,vo.getInvoiceList(),"save");
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(),e);
        } finally {
            redisUtil.releaseDistributedLock(LOCK_KEY, vo.getId());
        }
        return Result.ok(purchasePerformanceReconciliation);
    }

    @Operation(summary = "分页列表查询" , description = "分页列表查询")
    @GetMapping(value = "/counts")
    @RequiresPermissions("reconciliation#purchasePerformanceReconciliation:list")
    @PermissionDataView(businessType = "performanceReconciliation")
    public Result<?> counts(PurchasePerformanceReconciliation purchasePerformanceReconciliation, HttpServletRequest req) {
        // Builds one tab count for all bills followed by one per dictionary status, in dictionary
        // order.
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<PurchasePerformanceReconciliation> queryWrapper = QueryGenerator.initQueryWrapper(purchasePerformanceReconciliation, req.getParameterMap());
        // Ordering from the request is dropped because the query is grouped by status and selects
        // only status and a count, which the sort columns would not belong to.
        MybatisPlusUtils.clearOrderBy(queryWrapper);
        // The count is aliased participate_quantity so it maps onto the entity's
        // participateQuantity property and can be read back through the normal entity mapping.
        queryWrapper.select("status", "count(0) as participate_quantity");
        queryWrapper.groupBy("status");
        List<PurchasePerformanceReconciliation> list = service.list(queryWrapper);
        // Grouping by status gives one row per status, so toMap never sees duplicate keys.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchasePerformanceReconciliation::getStatus, PurchasePerformanceReconciliation::getParticipateQuantity));
        // Sums every group, so the total also includes statuses that have no dictionary entry; for
        // example counts {"1":3,"2":5} give all = 8.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        // The all tab carries a null status value alongside the summed total.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all","全部"), "status", null, all));
        // Status labels and values come from the reconciliationBillStatus dictionary for the
        // current tenant via an RPC call.
        List<DictDTO> srmReconciliationStatus = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode("reconciliationBillStatus", TenantContext.getTenant());
        for (DictDTO status : srmReconciliationStatus) {
            // A dictionary status with no matching rows gets 0, so every dictionary entry yields a
            // tab; with the counts above, a status "3" would show 0.
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            // The label is translated from the item's i18n key, falling back to its plain text.
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(),status.getText()), "status", status.getValue(), total));
        }
        return Result.ok(result);
    }

    @SrmValidated
    @AutoLog(value ="勾稽",logType = 2)
    @Operation(summary ="勾稽",description = "勾稽")
    @PostMapping(value = "/hook")
    @RequiresPermissions("reconciliation#purchasePerformanceReconciliation:hook")
    public Result<?> hook(@RequestBody PurchaseInvoiceHookVO vo){
        // Locks on the bill id carried by the hook VO before the hook information service runs.
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, vo.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APIetiKRcsSTVBtk_83409e9b","当前对账单正在执行中，无需重复操作！"));
        }
        try {
            purchaseInvoiceHookInformationService.hook(vo);
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(),e);
        } finally {
            redisUtil.releaseDistributedLock(LOCK_KEY, vo.getId());
        }
        return commonSuccessResult(3);
    }

    @Operation(summary = "分页列表查询" , description = "分页列表查询")
    @GetMapping(value = "/queryReconciliationItemList")
    @RequiresPermissions("reconciliation#purchasePerformanceReconciliation:queryReconciliationItemList")
    public Result<?> queryReconciliationItemList(PurchasePerformanceReconciliation purchaseReconciliation) {
        // The id parameter is expected to hold JSON text such as {"id":"abc"}; it is parsed and
        // its "id" field extracted, giving "abc".
        JSONObject jsonObject = JSONObject.parseObject(purchaseReconciliation.getId());
        String id=jsonObject.getString("id");
        // The entity is passed with its id still holding the raw JSON text, alongside the
        // extracted plain id.
        PurchasePerformanceReconciliationVO purchaseReconciliationVO=purchasePerformanceReconciliationService.queryReconciliationItemList(purchaseReconciliation,id);
        return Result.ok(purchaseReconciliationVO);
    }

    @Operation(summary = "获取ERP数据" , description = "获取ERP数据")
    @GetMapping(value = "/getDataByErp")
    @RequiresPermissions("reconciliation#purchasePerformanceReconciliation:getDataByErp")
    public Result<?> getDataByErp() {
        // Takes no parameters; whatever the service pulls from ERP is not returned, only a bare
        // success result.
        purchasePerformanceReconciliationService.getDataByErp();
        return Result.ok();
    }

    @Operation(summary = "SRM推送到ERP" , description = "SRM推送到ERP")
    @GetMapping(value = "/pushDataToErp")
    @RequiresPermissions("reconciliation#purchasePerformanceReconciliation:pushDataToErp")
    public Result<?> pushDataToErp(@RequestParam("ids") String ids){
        // The ids string is passed through unparsed, so splitting it into separate ids is left to
        // the service.
        purchasePerformanceReconciliationService.pushDataToErp(ids);
        return Result.ok();
    }

    @SrmValidated
    @Operation(summary = "复制" , description = "复制")
    @GetMapping(value = "/copyData")
    @RequiresPermissions("reconciliation#purchasePerformanceReconciliation:copy")
    public Result<?> copyData(@RequestParam(name = "id", required = true) String id) {
        // Copies the bill with the given id through the service; it is not locked and the result
        // carries no data.
        purchasePerformanceReconciliationService.copyData(id);
        return commonSuccessResult(3);
    }
}
