/*
 * Serves HTTP endpoints under /performanceReport/elsTimeToleranceSettingHis for history rows of
 * time tolerance settings. It pages history rows, lists the history tied to one id, and adds,
 * edits, deletes and fetches single history rows. These endpoints check only Shiro permission
 * strings and carry none of the data-permission annotations used by the other two controllers.
 * Every operation goes through the injected history service, and the single-row read is limited to
 * the current tenant through els_account.
 */
package com.selbelor.modules.report.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.report.entity.ElsTimeToleranceSettingHis;
import com.selbelor.modules.report.service.ElsTimeToleranceSettingHisService;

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

@Tag(name = "时间容差，历史表")
@RestController
@RequestMapping("/performanceReport/elsTimeToleranceSettingHis")
public class ElsTimeToleranceSettingHisController extends BaseController<ElsTimeToleranceSettingHis, ElsTimeToleranceSettingHisService> {
	/**
	 * All history reads and writes in this controller go through this injected service.
	 */
	@Autowired
	private ElsTimeToleranceSettingHisService elsTimeToleranceSettingHisService;
	
	/**
	 *  分页列表查询历史表
	 * @param elsTimeToleranceSettingHis
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary="分页列表查询", description="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("elsTimeToleranceSettingHis#elsTimeToleranceSettingHis:list")
	public Result<?> queryPageList(ElsTimeToleranceSettingHis elsTimeToleranceSettingHis,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Filters are built from the bound history entity and the raw request parameters, as in
		// the other list endpoints.
		QueryWrapper<ElsTimeToleranceSettingHis> queryWrapper = QueryGenerator.initQueryWrapper(elsTimeToleranceSettingHis, req.getParameterMap());
		// pageNo counts from 1 and defaults to 1, and pageSize defaults to 10.
		Page<ElsTimeToleranceSettingHis> page = new Page<ElsTimeToleranceSettingHis>(pageNo, pageSize);
		IPage<ElsTimeToleranceSettingHis> pageList = elsTimeToleranceSettingHisService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 通过编号查询
	 *
	 * @param id
	 * @return
	 */
	@GetMapping(value = "/lists")
	@RequiresPermissions("elsTimeToleranceSettingHis#elsTimeToleranceSettingHis:record")
	public Result<?> queryListByid(@RequestParam(name="id",required=true) String id) {
		// The service picks the history rows for this id and returns them all at once without
		// paging, under the separate record permission.
		List<ElsTimeToleranceSettingHis> list = elsTimeToleranceSettingHisService.queryListByid(id);
		return Result.ok(list);
	}

	/**
	 * 添加
	 *
	 * @param elsTimeToleranceSettingHis
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "时间容差，历史表-添加")
	@Operation(summary="添加", description="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("elsTimeToleranceSettingHis#elsTimeToleranceSettingHis:add")
	public Result<?> add(@RequestBody ElsTimeToleranceSettingHis elsTimeToleranceSettingHis) {
		// The reply echoes the saved request object, including any fields the service filled in
		// during the save.
		elsTimeToleranceSettingHisService.saveElsTimeToleranceSettingHis(elsTimeToleranceSettingHis);
		return Result.ok(elsTimeToleranceSettingHis);
	}

	/**
	 * 编辑
	 *
	 * @param elsTimeToleranceSettingHis
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "时间容差，历史表-编辑")
	@Operation(summary="编辑", description="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("elsTimeToleranceSettingHis#elsTimeToleranceSettingHis:edit")
	public Result<?> edit(@RequestBody ElsTimeToleranceSettingHis elsTimeToleranceSettingHis) {
		// Unlike the main settings controller, this edit does not reload the row.
		elsTimeToleranceSettingHisService.updateElsTimeToleranceSettingHis(elsTimeToleranceSettingHis);
		// Replies only with success code 3, so a client that needs the updated history row has to
		// fetch it through queryById.
		return commonSuccessResult(3);
	}
	
	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "时间容差，历史表-通过id删除")
	@Operation(summary="通过id删除", description="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("elsTimeToleranceSettingHis#elsTimeToleranceSettingHis:delete")
	public Result<?> delete(@RequestParam(name="id",required=true) String id) {
		// Deletes one history row by id and replies with the shared delete success code.
		elsTimeToleranceSettingHisService.delElsTimeToleranceSettingHis(id);
		return commonSuccessResult(4);
	}
	
	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "时间容差，历史表-批量删除")
	@Operation(summary="批量删除", description="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("elsTimeToleranceSettingHis#elsTimeToleranceSettingHis:delete")
	public Result<?> deleteBatch(@RequestParam(name="ids",required=true) String ids) {
	    // Splits on commas, so "h1,h2" becomes [h1, h2]; empty segments in the middle are kept and
	    // trailing ones are dropped.
	    List<String> idList = Arrays.asList(ids.split(","));
		elsTimeToleranceSettingHisService.delBatchElsTimeToleranceSettingHis(idList);
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary="通过id查询", description="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("elsTimeToleranceSettingHis#elsTimeToleranceSettingHis:query")
	public Result<?> queryById(@RequestParam(name="id",required=true) String id) {
		// Requires both a matching id and els_account equal to TenantContext.getTenant(), so rows
		// of other tenants come back as a null payload.
		ElsTimeToleranceSettingHis elsTimeToleranceSettingHis = elsTimeToleranceSettingHisService.getOne(new QueryWrapper<ElsTimeToleranceSettingHis>().eq("id",id).eq("els_account",TenantContext.getTenant()));
		return Result.ok(elsTimeToleranceSettingHis);
	}

}
