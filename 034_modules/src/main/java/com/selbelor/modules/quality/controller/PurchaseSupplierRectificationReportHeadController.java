/*
 * Exposes the REST endpoints for supplier rectification records, each made of a head row with
 * three child collections: rectification lines, a review team and purchase attachments. Write
 * endpoints copy the posted VO's properties onto a fresh head entity and pass it to the head
 * service together with the VO's three child lists; the service does the persistence and the
 * status moves. Read endpoints build the same head-plus-children shape back into a VO. Reads that
 * take a head id filter the head by the current tenant from TenantContext, and the separate child
 * queries first confirm that the head exists in that tenant. A counts endpoint groups heads by
 * rectification status for list tabs, labelled from a status dictionary fetched over RPC.
 */
package com.selbelor.modules.quality.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.quality.entity.PurchaseRetificationReviewTeam;
import com.selbelor.modules.quality.entity.PurchaseSupplierRectificationReportHead;
import com.selbelor.modules.quality.entity.PurchaseSupplierRectificationReportItem;
import com.selbelor.modules.quality.excel.SupplierRectificationReportHeadExportServiceImpl;
import com.selbelor.modules.quality.service.PurchaseRetificationReviewTeamService;
import com.selbelor.modules.quality.service.PurchaseSupplierRectificationReportHeadService;
import com.selbelor.modules.quality.service.PurchaseSupplierRectificationReportItemService;
import com.selbelor.modules.quality.vo.PurchaseSupplierRectificationReportHeadVO;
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
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 供应商整改头
 */
@RestController
@RequestMapping("/quality/purchaseSupplierRectificationReportHead")
@Api(tags="供应商整改头")
@BusinessModule(module = "supplierRetification")
public class PurchaseSupplierRectificationReportHeadController extends BaseController<PurchaseSupplierRectificationReportHead, PurchaseSupplierRectificationReportHeadService> {

	private static final Logger log = LoggerFactory.getLogger(PurchaseSupplierRectificationReportHeadController.class);

	/**
	 * Does the saving, updating, deleting, counting and status actions for heads; child lists are
	 * handed to it as arguments rather than saved by this controller.
	 */
	@Autowired
	private PurchaseSupplierRectificationReportHeadService purchaseSupplierRectificationReportHeadService;
	/**
	 * Used here only to load rectification lines by head id.
	 */
	@Autowired
	private PurchaseSupplierRectificationReportItemService purchaseSupplierRectificationReportItemService;
	/**
	 * Used here only to load review team rows by head id.
	 */
	@Autowired
	private PurchaseRetificationReviewTeamService purchaseRetificationReviewTeamService;
	/**
	 * Remote source for attachments by head id and for the status dictionary that labels the tab
	 * counts.
	 */
	@Autowired
	private InvokeBaseRpcService invokeBaseRpcService;
	
