/*
 * Exposes REST endpoints for offer applications: a paged list, per-status tab counts, create,
 * edit, delete, cancel, detail lookup and two work-date updates. Each endpoint is guarded by a
 * Shiro permission string and hands persistence to BpOfferApplyHeadService. Write requests arrive
 * as BpOfferApplyHeadVO. Its head fields are copied into a BpOfferApplyHead entity, while its
 * interview-item, attachment-demand and attachment lists are passed to the service as separate
 * arguments. Reads rebuild that shape in reverse: the head row is copied into a VO, and the child
 * lists are fetched from the interview-item service and the base RPC service. List and count
 * filters come from QueryGenerator, built from the bound entity and the raw request parameters.
 */
package com.selbelor.modules.offer.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.AdminFlagUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.account.service.AccountExtendRpcService;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.offer.entity.BpOfferApplyHead;
import com.selbelor.modules.offer.entity.BpOfferApplyInterviewItem;
import com.selbelor.modules.offer.service.BpOfferApplyHeadService;
import com.selbelor.modules.offer.service.BpOfferApplyInterviewItemService;
import com.selbelor.modules.offer.vo.BpOfferApplyHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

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
 * @Description: Offer申请
 */
@Slf4j
@RestController
@RequestMapping("/offer/bpOfferApplyHead")
@Api(tags = "Offer申请")
public class BpOfferApplyHeadController extends BaseController<BpOfferApplyHead, BpOfferApplyHeadService> {
    /**
     * Used directly by most endpoints; queryTabsCount reads through the inherited service field
     * instead.
     */
    @Autowired
	private BpOfferApplyHeadService bpOfferApplyHeadService;
	/**
	 * Loads interview items by head id for queryById and the child-table endpoint.
	 */
	@Autowired
	private BpOfferApplyInterviewItemService bpOfferApplyInterviewItemService;
	/**
	 * Remote calls for the srmOfferStatus dictionary in queryTabsCount and for both attachment
	 * lists in queryById.
	 */
	@Autowired
	private InvokeBaseRpcService invokeBaseRpcService;
	
	/**
	 * 分页列表查询
	 *
	 * @param bpOfferApplyHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("offer#bpOfferApplyHead:list")
	@PermissionDataView(businessType = "offerApply")
	public Result<?> queryPageList(BpOfferApplyHead bpOfferApplyHead,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// QueryGenerator builds the filter from both the bound example entity and the full request
		// parameter map.
		QueryWrapper<BpOfferApplyHead> queryWrapper = QueryGenerator.initQueryWrapper(bpOfferApplyHead, req.getParameterMap());
		// MyBatis-Plus pages are 1-based, so pageNo=3 with pageSize=10 asks for rows 21 to 30.
		Page<BpOfferApplyHead> page = new Page<>(pageNo, pageSize);
		IPage<BpOfferApplyHead> pageList = bpOfferApplyHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * Narrows the wrapper by who may see which applications: users with admin flag "1" or
	 * "auditor", or the OfferAuditor role, see everything; everyone else sees only rows they
	 * created or rows created by their subordinates.
	 */
	private void buildQueryWrapper(QueryWrapper<BpOfferApplyHead> queryWrapper, BpOfferApplyHead bpOfferApplyHead) {
		LoginUser loginUser = SysUtil.getLoginUser();
		// Roles are looked up for the current tenant and the logged-in sub-account; the set is
		// used only for the OfferAuditor check.
		Set<String> roleSet = SpringContextUtils.getBean(AccountRpcService.class).getUserRolesSet(TenantContext.getTenant(), loginUser.getSubAccount());
		//超级管理员或者Offer审核员查看全部
		if ("1".equals(AdminFlagUtil.getAdminFlag()) || "auditor".equals(AdminFlagUtil.getAdminFlag()) || roleSet.contains("OfferAuditor")) {
			// Returning leaves the wrapper as it was, so no creator restriction is added for these
			// users.
			return;
		}
		// 获取所有下属id
		List<String> accountIdList = SpringContextUtils.getBean(AccountExtendRpcService.class).getAccountIdListByLeader(getTenantId(), SysUtil.getLoginUser().getSubAccount());
		// Two different tenant sources are used here: getTenantId() from the base controller for
		// the subordinate lookup, and TenantContext for the role lookup above.
		String currentUserId = SysUtil.getLoginUser().getId();
		//自己创建的排除待提交；下属的全部展示
		queryWrapper.and(q -> {
			// The inner and() brackets the own-rows test, so the condition reads (creator is me
			// AND status is not AUDIT_NEW) OR creator is a subordinate. The outer and() wraps that
			// whole group, so the OR cannot loosen filters already on the wrapper.
			q.and(w -> {
				w.eq("create_by_id", currentUserId).ne("audit_status", AuditStatusEnum.AUDIT_NEW.getValue());
			}).or().in("create_by_id", accountIdList);
		});
	}

