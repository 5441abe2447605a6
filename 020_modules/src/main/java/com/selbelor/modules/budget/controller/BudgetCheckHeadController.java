/*
 * Serves the REST endpoints that maintain budget check configurations: a header that pairs a
 * purchase request type with a budget manage type, plus item rows that each map a field name on
 * PurchaseRequestHeadDTO to a field name on BudgetManage. Add and edit first refuse a header whose
 * purchase request type or budget manage type already appears on an existing header. They then
 * check each item's field pair by reflection in verifyFiledType before anything is written. Edit
 * runs under a Redis lock taken with the record id, replaces all item rows of the header, and then
 * updates the header itself. The list and single-record reads filter by the current tenant from
 * TenantContext.
 */
package com.selbelor.modules.budget.controller;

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
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.budget.entity.BudgetCheckHead;
import com.selbelor.modules.budget.entity.BudgetCheckItem;
import com.selbelor.modules.budget.entity.BudgetManage;
import com.selbelor.modules.budget.service.BudgetCheckHeadService;
import com.selbelor.modules.budget.service.BudgetCheckItemService;
import com.selbelor.modules.budget.vo.BudgetCheckVo;
import com.selbelor.modules.demand.api.dto.PurchaseRequestHeadDTO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.servlet.http.HttpServletRequest;

import java.lang.reflect.Field;
import java.util.List;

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

/**
 * @Description: 预算校验头表
 */
@Tag(name = "预算校验头表")
@RestController
@RequestMapping("/budget/budgetCheckHead")
@Slf4j
public class BudgetCheckHeadController extends BaseController<BudgetCheckHead, BudgetCheckHeadService> {

    @Autowired
    private BudgetCheckHeadService budgetCheckHeadService;

    @Autowired
    private BudgetCheckItemService budgetCheckItemService;

    @Autowired
    private RedisUtil redisUtil;

    /**
     * Prefix passed together with the header id to redisUtil when locking a header for edit.
     */
    private static final String LOCK_KEY = "srm_budgetCheckHead_";

    /**
     * Expiry value handed to tryGetDistributedLock for each header edit lock.
     */
    private static final Long LOCK_EXPIRE_TIME = 30000L;

