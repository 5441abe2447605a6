/*
 * Serves the tender process model: a head record plus the nodes chosen for it. Adds and edits
 * arrive as a VO whose matching properties are copied into a fresh head entity, while the selected
 * node ids travel separately to the service's saveMain or updateMain. Reads pair the head with the
 * nodes stored under its id. Head lookups are limited by els_account: queryById and the page list
 * use only the current tenant, while the node item lookup also accepts the account "100000". The
 * counts endpoint merges per-status totals from the service with the status dictionary loaded over
 * RPC to build the list-page tabs.
 */
package com.selbelor.modules.tender.process.controller;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.tender.evaluation.entity.TenderEvaluationTemplateHead;
import com.selbelor.modules.tender.process.entity.TenderProcessModelHead;
import com.selbelor.modules.tender.process.entity.TenderProcessModelNode;
import com.selbelor.modules.tender.process.service.TenderProcessModelHeadService;
import com.selbelor.modules.tender.process.service.TenderProcessModelNodeService;
import com.selbelor.modules.tender.process.vo.TenderProcessModelHeadVO;
import com.selbelor.modules.tender.process.vo.TenderProcessNodeGroupVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 招标流程
 */
@RestController
@RequestMapping("/tender/tenderProcessModelHead")
@Api(tags = "招标流程")
public class TenderProcessModelHeadController extends BaseController<TenderProcessModelHead, TenderProcessModelHeadService> {

	private static final Logger log = LoggerFactory.getLogger(TenderProcessModelHeadController.class);

	@Autowired
	private TenderProcessModelHeadService tenderProcessModelHeadService;
	/**
	 * Loads the nodes stored under a head id, for queryById and for the node item lookup.
	 */
	@Autowired
	private TenderProcessModelNodeService tenderProcessModelNodeService;
	/**
	 * Used only by queryTabsCount, to load the status dictionary items.
	 */
	@Autowired
	private InvokeBaseRpcService invokeBaseRpcService;

	/**
	 * 分页列表查询
	 *
	 * @param tenderProcessModelHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("tender#tenderProject:list")
	@PermissionDataView(businessType = "tenderProcessModel")
	public Result<?> queryPageList(TenderProcessModelHead tenderProcessModelHead, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo, @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
		// Conditions are built from the bound head fields and the raw request parameters, and the
		// tenant condition is then appended, so rows must also match the current tenant's
		// els_account.
		QueryWrapper<TenderProcessModelHead> queryWrapper = QueryGenerator.initQueryWrapper(tenderProcessModelHead, req.getParameterMap());
		queryWrapper.eq("els_account", TenantContext.getTenant());
		// pageNo is 1-based. With the defaults, page 1 of size 10 returns the first ten matching
		// rows.
		Page<TenderProcessModelHead> page = new Page<TenderProcessModelHead>(pageNo, pageSize);
		IPage<TenderProcessModelHead> pageList = tenderProcessModelHeadService.page(page, queryWrapper);

		return Result.ok(pageList);
	}

	/**
	 * Returns the service's detail list with no paging and no request filters. querryListDetail
	 * alone decides what it contains.
	 */
	@ApiOperation(value = "查询列表明细", notes = "查询列表明细")
	@GetMapping(value = "/listDetial")
	@RequiresPermissions("tender#tenderProject:list")
	public Result<?> querryListDetail() {
		List<TenderProcessModelHeadVO> list = tenderProcessModelHeadService.querryListDetail();
		return Result.ok(list);
	}

