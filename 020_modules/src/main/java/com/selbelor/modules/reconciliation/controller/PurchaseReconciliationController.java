/*
 * Serves the HTTP endpoints for purchase reconciliation statements: paged and per-status listing,
 * detail lookups by header id, create, edit and delete, publish, confirm, refuse, invoice and hook
 * steps, ERP transfer, copy and Excel export. Most handlers copy the request VO onto a
 * PurchaseReconciliation entity with Spring BeanUtils, pass the work to
 * PurchaseReconciliationService or a detail service, and wrap the output in Result. Handlers that
 * change a statement's state first take a Redis distributed lock, then call the service inside
 * try, and release the lock in finally. Most of those locks use LOCK_KEY with the statement id;
 * publish uses a separate prefix with the supplier account. Any exception thrown inside those try
 * blocks is rethrown as ELSBootException, keeping the original message and cause.
 */
package com.selbelor.modules.reconciliation.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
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
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.finance.api.enumerate.DeductCostTypeEnum;
import com.selbelor.modules.finance.excel.PurchaseRecAcceptReturnExportServiceImpl;
import com.selbelor.modules.reconciliation.entity.PurchaseRecAcceptReturn;
import com.selbelor.modules.reconciliation.entity.PurchaseRecAdditionalCharges;
import com.selbelor.modules.reconciliation.entity.PurchaseRecCharge;
import com.selbelor.modules.reconciliation.entity.PurchaseReconciliation;
import com.selbelor.modules.reconciliation.enumerate.OperationEnum;
import com.selbelor.modules.reconciliation.excel.PurchaseReconciliationExportServiceImpl;
import com.selbelor.modules.reconciliation.service.ElsPurchaseStatisticsSourceCaseService;
import com.selbelor.modules.reconciliation.service.ElsPurchaseStatisticsWriteOffService;
import com.selbelor.modules.reconciliation.service.PurchaseInvoiceHookInformationService;
import com.selbelor.modules.reconciliation.service.PurchaseInvoiceService;
import com.selbelor.modules.reconciliation.service.PurchasePrePaymentWriteOffReconciliationService;
import com.selbelor.modules.reconciliation.service.PurchaseRecAcceptReturnService;
import com.selbelor.modules.reconciliation.service.PurchaseRecAdditionalChargesService;
import com.selbelor.modules.reconciliation.service.PurchaseRecChargeService;
import com.selbelor.modules.reconciliation.service.PurchaseReconciliationService;
import com.selbelor.modules.reconciliation.vo.PurchaseInvoiceHookVO;
import com.selbelor.modules.reconciliation.vo.PurchaseReconciliationVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.servlet.http.HttpServletRequest;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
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
 * @Description: 库存对账
 */
@RestController
@RequestMapping("/reconciliation/purchaseReconciliation")
@Tag(name = "库存对账管理")
@Slf4j
public class PurchaseReconciliationController extends BaseController<PurchaseReconciliation, PurchaseReconciliationService> {

    /**
     * Main header service behind the list, detail, create, edit, state-change, ERP and copy
     * endpoints; counts reads through the inherited service reference instead.
     */
    @Autowired
    private PurchaseReconciliationService purchaseReconciliationService;
    /**
     * Loads the receipt and return lines of a statement by header id for
     * queryPurchaseRecAcceptReturnListByMainId.
     */
    @Autowired
    private PurchaseRecAcceptReturnService purchaseRecAcceptReturnService;
    /**
     * Loads the additional charge lines of a statement by header id.
     */
    @Autowired
    private PurchaseRecAdditionalChargesService purchaseRecAdditionalChargesService;
    /**
     * Loads deduction lines, either by header id or filtered by a list of header ids and the
     * account deduction type.
     */
    @Autowired
    private PurchaseRecChargeService purchaseRecChargeService;
    @Autowired
    private PurchaseInvoiceService purchaseInvoiceService;
    @Autowired
    private PurchasePrePaymentWriteOffReconciliationService purchasePrePaymentWriteOffReconciliationService;
    @Autowired
    private ElsPurchaseStatisticsWriteOffService elsPurchaseStatisticsWriteOffService;
    /**
     * Called only from queryPageList, and only when the page holds at least one record.
     */
    @Autowired
    private ElsPurchaseStatisticsSourceCaseService elsPurchaseStatisticsSourceCaseService;
    /**
     * Performs the work of the hook endpoint while the lock for the given id is held.
     */
    @Autowired
    private PurchaseInvoiceHookInformationService purchaseInvoiceHookInformationService;
    /**
     * Provides the distributed lock calls; a false from tryGetDistributedLock means another
     * request already holds the same prefix and key.
     */
    @Autowired
    private RedisUtil redisUtil;

