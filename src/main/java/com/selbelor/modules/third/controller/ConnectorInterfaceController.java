/*
 * Serves REST endpoints for connector interface heads and the field mapping rows tied to them by
 * head id. The list, queryById and jsonExport endpoints filter heads by the current tenant's
 * account, and sysList filters by a fixed account. Add and edit pass a copied head VO and its
 * mapping list to the service. The edit response re-reads the saved record through queryById. The
 * JSON export copies each head into a VO with its grouped mappings and clears audit fields first,
 * while JSON import passes the raw string to the service. Every endpoint requires its own Shiro
 * permission string.
 */
package com.selbelor.modules.third.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.third.entity.ConnectorFieldMapping;
import com.selbelor.modules.third.entity.ConnectorInterface;
import com.selbelor.modules.third.excel.ConnectorInterfaceExportServiceImpl;
import com.selbelor.modules.third.mapper.ConnectorInterfaceMapper;
import com.selbelor.modules.third.service.ConnectorFieldMappingService;
import com.selbelor.modules.third.service.ConnectorInterfaceService;
import com.selbelor.modules.third.vo.ConnectorInterfaceVO;
import com.selbelor.modules.third.vo.CreateJsonStructureVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
* @Description: 平台连接器接口表
 */
@Tag(name="平台连接器接口")
@RestController
@RequestMapping("/base/connectorInterface")
@Slf4j
public class ConnectorInterfaceController extends BaseController<ConnectorInterface, ConnectorInterfaceService> {

	@Autowired
	private ConnectorInterfaceService connectorInterfaceService;

	@Autowired
	private ConnectorFieldMappingService connectorFieldMappingService;

	@Autowired
	private ConnectorInterfaceMapper connectorInterfaceMapper;

