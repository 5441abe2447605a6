/*
 * Serves REST endpoints for DyMonitorTopman rows under /dyMonitorTopman: a paged list, add, edit,
 * delete by id, batch delete and lookup by id. Each endpoint hands its input to
 * DyMonitorTopmanService and wraps the outcome in a Result. No endpoint checks its input here, and
 * the list adds no tenant condition of its own.
 */
package com.selbelor.modules.companystore.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.companystore.entity.DyMonitorTopman;
import com.selbelor.modules.companystore.service.DyMonitorTopmanService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 监控达人列表 前端控制器
 * </p>
 *
 * @Description: 监控达人列表
 */
@Api(tags="监控达人列表")
@RestController
@RequestMapping("/dyMonitorTopman")
public class DyMonitorTopmanController extends BaseController<DyMonitorTopman, DyMonitorTopmanService> {
	/**
	 * The only collaborator. Every endpoint calls it once, so changes to service behaviour show up
	 * here directly.
	 */
	@Autowired
	private DyMonitorTopmanService dyMonitorTopmanService;
	

	/**
	 * 分页列表查询
	 *
	 * @param dyMonitorTopman
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(DyMonitorTopman dyMonitorTopman,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Filters come only from the bound dyMonitorTopman fields and the request parameter map;
		// no els_account or other condition is added before paging.
		QueryWrapper<DyMonitorTopman> queryWrapper = QueryGenerator.initQueryWrapper(dyMonitorTopman, req.getParameterMap());
		Page<DyMonitorTopman> page = new Page<DyMonitorTopman>(pageNo, pageSize);
		IPage<DyMonitorTopman> pageList = dyMonitorTopmanService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 *   添加
	 *
	 * @param dyMonitorTopman
	 * @return
	 */
	@AutoLog("监控达人列表-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	public Result<?> add(@RequestBody DyMonitorTopman dyMonitorTopman) {
		// The request body object itself is returned, so whatever the service sets on it during
		// add is visible to the caller.
		dyMonitorTopmanService.add(dyMonitorTopman);
		return Result.ok(dyMonitorTopman);
	}

	/**
	 *  编辑
	 *
	 * @param dyMonitorTopman
	 * @return
	 */
	@AutoLog("监控达人列表-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	public Result<?> edit(@RequestBody DyMonitorTopman dyMonitorTopman) {
		dyMonitorTopmanService.edit(dyMonitorTopman);
		return commonSuccessResult(3);
	}

	/**
	 *   通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog("监控达人列表-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
		dyMonitorTopmanService.delete(id);
		return commonSuccessResult(4);
	}

	/**
	 *  批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog("监控达人列表-批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
		// Ids are split on commas without trimming, so "1, 2" yields "1" and " 2". A trailing
		// comma adds no id, because String.split drops trailing empty strings.
		List<String> idList = Arrays.asList(ids.split(","));
		dyMonitorTopmanService.deleteBatch(idList);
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
	public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
		// A missing id gives a null from getById, which is returned as successful data rather than
		// as an error.
		DyMonitorTopman dyMonitorTopman = dyMonitorTopmanService.getById(id);
		return Result.ok(dyMonitorTopman);
	}

}
