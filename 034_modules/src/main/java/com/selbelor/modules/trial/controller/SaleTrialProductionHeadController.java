/*
 * REST endpoints for sale trial production heads with their item lines and attachments. Paged
 * listing and tab counts build their query from the bound entity plus the raw request parameters.
 * Add, edit and submit copy the incoming view object into a new entity and hand it, with its item
 * list, to the head service; edit and submit also pass attachments and differ only in the trailing
 * flag, 1 or 2. Single-record reads filter on id and the current tenant's els_account, then gather
 * items from the item service and attachments from the base RPC service. Each endpoint is guarded
 * by its own Shiro permission string.
 */
package com.selbelor.modules.trial.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.Html2Text;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.trial.entity.SaleTrialProductionHead;
import com.selbelor.modules.trial.entity.SaleTrialProductionItem;
import com.selbelor.modules.trial.service.SaleTrialProductionHeadService;
import com.selbelor.modules.trial.service.SaleTrialProductionItemService;
import com.selbelor.modules.trial.vo.SaleTrialProductionHeadVO;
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
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 销售试制头信息
 */
@RestController
@RequestMapping("/trial/saleTrialProductionHead")
@Api(tags = "销售试制头信息")
public class SaleTrialProductionHeadController extends BaseController<SaleTrialProductionHead, SaleTrialProductionHeadService> {

	private static final Logger log = LoggerFactory.getLogger(SaleTrialProductionHeadController.class);

	@Autowired
	private SaleTrialProductionHeadService saleTrialProductionHeadService;

	@Autowired
	private SaleTrialProductionItemService saleTrialProductionItemService;

