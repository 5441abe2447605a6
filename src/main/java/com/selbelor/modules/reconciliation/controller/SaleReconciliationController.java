/*
 * Serves the sale-side reconciliation document over REST: paged lists, a full read of one document
 * with its detail lines, invoices and attachments, and the write actions (create, edit, delete,
 * confirm, refuse, save or send invoices, extract, publish, direct billing, export). Every write
 * action follows the same pattern: take a Redis lock through RedisUtil, call one or two service
 * methods, turn any failure into an ELSBootException, and release the lock in a finally block. The
 * lock key is either a supplier-and-company key or the document id. Reads of child lists first
 * check that the header belongs to the current tenant. Add, edit and extract end by re-reading the
 * document through queryById.
 */
package com.selbelor.modules.reconciliation.controller;

import cn.hutool.core.collection.CollectionUtil;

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
import com.selbelor.modules.finance.excel.SaleRecAcceptReturnExportServiceImpl;
import com.selbelor.modules.reconciliation.entity.SaleInvoice;
import com.selbelor.modules.reconciliation.entity.SaleRecAcceptReturn;
import com.selbelor.modules.reconciliation.entity.SaleRecAdditionalCharges;
import com.selbelor.modules.reconciliation.entity.SaleRecCharge;
import com.selbelor.modules.reconciliation.entity.SaleReconciliation;
import com.selbelor.modules.reconciliation.excel.SaleReconciliationExportServiceImpl;
import com.selbelor.modules.reconciliation.service.ElsPurchaseStatisticsWriteOffService;
import com.selbelor.modules.reconciliation.service.SaleInvoiceService;
import com.selbelor.modules.reconciliation.service.SalePrePaymentWriteOffReconciliationService;
import com.selbelor.modules.reconciliation.service.SaleRecAcceptReturnService;
import com.selbelor.modules.reconciliation.service.SaleRecAdditionalChargesService;
import com.selbelor.modules.reconciliation.service.SaleRecChargeService;
import com.selbelor.modules.reconciliation.service.SaleReconciliationService;
import com.selbelor.modules.reconciliation.vo.SaleReconciliationVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 销售库存对账
 */

@RestController
@RequestMapping("/reconciliation/saleReconciliation")
@Api(tags = "销售库存对账管理")
public class SaleReconciliationController extends BaseController<SaleReconciliation, SaleReconciliationService> {
    /**
     * Main service for headers. Its methods carry the business rules; this controller only adds
     * locking, tenant checks and response wrapping.
     */
    @Autowired
    private SaleReconciliationService saleReconciliationService;

    /**
     * Loads and pages the receipt/return detail lines, keyed by the header id.
     */
    @Autowired
    private SaleRecAcceptReturnService saleRecAcceptReturnService;

    /**
     * Used only by querySaleRecAdditionalChargesListByMainId.
     */
    @Autowired
    private SaleRecAdditionalChargesService saleRecAdditionalChargesService;

    @Autowired
    private SaleRecChargeService saleRecChargeService;

    @Autowired
    private SaleInvoiceService saleInvoiceService;

    @Autowired
    private SalePrePaymentWriteOffReconciliationService salePrePaymentWriteOffReconciliationService;

    @Autowired
    private ElsPurchaseStatisticsWriteOffService elsPurchaseStatisticsWriteOffService;

    /**
     * RPC client that supplies attachments for queryById and the status dictionary for counts.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Provides the distributed lock that every write endpoint takes and releases.
     */
    @Autowired
    private RedisUtil redisUtil;

    /**
     * First argument of most lock calls. It is also the prefix of the supplier-and-company lock
     * keys built in add, edit, delete and extractReconciliation.
     */
    private static final String LOCK_KEY = "srm_saleReconciliation_";

    /**
     * 30 * 1000 = 30000. This expiry is passed to every tryGetDistributedLock call in this
     * controller.
     */
    private final static Long LOCK_EXPIRE_TIME = 30 * 1000L;


