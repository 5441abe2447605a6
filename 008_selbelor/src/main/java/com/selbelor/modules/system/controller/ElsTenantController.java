/*
 * Serves tenant records under /system/elsTenant: paged listing and lookup by id or account,
 * create, edit and delete through the tenant service, switching a tenant between normal and frozen
 * status, and Excel export and import. Two further endpoints hand JSON request bodies to the
 * permission service. Listing and export build their filters from the bound entity plus the raw
 * request parameter map via QueryGenerator. Export replaces that filter with an id restriction
 * when the body carries selections.
 */
package com.selbelor.modules.system.controller;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.api.dto.SelectionsDto;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.framework.poi.excel.entity.ExportParams;
import com.selbelor.framework.poi.excel.view.ELSEntityExcelView;
import com.selbelor.modules.system.entity.ElsTenant;
import com.selbelor.modules.system.enums.AccountStatusEnum;
import com.selbelor.modules.system.service.ElsTenantService;
import com.selbelor.modules.system.service.PermissionService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.shiro.SecurityUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 租户管理
 */
@Api(tags = "租户管理")
@RestController
@RequestMapping("/system/elsTenant")
public class ElsTenantController extends BaseController<ElsTenant, ElsTenantService> {
	@Autowired
	private ElsTenantService elsTenantService;
	/**
	 * Used only by initPermission and checkSalePermissionByPurchase.
	 */
	@Autowired
	private PermissionService permissionService;

	/*--------------------------------| 租户管理 start |------------------------------------------*/
	/**
	 * 分页列表查询
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(ElsTenant elsTenant,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// Filters come from both the fields bound onto elsTenant and the raw request parameters.
		QueryWrapper<ElsTenant> queryWrapper = QueryGenerator.initQueryWrapper(elsTenant, req.getParameterMap());
		// With no paging parameters the defaults give the first page of 10 rows.
		Page<ElsTenant> page = new Page<ElsTenant>(pageNo, pageSize);
		IPage<ElsTenant> pageList = elsTenantService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 */
	@AutoLog(value = "租户管理-添加",logType = 2,operateType = 2)
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	public Result<?> add(@RequestBody ElsTenant elsTenant) {
		// New tenants always start NORMAL, whatever status the request body carried.
		elsTenant.setAccountStatus(AccountStatusEnum.NORMAL.getCode());
		//默认拷贝100000的主题和按钮配置
		QueryWrapper<ElsTenant> wrapper = new QueryWrapper<>();
		wrapper.eq("els_account","100000");
		ElsTenant tenant = elsTenantService.getOne(wrapper);
		elsTenant.setThemeEnable(tenant.getThemeEnable());
		elsTenant.setButtonEnable(tenant.getButtonEnable());
		// The returned object is the request body itself, carrying the status and the copied theme
		// and button flags.
		elsTenantService.saveElsTenant(elsTenant);
		return Result.ok(elsTenant);
	}

	/**
	 * 编辑
	 */
	@AutoLog(value = "租户管理-编辑",logType = 2,operateType = 3)
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	public Result<?> edit(@RequestBody ElsTenant elsTenant) {
		elsTenantService.updateElsTenant(elsTenant);
		// The code 3 matches this endpoint's operateType in @AutoLog, as 4 does for the delete
		// endpoints.
		return commonSuccessResult(3);
	}