    /**
     * 操作加锁
     */
    private static final String LOCK_KEY = "srm_reconciliation_";
    /**
     * 锁过期时间
     */
    private static final Long LOCK_EXPIRE_TIME = 30 * 1000L;
    /**
     * 分页列表查询
     *
     * @param purchaseReconciliation
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    //-----------------------------------------------------------------------
    //列表
    //-----------------------------------------------------------------------

    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("reconciliation#purchaseReconciliation:list")
    @PermissionDataView(businessType = "reconciliation")
    public Result<?> queryPageList(PurchaseReconciliation purchaseReconciliation,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Builds the WHERE conditions from the bound entity's fields together with the raw request
        // parameter map, so filters can arrive either way.
        QueryWrapper<PurchaseReconciliation> queryWrapper = QueryGenerator.initQueryWrapper(purchaseReconciliation,
                req.getParameterMap());
        Page<PurchaseReconciliation> page = new Page<PurchaseReconciliation>(pageNo, pageSize);
        // MyBatis-Plus runs the count and the page query; pageNo starts at 1, so the defaults
        // return the first 10 rows.
        IPage<PurchaseReconciliation> pageList = purchaseReconciliationService.page(page, queryWrapper);
        List<PurchaseReconciliation> records = pageList.getRecords();
        // Returns early when the page is empty, for example when pageNo is past the last page, so
        // the statistics service is never handed an empty list.
        if (CollectionUtils.isEmpty(records)) {
            return Result.ok(pageList);
        }
        //处理采购统计信息
        elsPurchaseStatisticsSourceCaseService.handleReconciliationStatisticsInfo(records);
        // The statistics call's result is discarded; getRecords hands back the page's own list, so
        // only changes made to those record objects reach the response.
        return Result.ok(pageList);
    }
    /**
     * 分页列表查询
     *
     * @param purchaseReconciliation
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/counts")
    @PermissionDataView(businessType = "reconciliation")
    @RequiresPermissions("reconciliation#purchaseReconciliation:list")
    public Result<?> counts(PurchaseReconciliation purchaseReconciliation,
                            HttpServletRequest req) {
        // Collects the status tabs: one 全部 entry first, then one entry per dictionary status.
        List<CountVO> result = new ArrayList<>();
        // Uses the same filters as the list endpoint so the tab counts match what the list would
        // show.
        QueryWrapper<PurchaseReconciliation> queryWrapper = QueryGenerator.initQueryWrapper(purchaseReconciliation, req.getParameterMap());
        // Removes any sort from the request, because the grouped query below selects only status
        // and a count, and ordering by other columns could be rejected by the database.
        MybatisPlusUtils.clearOrderBy(queryWrapper);
        // Replaces the entity column list with the status and a row count aliased
        // participate_quantity, which each returned row exposes through getParticipateQuantity.
        queryWrapper.select(new String[]{"status", "count(0) as participate_quantity"});
        queryWrapper.groupBy("status");
        // Returns one row per distinct status, so the toMap below gets no duplicate keys.
        List<PurchaseReconciliation> list = service.list(queryWrapper);
        // 转为map
        Map<String, Integer> countMap = list.stream().collect(
                Collectors.toMap(PurchaseReconciliation::getStatus, PurchaseReconciliation::getParticipateQuantity));

        // 计算总数
        Integer all = 0;
        // Sums the grouped counts into the overall total; for example, rows of status 1 with 3 and
        // status 2 with 5 give a total of 8.
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all = all + entry.getValue();
        }
        // The total bucket is added with null where a status code would go, and its label is
        // translated with 全部 as the fallback text.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all","全部"), "status", null, all));

        // 获取对账单状态字典
        List<DictDTO> srmReconciliationStatus = SrmRpcUtil
                .getExecuteServiceImpl(BaseRpcService.class)
                .queryDictItemsByCode("reconciliationBillStatus",TenantContext.getTenant());
        // Follows the order of the reconciliationBillStatus dictionary for the current tenant; a
        // status with no rows gets 0. With the counts above and dictionary values 1, 2 and 3, the
        // tabs read 3, 5 and 0. A status that is counted but missing from the dictionary is
        // included only in the total.
        for (DictDTO status : srmReconciliationStatus) {
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "status", status.getValue(), total));
        }
        return Result.ok(result);
    }

    /**
     * 分页列表查询
     *
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/queryPageNoChargeList")
    @RequiresPermissions("reconciliation#purchaseReconciliation:queryPageNoChargeList")
    public Result<?> queryPageNoChargeList(PurchaseReconciliation purchaseReconciliation,
                                           @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                           @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                           HttpServletRequest req) {
        // Starts from the request filters; the charge conditions below are added on top of them.
        QueryWrapper<PurchaseReconciliation> queryWrapper = QueryGenerator.initQueryWrapper(purchaseReconciliation, req.getParameterMap());
        Page<PurchaseReconciliation> page = new Page<>(pageNo, pageSize);
        // Keeps statements with a positive charge_amount that is not yet fully charged. The nested
        // group puts the OR in parentheses so it cannot bypass the amount check. The raw apply
        // compares two columns. Example: charge 100 with already 40 or null is kept; already 100,
        // or charge 0, is dropped.
        queryWrapper.lambda().gt(PurchaseReconciliation::getChargeAmount, BigDecimal.ZERO)
                .nested(wrapper -> wrapper.isNull(PurchaseReconciliation::getAlreadyChargeAmount).or().apply("already_charge_amount<charge_amount"));
        IPage<PurchaseReconciliation> pageList = purchaseReconciliationService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 分页列表查询
     *
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/queryReconciliationItemList")
    @RequiresPermissions("reconciliation#purchaseReconciliation:queryReconciliationItemList")
    public Result<?> queryReconciliationItemList(PurchaseReconciliation purchaseReconciliation) {
        // The id is taken from the bound entity and passed both inside the entity and as a
        // separate argument.
        String id = purchaseReconciliation.getId();
        PurchaseReconciliationVO purchaseReconciliationVO = purchaseReconciliationService.queryReconciliationItemList(
                purchaseReconciliation, id);
        return Result.ok(purchaseReconciliationVO);
    }

    /**
     * 添加
     */
    @SrmValidated
    @AutoLog(value = "对账头-添加", logType = 2)
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("reconciliation#purchaseReconciliation:add")
    @PermissionDataOpt(businessType = "reconciliation", beanClass = PurchaseReconciliationService.class)
    @FormCommit
    public Result<?> add(@RequestBody PurchaseReconciliationVO vo) {
        // Copies the request VO's matching properties onto a new entity; the VO itself is also
        // passed on for the service to read.
        PurchaseReconciliation purchaseReconciliation = new PurchaseReconciliation();
        BeanUtils.copyProperties(vo, purchaseReconciliation);
        purchaseReconciliationService.saveMain(purchaseReconciliation, vo);
        // Returns the same entity object given to saveMain, so any fields that service sets on it
        // appear in the response.
        return Result.ok(purchaseReconciliation);
    }