	/**
	 * 获取列表页面签数量
	 *
	 * @param bpOfferApplyHead
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "通过列表页页签数量查询", notes = "列表页页签数量查询")
	@GetMapping(value = "/counts")
	@PermissionDataView(businessType = "offerApply")
	@RequiresPermissions("offer#bpOfferApplyHead:list")
	public Result<?> queryTabsCount(BpOfferApplyHead bpOfferApplyHead, HttpServletRequest req) {
		List<CountVO> result = new ArrayList<>();
		QueryWrapper<BpOfferApplyHead> queryWrapper = QueryGenerator.initQueryWrapper(bpOfferApplyHead, req.getParameterMap());
		// Replaces the selected columns so each result row carries one status and its row count.
		// The count is read back through the entity's participateQuantity property via the alias.
		queryWrapper.select("offer_status","count(0) as participateQuantity");
		queryWrapper.groupBy("offer_status");
		List<BpOfferApplyHead> list = this.service.list(queryWrapper);
		// Grouping by offer_status makes each status appear once, so toMap sees no duplicate keys.
		Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(BpOfferApplyHead::getOfferStatus, BpOfferApplyHead::getParticipateQuantity));
		// The 全部 total sums every returned status, including any status that has no dictionary
		// item and so no tab of its own.
		Integer all = 0;
		for(Map.Entry<String,Integer> entry : countMap.entrySet()){
			all = all + entry.getValue();
		}
		//全部
		result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "offerStatus", null,all));
		// Tabs follow the order of the tenant's srmOfferStatus dictionary. For example, counts
		// {A:3, B:5} with dictionary items A, B, C give the tabs 全部=8, A=3, B=5, C=0.
		List<DictDTO> offerStatusList = invokeBaseRpcService.queryDictItemsByCode("srmOfferStatus",TenantContext.getTenant());
		for(DictDTO status : offerStatusList){
			 // A status with no rows is absent from countMap and shows 0.
			 Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
			 CountVO countVO = new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "offerStatus", status.getValue(), total);
			result.add(countVO);
		}
		return Result.ok(result);
	}
	
	/**
	 * 添加
	 *
	 * @param bpOfferApplyHeadPage
	 * @return
	 */
	@AutoLog(busModule = "Offer申请", value = "添加")
	@ApiOperation(value = "添加", notes = "添加")
	@PostMapping(value = "/add")
	@PermissionDataOpt(businessType = "offerApply", beanClass = BpOfferApplyHeadService.class)
	@RequiresPermissions("offer#bpOfferApplyHead:add")
	public Result<?> add(@RequestBody BpOfferApplyHeadVO bpOfferApplyHeadPage) {
		BpOfferApplyHead bpOfferApplyHead = new BpOfferApplyHead();
		// copyProperties copies the head properties that match by name. The three child lists are
		// not on the entity, so they go to saveMain as separate arguments.
		BeanUtils.copyProperties(bpOfferApplyHeadPage, bpOfferApplyHead);
		bpOfferApplyHeadService.saveMain(bpOfferApplyHead, bpOfferApplyHeadPage.getBpOfferApplyInterviewItemList(),bpOfferApplyHeadPage.getPurchaseAttachmentDemandList(),bpOfferApplyHeadPage.getPurchaseAttachmentList());
		// Returns the same entity object that was passed to saveMain, so any fields the service
		// set on it appear in the response.
		return Result.ok(bpOfferApplyHead);
	}
	
