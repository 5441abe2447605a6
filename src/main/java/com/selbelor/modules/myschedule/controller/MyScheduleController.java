/*
 * REST endpoints under /supplier/mySchedule for schedule records: paged listing, add, edit,
 * delete, batch delete, lookup by id, month query, and adding or deleting custom schedules. Each
 * endpoint builds its inputs from the request and hands the work to the one injected service; the
 * controller keeps no other state. Edit is chained to queryById, so its reply is re-read from
 * storage under the current tenant rather than echoed from the request body.
 */
package com.selbelor.modules.myschedule.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.myschedule.entity.MySchedule;
import com.selbelor.modules.myschedule.service.MyScheduleService;
import com.selbelor.modules.myschedule.vo.CustomScheduleVO;
import com.selbelor.modules.myschedule.vo.MyScheduleQueryVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 我的日程表
 */
@Tag(name = "我的日程")
@RestController
@RequestMapping("/supplier/mySchedule")
public class MyScheduleController extends BaseController<MySchedule, MyScheduleService> {
	/**
	 * Injected service that every endpoint in this controller delegates to.
	 */
	@Autowired
	private MyScheduleService myScheduleService;

	/**
	 * 分页列表查询
	 *
	 * @param mySchedule
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary="分页列表查询", description="分页列表查询")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(MySchedule mySchedule,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Filter conditions come from the fields bound onto mySchedule together with the raw
		// request parameter map.
		QueryWrapper<MySchedule> queryWrapper = QueryGenerator.initQueryWrapper(mySchedule, req.getParameterMap());
		// Page numbers start at 1; with no parameters this is page 1 of 10 rows.
		Page<MySchedule> page = new Page<>(pageNo, pageSize);
		IPage<MySchedule> pageList = myScheduleService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 *   添加
	 *
	 * @param mySchedule
	 * @return
	 */
	@AutoLog(value = "我的日程-添加")
	@Operation(summary="添加", description="添加")
	@PostMapping(value = "/add")
	public Result<?> add(@RequestBody MySchedule mySchedule) {
		myScheduleService.add(mySchedule);
		// Returns the very object handed to the service, so any fields the service set on it
		// appear in the response.
		return Result.ok(mySchedule);
	}

	/**
	 *  编辑
	 *
	 * @param mySchedule
	 * @return
	 */
	@AutoLog(value = "我的日程-编辑")
	@Operation(summary="编辑", description="编辑")
	@PostMapping(value = "/edit")
	public Result<?> edit(@RequestBody MySchedule mySchedule) {
		myScheduleService.edit(mySchedule);
		String id = mySchedule.getId();
		// Reuses the id lookup, so the reply shows the stored row, and its data is null if no row
		// matches that id for the current tenant.
		return queryById(id);
	}

	/**
	 *   通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "我的日程-通过id删除")
	@Operation(summary="通过id删除", description="通过id删除")
	@GetMapping(value = "/delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		myScheduleService.delete(id);
		return commonSuccessResult(4);
	}

	/**
	 *  批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "我的日程-批量删除")
	@Operation(summary="批量删除", description="批量删除")
	@GetMapping(value = "/deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// Comma-separated ids, e.g. "a,,b" gives [a, "", b], while trailing empty segments such as
		// in "a,b," are dropped by String.split; the list is fixed-size.
		List<String> idList = Arrays.asList(ids.split(","));
		myScheduleService.deleteBatch(idList);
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
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// Matches on both id and the current tenant's els_account; no match gives null data, and
		// more than one match makes getOne throw by default.
		MySchedule mySchedule = myScheduleService.getOne(new QueryWrapper<MySchedule>().eq("id", id)
				.eq("els_account", TenantContext.getTenant()));
		return Result.ok(mySchedule);
	}

	/**
	 *   查询指定月份的日程
	 *
	 * @param queryVO
	 * @return
	 */
	@Operation(summary="查询指定月份的日程", description="查询指定月份的日程")
	@PostMapping(value = "/queryMySchedule")
	public Result<?> queryMySchedule(@RequestBody MyScheduleQueryVO queryVO) {
		// The service's map of lists is returned unchanged as the response data; the raw List type
		// means element types are not checked here.
		Map<String, List> stringListMap = myScheduleService.queryMySchedule(queryVO);
		return Result.ok(stringListMap);
	}

	/**
	 *   添加自定义日程
	 *
	 * @param customScheduleVO
	 * @return
	 */
	@AutoLog(value = "我的日程-添加自定义日程")
	@PostMapping(value = "/addCustomSchedule")
	@SrmValidated
	public Result<?> addCustomSchedule(@RequestBody CustomScheduleVO customScheduleVO) {
		// Replies with an empty ok result; unlike add, the created schedule is not echoed back.
		myScheduleService.addCustomSchedule(customScheduleVO);
		return Result.ok();
	}

	/**
	 *   删除自定义日程
	 *
	 * @param currentDate
	 * @return
	 */
	@AutoLog(value = "我的日程-删除自定义日程")
	@GetMapping(value = "/delCustomSchedule")
	@SrmValidated
	public Result<?> delCustomSchedule(String currentDate) {
		// currentDate binds from the query parameter of the same name without @RequestParam, so it
		// is optional and arrives as null when absent.
		myScheduleService.delCustomSchedule(currentDate);
		return Result.ok();
	}
}
