/*
 * Serves the REST endpoints for message records under /msg/topManMsgRecord, passes each request to
 * TopManMsgRecordService and wraps the outcome in Result. The paged list builds its own query from
 * the path values. It limits rows to the caller's els account, maps platform, touch type and view
 * type onto column filters and orders by send time. It then asks the service, row by row, whether
 * each record is added. Add, reply, turn, edit and delete hand the body straight to the service,
 * and updateAddStatus loads a record and sets its added flag.
 */
package com.selbelor.modules.touch.controller;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.touch.dto.TopManMsgTurnRq;
import com.selbelor.modules.touch.entity.TopManMsgRecord;
import com.selbelor.modules.touch.service.TopManMsgRecordService;
import com.selbelor.modules.touch.vo.TopMsgRecordVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 达人消息记录
 */
@Api(tags="达人消息记录")
@RestController
@RequestMapping("/msg/topManMsgRecord")
public class TopManMsgRecordController extends BaseController<TopManMsgRecord, TopManMsgRecordService> {
	@Autowired
	private TopManMsgRecordService topManMsgRecordService;
	
	/**
	 * 分页列表查询
	 *
	 * @param topManMsgRecord
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list/{platform}/{type}/{touchType}")
	@PermissionDataView(businessType = "talentMsg")
	public Result<?> queryPageList(TopManMsgRecord topManMsgRecord,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req,
								   @PathVariable("platform") String platform,
								   @PathVariable("touchType") String touchType,
								   @PathVariable("type") String type) {
		// The name is read off the bound record before the wrapper is built, so that it can be
		// applied below as a partial like match rather than an exact one.
		String topManName = topManMsgRecord.getTopmanName();
		if (StrUtil.isNotBlank(topManName)){
			topManMsgRecord.setTopmanName(null);
		}
		String subAccount = topManMsgRecord.getSubAccount();
		// The wrapper starts from a blank entity plus the raw request parameters; the platform,
		// touch type, account and sub account conditions are appended after it.
		QueryWrapper<TopManMsgRecord> queryWrapper = QueryGenerator.initQueryWrapper(new TopManMsgRecord(), req.getParameterMap());
		queryWrapper.eq("platform", platform);
		// The path value note is stored under touch_type sms, so /list/x/1/note filters on
		// touch_type = 'sms'; every other value is matched as given.
		if (!"note".equals(touchType)){
			queryWrapper.eq("touch_type",touchType);
		}else {
			queryWrapper.eq("touch_type","sms");
		}
		LoginUser loginUser = SysUtil.getLoginUser();
		// Every list is limited to the logged-in user's els account, whatever the request
		// parameters contain.
		queryWrapper.eq("els_account", loginUser.getElsAccount());
		if (StrUtil.isNotBlank(topManName)){
			queryWrapper.like("topman_name", topManName);
		}
		// View type 1 filters by the requested sub account only when one is given. Type 2 filters
		// by the caller's own sub account, and type 3 by the caller's sub account plus is_turn =
		// '1'. Any other type adds no sub account filter.
		if ("1".equals(type) && StrUtil.isNotBlank(subAccount)){
			queryWrapper.eq("sub_account", subAccount);
		}
		if ("2".equals(type)){
			queryWrapper.eq("sub_account", loginUser.getSubAccount());
		}
		if ("3".equals(type)){
			queryWrapper.eq("sub_account", loginUser.getSubAccount());
			queryWrapper.eq("is_turn", "1");
		}
		// Rows are ordered by send_time first, so the is_sub_add comparison expressions only order
		// rows that share a send time.
		queryWrapper.orderByAsc("send_time", "is_sub_add=1", "is_sub_add=3", "is_sub_add=4", "is_sub_add=2");
		Page<TopManMsgRecord> page = new Page<>(pageNo, pageSize);
		IPage<TopManMsgRecord> pageList = topManMsgRecordService.page(page, queryWrapper);
		if (CollUtil.isNotEmpty(pageList.getRecords())){
			// The service recomputes isAdded for each record on the returned page, with one call
			// per row; the new value is set only on the objects in the response, not saved.
			pageList.getRecords().forEach(x->x.setIsAdded(topManMsgRecordService.checkIsAdded(x)));
		}
		return Result.ok(pageList);
	}
	
	/**
	 *   添加
	 *
	 * @param topManMsgRecord
	 * @return
	 */
	@AutoLog("达人消息记录-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	public Result<?> add(@RequestBody TopMsgRecordVO topManMsgRecord) {
		// Whatever the service's add returns becomes the response body.
		return Result.ok(topManMsgRecordService.add(topManMsgRecord));
	}

	@PostMapping(value = "/addReply")
	public Result<?> addReply(@RequestBody TopManMsgRecord topManMsgRecord) {
		topManMsgRecordService.addReply(topManMsgRecord);
		return Result.ok();
	}

	/**
	 *   转办
	 *
	 * @param rq
	 * @return
	 */
	@AutoLog("达人消息记录-转办")
	@ApiOperation(value="转办", notes="转办")
	@PostMapping(value = "/turn")
	public Result<?> turn(@RequestBody TopManMsgTurnRq rq) {
		topManMsgRecordService.turn(rq);
		return Result.ok();
	}

	@PostMapping(value = "/updateAddStatus")
	public Result<?> updateAddStatus(@RequestBody TopManMsgRecord rq) {
		// Only the id is taken from the body; the stored record is loaded, its isAdded is set to
		// '1' and the whole record is written back.
		TopManMsgRecord topManMsgRecord = topManMsgRecordService.getById(rq.getId());
		topManMsgRecord.setIsAdded("1");
		topManMsgRecordService.updateById(topManMsgRecord);
		return Result.ok();
	}
	
	/**
	 *  编辑
	 *
	 * @param topManMsgRecord
	 * @return
	 */
	@AutoLog("达人消息记录-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	public Result<?> edit(@RequestBody TopManMsgRecord topManMsgRecord) {
		topManMsgRecordService.edit(topManMsgRecord);
		return commonSuccessResult(3);
	}
	
	/**
	 *   通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog("达人消息记录-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		topManMsgRecordService.delete(id);
		return commonSuccessResult(4);
	}
	
	/**
	 *  批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog("达人消息记录-批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// ids is a comma-separated list, so 'a,b' deletes a and b; split drops trailing empty
		// segments.
		List<String> idList = Arrays.asList(ids.split(","));
		topManMsgRecordService.deleteBatch(idList);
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
		TopManMsgRecord topManMsgRecord = topManMsgRecordService.getById(id);
		return Result.ok(topManMsgRecord);
	}

}
