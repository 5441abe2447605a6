/*
 * Serves the REST endpoints for message history records under /msg/topManMsgRecordHis, delegates
 * to TopManMsgRecordHisService and wraps results in Result. The list, add, edit, delete and lookup
 * handlers pass their input straight through to the service. The statistics endpoint works
 * differently. It pages per-account summary rows from the service, then fills each row with
 * employee and department details, content and a max number, using two more service lookups per
 * row.
 */
package com.selbelor.modules.touch.controller;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.touch.dto.TopManMsgCountRq;
import com.selbelor.modules.touch.entity.TopManMsgRecordHis;
import com.selbelor.modules.touch.service.TopManMsgRecordHisService;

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

/**
 * @Description: 达人消息历史
 */
@Api(tags="达人消息历史")
@RestController
@RequestMapping("/msg/topManMsgRecordHis")
public class TopManMsgRecordHisController extends BaseController<TopManMsgRecordHis, TopManMsgRecordHisService> {
	@Autowired
	private TopManMsgRecordHisService topManMsgRecordHisService;
	
	/**
	 * 分页列表查询
	 *
	 * @param topManMsgRecordHis
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(TopManMsgRecordHis topManMsgRecordHis,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Unlike the record list, this wrapper is seeded from the bound entity as well as the
		// parameter map, and no account or platform conditions are added here.
		QueryWrapper<TopManMsgRecordHis> queryWrapper = QueryGenerator.initQueryWrapper(topManMsgRecordHis, req.getParameterMap());
		Page<TopManMsgRecordHis> page = new Page<TopManMsgRecordHis>(pageNo, pageSize);
		IPage<TopManMsgRecordHis> pageList = topManMsgRecordHisService.page(page, queryWrapper);

		return Result.ok(pageList);
	}
	
	/**
	 *   添加
	 *
	 * @param topManMsgRecordHis
	 * @return
	 */
	@AutoLog("达人消息历史-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	public Result<?> add(@RequestBody TopManMsgRecordHis topManMsgRecordHis) {
		// The response echoes the same object that was passed to the service, so any fields the
		// service sets on it appear in the reply.
		topManMsgRecordHisService.add(topManMsgRecordHis);
		return Result.ok(topManMsgRecordHis);
	}
	
	/**
	 *  编辑
	 *
	 * @param topManMsgRecordHis
	 * @return
	 */
	@AutoLog("达人消息历史-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	public Result<?> edit(@RequestBody TopManMsgRecordHis topManMsgRecordHis) {
		topManMsgRecordHisService.edit(topManMsgRecordHis);
		return commonSuccessResult(3);
	}
	
	/**
	 *   通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog("达人消息历史-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		topManMsgRecordHisService.delete(id);
		return commonSuccessResult(4);
	}
	
	/**
	 *  批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog("达人消息历史-批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// Same comma split as the record controller: 'a,b' becomes two ids, and trailing empty
		// segments are dropped.
		List<String> idList = Arrays.asList(ids.split(","));
		topManMsgRecordHisService.deleteBatch(idList);
		return commonSuccessResult(4);
	}
	
	/**
	 *  主键查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		TopManMsgRecordHis topManMsgRecordHis = topManMsgRecordHisService.getById(id);
		return Result.ok(topManMsgRecordHis);
	}

	/**
	 * 分页列表查询
	 *
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/statistics")
	public Result<?> queryPageList(
									@RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
									@RequestParam(name="platForm") String platForm,
									@RequestParam(name="touchType") String touchType,
								   HttpServletRequest req) {
		// The service pages the summary rows for the given platform and touch type; the request
		// object itself is not read.
		Page<TopManMsgCountRq> page = new Page<>(pageNo, pageSize);
		IPage<TopManMsgCountRq> pageList = topManMsgRecordHisService.statisticsPage(page, platForm, touchType);
		// Each row on the page costs two extra service calls keyed by its sub account and els
		// account, so a page of 10 rows makes 20 lookups.
		pageList.getRecords().forEach(x->{
			Map<String, String> am = topManMsgRecordHisService.getEmployeeName(x.getSubAccount(), x.getElsAccount());
			// When no employee details come back, the row keeps empty employee and department
			// fields and the loop moves on.
			if (ObjectUtil.isNotEmpty(am)){
				x.setEmployeeName(am.get("employeeName"));
				x.setEmployeeNo(am.get("employeeNo"));
				x.setDeptName(am.get("deptName"));
				x.setDeptNo(am.get("deptNo"));
			}
			// The touch type filter is passed on here as well; content and maxNum are copied only
			// when a result is found.
			TopManMsgCountRq rq = topManMsgRecordHisService.getMaxContent(x.getSubAccount(), x.getElsAccount(), touchType);
			if (ObjectUtil.isNotEmpty(rq)){
				x.setContent(rq.getContent());
				x.setMaxNum(rq.getMaxNum());
			}
		});
		return Result.ok(pageList);
	}

}
