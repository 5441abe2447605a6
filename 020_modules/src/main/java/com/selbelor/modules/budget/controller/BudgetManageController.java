/*
 * Serves REST endpoints for budget headers. Listing and single lookup are limited to the current
 * tenant, and each record gets a display text for its period range from a remote dictionary, with
 * the budget period as the dictionary code. Create assigns a generated budget number and starting
 * balances. Edit runs under a per-id Redis lock, recomputes the available amount from the stored
 * occupied and used amounts, then answers through queryById. Invalidation, copying, purchase
 * request and order adjustments, and ERP exchange are passed straight to BudgetManageService.
 */
package com.selbelor.modules.budget.controller;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.FormCommit;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.budget.entity.BudgetManage;
import com.selbelor.modules.budget.service.BudgetManageService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.servlet.http.HttpServletRequest;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 预算管理
 */
@Tag(name = "预算管理")
@RestController
@RequestMapping("/budget/budgetManage")
public class BudgetManageController extends BaseController<BudgetManage, BudgetManageService> {

    /**
     * Holds all persistence and business rules; most endpoints only delegate to it.
     */
    @Autowired
    private BudgetManageService budgetManageService;

    @Autowired
    private RedisUtil redisUtil;

    /**
     * Passed with the record id to both lock calls in edit, so acquire and release refer to the
     * same lock.
     */
    private static final String LOCK_KEY = "srm_budgetManage_";

    /**
     * 30 * 1000L evaluates to 30000 and is given to tryGetDistributedLock as the lock's expiry.
     */
    private static final Long LOCK_EXPIRE_TIME = 30 * 1000L;


    /**
     * Resolves a dictionary item's text. The first argument is the dictionary code and the second
     * is the item value. A blank code or an empty dictionary returns null. Otherwise the items
     * become a value-to-text map. For example, items "1"→"A" and "2"→"B" give "A" for value "1"
     * and null for "9". The dictionary is fetched again on every call. Collectors.toMap throws if
     * two items share a value or if a text is null.
     */
    private String getDictMap(String dictCode, String value) {
        if (StrUtil.isBlank(dictCode)) {
            return null;
        }
        // Dictionary items are requested for the current tenant, so the same code can resolve to
        // different texts per tenant.
        List<DictDTO> dictDTOS = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode(dictCode, TenantContext.getTenant());
        if (CollectionUtils.isEmpty(dictDTOS)) {
            return null;
        }
        Map<String, String> dictMap = dictDTOS.stream().collect(Collectors.toMap(DictDTO::getValue, infoDto -> infoDto.getText()));
        return dictMap.get(value);
    }


