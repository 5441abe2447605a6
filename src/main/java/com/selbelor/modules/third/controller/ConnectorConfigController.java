/*
 * Exposes CRUD, paging, Excel export and JSON export and import for connector configurations under
 * /base/connectorConfig, and each endpoint is gated by its own Shiro permission. Reads are scoped
 * by els_account: the tenant list, queryById and jsonExport use the tenant from TenantContext,
 * while the sys list uses a fixed account value. Writes go to ConnectorConfigService, and edit
 * reads the saved row back through queryById, so the response shows what the current tenant can
 * see. JSON export strips audit fields with clearData before serializing.
 */
package com.selbelor.modules.third.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.third.entity.ConnectorConfig;
import com.selbelor.modules.third.excel.ConnectorConfigExportServiceImpl;
import com.selbelor.modules.third.service.ConnectorConfigService;
import com.selbelor.modules.third.vo.CreateJsonStructureVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * 平台连接器
 *
 */

@Tag(name="平台连接器")
@RestController
@RequestMapping("/base/connectorConfig")
@Slf4j
public class ConnectorConfigController extends BaseController<ConnectorConfig, ConnectorConfigService> {
	/**
	 * Injected service that every endpoint in this class calls.
	 */
	@Autowired
	private ConnectorConfigService connectorConfigService;



	/**
	 * 分页列表查询
	 *
	 * @param connectorConfig
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary="分页列表查询", description="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("connector#connectorConfig:list")
	public Result<?> queryPageList(ConnectorConfig connectorConfig,
			@RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
			@RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
			HttpServletRequest req) {
		// Builds filters from the bound entity and the raw request parameters first; the tenant
		// condition added below is appended to whatever conditions this produced.
		QueryWrapper<ConnectorConfig> queryWrapper = QueryGenerator.initQueryWrapper(connectorConfig, req.getParameterMap());
		// pageNo and pageSize default to 1 and 10; for example, pageNo=3 with pageSize=10 asks for
		// rows 21 to 30.
		Page<ConnectorConfig> page = new Page<ConnectorConfig>(pageNo, pageSize);
		queryWrapper.lambda().eq(ConnectorConfig :: getElsAccount, TenantContext.getTenant());
		IPage<ConnectorConfig> pageList = connectorConfigService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 分页列表查询
	 *
	 * @param connectorConfig
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary="分页列表查询", description="分页列表查询")
	@GetMapping(value = "/sysList")
	@RequiresPermissions("connector#connectorConfig:sysList")
	public Result<?> queryPageSysList(ConnectorConfig connectorConfig,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		QueryWrapper<ConnectorConfig> queryWrapper = QueryGenerator.initQueryWrapper(connectorConfig, req.getParameterMap());
		// Filters on a fixed account value instead of the current tenant, so this list returns the
		// same rows whichever tenant calls it.
		queryWrapper.lambda().eq(ConnectorConfig :: getElsAccount, "100000");
		Page<ConnectorConfig> page = new Page<ConnectorConfig>(pageNo, pageSize);
		IPage<ConnectorConfig> pageList = connectorConfigService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 *
	 * @param connectorConfig
	 * @return
	 */
	@AutoLog(value = "平台连接器表-添加")
	@Operation(summary="添加", description="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("connector#connectorConfig:add")
	public Result<?> add(@RequestBody ConnectorConfig connectorConfig) {
		// The same instance passed to the service is returned, so whatever the service sets on it
		// is visible in the response.
		connectorConfigService.add(connectorConfig);
		return Result.ok(connectorConfig);
	}

	/**
	 * 编辑
	 *
	 * @param connectorConfig
	 * @return
	 */
	@AutoLog(value = "平台连接器表-编辑")
	@Operation(summary="编辑", description="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("connector#connectorConfig:edit")
	public Result<?> edit(@RequestBody ConnectorConfig connectorConfig) {
		// After saving, the row is reloaded through the tenant filter in queryById; if its
		// els_account is not the current tenant, the returned data is null.
		connectorConfigService.edit(connectorConfig);
		String id = connectorConfig.getId();
		return queryById(id);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "平台连接器表-通过id删除")
	@Operation(summary="通过id删除", description="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("connector#connectorConfig:delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		connectorConfigService.delete(id);
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "平台连接器表-批量删除")
	@Operation(summary="批量删除", description="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("connector#connectorConfig:deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// Splits the comma-separated ids, so "a,b,c" gives three ids; Arrays.asList returns a
		// fixed-size list backed by the array.
		List<String> idList = Arrays.asList(ids.split(","));
		connectorConfigService.deleteBatch(idList);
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
	@RequiresPermissions("connector#connectorConfig:queryById")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// Matches on both id and the current tenant; getOne yields null when nothing matches, and
		// Result.ok then returns that as empty data.
		ConnectorConfig connectorConfig = connectorConfigService.getOne(new QueryWrapper<ConnectorConfig>().eq("id", id)
				.eq("els_account",TenantContext.getTenant()));
		return Result.ok(connectorConfig);
	}

	/**
	 * Delegates entirely to the service; the returned data is the constant 2, not anything from
	 * the service call.
	 */
	@Operation(summary="添加到企业级", description="添加到企业级")
	@GetMapping(value = "/addToEnterprise")
	@RequiresPermissions("connector#connectorConfig:addToEnterprise")
	public Result<?> addToEnterprise(@RequestParam(name = "id") String id) {
		connectorConfigService.addToEnterprise(id);
		return Result.ok(Integer.valueOf(2));
	}
	
    /**
    * 导出excel
    *
    * @param request
    * @param object
    */
    @AutoLog("连接器接口表-导出")
    @PostMapping(value = "/exportXls")
	@RequiresPermissions("connector#connectorConfig:exportXls")
    public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
		// put overwrites any sysAutoSetAccount the client sent, so the value passed on is always
		// the current tenant's.
		object.put("sysAutoSetAccount", TenantContext.getTenant());
		return super.exportXls(request, object, ConnectorConfigExportServiceImpl.class);
    }

	/**
	 * 导出excel
	 *
	 * @param request
	 * @param object
	 */
	@AutoLog("平台连接器接口表-导出")
	@PostMapping(value = "/sysExportXls")
	@RequiresPermissions("connector#connectorConfig:sysExportXls")
	public ModelAndView sysExportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
		// Same export path, but the account comes from SysUtil.getPurchaseAccount() instead of the
		// tenant context.
		object.put("sysAutoSetAccount", SysUtil.getPurchaseAccount());
		return super.exportXls(request, object, ConnectorConfigExportServiceImpl.class);
	}

