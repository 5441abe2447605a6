/*
 * Exposes REST endpoints for paged search, create, edit, single and batch delete, and lookup by id
 * of DyTopManInformationHead records. Each handler binds request data to the entity or to an id
 * string, passes it to the injected service, and wraps the outcome in a Result. Writes go through
 * the service's own save, update and delete methods, while reads use the generic page and getById
 * calls. No state is kept between calls beyond the injected service.
 */
package com.selbelor.modules.industryinfo.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.enterpriseresource.entity.DyTopManInformationHead;
import com.selbelor.modules.industryinfo.service.DyTopManInformationHeadService;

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
 * @Description: 抖音达人
 */
@Api(tags="抖音达人")
@RestController
@RequestMapping("/industryinfo/dyTopManInformationHead")
public class DyTopManInformationHeadController extends BaseController<DyTopManInformationHead, DyTopManInformationHeadService> {
	/**
	 * Every handler calls the service through this field.
	 */
	@Autowired
	private DyTopManInformationHeadService dyTopManInformationHeadService;

	/**
	 * 分页列表查询
	 *
	 * @param dyTopManInformationHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(DyTopManInformationHead dyTopManInformationHead,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// The wrapper is built from the fields bound into the entity together with every raw
		// request parameter, which includes pageNo and pageSize as well as any filter keys.
		QueryWrapper<DyTopManInformationHead> queryWrapper = QueryGenerator.initQueryWrapper(dyTopManInformationHead, req.getParameterMap());
		// With no paging parameters, the defaults give page 1 of size 10, so a bare /list request
		// asks for the first ten matching rows.
		Page<DyTopManInformationHead> page = new Page<DyTopManInformationHead>(pageNo, pageSize);
		// page fills the Page with the matching rows and the total count, so the response carries
		// both the records and the paging metadata.
		IPage<DyTopManInformationHead> pageList = dyTopManInformationHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 *
	 * @param dyTopManInformationHead
	 * @return
	 */
	@AutoLog(value = "抖音达人-添加")
	@ApiOperation(value = "添加", notes = "添加")
	@PostMapping(value = "/add")
	public Result<?> add(@RequestBody DyTopManInformationHead dyTopManInformationHead) {
		dyTopManInformationHeadService.saveDyTopManInformationHead(dyTopManInformationHead);
		// The same object passed to the save is returned, so any field the service sets on it
		// during the save appears in the response.
		return Result.ok(dyTopManInformationHead);
	}

	/**
	 * 编辑
	 *
	 * @param dyTopManInformationHead
	 * @return
	 */
	@AutoLog(value = "抖音达人-编辑")
	@ApiOperation(value = "编辑", notes = "编辑")
	@PostMapping(value = "/edit")
	public Result<?> edit(@RequestBody DyTopManInformationHead dyTopManInformationHead) {
		dyTopManInformationHeadService.updateDyTopManInformationHead(dyTopManInformationHead);
		// Unlike add, the edited entity is not echoed back. The reply is built by the inherited
		// commonSuccessResult with the argument 3.
		return commonSuccessResult(3);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "抖音达人-通过id删除")
	@ApiOperation(value = "通过id删除", notes = "通过id删除")
	@GetMapping(value = "/delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		dyTopManInformationHeadService.delDyTopManInformationHead(id);
		// Single delete and batch delete both answer through commonSuccessResult(4).
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "抖音达人-批量删除")
	@ApiOperation(value = "批量删除", notes = "批量删除")
	@GetMapping(value = "/deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
	    // A value of "a,b" becomes the ids a and b. split drops trailing empty strings, so "a,b,"
	    // also gives two ids, but "a,,b" keeps an empty id in the middle. The list from
	    // Arrays.asList is fixed-size.
	    List<String> idList = Arrays.asList(ids.split(","));
		dyTopManInformationHeadService.delBatchDyTopManInformationHead(idList);
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "通过id查询", notes = "通过id查询")
	@GetMapping(value = "/queryById")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// getById yields null when no row matches. Result.ok then wraps that null instead of
		// reporting an error.
		DyTopManInformationHead dyTopManInformationHead = dyTopManInformationHeadService.getById(id);
		return Result.ok(dyTopManInformationHead);
	}
}
