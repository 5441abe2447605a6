/*
 * REST endpoints under /goods/elsGoodsInformation for a goods information store: a paged list,
 * add, edit and lookup by id. The list handler builds a MyBatis-Plus wrapper from the
 * request-bound entity and the parameter map, then passes it with a Page and a query DTO to
 * GoodsInformationService. The other handlers hand the JSON body or id straight to the same
 * service.
 */
package com.selbelor.modules.goods.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.goods.dto.GoodsInformationQueryDTO;
import com.selbelor.modules.goods.entity.GoodsInformation;
import com.selbelor.modules.goods.service.GoodsInformationService;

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

/**
 * @Description: 商品信息库
 */
@Deprecated
@Api(tags="商品信息库")
@RestController
@RequestMapping("/goods/elsGoodsInformation")
public class GoodsInformationController extends BaseController<GoodsInformation, GoodsInformationService> {

	@Autowired
	private GoodsInformationService goodsInformationService;

	/**
	 * 分页列表查询
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(GoodsInformation goodsInformation, GoodsInformationQueryDTO queryDTO,
			@RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
			@RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
			HttpServletRequest req) {
		// The entity is bound from request parameters, and the DTO, bound from the same request,
		// is passed on separately for the service to apply.
		QueryWrapper<GoodsInformation> queryWrapper = QueryGenerator.initQueryWrapper(goodsInformation, req.getParameterMap());
		Page<GoodsInformation> page = new Page<GoodsInformation>(pageNo, pageSize);
		// Page defaults to page 1 of 10 rows when pageNo and pageSize are omitted.
		IPage<GoodsInformation> pageList = goodsInformationService.queryPage(page, queryWrapper, queryDTO);
		return Result.ok(pageList);
	}

	
	/**
	 *   添加
	 */
	@AutoLog("商品信息库-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	public Result<?> add(@RequestBody GoodsInformation goodsInformation) {
		goodsInformationService.saveElsGoodsInformation(goodsInformation);
		// Returns the same object that was passed to the save, so changes the save makes to it
		// appear in the response.
		return Result.ok(goodsInformation);
	}

	/**
	 *  编辑
	 */
	@AutoLog("商品信息库-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	public Result<?> edit(@RequestBody GoodsInformation goodsInformation) {
		goodsInformationService.updateElsGoodsInformation(goodsInformation);
		// Unlike add, edit returns the base class's common success result for code 3 rather than
		// the edited record.
		return commonSuccessResult(3);
	}
	
	/**
	 * 通过id查询
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		GoodsInformation goodsInformation = goodsInformationService.getById(id);
		// The service's result is wrapped as-is with no check for a missing record.
		return Result.ok(goodsInformation);
	}

}
