/*
 * Exposes HTTP endpoints under /performanceReport/elsTimeWindowSetting to list, create, edit,
 * delete and fetch ElsTimeWindowSetting rows. Each handler binds the request, hands the read or
 * write to ElsTimeWindowSettingService, and wraps the outcome in Result. Shiro permission strings
 * and the PermissionDataOpt, AutoLog and SrmValidated annotations sit on the handlers around those
 * calls. Single-row reads are limited to the current tenant's els_account. Edit reuses queryById,
 * so its reply shows the row as read back after the update.
 */
package com.selbelor.modules.report.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.report.entity.ElsTimeWindowSetting;
import com.selbelor.modules.report.service.ElsTimeToleranceSettingService;
import com.selbelor.modules.report.service.ElsTimeWindowSettingService;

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

/**
 * @Title: Controller
 * @Description: 时间窗口设置
 */
@Tag(name = "时间窗口设置")
@RestController
@RequestMapping("/performanceReport/elsTimeWindowSetting")
public class ElsTimeWindowSettingController extends BaseController<ElsTimeWindowSetting, ElsTimeWindowSettingService> {
	/**
	 * Service used by every handler: reads go through its generic page and getOne methods, writes
	 * through the setting-specific save, update and delete methods.
	 */
	@Autowired
	private ElsTimeWindowSettingService elsTimeWindowSettingService;

	/**
	 * 分页列表查询
	 *
	 * @param elsTimeWindowSetting
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping("/list")
	@RequiresPermissions("elsTimeWindowSetting#elsTimeWindowSetting:list")
    @PermissionDataOpt(businessType = "timeWindowSetting", beanClass = ElsTimeWindowSettingService.class)
	public Result<?> queryPageList(ElsTimeWindowSetting elsTimeWindowSetting,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// The filter is built from the entity fields bound from query parameters together with the
		// full request parameter map, so extra request parameters also reach the query builder.
		QueryWrapper<ElsTimeWindowSetting> queryWrapper = QueryGenerator.initQueryWrapper(elsTimeWindowSetting, req.getParameterMap());
		// Page numbers start at 1; a request with no paging parameters asks for page 1 with 10
		// rows.
		Page<ElsTimeWindowSetting> page = new Page<ElsTimeWindowSetting>(pageNo, pageSize);
		IPage<ElsTimeWindowSetting> pageList = elsTimeWindowSettingService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 *
	 * @param elsTimeWindowSetting
	 * @return
	 */
	@SrmValidated
	@AutoLog("时间窗口设置-添加")
	@Operation(summary = "添加", description = "添加")
	@PostMapping("/add")
	@RequiresPermissions("elsTimeWindowSetting#elsTimeWindowSetting:add")
    @PermissionDataOpt(businessType = "timeWindowSetting", beanClass = ElsTimeWindowSettingService.class)
	public Result<?> add(@RequestBody ElsTimeWindowSetting elsTimeWindowSetting) {
		// The response echoes the object that was passed to the save call, so it shows whatever
		// state the service left on it rather than a fresh database read.
		elsTimeWindowSettingService.saveElsTimeWindowSetting(elsTimeWindowSetting);
		return Result.ok(elsTimeWindowSetting);
	}

	/**
	 * 编辑
	 *
	 * @param elsTimeWindowSetting
	 * @return
	 */
	@SrmValidated
	@AutoLog("时间窗口设置-编辑")
	@Operation(summary = "编辑", description = "编辑")
	@PostMapping("/edit")
	@RequiresPermissions("elsTimeWindowSetting#elsTimeWindowSetting:edit")
    @PermissionDataOpt(businessType = "timeWindowSetting", beanClass = ElsTimeWindowSettingService.class)
	public Result<?> edit(@RequestBody ElsTimeWindowSetting elsTimeWindowSetting) {
		elsTimeWindowSettingService.updateElsTimeWindowSetting(elsTimeWindowSetting);
		String id = elsTimeWindowSetting.getId();
		// Re-reads the row through queryById, which also filters by the current tenant; if the id
		// does not belong to this tenant's els_account, the reply is a successful Result with null
		// data.
		return this.queryById(id);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog("时间窗口设置-通过id删除")
	@Operation(summary = "通过id删除", description = "通过id删除")
	@GetMapping("/delete")
	@RequiresPermissions("elsTimeWindowSetting#elsTimeWindowSetting:delete")
    @PermissionDataOpt(businessType = "timeWindowSetting", beanClass = ElsTimeWindowSettingService.class)
	public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
		elsTimeWindowSettingService.delElsTimeWindowSetting(id);
		return super.commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog("时间窗口设置-批量删除")
	@Operation(summary = "批量删除", description = "批量删除")
	@GetMapping("/deleteBatch")
	@RequiresPermissions("elsTimeWindowSetting#elsTimeWindowSetting:delete")
	public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
		// Splits the comma-separated ids into a fixed-size list; String.split drops trailing empty
		// entries, so "a,b," gives [a, b], while an empty string gives one empty id.
		List<String> idList = Arrays.asList(ids.split(","));
		elsTimeWindowSettingService.delBatchElsTimeWindowSetting(idList);
		return super.commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过id查询", description = "通过id查询")
	@GetMapping("/queryById")
	@RequiresPermissions("elsTimeWindowSetting#elsTimeWindowSetting:query")
    @PermissionDataOpt(businessType = "timeWindowSetting", beanClass = ElsTimeWindowSettingService.class)
	public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
		// Matches on both id and the current tenant's els_account; when nothing matches, getOne
		// returns null and the reply is still Result.ok with null data.
		ElsTimeWindowSetting elsTimeWindowSetting = elsTimeWindowSettingService.getOne(new QueryWrapper<ElsTimeWindowSetting>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		return Result.ok(elsTimeWindowSetting);
	}
}
