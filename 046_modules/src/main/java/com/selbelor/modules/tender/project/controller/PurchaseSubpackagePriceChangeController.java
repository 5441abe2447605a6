/*
 * Exposes REST endpoints for subpackage budget changes of a purchase tender project: a query that
 * merges stored change records with the project's current subpackages, a check of the audit
 * configuration, and single and batch submission of changes. The query builds a default change row
 * for every subpackage, using its current budget as the change budget, and returns those rows when
 * no change is stored or adds them for subpackages that lack one. Submission and the audit check
 * delegate wholly to the price change service, and every endpoint requires the same queryById
 * permission.
 */
package com.selbelor.modules.tender.project.controller;

import cn.hutool.core.collection.CollectionUtil;

import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;
import com.selbelor.modules.tender.project.entity.PurchaseTenderSubpackagePriceChange;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectSubpackageInfoService;
import com.selbelor.modules.tender.project.service.PurchaseTenderSubpackagePriceChangeService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Tag(name = "采购项目成员组表")
@RestController
@RequestMapping("/tender/project/subpackagePriceChange")
public class PurchaseSubpackagePriceChangeController  extends BaseController<PurchaseTenderSubpackagePriceChange, PurchaseTenderSubpackagePriceChangeService> {

	@Autowired
	private PurchaseTenderSubpackagePriceChangeService subpackagePriceChangeService;
	@Autowired
	private PurchaseTenderProjectSubpackageInfoService subpackageInfoService;

	@Operation(summary = "跟据项目ID查询项目金额变更信息", description = "跟据项目ID查询项目金额变更信息")
	@GetMapping("/querySubpackageChangePriceById")
	@RequiresPermissions("tender#tenderProject:queryById")
	public Result<?> saveSubpackagePriceChange(@RequestParam(name="id") String id) {
		// Both lookups use the project id; stored change records and the project's subpackages are
		// then matched by subpackage id.
		List<PurchaseTenderSubpackagePriceChange> subpackagePriceChanges = subpackagePriceChangeService.selectByMainId(id);
		List<PurchaseTenderProjectSubpackageInfo> subpackageInfoList = subpackageInfoService.selectByMainId(id);
		List<PurchaseTenderSubpackagePriceChange> subpackageBuildList = buildSubpackageInfoList(subpackageInfoList);
		// 如果查询的变更预算为空，则返回项目下所有分包预算信息
		if (CollectionUtil.isEmpty(subpackagePriceChanges)) {
			return Result.ok(subpackageBuildList);
		}
		// 如果变更预算与项目分包预算size不一致，则进行融合
		if (subpackagePriceChanges.size() != subpackageInfoList.size()) {
			Map<String, List<PurchaseTenderSubpackagePriceChange>> subpackageChangeMaps = subpackagePriceChanges.stream().collect(Collectors.groupingBy(PurchaseTenderSubpackagePriceChange::getSubpackageId));
			for (PurchaseTenderSubpackagePriceChange buildSubpackage : subpackageBuildList) {
				if (!subpackageChangeMaps.containsKey(buildSubpackage.getSubpackageId())) {
					subpackagePriceChanges.add(buildSubpackage);
				}
			}
		}
		// 表单状态如果不为审核中，则不需要显示变更预算
		subpackagePriceChanges.forEach(x-> {
			// Only rows whose audit status equals AUDIT_DOING keep their pending change budget;
			// every other row, including appended default rows unless they carry that status, has
			// it cleared before returning.
			if (!AuditStatusEnum.AUDIT_DOING.getValue().equals(x.getAuditStatus())) {
				x.setPreSubpackageChangeBudget(null);
			}
		});
		return Result.ok(subpackagePriceChanges);
	}

	/**
	 * 构建分包信息
	 * @param subpackageInfoList
	 * @return
	 */
	private List<PurchaseTenderSubpackagePriceChange> buildSubpackageInfoList (List<PurchaseTenderProjectSubpackageInfo> subpackageInfoList) {
		// Null or empty input gives a new empty list, so the caller can always iterate the result.
		if (CollectionUtil.isEmpty(subpackageInfoList)) {
			return new ArrayList<>();
		}
		// 填入当前的变更预算为当前分包预算
		List<PurchaseTenderSubpackagePriceChange> priceChangeList = subpackageInfoList.stream().map(info -> {
			PurchaseTenderSubpackagePriceChange priceChange = new PurchaseTenderSubpackagePriceChange();
			// Each default row links back to its subpackage id and to the head id as project id,
			// and copies the budget into the change budget so the unchanged budget is shown as the
			// starting value.
			priceChange.setSubpackageId(info.getId());
			priceChange.setProjectId(info.getHeadId());
			priceChange.setSubpackageChangeBudget(info.getBudget());
			priceChange.setSubpackageName(info.getSubpackageName());
			priceChange.setSubpackageNumber(info.getSubpackageNumber());
			priceChange.setTenderProjectName(info.getTenderProjectName());
			return priceChange;
		}).collect(Collectors.toList());
		return priceChangeList;
	}

	/**
	 * 校验审批是否存在
	 * @return
	 */
	@Operation(summary = "校验审批是否存在", description = "校验审批是否存在")
	@GetMapping("/checkAuditConfig")
	@RequiresPermissions("tender#tenderProject:queryById")
	public Result<?> checkAuditConfig() {
		// Returns the service's boolean unchanged inside a successful Result.
		boolean auditFlag = subpackagePriceChangeService.checkAuditConfig();
		return Result.ok(auditFlag);
	}

	/**
	 *   分包价格变更提交
	 * @param priceChange
	 * @return
	 */
	@Operation(summary="分包价格变更", description="分包价格变更")
	@PostMapping(value = "/saveSubpackagePriceChange")
	@RequiresPermissions("tender#tenderProject:queryById")
	@SrmValidated
	public Result<?> saveSubpackagePriceChange(@RequestBody PurchaseTenderSubpackagePriceChange priceChange) {
		// Everything beyond delegation happens in the service; the endpoint answers with an empty
		// success Result whenever the call returns normally.
		subpackagePriceChangeService.saveSubpackagePriceChange(priceChange);
		return Result.ok();
	}

	/**
	 * 采购项目分包批量变更
	 * @param priceChanges
	 * @return
	 */
	@Operation(summary="分包批量价格变更", description="分包批量价格变更")
	@PostMapping(value = "/batchSubpackagePriceChange")
	@RequiresPermissions("tender#tenderProject:queryById")
	@SrmValidated
	public Result<?> batchSubpackagePriceChange(@RequestBody List<PurchaseTenderSubpackagePriceChange> priceChanges) {
		subpackagePriceChangeService.batchSubpackagePriceChange(priceChanges);
		return Result.ok();
	}

}