	/**
	 * 编辑
	 *
	 * @param bpOfferApplyHeadPage
	 * @return
	 */
	@AutoLog(busModule = "Offer申请", value = "编辑")
	@ApiOperation(value = "编辑", notes = "编辑")
	@PostMapping(value = "/edit")
	@PermissionDataOpt(businessType = "offerApply", beanClass = BpOfferApplyHeadService.class)
	@RequiresPermissions("offer#bpOfferApplyHead:edit")
	public Result<?> edit(@RequestBody BpOfferApplyHeadVO bpOfferApplyHeadPage) {
		BpOfferApplyHead bpOfferApplyHead = new BpOfferApplyHead();
		BeanUtils.copyProperties(bpOfferApplyHeadPage, bpOfferApplyHead);
		// Mirrors add: head fields are copied onto a fresh entity, and the child lists are passed
		// alongside to updateMain.
		bpOfferApplyHeadService.updateMain(bpOfferApplyHead, bpOfferApplyHeadPage.getBpOfferApplyInterviewItemList(),bpOfferApplyHeadPage.getPurchaseAttachmentDemandList(),bpOfferApplyHeadPage.getPurchaseAttachmentList());
		return commonSuccessResult(3);
	}

	/**
	 * 删除Offer申请管理
	 * 
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "Offer申请", value = "通过id删除")
	@ApiOperation(value = "通过id删除", notes = "通过id删除")
	@GetMapping(value = "/delete")
	@PermissionDataOpt(businessType = "offerApply", beanClass = BpOfferApplyHeadService.class)
	@RequiresPermissions("offer#bpOfferApplyHead:delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		bpOfferApplyHeadService.deleteMain(id);
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除Offer申请管理
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(busModule = "Offer申请", value = "批量删除")
	@ApiOperation(value = "批量删除", notes = "批量删除")
	@GetMapping(value = "/deleteBatch")
	@PermissionDataOpt(businessType = "offerApply", beanClass = BpOfferApplyHeadService.class)
	@RequiresPermissions("offer#bpOfferApplyHead:deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// ids is a comma-separated list: "a,b" gives [a, b]. String.split drops trailing empty
		// strings, so "a,b," also gives [a, b], while "a,,b" keeps an empty id in the middle.
		bpOfferApplyHeadService.deleteBatchMain(Arrays.asList(ids.split(",")));
		return commonSuccessResult(4);
	}

	/**
	 * 作废Offer申请管理
	 * 
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "Offer申请", value = "通过id作废")
	@ApiOperation(value = "通过id作废", notes = "通过id作废")
	@GetMapping(value = "/cancel")
	@PermissionDataOpt(businessType = "offerApply", beanClass = BpOfferApplyHeadService.class)
	@RequiresPermissions("offer#bpOfferApplyHead:cancel")
	public Result<?> cancel(@RequestParam(name = "id") String id) {
		// The GET form cancels by id alone; the POST form on the same path also passes the body's
		// fbk2 value.
		bpOfferApplyHeadService.cancel(id);
		return commonSuccessResult(4);
	}

	/**
	 * 作废Offer申请管理
	 *
	 * @param bprecruitapplyheadpage
	 * @return
	 */
	@AutoLog(busModule = "Offer申请", value = "通过id作废")
	@ApiOperation(value = "通过id作废", notes = "通过id作废")
	@PostMapping(value = "/cancel")
	@PermissionDataOpt(businessType = "offerApply", beanClass = BpOfferApplyHeadService.class)
	@RequiresPermissions("offer#bpOfferApplyHead:cancel")
	public Result<?> cancel(@RequestBody BpOfferApplyHeadVO bprecruitapplyheadpage) {
		// Only id and fbk2 are read from the body; every other VO field is ignored.
		bpOfferApplyHeadService.cancel(bprecruitapplyheadpage.getId(),bprecruitapplyheadpage.getFbk2());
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
	@BusinessModule(module = "offerApply")
	@RequiresPermissions("offer#bpOfferApplyHead:queryById")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// getById returns null for an unknown id, and Spring's BeanUtils.copyProperties rejects a
		// null source with IllegalArgumentException, so the id must exist.
		BpOfferApplyHead bpOfferApplyHead = bpOfferApplyHeadService.getById(id);
		BpOfferApplyHeadVO bpOfferApplyHeadVO = new BpOfferApplyHeadVO();
		BeanUtils.copyProperties(bpOfferApplyHead, bpOfferApplyHeadVO);
		// All three child lookups are keyed by the head id. Interview items come from the local
		// service, and attachment demands and attachments come from the base RPC service.
		List<BpOfferApplyInterviewItem> bpOfferApplyInterviewItemList = bpOfferApplyInterviewItemService
				.selectByMainId(id);
		bpOfferApplyHeadVO.setBpOfferApplyInterviewItemList(bpOfferApplyInterviewItemList);
		//附件需求清单
		List<PurchaseAttachmentDemandDTO> demandList = invokeBaseRpcService.selectPurchaseAttachmentDemandByMainId(id);
		bpOfferApplyHeadVO.setPurchaseAttachmentDemandList(demandList);
		//附件清单
		List<PurchaseAttachmentDTO> purchaseAttachmentDTOS = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
		bpOfferApplyHeadVO.setPurchaseAttachmentList(purchaseAttachmentDTOS);
		return Result.ok(bpOfferApplyHeadVO);
	}


