/*
 * Exposes the sale-side reconciliation statement over HTTP: listing and counting headers,
 * creating, editing, deleting and viewing a statement with its detail lists, and moving it through
 * confirm, refuse, invoice save or send, publish and billing. Most write endpoints copy the
 * request VO onto a fresh SaleReconciliation entity and hand both to SaleReconciliationService,
 * which does the actual work. Endpoints that change one statement first call tryGetDistributedLock
 * on LOCK_KEY plus the statement id and release it in a finally block, so a second caller on the
 * same statement gets an error rather than waiting. Publish locks on the account instead, and any
 * failure inside a locked section is rethrown as ELSBootException with the original message.
 */
package com.selbelor.modules.reconciliation.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.FormCommit;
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
import com.selbelor.modules.base.api.service.SaleAttachmentRpcService;
import com.selbelor.modules.reconciliation.entity.SaleInvoice;
import com.selbelor.modules.reconciliation.entity.SalePrePaymentWriteOffReconciliation;
import com.selbelor.modules.reconciliation.entity.SaleRecAcceptReturn;
import com.selbelor.modules.reconciliation.entity.SaleRecAdditionalCharges;
import com.selbelor.modules.reconciliation.entity.SaleRecCharge;
import com.selbelor.modules.reconciliation.entity.SaleReconciliation;
import com.selbelor.modules.reconciliation.service.ElsPurchaseStatisticsWriteOffService;
import com.selbelor.modules.reconciliation.service.SaleInvoiceService;
import com.selbelor.modules.reconciliation.service.SalePrePaymentWriteOffReconciliationService;
import com.selbelor.modules.reconciliation.service.SaleRecAcceptReturnService;
import com.selbelor.modules.reconciliation.service.SaleRecAdditionalChargesService;
import com.selbelor.modules.reconciliation.service.SaleRecChargeService;
import com.selbelor.modules.reconciliation.service.SaleReconciliationService;
import com.selbelor.modules.reconciliation.vo.SaleReconciliationVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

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
 * @Description: 销售库存对账管理
 */
@RestController
@RequestMapping("/reconciliation/saleReconciliation")
@Tag(name = "销售库存对账管理")
public class SaleReconciliationController extends BaseController<SaleReconciliation, SaleReconciliationService> {
    /**
     * Main service for the header. Only counts uses the inherited service field from
     * BaseController; every other endpoint calls through this one.
     */
    @Autowired
    private SaleReconciliationService saleReconciliationService;

    /**
     * Used only to load accept/return detail rows by header id, both inside queryById and on their
     * own.
     */
    @Autowired
    private SaleRecAcceptReturnService saleRecAcceptReturnService;

    @Autowired
    private SaleRecAdditionalChargesService saleRecAdditionalChargesService;

    /**
     * Loads the deduction (charge) rows of a statement by header id.
     */
    @Autowired
    private SaleRecChargeService saleRecChargeService;

    @Autowired
    private SaleInvoiceService saleInvoiceService;

    /**
     * Supplies the pre-payment write-off rows that queryById attaches to the view after they have
     * been passed through elsPurchaseStatisticsWriteOffService.
     */
    @Autowired
    private SalePrePaymentWriteOffReconciliationService salePrePaymentWriteOffReconciliationService;
    
    @Autowired
    private ElsPurchaseStatisticsWriteOffService elsPurchaseStatisticsWriteOffService;

    /**
     * Provides the distributed lock used to keep operations on the same statement from running at
     * the same time.
     */
    @Autowired
    private RedisUtil redisUtil;


    /**
     * Shared by edit, confirm, saveInvoice, sendInvoice, refuesd, emailConfirmOrRefuesd and
     * billing, each time together with the statement id. These seven operations therefore exclude
     * one another on one statement but not across different statements.
     */
    private static final String LOCK_KEY = "srm_saleReconciliation_";
    /**
     * Passed unchanged as the expiry argument of every tryGetDistributedLock call in this class,
     * including the account-level lock in publish.
     */
    private static final Long LOCK_EXPIRE_TIME = 30000L;