    /**
     * 分页列表查询
     *
     * @param budgetManage
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @AutoLog(value = "预算管理-分页列表查询")
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("budgetManage#budgetManage:list")
    @PermissionDataView(businessType = "budgetManage")
    public Result<?> queryPageList(BudgetManage budgetManage, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
        QueryWrapper<BudgetManage> queryWrapper = QueryGenerator.initQueryWrapper(budgetManage, req.getParameterMap());
        Page<BudgetManage> page = new Page<BudgetManage>(pageNo, pageSize);
        // Adds an explicit els_account condition for the current tenant on top of the conditions
        // QueryGenerator built.
        queryWrapper.lambda().eq(ParentEntity::getElsAccount, TenantContext.getTenant());
        IPage<BudgetManage> pageList = budgetManageService.page(page, queryWrapper);
        // Each record on the page triggers its own dictionary fetch, so a page of 10 rows makes 10
        // remote calls. The text is keyed by that row's own budget period.
        pageList.getRecords().forEach(item -> item.setPeriodRange_dictText(getDictMap(item.getBudgetPeriod(), item.getPeriodRange())));
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param budgetManage
     * @return
     */
    @SrmValidated
    @AutoLog(value = "预算管理-添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("budgetManage#budgetManage:add")
    @PermissionDataOpt(businessType = "budgetManage", beanClass = BudgetManageService.class)
    @FormCommit
    public Result<?> add(@RequestBody BudgetManage budgetManage) {
        // The number comes from the base service's "srmBudgetNumber" code rule, with the entity
        // passed along. It overwrites any number the client sent.
        String budgetNumber = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("srmBudgetNumber", budgetManage);
        budgetManage.setBudgetNumber(budgetNumber);
        // A new budget always starts with status "0" and the audit status AUDIT_NEW, whatever the
        // request carried.
        budgetManage.setStatus("0");
        budgetManage.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        // Starting balances: actual budget and available amount both equal the budget amount, and
        // used and occupied are zero. An amount of 500 gives actual 500 and available 500, which
        // matches the edit formula 500 − 0 − 0.
        budgetManage.setActualBudget(budgetManage.getBudgetAmount());
        budgetManage.setAvailableAmount(budgetManage.getBudgetAmount());
        budgetManage.setActualUsedAmount(BigDecimal.ZERO);
        budgetManage.setOccupiedAmount(BigDecimal.ZERO);
        budgetManageService.saveBudgetManage(budgetManage);
        return Result.ok(budgetManage);
    }

    /**
     * 编辑
     *
     * @param budgetManage
     * @return
     */
    @SrmValidated
    @AutoLog(value = "预算管理-编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("budgetManage#budgetManage:edit")
    @PermissionDataOpt(businessType = "budgetManage", beanClass = BudgetManageService.class)
    public Result<?> edit(@RequestBody BudgetManage budgetManage) {
        // The lock is taken before the try block. A failed acquire throws without reaching
        // finally, so another request's lock is left untouched.
        boolean tryResult = redisUtil.tryGetDistributedLock(LOCK_KEY, budgetManage.getId(), LOCK_EXPIRE_TIME);
        if (!tryResult) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APtFiKRcsSTVBtk_2ef68e36",
                    "当前单据正在执行中，无需重复操作！"));
        }
        try {
            // Actual budget is reset to the new budget amount on every edit, and available amount is
            // the new amount less the stored occupied and used amounts. With an amount of 1000 and
            // 200 occupied, available becomes 800 after the edit.
            BudgetManage stored = budgetManageService.getOne(new QueryWrapper<BudgetManage>().eq("id", budgetManage.getId()).eq("els_account", TenantContext.getTenant()));
            // The stored row is read under the lock, so its occupied and used amounts cannot
            // change through another edit of this id mid-calculation. If no row matches the id for
            // this tenant, stored is null. The resulting exception is caught below and rethrown.
            budgetManage.setActualBudget(budgetManage.getBudgetAmount());
            budgetManage.setAvailableAmount(budgetManage.getBudgetAmount()
                    .subtract(stored.getOccupiedAmount()).subtract(stored.getActualUsedAmount()));
            budgetManageService.updateBudgetManage(budgetManage);
        } catch (Exception e) {
            // Every failure inside the locked section, including a missing stored record, surfaces
            // as ELSBootException carrying the original message and cause.
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            // Runs on success and on failure, so the record is never left locked by this request.
            redisUtil.releaseDistributedLock(LOCK_KEY, budgetManage.getId());
        }
        String id = budgetManage.getId();
        // The response is read back after the lock is released. It shows the persisted values with
        // the period range text filled in, not the request body.
        return queryById(id);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "预算管理-通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("budgetManage#budgetManage:delete")
    @PermissionDataOpt(businessType = "budgetManage", beanClass = BudgetManageService.class)
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        budgetManageService.delBudgetManage(id);
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @AutoLog(value = "预算管理-通过id查询")
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("budgetManage#budgetManage:view")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // Matches on id and els_account, so only the current tenant's record can be returned.
        BudgetManage budgetManage = budgetManageService.getOne(new QueryWrapper<BudgetManage>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        // Fills the period range text the same way the listing does, for a single record.
        budgetManage.setPeriodRange_dictText(getDictMap(budgetManage.getBudgetPeriod(), budgetManage.getPeriodRange()));
        return Result.ok(budgetManage);
    }

    /**
     * 作废
     *
     * @param id
     * @return
     */
    @AutoLog(value = "预算管理-作废")
    @Operation(summary = "作废", description = "作废")
    @GetMapping(value = "/invalidBudgetManage")
    @RequiresPermissions("budgetManage#budgetManage:invalidBudgetManage")
    @PermissionDataOpt(businessType = "budgetManage", beanClass = BudgetManageService.class)
    public Result<?> invalidBudgetManage(@RequestParam(name = "id") String id) {
        budgetManageService.invalidBudgetManage(id);
        return commonSuccessResult(3);
    }

