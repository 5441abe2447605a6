/*
 * Serves paged listing, create, edit, delete, batch delete, lookup by id and a status toggle for
 * SMS templates, with each handler delegating to SmsTemplateService and wrapping the outcome in a
 * Result. Edit and both deletes answer with the inherited commonSuccessResult instead of the
 * entity. Add returns the same object it passed to the service.
 */
package com.selbelor.modules.touch.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.touch.entity.SmsTemplate;
import com.selbelor.modules.touch.service.SmsTemplateService;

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
 * @Description: 短信模板
 */
@Api(tags="短信模板")
@RestController
@RequestMapping("/msg/smsTemplate")
public class SmsTemplateController extends BaseController<SmsTemplate, SmsTemplateService> {
	@Autowired
	private SmsTemplateService smsTemplateService;
	
	/**
	 * 分页列表查询
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(SmsTemplate smsTemplate,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Conditions come from the fields bound into smsTemplate plus the raw request parameters,
		// so any filter the client sends narrows the page.
		QueryWrapper<SmsTemplate> queryWrapper = QueryGenerator.initQueryWrapper(smsTemplate, req.getParameterMap());
		// pageNo and pageSize default to 1 and 10, so a bare /list request returns the first ten
		// matching rows.
		Page<SmsTemplate> page = new Page<SmsTemplate>(pageNo, pageSize);
		IPage<SmsTemplate> pageList = smsTemplateService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 * 添加
	 */
	@AutoLog(value = "短信模板-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	public Result<?> add(@RequestBody SmsTemplate smsTemplate) {
		this.smsTemplateService.add(smsTemplate);
		// The request instance is returned after add, so any values the service set on that object
		// travel back to the caller.
		return Result.ok(smsTemplate);
	}
	
	/**
	 * 编辑
	 */
	@AutoLog(value = "短信模板-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	public Result<?> edit(@RequestBody SmsTemplate smsTemplate) {
		this.smsTemplateService.edit(smsTemplate);
		return commonSuccessResult(3);
	}
	
	/**
	 * 通过id删除
	 */
	@AutoLog(value = "短信模板-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		this.smsTemplateService.delete(id);
		return commonSuccessResult(4);
	}
	
	/**
	 * 批量删除
	 */
	@AutoLog(value = "短信模板-批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// "a,b,c" becomes three ids, and trailing commas are dropped by split, but an empty ids
		// string still yields one empty id. Arrays.asList gives a fixed-size list, so deleteBatch
		// cannot add to it or remove from it.
		List<String> idList = Arrays.asList(ids.split(","));
		smsTemplateService.deleteBatch(idList);
		return commonSuccessResult(4);
	}
	
	/**
	 * 通过id查询
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		SmsTemplate smsTemplate = this.smsTemplateService.getById(id);
		return Result.ok(smsTemplate);
	}

	@AutoLog(value = "租户触达授权配置-添加")
	@ApiOperation(value="启动/停用", notes="添加")
	@GetMapping(value = "/switchAuthStatus")
	public Result<?> switchAuthStatus(@RequestParam("id") String id) {
		// The toggle logic lives entirely in the service, which receives only the id, and the
		// caller gets a plain success Result with no data.
		smsTemplateService.switchAuthStatus(id);
		return Result.ok();
	}
}
