/*
 * Exposes tenant-scoped REST endpoints for budget records and hands most of the work to
 * BudgetManageService. The list and single-record reads add a display label for the period range.
 * They get it by looking up a dictionary whose code is the record's budgetPeriod value, through
 * the base RPC service. Adding a record assigns a generated number and its starting amounts.
 * Editing takes a Redis lock keyed by the record id, recomputes the available amount from the
 * stored occupied and used amounts, and releases the lock in a finally block. Void, copy, budget
 * checks, refunds and ERP sync are passed straight to the service.
 */
package com.selbelor.modules.budget.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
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
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.budget.entity.BudgetManage;
import com.selbelor.modules.budget.service.BudgetManageService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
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
@Api(tags = "预算管理")
@RestController
@RequestMapping("/budget/budgetManage")
public class BudgetManageController extends BaseController<BudgetManage, BudgetManageService> {
    @Autowired
    private BudgetManageService budgetManageService;

    /**
     * Remote base service, used here both for dictionary item lookups and for generating new
     * budget numbers.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Supplies the distributed lock that keeps two edits of the same budget record from running at
     * once.
     */
    @Autowired
    private RedisUtil redisUtil;

    /**
     * Passed together with the record id when taking and releasing the edit lock, so each budget
     * record has its own lock.
     */
    private static final String LOCK_KEY = "srm_budgetManage_";

    //锁过期时间
    private static final Long LOCK_EXPIRE_TIME = 30 * 1000L;


    /**
     * Resolves a dictionary value to its display text, for example dictCode "X" with value "1"
     * returns the text of item "1" in dictionary "X". It returns null when the code is blank, the
     * dictionary has no items or no item matches the value.
     */
    private String getDictMap(String dictCode,String value){
        if (StringUtils.isBlank(dictCode)){
            return null;
        }
        // Each call makes one RPC for the current tenant, so a list page makes one lookup per
        // record.
        List<DictDTO> dictDTOS = invokeBaseRpcService.queryDictItemsByCode(dictCode, TenantContext.getTenant());
        if (CollectionUtils.isEmpty(dictDTOS)){
            return null;
        }
        // Collectors.toMap throws IllegalStateException if two items share a value, and throws
        // NullPointerException if an item's text is null.
        Map<String, String> dictMap = dictDTOS.stream().collect(Collectors.toMap(DictDTO::getValue, infoDto -> infoDto.getText()));
        return dictMap.get(value);

    }

    /**  
      * 预算管理 分页列表查询
      */
    @AutoLog(value = "预算管理-分页列表查询")
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("budgetManage#budgetManage:list")
    @PermissionDataView(businessType = "budgetManage")
    public Result<?> queryPageList(BudgetManage budgetManage,
@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                          @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                          HttpServletRequest req) {
// Builds the filters from the fields of the bound entity and the raw request parameters.
QueryWrapper<BudgetManage> queryWrapper = QueryGenerator.initQueryWrapper(budgetManage, req.getParameterMap());
Page<BudgetManage> page = new Page<BudgetManage>(pageNo, pageSize);
// Adds the tenant account condition to those filters, so only the caller's tenant rows are paged.
queryWrapper.lambda().eq(BaseEntity::getElsAccount, TenantContext.getTenant());
IPage<BudgetManage> pageList = budgetManageService.page(page, queryWrapper);
        // Labels are filled only for the records on the returned page, after the query has run.
        pageList.getRecords().forEach(item -> {
            item.setPeriodRange_dictText(getDictMap(item.getBudgetPeriod(),item.getPeriodRange()));
        });
return Result.ok(pageList);
}
	
       /**  
       * 预算管理 添加
       */
       @SrmValidated
       @AutoLog(value = "预算管理-添加")
       @ApiOperation(value = "添加", notes = "添加")
       @PostMapping(value = "/add")
       @RequiresPermissions("budgetManage#budgetManage:add")
       @PermissionDataOpt(businessType = "budgetManage", beanClass = BudgetManageService.class)
       @FormCommit
       public Result<?> add(@RequestBody BudgetManage budgetManage) {
           //调用公共方法
           String budgetNumber = invokeBaseRpcService.getNextCode("srmBudgetNumber", budgetManage);
           // The new record starts at status "0" and audit status new. Both actual budget and
           // available amount equal the submitted budget amount, and used and occupied start at
           // zero. For example, a budget of 1000 gives actual 1000, available 1000, used 0 and
           // occupied 0.
           budgetManage.setBudgetNumber(budgetNumber);
           budgetManage.setStatus("0");
           budgetManage.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
           budgetManage.setActualBudget(budgetManage.getBudgetAmount());
           budgetManage.setAvailableAmount(budgetManage.getBudgetAmount());
           budgetManage.setActualUsedAmount(BigDecimal.ZERO);
           budgetManage.setOccupiedAmount(BigDecimal.ZERO);
           // The generated number and the amounts are set before the save, so the returned body
           // carries them.
           this.budgetManageService.saveBudgetManage(budgetManage);
           return Result.ok(budgetManage);
       }
	
