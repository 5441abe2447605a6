/*
 * Serves the REST endpoints for report configuration nodes and their head and item parameter rows,
 * and turns those parameters into column definitions for two report tables. List and lookup
 * endpoints build MyBatis-Plus query wrappers from the request parameters, then limit them to the
 * current tenant or to the account "100000". The parameter endpoints first find a node under that
 * account by business type, then page the child rows by that node's id. Writes go through the
 * nodes service's saveMain, updateMain and deleteMain, which each take a node together with its
 * head and item lists. generateConfig loads the tenant's nodes, and generateHeadConfig and then
 * generateItemConfig each replace one table's column definitions through ColumnDefineRpcService.
 */
package com.selbelor.modules.integrated.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.integrated.entity.IntegratedNodes;
import com.selbelor.modules.integrated.entity.IntegratedParamsHead;
import com.selbelor.modules.integrated.entity.IntegratedParamsItem;
import com.selbelor.modules.integrated.service.IntegratedNodesService;
import com.selbelor.modules.integrated.service.IntegratedParamsHeadService;
import com.selbelor.modules.integrated.service.IntegratedParamsItemService;
import com.selbelor.modules.integrated.vo.IntegratedNodesVO;
import com.selbelor.modules.system.dto.ColumnDefineDTO;
import com.selbelor.modules.system.service.ColumnDefineRpcService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.servlet.http.HttpServletRequest;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 全流程报表配置节点
 */
@Tag(name = "全流程报表配置节点")
@RestController
@RequestMapping("/integrated/integratedNodes")
@Slf4j
public class IntegratedNodesController extends BaseController<IntegratedNodes, IntegratedNodesService> {
    @Autowired
    private IntegratedNodesService integratedNodesService;
    /**
     * Head and item parameter rows are children of a node, linked by their integratedNodesId, and
     * are read here directly rather than through the nodes service.
     */
    @Autowired
    private IntegratedParamsHeadService integratedParamsHeadService;
    @Autowired
    private IntegratedParamsItemService integratedParamsItemService;
    /**
     * 分页列表查询
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("integrated#integratedNodes:list")
    public Result<?> queryPageList(IntegratedNodes integratedNodes,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
    	// QueryGenerator turns the bound entity fields and the raw request parameters into
    	// conditions, so any filter the client sends ends up in the WHERE clause.
    	QueryWrapper<IntegratedNodes> queryWrapper = QueryGenerator.initQueryWrapper(integratedNodes, req.getParameterMap());
        // Added after the generated conditions so that results are limited to the caller's tenant
        // whatever the request parameters contain.
        queryWrapper.lambda().eq(IntegratedNodes::getElsAccount, TenantContext.getTenant());
        // pageNo is 1-based and defaults to 1 with a page size of 10, so a request without paging
        // parameters returns rows 1 to 10.
        Page<IntegratedNodes> page = new Page<IntegratedNodes>(pageNo, pageSize);
        IPage<IntegratedNodes> pageList = integratedNodesService.page(page, queryWrapper);
        return Result.ok(pageList);
    }
    
    /**
	 * 	100000数据分页列表查询
	 */
	@Operation(summary = "100000数据分页列表查询", description = "100000数据分页列表查询")
	@GetMapping(value = "/sysList")
	@RequiresPermissions("integrated#integratedNodes:sysList")
	public Result<?> querySysPageList(IntegratedNodes integratedNodes,
									  @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
									  @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
									  HttpServletRequest req) {
		QueryWrapper<IntegratedNodes> queryWrapper = QueryGenerator.initQueryWrapper(integratedNodes,
				req.getParameterMap());
		// Same generated filters as the list endpoint, but the account condition is the fixed
		// value "100000" instead of the current tenant, so every caller sees the same set of rows.
		queryWrapper.eq("els_account", "100000");
		Page<IntegratedNodes> page = new Page<IntegratedNodes>(pageNo, pageSize);
		IPage<IntegratedNodes> pageList = integratedNodesService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 * 	100000数据分页列表查询
	 */
	@Operation(summary = "100000数据分页列表查询", description = "100000数据分页列表查询")
	@GetMapping(value = "/listParamsHead")
	@RequiresPermissions("integrated#integratedNodes:sysList")
	public Result<?> queryParamsHead(IntegratedNodes integratedNodes,
									 @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
									 @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
									 HttpServletRequest req) {
		QueryWrapper<IntegratedNodes> queryWrapper = QueryGenerator.initQueryWrapper(integratedNodes,
				req.getParameterMap());
		queryWrapper.eq("els_account", "100000");
		// The node is found only by the fixed account and the business type from the request; the
		// other request filters play no part in choosing it.
		List<IntegratedNodes> list = integratedNodesService.lambdaQuery()
				.eq(IntegratedNodes :: getElsAccount, "100000")
				.eq(IntegratedNodes :: getBusinessType,integratedNodes.getBusinessType()).list();
		// A fresh head entity that carries only the keyword, so the head query is shaped by the
		// keyword and the raw request parameters, not by the node fields.
		IntegratedParamsHead integratedParamsHead = new IntegratedParamsHead();
		integratedParamsHead.setKeyWord(integratedNodes.getKeyWord());
		QueryWrapper<IntegratedParamsHead> queryWrapperItem = QueryGenerator.initQueryWrapper(integratedParamsHead,req.getParameterMap());
		// Without a matching node there is no id to filter the child rows by, so the request fails
		// with a translated message that asks for the parameters to be configured first.
		if(CollectionUtils.isEmpty(list)) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_VKUEtWERIdjsW_676db427","请在平台级先配置对应的参数"));
		}
		// If several nodes share the business type, only the first one returned supplies the id,
		// so heads of the other nodes are never listed.
		queryWrapperItem.eq("integrated_nodes_id",list.get(0).getId());
		Page<IntegratedParamsHead> page = new Page<IntegratedParamsHead>(pageNo, pageSize);
		IPage<IntegratedParamsHead> pageList = integratedParamsHeadService.page(page, queryWrapperItem);
		return Result.ok(pageList);
	}

