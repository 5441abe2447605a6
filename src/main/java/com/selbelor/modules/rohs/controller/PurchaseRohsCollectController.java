/*
 * Serves the purchaser-side RoHS data-collection orders over REST: paged listing, per-status tab
 * counts, create, edit, the publish/confirm/reject/invalidate transitions, deletion, and review of
 * attachment test reports. Nearly every endpoint hands its input straight to
 * PurchaseRohsCollectService, which owns the state rules. The controller itself only assembles the
 * detail view and the status counts. Detail lookup joins the order's attachments to RoHS report
 * heads by test number, with the tenant switched to the order's toElsAccount, then fetches each
 * report's attachments through InvokeBaseRpcService. Each endpoint is gated by a Shiro permission
 * string, and write endpoints are recorded through @AutoLog.
 */
package com.selbelor.modules.rohs.controller;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.rohs.entity.PurchaseRohsCollect;
import com.selbelor.modules.rohs.entity.PurchaseRohsCollectAttachment;
import com.selbelor.modules.rohs.service.PurchaseRohsCollectAttachmentService;
import com.selbelor.modules.rohs.service.PurchaseRohsCollectService;
import com.selbelor.modules.rohs.vo.PurchaseRohsCollectVO;
import com.selbelor.modules.rohsreport.entity.SaleRohsReportHead;
import com.selbelor.modules.rohsreport.service.SaleRohsReportHeadService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.compress.utils.Lists;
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
 * @Description: RoHS资料收集单
 */
@RestController
@RequestMapping("/rohscollect/purchaseRohsCollect")
@Api(tags="RoHS资料收集单")
public class PurchaseRohsCollectController extends BaseController<PurchaseRohsCollect, PurchaseRohsCollectService> {
	 private static final Logger log = LoggerFactory.getLogger(PurchaseRohsCollectController.class);

	@Autowired
	private PurchaseRohsCollectService purchaseRohsCollectService;
	@Autowired
	private PurchaseRohsCollectAttachmentService purchaseRohsCollectAttachmentService;
	/**
	 * Used only by queryById, to find report heads whose jcNumber matches one of the order's
	 * attachments.
	 */
	@Autowired
	private SaleRohsReportHeadService saleRohsReportHeadService;
	/**
	 * Remote base-service client, used here for report attachments and for the status dictionary
	 * behind the tab counts.
	 */
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;
	/*--------------------------------主表处理-begin-------------------------------------*/

