/*
 * Exposes REST endpoints under /esignv3/purchaseEsignV3Personal for person records used in e-sign
 * v3 purchasing: paged and filtered listing, CRUD, real-name certification, authorization links,
 * status refresh and the e-sign callback. Most handlers delegate straight to
 * PurchaseEsignV3PersonalService and wrap the outcome in Result. The paged list also joins
 * person-organization link rows and organization rows to fill in each person's company name. Every
 * endpoint except the callback is guarded by a Shiro permission string.
 */
package com.selbelor.modules.electronsign.esignv3.controller;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.electronsign.esignv3.dto.CallBackDto;
import com.selbelor.modules.electronsign.esignv3.entity.PurchaseEsignV3Org;
import com.selbelor.modules.electronsign.esignv3.entity.PurchaseEsignV3OrgPsn;
import com.selbelor.modules.electronsign.esignv3.entity.PurchaseEsignV3Personal;
import com.selbelor.modules.electronsign.esignv3.enums.RealNameStatusEnum;
import com.selbelor.modules.electronsign.esignv3.service.PurchaseEsignV3OrgPsnService;
import com.selbelor.modules.electronsign.esignv3.service.PurchaseEsignV3OrgService;
import com.selbelor.modules.electronsign.esignv3.service.PurchaseEsignV3PersonalService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.servlet.http.HttpServletRequest;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: E签v3【采购】个人信息
 */
@Tag(name="E签宝v3个人")
@RestController
@RequestMapping("/esignv3/purchaseEsignV3Personal")
@Slf4j
public class PurchaseEsignV3PersonalController extends BaseController<PurchaseEsignV3Personal, PurchaseEsignV3PersonalService> {
	@Autowired
	private PurchaseEsignV3PersonalService purchaseEsignV3PersonalService;

	/**
	 * Reads the link rows that tie a person (psnId) to an organization (orgId); here it is used
	 * only to build company names in the paged list.
	 */
	@Autowired
	private PurchaseEsignV3OrgPsnService purchaseEsignV3OrgPsnService;
	/**
	 * Loads organization rows by id so that their orgName can be shown on each listed person.
	 */
	@Autowired
	private PurchaseEsignV3OrgService orgService;