	/**
	 * 	100000数据分页列表查询
	 */
	@RequiresPermissions("integrated#integratedNodes:sysList")
	@Operation(summary = "100000数据分页列表查询", description = "100000数据分页列表查询")
	@GetMapping(value = "/listParamsItem")
	public Result<?> queryParamsItem(IntegratedNodes integratedNodes,
									 @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
									 @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
									 HttpServletRequest req) {
		QueryWrapper<IntegratedNodes> queryWrapper = QueryGenerator.initQueryWrapper(integratedNodes,
				req.getParameterMap());
		queryWrapper.eq("els_account", "100000");
		// Same node lookup as the head endpoint: fixed account "100000" plus the requested
		// business type.
		List<IntegratedNodes> list = integratedNodesService.lambdaQuery()
				.eq(IntegratedNodes :: getElsAccount, "100000")
				.eq(IntegratedNodes :: getBusinessType,integratedNodes.getBusinessType()).list();
		IntegratedParamsItem integratedParamsItem = new IntegratedParamsItem();
		integratedParamsItem.setKeyWord(integratedNodes.getKeyWord());
		QueryWrapper<IntegratedParamsItem> queryWrapperItem = QueryGenerator.initQueryWrapper(integratedParamsItem,req.getParameterMap());
		if(CollectionUtils.isEmpty(list)) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_VKUEtWERIdjsW_676db427","请在平台级先配置对应的参数"));
		}
		// The item rows are paged by the id of the first matching node, in the same way as the
		// head endpoint.
		queryWrapperItem.eq("integrated_nodes_id",list.get(0).getId());
		Page<IntegratedParamsItem> page = new Page<IntegratedParamsItem>(pageNo, pageSize);
		IPage<IntegratedParamsItem> pageList = integratedParamsItemService.page(page, queryWrapperItem);
		return Result.ok(pageList);
	}

	/**
	 * 生成配置
	 */
	@RequiresPermissions("integrated#integratedNodes:generateColumnConfig")
	@Operation(summary = "生成配置", description = "生成配置")
	@GetMapping(value = "/generateColumnConfig")
	public Result<?> generateConfig() {
		// Nodes are read for the current tenant only, and the same list feeds both generators, so
		// both tables are built from one snapshot of nodes.
		List<IntegratedNodes> list = integratedNodesService.lambdaQuery()
				.eq(IntegratedNodes :: getElsAccount, getTenantId()).list();
		// The head table is rebuilt before the item table; each call reads the parameters again
		// and replaces its own table's definitions separately.
		generateHeadConfig(list);
		generateItemConfig(list);
		return Result.ok(I18nUtil.translate("i18n_alert_tkLR_2f0866fe","操作成功"));
	}

	/**
	 * Builds one column definition per head parameter and per item parameter of every node, in
	 * node order, and replaces every definition of the integratedReportHeadTableList table for
	 * this tenant with them. Nothing happens when the node list is empty, so existing definitions
	 * stay as they are.
	 */
	private void generateHeadConfig(List<IntegratedNodes> list) {
		if(!CollectionUtils.isEmpty(list)){
			// Node ids are used for one IN query per child type, so the parameters of all nodes
			// are fetched in two queries instead of two per node.
			List<String> collect = list.stream().map(ParentEntity::getId).collect(Collectors.toList());
			List<IntegratedParamsHead> listHead = integratedParamsHeadService.lambdaQuery()
					.in(IntegratedParamsHead::getIntegratedNodesId, collect).list();
			// Groups head parameters by node id: the value function starts a one-element list and
			// the merge function appends, so a node with three heads maps to a list of three.
			Map<String, List<IntegratedParamsHead>> collectHead	 = listHead.parallelStream()
					.collect(Collectors.toMap(
							IntegratedParamsHead::getIntegratedNodesId,p->{
								List<IntegratedParamsHead> getNameList = new ArrayList<>();
								getNameList.add(p);
								return getNameList;
							},
							(value1,value2)->{
								value1.addAll(value2);
								return value1;
							}));
			List<IntegratedParamsItem> listItem = integratedParamsItemService.lambdaQuery()
					.in(IntegratedParamsItem::getIntegratedNodesId, collect).list();
			Map<String, List<IntegratedParamsItem>> collectItem	 = listItem.parallelStream()
					.collect(Collectors.toMap(
							IntegratedParamsItem::getIntegratedNodesId,p->{
								List<IntegratedParamsItem> getNameList = new ArrayList<>();
								getNameList.add(p);
								return getNameList;
							},
							(value1,value2)->{
								value1.addAll(value2);
								return value1;
							}));
			// The list of definitions that replaces the table's existing rows at the end of the
			// method.
			List<ColumnDefineDTO> columnDefines = new ArrayList<>();
			// A counter shared by heads and items across all nodes, so sortOrder runs without
			// gaps: node A with two heads and one item, then node B with one head, gives 1, 2, 3
			// and 4.
			int index = 1;
			for (IntegratedNodes integratedNodes : list) {
				// A node with no head parameters adds nothing here; its items are still handled
				// below.
				if(collectHead.containsKey(integratedNodes.getId())) {
					List<IntegratedParamsHead> integratedParamsHeads = collectHead.get(integratedNodes.getId());
					for (IntegratedParamsHead integratedParamsHead : integratedParamsHeads) {
						ColumnDefineDTO columnDefine = new ColumnDefineDTO();
						// Fills the fixed fields first; the lines below then set the fields that
						// come from the parameter.
						defaultColParams(columnDefine, "integratedReportHeadTableList");
						if("dict".equals(integratedParamsHead.getFieldType())) {
							// Dictionary fields get a "_dictText" suffix: business type "order"
							// and field "status" give "order_baseForm_status_dictText"; any other
							// type gives "order_baseForm_status".
							columnDefine.setColumnCode(integratedNodes.getBusinessType() + "_baseForm_" + integratedParamsHead.getFieldName()+"_dictText");
						}else {
							columnDefine.setColumnCode(integratedNodes.getBusinessType() + "_baseForm_" + integratedParamsHead.getFieldName());
						}
						columnDefine.setColumnName(integratedParamsHead.getFieldLabel());
						columnDefine.setColumnNameI18nKey(integratedParamsHead.getFieldLabelI18nKey());
						columnDefine.setDataFormat(integratedParamsHead.getDataFormat());
						columnDefine.setFieldType(integratedParamsHead.getFieldType());
						// Columns are grouped by the node's business type name, so all columns of
						// one node fall into the same group.
						columnDefine.setColumnGroup(integratedNodes.getBusinessTypeName());
						columnDefine.setSortOrder(BigDecimal.valueOf(index));
						index++;
						columnDefines.add(columnDefine);
					}
				}
				if(collectItem.containsKey(integratedNodes.getId())) {
					List<IntegratedParamsItem> integratedParamsItems = collectItem.get(integratedNodes.getId());
					for (IntegratedParamsItem integratedParamsItem : integratedParamsItems) {
						ColumnDefineDTO columnDefine = new ColumnDefineDTO();
						defaultColParams(columnDefine, "integratedReportHeadTableList");
						if("dict".equals(integratedParamsItem.getFieldType())) {
							// Item columns in the head table put the item's group code between
							// business type and field name: "order", "g1" and "qty" give
							// "order_g1_qty", with "_dictText" added for dict fields.
							columnDefine.setColumnCode(integratedNodes.getBusinessType() + "_" + integratedParamsItem.getGroupCode() + "_" + integratedParamsItem.getFieldName()+"_dictText");
						}else {
							columnDefine.setColumnCode(integratedNodes.getBusinessType() + "_" + integratedParamsItem.getGroupCode() + "_" + integratedParamsItem.getFieldName());
						}
						columnDefine.setColumnName(integratedParamsItem.getFieldLabel());
						columnDefine.setColumnNameI18nKey(integratedParamsItem.getFieldLabelI18nKey());
						columnDefine.setDataFormat(integratedParamsItem.getDataFormat());
						columnDefine.setFieldType(integratedParamsItem.getFieldType());
						columnDefine.setColumnGroup(integratedNodes.getBusinessTypeName());
						columnDefine.setSortOrder(BigDecimal.valueOf(index));
						index++;
						columnDefines.add(columnDefine);
					}
				}
			}
			// Loads the definitions that already exist for this table and tenant, so they can be
			// removed before the new set is saved.
			List<ColumnDefineDTO> list1 = SrmRpcUtil.getExecuteServiceImpl(ColumnDefineRpcService.class).
					getColumnDefineList("integratedReportHeadTableList", getTenantId());
			// Removal is skipped when the table has no definitions yet; the save below runs either
			// way, even when columnDefines is empty.
			if (!CollectionUtils.isEmpty(list1)) {
				List<String> collect1 = list1.stream().map(ColumnDefineDTO::getId).collect(Collectors.toList());
				SrmRpcUtil.getExecuteServiceImpl(ColumnDefineRpcService.class).removeByIds(collect1);
			}
			// Saving after the removal leaves exactly the definitions built in this call, so
			// running generation twice does not duplicate columns.
			SrmRpcUtil.getExecuteServiceImpl(ColumnDefineRpcService.class).saveBatch(columnDefines);
		}
	}

	/**
	 * Same steps as generateHeadConfig, but for the integratedReportItemTableList table, with item
	 * column codes that leave out the group code.
	 */
	private void generateItemConfig(List<IntegratedNodes> list) {
		if(!CollectionUtils.isEmpty(list)){
			List<String> collect = list.stream().map(ParentEntity::getId).collect(Collectors.toList());
			List<IntegratedParamsHead> listHead = integratedParamsHeadService.lambdaQuery()
					.in(IntegratedParamsHead::getIntegratedNodesId, collect).list();
			Map<String, List<IntegratedParamsHead>> collectHead	 = listHead.parallelStream()
					.collect(Collectors.toMap(
							IntegratedParamsHead::getIntegratedNodesId,p->{
								List<IntegratedParamsHead> getNameList = new ArrayList<>();
								getNameList.add(p);
								return getNameList;
							},
							(value1,value2)->{
								value1.addAll(value2);
								return value1;
							}));
			List<IntegratedParamsItem> listItem = integratedParamsItemService.lambdaQuery()
					.in(IntegratedParamsItem::getIntegratedNodesId, collect).list();
			Map<String, List<IntegratedParamsItem>> collectItem	 = listItem.parallelStream()
					.collect(Collectors.toMap(
							IntegratedParamsItem::getIntegratedNodesId,p->{
								List<IntegratedParamsItem> getNameList = new ArrayList<>();
								getNameList.add(p);
								return getNameList;
							},
							(value1,value2)->{
								value1.addAll(value2);
								return value1;
							}));
			// This method starts its own counter at 1, so the item table's sortOrder values are
			// numbered separately from the head table's.
			List<ColumnDefineDTO> columnDefines = new ArrayList<>();
			int index = 1;
			for (IntegratedNodes integratedNodes : list) {
				if(collectHead.containsKey(integratedNodes.getId())) {
					List<IntegratedParamsHead> integratedParamsHeads = collectHead.get(integratedNodes.getId());
					for (IntegratedParamsHead integratedParamsHead : integratedParamsHeads) {
						ColumnDefineDTO columnDefine = new ColumnDefineDTO();
						// Head parameters appear in the item table too, under the same
						// "_baseForm_" codes as in the head table.
						defaultColParams(columnDefine, "integratedReportItemTableList");

						if("dict".equals(integratedParamsHead.getFieldType())) {
							columnDefine.setColumnCode(integratedNodes.getBusinessType() + "_baseForm_" + integratedParamsHead.getFieldName()+"_dictText");
						}else {
							columnDefine.setColumnCode(integratedNodes.getBusinessType() + "_baseForm_" + integratedParamsHead.getFieldName());
						}
						columnDefine.setColumnName(integratedParamsHead.getFieldLabel());
						columnDefine.setColumnNameI18nKey(integratedParamsHead.getFieldLabelI18nKey());
						columnDefine.setDataFormat(integratedParamsHead.getDataFormat());
						columnDefine.setFieldType(integratedParamsHead.getFieldType());
						columnDefine.setColumnGroup(integratedNodes.getBusinessTypeName());
						columnDefine.setSortOrder(BigDecimal.valueOf(index));
						index++;
						columnDefines.add(columnDefine);
					}
				}
				if(collectItem.containsKey(integratedNodes.getId())) {
					List<IntegratedParamsItem> integratedParamsItems = collectItem.get(integratedNodes.getId());
					for (IntegratedParamsItem integratedParamsItem : integratedParamsItems) {
						ColumnDefineDTO columnDefine = new ColumnDefineDTO();
						defaultColParams(columnDefine, "integratedReportItemTableList");
						if("dict".equals(integratedParamsItem.getFieldType())) {
							// Unlike the head table, the code here is only business type and field
							// name: "order" and "qty" give "order_qty", or "order_qty_dictText"
							// for dict fields.
							columnDefine.setColumnCode(integratedNodes.getBusinessType() + "_" + integratedParamsItem.getFieldName()+"_dictText");
						}else {
							columnDefine.setColumnCode(integratedNodes.getBusinessType() + "_" + integratedParamsItem.getFieldName());
						}
						columnDefine.setColumnName(integratedParamsItem.getFieldLabel());
						columnDefine.setColumnNameI18nKey(integratedParamsItem.getFieldLabelI18nKey());
						columnDefine.setDataFormat(integratedParamsItem.getDataFormat());
						columnDefine.setFieldType(integratedParamsItem.getFieldType());
						columnDefine.setColumnGroup(integratedNodes.getBusinessTypeName());
						columnDefine.setSortOrder(BigDecimal.valueOf(index));
						index++;
						columnDefines.add(columnDefine);
					}
				}
			}
			// Only this table's definitions are removed, so the head table built just before is
			// left as it was.
			List<ColumnDefineDTO> list1 = SrmRpcUtil.getExecuteServiceImpl(ColumnDefineRpcService.class).
					getColumnDefineList("integratedReportItemTableList", getTenantId());
			if (!CollectionUtils.isEmpty(list1)) {
				List<String> collect1 = list1.stream().map(ColumnDefineDTO::getId).collect(Collectors.toList());
				SrmRpcUtil.getExecuteServiceImpl(ColumnDefineRpcService.class).removeByIds(collect1);
			}
			SrmRpcUtil.getExecuteServiceImpl(ColumnDefineRpcService.class).saveBatch(columnDefines);
		}
	}


	/**
	 * Sets the fields that every generated column shares: tenant, table code, visible, centred,
	 * sort 0, width "100", and the current user's real name and time for both create and update.
	 */
	private void defaultColParams(ColumnDefineDTO columnDefine, String tableCode) {
		// The login user is read again for each column, so all columns built in one request carry
		// that request's user.
		LoginUserDTO loginUser = SysUtil.getLoginUser();
		columnDefine.setElsAccount(getTenantId());
		columnDefine.setTableCode(tableCode);
		columnDefine.setHidden("0");
		columnDefine.setAlignType("center");
		columnDefine.setSort(Integer.valueOf("0"));
		columnDefine.setColumnWidth("100");
		columnDefine.setCreateBy(loginUser.getRealname());
		columnDefine.setUpdateBy(loginUser.getRealname());
		// The time is taken at each call, so columns built in one generation run may carry
		// slightly different timestamps.
		columnDefine.setCreateTime(DateUtils.getDate());
		columnDefine.setUpdateTime(DateUtils.getDate());
	}

	/**
     * 添加
     */
    @RequiresPermissions("integrated#integratedNodes:add")
	@SrmValidated
	@AutoLog(busModule = "全流程报表配置节点",value = "添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody IntegratedNodesVO integratedNodesPage) {
        // The VO's own fields are copied onto a new entity, and the two child lists are passed on
        // separately, so the service saves the node and its children in one call.
        IntegratedNodes integratedNodes = new IntegratedNodes();
    	BeanUtils.copyProperties(integratedNodesPage, integratedNodes);
        integratedNodesService.saveMain(integratedNodes, integratedNodesPage.getIntegratedParamsHeadList(),integratedNodesPage.getIntegratedParamsItemList());
        return Result.ok(integratedNodes);
    }
    
    /**
     * 编辑
     */
    @RequiresPermissions("integrated#integratedNodes:edit")
	@SrmValidated
	@AutoLog(busModule = "全流程报表配置节点",value = "编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody IntegratedNodesVO integratedNodesPage) {
        IntegratedNodes integratedNodes = new IntegratedNodes();
    	BeanUtils.copyProperties(integratedNodesPage, integratedNodes);
        // updateMain receives the full head and item lists from the request together with the
        // node.
        integratedNodesService.updateMain(integratedNodes, integratedNodesPage.getIntegratedParamsHeadList(),integratedNodesPage.getIntegratedParamsItemList());
        String id = integratedNodes.getId();
        // The response is built by queryById, so it shows the node and children as they were read
        // back after the update, not the request body.
        return queryById(id);
    }
    
    /**
     * 通过id删除
     */
    @RequiresPermissions("integrated#integratedNodes:delete")
	@AutoLog(busModule = "全流程报表配置节点",value = "通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        integratedNodesService.deleteMain(id);
        // Answers with the shared success result used by BaseController, chosen by the argument 4.
        return commonSuccessResult(4);
    }

    /**
	 * 通过id查询
	 */
	@RequiresPermissions("integrated#integratedNodes:queryById")
	@Operation(summary = "通过id查询", description = "通过id查询")
	@GetMapping(value = "/queryById")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// The tenant's own node is tried first, and the node under account "100000" is used only
		// when the tenant has none with this id.
		IntegratedNodes integratedNodes = integratedNodesService.getOne(new QueryWrapper<IntegratedNodes>().eq("id",id).eq("els_account",TenantContext.getTenant()));
		if(integratedNodes == null) {
			integratedNodes = integratedNodesService.getOne(new QueryWrapper<IntegratedNodes>().eq("id",id).eq("els_account", "100000"));
		}
		IntegratedNodesVO integratedNodesVO = new IntegratedNodesVO();
		// Fields are copied from whichever node was found, tenant or account "100000".
		BeanUtils.copyProperties(integratedNodes,integratedNodesVO);
		// Children are read by the requested id alone, with no account filter, so they belong to
		// whichever node that id names.
		List<IntegratedParamsHead> integratedParamsHeadList = integratedParamsHeadService.selectByMainId(id);
		integratedNodesVO.setIntegratedParamsHeadList(integratedParamsHeadList);
		List<IntegratedParamsItem> integratedParamsItemList = integratedParamsItemService.selectByMainId(id);
		integratedNodesVO.setIntegratedParamsItemList(integratedParamsItemList);
		return Result.ok(integratedNodesVO);
	}

	/**
	 * 通过全流程报表配置节点id查询
	 */
	@RequiresPermissions("integrated#integratedNodes:queryById")
	@Operation(summary = "通过全流程报表配置节点id查询属性配置头", description = "通过全流程报表配置节点id查询属性配置头")
	@GetMapping(value = "/queryIntegratedParamsHeadByMainId")
	public Result<?> queryIntegratedParamsHeadListByMainId(@RequestParam(name = "id") String id) {
		// Returns every head row of the node as a plain list, without paging or tenant filter.
		List<IntegratedParamsHead> integratedParamsHeadList = integratedParamsHeadService.selectByMainId(id);
		return Result.ok(integratedParamsHeadList);
	}
	/**
	 * 通过全流程报表配置节点id查询
	 */
	@RequiresPermissions("integrated#integratedNodes:queryById")
	@Operation(summary = "通过全流程报表配置节点id查询属性配置行", description = "通过全流程报表配置节点id查询属性配置行")
	@GetMapping(value = "/queryIntegratedParamsItemByMainId")
	public Result<?> queryIntegratedParamsItemListByMainId(@RequestParam(name = "id") String id) {
		// Returns every item row of the node as a plain list, without paging or tenant filter.
		List<IntegratedParamsItem> integratedParamsItemList = integratedParamsItemService.selectByMainId(id);
		return Result.ok(integratedParamsItemList);
	}

}