	/**
	 * 分页列表查询
	 * @param connectorInterface
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary="分页列表查询",description="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("connector#connectorInterface:list")
	public Result<?> queryPageList(ConnectorInterface connectorInterface,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// QueryGenerator builds the filter from the bound entity and the raw request parameters,
		// and the next line adds an equality condition on the current tenant's account alongside
		// those generated conditions.
		QueryWrapper<ConnectorInterface> queryWrapper = QueryGenerator.initQueryWrapper(connectorInterface, req.getParameterMap());
		queryWrapper.lambda().eq(ParentEntity::getElsAccount, TenantContext.getTenant());
		// Page takes a one-based page number and a row count, so the defaults of 1 and 10 return
		// the first ten matching rows plus the total count in the IPage.
		Page<ConnectorInterface> page = new Page<ConnectorInterface>(pageNo, pageSize);
		IPage<ConnectorInterface> pageList = connectorInterfaceService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 分页列表查询
	 * @param connectorInterface
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary="分页列表查询",description="分页列表查询")
	@GetMapping(value = "/sysList")
	@RequiresPermissions("connector#connectorInterface:sysList")
	public Result<?> queryPageSysList(ConnectorInterface connectorInterface,
									  @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
									  @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		QueryWrapper<ConnectorInterface> queryWrapper = QueryGenerator.initQueryWrapper(connectorInterface, req.getParameterMap());
		// Unlike the plain list, the account condition uses this fixed value instead of the
		// caller's tenant, so this list shows that account's rows whoever calls it.
		queryWrapper.lambda().eq(ParentEntity::getElsAccount, "100000");
		Page<ConnectorInterface> page = new Page<ConnectorInterface>(pageNo, pageSize);
		IPage<ConnectorInterface> pageList = connectorInterfaceService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 *   添加
	 * @param connectorInterface
	 * @return
	 */
	@AutoLog("平台连接器接口表-添加")
	@Operation(summary="添加", description="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("connector#connectorInterface:add")
	public Result<?> add(@RequestBody ConnectorInterfaceVO connectorInterface) {
		// The request body is copied into a fresh VO, and that VO and the body's mapping list are
		// handed to the service. The response returns the same VO instance, so it shows any field
		// the service set on it.
		ConnectorInterfaceVO vo = new ConnectorInterfaceVO();
		BeanUtils.copyProperties(connectorInterface, vo);
		connectorInterfaceService.add(vo,connectorInterface.getConnectorFieldMappingList());
		return Result.ok(vo);
	}

	/**
	 *  编辑
	 * @param connectorInterface
	 * @return
	 */
	@AutoLog("平台连接器接口表-编辑")
	@Operation(summary="编辑", description="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("connector#connectorInterface:edit")
	public Result<?> edit(@RequestBody ConnectorInterfaceVO connectorInterface) {
		ConnectorInterfaceVO vo = new ConnectorInterfaceVO();
		BeanUtils.copyProperties(connectorInterface, vo);
		connectorInterfaceService.edit(vo,connectorInterface.getConnectorFieldMappingList());
		// The response re-reads the record through queryById, so the caller gets the stored head
		// and mappings. It gets the not-found error when the id is not under the current tenant.
		return this.queryById(vo.getId());
	}

	/**
	 *   通过id删除
	 * @param id
	 * @return
	 */
	@AutoLog("平台连接器接口表-通过id删除")
	@Operation(summary="通过id删除", description="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("connector#connectorInterface:delete")
	public Result<?> delete(@RequestParam(name="id",required=true) String id) {
		// 主表删除
		connectorInterfaceService.delMain(id);
		return super.commonSuccessResult(4);
	}

	/**
	 *  通过id查询
	 * @param id
	 * @return
	 */
	@Operation(summary="通过id查询", description="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("connector#connectorInterface:queryById")
	public Result<?> queryById(@RequestParam(name="id",required=true) String id) {
		ConnectorInterfaceVO vo = new ConnectorInterfaceVO();
		// Looks the head up by id and current tenant; if it belongs to another tenant, headDB is
		// null and a not-found result is returned.
		ConnectorInterface headDB = connectorInterfaceService.getOne(new QueryWrapper<ConnectorInterface>().eq("id", id)
				.eq("els_account", TenantContext.getTenant()));
		if (headDB == null) {
			return Result.error("未找到对应数据");
		}
		// Properties are copied from the database row onto the VO, which then also carries the
		// detail list loaded by head id on the next line.
		BeanUtils.copyProperties(headDB, vo);
		// Mappings are looked up by the id from the request, which matches headDB's id because the
		// query above filtered on it.
		List<ConnectorFieldMapping> detailsDB = connectorFieldMappingService.selectByMainId(id);
		vo.setConnectorFieldMappingList(detailsDB);
		return Result.ok(vo);
	}

	/**
	 * 添加到企业级
	 * @param id
	 * @return
	 */
	@Operation(summary="添加到企业级", description="添加到企业级")
	@GetMapping(value = "/addToEnterprise")
	@RequiresPermissions("connector#connectorInterface:addToEnterprise")
	public Result<?> addToEnterprise(@RequestParam(name="id",required=true) String id) {
		connectorInterfaceService.addToEnterprise(id);
		return Result.ok(Integer.valueOf(2));
	}

	/**
	 *  导出
	 * @return
	 */
	@AutoLog("连接器接口表-导出")
	@PostMapping("/exportXls")
	@RequiresPermissions("connector#connectorInterface:exportXls")
	public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
		// The current tenant's account is written into the request map under this key before the
		// base export runs. It replaces any value the client sent under the same key.
		object.put("sysAutoSetAccount", TenantContext.getTenant());
		return super.exportXls(request, object, ConnectorInterfaceExportServiceImpl.class);
	}

	/**
	 * Same export path as exportXls, but the account key is filled from
	 * SysUtil.getPurchaseAccount() instead of the tenant context.
	 */
	@AutoLog("平台连接器接口表-导出")
	@PostMapping("/sysExportXls")
	@RequiresPermissions("connector#connectorInterface:sysExportXls")
	public ModelAndView sysExportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
		object.put("sysAutoSetAccount", SysUtil.getPurchaseAccount());
		return super.exportXls(request, object, ConnectorInterfaceExportServiceImpl.class);
	}


	/**
	 *  导出功能
	 * @return
	 */
	@AutoLog("平台连接器接口表-导出")
	@PostMapping("/jsonExport")
	@RequiresPermissions("connector#connectorInterface:jsonExport")
	public Result<?> jsonExport(@RequestBody List<String> ids) {
		List<ConnectorInterfaceVO> dataList = new ArrayList<>();
		// 完整数据
		LambdaQueryWrapper<ConnectorInterface> headWrapper = Wrappers.lambdaQuery();
		// Requested ids are intersected with the current tenant's account, so an id from another
		// tenant is silently left out of the export and causes no error.
		headWrapper.in(ConnectorInterface::getId, ids);
		headWrapper.eq(ParentEntity::getElsAccount, TenantContext.getTenant());
		List<ConnectorInterface> connectorInterfaceFullList = connectorInterfaceService.list(headWrapper);
		// Only the ids of heads that were actually found are used for the mapping query, so
		// mappings are never fetched for ids that the tenant filter removed.
		List<String> headIds = connectorInterfaceFullList.stream()
				.map(ConnectorInterface::getId)
				.collect(Collectors.toList());
		connectorInterfaceFullList.forEach(this::clearData);
		List<ConnectorFieldMapping> fieldMappingFullList = new ArrayList<>();
		// When no head matched, the mapping query is skipped and the list stays empty, so grouping
		// and the loop below produce an empty result.
		if (!headIds.isEmpty()) {
			LambdaQueryWrapper<ConnectorFieldMapping> wrapper = Wrappers.lambdaQuery();
			wrapper.in(ConnectorFieldMapping::getHeadId, headIds);
			fieldMappingFullList = connectorFieldMappingService.list(wrapper);
		}
		fieldMappingFullList.forEach(this::clearData);
		// Mappings are grouped by head id so each head can pick up its own rows in one map lookup.
		// For example, three mappings with head ids A, A and B give {A: 2 rows, B: 1 row}.
		Map<String, List<ConnectorFieldMapping>> mappingFiledMap = fieldMappingFullList.stream()
				.collect(Collectors.groupingBy(ConnectorFieldMapping::getHeadId));
		for (ConnectorInterface connectorInterface: connectorInterfaceFullList) {
			ConnectorInterfaceVO connectorInterfaceVO = new ConnectorInterfaceVO();
			BeanUtils.copyProperties(connectorInterface, connectorInterfaceVO);
			// Map.get returns null for a head with no mappings, so such a head is exported with a
			// null list rather than an empty one.
			connectorInterfaceVO.setConnectorFieldMappingList(mappingFiledMap.get(connectorInterface.getId()));
			dataList.add(connectorInterfaceVO);
		}
		// The VO list is serialized to a JSON string and parsed back into a fastjson JSONArray,
		// which is what the result body carries.
		JSONArray jsonArray = JSONArray.parseArray(JSON.toJSONString(dataList));
		return Result.ok(jsonArray);

	}

	/**
	 *  导入功能
	 * @return
	 */
	@AutoLog("平台连接器接口表-导入")
	@PostMapping("/jsonImport")
	@RequiresPermissions("connector#connectorInterface:jsonImport")
	public Result<?> jsonImport(@RequestBody CreateJsonStructureVO fileContent) throws Exception {
		// The JSON text from the request body is passed unchanged to the service, which does all
		// parsing and saving. Any exception it throws propagates out of this method.
		connectorInterfaceService.jsonImport(fileContent.getJsonString());
		return Result.ok();
	}

	/**
	 * Nulls the creator and updater names and ids, both timestamps and the deleted flag on an
	 * exported entity, so the JSON holds no audit data from the source. Id, account and business
	 * fields are left as they were.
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
