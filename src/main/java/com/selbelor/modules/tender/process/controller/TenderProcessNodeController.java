/*
 * Exposes create, edit, delete, list and lookup endpoints for tender process nodes. Each endpoint
 * is guarded by its own tenderProcessNode permission and hands persistence to the node service.
 * After an edit, the record is read again through queryById, so the response shows what was
 * stored. The list is paged and takes its filters only from the request. A single lookup accepts
 * rows of the current tenant or of the account "100000".
 */
package com.selbelor.modules.tender.process.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.tender.process.entity.TenderProcessNode;
import com.selbelor.modules.tender.process.service.TenderProcessNodeService;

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
 * @Description: 招标流程节点
 */
@Api(tags = "招标流程节点")
@RestController
@RequestMapping("/tender/tenderProcessNode")
public class TenderProcessNodeController extends BaseController<TenderProcessNode, TenderProcessNodeService> {
	@Autowired
	private TenderProcessNodeService tenderProcessNodeService;

	/**
	 * 分页列表查询
	 * @param tenderProcessNode
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("tender#tenderProcessNode:list")
	public Result<?> queryPageList(TenderProcessNode tenderProcessNode,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Conditions come only from the bound node fields and the request parameters. pageNo is
		// 1-based, so with the defaults the first ten matching rows are returned.
		QueryWrapper<TenderProcessNode> queryWrapper = QueryGenerator.initQueryWrapper(tenderProcessNode, req.getParameterMap());
		Page<TenderProcessNode> page = new Page<TenderProcessNode>(pageNo, pageSize);
		IPage<TenderProcessNode> pageList = tenderProcessNodeService.page(page, queryWrapper);

		return Result.ok(pageList);
	}

	/**
	 * 添加
	 * @param tenderProcessNode
	 * @return
	 */
	@AutoLog(value = "招标流程节点-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@SrmValidated
	@RequiresPermissions("tender#tenderProcessNode:add")
	public Result<?> add(@RequestBody TenderProcessNode tenderProcessNode) {
		// The same instance passed to add is returned, so any values the service sets on it appear
		// in the response.
		tenderProcessNodeService.add(tenderProcessNode);
		return Result.ok(tenderProcessNode);
	}

	/**
	 * 编辑
	 * @param tenderProcessNode
	 * @return
	 */
	@AutoLog(value = "招标流程节点-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@SrmValidated
	@RequiresPermissions("tender#tenderProcessNode:edit")
	public Result<?> edit(@RequestBody TenderProcessNode tenderProcessNode) {
		tenderProcessNodeService.edit(tenderProcessNode);
		// The id comes from the request body. Because the response is read again through
		// queryById, it reflects the stored row and follows the same account rule as that lookup.
		String id = tenderProcessNode.getId();
		return this.queryById(id);
	}

	/**
	 * 通过id删除
	 * @param id
	 * @return
	 */
	@AutoLog(value = "招标流程节点-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("tender#tenderProcessNode:delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		tenderProcessNodeService.delete(id);
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "招标流程节点-批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("tender#tenderProcessNode:deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// Splits the comma-separated ids: "a,b" gives ["a","b"], an inner empty segment becomes an
		// empty id, and trailing empty segments are dropped.
		List<String> idList = Arrays.asList(ids.split(","));
		tenderProcessNodeService.deleteBatch(idList);
		return commonSuccessResult(4);
	}
	
	/**
	 * 通过id查询
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("tender#tenderProcessNode:queryById")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// Matches the id only among rows whose els_account is the current tenant or "100000". When
		// no row matches, getOne returns null and the Result carries null.
		TenderProcessNode tenderProcessNode = tenderProcessNodeService.getOne(new QueryWrapper<TenderProcessNode>().eq("id",id).in("els_account",TenantContext.getTenant(),"100000"));
		return Result.ok(tenderProcessNode);
	}
}
