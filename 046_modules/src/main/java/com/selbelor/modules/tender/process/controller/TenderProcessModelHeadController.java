/*
 * Manages tender process model heads and the process nodes attached to each head. Reads build
 * their tenant filters here: listing and lookup see only the current tenant, while the node item
 * query also accepts the platform account. Writes copy the posted VO into a plain head and hand
 * it, with the chosen node ids, to the model head service, which does the persisting. Edit answers
 * by re-reading through the lookup endpoint, so its response mirrors stored state. The tab counts
 * merge per-status totals from the service with the status dictionary fetched over RPC.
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
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.tender.evaluation.entity.TenderEvaluationTemplateHead;
import com.selbelor.modules.tender.process.entity.TenderProcessModelHead;
import com.selbelor.modules.tender.process.entity.TenderProcessModelNode;
import com.selbelor.modules.tender.process.service.TenderProcessModelHeadService;
import com.selbelor.modules.tender.process.service.TenderProcessModelNodeService;
import com.selbelor.modules.tender.process.vo.TenderProcessModelHeadVO;
import com.selbelor.modules.tender.process.vo.TenderProcessNodeGroupVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.Arrays;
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

/**
 * @Description: 招标流程模板列表
 */


@RestController
@RequestMapping("/tender/tenderProcessModelHead")
@Tag(name = "招标流程")
@Slf4j
public class TenderProcessModelHeadController extends BaseController<TenderProcessModelHead, TenderProcessModelHeadService> {


	/**
	 * Handles head persistence, publishing, grouping and counting; the node service below only
	 * supplies the node rows of a head.
	 */
	@Autowired
	private TenderProcessModelHeadService tenderProcessModelHeadService;

	@Autowired
	private TenderProcessModelNodeService tenderProcessModelNodeService;