    /**
     * 编辑
     */

    @SrmValidated
    @AutoLog(value = "对账头-编辑", logType = 2)
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("reconciliation#purchaseReconciliation:edit")
    @PermissionDataOpt(businessType = "reconciliation", beanClass = PurchaseReconciliationService.class)
    public Result<?> edit(@RequestBody PurchaseReconciliationVO vo) {
        // The entity is built before the lock is taken; only the service call runs under the lock.
        PurchaseReconciliation purchaseReconciliation = new PurchaseReconciliation();
        BeanUtils.copyProperties(vo, purchaseReconciliation);
        // Acquiring outside the try means a failed attempt throws straight away and skips the
        // finally, so a lock held by another request is never released here.
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, vo.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APIetiKRcsSTVBtk_83409e9b","当前对账单正在执行中，无需重复操作！"));
        }
        try {
            purchaseReconciliationService.updateMain(purchaseReconciliation, vo);
        } catch (Exception e) {
            // Turns any service failure into ELSBootException with the same message and cause. The
            // finally block still releases the lock.
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            // Releases the lock on both success and failure. Without this, the id stays blocked
            // until the lock expires after LOCK_EXPIRE_TIME, which is 30000.
            redisUtil.releaseDistributedLock(LOCK_KEY, vo.getId());
        }
        String id = purchaseReconciliation.getId();
        // Reloads the statement through queryById after the lock is released, so the response
        // shows the stored state instead of the request body; this is a direct call within the
        // class, not a new request.
        return queryById(id);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("reconciliation#purchaseReconciliation:delete")
    @PermissionDataOpt(businessType = "reconciliation", beanClass = PurchaseReconciliationService.class)
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        // Takes no lock here, unlike cancellation; removing the header and its lines is left to
        // delMain.
        purchaseReconciliationService.delMain(id);
        return commonSuccessResult(4);
    }

    /**
     * 查询账扣明细
     *
     * @param ids
     * @return
     */
    @AutoLog("查询账扣明细")
    @Operation(summary = "查询账扣明细", description = "查询账扣明细")
    @GetMapping(value = "/getPurchaseReconciliationByIdList")
    @RequiresPermissions("reconciliation#purchaseReconciliation:getPurchaseReconciliationByIdList")
    public Result<?> getPurchaseReconciliationByIdList(@RequestParam(name = "ids", required = true) String ids) {
        // Starts as an empty list so the early return below still sends back a list.
        List<PurchaseRecCharge> purchaseRecChargeList = new ArrayList<>();
        // Splits the comma-separated ids without trimming. An input of only commas, such as ",",
        // gives an empty list, because split drops trailing empty strings.
        List<String> idList = Arrays.asList(ids.split(","));
        // An empty id list returns an empty result instead of building an empty IN clause.
        if (CollectionUtils.isEmpty(idList)){
            return Result.ok(purchaseRecChargeList);
        }
        QueryWrapper<PurchaseRecCharge> queryWrapper = new QueryWrapper<>();
        // Matches deduction lines whose head_id is in the list and whose deduction_type is the
        // account deduction value; for example, "a,b" yields head_id IN ('a','b').
        queryWrapper.in("head_id", idList);
        queryWrapper.eq("deduction_type", DeductCostTypeEnum.ACCOUNT_DEDUCTION.getValue());
        purchaseRecChargeList = purchaseRecChargeService.list(queryWrapper);
        return Result.ok(purchaseRecChargeList);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @BusinessModule(module = "reconciliation")
    @RequiresPermissions("reconciliation#purchaseReconciliation:view")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // Returns the service's assembled VO for the id; edit also uses this call to build its
        // response.
        PurchaseReconciliationVO purchaseReconciliationVO = purchaseReconciliationService.queryById(id);
        return Result.ok(purchaseReconciliationVO);
    }

    /**
     * 通过id查询采购对账-收退货明细
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过对账头id查询收退货明细", description = "通过对账头id查询收退货明细")
    @GetMapping(value = "/queryPurchaseRecAcceptReturnByMainId")
    @RequiresPermissions("reconciliation#purchaseReconciliation:view")
    public Result<?> queryPurchaseRecAcceptReturnListByMainId(@RequestParam(name = "id", required = true) String id) {
        // Returns only the receipt and return lines linked to the given header id.
        List<PurchaseRecAcceptReturn> purchaseRecAcceptReturnList = purchaseRecAcceptReturnService.selectByMainId(id);
        return Result.ok(purchaseRecAcceptReturnList);
    }

    /**
     * 通过id查询采购对账-附加费用明细
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过对账头id查询附加费用明细", description = "通过对账头id查询附加费用明细")
    @GetMapping(value = "/queryPurchaseRecAdditionalChargesByMainId")
    @RequiresPermissions("reconciliation#purchaseReconciliation:view")
    public Result<?> queryPurchaseRecAdditionalChargesListByMainId(@RequestParam(name = "id", required = true) String id) {
        // Returns only the additional charge lines linked to the given header id.
        List<PurchaseRecAdditionalCharges> purchaseRecAdditionalChargesList = purchaseRecAdditionalChargesService.selectByMainId(id);
        return Result.ok(purchaseRecAdditionalChargesList);
    }

    /**
     * 通过id查询采购对账-扣款明细
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过对账头id查询扣款明细", description = "通过对账头id查询扣款明细")
    @GetMapping(value = "/queryPurchaseRecChargeByMainId")
    @RequiresPermissions("reconciliation#purchaseReconciliation:view")
    public Result<?> queryPurchaseRecChargeListByMainId(@RequestParam(name = "id", required = true) String id) {
        // Returns every deduction line under the header, with no filter on deduction type, unlike
        // getPurchaseReconciliationByIdList.
        List<PurchaseRecCharge> purchaseRecChargeList = purchaseRecChargeService.selectByMainId(id);
        return Result.ok(purchaseRecChargeList);
    }

    /**
     * 提取对账单
     *
     * @param vo
     * @return
     */
    @Operation(summary = "提取对账单", description = "提取对账单")
    @PostMapping(value = "/extractReconciliation")
    @RequiresPermissions("reconciliation#purchaseReconciliation:extractReconciliation")
    @PermissionDataOpt(businessType = "reconciliation", beanClass = PurchaseReconciliationService.class)
    public Result<?> extractReconciliation(@RequestBody PurchaseReconciliationVO vo) {
        // Takes no lock; whatever the service returns is wrapped as the response data.
        return Result.ok(purchaseReconciliationService.extractReconciliation(vo));
    }

    /**
     * 发布
     *
     * @param vo
     * @return
     */
    @SrmValidated
    @AutoLog(value = "对账头-发布", logType = 2)
    @Operation(summary = "发布", description = "发布")
    @PostMapping(value = "/publish")
    @RequiresPermissions("reconciliation#purchaseReconciliation:publish")
    public Result<?> publish(@RequestBody PurchaseReconciliationVO vo) {
        // Placeholder that the service's Result replaces; it is returned only if publish
        // completes.
        Result result = new Result();
        PurchaseReconciliation purchaseReconciliation = new PurchaseReconciliation();
        BeanUtils.copyProperties(vo, purchaseReconciliation);
        // Locks on the supplier account instead of the statement id, so two publishes to the same
        // supplier run one at a time even for different statements. The separate prefix means this
        // lock does not conflict with the LOCK_KEY locks.
        if(!redisUtil.tryGetDistributedLock("supplier_reconciliation_",purchaseReconciliation.getToElsAccount(),LOCK_EXPIRE_TIME)){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_AvjDiKUmRdXIeVRSsK_72c19add","其他用户正在与此供应商对账，请稍后重试！"));
        }
        try {
            result = purchaseReconciliationService.publish(purchaseReconciliation, vo);
        }catch (Exception e){
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            // Releases the same supplier-keyed lock, read again from the entity copied before the
            // lock was taken.
            redisUtil.releaseDistributedLock("supplier_reconciliation_", purchaseReconciliation.getToElsAccount());
        }
        return result;
    }

    /**
     * 发票拒绝
     *
     * @param vo
     * @return
     */
    @SrmValidated
    @AutoLog(value = "对账头-发票拒绝", logType = 2)
    @Operation(summary = "发票拒绝", description = "发票拒绝")
    @PostMapping(value = "/invoiceRefused")
    @RequiresPermissions("reconciliation#purchaseReconciliation:invoiceRefused")
    public Result<?> invoicerefused(@RequestBody PurchaseReconciliationVO vo) {
        // Placeholder that the service's Result replaces before it is returned.
        Result result = new Result();
        PurchaseReconciliation purchaseReconciliation = new PurchaseReconciliation();
        BeanUtils.copyProperties(vo, purchaseReconciliation);
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, vo.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APIetiKRcsSTVBtk_83409e9b","当前对账单正在执行中，无需重复操作！"));
        }
        try {
            // Shares invoiceRefusedOrConfirm with invoiceConfirmed; only the REFUSED operation
            // value and the VO's invoice list differ.
            result = purchaseReconciliationService.invoiceRefusedOrConfirm(purchaseReconciliation, vo.getInvoiceList(), OperationEnum.REFUSED.getValue());
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            redisUtil.releaseDistributedLock(LOCK_KEY, vo.getId());
        }
        return result;
    }

    /**
     * 勾稽确认
     *
     * @param vo
     * @return
     */
    @SrmValidated
    @AutoLog(value = "对账头-勾稽确认", logType = 2)
    @Operation(summary = "勾稽确认", description = "勾稽确认")
    @PostMapping(value = "/hookConfirm")
    @RequiresPermissions("reconciliation#purchaseReconciliation:hookConfirm")
    public Result<?> hookConfirm(@RequestBody PurchaseReconciliationVO vo) {
        // Placeholder that the hook confirmation's Result replaces.
        Result result = new Result();
        PurchaseReconciliation purchaseReconciliation = new PurchaseReconciliation();
        BeanUtils.copyProperties(vo, purchaseReconciliation);
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, vo.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APIetiKRcsSTVBtk_83409e9b","当前对账单正在执行中，无需重复操作！"));
        }
        try {
            // Passes the statement and its invoice list from the request; the service result goes
            // back to the client unchanged.
            result = purchaseReconciliationService.hookConfirm(purchaseReconciliation, vo.getInvoiceList());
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
     * @param vo
     * @return
     */
    @SrmValidated
    @AutoLog(value = "对账头-发票确认", logType = 2)
    @Operation(summary = "发票确认", description = "发票确认")
    @PostMapping(value = "/invoiceConfirmed")
    @RequiresPermissions("reconciliation#purchaseReconciliation:invoiceConfirmed")
    @PermissionDataOpt(businessType = "reconciliation", beanClass = PurchaseReconciliationService.class)
    public Result<?> invoiceConfirmed(@RequestBody PurchaseReconciliationVO vo) {
        // Placeholder that the service's Result replaces.
        Result result = new Result();
        PurchaseReconciliation purchaseReconciliation = new PurchaseReconciliation();
        BeanUtils.copyProperties(vo, purchaseReconciliation);
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, vo.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APIetiKRcsSTVBtk_83409e9b","当前对账单正在执行中，无需重复操作！"));
        }
        try {
            // Same call as invoicerefused, but with the CONFIRM operation value; both run under
            // the same lock key for the statement id.
            result = purchaseReconciliationService.invoiceRefusedOrConfirm(purchaseReconciliation, vo.getInvoiceList(), OperationEnum.CONFIRM.getValue());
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
     * @param vo
     * @return
     */
    @SrmValidated
    @AutoLog(value = "对账头-对账单确认", logType = 2)
    @Operation(summary = "对账单确认", description = "对账单确认")
    @PostMapping(value = "/confirmed")
    @RequiresPermissions("reconciliation#purchaseReconciliation:confirmed")
    @PermissionDataOpt(businessType = "reconciliation", beanClass = PurchaseReconciliationService.class)
    public Result<?> confirmed(@RequestBody PurchaseReconciliationVO vo) {
        // Placeholder that the service's Result replaces.
        Result result = new Result();
        PurchaseReconciliation purchaseReconciliation = new PurchaseReconciliation();
        BeanUtils.copyProperties(vo, purchaseReconciliation);
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, vo.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APIetiKRcsSTVBtk_83409e9b","当前对账单正在执行中，无需重复操作！"));
        }
        try {
            // Shares refusedOrConfirm with refused; only the CONFIRM value differs, and no invoice
            // list is passed.
            result = purchaseReconciliationService.refusedOrConfirm(purchaseReconciliation, OperationEnum.CONFIRM.getValue());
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
    @Operation(summary = "对账单拒绝", description = "对账单拒绝")
    @PostMapping(value = "/refused")
    @RequiresPermissions("reconciliation#purchaseReconciliation:refused")
    public Result<?> refused(@RequestBody PurchaseReconciliationVO vo) {
        // Placeholder that the service's Result replaces.
        Result result = new Result();
        PurchaseReconciliation purchaseReconciliation = new PurchaseReconciliation();
        BeanUtils.copyProperties(vo, purchaseReconciliation);
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, vo.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APIetiKRcsSTVBtk_83409e9b","当前对账单正在执行中，无需重复操作！"));
        }
        try {
            // Same call as confirmed, but with the REFUSED operation value.
            result = purchaseReconciliationService.refusedOrConfirm(purchaseReconciliation, OperationEnum.REFUSED.getValue());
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
    @AutoLog("对账头-通过id作废")
    @Operation(summary = "通过id作废", description = "通过id作废")
    @GetMapping(value = "/cancellation")
    @RequiresPermissions("reconciliation#purchaseReconciliation:cancellation")
    @PermissionDataOpt(businessType = "reconciliation", beanClass = PurchaseReconciliationService.class)
    public Result<?> cancellation(@RequestParam(name = "id", required = true) String id) {
        // The lock key is the id request parameter, since there is no request body here; it
        // matches the key that VO-based endpoints use for the same statement.
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, id, LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APIetiKRcsSTVBtk_83409e9b","当前对账单正在执行中，无需重复操作！"));
        }
        try {
            purchaseReconciliationService.cancellation(id);
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            redisUtil.releaseDistributedLock(LOCK_KEY, id);
        }
        // The lock is already released at this point, and the shared success result is returned
        // with no data.
        return commonSuccessResult(4);
    }

    /**
     * 导出excel
     *
     * @param request
     */
    @PostMapping(value = "/exportXls")
    @RequiresPermissions("reconciliation#purchaseReconciliation:export")
    public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
        // Delegates to the base controller export; this endpoint passes the header export service
        // class.
        return super.exportXls(request, object, PurchaseReconciliationExportServiceImpl.class);
    }

    /**
     * 导出收退货明细
     *
     * @param request
     * @return
     */
    @PostMapping(value = "/exportPurchaseRecAcceptReturnExportXls")
    @RequiresPermissions("purchaseReconciliation:purchaseRecAcceptReturnExport")
    public ModelAndView exportPurchaseRecAcceptReturnXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
        // Same base export, but with the receipt and return line export service, and with its own
        // permission string.
        return super.exportXls(request, object, PurchaseRecAcceptReturnExportServiceImpl.class);

    }

    /**
     * 获取ERP数据
     *
     *
     * @return
     */
    @Operation(summary = "获取ERP数据", description = "获取ERP数据")
    @GetMapping(value = "/getDataByErp")
    @RequiresPermissions("reconciliation#purchaseReconciliation:getDataByErp")
    public Result<?> getDataByErp() {
      // Takes no parameters and no lock; the service decides what to fetch, and the response
      // carries no data.
      purchaseReconciliationService.getDataByErp();
        return Result.ok();
    }

    /**
     * SRM推送到ERP
     *
     *
     * @return
     */
    @Operation(summary = "SRM推送到ERP", description = "SRM推送到ERP")
    @GetMapping(value = "/pushDataToErp")
    @RequiresPermissions("reconciliation#purchaseReconciliation:pushDataToErp")
    public Result<?> pushDataToErp(@RequestParam(name = "ids") String ids) {
        // Passes the raw ids string unchanged; any splitting is left to the service.
        purchaseReconciliationService.pushDataToErp(ids);
        return Result.ok();
    }

    /**
     * 发票保存
     *
     * @param vo
     * @return
     */
    @SrmValidated
    @AutoLog(value = "采购对账头-发票保存", logType = 2)
    @Operation(summary = "发票保存", description = "发票保存")
    @PostMapping(value = "/saveInvoice")
    @RequiresPermissions("reconciliation#purchaseReconciliation:saveInvoice")
    public Result<?> saveInvoice(@RequestBody PurchaseReconciliationVO vo) {
        // Builds the entity from the VO, then hands it and the VO's invoice list to saveInvoice.
        PurchaseReconciliation purchaseReconciliation = new PurchaseReconciliation();
        BeanUtils.copyProperties(vo, purchaseReconciliation);
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, vo.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APIetiKRcsSTVBtk_83409e9b","当前对账单正在执行中，无需重复操作！"));
        }
        try {
            // The fixed "save" argument selects the save behaviour inside the service.
            purchaseReconciliationService.saveInvoice(purchaseReconciliation, vo.getInvoiceList(),"save");
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            redisUtil.releaseDistributedLock(LOCK_KEY, vo.getId());
        }
        // Returns the entity built from the request, not a reloaded record, so fields set only in
        // the database are not included.
        return Result.ok(purchaseReconciliation);
    }

    /**
     * 勾稽
     *
     * @param vo
     * @return
     */
    @SrmValidated
    @AutoLog(value = "勾稽", logType = 2)
    @Operation(summary = "勾稽", description = "勾稽")
    @PostMapping(value = "/hook")
    @RequiresPermissions("reconciliation#purchaseReconciliation:hook")
    public Result<?> hook(@RequestBody PurchaseInvoiceHookVO vo) {

        // Uses the id from PurchaseInvoiceHookVO under LOCK_KEY, so a hook running on an id blocks
        // the other LOCK_KEY operations on that same id.
        if(!redisUtil.tryGetDistributedLock(LOCK_KEY,vo.getId(),LOCK_EXPIRE_TIME)){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APIetiKRcsSTVBtk_83409e9b","当前对账单正在执行中，无需重复操作！"));
        }
        try {
            purchaseInvoiceHookInformationService.hook(vo);
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            redisUtil.releaseDistributedLock(LOCK_KEY,vo.getId());
        }
        // After the lock is released, returns the shared success result with no data.
        return commonSuccessResult(3);
    }

    /**
     * 复制
     *
     * @param id
     * @return
     */
    @SrmValidated
    @Operation(summary = "复制", description = "复制")
    @GetMapping(value = "/copyData")
    @RequiresPermissions("reconciliation#purchaseReconciliation:copy")
    @PermissionDataOpt(businessType = "reconciliation", beanClass = PurchaseReconciliationService.class)
    public Result<?> copyData(@RequestParam(name = "id", required = true) String id) {
        // Takes no lock; the copy is done entirely by the service, and only a success result is
        // returned.
        purchaseReconciliationService.copyData(id);
        return commonSuccessResult(3);
    }

}