    /**
     * 分页列表查询
     *
     * @param saleReconciliation
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("reconciliation#saleReconciliation:list")
    @PermissionDataView(businessType = "saleReconciliation")
    public Result<?> queryPageList(SaleReconciliation saleReconciliation, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo, @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
        // QueryGenerator builds the filter from the bound entity fields together with the raw
        // request parameters. pageNo and pageSize default to 1 and 10, so a bare call returns the
        // first ten rows.
        QueryWrapper<SaleReconciliation> queryWrapper = QueryGenerator.initQueryWrapper(saleReconciliation, req.getParameterMap());
        Page<SaleReconciliation> page = new Page<SaleReconciliation>(pageNo, pageSize);
        IPage<SaleReconciliation> pageList = saleReconciliationService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param vo
     * @return
     */
    @SrmValidated
    @AutoLog(value = "销售对账头-添加", logType = 2)
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("reconciliation#saleReconciliation:add")
    @FormCommit
    public Result<?> add(@RequestBody SaleReconciliationVO vo) {
        SaleReconciliation saleReconciliation = new SaleReconciliation();
        BeanUtils.copyProperties(vo, saleReconciliation);
        // saveMain gets both the header entity and the full VO, because only the VO carries the
        // detail lists. The response returns the entity passed in, so any field the save fills in
        // on it, such as a generated id, comes back to the caller.
        saleReconciliationService.saveMain(saleReconciliation, vo);
        return Result.ok(saleReconciliation);
    }

    /**
     * 编辑
     *
     * @param vo
     * @return
     */
    @SrmValidated
    @AutoLog(value = "销售对账头-编辑", logType = 2)
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("reconciliation#saleReconciliation:edit")
    public Result<?> edit(@RequestBody SaleReconciliationVO vo) {
        SaleReconciliation saleReconciliation = new SaleReconciliation();
        // The copy happens before the lock is taken, and it is the copied entity's id that is
        // later used to re-read the record.
        BeanUtils.copyProperties(vo, saleReconciliation);
        // The lock check sits outside the try block on purpose. If acquisition fails, the
        // exception leaves before the finally clause runs, so a lock held by another request is
        // never released by this one.
        if(!redisUtil.tryGetDistributedLock(LOCK_KEY, vo.getId(), LOCK_EXPIRE_TIME)){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APIetiKRcsSTVBtk_83409e9b", "当前对账单正在执行中，无需重复操作！"));
        }
        try {
            saleReconciliationService.updateMain(saleReconciliation, vo);
        } catch (Exception e) {
            // Every exception, checked or not, is wrapped so that callers see a single exception
            // type while the message of the underlying cause is kept.
            throw new ELSBootException(e.getMessage(), e);
        }finally {
            redisUtil.releaseDistributedLock(LOCK_KEY, vo.getId());
        }
        String id = saleReconciliation.getId();
        // After a successful update the response is rebuilt from storage through queryById, not
        // from the request. The client therefore sees the saved header and every detail list as
        // they now stand.
        return queryById(id);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "销售对账头-通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("reconciliation#saleReconciliation:delete")
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        saleReconciliationService.delMain(id);
        return super.commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("reconciliation#saleReconciliation:view")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // The header lookup is restricted to the current tenant's els_account, while the detail
        // lookups below use only the id.
        SaleReconciliation saleReconciliation = saleReconciliationService.getOne(new QueryWrapper<SaleReconciliation>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        SaleReconciliationVO saleReconciliationVO = new SaleReconciliationVO();
        // Header fields are copied first, and each detail list is then set separately, since the
        // entity carries none of them.
        BeanUtils.copyProperties(saleReconciliation, saleReconciliationVO);
        saleReconciliationVO.setRecAcceptReturnList(saleRecAcceptReturnService.selectByMainId(id));
        saleReconciliationVO.setRecAdditionalChargesList(saleRecAdditionalChargesService.selectByMainId(id));
        saleReconciliationVO.setRecChargeList(saleRecChargeService.selectByMainId(id));
        saleReconciliationVO.setInvoiceList(saleInvoiceService.selectByMainId(id));
        // The attachment service is looked up through SrmRpcUtil on each call, not injected like
        // the other services.
        SaleAttachmentRpcService saleAttachmentRpcService = SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class);
        saleReconciliationVO.setAttachments(saleAttachmentRpcService.selectByMainId(id));
        List<SalePrePaymentWriteOffReconciliation> prePaymentWriteOffList = salePrePaymentWriteOffReconciliationService.selectByMainId(id);
        // Called for its effect on the list itself. No result from it is used, and the same list
        // object is attached to the VO on the next line.
        elsPurchaseStatisticsWriteOffService.handleSalePrePaymentWriteOffList(prePaymentWriteOffList);
        saleReconciliationVO.setPrePaymentWriteOffList(prePaymentWriteOffList);
        return Result.ok(saleReconciliationVO);
    }

