/*
 * Exposes the purchaser-side site inspection documents as REST endpoints, each guarded by a Shiro
 * permission string, with the real work delegated to PurchaseInspectionHeadService. List endpoints
 * build a MyBatis-Plus query from the bound entity fields and the raw request parameters through
 * QueryGenerator, add fixed conditions, and return one page. Write endpoints hand the request body
 * to the service and reply with one of three things: the same body, a fresh read of the record, or
 * the base controller's generic success result. The counts endpoint groups documents by status and
 * pairs the totals with the status dictionary loaded over RPC for the current tenant.
 */
package com.selbelor.modules.siteInspection.controller;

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
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.siteInspection.entity.PurchaseInspectionHead;
import com.selbelor.modules.siteInspection.service.PurchaseInspectionHeadService;
import com.selbelor.modules.siteInspection.vo.GetItemsReqVo;
import com.selbelor.modules.siteInspection.vo.InspectionPlanReqSaveVo;
import com.selbelor.modules.siteInspection.vo.InspectionPlanReqSubmitVo;
import com.selbelor.modules.siteInspection.vo.PurInspectionScoreReqVo;
import com.selbelor.modules.siteInspection.vo.PurchaseInspectionHeadSaveVO;
import com.selbelor.modules.siteInspection.vo.PurchaseInspectionHeadSubmitVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 采购方考察单表头
 */
@RestController
@RequestMapping("/other/purchaseInspectionHead")
@Api(tags="采购方考察单表头")
@BusinessModule(module = "siteInspection")
public class PurchaseInspectionHeadController extends BaseController<PurchaseInspectionHead, PurchaseInspectionHeadService> {
	private static final Logger log = LoggerFactory.getLogger(PurchaseInspectionHeadController.class);

	/**
	 * Service used by almost every endpoint; queryTabsCount instead reads through the inherited
	 * service field.
	 */
	@Autowired
	private PurchaseInspectionHeadService headService;
	/**
	 * Used only by queryTabsCount, to load the status dictionary items for the current tenant.
	 */
	@Autowired
	private InvokeBaseRpcService invokeBaseRpcService;