	@AutoLog("连接器接口表-导出")
	@PostMapping(value = "/jsonExport")
	@RequiresPermissions("connector#connectorConfig:jsonExport")
	public Result<?> jsonExport(@RequestBody List<String> ids) {
		// Only rows belonging to the current tenant are fetched, so ids owned by other tenants are
		// silently left out of the export.
		List<ConnectorConfig> list=connectorConfigService.list(new QueryWrapper<ConnectorConfig>().in("id", ids)
				.eq("els_account",TenantContext.getTenant()));
		// Audit fields are nulled before serializing, and fastjson leaves null fields out by
		// default, so the exported JSON carries no creator, timestamps or deleted flag.
		list.forEach(item -> {
			clearData(item);
		});
		// Serializing to a string and parsing it back yields a JSONArray of plain JSON objects
		// rather than entity instances.
		JSONArray jsonArray = JSONArray.parseArray(JSON.toJSONString(list));
		return Result.ok(jsonArray);
	}

	@AutoLog("平台连接器接口表-导入")
	@PostMapping(value = "/jsonImport")
	@RequiresPermissions("connector#connectorConfig:jsonImport")
	public Result<?> jsonImport(@RequestBody CreateJsonStructureVO structureVO) throws  Exception {
		// Only the JSON string from the VO is passed on; parsing and saving are left to the
		// service.
		connectorConfigService.jsonImport(structureVO.getJsonString());
		return Result.ok();
	}

	/**
	 * Mutates the entity in place, clearing the seven creator, updater, timestamp and deleted
	 * fields set through BaseEntity.
	 */
	private void clearData(BaseEntity baseEntity) {
		baseEntity.setCreateBy(null);
		baseEntity.setUpdateBy(null);
		baseEntity.setCreateTime(null);
		baseEntity.setUpdateTime(null);
		baseEntity.setCreateById(null);
		baseEntity.setUpdateById(null);
		baseEntity.setDeleted(null);
	}
}