    /**
     * 分页列表查询
     *
     * @param saleReconciliation
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("reconciliation#saleReconciliation:list")
    public Result<?> queryPageList(SaleReconciliation saleReconciliation,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // QueryGenerator builds the filter from the entity's bound fields together with the raw
        // request parameters, so any field posted as a query parameter narrows the page.
        QueryWrapper<SaleReconciliation> queryWrapper = QueryGenerator.initQueryWrapper(saleReconciliation, req.getParameterMap());
        // Defaults from the request params apply when the client omits them: page 1, 10 rows.
        Page<SaleReconciliation> page = new Page<SaleReconciliation>(pageNo, pageSize);
        // The tenant is not added explicitly here. Any restriction comes only from what the
        // wrapper and the service apply.
        IPage<SaleReconciliation> pageList = saleReconciliationService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 收退货明细
     *
     * @param recAcceptReturn
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "收退货明细分页列表查询", notes = "收退货明细分页列表查询")
    @GetMapping(value = "/recAcceptReturn/list")
    @RequiresPermissions("reconciliation#recAcceptReturn:list")
    public Result<?> queryRecAcceptReturnPageList(SaleRecAcceptReturn recAcceptReturn,
                                                  @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                                  @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                                  HttpServletRequest req) {
        // Same filter and paging pattern as queryPageList, applied to the receipt/return detail
        // table instead of headers.
        QueryWrapper<SaleRecAcceptReturn> queryWrapper = QueryGenerator.initQueryWrapper(recAcceptReturn, req.getParameterMap());
        Page<SaleRecAcceptReturn> page = new Page<SaleRecAcceptReturn>(pageNo, pageSize);
        IPage<SaleRecAcceptReturn> pageList = saleRecAcceptReturnService.page(page, queryWrapper);
        return Result.ok(pageList);
    }


    /**
     * 添加
     */
    @SrmValidated
    @AutoLog(value = "销售对账头-添加", logType = 2)
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("reconciliation#saleReconciliation:add")
    @FormCommit
    public Result<?> add(@RequestBody SaleReconciliationVO vo) {
        SaleReconciliation saleReconciliation = new SaleReconciliation();
        // Copies the header fields out of the VO. The VO itself, with its child lists, is still
        // passed to saveMain.
        BeanUtils.copyProperties(vo, saleReconciliation);

        // Locks per supplier and company, not per document, so two users cannot create, edit,
        // delete or extract documents for the same supplier and company at once. For example,
        // toElsAccount "A1" and company "C9" give the key "srm_saleReconciliation_A1_C9". A null
        // company gives "srm_saleReconciliation_A1_", so all of that supplier's null-company
        // documents share one lock.
        String lockKey = LOCK_KEY + vo.getToElsAccount() + "_" + (vo.getCompany() != null ? vo.getCompany() : "");
        // Fails fast instead of waiting. The check sits outside the try, so the finally-release
        // only runs when this request actually took the lock.
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, lockKey, LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_AvjDiKUmRdXIeVRSsK_72c19add", "其他用户正在与此供应商对账，请稍后重试！"));
        }
        try {
            // saveMain receives both the plain entity and the full VO. The id read below comes
            // from this entity object, so it relies on saveMain filling it in.
            saleReconciliationService.saveMain(saleReconciliation, vo);
        } catch (Exception e) {
            // Every exception is rewrapped with its own message and cause kept. Callers therefore
            // see a single exception type, whatever the service threw.
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            redisUtil.releaseDistributedLock(LOCK_KEY, lockKey);
        }
        String id = saleReconciliation.getId();
        // Re-reads the stored document with all child lists. The response then reflects what was
        // saved, not the request body.
        return queryById(id);
    }


    /**
     * 编辑
     */
    @SrmValidated
    @AutoLog(value = "销售对账头-编辑", logType = 2)
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("reconciliation#saleReconciliation:edit")
    public Result<?> edit(@RequestBody SaleReconciliationVO vo) {
        SaleReconciliation saleReconciliation = new SaleReconciliation();
        BeanUtils.copyProperties(vo, saleReconciliation);
        // Same supplier-and-company key as add, so edits and creations for one supplier and
        // company exclude each other.
        String lockKey = LOCK_KEY + vo.getToElsAccount() + "_" + (vo.getCompany() != null ? vo.getCompany() : "");
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, lockKey, LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_AvjDiKUmRdXIeVRSsK_72c19add", "其他用户正在与此供应商对账，请稍后重试！"));
        }
        try {
            // updateMain gets both the copied header and the VO with its child lists.
            saleReconciliationService.updateMain(saleReconciliation, vo);
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            redisUtil.releaseDistributedLock(LOCK_KEY, lockKey);
        }
        String id = saleReconciliation.getId();
        // The id here is the one sent by the client, copied from the VO.
        return queryById(id);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "销售对账头-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("reconciliation#saleReconciliation:delete")
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        // The lock key needs the supplier and company of the stored document, so the header is
        // loaded first, by id, before locking.
        SaleReconciliation vo = saleReconciliationService.getById(id);
        String lockKey = LOCK_KEY + vo.getToElsAccount() + "_" + (vo.getCompany() != null ? vo.getCompany() : "");
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, lockKey, LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_AvjDiKUmRdXIeVRSsK_72c19add", "其他用户正在与此供应商对账，请稍后重试！"));
        }
        try {
            // delMain gets only the id. It runs while the same supplier-and-company lock used by
            // add and edit is held.
            saleReconciliationService.delMain(id);
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            redisUtil.releaseDistributedLock(LOCK_KEY, lockKey);
        }
        // Builds the standard success response through the inherited helper.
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
    @RequiresPermissions("reconciliation#saleReconciliation:view")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // Matches both the id and the current tenant's els_account, so a document from another
        // tenant is not found here.
        SaleReconciliation saleReconciliation = saleReconciliationService.getOne(new QueryWrapper<SaleReconciliation>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        SaleReconciliationVO saleReconciliationVO = new SaleReconciliationVO();
        // Header fields are copied first. The lists below are then filled by separate lookups
        // keyed on the same id.
        BeanUtils.copyProperties(saleReconciliation, saleReconciliationVO);
        saleReconciliationVO.setRecAcceptReturnList(saleRecAcceptReturnService.selectByMainId(id));
        saleReconciliationVO.setRecChargeList(saleRecChargeService.selectByMainId(id));
        saleReconciliationVO.setInvoiceList(saleInvoiceService.selectByMainId(id));
        // Attachments come from the base service over RPC, not from a local table.
        saleReconciliationVO.setAttachments(invokeBaseRpcService.selectSaleAttachmentByMainId(id));
        return Result.ok(saleReconciliationVO);
    }

    /**
     * 通过销售对账头id查询销售收退货明细
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过销售对账头id查询销售收退货明细", notes = "通过销售对账头id查询销售收退货明细")
    @RequiresPermissions("reconciliation#saleReconciliation:view")
    public Result<?> querySaleRecAcceptReturnListByMainId(@RequestParam(name = "id", required = true) String id) {
        // An id from another tenant, or an unknown id, gets an empty list instead of an error. The
        // caller cannot tell the two cases apart.
        if (!isTenantReconciliation(id)) {
            return Result.ok(new ArrayList<SaleRecAcceptReturn>());
        }
        List<SaleRecAcceptReturn> saleRecAcceptReturnList = saleRecAcceptReturnService.selectByMainId(id);
        return Result.ok(saleRecAcceptReturnList);
    }

    /**
     * 通过销售对账头id查询销售附加费用明细
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过销售对账头id查询销售附加费用明细", notes = "通过销售对账头id查询销售附加费用明细")
    @GetMapping(value = "/querySaleRecAdditionalChargesByMainId")
    @RequiresPermissions("reconciliation#saleReconciliation:view")
    public Result<?> querySaleRecAdditionalChargesListByMainId(@RequestParam(name = "id", required = true) String id) {
        // Same tenant gate as the other child-list queries. Only when it passes are the
        // additional-charge lines read by header id.
        if (!isTenantReconciliation(id)) {
            return Result.ok(new ArrayList<SaleRecAdditionalCharges>());
        }
        List<SaleRecAdditionalCharges> saleRecAdditionalChargesList = saleRecAdditionalChargesService.selectByMainId(id);
        return Result.ok(saleRecAdditionalChargesList);
    }

    /**
     * 通过销售对账头id查询销售扣款明细
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过销售对账头id查询销售扣款明细", notes = "通过销售对账头id查询销售扣款明细")
    @GetMapping(value = "/querySaleRecChargeByMainId")
    @RequiresPermissions("reconciliation#saleReconciliation:view")
    public Result<?> querySaleRecChargeListByMainId(@RequestParam(name = "id", required = true) String id) {
        // Same tenant gate, applied before reading charge lines.
        if (!isTenantReconciliation(id)) {
            return Result.ok(new ArrayList<SaleRecCharge>());
        }
        List<SaleRecCharge> saleRecChargeList = saleRecChargeService.selectByMainId(id);
        return Result.ok(saleRecChargeList);
    }

    /**
     * 通过销售对账头id查询销售发票
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过销售对账头id查询销售发票", notes = "通过销售对账头id查询销售发票")
    @GetMapping(value = "/querySaleInvoiceByMainId")
    @RequiresPermissions("reconciliation#saleReconciliation:view")
    public Result<?> querySaleInvoiceListByMainId(@RequestParam(name = "id", required = true) String id) {
        // Same tenant gate, applied before reading invoices.
        if (!isTenantReconciliation(id)) {
            return Result.ok(new ArrayList<SaleInvoice>());
        }
        List<SaleInvoice> saleInvoiceList = saleInvoiceService.selectByMainId(id);
        return Result.ok(saleInvoiceList);
    }

    /**
     * Returns true only when a header with this id exists under the current tenant. The child-list
     * endpoints use it because their own queries filter by header id alone.
     */
    private boolean isTenantReconciliation(String id) {
        return saleReconciliationService.getOne(new QueryWrapper<SaleReconciliation>().eq("id", id).eq("els_account", TenantContext.getTenant())) != null;
    }

    /**
     * 销售确认
     */
    @SrmValidated
    @AutoLog("销售对账头-销售确认")
    @ApiOperation(value = "销售确认", notes = "销售确认")
    @PostMapping(value = "/confirm")
    @RequiresPermissions("reconciliation#saleReconciliation:confirm")
    public Result<?> confirm(@RequestBody SaleReconciliationVO vo) {
        SaleReconciliation saleReconciliation = new SaleReconciliation();
        BeanUtils.copyProperties(vo, saleReconciliation);
        // From here on, actions lock on the document id instead of the supplier key. A double
        // submit of the same action on one document is rejected with a different message, while
        // documents of the same supplier remain independent of each other.
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, vo.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APIetiKRcsSTVBtk_83409e9b", "当前对账单正在执行中，无需重复操作！"));
        }
        try {
            // Confirm and refuse share one service method. The string "confirm" or "refused"
            // selects the branch.
            saleReconciliationService.confirmOrRefused(saleReconciliation, "confirm");
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            // Released under the same id that was locked. vo.getId() is read again here, so the VO
            // must still carry the same id.
            redisUtil.releaseDistributedLock(LOCK_KEY, vo.getId());
        }
        return commonSuccessResult(4);
    }

    /**
     * 发票保存
     */
    @SrmValidated
    @AutoLog(value = "销售对账头-发票保存", logType = 2)
    @ApiOperation(value = "发票保存", notes = "发票保存")
    @PostMapping(value = "/saveInvoice")
    @RequiresPermissions("reconciliation#saleReconciliation:saveInvoice")
    public Result<?> saveInvoice(@RequestBody SaleReconciliationVO vo) {
        SaleReconciliation saleReconciliation = new SaleReconciliation();
        BeanUtils.copyProperties(vo, saleReconciliation);
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, vo.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APIetiKRcsSTVBtk_83409e9b", "当前对账单正在执行中，无需重复操作！"));
        }
        try {
            // The "save" mode argument selects the service's save behaviour for the invoice list
            // taken from the request.
            saleReconciliationService.saveInvoice(saleReconciliation, vo.getInvoiceList(), "save");
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            redisUtil.releaseDistributedLock(LOCK_KEY, vo.getId());
        }
        // Returns the header built from the request, not a fresh read, so fields set inside the
        // service may not show.
        return Result.ok(saleReconciliation);
    }

    /**
     * 发票发送
     */
    @SrmValidated
    @AutoLog(value = "销售对账头-发票发送", logType = 2)
    @ApiOperation(value = "发票发送", notes = "发票发送")
    @PostMapping(value = "/sendInvoice")
    @RequiresPermissions("reconciliation#saleReconciliation:sendInvoice")
    public Result<?> sendInvoice(@RequestBody SaleReconciliationVO vo) {
        SaleReconciliation saleReconciliation = new SaleReconciliation();
        BeanUtils.copyProperties(vo, saleReconciliation);
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, vo.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APIetiKRcsSTVBtk_83409e9b", "当前对账单正在执行中，无需重复操作！"));
        }
        try {
            // The header and lines are updated first, then the invoices are sent. Both calls run
            // under one lock, so no other id-locked action on this document can come between them.
            // A failure in either rolls out through the same catch.
            saleReconciliationService.updateMain(saleReconciliation, vo);
            // Uses the invoice list from the request body, not a list reloaded after updateMain.
            saleReconciliationService.sendInvoice(saleReconciliation, vo.getInvoiceList());
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            redisUtil.releaseDistributedLock(LOCK_KEY, vo.getId());
        }
        return Result.ok(saleReconciliation);
    }

    /**
     * 销售拒绝
     */
    @SrmValidated
    @AutoLog("销售对账头-销售拒绝")
    @ApiOperation(value = "销售拒绝", notes = "销售拒绝")
    @PostMapping(value = "/refuesd")
    @RequiresPermissions("reconciliation#saleReconciliation:refuesd")
    public Result<?> refuesd(@RequestBody SaleReconciliationVO vo) {
        SaleReconciliation saleReconciliation = new SaleReconciliation();
        BeanUtils.copyProperties(vo, saleReconciliation);
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, vo.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APIetiKRcsSTVBtk_83409e9b", "当前对账单正在执行中，无需重复操作！"));
        }
        try {
            // Same service call as confirm, with "refused" selecting the rejection branch.
            saleReconciliationService.confirmOrRefused(saleReconciliation, "refused");
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            redisUtil.releaseDistributedLock(LOCK_KEY, vo.getId());
        }
        return commonSuccessResult(4);
    }

    /**
     * 邮件确认或拒绝
     *
     * @param operation
     * @param id
     * @return
     */
    @AutoLog("销售对账头-邮件确认/拒绝")
    @ApiOperation(value = "销售确认/拒绝", notes = "销售确认/拒绝")
    @GetMapping(value = "/emailConfirmOrRefuesd")
    @RequiresPermissions("reconciliation#saleReconciliation:emailConfirmOrRefuesd")
    public Result<?> emailConfirmOrRefuesd(@RequestParam(name = "operation") String operation, @RequestParam(name = "id") String id) {
        // The id comes straight from the query string, so this lock guards the same document key
        // as confirm and refuesd.
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, id, LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APIetiKRcsSTVBtk_83409e9b", "当前对账单正在执行中，无需重复操作！"));
        }
        try {
            // The operation string is passed through as received. Its meaning is decided by the
            // service.
            saleReconciliationService.emailConfirmOrRefuesd(id, operation);
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            redisUtil.releaseDistributedLock(LOCK_KEY, id);
        }
        // Success response built with a different helper argument than the other write actions.
        return commonSuccessResult(3);
    }

    /**
     * 提取对账单
     */
    @AutoLog(value = "销售对账-提取对账单", logType = 2)
    @ApiOperation(value = "提取对账单", notes = "提取对账单")
    @PostMapping(value = "/extractReconciliation")
    @RequiresPermissions("reconciliation#saleReconciliation:extractReconciliation")
    public Result<?> extractReconciliation(@RequestBody SaleReconciliationVO vo) {
        // Needs a saved document. A blank id fails this Assert with IllegalArgumentException
        // before any lock is taken. The empty i18n key makes translate rely on the default text.
        Assert.isTrue(StringUtils.isNotBlank(vo.getId()), I18nUtil.translate("", "请先保存单据！"));

        // Locks on the supplier and company, like add and edit, because extraction changes which
        // lines belong to the supplier's document.
        String lockKey = LOCK_KEY + vo.getToElsAccount() + "_" + (vo.getCompany() != null ? vo.getCompany() : "");
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, lockKey, LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_AvjDiKUmRdXIeVRSsK_72c19add", "其他用户正在与此供应商对账，请稍后重试！"));
        }
        try {
            // The service returns a VO with the extracted lines. It is copied to a header entity
            // and stored through updateMain in the same locked section.
            SaleReconciliationVO saleReconciliationVO = saleReconciliationService.extractReconciliation(vo);
            SaleReconciliation saleReconciliation = new SaleReconciliation();
            BeanUtils.copyProperties(saleReconciliationVO, saleReconciliation);
            saleReconciliationService.updateMain(saleReconciliation, saleReconciliationVO);
            // The re-read runs inside the try, so the lock is still held while the result is
            // built. The finally block releases it after this return value is computed.
            return queryById(saleReconciliation.getId());
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            redisUtil.releaseDistributedLock(LOCK_KEY, lockKey);
        }


    }

    /**
     * 发布
     */
    @SrmValidated
    @AutoLog(value = "对账头-发布", logType = 2)
    @ApiOperation(value = "发布", notes = "发布")
    @PostMapping(value = "/publish")
    @RequiresPermissions("reconciliation#saleReconciliation:publish")
    public Result<?> publish(@RequestBody SaleReconciliationVO vo) {
        // Publishing is refused when both the receipt/return list and the charge list in the
        // request are empty. Having either one is enough.
        if (CollectionUtil.isEmpty(vo.getRecAcceptReturnList()) && CollectionUtil.isEmpty(vo.getRecChargeList())) {
            throw new ELSBootException(I18nUtil.translate("", "收退货和扣款不能同时为空！"));
        }
        Result result = new Result();
        SaleReconciliation saleReconciliation = new SaleReconciliation();
        BeanUtils.copyProperties(vo, saleReconciliation);

        // Unlike the other supplier locks, this key uses elsAccount, not toElsAccount, and the
        // prefix "supplier_reconciliation_". For example, elsAccount "A1" with company "C9" gives
        // "supplier_reconciliation_A1_C9".
        String lockKey = "supplier_reconciliation_" + vo.getElsAccount() + "_" + (vo.getCompany() != null ? vo.getCompany() : "");
        // The prefix passed here matches the one used to build the key, and the same pair is used
        // again on release.
        if (!redisUtil.tryGetDistributedLock("supplier_reconciliation_", lockKey, LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_AvjDiKUmRdXIeVRSsK_72c19add", "其他用户正在与此供应商对账，请稍后重试！"));
        }
        try {
            // The service's Result is returned unchanged. A success or failure it reports without
            // throwing passes straight to the client.
            result = saleReconciliationService.publish(saleReconciliation, vo);
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            redisUtil.releaseDistributedLock("supplier_reconciliation_", lockKey);
        }
        return result;
    }

    /**
     * 分页列表查询
     *
     * @param saleReconciliation
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/counts")
    @RequiresPermissions("reconciliation#saleReconciliation:list")
    public Result<?> counts(SaleReconciliation saleReconciliation,

                            HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<SaleReconciliation> queryWrapper = QueryGenerator.initQueryWrapper(saleReconciliation, req.getParameterMap());
        // Turns the query into one row per status. The count is aliased to participate_quantity so
        // that it binds to that field of the entity.
        queryWrapper.select("status", "count(0) as participate_quantity");
        queryWrapper.groupBy("status");
        // Uses the inherited service field of BaseController, not the field
        // saleReconciliationService.
        List<SaleReconciliation> list = service.list(queryWrapper);
        //根据status分组，计算participate_quantity和
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(SaleReconciliation::getStatus, SaleReconciliation::getParticipateQuantity));
        // Sums the per-status counts for the "all" tab. For example, rows {1:3, 2:5} give all = 8.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        // The "all" entry carries a null value, so selecting it applies no status filter.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "status", null, all));
        //查询字典
        List<DictDTO> srmReconciliationStatus = invokeBaseRpcService.queryDictItemsByCode("reconciliationBillStatus", TenantContext.getTenant());
        for (DictDTO status : srmReconciliationStatus) {
            // Dictionary statuses with no rows show 0. For example, dictionary values 1, 2 and 3
            // with the rows above give 3, 5 and 0.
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
    @ApiOperation(value = "直连开票", notes = "直连开票")
    @PostMapping(value = "/billing")
    public Result<?> billing(@RequestBody SaleReconciliationVO vo) {
        Result result = new Result();
        // Locks on the document id, so a repeated billing request on the same document is rejected
        // while one is running.
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, vo.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APIetiKRcsSTVBtk_83409e9b", "当前对账单正在执行中，无需重复操作！"));
        }
        try {
            // The service's Result is returned as it is, like publish.
            result = saleReconciliationService.billing(vo);
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            redisUtil.releaseDistributedLock(LOCK_KEY, vo.getId());
        }
        return result;
    }

    /**
     * 分页列表查询
     *
     * @param saleReconciliation
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/queryReconciliationItemList")
    public Result<?> queryReconciliationItemList(SaleReconciliation saleReconciliation

    ) {
        // The request parameters bind to the entity. Its id is passed again as a separate argument
        // to pick the document whose items are listed.
        SaleReconciliationVO vo = saleReconciliationService.queryReconciliationItemList(saleReconciliation, saleReconciliation.getId());
        return Result.ok(vo);
    }

    /**
     * 导出销售对账
     *
     * @return
     */
    @PostMapping(value = "/exportXls")
    public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
        // Delegates to BaseController's export, using the request body as export options and this
        // export service class for the sheet content.
        return super.exportXls(request, object, SaleReconciliationExportServiceImpl.class);

    }

    /**
     * 导出销售收退货明细
     *
     * @return
     */
    @PostMapping(value = "/exportSaleRecAcceptReturnExportXls")
    public ModelAndView exportPurchaseRecAcceptReturnXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
        // Same inherited export path as above, with the receipt/return export service class
        // supplying the sheet content.
        return super.exportXls(request, object, SaleRecAcceptReturnExportServiceImpl.class);

    }

}
