/*
 * Exposes the supplier-side REST endpoints for performance reconciliation bills: list, count by
 * status, create, edit, delete, load with all child lists, confirm or refuse, save and send
 * invoices, extract, publish and direct billing. Every handler turns the request into a
 * reconciliation entity or id and hands the real work to the reconciliation services. Each call
 * that changes an existing bill first takes a Redis lock built from one shared prefix and the bill
 * id, so two such calls on one bill cannot overlap. Publish instead locks on the account. Edit
 * ends by calling queryById, so it returns the same fully loaded view as a plain read.
 */
package com.selbelor.modules.reconciliation.controller;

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
import com.selbelor.common.util.MybatisPlusUtils;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.SaleAttachmentRpcService;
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
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 销售履约对账管理
 */
@Tag(name = "销售履约对账管理")
@RestController
@RequestMapping("/reconciliation/salePerformanceReconciliation")
@Slf4j
public class SalePerformanceReconciliationController extends BaseController<SalePerformanceReconciliation, SalePerformanceReconciliationService> {
    /**
     * Handles the header-level work: paging, saving, updating, deleting, state changes, invoices,
     * extraction, publishing and billing.
     */
    @Autowired
    private SalePerformanceReconciliationService salePerformanceReconciliationService;

    /**
     * Loads the charge lines of one bill by its id, for queryById.
     */
    @Autowired
    private SaleRecChargeService saleRecChargeService;

    /**
     * Loads the invoice lines of one bill by its id, for queryById.
     */
    @Autowired
    private SaleInvoiceService saleInvoiceService;

    /**
     * Loads the contract promise lines of one bill by its id, for queryById.
     */
    @Autowired
    private SaleRecContractPromiseService saleRecContractPromiseService;

    /**
     * Loads the contract acceptance lines of one bill by its id, for queryById.
     */
    @Autowired
    private SaleRecContractAcceptanceService saleRecContractAcceptanceService;

    /**
     * Loads the prepayment write-off rows of one bill by its id. queryById passes them through
     * elsPurchaseStatisticsWriteOffService before it returns them.
     */
    @Autowired
    private SalePrePaymentWriteOffReconciliationService salePrePaymentWriteOffReconciliationService;

    /**
     * Used only in queryById, on the prepayment write-off list before that list goes into the
     * response.
     */
    @Autowired
    private ElsPurchaseStatisticsWriteOffService elsPurchaseStatisticsWriteOffService;

    /**
     * Supplies the distributed lock used by every handler that changes an existing bill or
     * publishes one.
     */
    @Autowired
    private RedisUtil redisUtil;

    /**
     * Prefix of the per-bill lock. The bill id goes with it, so calls on different bills do not
     * block each other, while edit, confirm, refuse, the invoice calls, the email action and
     * billing all exclude each other on the same bill.
     */
    private static final String LOCK_KEY = "srm_salePerformanceReconciliation_";

    /**
     * Passed as the expiry of each lock, so a lock whose holder never releases it still lapses.
     */
    private static final Long LOCK_EXPIRE_TIME = 30000L;

