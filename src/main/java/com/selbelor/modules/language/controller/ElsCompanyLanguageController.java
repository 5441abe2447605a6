/*
 * Exposes HTTP endpoints for listing, creating, editing, deleting and looking up company language
 * records, each guarded by a Shiro permission string checked before the method runs. Every handler
 * does little itself: reads go through the service's generic page and getOne calls, and writes go
 * to dedicated service methods. Results are wrapped in Result, with success messages for edit and
 * delete chosen by numeric codes passed to the inherited commonSuccessResult. Only queryById
 * narrows by the current tenant itself, matching els_account against TenantContext.
 */
package com.selbelor.modules.language.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.language.entity.ElsCompanyLanguage;
import com.selbelor.modules.language.service.ElsCompanyLanguageService;
import com.selbelor.modules.language.vo.ElsCompanyLanguageVO;
import com.selbelor.modules.system.service.DictService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.Arrays;
import java.util.List;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 企业多语言
 */
@Tag(name="企业多语言")
@RestController
@RequestMapping("/language/elsCompanyLanguage")
public class ElsCompanyLanguageController extends BaseController<ElsCompanyLanguage, ElsCompanyLanguageService> {
	/**
	 * Used directly, although BaseController is also parameterised with this service type.
	 */
	@Autowired
	private ElsCompanyLanguageService elsCompanyLanguageService;
	/**
	 * Injected but not referenced by any handler here.
	 */
	@Autowired
	private DictService dictService;

	/**
	 * 分页列表查询
	 */
	@Operation(summary="分页列表查询", description="分页列表查询")
	@GetMapping("/list")
	@RequiresPermissions("language#language:list")
	public Result<?> queryPageList(ElsCompanyLanguage elsCompanyLanguage,
			@RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
			@RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
			HttpServletRequest req) {
		// Filter conditions come from both the bound entity fields and the raw request parameter
		// map, so extra query-string parameters beyond the entity's fields are also passed in.
		QueryWrapper<ElsCompanyLanguage> queryWrapper = QueryGenerator.initQueryWrapper(elsCompanyLanguage, req.getParameterMap());
		// MyBatis-Plus pages start at 1, so the defaults ask for the first 10 rows.
		Page<ElsCompanyLanguage> page = new Page<ElsCompanyLanguage>(pageNo, pageSize);
		// The returned page carries both the rows and the total count for the filter.
		IPage<ElsCompanyLanguage> pageList = elsCompanyLanguageService.page(page, queryWrapper);
		return Result.ok(pageList);
	}


	/**
	 *   添加
	 */
	@SrmValidated
	@AutoLog(value = "企业多语言-添加")
	@Operation(summary="添加", description="添加")
	@PostMapping("/add")
	@RequiresPermissions("language#language:add")
	public Result<?> add(@RequestBody ElsCompanyLanguage elsCompanyLanguage) {
		elsCompanyLanguageService.saveElsCompanyLanguage(elsCompanyLanguage);
		// Echoes back the same instance given to the service, so any values the service sets on it
		// appear in the response.
		return Result.ok(elsCompanyLanguage);
	}

	/**
	 *  编辑
	 */
	@SrmValidated
	@AutoLog(value = "企业多语言-编辑")
	@Operation(summary="编辑", description="编辑")
	@PostMapping("/edit")
	@RequiresPermissions("language#language:edit")
	public Result<?> edit(@RequestBody ElsCompanyLanguage elsCompanyLanguage) {
		elsCompanyLanguageService.updateElsCompanyLanguage(elsCompanyLanguage);
		// Only a generic success result is returned, not the updated record.
		return commonSuccessResult(3);
	}

	/**
	 *   通过id删除
	 */
	@AutoLog(value = "企业多语言-通过id删除")
	@Operation(summary="通过id删除", description="通过id删除")
	@GetMapping("/delete")
	@RequiresPermissions("language#language:delete")
	public Result<?> delete(@RequestParam(name="id",required=true) String id) {
		elsCompanyLanguageService.delElsCompanyLanguage(id);
		return commonSuccessResult(4);
	}

	/**
	 *  批量删除
	 */
	@AutoLog(value = "企业多语言-批量删除")
	@Operation(summary="批量删除", description="批量删除")
	@GetMapping("/deleteBatch")
	@RequiresPermissions("language#language:deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name="ids",required=true) String ids) {
		// For ids "a,b" the list is [a, b]. String.split drops trailing empty pieces but keeps
		// inner ones, so "a,,b" yields an empty id. Arrays.asList gives a fixed-size list.
		List<String> idList = Arrays.asList(ids.split(","));
		elsCompanyLanguageService.delBatchElsCompanyLanguage(idList);
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 */
	@Operation(summary="通过id查询", description="通过id查询")
	@GetMapping("/queryById")
	@RequiresPermissions("language#language:queryById")
	public Result<?> queryById(@RequestParam(name="id",required=true) String id) {
		// Both the id and the caller's tenant must match, so a record belonging to another account
		// is not found and the response holds null.
		ElsCompanyLanguage elsCompanyLanguage = elsCompanyLanguageService.getOne(new QueryWrapper<ElsCompanyLanguage>().eq("id",id)
				.eq("els_account", TenantContext.getTenant()));

		return Result.ok(elsCompanyLanguage);
	}
	/**
	 * The account comes from the request parameter, not TenantContext, and access reuses the
	 * queryById permission.
	 */
	@Operation(summary="通过大B查询", description="通过大B查询所授权语言")
	@GetMapping("/queryLanguageByAccount")
	@RequiresPermissions("language#language:queryById")
	public Result<?> queryLanguageByAccount(@RequestParam(name="elsAccount",required=true) String elsAccount) {
		List<ElsCompanyLanguage> elsCompanyLanguage = elsCompanyLanguageService.getAuthLanguage(elsAccount);
		return Result.ok(elsCompanyLanguage);
	}
	/**
	 * Overloads edit on a separate path, taking the VO type and requiring the same edit permission
	 * as /edit.
	 */
	@SrmValidated
	@AutoLog(value = "企业多语言-编辑保存")
	@Operation(summary="编辑保存", description="编辑保存")
	@PostMapping("/editLanguage")
	@RequiresPermissions("language#language:edit")
	public Result<?> edit(@RequestBody ElsCompanyLanguageVO elsCompanyLanguage) {
		elsCompanyLanguageService.editLanguage(elsCompanyLanguage);
		return commonSuccessResult(3);
	}
}