	/**
	 * 分页列表查询
	 *
	 * @param purchaseRohsCollect
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("gpmManagement#PurchaseRohsCollect:list")
	public Result<?> queryPageList(PurchaseRohsCollect purchaseRohsCollect,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// QueryGenerator builds the filter from the bound entity fields plus the raw request
		// parameters; pageNo defaults to 1 and pageSize to 10 when omitted.
		QueryWrapper<PurchaseRohsCollect> queryWrapper = QueryGenerator.initQueryWrapper(purchaseRohsCollect, req.getParameterMap());
		Page<PurchaseRohsCollect> page = new Page<PurchaseRohsCollect>(pageNo, pageSize);
		IPage<PurchaseRohsCollect> pageList = purchaseRohsCollectService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 *
	 * @param purchaseRohsCollectPage
	 * @return
	 */
	@AutoLog(busModule = "RoHS资料收集单",value = "添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("gpmManagement#purchaseRohsCollect:add")
	public Result<?> add(@RequestBody PurchaseRohsCollectVO purchaseRohsCollectPage) {
		// Only the properties PurchaseRohsCollect shares with the VO are carried over, so saveMain
		// receives the main record alone.
		PurchaseRohsCollect purchaseRohsCollect = new PurchaseRohsCollect();
		BeanUtils.copyProperties(purchaseRohsCollectPage, purchaseRohsCollect);
		Boolean isSuccess = purchaseRohsCollectService.saveMain(purchaseRohsCollect	);
		// A true result returns the saved entity; any other outcome returns error code 10086 with
		// the translated message.
		if (isSuccess) {
			return Result.ok(purchaseRohsCollect);
		}
		return Result.error(10086,I18nUtil.translate("i18n_alert_LYuRdXWVKHnRIcLDRQXjRdXNAJju_ae2c2ef5", "未找到供应商，请联系CEG维护制造商的供应商品类资源池"));
	}

	/**
	 * 编辑
	 *
	 * @param purchaseRohsCollect
	 * @return
	 */
	@AutoLog(busModule = "RoHS资料收集单",value = "编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("gpmManagement#purchaseRohsCollect:add")
	public Result<?> edit(@RequestBody PurchaseRohsCollect purchaseRohsCollect) {
		// Updates the main record only; attachments are not touched by this endpoint.
		purchaseRohsCollectService.updateById(purchaseRohsCollect);
		return commonSuccessResult(3);
	}

	/**
	 * 发布
	 *
	 * @param purchaseRohsCollect
	 * @return
	 */
	@AutoLog(busModule = "RoHS资料收集单", value = "发布")
	@ApiOperation(value = "发布", notes = "发布")
	@PostMapping(value = "/publish")
	@RequiresPermissions("gpmManagement#purchaseRohsCollect:submit")
	public Result<?> publish(@RequestBody PurchaseRohsCollect purchaseRohsCollect) {
		// Any check on the order's current state happens in the service; the controller passes the
		// request body through unchanged.
		purchaseRohsCollectService.publish(purchaseRohsCollect);
		return commonSuccessResult(3);
	}

	/**
	 * 批量发布
	 *
	 * @param purchaseRohsCollectList
	 * @return
	 */
	@AutoLog(busModule = "RoHS资料收集单", value = "批量发布")
	@ApiOperation(value = "批量发布", notes = "批量发布")
	@PostMapping(value = "/batchPublish")
	@RequiresPermissions("gpmManagement#purchaseRohsCollect:submit")
	public Result<?> batchPublish(@RequestBody List<PurchaseRohsCollect> purchaseRohsCollectList) {
		// Orders are published one at a time in request order; an exception from one stops the
		// loop, so later entries in the list are not attempted.
		for (PurchaseRohsCollect purchaseRohsCollect : purchaseRohsCollectList) {
			purchaseRohsCollectService.publish(purchaseRohsCollect);
		}
		return commonSuccessResult(3);
	}

	/**
	 * 确认
	 *
	 * @param purchaseRohsCollect
	 * @return
	 */
	@AutoLog(busModule = "RoHS资料收集单", value = "确认")
	@ApiOperation(value = "确认", notes = "确认")
	@PostMapping(value = "/confirm")
	@RequiresPermissions("gpmManagement#purchaseRohsCollect:edit")
	public Result<?> confirm(@RequestBody PurchaseRohsCollect purchaseRohsCollect) {
		purchaseRohsCollectService.confirm(purchaseRohsCollect);
		return commonSuccessResult(3);
	}

	/**
	 * 驳回
	 *
	 * @param purchaseRohsCollect
	 * @return
	 */
	@AutoLog(busModule = "RoHS资料收集单", value = "驳回")
	@ApiOperation(value = "驳回", notes = "驳回")
	@PostMapping(value = "/refused")
	@RequiresPermissions("gpmManagement#purchaseRohsCollect:reject")
	public Result<?> refused(@RequestBody PurchaseRohsCollect purchaseRohsCollect) {
		purchaseRohsCollectService.refused(purchaseRohsCollect);
		return commonSuccessResult(3);
	}

	/**
	 * 作废
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "RoHS资料收集单", value = "作废")
	@ApiOperation(value = "作废", notes = "作废")
	@GetMapping(value = "/invalid")
	@RequiresPermissions("gpmManagement#purchaseRohsCollect:invalid")
	public Result<?> ivalid(@RequestParam(name = "id") String id) {
		// The stored record is loaded by id, so the service works on persisted values rather than
		// on anything sent by the client.
		PurchaseRohsCollect purchaseRohsCollect = purchaseRohsCollectService.getById(id);
		purchaseRohsCollectService.ivalid(purchaseRohsCollect);
		return commonSuccessResult(3);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "RoHS资料收集单",value = "通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("gpmManagement#purchaseRohsCollect:delete")
	public Result<?> delete(@RequestParam(name="id",required=true) String id) {
		// delMain takes only the id; removal of any child rows is left to the service.
		purchaseRohsCollectService.delMain(id);
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(busModule = "RoHS资料收集单",value = "批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("gpmManagement#purchaseRohsCollect:delete")
	public Result<?> deleteBatch(@RequestParam(name="ids",required=true) String ids) {
		// The ids parameter is comma-separated, e.g. "a1,b2" becomes ["a1","b2"]; String.split
		// drops trailing empty segments, so "a1,b2," gives the same list.
		this.purchaseRohsCollectService.delBatchMain(Arrays.asList(ids.split(",")));
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("gpmManagement#purchaseRohsCollect:view")
	public Result<?> queryById(@RequestParam(name="id",required=true) String id) {
		// The detail view is the main record copied into a VO, plus its attachments fetched by
		// main id.
		PurchaseRohsCollect purchaseRohsCollect = purchaseRohsCollectService.getById(id);
		PurchaseRohsCollectVO purchaseRohsCollectVO = new PurchaseRohsCollectVO();
		BeanUtils.copyProperties(purchaseRohsCollect, purchaseRohsCollectVO);
		List<PurchaseRohsCollectAttachment> purchaseRohsCollectAttachmentList = purchaseRohsCollectAttachmentService.selectByMainId(id);
		purchaseRohsCollectVO.setPurchaseRohsCollectAttachmentList(purchaseRohsCollectAttachmentList);
		//按附件的检测编号查询供应方检测报告及其附件
		Set<String> jcNumbers = purchaseRohsCollectAttachmentList.stream().map(PurchaseRohsCollectAttachment::getJcNumber).collect(Collectors.toSet());
		// saleAttachmentList is created only on this branch, so it is set only when the order has
		// at least one attachment.
		if(CollUtil.isNotEmpty(jcNumbers)) {
			purchaseRohsCollectVO.setSaleAttachmentList(Lists.newArrayList());
			// The report-head query runs under the tenant named by the order's toElsAccount, so
			// that tenant's report heads are the ones matched.
			TenantContext.setTenant(purchaseRohsCollect.getToElsAccount());
			// One IN query returns every report head whose jcNumber is in the set, e.g. numbers
			// {J1,J2} match heads H1 (J1) and H2 (J2).
			List<SaleRohsReportHead> saleRohsReportHeads = saleRohsReportHeadService.list(Wrappers.<SaleRohsReportHead>lambdaQuery().in(SaleRohsReportHead::getJcNumber,jcNumbers));
			if(CollUtil.isNotEmpty(saleRohsReportHeads)){
				// Head ids are deduplicated so no report's attachments are fetched twice.
				List<String> headIds = saleRohsReportHeads.stream().map(x -> x.getId()).distinct().collect(Collectors.toList());
				headIds.forEach(mainIds -> {
					// One remote call per report head; each call's attachments are appended to the
					// same list in head order.
					List<SaleAttachmentDTO> saleAttachmentDTOS = invokeBaseRpcService.selectSaleAttachmentByMainId(mainIds);
					saleAttachmentDTOS.forEach(saleAttachmentDTO -> {
						// fbk1 holds a 1/0 flag that is turned into translated yes/no text for
						// display; other non-blank values pass through unchanged.
						if(StrUtil.isNotBlank(saleAttachmentDTO.getFbk1())) {
							if(StrUtil.equals("1", saleAttachmentDTO.getFbk1())) {
								saleAttachmentDTO.setFbk1(I18nUtil.translate("i18n_title_yes", "是"));
							}
							// Runs after the "1" check, so a value already replaced with yes text
							// does not match "0" here unless the translation is "0".
							if(StrUtil.equals("0", saleAttachmentDTO.getFbk1())) {
								saleAttachmentDTO.setFbk1(I18nUtil.translate("i18n_title_no", "否"));
							}
						}
					});
					purchaseRohsCollectVO.getSaleAttachmentList().addAll(saleAttachmentDTOS);
				});
			}
		}
		return Result.ok(purchaseRohsCollectVO);
	}

	/**
	 * 列表页页签数量查询
	 *
	 * @param purchaseRohsCollect
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "列表页页签数量查询", notes = "列表页页签数量查询")
	@GetMapping(value = "/count")
	@RequiresPermissions("gpmManagement#PurchaseRohsCollect:list")
	public Result<?> queryTabsCount(PurchaseRohsCollect purchaseRohsCollect, HttpServletRequest req) {
		// Tab counts: one "all" entry followed by one entry per status in the rohsCollectStatus
		// dictionary.
		List<CountVO> result = new ArrayList<>();
		Map<String, String[]> stringMap = req.getParameterMap();
		QueryWrapper<PurchaseRohsCollect> queryWrapper = QueryGenerator.initQueryWrapper(purchaseRohsCollect,
				stringMap);
		// The database groups by collect_status and puts each group's row count into
		// participate_quantity, so every returned entity is one status with its count.
		queryWrapper.select("collect_status", "count(0) as participate_quantity");
		queryWrapper.groupBy("collect_status");
		List<PurchaseRohsCollect> list =  service.list(queryWrapper);
		// The map is keyed by status; GROUP BY keeps the keys unique, as Collectors.toMap
		// requires.
		Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseRohsCollect::getCollectStatus, PurchaseRohsCollect::getParticipateQuantity));
		// The total is the sum of all group counts, including statuses that have no dictionary
		// entry.
		Integer all = 0;
		for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
			all = all + entry.getValue();
		}
		result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"),"collectStatus",null,all));
		// Dictionary items are read for the tenant currently in TenantContext.
		List<DictDTO> srmContractStatus = invokeBaseRpcService.queryDictItemsByCode("rohsCollectStatus", TenantContext.getTenant());
		for(DictDTO status : srmContractStatus) {
			// Statuses with no matching rows show 0; e.g. counts {"1":3,"2":5} with dictionary
			// values 1,2,3 give tabs 8, 3, 5 and 0.
			Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
			result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "collectStatus", status.getValue(), total));
		}
		return Result.ok(result);
	}
	/**
	 * RoHS资料收集单-检测报告审批
	 *
	 * @param ids
	 * @param status
	 * @param reason
	 * @return
	 */
	@AutoLog(value = "RoHS资料收集单-检测报告审批", operateType = 3)
	@ApiOperation(value = "检测报告审批", notes = "检测报告审批")
	@GetMapping(value = "/auditAttachment")
	@RequiresPermissions("gpmManagement#purchaseRohsCollect:view")
	public Result<?> auditAttachment(@RequestParam(name="ids",required=true) String ids,
								 @RequestParam(name="status",required=true) String status,
								 @RequestParam(name="reason",required=true) String reason) {
		// Each comma-separated attachment id gets the same review result: status goes into fbk2
		// and reason into fbk3.
		List<String> idsList = Arrays.asList(ids.split(","));
		for(String id: idsList){
			PurchaseRohsCollectAttachment purchaseRohsCollectAttachment = purchaseRohsCollectAttachmentService.getById(id);
			// Ids that match no attachment are skipped without error, so the call reports success
			// even when nothing was updated.
			if (purchaseRohsCollectAttachment != null) {
				purchaseRohsCollectAttachment.setFbk2(status);
				purchaseRohsCollectAttachment.setFbk3(reason);
				purchaseRohsCollectAttachmentService.updateById(purchaseRohsCollectAttachment);
			}
		}
		return commonSuccessResult(4);

	}
	/*--------------------------------主表处理-end-------------------------------------*/


	
	
}
