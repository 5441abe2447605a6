/*
 * Exposes REST endpoints for project info records: paged listing, create and edit, delete by id or
 * in batch, lookup by id, and Excel export. Every handler is a thin wrapper. Most delegate to
 * ERPProjectInfoService, and export goes through the inherited BaseController.exportXls, with
 * ProjectInfoExportServiceImpl as the row source. Of these handlers, only the list query adds a
 * tenant condition itself.
 */
package com.selbelor.modules.project.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.project.entity.ERPProjectInfo;
import com.selbelor.modules.project.excel.ProjectInfoExportServiceImpl;
import com.selbelor.modules.project.service.ERPProjectInfoService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 项目信息表
 */
@Api(tags="项目信息")
@RestController
@RequestMapping("/project/eRPProjectInfo")
public class ERPProjectInfoController extends BaseController<ERPProjectInfo, ERPProjectInfoService> {
	@Autowired
	private ERPProjectInfoService eRPProjectInfoService;
	
	/**
	 * 分页列表查询
	 *
	 * @param eRPProjectInfo
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(ERPProjectInfo eRPProjectInfo,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Builds the base conditions from the bound entity and the full request parameter map.
		QueryWrapper<ERPProjectInfo> queryWrapper = QueryGenerator.initQueryWrapper(eRPProjectInfo, req.getParameterMap());
		Page<ERPProjectInfo> page = new Page<ERPProjectInfo>(pageNo, pageSize);
		// Limits rows to the current tenant. The elsAccount column must equal the value
		// TenantContext holds, and this condition is ANDed onto the generated ones.
		queryWrapper.lambda().eq(ERPProjectInfo::getElsAccount,TenantContext.getTenant());
		// Pages count from 1, so the defaults pageNo 1 and pageSize 10 return the first ten
		// matching rows.
		IPage<ERPProjectInfo> pageList = eRPProjectInfoService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 * 添加
	 *
	 * @param eRPProjectInfo
	 * @return
	 */
	@AutoLog("项目信息-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	public Result<?> add(@RequestBody ERPProjectInfo eRPProjectInfo) {
		eRPProjectInfoService.add(eRPProjectInfo);
		// Returns the same object that was passed to the service, so any fields the service filled
		// in on it are included in the response.
		return Result.ok(eRPProjectInfo);
	}
	
	/**
	 * 编辑
	 *
	 * @param eRPProjectInfo
	 * @return
	 */
	@AutoLog("项目信息-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping("/edit")
	public Result<?> edit(@RequestBody ERPProjectInfo eRPProjectInfo) {
		eRPProjectInfoService.edit(eRPProjectInfo);
		// commonSuccessResult takes a numeric code: edit passes 3, and both delete endpoints pass
		// 4.
		return commonSuccessResult(3);
	}
	
	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog("项目信息-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping("/delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		eRPProjectInfoService.delete(id);
		return commonSuccessResult(4);
	}
	
	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog("项目信息-批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping("/deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// ids is comma-separated, so "a1,b2" becomes [a1, b2]. No trimming is done, so "a1, b2"
		// yields " b2" with a leading space, and an empty string yields one empty id.
		List<String> idList = Arrays.asList(ids.split(","));
		eRPProjectInfoService.deleteBatch(idList);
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
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// MyBatis-Plus getById returns null when no row matches, and the response then carries a
		// null result.
		ERPProjectInfo eRPProjectInfo = eRPProjectInfoService.getById(id);
		return Result.ok(eRPProjectInfo);
	}
	
    /**
    * 导出excel
    *
    * @param request
    * @param object
    */
    @ApiOperation(value="项目信息列表导出", notes="项目信息列表导出")
    @PostMapping("/exportXls")
    public ModelAndView exportXls(HttpServletRequest request,@RequestBody Map<String, Object> object){
        // Passes the request and the filter body to the inherited exportXls, naming
        // ProjectInfoExportServiceImpl as the class that supplies the rows.
        return super.exportXls(request, object, ProjectInfoExportServiceImpl.class);
    }
 }
