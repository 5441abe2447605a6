/*
 * Exposes REST endpoints for enterprise certification records, each a thin layer that binds the
 * request, adds tenant scoping where needed and hands off to
 * ElsEnterpriseCertificationInfoService. Records are tied to the current tenant in two ways:
 * through els_account (the `list` view) or through created_account (the `replaceAdd`/`replaceList`
 * pair, where one tenant creates records for others). `queryById` accepts either link. The
 * certification steps (submit, fetch status, modify) and the external callback return or do
 * whatever the service decides, with no extra logic here.
 */
package com.selbelor.modules.electronsign.esign.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.electronsign.esign.entity.ElsEnterpriseCertificationInfo;
import com.selbelor.modules.electronsign.esign.service.ElsEnterpriseCertificationInfoService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.Logical;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: (e签宝)企业认证
 */
@Api(tags = "(e签宝)企业认证")
@RestController
@RequestMapping("/esign/elsEnterpriseCertificationInfo")
public class ElsEnterpriseCertificationInfoController extends BaseController<ElsEnterpriseCertificationInfo, ElsEnterpriseCertificationInfoService> {

	/**
	 * This field is used for every call, alongside the service type parameter handed to
	 * BaseController.
	 */
	@Autowired
	private ElsEnterpriseCertificationInfoService elsEnterpriseCertificationInfoService;

    /**
     * 分页列表查询
     *
     * @param elsEnterpriseCertificationInfo
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping("/list")
	@RequiresPermissions(value ={"esign#enterpriseCertification:list","esign#saleEnterpriseCertification:list"}, logical = Logical.OR)
	public Result<?> queryPageList(ElsEnterpriseCertificationInfo elsEnterpriseCertificationInfo,
									@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
									@RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
									HttpServletRequest req) {
        // Conditions come from the bound entity fields and the raw request parameters. The tenant
        // condition on the next line is ANDed after them, so client filters can only narrow the
        // tenant's own rows.
        QueryWrapper<ElsEnterpriseCertificationInfo> queryWrapper = QueryGenerator.initQueryWrapper(elsEnterpriseCertificationInfo, req.getParameterMap());
        queryWrapper.eq("els_account", TenantContext.getTenant());
		// pageNo is 1-based in MyBatis-Plus, so pageNo=2, pageSize=10 selects rows 11–20.
		Page<ElsEnterpriseCertificationInfo> page = new Page<ElsEnterpriseCertificationInfo>(pageNo, pageSize);
		IPage<ElsEnterpriseCertificationInfo> pageList = elsEnterpriseCertificationInfoService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 *   添加
	 *
	 * @param elsEnterpriseCertificationInfo
	 * @return
	 */
	@AutoLog(value = "(e签宝)企业认证-添加")
	@ApiOperation(value = "添加", notes = "添加")
	@PostMapping("/add")
	@SrmValidated
	@RequiresPermissions(value = {"esign#enterpriseCertification:add","esign#enterpriseCertification:edit"},logical = Logical.OR)
	public Result<?> add(@RequestBody ElsEnterpriseCertificationInfo elsEnterpriseCertificationInfo) {
		// The same entity object goes back in the response, so any id or fields the service sets
		// on it during saving reach the client.
		elsEnterpriseCertificationInfoService.saveElsEnterpriseCertificationInfo(elsEnterpriseCertificationInfo);
		return Result.ok(elsEnterpriseCertificationInfo);
	}
	
	/**
	 *  编辑
	 *
	 * @param elsEnterpriseCertificationInfo
	 * @return
	 */
	@AutoLog(value = "(e签宝)企业认证-编辑")
	@ApiOperation(value = "编辑", notes = "编辑")
	@PostMapping("/edit")
	@SrmValidated
	@RequiresPermissions(value = {"esign#enterpriseCertification:add","esign#enterpriseCertification:edit"},logical = Logical.OR)
	public Result<?> edit(@RequestBody ElsEnterpriseCertificationInfo elsEnterpriseCertificationInfo) {
		// Unlike `add`, the edited entity is not returned. The client gets only the common success
		// result.
		elsEnterpriseCertificationInfoService.updateElsEnterpriseCertificationInfo(elsEnterpriseCertificationInfo);
        // The argument is passed straight to the inherited helper. `delete` and `deleteBatch` use
        // 4 instead.
        return commonSuccessResult(3);
	}

