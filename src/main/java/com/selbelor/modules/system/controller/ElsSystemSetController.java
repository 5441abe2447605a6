/*
 * Serves list, add, edit, delete and lookup endpoints under /base/systemSet for ElsSystemSet
 * records, and takes shared helpers such as commonSuccessResult from BaseController. Add, edit and
 * delete go through dedicated service methods, while list and queryById build MyBatis-Plus queries
 * directly. queryById adds a tenant condition from TenantContext, but the list handler adds none
 * of its own. The paged list also runs a license check after its query.
 */
package com.selbelor.modules.system.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.LicenseUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.ElsSystemSet;
import com.selbelor.modules.system.service.ElsSystemSetService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Tag(name = "系统参数设置")
@RestController
@RequestMapping("/base/systemSet")
public class ElsSystemSetController extends BaseController<ElsSystemSet, ElsSystemSetService> {
	@Autowired
	private ElsSystemSetService elsSystemSetService;
	@Autowired
	private LicenseUtil licenseUtil;


	/**
	 * 分页列表查询
	 */
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping("/list")
	@RequiresPermissions("system#systemSet:list")
	public Result<?> queryPageList(ElsSystemSet elsSystemSet,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// Conditions come from the bound ElsSystemSet and every request parameter; pageNo counts
		// from 1, so pageNo=1 with pageSize=10 covers rows 1 to 10.
		QueryWrapper<ElsSystemSet> queryWrapper = QueryGenerator.initQueryWrapper(elsSystemSet, req.getParameterMap());
		Page<ElsSystemSet> page = new Page<>(pageNo, pageSize);
		IPage<ElsSystemSet> pageList = elsSystemSetService.page(page, queryWrapper);
		//验证license是否可用
		licenseUtil.check();
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 *
	 * @param elsSystemSet
	 * @return
	 */
	@SrmValidated
	@AutoLog("系统参数设置-添加")
	@Operation(summary = "添加", description = "添加")
	@PostMapping("/add")
	@RequiresPermissions("system#systemSet:add")
	public Result<?> add(@RequestBody ElsSystemSet elsSystemSet) {
		elsSystemSetService.saveElsSystemSet(elsSystemSet);
		// The same object passed to saveElsSystemSet is returned, so any field the service sets on
		// it appears in the response.
		return Result.ok(elsSystemSet);
	}

	/**
	 * 编辑
	 *
	 * @param elsSystemSet
	 * @return
	 */
	@SrmValidated
	@AutoLog("系统参数设置-编辑")
	@Operation(summary = "编辑", description = "编辑")
	@PostMapping("/edit")
	@RequiresPermissions("system#systemSet:edit")
	public Result<?> edit(@RequestBody ElsSystemSet elsSystemSet) {
		elsSystemSetService.updateElsSystemSet(elsSystemSet);
		// The argument 3 matches the operateType that the role controller uses for edits, and
		// delete below passes 4.
		return commonSuccessResult(3);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog("系统参数设置-通过id删除")
	@Operation(summary = "通过id删除", description = "通过id删除")
	@GetMapping("/delete")
	@RequiresPermissions("system#systemSet:delete")
	public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
		elsSystemSetService.delElsSystemSet(id);
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过id查询", description = "通过id查询")
	@GetMapping("/queryById")
	@RequiresPermissions("system#systemSet:queryById")
	public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
		// The lookup is limited to the current tenant, so a missing or foreign id still answers
		// ok, with a null result instead of an error.
		ElsSystemSet elsSystemSet = elsSystemSetService.getOne(new QueryWrapper<ElsSystemSet>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		return Result.ok(elsSystemSet);
	}

}
