/*
 * REST endpoints under /quality/saleSupplierTask list, add, edit, reply to, delete and view
 * SaleSupplierTask records, and each one requires its own Shiro permission string. Each handler
 * hands the work to SaleSupplierTaskService and wraps the outcome in a Result. The add, edit,
 * reply and delete handlers are also recorded through @AutoLog. Edit and reply take the
 * SaleSupplierTaskVO form, not the entity. The detail view merges the stored task with attachments
 * fetched over RPC.
 */
package com.selbelor.modules.quality.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.quality.entity.SaleSupplierTask;
import com.selbelor.modules.quality.service.SaleSupplierTaskService;
import com.selbelor.modules.quality.vo.SaleSupplierTaskVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 
 * 质量管理控制类
 */

@Api(tags="QMS供应商任务表")
@RestController
@RequestMapping("/quality/saleSupplierTask")
public class SaleSupplierTaskController extends BaseController<SaleSupplierTask, SaleSupplierTaskService> {
	/**
	 * Every handler here calls this injected service directly and uses nothing inherited from
	 * BaseController.
	 */
	@Autowired
	private SaleSupplierTaskService saleSupplierTaskService;

	/**
	 * Only queryById uses this, to load a task's attachments.
	 */
	@Autowired
	private InvokeBaseRpcService invokeBaseRpcService;

	/**
	 * 分页列表查询
	 *
	 * @param saleSupplierTask
	 * @param pageNo
	 * @param pageSize
	 * @return
	 */
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("quality#saleSupplierTask:list")
	public Result<?> queryPageList(SaleSupplierTask saleSupplierTask,
			@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
			@RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
			HttpServletRequest req) {
		// The bound entity and the full request parameter map both go to QueryGenerator, which
		// builds the filter conditions for the query.
		QueryWrapper<SaleSupplierTask> queryWrapper = QueryGenerator.initQueryWrapper(saleSupplierTask, req.getParameterMap());
		// Page numbers start at 1, so the defaults of 1 and 10 ask for the first ten rows.
		Page<SaleSupplierTask> page = new Page<SaleSupplierTask>(pageNo, pageSize);
		// The page object that comes back holds the rows for the requested page together with
		// paging details.
		IPage<SaleSupplierTask> pageList = saleSupplierTaskService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 *
	 * @param saleSupplierTask
	 * @return
	 */
	@AutoLog(value = "QMS供应商任务表-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("quality#saleSupplierTask:add")
	public Result<?> add(@RequestBody SaleSupplierTask saleSupplierTask) {
		// The service works on this same instance.
		saleSupplierTaskService.add(saleSupplierTask);
		// Returning the same object lets the client see any values the service set on it during
		// add.
		return Result.ok(saleSupplierTask);
	}

	/**
	 * 编辑
	 *
	 * @param saleSupplierTask
	 * @return
	 */
	@AutoLog(value = "QMS供应商任务表-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("quality#saleSupplierTask:edit")
	public Result<?> edit(@RequestBody SaleSupplierTaskVO saleSupplierTask) {
		saleSupplierTaskService.edit(saleSupplierTask);
		// Edit and reply both return this same shared success result.
		return commonSuccessResult(3);
	}

	/**
	 * Reply is gated by the edit permission, so any user who can edit a task can also reply to it.
	 */
	@AutoLog(value = "QMS供应商任务表-回复")
	@ApiOperation(value="回复", notes="回复")
	@PostMapping(value = "/reply")
	@RequiresPermissions("quality#saleSupplierTask:edit")
	public Result<?> reply(@RequestBody SaleSupplierTaskVO saleSupplierTaskVO) {
		// Unlike edit, this path goes through the service's reply handling.
		saleSupplierTaskService.reply(saleSupplierTaskVO);
		return commonSuccessResult(3);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "QMS供应商任务表-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("quality#saleSupplierTask:delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		// Only one id is removed here; batch removal goes through deleteBatch.
		saleSupplierTaskService.delete(id);
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "QMS供应商任务表-批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("quality#saleSupplierTask:delete")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// The ids string is split on commas, and no spaces are trimmed. For example, "a,b" gives
		// [a, b], "a, b" gives [a, " b"], a trailing comma such as "a,b," still gives [a, b], and
		// an empty string gives [""]. Arrays.asList returns a fixed-size list.
		List<String> idList = Arrays.asList(ids.split(","));
		saleSupplierTaskService.deleteBatch(idList);
		return commonSuccessResult(4);
	}

	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("quality#saleSupplierTask:view")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// The task is loaded by its primary key.
		SaleSupplierTask saleSupplierTask = saleSupplierTaskService.getById(id);
		// The entity is copied into the VO because the VO is the form that carries the attachment
		// list.
		SaleSupplierTaskVO saleSupplierTaskVO = SysUtil.copyProperties(saleSupplierTask,SaleSupplierTaskVO.class);
		// Attachments are looked up with the task id as their main id, so they are linked to the
		// task by that value.
		List<SaleAttachmentDTO> attachmentDTOS = invokeBaseRpcService.selectSaleAttachmentByMainId(id);
		saleSupplierTaskVO.setAttachmentList(attachmentDTOS);
		// The client receives the task fields and its attachments in one response.
		return Result.ok(saleSupplierTaskVO);
	}

}
