/*
 * Exposes HTTP endpoints under /goods/elsGoodsInformation for paged listing, adding, editing and
 * fetching one goods-information record by id. Each endpoint hands its work to
 * ElsGoodsInformationService. The list endpoint builds a query wrapper from the request
 * parameters, then lets the service add range filters from the query DTO before paging. Add and
 * edit write the posted entity, and both are wrapped with AutoLog.
 */
package com.selbelor.modules.industryinfo.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.industryinfo.dto.ElsGoodsInformationQueryDTO;
import com.selbelor.modules.industryinfo.entity.ElsGoodsInformation;
import com.selbelor.modules.industryinfo.service.ElsGoodsInformationService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags="商品信息库")
@RestController
@RequestMapping("/goods/elsGoodsInformation")
public class ElsGoodsInformationController extends BaseController<ElsGoodsInformation, ElsGoodsInformationService> {
	/**
	 * Every call in this controller goes through this injected field, even though BaseController
	 * is typed with the same service.
	 */
	@Autowired
	private ElsGoodsInformationService elsGoodsInformationService;
	
	/**
	 * 分页列表查询
	 *
	 * @param elsGoodsInformation
	 * @param queryDTO
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(ElsGoodsInformation elsGoodsInformation, ElsGoodsInformationQueryDTO queryDTO,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Conditions come from the bound entity and the raw parameter map; the service then
		// appends the DTO's range filters to this same wrapper, so they combine.
		QueryWrapper<ElsGoodsInformation> queryWrapper = QueryGenerator.initQueryWrapper(elsGoodsInformation, req.getParameterMap());
		// pageNo is 1-based with defaults 1 and 10; for example, pageNo=3 and pageSize=10 asks for
		// rows 21 to 30.
		Page<ElsGoodsInformation> page = new Page<ElsGoodsInformation>(pageNo, pageSize);
		IPage<ElsGoodsInformation> pageList = elsGoodsInformationService.queryPage(page, queryWrapper, queryDTO);
		return Result.ok(pageList);
	}
	
	/**
	 *   添加
	 *
	 * @param elsGoodsInformation
	 * @return
	 */
	@AutoLog(value = "商品信息库-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	public Result<?> add(@RequestBody ElsGoodsInformation elsGoodsInformation) {

		elsGoodsInformationService.saveElsGoodsInformation(elsGoodsInformation);
		// The response is the same object passed to insert, so it carries any generated id that
		// the insert writes back onto it.
		return Result.ok(elsGoodsInformation);
	}
	
	/**
	 *  编辑
	 *
	 * @param elsGoodsInformation
	 * @return
	 */
	@AutoLog(value = "商品信息库-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	public Result<?> edit(@RequestBody ElsGoodsInformation elsGoodsInformation) {

		elsGoodsInformationService.updateElsGoodsInformation(elsGoodsInformation);
		// Edit answers with a generic success result from BaseController, not with the updated
		// entity.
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
		// getById returns null when no row matches, and Result.ok wraps that null as a successful
		// response.
		ElsGoodsInformation elsGoodsInformation = elsGoodsInformationService.getById(id);
		return Result.ok(elsGoodsInformation);
	}

}
