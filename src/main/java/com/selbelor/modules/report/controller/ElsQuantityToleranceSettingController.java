/*
 * Serves HTTP endpoints under /performanceReport/elsQuantityToleranceSetting that page, create,
 * edit, delete and fetch quantity tolerance setting rows. Each endpoint checks a Shiro permission
 * string, and most also carry data-permission annotations with businessType
 * quantityToleranceSetting. Every endpoint hands its work to the injected service. The list and
 * single-row reads build MyBatis-Plus query wrappers here, and the single-row read adds an
 * els_account condition from TenantContext so only rows of the current tenant are found. Edit
 * relies on queryById to send back the row as stored after the update.
 */
package com.selbelor.modules.report.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.report.entity.ElsQuantityToleranceSetting;
import com.selbelor.modules.report.service.ElsQuantityToleranceSettingService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.Arrays;
import java.util.List;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Tag(name = "绩效明细报表数量容差设置")
@RestController
@RequestMapping("/performanceReport/elsQuantityToleranceSetting")
public class ElsQuantityToleranceSettingController extends BaseController<ElsQuantityToleranceSetting, ElsQuantityToleranceSettingService> {
	/**
	 * All reads and writes in this controller go through this injected service.
	 */
	@Autowired
	private ElsQuantityToleranceSettingService elsQuantityToleranceSettingService;
	
	/**
	 * 分页列表查询
	 *
	 * @param elsQuantityToleranceSetting
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary="分页列表查询", description="分页列表查询")
	@GetMapping(value = "/list")
	@PermissionDataView(businessType = "quantityToleranceSetting")
	@RequiresPermissions("elsQuantityToleranceSetting#elsQuantityToleranceSetting:list")
	public Result<?> queryPageList(ElsQuantityToleranceSetting elsQuantityToleranceSetting,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Both the entity bound from query parameters and the raw parameter map are passed to
		// QueryGenerator, which builds the WHERE conditions for the page query from them.
		QueryWrapper<ElsQuantityToleranceSetting> queryWrapper = QueryGenerator.initQueryWrapper(elsQuantityToleranceSetting, req.getParameterMap());
		// pageNo counts from 1, defaults to 1, and pageSize defaults to 10; for example, pageNo=3
		// with pageSize=20 asks for rows 41 to 60 of the filtered result.
		Page<ElsQuantityToleranceSetting> page = new Page<ElsQuantityToleranceSetting>(pageNo, pageSize);
		// page runs the wrapper within the paging limits and returns the Page filled with that
		// slice of records.
		IPage<ElsQuantityToleranceSetting> pageList = elsQuantityToleranceSettingService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 *
	 * @param elsQuantityToleranceSetting
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "绩效明细报表数量容差设置-添加")
	@Operation(summary="添加", description="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("elsQuantityToleranceSetting#elsQuantityToleranceSetting:add")
	@PermissionDataOpt(businessType = "quantityToleranceSetting",beanClass = ElsQuantityToleranceSettingService.class)
	public Result<?> add(@RequestBody ElsQuantityToleranceSetting elsQuantityToleranceSetting) {
		// Saving goes through the service's own save method; the reply then echoes the same
		// request object, so any field the service set on it while saving shows up in the
		// response.
		elsQuantityToleranceSettingService.saveElsQuantityToleranceSetting(elsQuantityToleranceSetting);
		return Result.ok(elsQuantityToleranceSetting);
	}

	/**
	 * 编辑
	 *
	 * @param elsQuantityToleranceSetting
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "绩效明细报表数量容差设置-编辑")
	@Operation(summary="编辑", description="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("elsQuantityToleranceSetting#elsQuantityToleranceSetting:edit")
	@PermissionDataOpt(businessType = "quantityToleranceSetting",beanClass = ElsQuantityToleranceSettingService.class)
	public Result<?> edit(@RequestBody ElsQuantityToleranceSetting elsQuantityToleranceSetting) {
		// The update has to run before the reload below, otherwise queryById would return the
		// values from before the edit.
		elsQuantityToleranceSettingService.updateElsQuantityToleranceSetting(elsQuantityToleranceSetting);
		String id = elsQuantityToleranceSetting.getId();
		// Reloads the row through the tenant-scoped lookup; if this id has no row under the
		// current tenant, the reply carries null.
		return queryById(id);
	}
	
	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "绩效明细报表数量容差设置-通过id删除")
	@Operation(summary="通过id删除", description="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("elsQuantityToleranceSetting#elsQuantityToleranceSetting:delete")
	@PermissionDataOpt(businessType = "quantityToleranceSetting",beanClass = ElsQuantityToleranceSettingService.class)
	public Result<?> delete(@RequestParam(name="id",required=true) String id) {
		// The numeric code given to commonSuccessResult here is the same one every delete endpoint
		// in these controllers uses.
		elsQuantityToleranceSettingService.delElsQuantityToleranceSetting(id);
		return commonSuccessResult(4);
	}
	
	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "绩效明细报表数量容差设置-批量删除")
	@Operation(summary="批量删除", description="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("elsQuantityToleranceSetting#elsQuantityToleranceSetting:delete")
	public Result<?> deleteBatch(@RequestParam(name="ids",required=true) String ids) {
	    // Splits the comma-separated ids: "a1,b2,c3" gives [a1, b2, c3], "a1,,b2" keeps an empty
	    // string in the middle, and trailing commas are dropped by split. Arrays.asList returns a
	    // fixed-size list, so adding or removing entries on it throws.
	    List<String> idList = Arrays.asList(ids.split(","));
		elsQuantityToleranceSettingService.delBatchElsQuantityToleranceSetting(idList);
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary="通过id查询", description="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("elsQuantityToleranceSetting#elsQuantityToleranceSetting:query")
	@PermissionDataOpt(businessType = "quantityToleranceSetting",beanClass = ElsQuantityToleranceSettingService.class)
	public Result<?> queryById(@RequestParam(name="id",required=true) String id) {
		// Matches the id and also the els_account column against TenantContext.getTenant(), so an
		// id that belongs to another tenant finds no row and the payload is null.
		ElsQuantityToleranceSetting elsQuantityToleranceSetting = elsQuantityToleranceSettingService.getOne(new QueryWrapper<ElsQuantityToleranceSetting>().eq("id",id).eq("els_account",TenantContext.getTenant()));
		return Result.ok(elsQuantityToleranceSetting);
	}

}