    /**
     * 批量作废
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "预算管理-批量作废")
    @Operation(summary = "批量作废", description = "批量作废")
    @GetMapping(value = "/invalidBatchBudgetManage")
    @RequiresPermissions("budgetManage#budgetManage:invalidBatchBudgetManage")
    @PermissionDataOpt(businessType = "budgetManage", beanClass = BudgetManageService.class)
    public Result<?> invalidBatchBudgetManage(@RequestParam(name = "ids") String ids) {
        // ids is split on commas without trimming. "a,b,c" gives [a, b, c], while "a, b" keeps "
        // b" with its leading space. A trailing comma adds no empty entry because String.split
        // drops trailing empty strings.
        List<String> idList = Arrays.asList(ids.split(","));
        budgetManageService.invalidBatchBudgetManage(idList);
        return commonSuccessResult(3);
    }

    /**
     * 预算校验
     *
     * @param purchaseRequestHeadId
     * @return
     */
    @AutoLog(value = "预算管理-预算校验")
    @Operation(summary = "预算校验", description = "预算校验")
    @GetMapping(value = "/budgetCheck")
    @RequiresPermissions("budgetManage#budgetManage:budgetCheck")
    public Result<?> budgetCheck(@RequestParam String purchaseRequestHeadId) {
        // The service builds the whole Result, so the success or failure of the check reaches the
        // caller unchanged.
        return budgetManageService.budgetCheck(purchaseRequestHeadId);
    }

    /**
     * 回退预算管理占用金额
     *
     * @param purchaseRequestHeadId
     * @return
     */
    @AutoLog(value = "预算管理-回退预算管理占用金额")
    @Operation(summary = "回退预算管理占用金额", description = "回退预算管理占用金额")
    @GetMapping(value = "/refundOfOccupiedAmount")
    @RequiresPermissions("budgetManage#budgetManage:refundOfOccupiedAmount")
    public Result<?> refundOfOccupiedAmount(@RequestParam String purchaseRequestHeadId) {
        // Answers with an empty success Result; only a thrown exception signals failure.
        budgetManageService.refundOfOccupiedAmount(purchaseRequestHeadId);
        return Result.ok();
    }

    /**
     * 采购转订单成功后修改预算金额
     *
     * @param purchaseOrderHeadId
     * @return
     */
    @AutoLog(value = "预算管理-采购转订单成功后修改预算金额")
    @Operation(summary = "采购转订单成功后修改预算金额", description = "采购转订单成功后修改预算金额")
    @GetMapping(value = "/requestToOrderChangeBudgetAmount")
    @RequiresPermissions("budgetManage#budgetManage:requestToOrderChangeBudgetAmount")
    public Result<?> requestToOrderChangeBudgetAmount(@RequestParam String purchaseOrderHeadId) {
        // The purchase order id is passed through unchanged, and the response carries no data.
        budgetManageService.requestToOrderChangeBudgetAmount(purchaseOrderHeadId);
        return Result.ok();
    }
    
    /**
     * 获取ERP数据
     * @return
     */
    @Operation(summary = "获取ERP数据", description = "获取ERP数据")
    @GetMapping(value = "/getDataByErp")
    @RequiresPermissions("budgetManage#budgetManage:getDataByErp")
    public Result<?> getDataByErp () {
        // Takes no parameters; which ERP records are fetched is decided entirely in the service.
        budgetManageService.getDataByErp();
        return Result.ok();
    }

    /**
     * srm推送到erp
     * @return
     */
    @Operation(summary = "SRM推送到ERP", description = "SRM推送到ERP")
    @GetMapping(value = "/pushDataToErp")
    @RequiresPermissions("budgetManage#budgetManage:pushDataToErp")
    public Result<?> pushDataToErp(@RequestParam("ids") String ids) {
        // The raw ids string is passed through as received. Unlike invalidBatchBudgetManage, it is
        // not split into a list here.
        budgetManageService.pushDataToErp(ids);
        return Result.ok();
    }

    /**
     * 复制
     * @param id 业务id
     * @return
     */
    @SrmValidated
    @AutoLog(value = "预算管理-复制")
    @Operation(summary = "复制", description = "复制")
    @GetMapping(value = "/copy")
    @RequiresPermissions("budgetManage#budgetManage:copy")
    @PermissionDataOpt(businessType = "budgetManage", beanClass = BudgetManageService.class)
    public Result<?> copy(@RequestParam String id) {
        // Answers with an empty success Result, so the caller does not receive the new copy's id.
        budgetManageService.copy(id);
        return Result.ok();
    }

}
