/*
 * Provides the HTTP endpoints for the destination address library under
 * /lpbase/destinationAddressLibrary: paged listing, create, edit, single and batch delete, lookup
 * by id, and freeze and thaw. Each handler is checked against its own Shiro permission string and
 * hands the work to DestinationAddressLibraryService. It then wraps the outcome in Result, either
 * with data through Result.ok or through commonSuccessResult, which is inherited from
 * BaseController.
 */
package com.selbelor.modules.logisticspurchase.base.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.logisticspurchase.base.entity.DestinationAddressLibrary;
import com.selbelor.modules.logisticspurchase.base.service.DestinationAddressLibraryService;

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
 * @Description: 目的地地址库
 */
@Api(tags="目的地地址库")
@RestController
@RequestMapping("/lpbase/destinationAddressLibrary")
public class DestinationAddressLibraryController extends BaseController<DestinationAddressLibrary, DestinationAddressLibraryService> {
   /**
    * Injected service that every handler calls. Listing and lookup use its generic page and
    * getById, while writes go through its named save, update, delete, freeze and thaw methods.
    */
   @Autowired
   private DestinationAddressLibraryService destinationAddressLibraryService;

	/**
	 * 分页列表查询
	 *
	 * @param destinationAddressLibrary
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("lpbase#destinationAddressLibrary:list")
	public Result<?> queryPageList(DestinationAddressLibrary destinationAddressLibrary,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// The wrapper is built from the entity that Spring bound from the request parameters,
		// together with the raw parameter map, so filters sent as query parameters feed this
		// query.
		QueryWrapper<DestinationAddressLibrary> queryWrapper = QueryGenerator.initQueryWrapper(destinationAddressLibrary, req.getParameterMap());
		// pageNo counts from 1, and both values have defaults, so a request with no paging
		// parameters asks for the first ten matching rows.
		Page<DestinationAddressLibrary> page = new Page<DestinationAddressLibrary>(pageNo, pageSize);
		IPage<DestinationAddressLibrary> pageList = destinationAddressLibraryService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 *
	 * @param destinationAddressLibrary
	 * @return
	 */
	@AutoLog("目的地地址库-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("lpbase#destinationAddressLibrary:add")
	public Result<?> add(@RequestBody DestinationAddressLibrary destinationAddressLibrary) {
		// 执行保存目的地地址库的业务逻辑
		destinationAddressLibraryService.saveDestinationAddressLibrary(destinationAddressLibrary);
		// Returns the same instance that was handed to the service, so any field the service sets
		// on it while saving appears in the response.
		return Result.ok(destinationAddressLibrary);
	}
 
	/**
	 * 编辑
	 *
	 * @param destinationAddressLibrary
	 * @return
	 */
	@AutoLog("目的地地址库-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("lpbase#destinationAddressLibrary:add")
	public Result<?> edit(@RequestBody DestinationAddressLibrary destinationAddressLibrary) {
		// 执行编辑目的地地址库的业务逻辑
		destinationAddressLibraryService.updateDestinationAddressLibrary(destinationAddressLibrary);
		// Unlike add, edit sends back no entity, only the inherited common success result.
		return commonSuccessResult(3);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog("目的地地址库-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("lpbase#destinationAddressLibrary:delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		// 执行删除目的地地址库的业务逻辑
		destinationAddressLibraryService.delDestinationAddressLibrary(id);
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除 (使用统一的删除方法)
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog("目的地地址库-批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("lpbase#destinationAddressLibrary:delete")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// 转换id字符串为列表
		List<String> idList = Arrays.asList(ids.split(","));
		// 使用统一的删除目的地地址库的业务逻辑
		destinationAddressLibraryService.delBatchDestinationAddressLibrary(idList);
		// Reached after the batch delete returns. ids was split on commas, so "a,b" gives two ids,
		// a trailing comma adds nothing, and an empty value gives one empty id.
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
	@RequiresPermissions("lpbase#destinationAddressLibrary:view")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// When no row matches the id, getById yields null, and that null is passed straight to
		// Result.ok.
		DestinationAddressLibrary destinationAddressLibrary = destinationAddressLibraryService.getById(id);
		return Result.ok(destinationAddressLibrary);
	}

	/**
	 * 通过id解冻
	 *
	 * @param id
	 * @return
	 */
	@AutoLog("目的地地址库-通过id解冻")
	@ApiOperation(value="通过id解冻", notes="通过id解冻")
	@GetMapping(value = "/thaw")
	@RequiresPermissions("lpbase#destinationAddressLibrary:thaw")
	public Result<?> thaw(@RequestParam(name="id") String id) {
		// Takes a single id and returns the same inherited success result as edit; what state
		// changes is decided inside the service.
		destinationAddressLibraryService.thawDestinationAddressLibrary(id);
		return commonSuccessResult(3);
	}

	/**
	 * 通过id冻结
	 *
	 * @param id
	 * @return
	 */
	@AutoLog("目的地地址库-通过id冻结")
	@ApiOperation(value="通过id冻结", notes="通过id冻结")
	@GetMapping(value = "/frozen")
	@RequiresPermissions("lpbase#destinationAddressLibrary:frozen")
	public Result<?> frozen(@RequestParam(name="id") String id) {
		// Counterpart of thaw: it calls the service's freeze method for one id under its own
		// frozen permission.
		destinationAddressLibraryService.frozenDestinationAddressLibrary(id);
		return commonSuccessResult(3);
	}

}
