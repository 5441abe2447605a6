/*
 * REST endpoints for listing, creating, editing, deleting and fetching company info records. Every
 * handler hands its work to ErpComplanyInfoService. The list handler builds a query from the bound
 * entity plus the raw request parameters and pages it. Add returns the saved entity, while edit
 * and delete return BaseController's shared success result.
 */
package com.selbelor.modules.companyInfo.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.companyInfo.entity.ErpComplanyInfo;
import com.selbelor.modules.companyInfo.service.ErpComplanyInfoService;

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
 * @Description: 生成公司信息
 */
@Api(tags = "生成公司信息")
@RestController
@RequestMapping("/companyInfo/erpComplanyInfo")
public class ErpComplanyInfoController extends BaseController<ErpComplanyInfo, ErpComplanyInfoService> {
	@Autowired
	private ErpComplanyInfoService erpComplanyInfoService;
	
	/**
	 * 分页列表查询
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(ErpComplanyInfo erpComplanyInfo,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Filter conditions come from two sources, the fields bound onto erpComplanyInfo and the
		// full request parameter map.
		QueryWrapper<ErpComplanyInfo> queryWrapper = QueryGenerator.initQueryWrapper(erpComplanyInfo, req.getParameterMap());
		// Pages start at 1 by default, e.g. pageNo=2 with pageSize=10 asks for records 11 to 20.
		Page<ErpComplanyInfo> page = new Page<ErpComplanyInfo>(pageNo, pageSize);
		IPage<ErpComplanyInfo> pageList = erpComplanyInfoService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 */
	@AutoLog(value = "生成公司信息-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	public Result<?> add(@RequestBody ErpComplanyInfo erpComplanyInfo) {
		erpComplanyInfoService.add(erpComplanyInfo);
		// Returns the same object that was inserted, so values the insert sets on it, such as a
		// generated id, appear in the response.
		return Result.ok(erpComplanyInfo);
	}
	
	/**
	 * 编辑
	 */
	@AutoLog(value = "生成公司信息-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	public Result<?> edit(@RequestBody ErpComplanyInfo erpComplanyInfo) {
		erpComplanyInfoService.edit(erpComplanyInfo);
		// A failed edit does not reach this line, because the service throws when no row was
		// updated.
		return commonSuccessResult(3);
	}
	
	/**
	 * 通过id删除
	 */
	@AutoLog(value = "生成公司信息-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		erpComplanyInfoService.delete(id);
		return commonSuccessResult(4);
	}
	
	/**
	 * 批量删除
	 */
	@AutoLog(value = "生成公司信息-批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// ids is split on commas without trimming, e.g. "a,b" gives ["a","b"] but "a, b" keeps the
		// space in " b".
		List<String> idList = Arrays.asList(ids.split(","));
		erpComplanyInfoService.deleteBatch(idList);
		return commonSuccessResult(4);
	}
	
	/**
	 * 通过id查询
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// getById gives null for an unknown id, and that null is returned inside an ok result.
		ErpComplanyInfo erpComplanyInfo = erpComplanyInfoService.getById(id);
		return Result.ok(erpComplanyInfo);
	}

}