	 /**
	  * 分页列表查询
	  * @param purchaseEsignV3Personal
	  * @param pageNo
	  * @param pageSize
	  * @param req
	  * @return
	  */
	@Operation(summary="分页列表查询", description="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("esignv3#purchaseEsignV3Personal:list")
	public Result<?> queryPageList(PurchaseEsignV3Personal purchaseEsignV3Personal,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// QueryGenerator builds the filter from the bound entity fields together with the raw
		// request parameter map.
		QueryWrapper<PurchaseEsignV3Personal> queryWrapper = QueryGenerator.initQueryWrapper(purchaseEsignV3Personal, req.getParameterMap());
		Page<PurchaseEsignV3Personal> page = new Page<PurchaseEsignV3Personal>(pageNo, pageSize);
		IPage<PurchaseEsignV3Personal> pageList = purchaseEsignV3PersonalService.page(page, queryWrapper);
		// Company names are filled in only when the page has records, so an empty page skips both
		// extra queries and the IN list below is never built from an empty id list.
		if (ObjectUtil.isNotEmpty(pageList) && CollUtil.isNotEmpty(pageList.getRecords())) {
			// 补充公司名称
			List<String> ids = pageList.getRecords().stream().map(x -> x.getId()).collect(Collectors.toList());
			// Fetches the links for every person id on this page in one query rather than one
			// query per row.
			List<PurchaseEsignV3OrgPsn> purchaseEsignV3OrgPsns = purchaseEsignV3OrgPsnService.list(
					Wrappers.<PurchaseEsignV3OrgPsn>lambdaQuery()
							.in(PurchaseEsignV3OrgPsn::getPsnId, ids)
			);
			if (CollUtil.isNotEmpty(purchaseEsignV3OrgPsns)) {
				// A person can belong to several organizations, so links are grouped per person
				// id, and orgIds is deduplicated so that each organization is loaded once.
				Map<String, List<PurchaseEsignV3OrgPsn>> psnOrgMaps = purchaseEsignV3OrgPsns.stream().collect(Collectors.groupingBy(PurchaseEsignV3OrgPsn::getPsnId));
				List<String> orgIds = purchaseEsignV3OrgPsns.stream().map(x -> x.getOrgId()).distinct().collect(Collectors.toList());
				List<PurchaseEsignV3Org> purchaseEsignV3Orgs = orgService.listByIds(orgIds);
				Map<String, String> orgNamsMaps = purchaseEsignV3Orgs.stream().collect(Collectors.toMap(x -> x.getId(), y -> y.getOrgName()));
				// Example: the page holds persons A and B, the links are A→o1 and A→o2, o1 is
				// named X and o2 is named Y. A gets companyName "X,Y" in link order, and B, with
				// no links, keeps whatever companyName it already had.
				pageList.getRecords().forEach(row -> {
					List<PurchaseEsignV3OrgPsn> org = psnOrgMaps.get(row.getId());
					if (CollUtil.isNotEmpty(org)) {
						row.setCompanyName(org.stream().map(x -> orgNamsMaps.get(x.getOrgId())).collect(Collectors.joining(",")));
					}

				});
			}
		}
		return Result.ok(pageList);
	}

	/**
	 * 分页列表查询
	 * @param name
	 * @param orgCode
	 * @return
	 */
	@Operation(summary="分页列表查询", description="分页列表查询")
	@GetMapping(value = "/queryList")
	@RequiresPermissions("esignv3#purchaseEsignV3Personal:list")
	@PermissionDataView(businessType = "contractLock")
	public Result<?> queryList(String name, String orgCode) {
		// Returns real-name-verified persons not yet linked to the given organization code,
		// optionally narrowed by name, as one unpaged list.
		QueryWrapper queryWrapper = new QueryWrapper<>();
		// The name condition is added only when name is non-blank, so a null or blank name leaves
		// the list unfiltered by name.
		queryWrapper.like(StrUtil.isNotBlank(name), "psn_name", name+"%");
		queryWrapper.eq("realname_status", RealNameStatusEnum.REAL_NAME.getCode());
		// orgCode is bound as parameter {0} rather than concatenated into the SQL. The subquery
		// drops any person that has a non-deleted link row whose psn_code equals that person's
		// psn_id under this org_code.
		queryWrapper.notExists("select 1 from purchase_esign_v3_org_psn sevop where sevop.is_deleted = 0 and sevop.psn_code = purchase_esign_v3_personal.psn_id and sevop.org_code = {0}", orgCode);

		List<PurchaseEsignV3Personal> list = purchaseEsignV3PersonalService.list(queryWrapper);
		return Result.ok(list);
	}
	
	/**
	 *   添加
	 *
	 * @param purchaseEsignV3Personal
	 * @return
	 */
	@AutoLog("E签宝v3个人-添加")
	@Operation(summary="添加", description="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("esignv3#purchaseEsignV3Personal:add")
	public Result<?> add(@RequestBody PurchaseEsignV3Personal purchaseEsignV3Personal) {
		// The response carries the request object itself after the service call, so any fields the
		// service set on it are included.
		purchaseEsignV3PersonalService.add(purchaseEsignV3Personal);
		return Result.ok(purchaseEsignV3Personal);
	}

	/**
	 * 编辑
	 *
	 * @param purchaseEsignV3Personal
	 * @return
	 */
	@AutoLog("E签宝v3个人-编辑")
	@Operation(summary="编辑", description="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("esignv3#purchaseEsignV3Personal:add")
	public Result<?> edit(@RequestBody PurchaseEsignV3Personal purchaseEsignV3Personal) {
		// Editing is gated by the same :add permission as add.
		purchaseEsignV3PersonalService.edit(purchaseEsignV3Personal);
		return commonSuccessResult(3);
	}
	
	/**
	 *   通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog("E签宝v3个人-通过id删除")
	@Operation(summary="通过id删除", description="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("esignv3#purchaseEsignV3Personal:delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		purchaseEsignV3PersonalService.delete(id);
		return commonSuccessResult(4);
	}
	
	/**
	 *  批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog("E签宝v3个人-批量删除")
	@Operation(summary="批量删除", description="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("esignv3#purchaseEsignV3Personal:delete")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// ids is split on commas with no trimming: "a,b" gives ["a","b"], while "a, b" keeps the
		// leading space in " b". Arrays.asList yields a fixed-size list.
		List<String> idList = Arrays.asList(ids.split(","));
		purchaseEsignV3PersonalService.deleteBatch(idList);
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
	 @RequiresPermissions("esignv3#purchaseEsignV3Personal:view")
	 public Result<?> queryById(@RequestParam(name="id") String id) {
	 	// The response is ok with a null body when no record has that id.
	 	PurchaseEsignV3Personal purchaseEsignV3Personal = purchaseEsignV3PersonalService.getById(id);
		return Result.ok(purchaseEsignV3Personal);
	}
	
	  /**
	 * 提交认证
	 *
	 * @param purchaseEsignV3Personal
	 * @return
	 */
	@Operation(summary="提交认证", description="提交认证")
	@PostMapping(value = "/submitCertification")
	@RequiresPermissions("esignv3#purchaseEsignV3Personal:submitCertification")
	public Result<?> submitCertification(@RequestBody PurchaseEsignV3Personal purchaseEsignV3Personal,
										 @RequestParam(name="needSave", defaultValue = "1", required = false) String needSave) {
		// needSave defaults to "1" and is passed through unchanged; the service decides how it is
		// used.
		return Result.ok(purchaseEsignV3PersonalService.submitCertification(purchaseEsignV3Personal, needSave));
	}

	/**
	 * 接收e签宝回调
	 *
	 * @param params
	 * @return
	 */
	@PostMapping(value = "/noToken/callback")
	public Result<?> callback(@RequestBody CallBackDto.PersonalAuth params) {
		// Unlike every other endpoint here, this one carries no permission annotation. The whole
		// payload is logged as JSON before the service handles it.
		log.info("purchaseEsignV3Personal callback receive : [{}]", JSON.toJSONString(params));
		purchaseEsignV3PersonalService.handleCallBack(params);
		return Result.ok();
	}

	/**
	 * 获取授权链接
	 *
	 * @param personalData
	 * @return
	 */
	@Operation(summary="获取授权链接", description="获取授权链接")
	@PostMapping(value = "/getAuth")
	@RequiresPermissions("esignv3#purchaseEsignV3Personal:getAuth")
	public Result<?> getAuth(@RequestBody PurchaseEsignV3Personal personalData) {
		return Result.ok(purchaseEsignV3PersonalService.getAuth(personalData));
	}

	/**
	 * 刷新认证状态
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary="刷新认证状态", description="刷新认证状态")
	@GetMapping("/refreshRealNameStatus")
	@RequiresPermissions("esignv3#purchaseEsignV3Personal:refresh")
	public Result<?> refreshRealNameStatus(@RequestParam(name = "id") String id) {
		// The response is an empty ok, so the refreshed status has to be read again, for example
		// through queryById.
		purchaseEsignV3PersonalService.refreshRealNameStatus(id);
		return Result.ok();
	}

}