	/**
	 * 分页列表查询
	 * @param purchaseSupplierRectificationReportHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@AutoLog(value = "采购供应商整改-分页列表查询", logType = 1)
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@PermissionDataView(businessType = "supplierRetification")
	@RequiresPermissions("supplierRetification#purchaseSupplierRectification:list")
	public Result<?> queryPageList(PurchaseSupplierRectificationReportHead purchaseSupplierRectificationReportHead,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Conditions come from both the bound example entity and the raw request parameter map,
		// which QueryGenerator combines into one wrapper.
		QueryWrapper<PurchaseSupplierRectificationReportHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseSupplierRectificationReportHead, req.getParameterMap());
		// MyBatis-Plus pages are 1-based, so the defaults return the first 10 matching heads.
		Page<PurchaseSupplierRectificationReportHead> page = new Page<PurchaseSupplierRectificationReportHead>(pageNo, pageSize);
		IPage<PurchaseSupplierRectificationReportHead> pageList = purchaseSupplierRectificationReportHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 * 添加
	 * @param purchaseSupplierRectificationReportHeadPage
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "采购供应商整改-添加", logType = 2)
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("supplierRetification#purchaseSupplierRectification:add")
	@PermissionDataOpt(businessType = "supplierRetification", beanClass = PurchaseSupplierRectificationReportHeadService.class)
	public Result<?> add(@RequestBody PurchaseSupplierRectificationReportHeadVO purchaseSupplierRectificationReportHeadPage) {
		// copyProperties copies same-named properties from the VO onto the new entity; the three
		// child lists are passed to saveMain as separate arguments.
		PurchaseSupplierRectificationReportHead purchaseSupplierRectificationReportHead = new PurchaseSupplierRectificationReportHead();
		BeanUtils.copyProperties(purchaseSupplierRectificationReportHeadPage, purchaseSupplierRectificationReportHead);
		purchaseSupplierRectificationReportHeadService.saveMain(purchaseSupplierRectificationReportHead, purchaseSupplierRectificationReportHeadPage.getPurchaseSupplierRectificationReportItemList(), purchaseSupplierRectificationReportHeadPage.getPurchaseRetificationReviewTeamList(), purchaseSupplierRectificationReportHeadPage.getPurchaseAttachmentList());
		// Returns the same head instance that was given to saveMain, so any value saveMain sets on
		// it appears in the response.
		return Result.ok(purchaseSupplierRectificationReportHead);
	}

	/**
	 * 编辑
	 * @param purchaseSupplierRectificationReportHeadPage
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "采购供应商整改-编辑", logType = 2)
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("supplierRetification#purchaseSupplierRectification:edit")
	@PermissionDataOpt(businessType = "supplierRetification", beanClass = PurchaseSupplierRectificationReportHeadService.class)
	public Result<?> edit(@RequestBody PurchaseSupplierRectificationReportHeadVO purchaseSupplierRectificationReportHeadPage) {
		// Built the same way as in add; updateMain receives the head plus the full child lists
		// from the request.
		PurchaseSupplierRectificationReportHead purchaseSupplierRectificationReportHead = new PurchaseSupplierRectificationReportHead();
		BeanUtils.copyProperties(purchaseSupplierRectificationReportHeadPage, purchaseSupplierRectificationReportHead);
		purchaseSupplierRectificationReportHeadService.updateMain(purchaseSupplierRectificationReportHead, purchaseSupplierRectificationReportHeadPage.getPurchaseSupplierRectificationReportItemList(), purchaseSupplierRectificationReportHeadPage.getPurchaseRetificationReviewTeamList(), purchaseSupplierRectificationReportHeadPage.getPurchaseAttachmentList());
		// The id is the one posted in the VO. The response is rebuilt through queryById, so the
		// caller gets the stored head with freshly loaded lines, team and attachments instead of
		// an echo of the request.
		String id = purchaseSupplierRectificationReportHead.getId();
		return queryById(id);
	}
	
	/**
	 * 通过id删除
	 * @param id
	 * @return
	 */
	@AutoLog(value = "采购供应商整改-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("supplierRetification#purchaseSupplierRectification:delete")
	public Result<?> delete(@RequestParam(name="id",required=true) String id) {
		// The head and whatever delMain removes with it are identified only by this id.
		purchaseSupplierRectificationReportHeadService.delMain(id);
		return commonSuccessResult(4);
	}
	
	/**
	 * 批量删除
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "采购供应商整改-批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("supplierRetification#purchaseSupplierRectification:delete")
	public Result<?> deleteBatch(@RequestParam(name="ids",required=true) String ids) {
		// Ids arrive as one comma-separated string: "a,b,c" becomes [a, b, c], "a,,b" yields an
		// empty middle id, and trailing commas are dropped by String.split. Arrays.asList gives a
		// fixed-size list, so adding or removing elements from it throws
		// UnsupportedOperationException.
		this.purchaseSupplierRectificationReportHeadService.delBatchMain(Arrays.asList(ids.split(",")));
		return commonSuccessResult(4);
	}

	/**
	 * Publishes a head with the children posted alongside it, after checking that the template
	 * identity is present.
	 */
	@AutoLog(value = "采购供应商整改-发布")
	@SrmValidated
	@ApiOperation(value="发布", notes="发布")
	@PostMapping(value = "/publish")
	@RequiresPermissions("supplierRetification#purchaseSupplierRectification:publish")
	@PermissionDataOpt(businessType = "supplierRetification", beanClass = PurchaseSupplierRectificationReportHeadService.class)
	public Result<?> publish(@RequestBody PurchaseSupplierRectificationReportHeadVO purchaseSupplierRectificationReportHeadVO) {
		// Both checks run before anything is copied or saved. Assert.hasText rejects a null, empty
		// or whitespace-only template number by throwing IllegalArgumentException with the
		// translated message; the version check only rejects null.
		Assert.hasText(purchaseSupplierRectificationReportHeadVO.getTemplateNumber(), I18nUtil.translate("i18n_alert_empty_notTempNum", "模板编号不能为空"));
		Assert.notNull(purchaseSupplierRectificationReportHeadVO.getTemplateVersion(), I18nUtil.translate("i18n_alert_empty_notTempVersion", "模板版本不能为空"));
		PurchaseSupplierRectificationReportHead purchaseSupplierRectificationReportHead = new PurchaseSupplierRectificationReportHead();
		BeanUtils.copyProperties(purchaseSupplierRectificationReportHeadVO, purchaseSupplierRectificationReportHead);
		// The posted head and its children go to the service together, so publishing works on the
		// request data rather than on a previously stored copy.
		this.purchaseSupplierRectificationReportHeadService.publish(purchaseSupplierRectificationReportHead, purchaseSupplierRectificationReportHeadVO.getPurchaseSupplierRectificationReportItemList(), purchaseSupplierRectificationReportHeadVO.getPurchaseRetificationReviewTeamList(), purchaseSupplierRectificationReportHeadVO.getPurchaseAttachmentList());
		return commonSuccessResult(3);
	}

	/**
	 * Accept and reject take a single review team row from the body, not the head, and leave the
	 * outcome to the service.
	 */
	@AutoLog(value = "采购供应商整改-接受评审小组")
	@SrmValidated
	@ApiOperation(value="接受评审小组", notes="接受评审小组")
	@PostMapping(value = "/acceptRectification")
	@RequiresPermissions("supplierRetification#purchaseSupplierRectification:accept")
	public Result<?> acceptRectification(@RequestBody PurchaseRetificationReviewTeam purchaseRetificationReviewTeam) {
		this.purchaseSupplierRectificationReportHeadService.acceptRectification(purchaseRetificationReviewTeam);
		return commonSuccessResult(3);
	}

	@AutoLog(value = "采购供应商整改-拒绝评审小组")
	@SrmValidated
	@ApiOperation(value="拒绝评审小组", notes="拒绝评审小组")
	@PostMapping(value = "/rejectRectification")
	@RequiresPermissions("supplierRetification#purchaseSupplierRectification:reject")
	public Result<?> rejectRectification(@RequestBody PurchaseRetificationReviewTeam purchaseRetificationReviewTeam) {
		this.purchaseSupplierRectificationReportHeadService.rejectRectification(purchaseRetificationReviewTeam);
		return commonSuccessResult(3);
	}

	/**
	 * Takes the bare head entity with no child lists, so only head fields posted here reach the
	 * service.
	 */
	@AutoLog(value = "采购供应商整改-重新整改")
	@SrmValidated
	@ApiOperation(value="重新整改", notes="重新整改")
	@PostMapping(value = "/againRectification")
	@RequiresPermissions("supplierRetification#purchaseSupplierRectification:againRectification")
	public Result<?> againRectification(@RequestBody PurchaseSupplierRectificationReportHead supplierRectificationReportHead) {
		this.purchaseSupplierRectificationReportHeadService.againRectification(supplierRectificationReportHead);
		return commonSuccessResult(3);
	}

	/**
	 * Like againRectification, only the head fields in the body are passed on; no child lists are
	 * involved.
	 */
	@AutoLog(value = "采购供应商整改-整改完成")
	@SrmValidated
	@ApiOperation(value="整改完成", notes="整改完成")
	@PostMapping(value = "/finishRectification")
	@RequiresPermissions("supplierRetification#purchaseSupplierRectification:finishRectification")
	public Result<?> finishRectification(@RequestBody PurchaseSupplierRectificationReportHead supplierRectificationReportHead) {
		this.purchaseSupplierRectificationReportHeadService.finishRectification(supplierRectificationReportHead);
		return commonSuccessResult(3);
	}

	/**
	 * Unlike the other actions, this returns a plain Result.ok() instead of a commonSuccessResult
	 * message.
	 */
	@AutoLog(value = "采购供应商整改-通过id作废")
	@ApiOperation(value="通过id作废", notes="通过id作废")
	@GetMapping(value = "/cancel")
	@RequiresPermissions("supplierRetification#purchaseSupplierRectification:cancel")
	public Result<?> cancel(@RequestParam(name="id",required=true) String id) {
		this.purchaseSupplierRectificationReportHeadService.cancel(id);
		return Result.ok();
	}

	
	/**
	 * 通过id查询
	 * @param id
	 * @return
	 */
	@AutoLog(value = "供应商整改头-通过id查询")
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("supplierRetification#purchaseSupplierRectification:query")
	public Result<?> queryById(@RequestParam(name="id",required=true) String id) {
		// The head must match both the id and an els_account equal to the current tenant. When
		// nothing matches, getOne yields null and copyProperties then throws
		// IllegalArgumentException for the null source, so a missing or other-tenant id ends in an
		// error rather than an empty VO.
		PurchaseSupplierRectificationReportHead purchaseSupplierRectificationReportHead = purchaseSupplierRectificationReportHeadService.getOne(new QueryWrapper<PurchaseSupplierRectificationReportHead>().eq("id", id).eq("els_account",TenantContext.getTenant()));
		PurchaseSupplierRectificationReportHeadVO purchaseSupplierRectificationReportHeadVO = new PurchaseSupplierRectificationReportHeadVO();
		BeanUtils.copyProperties(purchaseSupplierRectificationReportHead, purchaseSupplierRectificationReportHeadVO);
		
		// 供应商整改行
		List<PurchaseSupplierRectificationReportItem> purchaseSupplierRectificationReportItemList = purchaseSupplierRectificationReportItemService.selectByMainId(id);
		// Reaching this point means a head matched in the tenant, since a null head would already
		// have thrown; the children are then fetched by the raw id.
		purchaseSupplierRectificationReportHeadVO.setPurchaseSupplierRectificationReportItemList(purchaseSupplierRectificationReportItemList);

		// 供应商整改评审小组
		List<PurchaseRetificationReviewTeam> purchaseRetificationReviewTeamList = purchaseRetificationReviewTeamService.selectByMainId(id);
		purchaseSupplierRectificationReportHeadVO.setPurchaseRetificationReviewTeamList(purchaseRetificationReviewTeamList);

		// 采购附件
		List<PurchaseAttachmentDTO> purchaseAttachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
		// Attachments are not loaded through this module's services; they come back as DTOs from
		// the remote call.
		purchaseSupplierRectificationReportHeadVO.setPurchaseAttachmentList(purchaseAttachmentList);

		// The VO holds the head fields plus all three child lists, the same shape that add, edit
		// and publish accept.
		return Result.ok(purchaseSupplierRectificationReportHeadVO);

	}
	
	/**
	 * 通过供应商整改头id查询供应商整改行
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过供应商整改头id查询供应商整改行", notes="通过供应商整改头id查询供应商整改行")
	@GetMapping(value = "/queryPurchaseSupplierRectificationReportItemByMainId")
	@RequiresPermissions("supplierRetification#purchaseSupplierRectification:list")
	public Result<?> queryPurchaseSupplierRectificationReportItemListByMainId(@RequestParam(name="id",required=true) String id) {
		// An id that is not among the current tenant's heads yields an ok result with an empty
		// list, not an error, so a caller cannot tell a missing head from one with no lines.
		if (!existsInTenant(id)) {
			return Result.ok(new ArrayList<PurchaseSupplierRectificationReportItem>());
		}
		List<PurchaseSupplierRectificationReportItem> purchaseSupplierRectificationReportItemList = purchaseSupplierRectificationReportItemService.selectByMainId(id);
		return Result.ok(purchaseSupplierRectificationReportItemList);
	}
	/**
	 * 通过供应商整改头id查询供应商整改头评审小组
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过供应商整改头id查询供应商整评审小组", notes="通过供应商整改头id查询供应商整评审小组")
	@GetMapping(value = "/queryPurchaseRetificationReviewTeamByMainId")
	@RequiresPermissions("supplierRetification#purchaseSupplierRectification:list")
	public Result<?> queryPurchaseRetificationReviewTeamListByMainId(@RequestParam(name="id",required=true) String id) {
		// Same tenant guard as the lines query: an unknown or foreign head gives an empty team
		// list.
		if (!existsInTenant(id)) {
			return Result.ok(new ArrayList<PurchaseRetificationReviewTeam>());
		}
		List<PurchaseRetificationReviewTeam> purchaseRetificationReviewTeamList = purchaseRetificationReviewTeamService.selectByMainId(id);
		return Result.ok(purchaseRetificationReviewTeamList);
	}
	/**
	 * 通过供应商整改头id查询采购附件
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过供应商整改头id查询采购附件", notes="通过供应商整改头id查询采购附件")
	@GetMapping(value = "/queryPurchaseAttachmentByMainId")
	@RequiresPermissions("supplierRetification#purchaseSupplierRectification:list")
	public Result<?> queryPurchaseAttachmentListByMainId(@RequestParam(name="id",required=true) String id) {
		// Same tenant guard again, which runs before the remote attachment call, so no RPC is made
		// for a foreign id.
		if (!existsInTenant(id)) {
			return Result.ok(new ArrayList<PurchaseAttachmentDTO>());
		}
		List<PurchaseAttachmentDTO> purchaseAttachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
		return Result.ok(purchaseAttachmentList);
	}

	/**
	 * Counts heads with this id under the current tenant's els_account; any count above zero means
	 * present. Each child query pays for this extra query before its own lookup.
	 */
	private boolean existsInTenant(String id) {
		return purchaseSupplierRectificationReportHeadService.count(new QueryWrapper<PurchaseSupplierRectificationReportHead>().eq("id", id).eq("els_account", TenantContext.getTenant())) > 0;
	}

	/**
	 * 导出
	 *
	 * @param request
	 * @param object
	 * @return
	 */
	@PostMapping(value = "/exportXls")
	@RequiresPermissions("supplierRetification#purchaseSupplierRectification:export")
	public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
		// Export is delegated to the inherited exportXls, which is given
		// SupplierRectificationReportHeadExportServiceImpl together with the posted parameter map.
		return super.exportXls(request, object, SupplierRectificationReportHeadExportServiceImpl.class);
	}