    /**
     * 分页列表查询
     *
     * @param salePerformanceReconciliation
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("reconciliation#salePerformanceReconciliation:list")
    public Result<?> queryPageList(SalePerformanceReconciliation salePerformanceReconciliation,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Builds the filter from the non-null fields of the bound entity together with the raw
        // request parameters.
        QueryWrapper<SalePerformanceReconciliation> queryWrapper = QueryGenerator.initQueryWrapper(salePerformanceReconciliation, req.getParameterMap());
        // Page numbers start at 1. With the defaults, page 1 of size 10 returns the first ten
        // matching rows.
        Page<SalePerformanceReconciliation> page = new Page<SalePerformanceReconciliation>(pageNo, pageSize);
        // The result carries the page rows and the totals that the page query fills in.
        IPage<SalePerformanceReconciliation> pageList = salePerformanceReconciliationService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param salePerformanceReconciliationVO
     * @return
     */
    @SrmValidated
    @AutoLog(value = "履约对账管理-添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("reconciliation#salePerformanceReconciliation:add")
    @FormCommit
    public Result<?> add(@RequestBody SalePerformanceReconciliationVO salePerformanceReconciliationVO) {
        // Creation takes no lock, unlike the other write calls.
        SalePerformanceReconciliation saleReconciliation = new SalePerformanceReconciliation();
        // Copies the VO's matching properties onto a fresh header entity. saveMain also gets the
        // VO itself, so it can read what the header cannot hold.
        BeanUtils.copyProperties(salePerformanceReconciliationVO,  saleReconciliation);
        salePerformanceReconciliationService.saveMain(saleReconciliation, salePerformanceReconciliationVO);
        // Returns the same entity object that was handed to saveMain, so the response shows any
        // changes saveMain made to it.
        return Result.ok(saleReconciliation);
    }

    /**
     * 编辑
     *
     * @param salePerformanceReconciliationVO
     * @return
     */
    @SrmValidated
    @AutoLog(value = "履约对账管理-编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("reconciliation#salePerformanceReconciliation:edit")
    public Result<?> edit(@RequestBody SalePerformanceReconciliationVO salePerformanceReconciliationVO) {
        SalePerformanceReconciliation saleReconciliation = new SalePerformanceReconciliation();
        BeanUtils.copyProperties(salePerformanceReconciliationVO,  saleReconciliation);
        // If another call on the same bill holds the lock, this fails at once and never waits. The
        // throw comes before the try, so the finally block does not release a lock that belongs to
        // another caller.
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, salePerformanceReconciliationVO.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APIetiKRcsSTVBtk_83409e9b", "当前对账单正在执行中，无需重复操作！"));
        }
        try {
            // Gets the copied header plus the whole VO, so updateMain can see both the header
            // fields and the child lists.
            salePerformanceReconciliationService.updateMain(saleReconciliation,salePerformanceReconciliationVO);
        } catch (Exception e) {
            // Any failure is rethrown as ELSBootException with the same message and the original
            // as cause, and the finally block still frees the lock.
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            redisUtil.releaseDistributedLock(LOCK_KEY, salePerformanceReconciliationVO.getId());
        }
        // Runs after the lock is released and reloads the bill together with every child list, so
        // the caller sees what was actually stored rather than an echo of the request.
        return queryById(salePerformanceReconciliationVO.getId());
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "履约对账管理-通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("reconciliation#salePerformanceReconciliation:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Deletion takes no lock. The controller passes the id straight through, and whatever
        // delMain does to child rows happens there.
        salePerformanceReconciliationService.delMain(id);
        // Passes the code 4 to the inherited success helper, the same code that confirm and refuse
        // use.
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
    @RequiresPermissions("reconciliation#salePerformanceReconciliation:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        SalePerformanceReconciliationVO salePerformanceReconciliationVO = new SalePerformanceReconciliationVO();
        // Matches the id and also the current tenant account, so a bill that belongs to another
        // tenant is treated as not found.
        SalePerformanceReconciliation salePerformanceReconciliation = salePerformanceReconciliationService.getOne(new QueryWrapper<SalePerformanceReconciliation>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        // A missing bill is not an error: the caller gets an empty VO with no child lists.
        if (salePerformanceReconciliation == null) {
            return Result.ok(salePerformanceReconciliationVO);
        }
        // The header is copied first, then each child list is loaded by the same id. Every list
        // shares the header's id as its main id.
        BeanUtils.copyProperties(salePerformanceReconciliation, salePerformanceReconciliationVO);

        salePerformanceReconciliationVO.setRecContractPromiseList(saleRecContractPromiseService.selectByMainId(id));
        salePerformanceReconciliationVO.setRecContractAcceptanceList(saleRecContractAcceptanceService.selectByMainId(id));
        salePerformanceReconciliationVO.setRecChargeList(saleRecChargeService.selectByMainId(id));
        salePerformanceReconciliationVO.setInvoiceList(saleInvoiceService.selectByMainId(id));
        // Attachments come through an RPC service that SrmRpcUtil resolves, not through a local
        // service.
        salePerformanceReconciliationVO.setAttachments(SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).selectByMainId(id));
        List<SalePrePaymentWriteOffReconciliation> salePrePaymentWriteOffList = salePrePaymentWriteOffReconciliationService.selectByMainId(id);
        // The write-off rows go through this call before they are attached, so whatever it does to
        // its elements shows up in the response.
        elsPurchaseStatisticsWriteOffService.handleSalePrePaymentWriteOffList(salePrePaymentWriteOffList);
        salePerformanceReconciliationVO.setPrePaymentWriteOffList(salePrePaymentWriteOffList);

        return Result.ok(salePerformanceReconciliationVO);
    }

    /**
     * 销售确认
     *
     * @param salePerformanceReconciliationVO
     * @return
     */
    @SrmValidated
    @AutoLog(value = "销售对账头-销售确认")
    @Operation(summary = "销售确认", description = "销售确认")
    @PostMapping(value = "/confirm")
    @RequiresPermissions("reconciliation#salePerformanceReconciliation:confirm")
    public Result<?> confirm(@RequestBody SalePerformanceReconciliationVO salePerformanceReconciliationVO) {
        SalePerformanceReconciliation salePerformanceReconciliation = new SalePerformanceReconciliation();
        BeanUtils.copyProperties(salePerformanceReconciliationVO, salePerformanceReconciliation);
        // Takes the same per-bill lock as edit, so a confirm cannot run while an edit or invoice
        // call is working on this bill.
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, salePerformanceReconciliationVO.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APIetiKRcsSTVBtk_83409e9b", "当前对账单正在执行中，无需重复操作！"));
        }
        try {
            // Confirm and refuse share one service method, told apart by the literal operation
            // strings "confirm" and "refused".
            salePerformanceReconciliationService.confirmOrRefused(salePerformanceReconciliation, "confirm");
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            redisUtil.releaseDistributedLock(LOCK_KEY, salePerformanceReconciliationVO.getId());
        }
        return commonSuccessResult(4);
    }

    /**
     * 发票保存
     *
     * @param salePerformanceReconciliationVO
     * @return
     */
    @SrmValidated
    @AutoLog(value = "销售对账头-发票保存", logType = 2)
    @Operation(summary = "发票保存", description = "发票保存")
    @PostMapping(value = "/saveInvoice")
    @RequiresPermissions("reconciliation#salePerformanceReconciliation:saveInvoice")
    public Result<?> saveInvoice(@RequestBody SalePerformanceReconciliationVO salePerformanceReconciliationVO) {
        SalePerformanceReconciliation salePerformanceReconciliation = new SalePerformanceReconciliation();
        BeanUtils.copyProperties(salePerformanceReconciliationVO,  salePerformanceReconciliation );
        // Only the invoice list of the VO goes to the service, together with the header and the
        // operation string "save". The other child lists in the request are not used here.
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, salePerformanceReconciliationVO.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APIetiKRcsSTVBtk_83409e9b", "当前对账单正在执行中，无需重复操作！"));
        }
        try {
            // The header entity passed here is the object returned at the end, so the response
            // shows any changes the service made to it.
            salePerformanceReconciliationService.saveInvoice(salePerformanceReconciliation, salePerformanceReconciliationVO.getInvoiceList(), "save");
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            redisUtil.releaseDistributedLock(LOCK_KEY, salePerformanceReconciliationVO.getId());
        }
        return Result.ok(salePerformanceReconciliation);
    }