    /**
     * 分页列表查询
     *
     * @param budgetCheckHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @AutoLog(value = "预算校验头表-分页列表查询")
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @PermissionDataView(businessType = "budgetCheck")
    @RequiresPermissions("budgetCheck#budgetCheckHead:list")
    public Result<?> queryPageList(BudgetCheckHead budgetCheckHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // QueryGenerator builds the conditions from the bound entity and the request parameter
        // map. The tenant equality added next is ANDed onto them, so rows of other tenants are
        // left out.
        QueryWrapper<BudgetCheckHead> queryWrapper = QueryGenerator.initQueryWrapper(budgetCheckHead, req.getParameterMap());
        // Page numbers start at 1; by default the first page with 10 rows is returned.
        Page<BudgetCheckHead> page = new Page<>(pageNo, pageSize);
        queryWrapper.lambda().eq(ParentEntity::getElsAccount, TenantContext.getTenant());
        IPage<BudgetCheckHead> pageList = budgetCheckHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param budgetCheckVo
     * @return
     */
    @SrmValidated
    @AutoLog(value = "预算校验头表-添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("budgetCheck#budgetCheckHead:add")
    @PermissionDataOpt(businessType = "budgetCheck", beanClass = BudgetCheckHeadService.class)
    @FormCommit
    public Result<?> add(@RequestBody BudgetCheckVo budgetCheckVo) {
        BudgetCheckHead budgetCheckHead = new BudgetCheckHead();
        QueryWrapper<BudgetCheckHead> queryWrapper = new QueryWrapper<>();
        // Matches any existing header whose purchase request type or whose budget manage type
        // equals the submitted one, with the OR grouped inside and(). For example, submitting A/X
        // conflicts both with a header of A/Y and with one of B/X.
        queryWrapper.and(wrapper -> wrapper.eq("purchase_request_type", budgetCheckVo.getPurchaseRequestType()).or().eq("budget_manage_type", budgetCheckVo.getBudgetManageType()));
        List<BudgetCheckHead> list = budgetCheckHeadService.list(queryWrapper);
        // One match in either column is enough to refuse the add, before any validation or write
        // happens.
        if (!CollectionUtils.isEmpty(list)){
            return Result.error(I18nUtil.translate("i18n_alert_UdJOIMKWViFAvAc_5febcadf","预算校验已存在，请选择其他类型"));
        }
        //校验类型是否一致
        verifyFiledType(budgetCheckVo.getBudgetCheckItems());
        // Reached only when verifyFiledType returns without throwing, so no header is saved for a
        // mismatched field pair.
        BeanUtils.copyProperties(budgetCheckVo, budgetCheckHead);
        //保存数据
        budgetCheckHeadService.saveBudgetCheckHead(budgetCheckHead);
        // The header id is read back after the save and put on the VO, because saveBudgetCheckItem
        // stamps the VO id onto every item as its headId. The header must therefore be saved
        // first.
        budgetCheckVo.setId(budgetCheckHead.getId());
        //组装行表数据
        saveBudgetCheckItem(budgetCheckVo);
        return Result.ok(budgetCheckHead);
    }

    /**
     * 编辑
     *
     * @param budgetCheckVo
     * @return
     */
    @SrmValidated
    @AutoLog(value = "预算校验头表-编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("budgetCheck#budgetCheckHead:edit")
    @PermissionDataOpt(businessType = "budgetCheck", beanClass = BudgetCheckHeadService.class)
    public Result<?> edit(@RequestBody BudgetCheckVo budgetCheckVo) {
        // Only one edit per header id can hold the lock. A concurrent second request fails at once
        // with an error instead of waiting.
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, budgetCheckVo.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APtFiKRcsSTVBtk_2ef68e36","当前单据正在执行中，无需重复操作！"));
        }
        try {
            QueryWrapper<BudgetCheckHead> queryWrapper = new QueryWrapper<>();
            queryWrapper.and(wrapper -> wrapper.eq("purchase_request_type", budgetCheckVo.getPurchaseRequestType()).or().eq("budget_manage_type", budgetCheckVo.getBudgetManageType()));
            List<BudgetCheckHead> list = budgetCheckHeadService.list(queryWrapper);
            // An existing header with either type blocks the edit unless the first match is the
            // header being edited. This lets a header keep its own types.
            if (!CollectionUtils.isEmpty(list) && !list.get(0).getId().equals(budgetCheckVo.getId())){
               // Returning here still runs the finally block, so the lock is released.
               return Result.error(I18nUtil.translate("i18n_alert_UdJOIMKWViFAvAc_5febcadf","预算校验已存在，请选择其他类型"));
            }
            //校验类型是否一致
            verifyFiledType(budgetCheckVo.getBudgetCheckItems());
            //删除行表数据
            budgetCheckItemService.delByHeadId(budgetCheckVo.getId());
            //保存行表数据
            saveBudgetCheckItem(budgetCheckVo);
            // Items were deleted and re-saved before this header update, so the submitted list
            // replaces the stored items instead of being merged with them.
            BudgetCheckHead budgetCheckHead = new BudgetCheckHead();
            BeanUtils.copyProperties(budgetCheckVo, budgetCheckHead);
            budgetCheckHeadService.updateBudgetCheckHead(budgetCheckHead);
        } catch (Exception e) {
            // Any failure, including the ELSBootException from verifyFiledType, is rewrapped with
            // its message. The finally block still frees the lock.
            throw new ELSBootException(e.getMessage(), e);
        }finally {
            redisUtil.releaseDistributedLock(LOCK_KEY, budgetCheckVo.getId());
        }
        // The response is read again through queryById after the lock is released. It therefore
        // carries the stored header filtered by the current tenant, not the submitted VO.
        String id = budgetCheckVo.getId();
        return queryById(id);
    }

    /**
     * 保存行表数据
     * @param budgetCheckVo
     */
    private void saveBudgetCheckItem(BudgetCheckVo budgetCheckVo) {
        // Every item gets the VO id as its headId before the batch insert, so that id must already
        // be set. Add takes it from the saved header, and edit takes it from the request.
        List<BudgetCheckItem> budgetCheckItems = budgetCheckVo.getBudgetCheckItems();
        budgetCheckItems.forEach(item -> item.setHeadId(budgetCheckVo.getId()));
        //保存行表数据
        budgetCheckItemService.saveBatch(budgetCheckItems);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "预算校验头表-通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("budgetCheck#budgetCheckHead:delete")
    @PermissionDataOpt(businessType = "budgetCheck", beanClass = BudgetCheckHeadService.class)
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        // The header is removed first and its item rows after it, both by the same id.
        budgetCheckHeadService.delBudgetCheckHead(id);
        //删除行表数据
        budgetCheckItemService.delByHeadId(id);
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @AutoLog(value = "预算校验头表-通过id查询")
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("budgetCheck#budgetCheckHead:queryByBudgetId")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // Matching on both id and els_account means an id from another tenant yields a null body
        // instead of that tenant's record.
        BudgetCheckHead budgetCheckHead = budgetCheckHeadService.getOne(new QueryWrapper<BudgetCheckHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        return Result.ok(budgetCheckHead);
    }

    /**
     * 通过id查看详情
     *
     * @param id
     * @return
     */
    @AutoLog(value = "预算校验头表-通过id查看详情")
    @Operation(summary = "通过id查看详情", description = "通过id查看详情")
    @GetMapping(value = "/viewDetail")
    @RequiresPermissions("budgetCheck#budgetCheckHead:view")
    public Result<?> viewDetail(@RequestParam(name = "id", required = true) String id) {
        // Assembling the header and its items into one VO is left to the service.
        BudgetCheckVo budgetCheckVo = budgetCheckHeadService.viewDetail(id);
        return Result.ok(budgetCheckVo);
    }

    /**
     * 校验类型是否一致
     * @param budgetCheckItems
     */
    private void verifyFiledType(List<BudgetCheckItem> budgetCheckItems) {
        // These two instances only supply their classes for reflection; none of their values is
        // read.
        PurchaseRequestHeadDTO purchaseRequestHead = new PurchaseRequestHeadDTO();
        BudgetManage budgetManage = new BudgetManage();
        // Each item names one field on each class. getDeclaredField sees only fields declared on
        // that class itself, not inherited ones.
        for (BudgetCheckItem budgetCheckItem : budgetCheckItems) {
            try {
                Field purchaseRequestField = purchaseRequestHead.getClass().getDeclaredField(budgetCheckItem.getPurchaseRequestField());
                // getGenericType().toString() gives text such as "class java.math.BigDecimal" for
                // a plain class, so types are compared by their fully qualified name.
                String purchaseRequestFieldType = purchaseRequestField.getGenericType().toString();

                Field budgetManageField = budgetManage.getClass().getDeclaredField(budgetCheckItem.getBudgetManageField());
                String budgetManageFieldType = budgetManageField.getGenericType().toString();
                //当预算管理字段为字符型，无须校验
                if(!"class java.lang.String".equals(budgetManageFieldType) && !budgetManageFieldType.equals(purchaseRequestFieldType)){
                    // Thrown when the budget manage field is not a String and its type text
                    // differs from the purchase request field's. BigDecimal against BigDecimal
                    // passes, and a String on the budget side passes with any type. BigDecimal
                    // against Integer throws.
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_nRUVJOUUdRvJOAcxIRWShER_b02b624d","采购申请字段与预算管理字段类型不一致，无法配置"));
                }
            } catch (NoSuchFieldException e) {
                // A field name missing on either side is only logged. That item skips the type
                // check, and the loop moves on to the next one.
                log.error("获取采购申请字段与预算管理字段信息错误",e.getMessage());
            }
        }
    }
}