	/**
	 * Returns tab counts as one leading total entry followed by one entry per dictionary status,
	 * in the order the dictionary returns them.
	 */
	@GetMapping(value = "/counts")
	@RequiresPermissions("supplierRetification#purchaseSupplierRectification:list")
	@PermissionDataView(businessType = "supplierRetification")
	public Result<?> queryTabsCount(PurchaseSupplierRectificationReportHead purchaseSupplierRectificationReportHead, HttpServletRequest req) {

		List<CountVO> result = new ArrayList<>();
		// Uses the same filter building as queryPageList, so the counts follow the list's filters.
		QueryWrapper<PurchaseSupplierRectificationReportHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseSupplierRectificationReportHead, req.getParameterMap());
		// Replaces the selected columns with the status and a count aliased as
		// participateQuantity, so each returned entity stands for one status group and carries its
		// row count in getParticipateQuantity.
		queryWrapper.select("rectification_status", "count(0) as participateQuantity");
		queryWrapper.groupBy("rectification_status");
		List<PurchaseSupplierRectificationReportHead> list = this.service.list(queryWrapper);
		// Grouping makes each status appear once, so toMap sees no duplicate keys. Rows with a
		// null status form their own group under a null key, which the map accepts.
		Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseSupplierRectificationReportHead::getRectificationStatus, PurchaseSupplierRectificationReportHead::getParticipateQuantity));


		// Example: groups A=3 and B=2 give a total of 5. A status stored on heads but absent from
		// the dictionary still adds to this total, while getting no tab of its own.
		Integer all = 0;
		for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
			all = all + entry.getValue();
		}
		// The total entry carries null as its status value, which sets it apart from the
		// per-status entries.
		result.add(new CountVO(I18nUtil.translate("i18n_title_all","全部"), "rectificationStatus", null, all));

		// Labels and order come from the srmRectificationStatus dictionary of the current tenant,
		// not from the grouped rows.
		List<DictDTO> srmStatusDictList = invokeBaseRpcService.queryDictItemsByCode("srmRectificationStatus", TenantContext.getTenant());
		for (DictDTO status : srmStatusDictList) {
			// A dictionary status with no rows gets 0, so every dictionary entry produces a tab
			// even when empty.
			Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
			result.add(new CountVO(I18nUtil.translate( status.getTextI18nKey(), status.getText()), "rectificationStatus", status.getValue(), total));
		}
		return Result.ok(result);
	}
	/**
	 * 复制
	 * @param id
	 * @return
	 */
	@SrmValidated
	@ApiOperation(value="复制", notes="复制")
	@PostMapping(value = "/copy/{id}")
	@RequiresPermissions("contractAcceptance#PurchaseContractAcceptance:copy")
	public Result<?> copy(@PathVariable String id) {
		// The service does the whole copy from the path id; the response carries no data about the
		// new record.
		this.purchaseSupplierRectificationReportHeadService.copy(id);
		return Result.ok();
	}

}