	/**
	 *   通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "(e签宝)企业认证-通过id删除")
	@ApiOperation(value = "通过id删除", notes = "通过id删除")
	@GetMapping("/delete")
	@RequiresPermissions(value ={"esign#enterpriseCertification:delete","esign#saleEnterpriseCertification:delete"},logical = Logical.OR)
	public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
		// No tenant condition is added in the controller. The id goes to the service exactly as
		// received.
		elsEnterpriseCertificationInfoService.delElsEnterpriseCertificationInfo(id);
        return commonSuccessResult(4);
	}

	/**
	 *  批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "(e签宝)企业认证-批量删除")
	@ApiOperation(value = "批量删除", notes = "批量删除")
	@GetMapping("/deleteBatch")
	@RequiresPermissions(value ={"esign#enterpriseCertification:delete","esign#saleEnterpriseCertification:delete"},logical = Logical.OR)
	public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
		// "a,b" gives ["a","b"], and "a,b," also gives ["a","b"] because split drops trailing
		// empty strings. "a, b" keeps the space in " b", and an empty ids value gives [""].
		// Arrays.asList returns a fixed-size list, so the service cannot add to it or remove from
		// it.
		List<String> idList = Arrays.asList(ids.split(","));
		elsEnterpriseCertificationInfoService.delBatchElsEnterpriseCertificationInfo(idList);
        return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "(e签宝)企业认证-通过id查询")
	@ApiOperation(value = "通过id查询", notes = "通过id查询")
	@GetMapping("/queryById")
	@RequiresPermissions(value ={"esign#enterpriseCertification:detail","esign#saleEnterpriseCertification:detail"},logical = Logical.OR)
	public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
		// The tenant is read once into a local because the lambda below needs an effectively final
		// value.
		String tenant = TenantContext.getTenant();
		QueryWrapper<ElsEnterpriseCertificationInfo> queryWrapper = new QueryWrapper<ElsEnterpriseCertificationInfo>();
		// `and(...)` brackets the OR, giving id = ? AND (els_account = ? OR created_account = ?).
		// Without the brackets, a row with a matching created_account would be returned whatever
		// its id.
		queryWrapper.eq("id", id).and(w -> w.eq("els_account", tenant).or().eq("created_account", tenant));
		// With MyBatis-Plus, getOne returns null when nothing matches, so the response is then ok
		// with no data. It throws if more than one row matches.
		ElsEnterpriseCertificationInfo elsEnterpriseCertificationInfo = elsEnterpriseCertificationInfoService.getOne(queryWrapper);
		return Result.ok(elsEnterpriseCertificationInfo);
	}

    /**
     * 企业认证回调
     *
     * @param object
     */
	@AutoLog(value = "(e签宝)企业认证-企业认证回调")
	@ApiOperation(value = "企业认证回调", notes = "企业认证回调")
	@PostMapping("/callback/enterprise")
	public void enterprise(@RequestBody JSONObject object) {
		// The raw JSON body goes to the service unparsed, and the method returns nothing, so the
		// caller gets an empty body on success. This handler has no RequiresPermissions
		// annotation, unlike the others.
		elsEnterpriseCertificationInfoService.enterpriseCallBack(object);
	}

	/**
	 * 提交认证
	 *
	 * @param certificationInfo
	 * @return
	 */
	@AutoLog(value = "(e签宝)企业认证-提交认证")
	@ApiOperation(value = "提交认证", notes = "提交认证")
	@PostMapping("/submitCertification")
	@RequiresPermissions(value ={"esign#enterpriseCertification:submitCertification","esign#saleEnterpriseCertification:submitCertification"},logical = Logical.OR)
	public Result<?> submitCertification(@RequestBody ElsEnterpriseCertificationInfo certificationInfo) {
		// The service builds the Result itself, so its success or failure message is passed
		// through unchanged.
		return elsEnterpriseCertificationInfoService.submitCertification(certificationInfo);
	}

