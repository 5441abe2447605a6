/*
 * Exposes HTTP endpoints under /jimu/jimuReportLinkDto that page, add, edit, delete and fetch
 * JimuReportLinkDto records through the injected JimuReportLinkDtoService, returning each outcome
 * in a Result. Unlike the report controller, the list query here applies no tenant narrowing and
 * runs exactly the conditions built from the request. Add and edit take JSON bodies, delete and
 * lookup take ids as query parameters, and the four write endpoints carry AutoLog annotations.
 */
package com.selbelor.modules.jimu.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.jimu.entity.JimuReportLinkDto;
import com.selbelor.modules.jimu.service.JimuReportLinkDtoService;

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
 * @Description: 积木数据源字段
 */
@Api(tags = "积木数据源字段")
@RestController
@RequestMapping("/jimu/jimuReportLinkDto")
public class JimuReportLinkDtoController extends BaseController<JimuReportLinkDto, JimuReportLinkDtoService> {
	 /**
	  * Field-injected service shared by all endpoints; its own save, update and delete methods
	  * handle writes, while page and getById serve reads.
	  */
	 @Autowired
	 private JimuReportLinkDtoService jimuReportLinkDtoService;

	/**
	 * 分页列表查询
	 *
	 * @param jimuReportLinkDto
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping("/list")
	public Result<?> queryPageList(JimuReportLinkDto jimuReportLinkDto,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Conditions are built from the entity Spring bound from the query string plus the full
		// parameter map, and nothing is added to them afterwards.
		QueryWrapper<JimuReportLinkDto> queryWrapper = QueryGenerator.initQueryWrapper(jimuReportLinkDto, req.getParameterMap());
		// Pages are counted from 1: pageNo 2 with pageSize 10 covers rows 11 to 20, and the
		// defaults give the first ten rows.
		Page<JimuReportLinkDto> page = new Page<JimuReportLinkDto>(pageNo, pageSize);
		IPage<JimuReportLinkDto> pageList = jimuReportLinkDtoService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	 /**
	  *   添加
	  *
	  * @param jimuReportLinkDto
	  * @return
	  */
	 @AutoLog("积木数据源字段-添加")
	 @ApiOperation(value="添加", notes="添加")
	 @PostMapping("/add")
	 public Result<?> add(@RequestBody JimuReportLinkDto jimuReportLinkDto) {
		 jimuReportLinkDtoService.saveJimuReportLinkDto(jimuReportLinkDto);
		 // The reply echoes the same object that went to the service, so anything the save set on
		 // it is included.
		 return Result.ok(jimuReportLinkDto);
	 }

	 /**
	  *  编辑
	  *
	  * @param jimuReportLinkDto
	  * @return
	  */
	 @AutoLog("积木数据源字段-编辑")
	 @ApiOperation(value="编辑", notes="编辑")
	 @PostMapping("/edit")
	 public Result<?> edit(@RequestBody JimuReportLinkDto jimuReportLinkDto) {
		 jimuReportLinkDtoService.updateJimuReportLinkDto(jimuReportLinkDto);
		 // Code 3 is handed to the inherited commonSuccessResult, while both deletes use 4.
		 return commonSuccessResult(3);
	 }

	 /**
	  *   通过id删除
	  *
	  * @param id
	  * @return
	  */
	 @AutoLog("积木数据源字段-通过id删除")
	 @ApiOperation(value="通过id删除", notes="通过id删除")
	 @GetMapping("/delete")
	 public Result<?> delete(@RequestParam(name="id",required=true) String id) {
		 jimuReportLinkDtoService.delJimuReportLinkDto(id);
		 return commonSuccessResult(4);
	 }

	 /**
	  *  批量删除
	  *
	  * @param ids
	  * @return
	  */
	 @AutoLog("积木数据源字段-批量删除")
	 @ApiOperation(value="批量删除", notes="批量删除")
	 @GetMapping("/deleteBatch")
	 public Result<?> deleteBatch(@RequestParam(name="ids",required=true) String ids) {
		 // An ids value such as "x,y" becomes [x, y]. split drops trailing commas, but a doubled
		 // comma leaves an empty id in the list, and the resulting list is fixed-size.
		 List<String> idList = Arrays.asList(ids.split(","));
		 jimuReportLinkDtoService.delBatchJimuReportLinkDto(idList);
		 return commonSuccessResult(4);
	 }

	 /**
	  * 通过id查询
	  *
	  * @param id
	  * @return
	  */
	 @ApiOperation(value="通过id查询", notes="通过id查询")
	 @GetMapping("/queryById")
	 public Result<?> queryById(@RequestParam(name="id",required=true) String id) {
		 // When no row matches, getById returns null, and Result.ok wraps that null unchanged.
		 JimuReportLinkDto jimuReportLinkDto = jimuReportLinkDtoService.getById(id);
		 return Result.ok(jimuReportLinkDto);
	 }

}