    /**
     * 发票发送
     *
     * @param salePerformanceReconciliationVO
     * @return
     */
    @SrmValidated
    @AutoLog(value = "销售对账头-发票发送", logType = 2)
    @Operation(summary = "发票发送", description = "发票发送")
    @PostMapping(value = "/sendInvoice")
    @RequiresPermissions("reconciliation#salePerformanceReconciliation:sendInvoice")
    public Result<?> sendInvoice(@RequestBody SalePerformanceReconciliationVO salePerformanceReconciliationVO) {
        SalePerformanceReconciliation salePerformanceReconciliation = new SalePerformanceReconciliation();
        BeanUtils.copyProperties(salePerformanceReconciliationVO, salePerformanceReconciliation);
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, salePerformanceReconciliationVO.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APIetiKRcsSTVBtk_83409e9b", "当前对账单正在执行中，无需重复操作！"));
        }
        try {
            // Takes the same lock and argument shape as saveInvoice, but calls the send path,
            // which takes no operation string.
            salePerformanceReconciliationService.sendInvoice(salePerformanceReconciliation, salePerformanceReconciliationVO.getInvoiceList());
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            redisUtil.releaseDistributedLock(LOCK_KEY, salePerformanceReconciliationVO.getId());
        }
        return Result.ok(salePerformanceReconciliation);
    }

    /**
     * 销售拒绝
     *
     * @param salePerformanceReconciliationVO
     * @return
     */
    @SrmValidated
    @AutoLog(value = "销售对账头-销售拒绝")
    @Operation(summary = "销售拒绝", description = "销售拒绝")
    @PostMapping(value = "/refuesd")
    @RequiresPermissions("reconciliation#salePerformanceReconciliation:refuesd")
    public Result<?> refuesd(@RequestBody SalePerformanceReconciliationVO salePerformanceReconciliationVO) {
        SalePerformanceReconciliation salePerformanceReconciliation = new SalePerformanceReconciliation();
        BeanUtils.copyProperties(salePerformanceReconciliationVO,  salePerformanceReconciliation);
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, salePerformanceReconciliationVO.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APIetiKRcsSTVBtk_83409e9b", "当前对账单正在执行中，无需重复操作！"));
        }
        try {
            // Differs from confirm only in the operation string passed to the shared method.
            salePerformanceReconciliationService.confirmOrRefused(salePerformanceReconciliation, "refused");
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            redisUtil.releaseDistributedLock(LOCK_KEY, salePerformanceReconciliationVO.getId());
        }
        return commonSuccessResult(4);
    }


    /**
     * 邮件确认拒绝
     *
     * @param operation
     * @param id
     * @return
     */
    @AutoLog(value = "销售对账头-邮件确认/拒绝")
    @Operation(summary = "销售确认/拒绝", description = "销售确认/拒绝")
    @GetMapping(value = "/emailConfirmOrRefuesd")
    @RequiresPermissions("reconciliation#salePerformanceReconciliation:emailConfirmOrRefuesd")
    public Result<?> emailConfirmOrRefuesd(@RequestParam(name = "operation") String operation,
                                           @RequestParam(name = "id") String id) {
        // This endpoint gets only an id and an operation, so the lock is keyed directly on the
        // request id.
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, id, LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APIetiKRcsSTVBtk_83409e9b", "当前对账单正在执行中，无需重复操作！"));
        }
        try {
            // The operation value goes to the service unchecked, so any check of the allowed
            // values happens there.
            salePerformanceReconciliationService.emailConfirmOrRefuesd(id, operation);
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            redisUtil.releaseDistributedLock(LOCK_KEY, id);
        }
        // Passes the code 3 to the inherited success helper, where the form-based confirm and
        // refuse pass 4.
        return commonSuccessResult(3);
    }

    /**
     * 提取对账单
     *
     * @param salePerformanceReconciliationVO
     * @return
     */
    @AutoLog(value = "销售对账-提取对账单", logType = 2)
    @Operation(summary = "提取对账单", description = "提取对账单")
    @PostMapping(value = "/extractReconciliation")
    @RequiresPermissions("reconciliation#salePerformanceReconciliation:extractReconciliation")
    public Result<?> extractReconciliation(@RequestBody SalePerformanceReconciliationVO salePerformanceReconciliationVO) {
        // Extraction takes no lock and wraps the service's return value unchanged.
        return Result.ok(salePerformanceReconciliationService.extractReconciliation(salePerformanceReconciliationVO));
    }

    /**
     * 对账发布
     *
     * @param salePerformanceReconciliationVO
     * @return
     */
    @SrmValidated
    @AutoLog(value = "对账头-发布", logType = 2)
    @Operation(summary = "发布", description = "发布")
    @PostMapping(value = "/publish")
    @RequiresPermissions("reconciliation#salePerformanceReconciliation:publish")
    public Result<?> publish(@RequestBody SalePerformanceReconciliationVO salePerformanceReconciliationVO) {
        // Replaced by the service's Result when publish returns normally. A failure throws
        // instead, so this initial value never reaches the caller.
        Result result = new Result();
        SalePerformanceReconciliation salePerformanceReconciliation = new SalePerformanceReconciliation();
        BeanUtils.copyProperties(salePerformanceReconciliationVO, salePerformanceReconciliation);
        // Locks on the account value from the request, under its own prefix, rather than on the
        // bill id. Two publishes for the same account are serialised, even for different bills.
        if (!redisUtil.tryGetDistributedLock("supplier_performanceReconciliation_", salePerformanceReconciliationVO.getElsAccount(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_AvjDiKUmRdXIeVRSsK_72c19add", "其他用户正在与此供应商对账，请稍后重试！"));
        }
        try {
            result = salePerformanceReconciliationService.publish(salePerformanceReconciliation, salePerformanceReconciliationVO);
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            // Releases with the same prefix and account value it acquired with. Both must match,
            // or the lock would stay until it expires.
            redisUtil.releaseDistributedLock("supplier_performanceReconciliation_", salePerformanceReconciliationVO.getElsAccount());
        }
        return result;
    }


    /**
     * 按状态统计数量
     *
     * @param salePerformanceReconciliation
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/counts")
    @RequiresPermissions("reconciliation#salePerformanceReconciliation:list")
    public Result<?> counts(SalePerformanceReconciliation salePerformanceReconciliation, HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<SalePerformanceReconciliation> queryWrapper = QueryGenerator.initQueryWrapper(salePerformanceReconciliation, req.getParameterMap());

        // Sorting from the request is cleared because the query below groups by status. An ORDER
        // BY on columns outside the group would not fit the grouped select.
        MybatisPlusUtils.clearOrderBy(queryWrapper);
        // Each grouped row has one status and its row count, aliased so that it lands in the
        // entity's participateQuantity property.
        queryWrapper.select("status", "count(0) as participate_quantity");
        queryWrapper.groupBy("status");
        List<SalePerformanceReconciliation> list = service.list(queryWrapper);
        // Grouping by status gives one row per status, so no key repeats in the map.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(SalePerformanceReconciliation::getStatus, SalePerformanceReconciliation::getParticipateQuantity));
        Integer all = 0;
        // The total sums every status found, including any that are missing from the dictionary.
        // Example: rows {A:3, B:5} give all = 8.
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        // The first entry has a null status value, which leaves the status filter open so that it
        // stands for all bills.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all","全部"), "status", null, all));
        // Tab order and labels come from the tenant's reconciliationBillStatus dictionary, not
        // from the statuses present in the data.
        List<DictDTO> srmReconciliationStatus = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class)
                .queryDictItemsByCode("reconciliationBillStatus", TenantContext.getTenant());
        for (DictDTO status : srmReconciliationStatus) {
            // Dictionary statuses with no matching rows get 0. Example: with counts {A:3, B:5} and
            // dictionary items A, B, C, the result is All 8, A 3, B 5, C 0. A status found in the
            // data but absent from the dictionary counts toward All only.
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            // Each label is translated by the item's own i18n key, with the dictionary text as the
            // fallback.
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "status", status.getValue(), total));
        }

        return Result.ok(result);
    }

    /**
     * 直连开票
     *
     * @param salePerformanceReconciliationVO
     * @return
     */
    @Operation(summary = "直连开票", description = "直连开票")
    @PostMapping(value = "/billing")
    public Result<?> billing(@RequestBody SalePerformanceReconciliationVO salePerformanceReconciliationVO) {
        Result<?> result = new Result<>();
        // Shares the per-bill lock, so billing cannot overlap an edit, confirm or invoice change
        // on the same bill.
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, salePerformanceReconciliationVO.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APIetiKRcsSTVBtk_83409e9b", "当前对账单正在执行中，无需重复操作！"));
        }
        try {
            // The service's Result is returned as is, so a result that is not ok, without an
            // exception, still reaches the caller unchanged and after the lock has been released.
            result = salePerformanceReconciliationService.billing(salePerformanceReconciliationVO);
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            redisUtil.releaseDistributedLock(LOCK_KEY, salePerformanceReconciliationVO.getId());
        }
        return result;
    }

    /**
     * Binds query parameters onto an entity and passes both that entity and its own id to the
     * service, which builds the VO of item lines returned here.
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/queryReconciliationItemList")
    public Result<?> queryReconciliationItemList(SalePerformanceReconciliation salePerformanceReconciliation) {
        // If no id parameter is sent, the id passed here is null, and how that is handled is up to
        // the service.
        SalePerformanceReconciliationVO RecVO = salePerformanceReconciliationService.queryReconciliationItemList(salePerformanceReconciliation, salePerformanceReconciliation.getId());
        return Result.ok(RecVO);
    }


}
