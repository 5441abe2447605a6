/*
 * Serves HTTP endpoints under /performanceReport/elsTimeToleranceSetting that page, create, edit,
 * delete, fetch and version-change time tolerance setting rows. Each endpoint checks a Shiro
 * permission string, and most also carry data-permission annotations with businessType
 * timeToleranceSetting. Add and edit compare fbk2 against fbk1 before the service is called, and
 * they reject a record whose fbk2 sorts before its fbk1. The single-row read limits the lookup to
 * the current tenant through els_account. Edit reuses that read to return the stored row after its
 * update.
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

@Tag(name = "绩效报表明细时间容差设置")
@RestController
@RequestMapping("/performanceReport/elsTimeToleranceSetting")
public class ElsTimeToleranceSettingController extends BaseController<ElsTimeToleranceSetting, ElsTimeToleranceSettingService> {
	/**
	 * All reads and writes in this controller go through this injected service.
	 */
	@Autowired
	private ElsTimeToleranceSettingService elsTimeToleranceSettingService;
	
	/**
	 * 分页列表查询
	 *
	 * @param elsTimeToleranceSetting
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary="分页列表查询", description="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("elsTimeToleranceSetting#elsTimeToleranceSetting:list")
	@PermissionDataView(businessType = "timeToleranceSetting")
	public Result<?> queryPageList(ElsTimeToleranceSetting elsTimeToleranceSetting,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// QueryGenerator builds the filter from the bound entity and the full request parameter
		// map.
		QueryWrapper<ElsTimeToleranceSetting> queryWrapper = QueryGenerator.initQueryWrapper(elsTimeToleranceSetting, req.getParameterMap());
		// Paging starts at page 1 with 10 rows by default; pageNo=2, pageSize=10 selects rows 11
		// to 20.
		Page<ElsTimeToleranceSetting> page = new Page<ElsTimeToleranceSetting>(pageNo, pageSize);
		IPage<ElsTimeToleranceSetting> pageList = elsTimeToleranceSettingService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 时间容差设置 添加
	 *
	 * @param elsTimeToleranceSetting
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "绩效报表明细时间容差设置-添加")
	@Operation(summary="添加", description="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("elsTimeToleranceSetting#elsTimeToleranceSetting:add")
	@PermissionDataOpt(businessType = "timeToleranceSetting",beanClass = ElsTimeToleranceSettingService.class)
	public Result<?> add(@RequestBody ElsTimeToleranceSetting elsTimeToleranceSetting) {
		//失效时间必须大于生效时间
		if ((elsTimeToleranceSetting.getFbk2().compareTo(elsTimeToleranceSetting.getFbk1()))<0){
			// This throws before the service is reached, so nothing is saved. Only a negative
			// comparison fails, which means equal fbk1 and fbk2 values are accepted. A null fbk2
			// makes the compareTo call throw NullPointerException instead.
			throw new ELSBootException(I18nUtil.translate("i18n_alert_KXKIlTfUbXKI_7db90659","失效时间必须大于生效时间"));
		}
		// This runs only after the ordering check has passed, and the reply echoes the request
		// object as it stands after saving.
		elsTimeToleranceSettingService.saveElsTimeToleranceSetting(elsTimeToleranceSetting);
		return Result.ok(elsTimeToleranceSetting);
	}

	/**
	 * 时间容差设置 编辑
	 *
	 * @param elsTimeToleranceSetting
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "绩效报表明细时间容差设置-编辑")
	@Operation(summary="编辑", description="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("elsTimeToleranceSetting#elsTimeToleranceSetting:edit")
	@PermissionDataOpt(businessType = "timeToleranceSetting",beanClass = ElsTimeToleranceSettingService.class)
	public Result<?> edit(@RequestBody ElsTimeToleranceSetting elsTimeToleranceSetting) {
		//失效时间必须大于生效时间
		if ((elsTimeToleranceSetting.getFbk2().compareTo(elsTimeToleranceSetting.getFbk1()))<0){
			// This is the same ordering check as in add, and it runs before the update, so a
			// rejected edit leaves the stored row untouched.
			throw new ELSBootException(I18nUtil.translate("i18n_alert_KXKIlTfUbXKI_7db90659","失效时间必须大于生效时间"));
		}
		// The update must come first so that the reload below returns the edited values.
		elsTimeToleranceSettingService.updateElsTimeToleranceSetting(elsTimeToleranceSetting);
		// The id is taken from the request body, so the reload depends on the client sending the
		// id of the row it edited.
		String id = elsTimeToleranceSetting.getId();
		// Calling queryById directly from edit skips its data-permission annotation, but it
		// still limits the row to the current tenant through the els_account condition.
		return queryById(id);
	}
	
	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "绩效报表明细时间容差设置-通过id删除")
	@Operation(summary="通过id删除", description="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("elsTimeToleranceSetting#elsTimeToleranceSetting:delete")
	@PermissionDataOpt(businessType = "timeToleranceSetting",beanClass = ElsTimeToleranceSettingService.class)
	public Result<?> delete(@RequestParam(name="id",required=true) String id) {
		// Removes one row by id through the service, and the reply uses the shared delete success
		// code.
		elsTimeToleranceSettingService.delElsTimeToleranceSetting(id);
		return commonSuccessResult(4);
	}
	/**
	 * Passes only the id to the service's upgradeVersion, and that service decides how the version
	 * changes. The reply is success code 3 and does not contain the row, so a client that needs
	 * the new state has to call queryById afterwards.
	 */
	@AutoLog(value = "绩效报表明细时间容差设置-版本变更")
	@Operation(summary="版本变更", description="版本变更")
	@GetMapping(value = "/upgradeVersion")
	@RequiresPermissions("elsTimeToleranceSetting#elsTimeToleranceSetting:upgradeVersion")
	@PermissionDataOpt(businessType = "timeToleranceSetting",beanClass = ElsTimeToleranceSettingService.class)
	public Result<?> upgradeVersion(@RequestParam(name="id",required=true) String id) {
		elsTimeToleranceSettingService.upgradeVersion(id);
		return commonSuccessResult(3);
	}
	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "绩效报表明细时间容差设置-批量删除")
	@Operation(summary="批量删除", description="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("elsTimeToleranceSetting#elsTimeToleranceSetting:delete")
	public Result<?> deleteBatch(@RequestParam(name="ids",required=true) String ids) {
	    // A list such as "x,y" becomes [x, y]; empty segments between commas stay in the list as
	    // empty strings, and the list has a fixed size.
	    List<String> idList = Arrays.asList(ids.split(","));
		// The whole id list goes to the service in a single call.
		elsTimeToleranceSettingService.delBatchElsTimeToleranceSetting(idList);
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
	@RequiresPermissions("elsTimeToleranceSetting#elsTimeToleranceSetting:query")
	@PermissionDataOpt(businessType = "timeToleranceSetting",beanClass = ElsTimeToleranceSettingService.class)
	public Result<?> queryById(@RequestParam(name="id",required=true) String id) {
		// Looks up by id and by els_account equal to the current tenant, and returns null in the
		// payload when nothing matches.
		ElsTimeToleranceSetting elsTimeToleranceSetting = elsTimeToleranceSettingService.getOne(new QueryWrapper<ElsTimeToleranceSetting>().eq("id",id).eq("els_account",TenantContext.getTenant()));
		return Result.ok(elsTimeToleranceSetting);
	}

}
