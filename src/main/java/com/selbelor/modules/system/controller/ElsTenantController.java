/*
 * Exposes tenant management: paged and by-id lookup, add, edit, single and batch delete, a
 * freeze/unfreeze toggle, and a title/value/text list of tenants. Most writes go through
 * ElsTenantService. initPermission instead reads a role and a list of accounts from a JSON body
 * and passes them to PermissionService. Mutating endpoints carry @AutoLog with logType 2 and an
 * operateType per action.
 */
package com.selbelor.modules.system.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.system.entity.ElsTenant;
import com.selbelor.modules.system.enums.AccountStatusEnum;
import com.selbelor.modules.system.service.ElsTenantService;
import com.selbelor.modules.system.service.PermissionService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 租户管理
 */
@Api(tags="租户管理")
@RestController
@RequestMapping("/account/elsTenant")
public class ElsTenantController extends BaseController<ElsTenant, ElsTenantService> {
	@Autowired
	private ElsTenantService elsTenantService;
	@Autowired
	private PermissionService permissionService;
	
	/**
	 * 分页列表查询
	 * @param elsTenant
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(ElsTenant elsTenant,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		/** 通用封装查询条件 */
		QueryWrapper<ElsTenant> queryWrapper = QueryGenerator.initQueryWrapper(elsTenant, req.getParameterMap());
		// pageNo counts from 1, so the defaults return the first 10 rows.
		Page<ElsTenant> page = new Page<ElsTenant>(pageNo, pageSize);
		// The wrapper is built from the bound ElsTenant fields plus the raw request parameters, so
		// filters can come from either.
		IPage<ElsTenant> pageList = elsTenantService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 * 添加
	 * @param elsTenant
	 * @return
	 */
	@AutoLog(value = "租户管理-添加",logType = 2,operateType = 2)
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	public Result<?> add(@RequestBody ElsTenant elsTenant) {
		// Every new tenant starts as NORMAL, whatever accountStatus the body carried.
		elsTenant.setAccountStatus(AccountStatusEnum.NORMAL.getCode());
		elsTenantService.saveElsTenant(elsTenant);
		// The response is the request object after the save call, so it reflects any values the
		// service set on it.
		return Result.ok(elsTenant);
	}
	
	/**
	 * 编辑
	 * @param elsTenant
	 * @return
	 */
	@AutoLog(value = "租户管理-编辑",logType = 2,operateType = 3)
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	public Result<?> edit(@RequestBody ElsTenant elsTenant) {
		elsTenantService.updateElsTenant(elsTenant);
		
		return commonSuccessResult(3);
	}
	
	/**
	 * 通过id删除
	 * @param id
	 * @return
	 */
	@AutoLog(value = "租户管理-通过id删除",logType = 2,operateType = 4)
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	public Result<?> delete(@RequestParam(name="id", required=true) String id) {
		elsTenantService.delElsTenant(id);
		return commonSuccessResult(4);
	}
	
	/**
	 * 批量删除
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "租户管理-批量删除",logType = 2,operateType = 4)
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name="ids", required=true) String ids) {
		// For example "t1,t2" gives ["t1","t2"]. The list from Arrays.asList is fixed-size, and
		// the ids are not trimmed.
		List<String> idList = Arrays.asList(ids.split(","));
		elsTenantService.delBatchElsTenant(idList);
		return commonSuccessResult(4);
	}
	
	/**
	 * 初始化权限
	 * @param param
	 * @return
	 */
	@AutoLog(value = "租户管理-初始化权限")
	@ApiOperation(value="初始化权限", notes="初始化权限")
	@PostMapping(value = "/initPermission")
	public Result<?> initPermission(@RequestBody String param) {
		// The body must hold "elsAccountList", because jsonArray is used below without a null
		// check. "role" may be absent and then reaches the service as null.
		JSONObject jsonObject = JSONObject.parseObject(param);
		String role = jsonObject.getString("role");
		JSONArray jsonArray = jsonObject.getJSONArray("elsAccountList");
		List<String> arrayList = new ArrayList<String>();
		// Each element is converted with getString, so non-string JSON values arrive as their text
		// form.
		for(int i = 0; i < jsonArray.size(); i++){
			arrayList.add(jsonArray.getString(i));
		}
		// An empty account list skips the service call, but the endpoint still returns a success
		// result.
		if(!CollectionUtils.isEmpty(arrayList)){
			permissionService.initAccountPermissionList(arrayList,role);
		}
		return commonSuccessResult(4);
	}
	
	/**
	 * 通过id查询
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	public Result<?> queryById(@RequestParam(name="id", required=true) String id) {
		// getById returns null for an unknown id, and that null is sent back inside Result.ok.
		ElsTenant elsTenant = elsTenantService.getById(id);
		return Result.ok(elsTenant);
	}
	
	/**
	 * 冻结/解冻
	 * @param id
	 * @return
	 */
	@AutoLog(value = "租户管理-冻结/解冻",logType = 2,operateType = 3)
	@ApiOperation(value="冻结/解冻", notes="冻结/解冻")
	@GetMapping(value = "/frozenOpt")
	public Result<?> frozenOpt(@RequestParam(name="id", required=true) String id) {
		ElsTenant elsTenant = elsTenantService.getById(id);
		
		// Toggle rule: only a NORMAL tenant becomes FROZEN. FROZEN, null or any other status
		// becomes NORMAL.
		String accountStatus = AccountStatusEnum.NORMAL.getCode();
		if(accountStatus.equals(elsTenant.getAccountStatus())){
			accountStatus = AccountStatusEnum.FROZEN.getCode();
		}
		// Only the status is written, because the other fields of the fresh entity are null and
		// MyBatis-Plus skips null fields by default. The row is matched by id.
		elsTenantService.update(new ElsTenant().setAccountStatus(accountStatus),
				new UpdateWrapper<ElsTenant>().lambda().eq(BaseEntity::getId,id));
		// The returned entity was read before the update, so it shows the previous status.
		return Result.ok(elsTenant);
	}
	
	/**
	 * 获取所有
	 * @return
	 */
	@ApiOperation(value="获取所有", notes="通过id查询")
	@GetMapping(value = "/queryTenantInfoList")
	public Result<?> selectElsTenantInfoList() {
		List<ElsTenant> elsTenants = elsTenantService.selectElsTenantInfoList();
		List<Map<String, String>> list = new ArrayList<>();
		// A null or empty service result yields an empty list rather than null.
		if (elsTenants != null && elsTenants.size()>0) {
			for (ElsTenant elsTenant : elsTenants) {
				Map<String, String> map = new HashMap<>();
				
				// The tenant's elsAccount serves as both title and value, and the company name is
				// the display text.
				map.put("title", elsTenant.getElsAccount());
				map.put("value", elsTenant.getElsAccount());
				map.put("text", elsTenant.getCompanyName());
				
				list.add(map);
			}
		}
		return Result.ok(list);
	}
}
