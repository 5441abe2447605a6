/*
 * Serves the member rows of a tender project over REST, each endpoint passing its work to
 * PurchaseTenderProjectMemberService. The list endpoint reads the rows of one project head,
 * limited to the caller's tenant. The batch add endpoint splits the request body into a head
 * entity and its member list before saving. The delete endpoint removes one row by id, and the
 * permission endpoint returns the service's yes/no answer for a project id.
 */
package com.selbelor.modules.tender.project.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectHead;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectMember;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectMemberService;
import com.selbelor.modules.tender.project.vo.PurchaseTenderProjectHeadVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 采购项目成员组表
 */
@Tag(name = "采购项目成员组表")
@RestController
@RequestMapping("/tender/project/purchaseTenderProjectMember")
public class PurchaseTenderProjectMemberController extends BaseController<PurchaseTenderProjectMember, PurchaseTenderProjectMemberService> {

	/**
	 * Service that every endpoint in this class calls. It is injected by name here rather than
	 * reached through the generic base controller.
	 */
	@Autowired
	private PurchaseTenderProjectMemberService purchaseTenderProjectMemberService;

	/**
	 * 列表页面查询
	 * @param headId
	 * @return
	 */
	@Operation(summary = "列表查询", description = "列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("tender#tenderProject:list")
	public Result<?> list(@RequestParam(name = "headId") String headId) {
		// Filters on both the head id and elsAccount equal to the tenant from TenantContext. A
		// head id that belongs to another tenant therefore yields an empty list rather than that
		// tenant's rows.
		LambdaQueryWrapper<PurchaseTenderProjectMember> qw = new LambdaQueryWrapper<>();
		qw.eq(PurchaseTenderProjectMember::getHeadId, headId).eq(ParentEntity::getElsAccount, TenantContext.getTenant());
		// An empty result is still returned as a successful Result holding an empty list.
		List<PurchaseTenderProjectMember> list = purchaseTenderProjectMemberService.list(qw);
		return Result.ok(list);
	}

	/**
	 * 添加
	 * @param projectHeadVO
	 * @return
	 */
	@AutoLog(value = "采购项目成员组表-添加")
	@Operation(summary = "添加", description = "添加")
	@PostMapping(value = "/batchAdd")
	@SrmValidated
	@RequiresPermissions("tender#tenderProject:add")
	public Result<?> batchAdd(@RequestBody PurchaseTenderProjectHeadVO projectHeadVO) {
		// Spring BeanUtils copies the properties whose names and types match from the VO into a
		// new head entity. The member list is passed to the service separately because it is read
		// from the VO.
		PurchaseTenderProjectHead purchaseTenderProjectHead = new PurchaseTenderProjectHead();
		BeanUtils.copyProperties(projectHeadVO, purchaseTenderProjectHead);
		// The head entity gives the service the project context for the members.
		purchaseTenderProjectMemberService.batchAdd(purchaseTenderProjectHead, projectHeadVO.getProjectMemberList());
		// The response holds the member list object from the request body, in whatever state the
		// service call left it.
		return Result.ok(projectHeadVO.getProjectMemberList());
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "采购项目成员组表-通过id删除")
	@Operation(summary = "通过id删除", description = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("tender#tenderProject:delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		// Removal of the row is left entirely to the service. This method adds no tenant or head
		// check of its own.
		purchaseTenderProjectMemberService.delete(id);
		return super.commonSuccessResult(4);
	}

	@AutoLog(value = "采购项目成员组表-校验当前人是否为项目负责人采购执行人")
	@Operation(summary = "通过项目ID查询当前人是否为负责人", description = "通过项目ID查询当前人是否为负责人")
	@GetMapping(value = "/checkProjectMemberPermission")
	@RequiresPermissions("tender#tenderProject:list")
	public Result<?> checkProjectMemberPermission(@RequestParam(name = "projectId") String projectId) {
		// Wraps the service's boolean in a successful Result, so a "no" answer is still returned
		// as success with false as its data.
		boolean flage=purchaseTenderProjectMemberService.checkProjectMemberPermission(projectId);
		return Result.ok(flage);
	}
}