       /**  
       * 预算管理 通过id编辑
       */
       @SrmValidated
       @AutoLog(value = "预算管理-编辑")
       @ApiOperation(value = "编辑", notes = "编辑")
       @PostMapping(value = "/edit")
       @RequiresPermissions("budgetManage#budgetManage:edit")
       @PermissionDataOpt(businessType = "budgetManage", beanClass = BudgetManageService.class)
       public Result<?> edit(@RequestBody BudgetManage budgetManage) {
           // If another request already holds the lock for this id, the edit fails at once with a
           // translated message. The lock expires after LOCK_EXPIRE_TIME, 30 seconds, if it is
           // never released.
           if (!redisUtil.tryGetDistributedLock(LOCK_KEY, budgetManage.getId(), LOCK_EXPIRE_TIME)) {
               throw new ELSBootException(I18nUtil.translate("i18n_alert_APtFiKRcsSTVBtk_2ef68e36","当前单据正在执行中，无需重复操作！"));
           }
           // The lock is taken before the try block, so a request that failed to get the lock
           // never runs the release in finally.
           try {
               // Editing resets actual budget to the submitted budget amount, and available amount
               // to that amount less the stored occupied and used amounts.
               BudgetManage stored = budgetManageService.getOne(new QueryWrapper<BudgetManage>().eq("id", budgetManage.getId()).eq("els_account", TenantContext.getTenant()));
               // For example, a submitted budget of 1000 with stored occupied 200 and used 300
               // gives actual budget 1000 and available amount 500. A result below zero is not
               // rejected here.
               budgetManage.setActualBudget(budgetManage.getBudgetAmount());
               budgetManage.setAvailableAmount(budgetManage.getBudgetAmount()
                       .subtract(stored.getOccupiedAmount()).subtract(stored.getActualUsedAmount()));

               budgetManageService.updateBudgetManage(budgetManage);
           } catch(Exception e) {
               // Every failure is rethrown as ELSBootException with the original message. This
               // includes the NullPointerException raised when no record matches the id and the
               // tenant.
               throw new ELSBootException(e.getMessage(), e);
           } finally {
               // Runs on success and on failure, so a failed update does not hold the lock until
               // it expires.
               redisUtil.releaseDistributedLock(LOCK_KEY, budgetManage.getId());
           }
           String id = budgetManage.getId();
           // Reads the record again after the update, so the response shows the stored state with
           // its period label.
           return queryById(id);
        }
	
