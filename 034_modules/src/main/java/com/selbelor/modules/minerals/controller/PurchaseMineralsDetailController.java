/*
 * Exposes HTTP endpoints under /minerals/purchaseMineralsDetail for paged listing, creating,
 * editing, deleting and fetching PurchaseMineralsDetail records, each guarded by a Shiro
 * permission string. Each data handler passes its work to the injected
 * PurchaseMineralsDetailService and wraps the outcome in a Result. Edits and deletes answer with
 * the shared success result from BaseController rather than the changed data. No state is kept
 * between requests beyond the injected service.
 */
package com.selbelor.modules.minerals.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.minerals.entity.PurchaseMineralsDetail;
import com.selbelor.modules.minerals.service.PurchaseMineralsDetailService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

@Api(tags="矿产产地分析跟踪")
@RestController
@RequestMapping("/minerals/purchaseMineralsDetail")
public class PurchaseMineralsDetailController extends BaseController<PurchaseMineralsDetail, PurchaseMineralsDetailService> {
	/**
	 * This field is injected on its own, apart from the service type given to BaseController, and
	 * every data handler here calls it directly.
	 */
	@Autowired
	private PurchaseMineralsDetailService purchaseMineralsDetailService;
	
	/**
	 * 分页列表查询
	 *
	 * @param purchaseMineralsDetail
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("minerals#PurchaseMineralsCollectList:list")
	public Result<?> queryPageList(PurchaseMineralsDetail purchaseMineralsDetail,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Filter conditions come from two inputs built from the same request: the fields Spring
		// bound onto the entity from the query string, and the full raw parameter map.
		QueryWrapper<PurchaseMineralsDetail> queryWrapper = QueryGenerator.initQueryWrapper(purchaseMineralsDetail, req.getParameterMap());
		// With no pageNo or pageSize in the request, the defaults ask for page 1 with 10 rows. The
		// service's page call fills this object, and it is returned as is.
		Page<PurchaseMineralsDetail> page = new Page<PurchaseMineralsDetail>(pageNo, pageSize);
		IPage<PurchaseMineralsDetail> pageList = purchaseMineralsDetailService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 * 添加
	 *
	 * @param purchaseMineralsDetail
	 * @return
	 */
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("minerals#purchaseMineralsCollect:add")
	public Result<?> add(@RequestBody PurchaseMineralsDetail purchaseMineralsDetail) {
		purchaseMineralsDetailService.add(purchaseMineralsDetail);
		// The response carries the same object handed to the service, so any fields the service
		// sets on it while saving show up in the reply.
		return Result.ok(purchaseMineralsDetail);
	}
	
	/**
	 * 编辑
	 *
	 * @param purchaseMineralsDetail
	 * @return
	 */
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("minerals#purchaseMineralsCollect:edit")
	public Result<?> edit(@RequestBody PurchaseMineralsDetail purchaseMineralsDetail) {
		purchaseMineralsDetailService.edit(purchaseMineralsDetail);
		// Answers with a generic success result from BaseController instead of echoing the edited
		// record.
		return commonSuccessResult(3);
	}
	
	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("minerals#purchaseMineralsCollect:delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		purchaseMineralsDetailService.delete(id);
		return commonSuccessResult(4);
	}
	
	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("minerals#purchaseMineralsCollect:delete")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// String.split drops trailing empty pieces, so "a,b," gives [a, b], while "a,,b" keeps an
		// empty id in the middle. The list from Arrays.asList is fixed-size, and adding to or
		// removing from it throws UnsupportedOperationException.
		List<String> idList = Arrays.asList(ids.split(","));
		purchaseMineralsDetailService.deleteBatch(idList);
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
	@RequiresPermissions("minerals#purchaseMineralsCollect:view")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// When no row has this id, the result wraps null rather than failing.
		PurchaseMineralsDetail purchaseMineralsDetail = purchaseMineralsDetailService.getById(id);
		return Result.ok(purchaseMineralsDetail);
	}
	
	@Override
	@GetMapping(value = "/exportXls")
	@RequiresPermissions("minerals#purchaseMineralsDetail:export")
	public ModelAndView exportXls(HttpServletRequest request, @RequestParam Map<String, Object> object) {
		return null;
	}

}