	/**
	 * 分页列表查询
	 * @param purchaseInspectionHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@PermissionDataView(businessType = "siteInspection")
	@RequiresPermissions("siteInspection#purchaseInspectionHead:list")
	public Result<?> queryPageList(PurchaseInspectionHead purchaseInspectionHead,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   @RequestParam(name="myToDo", defaultValue="0") Boolean myToDo,
								   HttpServletRequest req) {
		// Conditions come from the filled entity fields and the request parameter map; the
		// conditions added below are ANDed onto them.
		QueryWrapper<PurchaseInspectionHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseInspectionHead, req.getParameterMap());
		// When myToDo is true, only heads are kept that have a non-deleted score group row for the
		// logged-in user's account and sub-account. The subquery is correlated by
		// purchase_inspection_head.id, so it depends on that being the main table's name.
		if (myToDo) {
			LoginUser loginUser = SysUtil.getLoginUser();
			queryWrapper.exists("select 1 from purchase_inspection_score_group where purchase_inspection_score_group.head_id = purchase_inspection_head.id and els_account = '" + loginUser.getElsAccount() + "' and els_sub_account = '" + loginUser.getSubAccount() + "' and is_deleted = '0'");
		}
		Page<PurchaseInspectionHead> page = new Page<PurchaseInspectionHead>(pageNo, pageSize);
		// The head rows are paged first, so the rectification step below touches at most pageSize
		// records.
		IPage<PurchaseInspectionHead> pageList = headService.page(page, queryWrapper);
		// Only the records on the current page are passed to the service, so rows on other pages
		// are never enriched by this call.
		headService.setRectification(pageList.getRecords());
		return Result.ok(pageList);
	}

	/**
	 * 财务分页查询订单行
	 * @param purchaseInspectionHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="财务分页查询订单行", notes="财务分页查询订单行")
	@GetMapping(value = "/financeQuerySample")
	@RequiresPermissions("siteInspection#purchaseInspectionHead:list")
	public Result<?> financeQuerySample(PurchaseInspectionHead purchaseInspectionHead,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		QueryWrapper<PurchaseInspectionHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseInspectionHead, req.getParameterMap());
		// The account is always pinned to the current tenant, whatever the request carried for
		// that field.
		queryWrapper.lambda().eq(PurchaseInspectionHead::getElsAccount, TenantContext.getTenant());
		// Counterpart account and company are exact matches on the values bound from the request.
		queryWrapper.lambda().eq(PurchaseInspectionHead::getToElsAccount, purchaseInspectionHead.getToElsAccount());
		queryWrapper.lambda().eq(PurchaseInspectionHead::getCompany, purchaseInspectionHead.getCompany());
		// Documents whose status is "0" are always excluded from this query.
		queryWrapper.lambda().ne(PurchaseInspectionHead::getDocumentsStatus, "0");
		// A null or empty keyword adds no condition. Otherwise the serial number is matched as a
		// substring through like.
		if (!StringUtils.isEmpty(purchaseInspectionHead.getKeyWord())) {
			queryWrapper.lambda().like(PurchaseInspectionHead::getDocumentsSerialNumber, purchaseInspectionHead.getKeyWord());
		}
		Page<PurchaseInspectionHead> page = new Page<PurchaseInspectionHead>(pageNo, pageSize);
		IPage<PurchaseInspectionHead> pageList = headService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * Returns only documents whose status is "5" or "6", on top of the generated conditions.
	 * Unlike list, it adds no rectification data to the rows.
	 */
	@GetMapping(value = "/availableList")
	@RequiresPermissions("siteInspection#purchaseInspectionHead:list")
	public Result<?> availableList(PurchaseInspectionHead purchaseInspectionHead,
								@RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								@RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								HttpServletRequest req) {
		QueryWrapper<PurchaseInspectionHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseInspectionHead, req.getParameterMap());
		queryWrapper.lambda().in(PurchaseInspectionHead::getDocumentsStatus, "5", "6");
		Page<PurchaseInspectionHead> page = new Page<PurchaseInspectionHead>(pageNo, pageSize);
		IPage<PurchaseInspectionHead> pageList = headService.page(page, queryWrapper);
		return Result.ok(pageList);
	}


	/**
	 * @Description: 新增-保存
	 * @param saveVO
	 * @return
	 **/
	@SrmValidated
	@AutoLog(value = "采购现场考察-新增")
	@ApiOperation(value="新增-保存", notes="新增-保存")
	@PostMapping(value = "/createNewRecord")
	@RequiresPermissions("siteInspection#purchaseInspectionHead:add")
	@PermissionDataOpt(businessType = "siteInspection", beanClass = PurchaseInspectionHeadService.class)
	public Result<?> createNewRecord(@RequestBody PurchaseInspectionHeadSaveVO saveVO) {
		// The reply echoes the request object as it stands after the service has processed it.
		headService.createNewRecord(saveVO);
		return Result.ok(saveVO);
	}


	/**
	 * @Description: 编辑-保存
	 **/
	@SrmValidated
	@AutoLog(value = "采购现场考察-编辑")
	@ApiOperation(value = "编辑-保存", notes = "编辑-保存")
	@PostMapping(value = "/updateRecord")
	@RequiresPermissions("siteInspection#purchaseInspectionHead:edit")
	@PermissionDataOpt(businessType = "siteInspection", beanClass = PurchaseInspectionHeadService.class)
	public Result<?> updateRecord(@RequestBody PurchaseInspectionHeadSaveVO saveVO) {
		// The reply is not the request body. After the update, the record is read again by the id
		// from the body, so the caller sees what was stored.
		headService.updateRecord(saveVO);
		String id = saveVO.getId();
		return queryById(id);
	}


	/**
	 * @Description: 评分-保存
	 **/
	@SrmValidated
	@AutoLog(value = "采购现场考察-暂存评分")
	@ApiOperation(value = "评分-保存", notes = "评分-保存")
	@RequiresPermissions("siteInspection#purchaseInspectionHead:saveItemScore")
	@PostMapping(value = "/saveItemScore")
	public Result<?> saveItemScore(@RequestBody @Validated PurchaseInspectionHeadSaveVO reqVo) {
		// This endpoint carries no @PermissionDataOpt, unlike the create and edit saves. It
		// answers with the generic success result instead of data.
		headService.saveItemScore(reqVo);
		return commonSuccessResult(3);
	}

	/**
	 * @Description: 新增-提交
	 **/
	@SrmValidated
	@AutoLog(value = "采购现场考察-直接提交")
	@ApiOperation(value="新增-提交", notes="新增-提交")
	@PostMapping(value = "/submitRecordNoId")
	@RequiresPermissions("siteInspection#purchaseInspectionHead:submit")
	@PermissionDataOpt(businessType = "siteInspection", beanClass = PurchaseInspectionHeadService.class)
	public Result<?> submitRecordNoId(@RequestBody @Validated PurchaseInspectionHeadSubmitVO submitVO) {
		// Same reply shape as submitRecordWithId; the two endpoints differ only in which service
		// method handles the body.
		headService.submitRecordNoId(submitVO);
		return Result.ok(submitVO);
	}

	/**
	 * @Description: 编辑-提交
	 **/
	@SrmValidated
	@AutoLog(value = "采购现场考察-编辑后提交")
	@ApiOperation(value="编辑-提交", notes="编辑-提交")
	@PostMapping(value = "/submitRecordWithId")
	@RequiresPermissions("siteInspection#purchaseInspectionHead:submit")
	@PermissionDataOpt(businessType = "siteInspection", beanClass = PurchaseInspectionHeadService.class)
	public Result<?> submitRecordWithId(@RequestBody @Validated PurchaseInspectionHeadSubmitVO submitVO) {
		// Used when the document already exists; the body is echoed back after the service call.
		headService.submitRecordWithId(submitVO);
		return Result.ok(submitVO);
	}


	/**
	 * @Description: 评分-提交
	 **/
	@SrmValidated
	@AutoLog(value = "采购现场考察-提交评分")
	@ApiOperation(value="评分-提交", notes="评分-提交")
	@PostMapping(value = "/submitItemScore")
	@RequiresPermissions("siteInspection#purchaseInspectionHead:submitItemScore")
	public Result<?> submitItemScore(@RequestBody @Validated PurInspectionScoreReqVo reqVo) {
		// Unlike the save variant, this returns whatever the service produces for the submitted
		// scores.
		return Result.ok(headService.submitItemScore(reqVo));
	}

	/**
	 * 通过id查询
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("siteInspection#purchaseInspectionHead:query")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// Also called by updateRecord to build its reply.
		return Result.ok(headService.getById(id));
	}



	/**
	 * 通过id删除
	 * @param id
	 * @return
	 */
	@AutoLog(value = "采购现场考察-删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("siteInspection#purchaseInspectionHead:delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		// This endpoint is reached by GET with an id parameter. The removal itself is done by
		// delMain.
		this.headService.delMain(id);
		return commonSuccessResult(4);
	}

	/**
	 * 通过id作废
	 * @param id
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "采购现场考察-作废")
	@PostMapping(value = "/cancellation/{id}")
	@RequiresPermissions("siteInspection#purchaseInspectionHead:cancel")
	public Result<?> cancellation(@PathVariable String id) {
		// The service does the voiding; the reply carries no data.
		headService.cancellation(id);
		return Result.ok();
	}

	/**
	 * 查询表体
	 * @return
	 */
	@PostMapping(value = "/getItems")
	@RequiresPermissions("siteInspection#purchaseInspectionHead:query")
	public Result<?> getItems(@RequestBody GetItemsReqVo reqVo) {
		// The request body selects which item rows the service returns.
		return Result.ok(headService.getItems(reqVo));
	}

	/**
	 *
	 * 采购现场考察-保存计划跟踪
	 */
	@SrmValidated
	@AutoLog(value = "采购现场考察-保存计划跟踪")
	@RequiresPermissions("siteInspection#purchaseInspectionHead:savePlan")
	@PostMapping(value = "/savePlanTailAfter")
	public Result<?> savePlanTailAfter(@RequestBody @Validated InspectionPlanReqSaveVo reqVo) {
		// Saves the plan tracking data without submitting it; submitPlanTailAfter is the
		// submitting counterpart.
		headService.savePlanTailAfter(reqVo);
		return Result.ok();
	}

	/**
	 * @Description: 提交计划跟踪
	 */
	@SrmValidated
	@AutoLog(value = "采购现场考察-提交计划跟踪")
	@RequiresPermissions("siteInspection#purchaseInspectionHead:submitPlan")
	@PostMapping(value = "/submitPlanTailAfter")
	public Result<?> submitPlanTailAfter(@RequestBody @Validated InspectionPlanReqSubmitVo reqVo) {
		// The reply carries no data; any outcome of the submission is left to the service.
		headService.submitPlanTailAfter(reqVo);
		return Result.ok();
	}

	/**
	 * @Description: 发起8D整改
	 */
	@SrmValidated
	@AutoLog(value = "采购现场考察-发起8D整改")
	@RequiresPermissions("siteInspection#purchaseInspectionHead:rectification8D")
	@PostMapping(value = "/rectification/{id}")
	public Result<?> rectification(@PathVariable String id) {
		// The service builds the whole Result, so the success or failure message comes from there
		// and is not wrapped again.
		return headService.eightReportRectification(id);
	}

	/**
	 * @Description: 发起供应商整改
	 */
	@AutoLog(value = "采购现场考察-发起供应商整改")
	@RequiresPermissions("siteInspection#purchaseInspectionHead:rectification")
	@PostMapping(value = "/supplierRectification/{id}")
	public Result<?> supplierRectification(@PathVariable String id) {
		// As with rectification, the service's Result is returned to the caller unchanged.
		return headService.supplierRectification(id);
	}


	/**
	 * Returns the scoring detail for the given id as built by the service.
	 */
	@ApiOperation(value="通过id查询", notes="评分-详情")
	@GetMapping(value = "/getSelfScoreItemDetail")
	@RequiresPermissions("siteInspection#purchaseInspectionHead:getSelfScoreItemDetail")
	public Result<?> getSelfScoreItemDetail(@RequestParam(name="id") String id) {
		return Result.ok(headService.getSelfScoreItemDetail(id));
	}

	/**
	 * 分标签查询
	 * @param purchaseInspectionHead
	 * @param req
	 * @return
	 */
	@GetMapping(value = "/counts")
	@PermissionDataView(businessType = "siteInspection")
	@RequiresPermissions("siteInspection#purchaseInspectionHead:list")
	public Result<?> queryTabsCount(PurchaseInspectionHead purchaseInspectionHead, HttpServletRequest req){
		List<CountVO> result = new ArrayList<>();
		QueryWrapper<PurchaseInspectionHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseInspectionHead, req.getParameterMap());
		// Only the status and a per-status count are selected. The count is aliased as
		// participateQuantity so that it lands in that entity field.
		queryWrapper.select("documents_status", "count(0) as participateQuantity");
		queryWrapper.groupBy("documents_status");
		// Each row returned holds one status and its count, not a full document.
		List<PurchaseInspectionHead> list = this.service.list(queryWrapper);
		// toMap would throw on a duplicate key, but groupBy yields at most one row per status. For
		// example, rows (1,4) and (2,6) give the map {1=4, 2=6}.
		Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseInspectionHead::getDocumentsStatus, PurchaseInspectionHead::getParticipateQuantity));
		// The total sums every group, including statuses that are missing from the dictionary.
		// With the map above, all is 10.
		Integer all = 0;
		for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
			all += entry.getValue();
		}
		// The "all" tab carries a null status value, so choosing it applies no status filter.
		result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "documentsStatus", null, all));
		// One tab is added for each dictionary item, in dictionary order. A status with no
		// documents gets 0; for example, a dictionary value "3" absent from the map shows 0.
		List<DictDTO> srmStatusDictList = invokeBaseRpcService.queryDictItemsByCode("site_inspection_status", TenantContext.getTenant());
		for (DictDTO status : srmStatusDictList) {
			Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
			result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "documentsStatus", status.getValue(), total));
		}
		return Result.ok(result);
	}

	@SrmValidated
	@ApiOperation(value = "复制", notes = "复制")
	@PostMapping(value = "/copy/{id}")
	@RequiresPermissions("siteInspection#purchaseInspectionHead:copy")
	public Result<?> copy(@PathVariable String id) {
		// Copying is done entirely by the service, and the reply carries no data.
		headService.copy(id);
		return Result.ok();
	}

}
