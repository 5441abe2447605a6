/*
 * HTTP endpoints for print configuration rows under /system/elsPrintConfig. Rows are split by els
 * account: the caller's own rows come from TenantContext.getTenant(), and rows whose account is
 * the fixed value "100000" form a shared set. List and lookup endpoints build a MyBatis-Plus
 * QueryWrapper, first from the bound entity and the request parameters through QueryGenerator,
 * then narrowed by account and by status "1". Enable and disable change only that status column,
 * and only on the caller's own rows. Add, edit, delete and the copy from "100000" are passed to
 * ElsPrintConfigService.
 */
package com.selbelor.modules.system.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.ElsPrintConfig;
import com.selbelor.modules.system.service.ElsPrintConfigService;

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
 * @Description: 打印配置表
 */
@Api(tags = "打印配置表")
@RestController
@RequestMapping("/system/elsPrintConfig")
public class ElsPrintConfigController extends BaseController<ElsPrintConfig, ElsPrintConfigService> {

	/**
	 * Injected service used both for delegated writes and for the lambdaQuery and lambdaUpdate
	 * chains built directly in the handlers.
	 */
	@Autowired
	private ElsPrintConfigService elsPrintConfigService;

	/**
	 * 分页列表查询
	 *
	 * @param elsPrintConfig
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(ElsPrintConfig elsPrintConfig,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Conditions added below through lambda() land in this same wrapper and are joined with
		// AND to the generated ones.
		QueryWrapper<ElsPrintConfig> queryWrapper = QueryGenerator.initQueryWrapper(elsPrintConfig, req.getParameterMap());
		// The account filter comes from the tenant context and not from the request, so each
		// caller's own rows are listed.
		queryWrapper.lambda().eq(BaseEntity::getElsAccount, TenantContext.getTenant());
		// Pages start at 1. With the defaults, pageNo=1 and pageSize=10 return rows 1 to 10, and
		// pageNo=2 returns rows 11 to 20.
		Page<ElsPrintConfig> page = new Page<ElsPrintConfig>(pageNo, pageSize);
		IPage<ElsPrintConfig> pageList = elsPrintConfigService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 分页列表查询
	 *
	 * @param elsPrintConfig
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/sysList")
	public Result<?> queryPageSysList(ElsPrintConfig elsPrintConfig,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		QueryWrapper<ElsPrintConfig> queryWrapper = QueryGenerator.initQueryWrapper(elsPrintConfig, req.getParameterMap());
		// Unlike list, this query ignores the caller's tenant and reads only enabled rows stored
		// under account "100000".
		queryWrapper.lambda().eq(BaseEntity::getElsAccount, "100000");
		queryWrapper.lambda().eq(ElsPrintConfig::getStatus, "1");
		Page<ElsPrintConfig> page = new Page<ElsPrintConfig>(pageNo, pageSize);
		IPage<ElsPrintConfig> pageList = elsPrintConfigService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 * 根据业务类型获取打印模板列表
	 *
	 * @param elsPrintConfig
	 * @param req
	 * @return
	 */
	@ApiOperation(value="根据业务类型获取打印模板列表", notes="根据业务类型获取打印模板列表")
	@GetMapping(value = "/getPrintListByType")
	public Result<?> queryList(ElsPrintConfig elsPrintConfig, HttpServletRequest req) {
		QueryWrapper<ElsPrintConfig> queryWrapper = QueryGenerator.initQueryWrapper(elsPrintConfig, req.getParameterMap());
		queryWrapper.lambda().eq(BaseEntity::getElsAccount, TenantContext.getTenant());
		queryWrapper.lambda().eq(ElsPrintConfig::getStatus, "1");
		queryWrapper.lambda().eq(ElsPrintConfig::getBusinessType, elsPrintConfig.getBusinessType());
		// First pass: the tenant's own enabled rows for the requested business type, plus any
		// generated filters.
		List<ElsPrintConfig> list = elsPrintConfigService.list(queryWrapper);
		// 如果当前有数据则直接返回
		if(list.isEmpty()) {
			// clear() drops every condition, including those from QueryGenerator, so the fallback
			// filters only on account "100000", business type and status. The fallback runs only
			// when the first pass found nothing, so a tenant with even one matching row never sees
			// the "100000" rows.
			queryWrapper.clear();
			queryWrapper.lambda().eq(BaseEntity::getElsAccount,"100000");
			queryWrapper.lambda().eq(ElsPrintConfig::getBusinessType, elsPrintConfig.getBusinessType());
			queryWrapper.lambda().eq(ElsPrintConfig::getStatus, "1");
			list = elsPrintConfigService.list(queryWrapper);
		}
		return Result.ok(list);
	}
	
