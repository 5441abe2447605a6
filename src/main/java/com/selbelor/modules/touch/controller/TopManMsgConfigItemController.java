/*
 * Provides paged listing, create, edit, delete, batch delete, lookup and a template parameter
 * query for message configuration item rows, with each handler delegating to
 * TopManMsgConfigItemService and wrapping the outcome in a Result. The templateParams endpoint
 * returns the same list that TopManMsgConfigController.templateDict embeds under items for each
 * SMS template.
 */
package com.selbelor.modules.touch.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.touch.entity.TopManMsgConfigItem;
import com.selbelor.modules.touch.service.TopManMsgConfigItemService;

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
 * @Description: 消息配置行
 */
@Api(tags="消息配置行")
@RestController
@RequestMapping("/msg/topManMsgConfigItem")
public class TopManMsgConfigItemController extends BaseController<TopManMsgConfigItem, TopManMsgConfigItemService> {
	@Autowired
	private TopManMsgConfigItemService topManMsgConfigItemService;
	
	/**
	 * 分页列表查询
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(TopManMsgConfigItem topManMsgConfigItem,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Filters come only from the bound entity fields and raw request parameters. Unlike the
		// config list, no tenant or sub-account condition is added here.
		QueryWrapper<TopManMsgConfigItem> queryWrapper = QueryGenerator.initQueryWrapper(topManMsgConfigItem, req.getParameterMap());
		// Without paging parameters the defaults give page 1 with 10 rows.
		Page<TopManMsgConfigItem> page = new Page<TopManMsgConfigItem>(pageNo, pageSize);
		IPage<TopManMsgConfigItem> pageList = topManMsgConfigItemService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 * 添加
	 */
	@AutoLog(value = "消息配置行-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	public Result<?> add(@RequestBody TopManMsgConfigItem topManMsgConfigItem) {
		this.topManMsgConfigItemService.add(topManMsgConfigItem);
		// The instance passed to add is returned, so values the service set on it reach the
		// caller.
		return Result.ok(topManMsgConfigItem);
	}
	
	/**
	 * 编辑
	 */
	@AutoLog(value = "消息配置行-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	public Result<?> edit(@RequestBody TopManMsgConfigItem topManMsgConfigItem) {
		this.topManMsgConfigItemService.edit(topManMsgConfigItem);
		// commonSuccessResult is inherited from BaseController, and edit and both deletes reply
		// with it instead of the entity.
		return commonSuccessResult(3);
	}
	
	/**
	 * 通过id删除
	 */
	@AutoLog(value = "消息配置行-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		this.topManMsgConfigItemService.delete(id);
		return commonSuccessResult(4);
	}
	
	/**
	 * 批量删除
	 */
	@AutoLog(value = "消息配置行-批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// "x,y" becomes two ids, and trailing commas are dropped by split, but an empty string
		// still yields a single empty id.
		List<String> idList = Arrays.asList(ids.split(","));
		topManMsgConfigItemService.deleteBatch(idList);
		return commonSuccessResult(4);
	}
	
	/**
	 * 通过id查询
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		TopManMsgConfigItem topManMsgConfigItem = this.topManMsgConfigItemService.getById(id);
		return Result.ok(topManMsgConfigItem);
	}

	/**
	 * The HTTP path is templateParams even though the method is named templateList, so callers
	 * must use the path. The id is treated as a template id, matching how templateDict calls the
	 * same service method with each SmsTemplate id.
	 */
	@GetMapping(value = "/templateParams")
	public Result<?> templateList(@RequestParam("id") String id) {
		List<TopManMsgConfigItem> list = this.topManMsgConfigItemService.templateList(id);
		return Result.ok(list);
	}
}