	/**
	 * Remote service into the base module; it supplies the attachment list for queryById and the
	 * trialStatus dictionary that drives the tabs in queryTabsCount.
	 */
	@Autowired
	private InvokeBaseRpcService invokeBaseRpcService;
	/**
	 * 分页列表查询
	 *
	 * @param saleTrialProductionHead 试制头信息
	 * @param pageNo                  页码
	 * @param pageSize                大小
	 * @param req                     请求
	 * @return {@link Result}<{@link ?}>
	 */
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("trialProduction#saleTrialProductionHead:list")
	public Result<?> queryPageList(SaleTrialProductionHead saleTrialProductionHead,
									@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
									@RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
									HttpServletRequest req) {
		// Conditions come from both the bound entity fields and every request parameter, so
		// filters sent as plain query parameters also shape the result.
		QueryWrapper<SaleTrialProductionHead> queryWrapper = QueryGenerator.initQueryWrapper(saleTrialProductionHead, req.getParameterMap());
		// Page numbers start at 1; with no parameters the request returns the first page of 10
		// rows.
		Page<SaleTrialProductionHead> page = new Page<>(pageNo, pageSize);
		IPage<SaleTrialProductionHead> pageList = saleTrialProductionHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 *
	 * @param saleTrialProductionHeadPage 页面销售试制头
	 * @return {@link Result}<{@link ?}>
	 */
	@SrmValidated
	@AutoLog(busModule = "销售试制头信息", value = "添加")
	@ApiOperation(value = "添加", notes = "添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("trialProduction#saleTrialProductionHead:add")
	public Result<?> add(@RequestBody SaleTrialProductionHeadVO saleTrialProductionHeadPage) {
		SaleTrialProductionHead saleTrialProductionHead = new SaleTrialProductionHead();
		// Only properties present on both the view object and the entity are copied, so the item
		// list travels separately as the second argument to saveMain.
		BeanUtils.copyProperties(saleTrialProductionHeadPage, saleTrialProductionHead);
		saleTrialProductionHeadService.saveMain(saleTrialProductionHead, saleTrialProductionHeadPage.getPurchaseTrialProductionItemList());
		// The response carries the same instance passed to saveMain, so any fields the service
		// sets on it during the save are visible to the caller.
		return Result.ok(saleTrialProductionHead);
	}

	/**
	 * 编辑
	 *
	 * @param saleTrialProductionHeadPage 页面销售试制头
	 * @return {@link Result}<{@link ?}>
	 */
	@SrmValidated
	@AutoLog(busModule = "销售试制头信息", value = "编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("trialProduction#saleTrialProductionHead:edit")
	public Result<?> edit(@RequestBody SaleTrialProductionHeadVO saleTrialProductionHeadPage) {
		SaleTrialProductionHead saleTrialProductionHead = new SaleTrialProductionHead();
		BeanUtils.copyProperties(saleTrialProductionHeadPage, saleTrialProductionHead);
		// The trailing 1 is the only difference from submit, which passes 2 with the same head,
		// item and attachment arguments.
		saleTrialProductionHeadService.updateMain(saleTrialProductionHead,
				saleTrialProductionHeadPage.getPurchaseTrialProductionItemList(),
				saleTrialProductionHeadPage.getSaleAttachmentList(),
				1);
		// Edit and submit share message code 3, while both delete endpoints use code 4.
		return commonSuccessResult(3);
	}

	/**
	 * 提交
	 *
	 * @param saleTrialProductionHeadPage 页面销售试制头
	 * @return {@link Result}<{@link ?}>
	 */
	@SrmValidated
	@AutoLog(busModule = "销售试制头信息", value = "提交")
	@ApiOperation(value="提交", notes="提交")
	@PostMapping(value = "/submit")
	@RequiresPermissions("trialProduction#saleTrialProductionHead:submit")
	public Result<?> submit(@RequestBody SaleTrialProductionHeadVO saleTrialProductionHeadPage) {
		SaleTrialProductionHead saleTrialProductionHead = new SaleTrialProductionHead();
		BeanUtils.copyProperties(saleTrialProductionHeadPage, saleTrialProductionHead);
		saleTrialProductionHeadService.updateMain(saleTrialProductionHead,
				saleTrialProductionHeadPage.getPurchaseTrialProductionItemList(),
				saleTrialProductionHeadPage.getSaleAttachmentList(),
				2);
		return commonSuccessResult(3);
	}

	/**
	 * 通过id删除
	 *
	 * @param id id
	 * @return {@link Result}<{@link ?}>
	 */
	@AutoLog(busModule = "销售试制头信息", value = "通过id删除")
	@ApiOperation(value = "通过id删除", notes = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("trialProduction#saleTrialProductionHead:delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		saleTrialProductionHeadService.delMain(id);
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 *
	 * @param ids 逗号分隔的id
	 * @return {@link Result}<{@link ?}>
	 */
	@AutoLog(busModule = "销售试制头信息", value = "批量删除")
	@ApiOperation(value = "批量删除", notes = "批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("trialProduction#saleTrialProductionHead:delete")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// String.split drops trailing empty strings but keeps inner ones: "a,b," gives [a, b],
		// while "a,,b" gives [a, "", b], and all of these are passed to delBatchMain.
		saleTrialProductionHeadService.delBatchMain(Arrays.asList(ids.split(",")));
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 *
	 * @param id id
	 * @return {@link Result}<{@link ?}>
	 */
	@ApiOperation(value = "通过id查询", notes = "通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("trialProduction#saleTrialProductionHead:query")
	public Result<?> queryById(@RequestParam(name = "id") String id, @RequestParam(name = "type", required = false) String type) {
		// The els_account condition limits the lookup to the current tenant, so an id belonging to
		// another tenant matches no row.
		SaleTrialProductionHead saleTrialProductionHead = saleTrialProductionHeadService.getOne(new QueryWrapper<SaleTrialProductionHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		// Only type "view" converts sampleStatus from HTML to plain text for display; any other or
		// absent type returns the stored value unchanged.
		if(!StringUtils.isEmpty(type) && "view".equals(type)) {
			saleTrialProductionHead.setSampleStatus(Html2Text.getContent(saleTrialProductionHead.getSampleStatus()));
		}
		SaleTrialProductionHeadVO saleTrialProductionHeadVO = new SaleTrialProductionHeadVO();
		// The head is copied into the view object first, so the item and attachment lists set
		// afterwards are the only data not taken from the entity.
		BeanUtils.copyProperties(saleTrialProductionHead, saleTrialProductionHeadVO);
		// Items and attachments are looked up by the request id directly rather than by a field of
		// the loaded head.
		List<SaleTrialProductionItem> saleTrialProductionItemList = saleTrialProductionItemService.selectByMainId(id);
		saleTrialProductionHeadVO.setPurchaseTrialProductionItemList(saleTrialProductionItemList);
		List<SaleAttachmentDTO> attachmentList = invokeBaseRpcService.selectSaleAttachmentByMainId(id);
		saleTrialProductionHeadVO.setSaleAttachmentList(attachmentList);
		return Result.ok(saleTrialProductionHeadVO);
	}


	/**
	 * 通过头信息id查询行信息
	 *
	 * @param id id
	 * @return {@link Result}<{@link ?}>
	 */
	@ApiOperation(value = "通过销售试制头信息id查询销售试制行信息", notes = "通过销售试制头信息id查询销售试制行信息")
	@GetMapping(value = "/querySaleTrialProductionItemByMainId")
	@RequiresPermissions("trialProduction#saleTrialProductionHead:query")
	public Result<?> querySaleTrialProductionItemListByMainId(@RequestParam(name="id") String id) {
		SaleTrialProductionHead saleTrialProductionHead = saleTrialProductionHeadService.getOne(new QueryWrapper<SaleTrialProductionHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		// A head missing for this tenant yields an empty list rather than an error, so items are
		// only returned when their head belongs to the current tenant.
		if (saleTrialProductionHead == null) {
			return Result.ok(new ArrayList<SaleTrialProductionItem>());
		}
		List<SaleTrialProductionItem> saleTrialProductionItemList = saleTrialProductionItemService.selectByMainId(id);
		return Result.ok(saleTrialProductionItemList);
	}

	/**
	 * 通过列表页页签数量查询
	 *
	 * @param saleTrialProductionHead 试制头信息
	 * @param req                     请求
	 * @return {@link Result}<{@link ?}>
	 */
	@ApiOperation(value = "通过列表页页签数量查询", notes = "列表页页签数量查询")
	@GetMapping(value = "/counts")
	@RequiresPermissions("trialProduction#saleTrialProductionHead:list")
	public Result<?> queryTabsCount(SaleTrialProductionHead saleTrialProductionHead, HttpServletRequest req){
		List<CountVO> result = new ArrayList<>();
		QueryWrapper<SaleTrialProductionHead> queryWrapper = QueryGenerator.initQueryWrapper(saleTrialProductionHead, req.getParameterMap());
		// The count is aliased to participateQuantity so each grouped row maps back into the
		// entity, whose getParticipateQuantity then holds that status's row count.
		queryWrapper.select("trial_status","count(0) as participateQuantity");
		queryWrapper.groupBy("trial_status");
		List<SaleTrialProductionHead> list = service.list(queryWrapper);
		// Grouping by trial_status gives one row per status, so each status appears as a single
		// key in the map.
		Map<String,Integer> countMap = list.stream().collect(Collectors.toMap(SaleTrialProductionHead::getTrialStatus, SaleTrialProductionHead::getParticipateQuantity));
		// The total sums every status, including ones with no tab below; with counts {1:5, 2:3,
		// 4:2} "all" is 10 while the tabs show 3, 0 and 2.
		Integer all = 0;
		for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
			all += entry.getValue();
		}
		// The "all" tab carries a null status value, which places no status filter on that tab.
		result.add(new CountVO(I18nUtil.translate("i18n_title_all","全部"),"trialStatus",null,all));
		// Tabs follow the order of the tenant's trialStatus dictionary, and each label is
		// translated from its i18n key, falling back to the dictionary text.
		List<DictDTO> srmContractStatus = invokeBaseRpcService.queryDictItemsByCode("trialStatus", TenantContext.getTenant());
		// Only dictionary entries with values 2, 3 and 4 become tabs; all other statuses count
		// only toward the total.
		String[] statuses = new String[]{"2", "3", "4"};
		List<String> statusList = Arrays.asList(statuses);
		for (DictDTO status : srmContractStatus) {
			if(statusList.contains(status.getValue())){
				// A status with no matching rows is absent from the map, so its tab shows 0
				// instead of null.
				Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
				result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(),status.getText()), "trialStatus", status.getValue(), total));
			}
		}
		// The list holds the "all" entry first, followed by one entry for each matching dictionary
		// status.
		return Result.ok(result);
	}
}
