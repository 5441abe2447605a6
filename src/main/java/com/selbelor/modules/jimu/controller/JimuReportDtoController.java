/*
 * Exposes HTTP endpoints under /jimu/jimuReportDto that list, create, edit, delete and look up
 * report records. Each endpoint hands its work to the injected JimuReportDtoService and wraps what
 * comes back in a Result. The list endpoint is the only one that reads tenant state: it asks
 * TenantContext for the current tenant and narrows the query unless the tenant matches one fixed
 * value. Add and edit take JSON bodies, deletes and lookups take ids from query parameters, and
 * add, edit and both deletes carry AutoLog annotations.
 */
package com.selbelor.modules.jimu.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.jimu.entity.JimuReportDto;
import com.selbelor.modules.jimu.service.JimuReportDtoService;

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
 * @Description: 积木报表
 */
@Api(tags = "积木报表")
@RestController
@RequestMapping("/jimu/jimuReportDto")
public class JimuReportDtoController extends BaseController<JimuReportDto, JimuReportDtoService> {
	 /**
	  * Field-injected service that every endpoint here calls; it also supplies the page and
	  * getById methods used by the list and lookup endpoints.
	  */
	 @Autowired
	 private JimuReportDtoService jimuReportDtoService;

	/**
	 * 分页列表查询
	 *
	 * @param jimuReportDto
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping("/list")
	public Result<?> queryPageList(JimuReportDto jimuReportDto,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		 // Conditions come from the entity Spring bound from the request parameters together with
		 // the raw parameter map, so the same query string feeds both inputs.
		 QueryWrapper<JimuReportDto> queryWrapper = QueryGenerator.initQueryWrapper(jimuReportDto, req.getParameterMap());
		 // 非平台租户只能看到菜单报表
		 if(!"100000".equals(TenantContext.getTenant())) {
			 // Because the literal is compared first, a null tenant does not match and also gets
			 // this filter. Added through lambda(), the menuFlag = 1 condition lands in the same
			 // wrapper and is appended to the conditions already built from the request.
			 queryWrapper.lambda().eq(JimuReportDto::getMenuFlag,1);
		 }
		 // MyBatis-Plus Page counts pages from 1, so the defaults pageNo 1 and pageSize 10 ask for
		 // the first ten rows, while pageNo 3 would start after row 20.
		 Page<JimuReportDto> page = new Page<JimuReportDto>(pageNo, pageSize);
		 // The returned IPage carries this page's rows along with the current page and size, and
		 // it is sent back whole inside the Result.
		 IPage<JimuReportDto> pageList = jimuReportDtoService.page(page, queryWrapper);
		 return Result.ok(pageList);
	}

	 /**
	  *   添加
	  *
	  * @param jimuReportDto
	  * @return
	  */
	 @AutoLog("积木报表-添加")
	 @ApiOperation(value="添加", notes="添加")
	 @PostMapping("/add")
	 public Result<?> add(@RequestBody JimuReportDto jimuReportDto) {
		 // The response holds this same body object, so any field the service sets on it during
		 // the save shows up in the reply.
		 jimuReportDtoService.saveJimuReportDto(jimuReportDto);
		 return Result.ok(jimuReportDto);
	 }

	 /**
	  *  编辑
	  *
	  * @param jimuReportDto
	  * @return
	  */
	 @AutoLog("积木报表-编辑")
	 @ApiOperation(value="编辑", notes="编辑")
	 @PostMapping("/edit")
	 public Result<?> edit(@RequestBody JimuReportDto jimuReportDto) {
		 jimuReportDtoService.updateJimuReportDto(jimuReportDto);
		 // Success code 3 goes to the inherited commonSuccessResult; delete and batch delete pass
		 // 4 instead.
		 return commonSuccessResult(3);
	 }

	 /**
	  *   通过id删除
	  *
	  * @param id
	  * @return
	  */
	 @AutoLog("积木报表-通过id删除")
	 @ApiOperation(value="通过id删除", notes="通过id删除")
	 @GetMapping("/delete")
	 public Result<?> delete(@RequestParam(name="id",required=true) String id) {
		 jimuReportDtoService.delJimuReportDto(id);
		 return commonSuccessResult(4);
	 }

	 /**
	  *  批量删除
	  *
	  * @param ids
	  * @return
	  */
	 @AutoLog("积木报表-批量删除")
	 @ApiOperation(value="批量删除", notes="批量删除")
	 @GetMapping("/deleteBatch")
	 public Result<?> deleteBatch(@RequestParam(name="ids",required=true) String ids) {
		 // split(",") drops trailing empty pieces but keeps inner ones: "a,b," gives [a, b],
		 // "a,,b" gives [a, , b], and an empty ids value gives a single empty string.
		 // Arrays.asList returns a fixed-size list backed by that array.
		 List<String> idList = Arrays.asList(ids.split(","));
		 jimuReportDtoService.delBatchJimuReportDto(idList);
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
		 // getById yields null when no row has this id, and that null is passed straight to
		 // Result.ok.
		 JimuReportDto jimuReportDto = jimuReportDtoService.getById(id);
		 return Result.ok(jimuReportDto);
	 }

	 /**
	  * 分享报表，目前不做任何处理，只返回固定结果
	  *
	  * @param id
	  * @return
	  */
	 @ApiOperation(value="通过id查询", notes="通过id查询")
	 @GetMapping("/shareElsReport")
	 public Result<?> shareElsReport(@RequestParam(name="id",required=true) String id) {
		 List<String> strings = Arrays.asList("622660248895090688", "622704959399784448", "623006851807965184",
                 "623023565568339968", "623033431536037888", "623034679131762688", "623398271098155008",
                 "623400608067874816", "623402741420912640", "623428583907782656", "623432709454557184",
                 "623800711475752960", "624062318600646656", "624122125911191552", "624156510484033536",
				 "625118840097206272","625124435059666944","625205884198711296","625502652471832576","625544548669845504");
		 return Result.ok(3);
	 }

}