    /**
     * 通过销售对账头id查询销售收退货明细
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过销售对账头id查询销售收退货明细", description = "通过销售对账头id查询销售收退货明细")
    @RequiresPermissions("reconciliation#saleReconciliation:view")
    public Result<?> querySaleRecAcceptReturnListByMainId(@RequestParam(name = "id", required = true) String id) {
        // Returns exactly the rows that queryById embeds as recAcceptReturnList for the same id.
        List<SaleRecAcceptReturn> saleRecAcceptReturnList = saleRecAcceptReturnService.selectByMainId(id);
        return Result.ok(saleRecAcceptReturnList);
    }

    /**
     * 通过销售对账头id查询销售附加费用明细
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过销售对账头id查询销售附加费用明细", description = "通过销售对账头id查询销售附加费用明细")
    @GetMapping(value = "/querySaleRecAdditionalChargesByMainId")
    @RequiresPermissions("reconciliation#saleReconciliation:view")
    public Result<?> querySaleRecAdditionalChargesListByMainId(@RequestParam(name = "id", required = true) String id) {
        List<SaleRecAdditionalCharges> saleRecAdditionalChargesList = saleRecAdditionalChargesService.selectByMainId(id);
        return Result.ok(saleRecAdditionalChargesList);
    }

    /**
     * 通过销售对账头id查询销售扣款明细
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过销售对账头id查询销售扣款明细", description = "通过销售对账头id查询销售扣款明细")
    @GetMapping(value = "/querySaleRecChargeByMainId")
    @RequiresPermissions("reconciliation#saleReconciliation:view")
    public Result<?> querySaleRecChargeListByMainId(@RequestParam(name = "id", required = true) String id) {
        List<SaleRecCharge> saleRecChargeList = saleRecChargeService.selectByMainId(id);
        return Result.ok(saleRecChargeList);
    }

    /**
     * 通过销售对账头id查询销售发票
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过销售对账头id查询销售发票", description = "通过销售对账头id查询销售发票")
    @GetMapping(value = "/querySaleInvoiceByMainId")
    @RequiresPermissions("reconciliation#saleReconciliation:view")
    public Result<?> querySaleInvoiceListByMainId(@RequestParam(name = "id", required = true) String id) {
        List<SaleInvoice> saleInvoiceList = saleInvoiceService.selectByMainId(id);
        return Result.ok(saleInvoiceList);
    }

    /**
     * 销售确认
     *
     * @param vo
     * @return
     */
    @SrmValidated
    @Operation(summary = "销售确认", description = "销售确认")
    @PostMapping(value = "/confirm")
    @RequiresPermissions("reconciliation#saleReconciliation:confirm")
    @AutoLog(value = "销售对账头-销售确认")
    public Result<?> confirm(@RequestBody SaleReconciliationVO vo) {
        SaleReconciliation saleReconciliation = new SaleReconciliation();
        BeanUtils.copyProperties(vo, saleReconciliation);
        if(!redisUtil.tryGetDistributedLock(LOCK_KEY, vo.getId(), LOCK_EXPIRE_TIME)){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APIetiKRcsSTVBtk_83409e9b", "当前对账单正在执行中，无需重复操作！"));
        }
        try {
            // Confirm and refuse share confirmOrRefused. The second argument, "confirm" here and
            // "refused" in refuesd, decides which transition is applied.
            saleReconciliationService.confirmOrRefused(saleReconciliation, "confirm");
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(), e);
        }finally {
            redisUtil.releaseDistributedLock(LOCK_KEY, vo.getId());
        }
        return super.commonSuccessResult(4);
    }

    /**
     * 发票保存
     *
     * @param vo
     * @return
     */
    @SrmValidated
    @Operation(summary = "发票保存", description = "发票保存")
    @PostMapping(value = "/saveInvoice")
    @RequiresPermissions("reconciliation#saleReconciliation:saveInvoice")
    @AutoLog(value = "销售对账头-发票保存", logType = 2)
    public Result<?> saveInvoice(@RequestBody SaleReconciliationVO vo) {
        SaleReconciliation saleReconciliation = new SaleReconciliation();
        BeanUtils.copyProperties(vo, saleReconciliation);
        if(!redisUtil.tryGetDistributedLock(LOCK_KEY, vo.getId(), LOCK_EXPIRE_TIME)){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APIetiKRcsSTVBtk_83409e9b", "当前对账单正在执行中，无需重复操作！"));
        }
        try {
            // Only the invoice list from the VO is passed, together with the "save" operation.
            // Other detail lists in the request are not forwarded here.
            saleReconciliationService.saveInvoice(saleReconciliation, vo.getInvoiceList(), "save");
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(), e);
        }finally {
            redisUtil.releaseDistributedLock(LOCK_KEY, vo.getId());
        }
        return Result.ok(saleReconciliation);
    }

    /**
     * 发票发送
     *
     * @param vo
     * @return
     */
    @SrmValidated
    @Operation(summary = "发票发送", description = "发票发送")
    @PostMapping(value = "/sendInvoice")
    @RequiresPermissions("reconciliation#saleReconciliation:sendInvoice")
    @AutoLog(value = "销售对账头-发票发送", logType = 2)
    public Result<?> sendInvoice(@RequestBody SaleReconciliationVO vo) {
        SaleReconciliation saleReconciliation = new SaleReconciliation();
        BeanUtils.copyProperties(vo, saleReconciliation);
        if(!redisUtil.tryGetDistributedLock(LOCK_KEY, vo.getId(), LOCK_EXPIRE_TIME)){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APIetiKRcsSTVBtk_83409e9b", "当前对账单正在执行中，无需重复操作！"));
        }
        try {
            // Same lock and wrapping pattern as saveInvoice, but through sendInvoice, which takes
            // no operation string.
            saleReconciliationService.sendInvoice(saleReconciliation, vo.getInvoiceList());
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(), e);
        }finally {
            redisUtil.releaseDistributedLock(LOCK_KEY, vo.getId());
        }
        return Result.ok(saleReconciliation);
    }

    /**
     * 销售拒绝
     *
     * @param vo
     * @return
     */
    @SrmValidated
    @AutoLog(value = "销售对账头-销售拒绝")
    @Operation(summary = "销售拒绝", description = "销售拒绝")
    @PostMapping(value = "/refuesd")
    @RequiresPermissions("reconciliation#saleReconciliation:refuesd")
    public Result<?> refuesd(@RequestBody SaleReconciliationVO vo) {
        SaleReconciliation saleReconciliation = new SaleReconciliation();
        BeanUtils.copyProperties(vo, saleReconciliation);
        if(!redisUtil.tryGetDistributedLock(LOCK_KEY, vo.getId(), LOCK_EXPIRE_TIME)){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APIetiKRcsSTVBtk_83409e9b", "当前对账单正在执行中，无需重复操作！"));
        }
        try {
            // Same path as confirm apart from the "refused" operation value.
            saleReconciliationService.confirmOrRefused(saleReconciliation, "refused");
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(), e);
        }finally {
            redisUtil.releaseDistributedLock(LOCK_KEY, vo.getId());
        }
        return super.commonSuccessResult(4);
    }

    /**
     * 邮件确认/拒绝
     *
     * @param operation
     * @param id
     * @return
     */
    @AutoLog(value = "销售对账头-邮件确认/拒绝")
    @Operation(summary = "销售确认/拒绝", description = "销售确认/拒绝")
    @GetMapping(value = "/emailConfirmOrRefuesd")
    @RequiresPermissions("reconciliation#saleReconciliation:emailConfirmOrRefuesd")
    public Result<?> emailConfirmOrRefuesd(@RequestParam(name = "operation") String operation,
                                           @RequestParam(name = "id") String id) {
        // Takes only an id and an operation string from the query string, so the lock uses that id
        // directly with no VO copy involved. Whatever operation text the caller sends is forwarded
        // unchanged to the service.
        if(!redisUtil.tryGetDistributedLock(LOCK_KEY, id, LOCK_EXPIRE_TIME)){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APIetiKRcsSTVBtk_83409e9b", "当前对账单正在执行中，无需重复操作！"));
        }
        try {
            saleReconciliationService.emailConfirmOrRefuesd(id, operation);
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(), e);
        }finally {
            redisUtil.releaseDistributedLock(LOCK_KEY, id);
        }
        return super.commonSuccessResult(3);
    }

    /**
     * 提取对账单
     *
     * @param vo
     * @return
     */
    @AutoLog(value = "销售对账-提取对账单", logType = 2)
    @Operation(summary = "提取对账单", description = "提取对账单")
    @PostMapping(value = "/extractReconciliation")
    @RequiresPermissions("reconciliation#saleReconciliation:extractReconciliation")
    public Result<?> extractReconciliation(@RequestBody SaleReconciliationVO vo) {
        // Runs without any lock, and whatever the service returns is wrapped in Result.ok without
        // further checks.
        return Result.ok(saleReconciliationService.extractReconciliation(vo));
    }

    /**
     * 发布
     *
     * @param vo
     * @return
     */
    @SrmValidated
    @Operation(summary = "发布", description = "发布")
    @PostMapping(value = "/publish")
    @RequiresPermissions("reconciliation#saleReconciliation:publish")
    @AutoLog(value = "对账头-发布", logType = 2)
    public Result<?> publish(@RequestBody SaleReconciliationVO vo) {
        // This placeholder value is always overwritten by the service result, or the method throws
        // before returning.
        Result result = new Result();
        SaleReconciliation saleReconciliation = new SaleReconciliation();
        BeanUtils.copyProperties(vo, saleReconciliation);
        // Unlike the other operations, this lock is keyed by the VO's elsAccount under a separate
        // prefix. Two publishes for the same account are serialized even when they concern
        // different statements, while a publish and an edit on the same statement do not block
        // each other.
        if (!redisUtil.tryGetDistributedLock("supplier_reconciliation_", vo.getElsAccount(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_AvjDiKUmRdXIeVRSsK_72c19add", "其他用户正在与此供应商对账，请稍后重试！"));
        }
        try {
            result = saleReconciliationService.publish(saleReconciliation, vo);
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(), e);
        }finally {
            redisUtil.releaseDistributedLock("supplier_reconciliation_", vo.getElsAccount());
        }
        // The service's Result is returned as it stands, so publish defines its own success
        // payload and message.
        return result;
    }

    /**
     * 分页列表查询合计数
     *
     * @param saleReconciliation
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/counts")
    @RequiresPermissions("reconciliation#saleReconciliation:list")
    @PermissionDataView(businessType = "saleReconciliation")
    public Result<?> counts(SaleReconciliation saleReconciliation, HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<SaleReconciliation> queryWrapper = QueryGenerator.initQueryWrapper(saleReconciliation, req.getParameterMap());
        // The ordering from the generated query is removed before grouping, so only the status
        // column and the count remain in the select list.
        MybatisPlusUtils.clearOrderBy(queryWrapper);
        // The count is aliased to participate_quantity so that MyBatis-Plus can map it onto the
        // entity's participateQuantity field. Each returned row then carries one status and its
        // count.
        queryWrapper.select("status", "count(0) as participate_quantity");
        queryWrapper.groupBy("status");
        List<SaleReconciliation> list = service.list(queryWrapper);
        // Statuses are unique after the group-by, so the map has one entry per status. For
        // example, rows ("1", 3) and ("2", 5) give {1=3, 2=5}.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(SaleReconciliation::getStatus, SaleReconciliation::getParticipateQuantity));
        Integer all = 0;
        // The "all" total adds up every status found in the data, including statuses that have no
        // dictionary entry. Continuing the example, it is 3 + 5 = 8.
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        // The all entry goes first and carries a null status value, so it applies no status
        // filter.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "status", null, all));
        BaseRpcService baseRpcService = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class);
        //查询租户下当前状态
        List<DictDTO> srmReconciliationStatus = baseRpcService.queryDictItemsByCode("reconciliationBillStatus",TenantContext.getTenant());
        for (DictDTO status : srmReconciliationStatus) {
            // A dictionary status with no matching rows still gets a tab, with a count of 0. In
            // the example, dictionary value "3" yields 0, while "1" yields 3.
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "status", status.getValue(), total));
        }
        return Result.ok(result);
    }

    /**
     * 直连开票
     *
     * @param vo
     * @return
     */
    @Operation(summary = "直连开票", description = "直连开票")
    @PostMapping(value = "/billing")
    public Result<?> billing(@RequestBody SaleReconciliationVO vo) {
        // The initial empty Result is replaced by the service's return value. If the service
        // throws instead, the exception wrapper stops the method before it returns.
        Result<?> result = new Result<>();
        // Locks on the same key as edit and confirm, so billing cannot run while another operation
        // on the same statement holds the lock.
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, vo.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APIetiKRcsSTVBtk_83409e9b", "当前对账单正在执行中，无需重复操作！"));
        }
        try {
            result = saleReconciliationService.billing(vo);
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            redisUtil.releaseDistributedLock(LOCK_KEY, vo.getId());
        }
        return result;
    }

    /**
     * 查询对账单明细
     *
     * @param saleReconciliation
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/queryReconciliationItemList")
    public Result<?> queryReconciliationItemList(SaleReconciliation saleReconciliation) {

        // Request parameters are bound onto the entity, and its id is also passed separately as
        // the second argument, so both come from the same id parameter.
        SaleReconciliationVO vo = saleReconciliationService.queryReconciliationItemList(saleReconciliation,saleReconciliation.getId());
        return Result.ok(vo);
    }
}