	/**
	 * 分页列表查询
	 *
	 * @param tenderProcessModelHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("tender#tenderProject:list")
    @PermissionDataView(businessType = "tenderProcessModel")
	public Result<?> queryPageList(TenderProcessModelHead tenderProcessModelHead,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {

		QueryWrapper<TenderProcessModelHead> queryWrapper = QueryGenerator.initQueryWrapper(tenderProcessModelHead,
				req.getParameterMap());
		// This condition is added after the generated ones, so paging stays limited to the
		// caller's tenant whatever filters the request carries; unlike the item query further
		// down, platform-owned models are not listed here.
		queryWrapper.eq("els_account", TenantContext.getTenant());
		// Page numbers start at 1 and default to 10 rows, so pageNo=2 with no size returns rows 11
		// to 20.
		Page<TenderProcessModelHead> page = new Page<TenderProcessModelHead>(pageNo, pageSize);
		IPage<TenderProcessModelHead> pageList = tenderProcessModelHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 查询列表明细
	 * @return
	 */
	@Operation(summary = "查询列表明细", description = "查询列表明细")
	@GetMapping(value = "/listDetial")
	@RequiresPermissions("tender#tenderProject:list")
	public Result<?> querryListDetail() {
		// No filter or tenant condition is applied here, so which heads come back is decided
		// entirely inside the service.
		List<TenderProcessModelHeadVO> list = tenderProcessModelHeadService.querryListDetail();
		return Result.ok(list);
	}
	/**
	 * 添加
	 *
	 * @param tenderProcessModelHeadPage
	 * @return
	 */
	@AutoLog(busModule = "招标流程",value = "添加")
	@Operation(summary = "添加", description = "添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("tender#tenderProcessModelHead:add")
    @SrmValidated
	@PermissionDataOpt(businessType = "tenderProcessModel", beanClass = TenderProcessModelHeadService.class)
	public Result<?> add(@RequestBody TenderProcessModelHeadVO tenderProcessModelHeadPage) {
		TenderProcessModelHead tenderProcessModelHead = new TenderProcessModelHead();
		// Only properties the head type also has are copied; the node ids travel to saveMain as a
		// separate argument instead.
		BeanUtils.copyProperties(tenderProcessModelHeadPage, tenderProcessModelHead);
		tenderProcessModelHeadService.saveMain(tenderProcessModelHead, tenderProcessModelHeadPage.getNodeIds());
		// This returns the same instance handed to saveMain, so any values the service set on it
		// appear in the response.
		return Result.ok(tenderProcessModelHead);
	}

	/**
	 * 编辑
	 *
	 * @param tenderProcessModelHeadPage
	 * @return
	 */
	@AutoLog(busModule = "招标流程", value = "编辑")
	@Operation(summary = "编辑", description = "编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("tender#tenderProcessModelHead:edit")
	@SrmValidated
	@PermissionDataOpt(businessType = "tenderProcessModel", beanClass = TenderProcessModelHeadService.class)
	public Result<?> edit(@RequestBody TenderProcessModelHeadVO tenderProcessModelHeadPage) {
		TenderProcessModelHead tenderProcessModelHead = new TenderProcessModelHead();
		BeanUtils.copyProperties(tenderProcessModelHeadPage, tenderProcessModelHead);
		// This uses the same split as add: head properties and node ids go to the service
		// separately.
		tenderProcessModelHeadService.updateMain(tenderProcessModelHead,tenderProcessModelHeadPage.getNodeIds());
		String id = tenderProcessModelHead.getId();
		// This re-reads through queryById, so the response carries the stored head with its node
		// rows rather than the posted body.
		return queryById(id);
	}



	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "招标流程",value = "通过id删除")
	@Operation(summary = "通过id删除", description = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("tender#tenderProcessModelHead:delete")
	public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
		tenderProcessModelHeadService.deleteMain(id);
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(busModule = "招标流程",value = "批量删除")
	@Operation(summary = "批量删除", description = "批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("tender#tenderProcessModelHead:delete")
	public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
		// The ids parameter is comma separated. String.split drops trailing empties, so "a,b,"
		// gives [a, b], while "a,,b" gives [a, "", b] and passes an empty id on.
		tenderProcessModelHeadService.deleteBatchMain(Arrays.asList(ids.split(",")));
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过id查询", description = "通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("tender#tenderProject:queryById")
	public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
		// The id is matched only within the current tenant, so a platform model that the item
		// query below would accept is not found here.
		TenderProcessModelHead tenderProcessModelHead = tenderProcessModelHeadService.getOne(
				new QueryWrapper<TenderProcessModelHead>().eq("id", id).eq("els_account",TenantContext.getTenant()));
		TenderProcessModelHeadVO tenderProcessModelHeadVO = new TenderProcessModelHeadVO();
		BeanUtils.copyProperties(tenderProcessModelHead, tenderProcessModelHeadVO);

		/** 获取表体数据 */
		List<TenderProcessModelNode> tenderProcessModelNodeList = tenderProcessModelNodeService.selectByMainId(id);
		// Node rows are loaded by the requested id and attached to the copy, so the caller gets
		// the head and its nodes in one object.
		tenderProcessModelHeadVO.setTenderProcessModelNodeList(tenderProcessModelNodeList);
		return Result.ok(tenderProcessModelHeadVO);
	}


	/**
	 * 发布
	 * @param id
	 * @return
	 */
	@Operation(summary = "发布", description = "发布")
	@GetMapping(value = "/publish")
	@RequiresPermissions("tender#tenderProcessModelHead:publish")
	@PermissionDataOpt(businessType = "tenderProcessModel", beanClass = TenderProcessModelHeadService.class)
	public Result<?> publish(@RequestParam(name = "id", required = true) String id ) {
		// This returns an empty success body; the client must query again to see the published
		// state.
		tenderProcessModelHeadService.publish(id);
		return Result.ok();
	}


	/**
	 * 通过招标流程id查询招标流程明细
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过招标流程id查询招标流程明细", description = "通过招标流程id查询招标流程明细")
	@GetMapping(value = "/queryTenderProcessModelItemByMainId")
	@RequiresPermissions("tender#tenderProject:queryById")
	public Result<?> queryTenderProcessModelItemListByMainId(@RequestParam(name = "id", required = true) String id) {
		// Only the node rows are returned, without the head, for a model of this tenant or the
		// platform.
		TenderProcessModelHead tenderProcessModelHead = tenderProcessModelHeadService.getOne(new QueryWrapper<TenderProcessModelHead>().eq("id", id).in("els_account", TenantContext.getTenant(), "100000"));
		// An id matching neither account yields an empty list rather than an error, so callers
		// cannot tell an unknown model from one without nodes.
		if (tenderProcessModelHead == null) {
			return Result.ok(new ArrayList<TenderProcessModelNode>());
		}
		List<TenderProcessModelNode> tenderProcessModelNodeList = tenderProcessModelNodeService.selectByMainId(id);
		return Result.ok(tenderProcessModelNodeList);
	}


	@Operation(summary = "根据必选/非必选分组查询节点列表", description = "根据必选/非必选分组查询节点列表")
	@PostMapping(value = "/queryNodeByGruop")
	@RequiresPermissions("tender#tenderProject:list")
	@SrmValidated
	public Result<?> queryNodeByGruop(@RequestBody TenderProcessModelHead tenderProcessModelHead) {
		// The posted head is handed unchanged to the service; this handler adds only the
		// validation and permission annotations.
		TenderProcessNodeGroupVO  tenderProcessNodeGroupVO = tenderProcessModelHeadService.queryByGruop(tenderProcessModelHead);
		return Result.ok(tenderProcessNodeGroupVO);
	}


	/**
	 * 页签数量查询
	 * @return
	 */
	@Operation(summary = "通过列表页页签数量查询", description = "列表页页签数量查询")
	@GetMapping(value = "/counts")
	@RequiresPermissions("tender#tenderProject:list")
	@PermissionDataView(businessType = "tenderProcessModel")
	public Result<?> queryTabsCount(TenderEvaluationTemplateHead tenderEvaluationTemplateHead, HttpServletRequest req){
		QueryWrapper<TenderEvaluationTemplateHead> queryWrapper = QueryGenerator.initQueryWrapper(tenderEvaluationTemplateHead, req.getParameterMap());
		List<CountVO> result = new ArrayList<>();
		List<CountVO> countVOList = tenderProcessModelHeadService.queryTabsCount(TenantContext.getTenant(),queryWrapper);
		// Each status code is mapped to its count; two entries with the same code would make
		// Collectors.toMap throw IllegalStateException.
		Map<String, Long> countMap = countVOList.stream().collect(Collectors.toMap(CountVO::getValue, CountVO::getTotal));
		// The All tab sums every returned count, including statuses absent from the dictionary, so
		// it can exceed the sum of the per-status tabs shown.
		final long totalCount = countVOList.stream().mapToLong(CountVO::getTotal).sum();

		// The leading All entry has null where the per-status entries carry the status code.
		result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "status", null, totalCount));
		// Dictionary items are read for the current tenant through the base RPC service; their
		// order sets the tab order after All.
		final List<DictDTO> dictDTOList = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode("tenderProcessModelHeadStatus", TenantContext.getTenant());
		// With an empty or null dictionary, only the All tab is returned.
		if (CollectionUtil.isNotEmpty(dictDTOList)) {
			for (DictDTO status : dictDTOList) {
				// A dictionary status with no rows gets 0. Example: counts {1:3, 2:5} and
				// dictionary items 1, 2, 3 give tabs All 8, 1 3, 2 5, 3 0.
				long count = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
				result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "status", status.getValue(), count));
			}
		}
		return Result.ok(result);
	}

}
