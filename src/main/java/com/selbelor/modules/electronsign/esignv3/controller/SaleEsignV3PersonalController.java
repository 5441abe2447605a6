/*
 * Exposes the sale-side personal e-sign v3 records over HTTP, and every endpoint hands the work to
 * SaleEsignV3PersonalService. The two paged lists scope rows to the current tenant from
 * TenantContext. /list filters on bus_account, which add stamps with the tenant, and /saleList
 * filters on els_account. A separate lookup returns real-name-verified people who are not yet
 * linked to a given organisation. The remaining endpoints cover editing, deleting, certification
 * submission, the inbound status callback, status refresh and fetching an authorisation link.
 */
package com.selbelor.modules.electronsign.esignv3.controller;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.electronsign.esignv3.dto.CallBackDto;
import com.selbelor.modules.electronsign.esignv3.entity.SaleEsignV3Personal;
import com.selbelor.modules.electronsign.esignv3.enums.RealNameStatusEnum;
import com.selbelor.modules.electronsign.esignv3.service.SaleEsignV3PersonalService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: (e签宝v3)销售个人
 */
@Api(tags="(e签宝v3)销售个人")
@RestController
@RequestMapping("/esignv3/saleEsignV3Personal")
public class SaleEsignV3PersonalController extends BaseController<SaleEsignV3Personal, SaleEsignV3PersonalService> {

	  /**
	   * Used only by the callback endpoint, to record each incoming payload before it is
	   * processed.
	   */
	  private static final Logger log = LoggerFactory.getLogger(SaleEsignV3PersonalController.class);
	
	 @Autowired
	 private SaleEsignV3PersonalService saleEsignV3PersonalService;
	
