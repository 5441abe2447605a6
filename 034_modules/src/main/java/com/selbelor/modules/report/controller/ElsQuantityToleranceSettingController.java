/*
 * A REST controller serving create, read, update and delete for the performance detail report's
 * quantity tolerance settings, each guarded by a Shiro permission string. The paged list builds
 * its filter from request input and pages through the service. Add, edit and the two delete
 * endpoints hand the work to dedicated service methods. Edit answers with the record read back
 * through queryById, which limits every lookup to the current tenant's els_account.
 */
package com.selbelor.modules.report.controller;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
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
 * @Description: 绩效明细报表数量容差设置
 */
@Api(tags="绩效明细报表数量容差设置")
@RestController
@RequestMapping("/performanceReport/elsQuantityToleranceSetting")
public class ElsQuantityToleranceSettingController extends BaseController<ElsQuantityToleranceSetting, ElsQuantityToleranceSettingService> {
	/**
	 * The service used by every endpoint here; it is the same service type the controller gives to
	 * BaseController.
	 */
	@Autowired
	private ElsQuantityToleranceSettingService elsQuantityToleranceSettingService;
	
	/**
	 * 分页列表查询
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@PermissionDataView(businessType = "quantityToleranceSetting")
	@RequiresPermissions("elsQuantityToleranceSetting#elsQuantityToleranceSetting:list")
	public Result<?> queryPageList(ElsQuantityToleranceSetting elsQuantityToleranceSetting,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// The filter is built by QueryGenerator from two sources: the entity bound from the
		// request and the request's whole parameter map.
		QueryWrapper<ElsQuantityToleranceSetting> queryWrapper = QueryGenerator.initQueryWrapper(elsQuantityToleranceSetting, req.getParameterMap());
		// MyBatis-Plus pages start at 1, so with the defaults the first 10 rows come back;
		// pageNo=3 with pageSize=10 asks for rows 21 to 30.
		Page<ElsQuantityToleranceSetting> page = new Page<ElsQuantityToleranceSetting>(pageNo, pageSize);
		// The IPage result holds the page's records and the total count, and it is wrapped as is
		// in the response.
		IPage<ElsQuantityToleranceSetting> pageList = elsQuantityToleranceSettingService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 * 添加
	 */
	@SrmValidated
	@AutoLog(value = "绩效明细报表数量容差设置-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("elsQuantityToleranceSetting#elsQuantityToleranceSetting:add")
	@PermissionDataOpt(businessType = "quantityToleranceSetting", beanClass = ElsQuantityToleranceSettingService.class)
	public Result<?> add(@RequestBody ElsQuantityToleranceSetting elsQuantityToleranceSetting) {
		// The response holds the same object that was passed to the service, so any field the
		// service fills on it, such as a generated id, appears in the reply.
		elsQuantityToleranceSettingService.saveElsQuantityToleranceSetting(elsQuantityToleranceSetting);
		return Result.ok(elsQuantityToleranceSetting);
	}
	
	/**
	 * 编辑
	 */
	@SrmValidated
	@AutoLog(value = "绩效明细报表数量容差设置-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("elsQuantityToleranceSetting#elsQuantityToleranceSetting:edit")
	@PermissionDataOpt(businessType = "quantityToleranceSetting", beanClass = ElsQuantityToleranceSettingService.class)
	public Result<?> edit(@RequestBody ElsQuantityToleranceSetting elsQuantityToleranceSetting) {
		// The id is read from the request body after the update, so the body must carry the id of
		// the row being edited.
		elsQuantityToleranceSettingService.updateElsQuantityToleranceSetting(elsQuantityToleranceSetting);
		String id = elsQuantityToleranceSetting.getId();
		// The response is read back from the database rather than echoed from the body. It is a
		// direct call on this instance, so the annotations on queryById do not apply again through
		// a Spring proxy. If the id does not belong to the current tenant, the result carries
		// null.
		return queryById(id);
	}
	
	/**
	 * 通过id删除
	 */
	@AutoLog(value = "绩效明细报表数量容差设置-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("elsQuantityToleranceSetting#elsQuantityToleranceSetting:delete")
	@PermissionDataOpt(businessType = "quantityToleranceSetting", beanClass = ElsQuantityToleranceSettingService.class)
	public Result<?> delete(@RequestParam(name="id",required=true) String id) {
		// The service method does the delete by the single required id, and the fixed code 4 goes
		// to the shared success response.
		elsQuantityToleranceSettingService.delElsQuantityToleranceSetting(id);
		return commonSuccessResult(4);
	}
	
	/**
	 * 批量删除
	 */
	@AutoLog(value = "绩效明细报表数量容差设置-批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("elsQuantityToleranceSetting#elsQuantityToleranceSetting:delete")
	public Result<?> deleteBatch(@RequestParam(name="ids",required=true) String ids) {
		// Splits a comma-separated string such as "a,b,c" into three ids. Spaces are not trimmed.
		// Empty pieces in the middle are kept ("a,,b" gives "a", "", "b"), while trailing empty
		// pieces are dropped by String.split. Arrays.asList returns a fixed-size list.
		List<String> idList = Arrays.asList(ids.split(","));
		elsQuantityToleranceSettingService.delBatchElsQuantityToleranceSetting(idList);
		return commonSuccessResult(4);
	}
	
	/**
	 * 通过id查询
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("elsQuantityToleranceSetting#elsQuantityToleranceSetting:query")
	@PermissionDataOpt(businessType = "quantityToleranceSetting", beanClass = ElsQuantityToleranceSettingService.class)
	public Result<?> queryById(@RequestParam(name="id",required=true) String id) {
		// Matches both the id and the current tenant's account, so a row owned by another tenant
		// yields null data. MyBatis-Plus getOne throws if more than one row matches.
		ElsQuantityToleranceSetting elsQuantityToleranceSetting = elsQuantityToleranceSettingService.getOne(new QueryWrapper<ElsQuantityToleranceSetting>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		return Result.ok(elsQuantityToleranceSetting);
	}

}