	/**
	 * 通过id查询子表数据
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "通过Offer申请id查询Offer申请面试表", notes = "通过Offer申请id查询Offer申请面试表")
	@GetMapping(value = "/queryBpOfferApplyInterviewItemByMainId")
	@RequiresPermissions("offer#bpOfferApplyHead:list")
	public Result<?> queryBpOfferApplyInterviewItemListByMainId(@RequestParam(name = "id") String id) {
		// Returns only the interview items, without the head row, under the list permission rather
		// than queryById.
		List<BpOfferApplyInterviewItem> bpOfferApplyInterviewItemList = bpOfferApplyInterviewItemService
				.selectByMainId(id);
		return Result.ok(bpOfferApplyInterviewItemList);
	}


	/**
	 * offer申请修改实际到岗日期
	 * @return
	 */
	@AutoLog(busModule = "Offer申请", value = "通过id修改实际到岗日期")
	@ApiOperation(value = "通过Offer申请id改实际到岗日期", notes = "通过Offer申请id改实际到岗日期")
	@PostMapping(value = "/modifyPlanWorkTime")
	@PermissionDataOpt(businessType = "offerApply", beanClass = BpOfferApplyHeadService.class)
	@RequiresPermissions("offer#bpOfferApplyHead:modifyPlanWorkTime")
	public Result<?> modifyPlanWorkTime(@RequestBody JSONObject jsonObject){
		// Both id and workPlanDate must be present: get() returns null for a missing key, and
		// toString() then throws NullPointerException. The date reaches the service as the raw
		// string, unparsed here.
		String id = jsonObject.get("id").toString();
		String workPlanDate = jsonObject.get("workPlanDate").toString();
		// Reads the same workPlanDate key as updatePlanWorkTime but calls updateTimeById instead
		// of updatePlanWorkDate.
		bpOfferApplyHeadService.updateTimeById(id,workPlanDate);
		return commonSuccessResult(4);
	}

	/**
	 * offer申请修改计划到岗日期
	 *
	 * @param jsonObject
	 * @return
	 */
	@AutoLog(busModule = "Offer申请", value = "通过id修改计划到岗日期")
	@ApiOperation(value = "通过Offer申请id改计划到岗日期", notes = "通过Offer申请id改计划到岗日期")
	@PostMapping(value = "/updatePlanWorkTime")
	@PermissionDataOpt(businessType = "offerApply", beanClass = BpOfferApplyHeadService.class)
	@RequiresPermissions("offer#bpOfferApplyHead:updatePlanWorkTime")
	public Result<?> updatePlanWorkTime(@RequestBody JSONObject jsonObject){
		// Same request shape and the same null rules as modifyPlanWorkTime; only the service
		// method called differs.
		String id = jsonObject.get("id").toString();
		String workPlanDate = jsonObject.get("workPlanDate").toString();
		bpOfferApplyHeadService.updatePlanWorkDate(id,workPlanDate);
		return commonSuccessResult(4);
	}

}
