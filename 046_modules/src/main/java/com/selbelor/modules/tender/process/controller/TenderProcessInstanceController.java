/*
 * Exposes two read-only endpoints over the tender process of a subpackage. One lists the process
 * nodes for a given applying role. The other reports whether a given node can be operated on by
 * that role. Each handler passes its required request parameters unchanged to the model head
 * service and wraps the returned object in a success result, so nothing is checked here beyond
 * what the annotations enforce.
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

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 招标流程实例
 */


@RestController
@RequestMapping("/tender/tenderProcessInstance")
@Tag(name = "招标流程实例")
@Slf4j
public class TenderProcessInstanceController extends BaseController<TenderProcessModelHead, TenderProcessModelHeadService> {


	/**
	 * This is the only collaborator of this controller; both handlers call it once and return its
	 * result as is.
	 */
	@Autowired
	private TenderProcessModelHeadService modelHeadService;


	/**
	 * 招标流程实例-获取流程节点
	 *
	 * @param subpackageId
	 * @param applyRole
	 * @return Result
	 */
	@Operation(summary = "招标流程实例", description = "招标流程实例-获取流程节点")
	@GetMapping(value = "/process/node")
	@AutoLog(busModule = "招标流程实例",value = "获取流程节点")
	@RequiresPermissions("tender#tenderProject:queryById")
	public Result<?> queryProcessNodeBySubpackageId(@RequestParam(name = "subpackageId") String subpackageId,
                                                    @RequestParam(name = "applyRole") String applyRole) {
        // Whatever the service returns, including null or an empty list, is still wrapped as a
        // success.
        List<TenderProcessNodeInfoVO> nodeVOList = modelHeadService.queryProcessNodeBySubpackageId(subpackageId,applyRole);
		return Result.ok(nodeVOList);
	}

    /**
     * Besides the shared query permission, this endpoint is also gated by the tender role aspect,
     * which admits only the purchase executor, bidding user and bidding organization roles listed
     * here; the node list endpoint above has no such role gate.
     */
    @Operation(summary = "跟据节点信息,角色信息查询当前节点是否可操作", description = "跟据节点信息,角色信息查询当前节点是否可操作")
    @GetMapping(value = "/process/nodeAduit")
    @AutoLog(busModule = "获取节点操作校验",value = "获取节点操作校验")
    @RequiresPermissions("tender#tenderProject:queryById")
    @TenderPermissions({TenderRoleEnum.PURCHASE_EXECUTOR,TenderRoleEnum.BIDING_USER,TenderRoleEnum.BIDING_ORG})
    public Result<?> queryProcessNodeAuditBySubpackageId(@RequestParam(name = "subpackageId") String subpackageId,
                                                    @RequestParam(name = "nodeId") String nodeId, @RequestParam(name = "applyRole") String applyRole) {
        TenderProcessNodeAuditVO nodeAuditVo = modelHeadService.queryProcessNodeAuditBySubpackageId(subpackageId,nodeId,applyRole);
        return Result.ok(nodeAuditVo);
    }



}