	/**
	 * 添加
	 *
	 * @param elsPrintConfig
	 * @return
	 */
	@AutoLog("打印配置表-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("system#elsPrintConfig:add")
	public Result<?> add(@RequestBody ElsPrintConfig elsPrintConfig) {
		// The same instance given to the service is returned, so any fields the service sets on
		// it, such as a generated id, show up in the response.
		elsPrintConfigService.add(elsPrintConfig);
		return Result.ok(elsPrintConfig);
	}

	/**
	 * 选择100000数据添加至企业级
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "打印配置-选择100000数据添加至企业级" , operateType = 2,logType = 2)
	@ApiOperation(value="选择100000数据添加至企业级", notes="选择100000数据添加至企业级")
	@RequiresPermissions(value="system#elsPrintConfig:addBy100000")
	@GetMapping(value = "/addBy100000")
	public Result<?> addBy100000(@RequestParam(name="id",required=true) String id) {
		// id must name the row to copy; the copy itself is done in the service.
		elsPrintConfigService.addBy100000(id);
		return commonSuccessResult(3);
	}

	/**
	 * 编辑
	 *
	 * @param elsPrintConfig
	 * @return
	 */
	@AutoLog("打印配置表-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping("/edit")
	@RequiresPermissions("system#elsPrintConfig:edit")
	public Result<?> edit(@RequestBody ElsPrintConfig elsPrintConfig) {
		elsPrintConfigService.edit(elsPrintConfig);
		return commonSuccessResult(3);
	}
	
	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog("打印配置表-删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("system#elsPrintConfig:delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		elsPrintConfigService.delete(id);
		// Deletion is passed to the service by id alone; no tenant condition is added here, unlike
		// enable and disable.
		return commonSuccessResult(4);
	}
	
	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog("打印配置表-批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("system#elsPrintConfig:deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// ids is a comma-separated string: "a,b,c" gives three ids, trailing commas are dropped by
		// split, and an empty string gives one empty id. Arrays.asList returns a fixed-size list.
		List<String> idList = Arrays.asList(ids.split(","));
		elsPrintConfigService.deleteBatch(idList);
		return commonSuccessResult(4);
	}
	
	/**
	 * 禁用
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog("打印配置表-禁用")
	@ApiOperation(value="禁用", notes="禁用")
	@GetMapping(value = "/disableBatch")
	@RequiresPermissions("system#elsPrintConfig:disableBatch")
	public Result<?> disableBatch(@RequestParam(name="ids") String ids) {
		List<String> idList = Arrays.asList(ids.split(","));
		// The tenant condition means ids belonging to another account, including "100000", are not
		// changed. The boolean returned by update() is ignored, so the response is the same even
		// when no row matched.
		elsPrintConfigService.lambdaUpdate().set(ElsPrintConfig::getStatus, "0")
				.in(BaseEntity::getId, idList)
				.eq(BaseEntity::getElsAccount, TenantContext.getTenant()).update();
		return commonSuccessResult(3);
	}
	
	/**
	 * 启用
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog("打印配置表-启用")
	@ApiOperation(value="启用", notes="启用")
	@GetMapping(value = "/enableBatch")
	@RequiresPermissions("system#elsPrintConfig:enableBatch")
	public Result<?> enableBatch(@RequestParam(name="ids") String ids) {
		List<String> idList = Arrays.asList(ids.split(","));
		// Same filter as disableBatch, but sets status back to "1", which is what the lookup
		// endpoints require.
		elsPrintConfigService.lambdaUpdate().set(ElsPrintConfig::getStatus, "1")
				.in(BaseEntity::getId, idList)
				.eq(BaseEntity::getElsAccount, TenantContext.getTenant()).update();
		return commonSuccessResult(3);
	}
	
	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// Matching on either the tenant or "100000" lets a tenant open shared rows by id as well
		// as its own. If nothing matches, null is wrapped in the result.
		ElsPrintConfig elsPrintConfig = elsPrintConfigService.lambdaQuery()
				.eq(BaseEntity::getId, id)
				.in(BaseEntity::getElsAccount, TenantContext.getTenant(), "100000")
				.one();
		return Result.ok(elsPrintConfig);
	}
	

}