	/**
	 * 通过id删除
	 */
	@AutoLog(value = "租户管理-通过id删除",logType = 2,operateType = 4)
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
		elsTenantService.delElsTenant(id);
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 */
	@AutoLog(value = "租户管理-批量删除",logType = 2,operateType = 4)
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
		// Splits on commas, so "a,,b" gives ["a","","b"] while trailing empties are dropped, so
		// "a,b," gives ["a","b"]; the list is fixed-size.
		List<String> idList = Arrays.asList(ids.split(","));
		elsTenantService.delBatchElsTenant(idList);
		return commonSuccessResult(4);
	}

	/**
	 * 初始化权限
	 */
	@AutoLog(value = "租户管理-初始化权限")
	@ApiOperation(value="初始化权限", notes="初始化权限")
	@PostMapping(value = "/initPermission")
	public Result<?> initPermission(@RequestBody String param) {
		// The body is expected as {"role": ..., "elsAccountList": [...]}, with each array element
		// read as a string.
		JSONObject jsonObject = JSONObject.parseObject(param);
		String role = jsonObject.getString("role");
		JSONArray jsonArray = jsonObject.getJSONArray("elsAccountList");
		List<String> arrayList = new ArrayList<>();
		for (int i = 0; i < jsonArray.size(); i++) {
			arrayList.add(jsonArray.getString(i));
		}
		// An empty account list skips the permission call, yet the endpoint still reports success.
		if(!CollectionUtils.isEmpty(arrayList)) permissionService.initAccountPermissionList(arrayList,role);
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
		// MyBatis-Plus getById yields null when no row matches, and that null is returned inside
		// Result.ok.
		ElsTenant elsTenant = elsTenantService.getById(id);
		return Result.ok(elsTenant);
	}

	/**
	 * 冻结/解冻
	 */
	@AutoLog(value = "租户管理-冻结/解冻",logType = 2,operateType = 3)
	@ApiOperation(value = "冻结/解冻", notes = "冻结/解冻")
	@GetMapping(value = "/frozenOpt")
	public Result<?> frozenOpt(@RequestParam(name = "id", required = true) String id) {
		ElsTenant elsTenant = elsTenantService.getById(id);
		String accountStatus = AccountStatusEnum.NORMAL.getCode();
		// Only a tenant that is currently NORMAL becomes FROZEN; a frozen tenant, or one with any
		// other status, is set back to NORMAL.
		if(accountStatus.equals(elsTenant.getAccountStatus())){
			accountStatus = AccountStatusEnum.FROZEN.getCode();
		}
		// The update entity holds only the new status, so with MyBatis-Plus's default non-null
		// field strategy only that column is written for the matching id.
		elsTenantService.update(new ElsTenant().setAccountStatus(accountStatus),
			new UpdateWrapper<ElsTenant>().lambda().eq(BaseEntity::getId, id));
		// The returned entity was loaded before the update, so its accountStatus still shows the
		// old value.
		return Result.ok(elsTenant);
	}

	/**
	 * 导出excel
	 *
	 * @param request
	 * @param elsTenant
	 */
	@AutoLog(value = "租户管理-导出Excel",logType = 2,operateType = 6)
	@PostMapping(value = "/exportXls")
	public ModelAndView exportXls(HttpServletRequest request, ElsTenant elsTenant, @RequestBody SelectionsDto selectionsDto) {
		QueryWrapper<ElsTenant> queryWrapper = QueryGenerator.initQueryWrapper(elsTenant, request.getParameterMap());
		// The current Shiro principal supplies the exporter's real name for the sheet header.
		LoginUser sysUser = (LoginUser) SecurityUtils.getSubject().getPrincipal();
		String[] ids = selectionsDto.getSelections();
		// When ids are selected, the filter is cleared and only ordering from the request
		// parameters is rebuilt, so the export holds exactly the selected rows whatever other
		// filters were sent.
		if (ConvertUtils.isNotEmpty(ids)) {
			List<String> selectionList = Arrays.asList(ids);
			if(CollectionUtil.isNotEmpty(selectionList)){
				queryWrapper.clear();
				Map<String, String[]> parameterMap = request.getParameterMap();
				QueryGenerator.doMultiFieldsOrder(queryWrapper, parameterMap, elsTenant);
				queryWrapper.in("id", selectionList);
			}
		}
		// 查询导出数据
		List<ElsTenant> elsTenantList = elsTenantService.list(queryWrapper);
		// 导出Excel
		ModelAndView mv = new ModelAndView(new ELSEntityExcelView());
		// These model keys are the inputs ELSEntityExcelView reads; defineColumnCode is passed
		// from the request into ExportParams.
		mv.addObject("fileName", "租户管理");
		mv.addObject("entity", ElsTenant.class);
		mv.addObject("params", new ExportParams("租户管理", "导出人:"+sysUser.getRealname(), "租户管理", request.getParameter("defineColumnCode")));
		mv.addObject("data", elsTenantList);
		return mv;
	}

	/**
	 * 导入excel
	 *
	 * @param request
	 * @param response
	 */
	@AutoLog(value = "租户管理-导入Excel",logType = 2,operateType = 5)
	@PostMapping(value = "/importExcel")
	public Result<?> importExcel(HttpServletRequest request, HttpServletResponse response) {
		// Parsing and saving are left to the base controller, which is given the entity class.
		return super.importExcel(request, response, ElsTenant.class);
	}

	@GetMapping(value = "/noToken/queryByParam")
	public Result<?> queryByParam(String elsAccount){
		// Looks up a single tenant by its account rather than by id.
		ElsTenant tenant = elsTenantService.findByElsAccount(elsAccount);
		return Result.ok(tenant);
	}

	/**
	 * 整理供应商权限
	 */
	@AutoLog(value = "租户管理-整理供应商权限")
	@ApiOperation(value="整理供应商权限", notes="整理供应商权限")
	@PostMapping(value = "/checkSalePermissionByPurchase")
	public Result<?> checkSalePermissionByPurchase(@RequestBody String param) {
		// The body is expected as {"elsAccount": ...}; only that one account is passed on.
		JSONObject jsonObject = JSONObject.parseObject(param);
		String elsAccount = jsonObject.getString("elsAccount");
        permissionService.checkSalePermissionByPurchase(elsAccount);
		// Uses the same success code 4 as the delete endpoints.
		return commonSuccessResult(4);
	}

}
