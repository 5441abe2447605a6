/*
 * Exposes REST endpoints under /performanceReport/elsTimeToleranceSetting to list, add, edit,
 * version-upgrade, delete and look up tolerance setting records. Each handler is guarded by a
 * Shiro permission string, hands persistence to ElsTimeToleranceSettingService and wraps the
 * outcome in Result. Add and edit first reject a record whose fbk2 sorts before fbk1. Edit then
 * re-reads the row through queryById, so its reply comes from the same id-plus-tenant lookup as a
 * direct query. The paged listing builds its conditions from request parameters through
 * QueryGenerator.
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
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.report.entity.ElsTimeToleranceSetting;
import com.selbelor.modules.report.service.ElsTimeToleranceSettingService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 绩效报表明细时间容差设置
 */
@Api(tags="绩效报表明细时间容差设置")
@RestController
@RequestMapping("/performanceReport/elsTimeToleranceSetting")
public class ElsTimeToleranceSettingController extends BaseController<ElsTimeToleranceSetting, ElsTimeToleranceSettingService> {
    /**
     * Service used by every handler here; it is the same type given as BaseController's second
     * type argument.
     */
    @Autowired
    private ElsTimeToleranceSettingService elsTimeToleranceSettingService;

    /**
	 * 分页列表查询
	 *
	 *
	 * @param elsTimeToleranceSetting
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("elsTimeToleranceSetting#elsTimeToleranceSetting:list")
	@PermissionDataView(businessType = "timeToleranceSetting")
	public Result<?> queryPageList(ElsTimeToleranceSetting elsTimeToleranceSetting,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Conditions are built from both the fields bound onto the entity and the full raw
		// parameter map, so a filter can come from either source.
		QueryWrapper<ElsTimeToleranceSetting> queryWrapper = QueryGenerator.initQueryWrapper(elsTimeToleranceSetting, req.getParameterMap());
		// MyBatis-Plus page numbers start at 1: with the defaults, pageNo 1 and pageSize 10 ask
		// for the first ten rows.
		Page<ElsTimeToleranceSetting> page = new Page<ElsTimeToleranceSetting>(pageNo, pageSize);
		IPage<ElsTimeToleranceSetting> pageList = elsTimeToleranceSettingService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 * 添加
	 *
	 * @param elsTimeToleranceSetting
	 * @return
	 */
	@SrmValidated
	@AutoLog("绩效报表明细时间容差设置-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("elsTimeToleranceSetting#elsTimeToleranceSetting:add")
	@PermissionDataOpt(businessType = "timeToleranceSetting",beanClass = ElsTimeToleranceSettingService.class )
	public Result<?> add(@RequestBody ElsTimeToleranceSetting elsTimeToleranceSetting) {
		// A compareTo result below zero means fbk2 comes before fbk1, and that case is rejected
		// with a translated message. Equal values give 0 and pass. fbk2 must be non-null, because
		// compareTo is called on it.
		if (elsTimeToleranceSetting.getFbk2().compareTo(elsTimeToleranceSetting.getFbk1())<0){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_KXKIlTfUbXKI_7db90659", "失效时间必须大于生效时间"));
		}

		// The request object itself is returned after saving, so any fields the service sets on it
		// appear in the response.
		elsTimeToleranceSettingService.saveElsTimeToleranceSetting(elsTimeToleranceSetting);
		return Result.ok(elsTimeToleranceSetting);
	}

	@SrmValidated
	@AutoLog("绩效报表明细时间容差设置-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("elsTimeToleranceSetting#elsTimeToleranceSetting:edit")
	@PermissionDataOpt(businessType = "timeToleranceSetting",beanClass = ElsTimeToleranceSettingService.class )
	public Result<?> edit(@RequestBody ElsTimeToleranceSetting elsTimeToleranceSetting) {
		// Same ordering rule as in add, checked before the update so an invalid pair never reaches
		// the service.
		if (elsTimeToleranceSetting.getFbk2().compareTo(elsTimeToleranceSetting.getFbk1())<0){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_KXKIlTfUbXKI_7db90659", "失效时间必须大于生效时间"));
		}
		elsTimeToleranceSettingService.updateElsTimeToleranceSetting(elsTimeToleranceSetting);
		String id=elsTimeToleranceSetting.getId();
		// Re-reads the row by id under the current tenant, so the caller sees the stored state
		// rather than the submitted body.
		return queryById(id);
	}

	@AutoLog("绩效报表明细时间容差设置-版本变更")
	@ApiOperation(value="版本变更", notes="版本变更")
	@GetMapping(value = "/upgradeVersion")
	@RequiresPermissions("elsTimeToleranceSetting#elsTimeToleranceSetting:upgradeVersion")
	@PermissionDataOpt(businessType = "timeToleranceSetting",beanClass = ElsTimeToleranceSettingService.class )
	public Result<?> upgradeVersion(@RequestParam(name = "id", required = true) String id) {
		// Only the id is passed to the service, and the reply is a plain success result with no
		// record.
		elsTimeToleranceSettingService.upgradeVersion(id);
		return commonSuccessResult(3);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog("绩效报表明细时间容差设置-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("elsTimeToleranceSetting#elsTimeToleranceSetting:delete")
	@PermissionDataOpt(businessType = "timeToleranceSetting",beanClass = ElsTimeToleranceSettingService.class )
	public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
		// Single delete answers with commonSuccessResult(4), the same result as batch delete.
		elsTimeToleranceSettingService.delElsTimeToleranceSetting(id);
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog("绩效报表明细时间容差设置-批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("elsTimeToleranceSetting#elsTimeToleranceSetting:delete")
	public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
		// String.split drops trailing empty segments but keeps inner ones: "a,b," gives [a, b]
		// while "a,,b" gives [a, , b]. Arrays.asList wraps the array in a fixed-size list.
		List<String> idList=Arrays.asList(ids.split(","));
		elsTimeToleranceSettingService.delBatchElsTimeToleranceSetting(idList);
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("elsTimeToleranceSetting#elsTimeToleranceSetting:query")
	public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
		// The els_account condition limits the lookup to the caller's tenant. When no row matches,
		// getOne returns null and Result.ok carries null.
		ElsTimeToleranceSetting elsTimeToleranceSetting=elsTimeToleranceSettingService.getOne(new QueryWrapper<ElsTimeToleranceSetting>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		return Result.ok(elsTimeToleranceSetting);
	}

}
