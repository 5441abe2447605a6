/*
 * Serves the sale-side material relation records over REST, with paged listing, add, edit, freeze
 * toggling, single and batch delete, lookup by id and spreadsheet export. Writes go to the sale
 * relation service, and edit then re-reads the row through the tenant-filtered lookup. The freeze
 * toggle reads the row for the current tenant from TenantContext. It flips the blocked flag and
 * copies the same flag onto the linked purchase relation, so the two sides stay in step.
 */
package com.selbelor.modules.material.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.material.entity.PurchaseMaterialRelation;
import com.selbelor.modules.material.entity.SaleMaterialRelation;
import com.selbelor.modules.material.excel.SaleMaterialRelationExportServiceImpl;
import com.selbelor.modules.material.service.PurchaseMaterialRelationService;
import com.selbelor.modules.material.service.SaleMaterialRelationService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

 /**
 * @Description: 销售采购物料关系
 */
@Api(tags="销售采购物料关系")
@RestController
@RequestMapping("/material/saleMaterialRelation")
public class SaleMaterialRelationController extends BaseController<SaleMaterialRelation, SaleMaterialRelationService> {
	@Autowired
	private SaleMaterialRelationService saleMaterialRelationService;
	/**
	 * Used only by the freeze toggle, to mirror the blocked flag onto the purchase relation that
	 * the sale row points to.
	 */
	@Autowired
	private PurchaseMaterialRelationService purchaseMaterialRelationService;

	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("materialRelation#SaleMaterialRelation:list")
	public Result<?> queryPageList(SaleMaterialRelation saleMaterialRelation,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// Builds the filter from the fields bound into the query object plus the raw request
		// parameters, so the query-string values drive the conditions.
		QueryWrapper<SaleMaterialRelation> queryWrapper =
				QueryGenerator.initQueryWrapper(saleMaterialRelation, req.getParameterMap());
		// Paging defaults to page 1 with 10 rows when the client sends neither value.
		Page<SaleMaterialRelation> page = new Page<>(pageNo, pageSize);
		IPage<SaleMaterialRelation> pageList = saleMaterialRelationService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	@SrmValidated
	@AutoLog(value = "销售采购物料关系-添加")
	@ApiOperation(value = "添加",notes= "添加")
	@PostMapping(value = "/add")
	@PermissionDataOpt(businessType = "materialRelation", beanClass = SaleMaterialRelationService.class)
	@RequiresPermissions("materialRelation#SaleMaterialRelation:add")
	public Result<?> add(@RequestBody SaleMaterialRelation saleMaterialRelation) {
		// The response returns the request object as it stands after the service call.
		saleMaterialRelationService.saveSaleMaterialRelation(saleMaterialRelation);
		return Result.ok(saleMaterialRelation);
	}

	@SrmValidated
	@AutoLog(value = "销售采购物料关系-编辑")
	@ApiOperation(value = "编辑", notes = "编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("materialRelation#SaleMaterialRelation:edit")
	@PermissionDataOpt(businessType = "materialRelation", beanClass = SaleMaterialRelationService.class)
	public Result<?> edit(@RequestBody SaleMaterialRelation saleMaterialRelation) {
		saleMaterialRelationService.updateSaleMaterialRelation(saleMaterialRelation);
		String id = saleMaterialRelation.getId();
		// Re-reads the row through queryById rather than returning the request body, so the client
		// sees what was stored. Because that lookup also filters on the current tenant, a row
		// belonging to another account comes back as empty data.
		return queryById(id);
	}

	@AutoLog(value = "销售采购物料关系-冻结/解冻")
	@ApiOperation(value = "冻结/解冻",notes = "冻结/解冻")
	@GetMapping(value="/blockOpt")
	@RequiresPermissions("materialRelation#SaleMaterialRelation:blockOpt")
	@PermissionDataOpt(businessType = "materialRelation", beanClass = SaleMaterialRelationService.class)
	public Result<?> blockOpt(@RequestParam(name = "id") String id) {
		// The lookup matches both the id and the current tenant's account, so only rows visible to
		// this tenant are found.
		SaleMaterialRelation saleMaterialRelation = saleMaterialRelationService.getOne(new QueryWrapper<SaleMaterialRelation>().eq("id",id).eq("els_account", TenantContext.getTenant()));
		// Only the account that created the relation may freeze or unfreeze it, even when the row
		// belongs to the same tenant.
		if (!TenantContext.getTenant().equals(saleMaterialRelation.getCreateAccount())) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_ROtkvCcIjWFW_e703a08d","只能操作本方创建的数据！"));
		}
		// A fresh object carrying only the id and the new flag is used, so the update by id
		// changes just the blocked column under MyBatis-Plus's default of skipping null fields.
		SaleMaterialRelation relation = new SaleMaterialRelation();
		relation.setId(id);
		// Acts as a toggle: stored "1" becomes "0", and any other stored value, including null,
		// becomes "1".
		if ("1".equals(saleMaterialRelation.getBlocked())) {
			relation.setBlocked("0");
		} else {
			relation.setBlocked("1");
		}
		saleMaterialRelationService.updateById(relation);
		//采购物料关系的冻结和解冻也应同步进行
		PurchaseMaterialRelation materialRelation = new PurchaseMaterialRelation();
		// Takes the flag just computed for the sale row, so both sides end with the same value.
		materialRelation.setBlocked(relation.getBlocked());
		// The purchase relation is addressed by the sale row's relationId.
		materialRelation.setId(saleMaterialRelation.getRelationId());
		purchaseMaterialRelationService.updateById(materialRelation);
		return commonSuccessResult(4);
	}

	@AutoLog(value = "销售采购物料关系-通过id删除")
	@ApiOperation(value = "通过id删除", notes = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("materialRelation#SaleMaterialRelation:delete")
	@PermissionDataOpt(businessType = "materialRelation", beanClass = SaleMaterialRelationService.class)
	public Result<?> delete(@RequestParam(name = "id") String id) {
		saleMaterialRelationService.delSaleMaterialRelation(id);
		return commonSuccessResult(4);
	}

	@AutoLog(value = "销售采购物料关系-批量删除")
	@ApiOperation(value = "批量删除", notes = "批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("materialRelation#SaleMaterialRelation:deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// Splits on commas, so "a,b" becomes ["a","b"]. String.split drops trailing empty parts,
		// but an inner empty part such as in "a,,b" is kept as "". The resulting list has a fixed
		// size.
		List<String> idList = Arrays.asList(ids.split(","));
		saleMaterialRelationService.delBatchSaleMaterialRelation(idList);
		return commonSuccessResult(4);
	}

	@AutoLog(value = "销售采购物料关系-通过id查询")
	@ApiOperation(value = "通过id查询", notes = "通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("materialRelation#SaleMaterialRelation:queryById")
	@PermissionDataOpt(businessType = "materialRelation", beanClass = SaleMaterialRelationService.class)
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// If no row matches this id and tenant, MyBatis-Plus getOne yields null and the result
		// carries no data.
		SaleMaterialRelation saleMaterialRelation = saleMaterialRelationService.getOne(new QueryWrapper<SaleMaterialRelation>().eq("id",id).eq("els_account", TenantContext.getTenant()));
		return Result.ok(saleMaterialRelation);
	}

	@PostMapping(value = "/exportXls")
	@RequiresPermissions("materialRelation#SaleMaterialRelation:export")
	public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
		// Hands the request and the posted parameter map to the base class export, with the sale
		// relation export service class choosing how rows are written.
		return super.exportXls(request, object, SaleMaterialRelationExportServiceImpl.class);
	}


}
