/*
 * Exposes two read-only GET endpoints over the tender process nodes of one subpackage. Each
 * endpoint forwards its request parameters unchanged to the model head service and wraps the
 * service's answer in a success Result. Both endpoints need the tenderProject queryById
 * permission. The node audit endpoint also limits callers to the purchase executor, bidding user
 * and bidding org roles through TenderPermissions.
 */
package com.selbelor.modules.tender.process.controller;

import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.modules.tender.common.aspect.TenderPermissions;
import com.selbelor.modules.tender.process.entity.TenderProcessModelHead;
import com.selbelor.modules.tender.process.service.TenderProcessModelHeadService;
import com.selbelor.modules.tender.process.vo.TenderProcessNodeAuditVO;
import com.selbelor.modules.tender.process.vo.TenderProcessNodeInfoVO;
import com.selbelor.modules.tender.project.enumerate.TenderRoleEnum;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/tender/tenderProcessInstance")
@Api(tags = "招标流程实例")
public class TenderProcessInstanceController extends BaseController<TenderProcessModelHead, TenderProcessModelHeadService> {
	
	private static final Logger log = LoggerFactory.getLogger(TenderProcessInstanceController.class);

	@Autowired
	private TenderProcessModelHeadService modelHeadService;

	/**
	 * Returns the node list that the service builds for the subpackage as seen by applyRole. Both
	 * parameters are required request parameters, so Spring rejects a request missing either one
	 * before the service is called.
	 */
	@ApiOperation(value = "招标流程实例", notes = "招标流程实例-获取流程节点")
	@GetMapping(value = "/process/node")
	@AutoLog(busModule = "招标流程实例", value = "获取流程节点")
	@RequiresPermissions("tender#tenderProject:queryById")
	public Result<?> queryProcessNodeBySubpackageId(@RequestParam(name = "subpackageId") String subpackageId, @RequestParam(name = "applyRole") String applyRole) {
		List<TenderProcessNodeInfoVO> nodeVOList = modelHeadService.queryProcessNodeBySubpackageId(subpackageId, applyRole);
		return Result.ok(nodeVOList);
	}

	/**
	 * Reports whether nodeId may be acted on by applyRole within the subpackage. The service makes
	 * that decision and its audit object is returned as is, so this method adds no checks beyond
	 * its annotations.
	 */
	@ApiOperation(value = "跟据节点信息,角色信息查询当前节点是否可操作", notes = "跟据节点信息,角色信息查询当前节点是否可操作")
	@GetMapping(value = "/process/nodeAduit")
	@AutoLog(busModule = "获取节点操作校验", value = "获取节点操作校验")
	@RequiresPermissions("tender#tenderProject:queryById")
	@TenderPermissions(value = {TenderRoleEnum.PURCHASE_EXECUTOR, TenderRoleEnum.BIDING_USER, TenderRoleEnum.BIDING_ORG})
	public Result<?> queryProcessNodeAuditBySubpackageId(@RequestParam(name = "subpackageId") String subpackageId, @RequestParam(name = "nodeId") String nodeId, @RequestParam(name = "applyRole") String applyRole) {
		TenderProcessNodeAuditVO nodeAuditVo = modelHeadService.queryProcessNodeAuditBySubpackageId(subpackageId, nodeId, applyRole);
		return Result.ok(nodeAuditVo);
	}
 }