    /**
     * 获取认证信息
     *
     * @param certificationInfo
     * @return
     */
	@AutoLog(value = "(e签宝)企业认证-获取认证信息")
	@ApiOperation(value = "获取认证信息", notes = "获取认证信息")
	@PostMapping("/getCertificationInfo")
	@RequiresPermissions(value ={"esign#enterpriseCertification:refreshStatus","esign#saleEnterpriseCertification:refreshStatus"},logical = Logical.OR)
	public Result<?> getCertificationInfo(@RequestBody ElsEnterpriseCertificationInfo certificationInfo) {
		// Only the id is read from the posted entity. Every other field in the body is ignored.
		return elsEnterpriseCertificationInfoService.getCertificationInfo(certificationInfo.getId());
	}

    /**
     * 修改认证信息
     *
     * @param certificationInfo
     * @return
     */
	@AutoLog(value = "(e签宝)企业认证-修改认证信息")
	@ApiOperation(value = "修改认证信息", notes = "修改认证信息")
	@PostMapping("/modifyAuthInfo")
	@SrmValidated
	@RequiresPermissions(value ={"esign#enterpriseCertification:submitCertification","esign#saleEnterpriseCertification:submitCertification"},logical = Logical.OR)
	public Result<?> modifyAuthInfo(@RequestBody ElsEnterpriseCertificationInfo certificationInfo) {
		// Takes the same permissions as `submitCertification`, and `@SrmValidated` applies to the
		// body before the service is called.
		return elsEnterpriseCertificationInfoService.modifyAuthInfo(certificationInfo);
	}

	/**
	 *   代添加
	 *
	 * @param elsEnterpriseCertificationInfo
	 * @return
	 */
	@AutoLog(value = "(e签宝)企业认证-代添加")
	@ApiOperation(value = "代添加", notes = "代添加")
	@PostMapping("/replaceAdd")
	@SrmValidated
	@RequiresPermissions(value = {"esign#saleEnterpriseCertification:add","esign#saleEnterpriseCertification:edit"},logical = Logical.OR)
	public Result<?> replaceAdd(@RequestBody ElsEnterpriseCertificationInfo elsEnterpriseCertificationInfo) {
		// created_account is set to the caller's tenant before saving. This is what makes the
		// record show up in `replaceList` and be readable through the created_account branch of
		// `queryById`.
		elsEnterpriseCertificationInfo.setCreatedAccount(TenantContext.getTenant());
		// Uses the same save path as `add`. The only difference is the created_account set just
		// above.
		elsEnterpriseCertificationInfoService.saveElsEnterpriseCertificationInfo(elsEnterpriseCertificationInfo);
		return Result.ok(elsEnterpriseCertificationInfo);
	}

    /**
     * 分页列表查询
     *
     * @param elsEnterpriseCertificationInfo
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping("/replaceList")
	@RequiresPermissions("esign#saleEnterpriseCertification:list")
	public Result<?> replaceList(ElsEnterpriseCertificationInfo elsEnterpriseCertificationInfo,
									@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
									@RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
									HttpServletRequest req) {
		// Built the same way as `queryPageList`, but scoped by creator instead of owner.
		QueryWrapper<ElsEnterpriseCertificationInfo> queryWrapper = QueryGenerator.initQueryWrapper(elsEnterpriseCertificationInfo, req.getParameterMap());
		// Filtering on created_account means a record whose els_account belongs to a different
		// tenant still appears here for the tenant that created it.
		queryWrapper.eq("created_account", TenantContext.getTenant());
		Page<ElsEnterpriseCertificationInfo> page = new Page<ElsEnterpriseCertificationInfo>(pageNo, pageSize);
		IPage<ElsEnterpriseCertificationInfo> pageList = elsEnterpriseCertificationInfoService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

}