	/**
	 * 添加
	 *
	 * @param tenderProcessModelHeadPage
	 * @return
	 */
	@AutoLog(busModule = "招标流程", value = "添加")
	@ApiOperation(value = "添加", notes = "添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("tender#tenderProcessModelHead:add")
	@SrmValidated
	@PermissionDataOpt(businessType = "tenderProcessModel", beanClass = TenderProcessModelHeadService.class)
	public Result<?> add(@RequestBody TenderProcessModelHeadVO tenderProcessModelHeadPage) {
		// The response returns the same entity instance that is passed to saveMain, so any values
		// saveMain sets on it appear in the response.
		TenderProcessModelHead tenderProcessModelHead = new TenderProcessModelHead();
		BeanUtils.copyProperties(tenderProcessModelHeadPage, tenderProcessModelHead);
		tenderProcessModelHeadService.saveMain(tenderProcessModelHead, tenderProcessModelHeadPage.getNodeIds());
		return Result.ok(tenderProcessModelHead);
	}

	/**
	 * 编辑
	 *
	 * @param tenderProcessModelHeadPage
	 * @return
	 */
	@AutoLog(busModule = "招标流程", value = "编辑")
	@ApiOperation(value = "编辑", notes = "编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("tender#tenderProcessModelHead:edit")
	@SrmValidated
	@PermissionDataOpt(businessType = "tenderProcessModel", beanClass = TenderProcessModelHeadService.class)

	public Result<?> edit(@RequestBody TenderProcessModelHeadVO tenderProcessModelHeadPage) {
		// The head is rebuilt from the body the same way as in add, and updateMain receives the
		// node ids separately.
		TenderProcessModelHead tenderProcessModelHead = new TenderProcessModelHead();
		BeanUtils.copyProperties(tenderProcessModelHeadPage, tenderProcessModelHead);
		tenderProcessModelHeadService.updateMain(tenderProcessModelHead, tenderProcessModelHeadPage.getNodeIds());
		// The record is read back through queryById, so the response carries the stored head and
		// its current node list rather than the submitted body. The id used for this comes from
		// the request body.
		String id = tenderProcessModelHead.getId();
		return this.queryById(id);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "招标流程", value = "通过id删除")
	@ApiOperation(value = "通过id删除", notes = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("tender#tenderProcessModelHead:delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		tenderProcessModelHeadService.deleteMain(id);
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(busModule = "招标流程", value = "批量删除")
	@ApiOperation(value = "批量删除", notes = "批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("tender#tenderProcessModelHead:delete")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// ids is a comma-separated string. For example, "a,b" becomes ["a","b"]. An inner empty
		// segment, as in "a,,b", stays as an empty id, and split drops trailing empty segments.
		// The whole list goes to deleteBatchMain in one call.
		this.tenderProcessModelHeadService.deleteBatchMain(Arrays.asList(ids.split(",")));
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "通过id查询", notes = "通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("tender#tenderProject:queryById")

	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// Finds the head by id within the current tenant only, copies it into a VO, and then
		// attaches the nodes stored under the same id.
		TenderProcessModelHead tenderProcessModelHead = tenderProcessModelHeadService.getOne(new QueryWrapper<TenderProcessModelHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		TenderProcessModelHeadVO tenderProcessModelHeadVO = new TenderProcessModelHeadVO();
		BeanUtils.copyProperties(tenderProcessModelHead, tenderProcessModelHeadVO);

		List<TenderProcessModelNode> tenderProcessModelNodeList = tenderProcessModelNodeService.selectByMainId(id);
		tenderProcessModelHeadVO.setTenderProcessModelNodeList(tenderProcessModelNodeList);
		return Result.ok(tenderProcessModelHeadVO);
	}

	/**
	 * Publishing is left entirely to the service. An empty success result is returned once the
	 * service call finishes without throwing.
	 */
	@ApiOperation(value = "发布", notes = "发布")
	@GetMapping(value = "/publish")
	@RequiresPermissions("tender#tenderProcessModelHead:publish")
	@PermissionDataOpt(businessType = "tenderProcessModel", beanClass = TenderProcessModelHeadService.class)
	public Result<?> publish(@RequestParam(name = "id") String id) {
		tenderProcessModelHeadService.publish(id);
		return Result.ok();
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "通过招标流程id查询招标流程明细", notes = "通过招标流程id查询招标流程明细")
	@GetMapping(value = "/queryTenderProcessModelItemByMainId")
	@RequiresPermissions("tender#tenderProject:queryById")

	public Result<?> queryTenderProcessModelItemListByMainId(@RequestParam(name = "id") String id) {
		// Unlike queryById, this lookup accepts a head belonging either to the current tenant or
		// to the account "100000". If neither has it, an empty list is returned and no node lookup
		// is made.
		TenderProcessModelHead tenderProcessModelHead = tenderProcessModelHeadService.getOne(new QueryWrapper<TenderProcessModelHead>().eq("id", id).in("els_account", TenantContext.getTenant(), "100000"));
		if (tenderProcessModelHead == null) {
			return Result.ok(new ArrayList<TenderProcessModelNode>());
		}
		List<TenderProcessModelNode> tenderProcessModelNodeList = tenderProcessModelNodeService.selectByMainId(id);
		return Result.ok(tenderProcessModelNodeList);
	}

	@ApiOperation(value = "根据必选/非必选分组查询节点列表", notes = "根据必选/非必选分组查询节点列表")
	@PostMapping(value = "/queryNodeByGruop")
	@RequiresPermissions("tender#tenderProject:list")
	@SrmValidated
	public Result<?> queryNodeByGruop(@RequestBody TenderProcessModelHead tenderProcessModelHead) {
		// The head from the body goes straight to queryByGruop, which produces the grouped node
		// lists.
		TenderProcessNodeGroupVO tenderProcessNodeGroupVO = tenderProcessModelHeadService.queryByGruop(tenderProcessModelHead);
		return Result.ok(tenderProcessNodeGroupVO);
	}

	/**
	 * 通过流程状态查询列表页标签统计量信息
	 *
	 * @param tenderEvaluationTemplateHead
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "通过列表页页签数量查询", notes = "列表页页签数量查询")
	@GetMapping(value = "/counts")
	@RequiresPermissions("tender#tenderProject:list")
	@PermissionDataView(businessType = "tenderProcessModel")
	public Result<?> queryTabsCount(TenderEvaluationTemplateHead tenderEvaluationTemplateHead, HttpServletRequest req) {
		// The wrapper is built from the request and passed to the service together with the
		// tenant. The service returns CountVO rows, each holding a status value and its total.
		QueryWrapper<TenderEvaluationTemplateHead> queryWrapper = QueryGenerator.initQueryWrapper(tenderEvaluationTemplateHead, req.getParameterMap());

		List<CountVO> result = new ArrayList<>();
		List<CountVO> countVOList = tenderProcessModelHeadService.queryTabsCount(TenantContext.getTenant(), queryWrapper);
		// Maps each status value to its total. Collectors.toMap throws IllegalStateException when
		// two rows share a value, so the service's rows must have distinct status values.
		Map<String, Integer> countMap = countVOList.stream().collect(Collectors.toMap(o -> o.getValue(), o -> o.getTotal()));
		// The All tab total sums every returned row, including rows whose status has no dictionary
		// entry.
		int totalCount = countVOList.stream().mapToInt(CountVO::getTotal).sum();
		result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "status", null, totalCount));
		// Tabs after All follow the dictionary's order, and a status missing from the counts shows
		// 0. For example, counts {1:3, 2:5} with dictionary items 1, 2 and 3 give the tabs All 8,
		// then 3, 5 and 0. If the dictionary comes back null or empty, only the All tab is
		// returned.
		List<DictDTO> dictDTOList = invokeBaseRpcService.queryDictItemsByCode("tenderProcessModelHeadStatus", TenantContext.getTenant());
		if (CollectionUtil.isNotEmpty(dictDTOList)) {
			for (DictDTO status : dictDTOList) {
				Integer count = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
				result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "status", status.getValue(), count));
			}
		}
		return Result.ok(result);
	}
}