	/**
	 * 分页列表查询
	 * @param saleEsignV3Personal
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
    @RequiresPermissions("esignv3#saleEsignV3Personal:list")
	public Result<?> queryPageList(SaleEsignV3Personal saleEsignV3Personal,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Filters are built from the bound entity and the raw request parameters first. The tenant
		// condition is then added with AND, so request parameters cannot widen the result beyond
		// the caller's tenant.
		QueryWrapper<SaleEsignV3Personal> queryWrapper = QueryGenerator.initQueryWrapper(saleEsignV3Personal, req.getParameterMap());
        Page<SaleEsignV3Personal> page = new Page<SaleEsignV3Personal>(pageNo, pageSize);
        // Matches the bus_account value that add writes, so this list shows the records the
        // current tenant created.
        queryWrapper.eq("bus_account", TenantContext.getTenant());
        IPage<SaleEsignV3Personal> pageList = saleEsignV3PersonalService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 分页列表查询
	 * @param saleEsignV3Personal
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/saleList")
	@RequiresPermissions("esignv3#saleEsignV3Personal:saleList")
	public Result<?> saleList(SaleEsignV3Personal saleEsignV3Personal,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		QueryWrapper<SaleEsignV3Personal> queryWrapper = QueryGenerator.initQueryWrapper(saleEsignV3Personal, req.getParameterMap());
		Page<SaleEsignV3Personal> page = new Page<SaleEsignV3Personal>(pageNo, pageSize);
		// Unlike queryPageList, this list scopes by els_account, so it returns the records whose
		// account owner is the current tenant.
		queryWrapper.eq("els_account", TenantContext.getTenant());
		IPage<SaleEsignV3Personal> pageList = saleEsignV3PersonalService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 分页列表查询
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/queryList")
	@RequiresPermissions("esignv3#saleEsignV3Personal:list")
	@PermissionDataView(businessType = "eSignV3")
	public Result<?> queryList(@RequestParam("name") String name, @RequestParam("elsAccount") String elsAccount,   @RequestParam("orgCode") String orgCode) {
		QueryWrapper queryWrapper = new QueryWrapper();
		// The name condition is added only when name is non-blank, so a blank name lists every
		// verified person for the account.
		queryWrapper.like(StrUtil.isNotBlank(name),"psn_name",name+"%");
		// Only people whose real-name status equals the REAL_NAME code are candidates.
		queryWrapper.eq("realname_status", RealNameStatusEnum.REAL_NAME.getCode());
		queryWrapper.eq("els_account",elsAccount);
		// Drops anyone already linked to the organisation. For elsAccount A and orgCode O, a
		// person with psn_id P is excluded when a link row (A, O, P) with is_deleted = 0 exists; a
		// link row with is_deleted = 1 does not exclude them. The {0} and {1} placeholders bind
		// the values as parameters rather than pasting them into the SQL.
		queryWrapper.apply("not exists (select 1 from sale_esign_v3_org_psn sevop where sevop.is_deleted = 0 and sevop.psn_code = sale_esign_v3_personal.psn_id and sevop.els_account = {0} and sevop.org_code = {1})", elsAccount, orgCode);
		List<SaleEsignV3Personal> list = saleEsignV3PersonalService.list(queryWrapper);
		return Result.ok(list);
	}

	
	/**
	 *   添加
	 * @param saleEsignV3Personal
	 * @return
	 */
	@AutoLog(value = "(e签宝v3)销售个人-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
    @RequiresPermissions("esignv3#saleEsignV3Personal:add")
	public Result<?> add(@RequestBody SaleEsignV3Personal saleEsignV3Personal) {
		// Any busAccount sent in the body is overwritten with the tenant, so the new record shows
		// up in /list for this tenant.
		saleEsignV3Personal.setBusAccount(TenantContext.getTenant());
		saleEsignV3PersonalService.add(saleEsignV3Personal);
		// Returns the same object that was passed to the service, including any fields the service
		// set on it.
		return Result.ok(saleEsignV3Personal);
	}
	
	/**
	 *  编辑 
	 * @param saleEsignV3Personal
	 * @return
	 */
	@AutoLog(value = "(e签宝v3)销售个人-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
    @RequiresPermissions("esignv3#saleEsignV3Personal:add")
	public Result<?> edit(@RequestBody SaleEsignV3Personal saleEsignV3Personal) {
		// Unlike add, busAccount is not reset here; the body is passed to the service exactly as
		// received.
		saleEsignV3PersonalService.edit(saleEsignV3Personal);
		return commonSuccessResult(3);
	}
	
	/**
	 * 通过id删除
	 * @param id
	 * @return
	 */
	@AutoLog(value = "(e签宝v3)销售个人-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
    @RequiresPermissions("esignv3#saleEsignV3Personal:delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		saleEsignV3PersonalService.delete(id);
		return commonSuccessResult(4);
	}
	
	/**
	 * 批量删除
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "(e签宝v3)销售个人-批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
    @RequiresPermissions("esignv3#saleEsignV3Personal:delete")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// A value such as "a,b" becomes [a, b]. "a,,b" keeps an empty middle entry, while trailing
		// empty entries are dropped by String.split. The list returned by Arrays.asList has a
		// fixed size.
		List<String> idList = Arrays.asList(ids.split(","));
		saleEsignV3PersonalService.deleteBatch(idList);
		return commonSuccessResult(4);
	}
	
	/**
	 * 通过id查询
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
    @RequiresPermissions("esignv3#saleEsignV3Personal:view")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// MyBatis-Plus getById returns null when no row matches, so an unknown id still yields a
		// success result with no data.
		SaleEsignV3Personal saleEsignV3Personal = saleEsignV3PersonalService.getById(id);
		return Result.ok(saleEsignV3Personal);
	}

	/**
	 * 提交认证
	 * @param saleEsignV3Personal
	 * @return
	 */
	@ApiOperation(value="提交认证", notes="提交认证")
	@PostMapping(value = "/submitCertification")
	@RequiresPermissions("esignv3#saleEsignV3Personal:submitCertification")
	public Result<?>  submitCertification(@RequestBody SaleEsignV3Personal saleEsignV3Personal, @RequestParam(name = "needSave", defaultValue = "1", required = false) String needSave) {
		// needSave defaults to the string "1" when it is omitted and is passed to the service
		// unparsed.
		return Result.ok(saleEsignV3PersonalService.submitCertification(saleEsignV3Personal, needSave));
	}


	/**
	 * 认证回调
	 * @param params
	 * @return
	 */
	@PostMapping(value = "/noToken/callback")
	public Result<?> callback(@RequestBody CallBackDto.PersonalAuth params) {
		// This endpoint has no permission annotation and sits under a noToken path. The whole
		// payload is serialised to JSON and logged before the service updates any state.
		log.info("purchaseEsignV3Personal callback receive : [{}]", JSON.toJSONString(params));
		saleEsignV3PersonalService.handleCallBack(params);
		return Result.ok();
	}

	/**
	 *  刷新认证状态
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "刷新认证状态", notes = "刷新认证状态")
	@GetMapping(value = "/refreshRealNameStatus")
	@RequiresPermissions("esignv3#saleEsignV3Personal:refresh")
	public Result<?> callback(@RequestParam(name = "id") String id) {
		// Shares the method name callback with the handler above, but it is a separate GET mapping
		// that only triggers a status refresh for one id and returns no data.
		saleEsignV3PersonalService.refreshRealNameStatus(id);
		return Result.ok();
	}

	/**
	 *  获取授权链接
	 * @param personalData
	 * @return
	 */
	@ApiOperation(value = "获取授权链接", notes = "获取授权链接")
	@PostMapping(value = "/getAuth")
	@RequiresPermissions("esignv3#saleEsignV3Personal:getAuth")
	public Result<?> getAuth(@RequestBody SaleEsignV3Personal personalData) {
		// Whatever the service builds for the submitted person is returned unchanged as the result
		// data.
		return Result.ok(saleEsignV3PersonalService.getAuth(personalData));
	}

}
