/*
 * Exposes REST endpoints for budget check rules. Each rule is a head plus item rows, and each item
 * pairs a purchase request field with a budget management field. Add and edit both reject a head
 * whose purchase request type or budget management type is already used by another head. They then
 * check every item's field pair with reflection in verifyFiledType before writing anything. Items
 * are stored through saveBudgetCheckItem, which stamps them with the head id, so the id must be
 * known first: add saves the head before its items, while edit deletes the old items and inserts
 * the new ones before updating the head. Editing holds a Redis lock keyed by the head id, and
 * delete removes both the head and its items.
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

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.lang.reflect.Field;
import java.util.List;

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

/**
 * @Description: 预算校验头表
 */
@Api(tags="预算校验头表")
@RestController
@RequestMapping("/budget/budgetCheckHead")
public class BudgetCheckHeadController extends BaseController<BudgetCheckHead, BudgetCheckHeadService> {

    private static final Logger log = LoggerFactory.getLogger(BudgetCheckHeadController.class);
    
	@Autowired
	private BudgetCheckHeadService budgetCheckHeadService;
	@Autowired
	private BudgetCheckItemService budgetCheckItemService;
	@Autowired
	private RedisUtil redisUtil;

	/**
     * redis前缀
     */
	private static final String LOCK_KEY = "srm_budgetCheckHead_";
    /**
     * 锁定时间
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
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@PermissionDataView(businessType = "budgetCheck")
	@RequiresPermissions("budgetCheck#budgetCheckHead:list")
	public Result<?> queryPageList(BudgetCheckHead budgetCheckHead,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
        QueryWrapper<BudgetCheckHead> queryWrapper = QueryGenerator.initQueryWrapper(budgetCheckHead, req.getParameterMap());
        Page<BudgetCheckHead> page = new Page<BudgetCheckHead>(pageNo, pageSize);
		// On top of the generated conditions, the list is limited to the current tenant's
		// els_account.
		queryWrapper.lambda().eq(BudgetCheckHead::getElsAccount, TenantContext.getTenant());
        IPage<BudgetCheckHead> pageList = budgetCheckHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 * 添加
	 *
	 * @param budgetCheckVo
	 * @return
	 */
	@AutoLog(value = "预算校验头表-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@SrmValidated
	@RequiresPermissions("budgetCheck#budgetCheckHead:add")
	@PermissionDataOpt(businessType = "budgetCheck", beanClass = BudgetCheckHeadService.class)
	@FormCommit
	public Result<?> add(@RequestBody BudgetCheckVo budgetCheckVo) {
		// The VO is not saved directly; its matching properties are copied onto this fresh entity
		// further down.
		BudgetCheckHead budgetCheckHead = new BudgetCheckHead();
		QueryWrapper<BudgetCheckHead> queryWrapper = new QueryWrapper<>();
		// The OR sits inside and(...), which keeps it grouped as one nested condition. A head that
		// matches either type counts as a clash: a new rule with an unused purchase request type
		// but an already used budget management type is still rejected.
		queryWrapper.and(b -> b.eq("purchase_request_type", budgetCheckVo.getPurchaseRequestType()).or()
				.eq("budget_manage_type", budgetCheckVo.getBudgetManageType()));
		List<BudgetCheckHead> list = budgetCheckHeadService.list(queryWrapper);

		//采购申请类型或预算管理类型已存在校验规则时，不能重复添加
		if(!CollectionUtils.isEmpty(list)){
			return Result.error(I18nUtil.translate("i18n_alert_UdJOIMKWViFAvAc_5febcadf","预算校验已存在，请选择其他类型"));
		}
		// The field types are checked before any write, so a mismatch throws and leaves no head
		// behind.
		verifyFiledType(budgetCheckVo.getBudgetCheckItems());

		BeanUtils.copyProperties(budgetCheckVo, budgetCheckHead);
		budgetCheckHeadService.saveBudgetCheckHead(budgetCheckHead);
		// The head's id, read back after the save, is copied onto the VO so that
		// saveBudgetCheckItem can stamp each item with it.
		budgetCheckVo.setId(budgetCheckHead.getId());
		//预算校验项目
		saveBudgetCheckItem(budgetCheckVo);
		// The response carries the head entity only, not the saved items.
		return Result.ok(budgetCheckHead);
	}

	/**
	 * 编辑
	 *
	 * @param budgetCheckVo
	 * @return
	 */
	@AutoLog(value = "预算校验头表-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@SrmValidated
	@RequiresPermissions("budgetCheck#budgetCheckHead:edit")
	@PermissionDataOpt(businessType = "budgetCheck", beanClass = BudgetCheckHeadService.class)
	public Result<?> edit(@RequestBody BudgetCheckVo budgetCheckVo) {
		//校验
		if (!redisUtil.tryGetDistributedLock(LOCK_KEY, budgetCheckVo.getId(), LOCK_EXPIRE_TIME)) {
			// Only one edit per head id may run at a time; a second concurrent request gets this
			// exception and does not wait.
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APtFiKRcsSTVBtk_2ef68e36","当前单据正在执行中，无需重复操作！"));
		}
		try {
			QueryWrapper<BudgetCheckHead> queryWrapper = new QueryWrapper<>();
			// This is the same clash query as in add. The record being edited normally matches its
			// own types, which is why the check below ignores it.
			queryWrapper.and(b -> b.eq("purchase_request_type", budgetCheckVo.getPurchaseRequestType()).or()
					.eq("budget_manage_type", budgetCheckVo.getBudgetManageType()));
			List<BudgetCheckHead> list = budgetCheckHeadService.list(queryWrapper);
			// The edit is allowed only when every matching head is the one being edited. For
			// example, an unchanged pair of types finds only this record and passes.
			if(!CollectionUtils.isEmpty(list) && list.stream().anyMatch(h -> !h.getId().equals(budgetCheckVo.getId()))){
				return Result.error(I18nUtil.translate("i18n_alert_UdJOIMKWViFAvAc_5febcadf","预算校验已存在，请选择其他类型"));
			}
			// As in add, the types are verified before the old items are deleted, so a mismatch
			// leaves the stored items untouched.
			verifyFiledType(budgetCheckVo.getBudgetCheckItems());

			// Items are replaced as a whole: every row of this head is deleted and the submitted
			// list is inserted, so any item left out of the request is removed.
			budgetCheckItemService.delByHeadId(budgetCheckVo.getId());
			//预算校验项目
			saveBudgetCheckItem(budgetCheckVo);

			// The head is updated last, after its items have been replaced.
			BudgetCheckHead budgetCheckHead = new BudgetCheckHead();
			BeanUtils.copyProperties(budgetCheckVo, budgetCheckHead);
			budgetCheckHeadService.updateBudgetCheckHead(budgetCheckHead);
		} catch(Exception e) {
			// Any failure, including the type-mismatch ELSBootException from verifyFiledType, is
			// wrapped in a new ELSBootException with the same message.
			throw new ELSBootException(e.getMessage(), e);
		} finally {
			// Being in finally, the release also runs when the duplicate-type error result returns
			// from inside the try.
			redisUtil.releaseDistributedLock(LOCK_KEY, budgetCheckVo.getId());
		}
		String id = budgetCheckVo.getId();
		// The head is re-read through queryById, so the response shows the stored record filtered
		// by tenant.
		return queryById(id);
	}

	/**
	 * Sets headId on every submitted item from the VO's id and inserts all items in one batch. The
	 * VO's id must already be set, and the item list must not be null, because forEach is called
	 * on it directly.
	 */
	private void saveBudgetCheckItem(BudgetCheckVo budgetCheckVo) {
		List<BudgetCheckItem> budgetCheckItems = budgetCheckVo.getBudgetCheckItems();
		budgetCheckItems.forEach(object -> object.setHeadId(budgetCheckVo.getId()));
		budgetCheckItemService.saveBatch(budgetCheckItems);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "预算校验头表-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("budgetCheck#budgetCheckHead:delete")
	@PermissionDataOpt(businessType = "budgetCheck", beanClass = BudgetCheckHeadService.class)
	public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
		// Head and items are deleted in two separate calls with the same id; the items are matched
		// by their headId.
		budgetCheckHeadService.delBudgetCheckHead(id);
		//删除校验项目行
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
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("budgetCheck#budgetCheckHead:queryByBudgetId")
	public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
		QueryWrapper<BudgetCheckHead> wrapper = new QueryWrapper<>();
		wrapper.eq("id", id);
		// The tenant condition means an id from another tenant returns no data.
		wrapper.eq("els_account", TenantContext.getTenant());
		BudgetCheckHead budgetCheckHead = budgetCheckHeadService.getOne(wrapper);
		return Result.ok(budgetCheckHead);
	}

	/**
	 * 通过id查看详情
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "预算校验头表-通过id查看详情")
	@ApiOperation(value="通过id查看详情", notes="通过id查看详情")
	@GetMapping(value = "/viewDetail")
	@RequiresPermissions("budgetCheck#budgetCheckHead:view")
	public Result<?> viewDetail(@RequestParam(name = "id", required = true) String id) {
		// Unlike queryById, which returns the head alone, this builds a BudgetCheckVo in the
		// service for the detail view.
		BudgetCheckVo budgetCheckVo = budgetCheckHeadService.viewDetail(id);
		return Result.ok(budgetCheckVo);
	}

	/**
	 * Looks up each item's purchaseRequestField on PurchaseRequestHeadDTO and its
	 * budgetManageField on BudgetManage by reflection, then compares their declared generic types
	 * as strings. A String budget management field accepts any purchase request type; any other
	 * type must match exactly. For example, a BigDecimal budget field paired with a String request
	 * field throws. getDeclaredField sees only fields declared on that class itself, not inherited
	 * ones.
	 */
	private void verifyFiledType(List<BudgetCheckItem> budgetCheckItems) {
		PurchaseRequestHeadDTO purchaseRequestHead = new PurchaseRequestHeadDTO();
		BudgetManage budgetManage = new BudgetManage();
		for (BudgetCheckItem budgetCheckItem : budgetCheckItems) {
			try {
				//获取采购申请字段信息
				Field declaredField1 = purchaseRequestHead.getClass().getDeclaredField(budgetCheckItem.getPurchaseRequestField());
				// For a plain class type the string has the form "class java.lang.String", which
				// is the form the check below compares against.
				String string = declaredField1.getGenericType().toString();

				//获取预算管理字段信息
				Field declaredField2 = budgetManage.getClass().getDeclaredField(budgetCheckItem.getBudgetManageField());
				String budgetManageField = declaredField2.getGenericType().toString();

				//预算管理字段不是字符串且与采购申请字段类型不一致时，抛出异常
				if(!"class java.lang.String".equals(budgetManageField) && !budgetManageField.equals(string)) {
					throw new ELSBootException(I18nUtil.translate("i18n_alert_nRUVJOUUdRvJOAcxIRWShER_b02b624d","采购申请字段与预算管理字段类型不一致，无法配置"));
				}
			} catch (NoSuchFieldException e) {
				log.error("获取采购申请字段与预算管理字段信息错误: {}",e.getMessage());
			}
		}

	}

}