       /**  
       * 预算管理 通过id删除
       */
       @AutoLog(value = "预算管理-通过id删除")
       @ApiOperation(value = "通过id删除", notes = "通过id删除")
       @GetMapping(value = "/delete")
       @RequiresPermissions("budgetManage#budgetManage:delete")
       @PermissionDataOpt(businessType = "budgetManage", beanClass = BudgetManageService.class)
       public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
           // How the record is deleted, and any checks made first, is left to the service.
           budgetManageService.delBudgetManage(id);
           return commonSuccessResult(4);
       }

       /**  
       * 预算管理 通过id查询
       */
       @AutoLog(value = "预算管理-通过id查询")
       @ApiOperation(value = "通过id查询", notes = "通过id查询")
       @GetMapping(value = "/queryById")
       @RequiresPermissions("budgetManage#budgetManage:view")
       public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
           // If no record has this id, budgetManage is null and the next line throws
           // NullPointerException.
           BudgetManage budgetManage = budgetManageService.getById(id);
           // The label is resolved the same way as in the list, using budgetPeriod as the
           // dictionary code.
           budgetManage.setPeriodRange_dictText(getDictMap(budgetManage.getBudgetPeriod(),budgetManage.getPeriodRange()));
           return Result.ok(budgetManage);
       }

       /**
        * 预算管理 通过id作废
        */
       @AutoLog(value = "预算管理-作废")
       @ApiOperation(value = "作废", notes = "作废")
       @GetMapping(value = "/invalidBudgetManage")
       @RequiresPermissions("budgetManage#budgetManage:invalidBudgetManage")
       @PermissionDataOpt(businessType = "budgetManage", beanClass = BudgetManageService.class)
       public Result<?> invalidBudgetManage(@RequestParam(name = "id") String id) {
           // Voids a single record by id through the service.
           budgetManageService.invalidBudgetManage(id);
           return commonSuccessResult(3);
       }

    /**
     * 预算管理 批量作废
     */
    @AutoLog(value = "预算管理-批量作废")
    @ApiOperation(value = "批量作废", notes = "批量作废")
    @GetMapping(value = "/invalidBatchBudgetManage")
    @RequiresPermissions("budgetManage#budgetManage:invalidBatchBudgetManage")
    @PermissionDataOpt(businessType = "budgetManage", beanClass = BudgetManageService.class)
    public Result<?> invalidBatchBudgetManage(@RequestParam(name = "ids") String ids) {
        // Splits the ids on commas, for example "a,b" becomes [a, b]. String.split drops trailing
        // empty strings, but an empty segment in the middle stays as "". Arrays.asList gives a
        // fixed-size list.
        List<String> idList = Arrays.asList(ids.split(","));
        budgetManageService.invalidBatchBudgetManage(idList);
        return commonSuccessResult(3);
    }



       /**
        * 预算校验
        */
       @AutoLog(value = "预算管理-预算校验")
       @ApiOperation(value = "预算校验", notes = "预算校验")
       @GetMapping(value = "/budgetCheck")
       @RequiresPermissions("budgetManage#budgetManage:budgetCheck")
       public Result<?> budgetCheck(@RequestParam String purchaseRequestHeadId) {
           // Returns the service's Result unchanged, so the outcome of the check and its message
           // come from the service.
           return budgetManageService.budgetCheck(purchaseRequestHeadId);
       }

    /**
     * 回退预算管理占用金额
     */
    @AutoLog(value = "预算管理-回退预算管理占用金额")
    @ApiOperation(value = "回退预算管理占用金额", notes = "回退预算管理占用金额")
    @GetMapping(value = "/refundOfOccupiedAmount")
    @RequiresPermissions("budgetManage#budgetManage:refundOfOccupiedAmount")
    public Result<?> refundOfOccupiedAmount(@RequestParam String purchaseRequestHeadId) {
        // Gives the occupied amount held for the given purchase request back to its budgets; the
        // amounts are worked out in the service.
        budgetManageService.refundOfOccupiedAmount(purchaseRequestHeadId);

        return Result.ok();
    }


    /**
     * 采购转订单成功后修改预算金额
     */
    @AutoLog(value = "预算管理-采购转订单成功后修改预算金额")
    @ApiOperation(value = "采购转订单成功后修改预算金额", notes = "采购转订单成功后修改预算金额")
    @GetMapping(value = "/requestToOrderChangeBudgetAmount")
    @RequiresPermissions("budgetManage#budgetManage:requestToOrderChangeBudgetAmount")
    public Result<?> requestToOrderChangeBudgetAmount(@RequestParam String purchaseOrderHeadId) {
        // Called after a purchase request has become an order, to adjust the budget amounts for
        // that order.
        budgetManageService.requestToOrderChangeBudgetAmount(purchaseOrderHeadId);

        return Result.ok();
    }


    /**
     * 获取ERP数据
     */
    @ApiOperation(value = "获取ERP数据", notes = "获取ERP数据")
    @GetMapping(value = "/getDataByErp")
    @RequiresPermissions("budgetManage#budgetManage:getDataByErp")
    public Result<?> getDataByErp() {
        // Fetches budget data from the ERP system through the service. The response is always an
        // empty ok, and any data read is not returned.
        budgetManageService.getDataByErp();
        return Result.ok();
    }


    /**
     * SRM推送到ERP
     */
    @ApiOperation(value = "SRM推送到ERP", notes = "SRM推送到ERP")
    @GetMapping(value = "/pushDataToErp")
    @RequiresPermissions("budgetManage#budgetManage:pushDataToErp")
    public Result<?> pushDataToErp(@RequestParam("ids") String ids) {
        // Unlike the batch void, the comma-separated ids go to the service as one raw string.
        budgetManageService.pushDataToErp(ids);
        return Result.ok();
    }

    /**
     * 复制预算
     */
    @SrmValidated
    @AutoLog(value = "预算管理-复制")
    @ApiOperation(value = "复制", notes = "复制")
    @GetMapping(value = "/copy")
    @RequiresPermissions("budgetManage#budgetManage:copy")
    @PermissionDataOpt(businessType = "budgetManage", beanClass = BudgetManageService.class)
    public Result<?> copy(@RequestParam String id) {
        // Creates a copy of the given budget through the service. The new record is not returned
        // in the response.
        budgetManageService.copy(id);
        return Result.ok();
    }

}
