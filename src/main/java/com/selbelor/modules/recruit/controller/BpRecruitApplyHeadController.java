/*
 * Serves the REST endpoints for recruitment requirement applications: paged lists, tab counts,
 * add, edit, cancel, delete, reboot, copy, detail lookup and turning a requirement into offer
 * applications. Header writes go through BpRecruitApplyHeadService together with the interview
 * items and attachments carried in BpRecruitApplyHeadVO. Offer rows from BpOfferApplyHeadService
 * are linked back through recruit_id and counted per requirement. The main list derives each row's
 * participated and remaining quantities from those counts and saves them, so reading the list can
 * change stored statuses. Callers without an admin flag or auditor role only see their own
 * submitted rows or rows created by accounts they lead.
 */
package com.selbelor.modules.recruit.controller;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.json.JSONObject;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.BaseEntity;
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
import com.selbelor.modules.offer.entity.BpOfferApplyHead;
import com.selbelor.modules.offer.service.BpOfferApplyHeadService;
import com.selbelor.modules.recruit.entity.BpRecruitApplyHead;
import com.selbelor.modules.recruit.entity.BpRecruitApplyInterviewItem;
import com.selbelor.modules.recruit.enumerate.RecruitApplyStatusEnum;
import com.selbelor.modules.recruit.service.BpRecruitApplyHeadService;
import com.selbelor.modules.recruit.service.BpRecruitApplyInterviewItemService;
import com.selbelor.modules.recruit.vo.BpRecruitApplyHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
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
 * @Description: 招聘需求申请
 */
@RestController
@RequestMapping("/recruit/bpRecruitApplyHead")
@Api(tags = "招聘需求申请")
public class BpRecruitApplyHeadController
		extends BaseController<BpRecruitApplyHead, BpRecruitApplyHeadService> {
	private static final Logger log = LoggerFactory.getLogger(BpRecruitApplyHeadController.class);

	/**
	 * Used for every header operation here, while queryTabsCount reads through the inherited
	 * service field instead.
	 */
	@Autowired
	private BpRecruitApplyHeadService bpRecruitApplyHeadService;

	@Autowired
	private BpRecruitApplyInterviewItemService bpRecruitApplyInterviewItemService;

	@Autowired
	private InvokeBaseRpcService invokeBaseRpcService;


	@Autowired
	private BpOfferApplyHeadService bpOfferApplyHeadService;

	/**
	 * 分页列表查询
	 *
	 * @param bpRecruitApplyHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("recruit#bpRecruitApplyHead:list")
	@PermissionDataView(businessType = "recruitApply")
	public Result<?> queryPageList(BpRecruitApplyHead bpRecruitApplyHead,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// Filters come from the bound entity and the raw request parameters; buildQueryWrapper
		// then ANDs on the caller's visibility restriction before paging.
		QueryWrapper<BpRecruitApplyHead> queryWrapper = QueryGenerator.initQueryWrapper(bpRecruitApplyHead, req.getParameterMap());
		buildQueryWrapper(queryWrapper,bpRecruitApplyHead);
		Page<BpRecruitApplyHead> page = new Page<BpRecruitApplyHead>(pageNo, pageSize);
		IPage<BpRecruitApplyHead> pageList = bpRecruitApplyHeadService.page(page, queryWrapper);

		if (CollectionUtil.isNotEmpty(pageList.getRecords())) {


			// Only the ids on the current page are counted, so one grouped query covers the whole
			// page.
			List<String> collect = pageList.getRecords().stream().map(BaseEntity::getId).collect(Collectors.toList());

			// No request parameters are passed, so this offer query is filtered only by the
			// conditions added below.
			QueryWrapper<BpOfferApplyHead> queryWrapperCount = QueryGenerator.initQueryWrapper(new BpOfferApplyHead(), null);

			// The count is aliased to participateQuantity so MyBatis-Plus maps it onto that entity
			// field, letting each result row carry a recruit_id and its offer count.
			queryWrapperCount.select("recruit_id", "count(0) as participateQuantity");
			// Soft-deleted offers are left out; cancelled offers are dropped on the next
			// conditions too, so only live offers count as participation.
			queryWrapperCount.ne("is_deleted", "1");
			queryWrapperCount.groupBy("recruit_id");
			queryWrapperCount.lambda().in(BpOfferApplyHead::getRecruitId, collect);
			queryWrapperCount.lambda().ne(BpOfferApplyHead::getOfferStatus, "cancel");
			List<BpOfferApplyHead> list = bpOfferApplyHeadService.list(queryWrapperCount);
			if (CollectionUtil.isNotEmpty(list)) {
				// toMap cannot hit a duplicate key here because the query groups by recruit_id,
				// giving one row per requirement.
				Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(BpOfferApplyHead::getRecruitId, BpOfferApplyHead::getParticipateQuantity));
				for (BpRecruitApplyHead record : pageList.getRecords()) {
					String id = record.getId();
					if (countMap.containsKey(record.getId())) {
						record.setParticipateQuantity(countMap.get(id));
					} else {
						record.setParticipateQuantity(0);
					}
					// A closed requirement always shows zero remaining, whatever its offers.
					if ("close".equals(record.getRecruitStatus())) {
						record.setRemainQuantity(0);
					} else {
						String recruitCount = record.getRecruitCount();
						// With a blank recruitCount remainQuantity stays unset. Example:
						// recruitCount "5" and 3 offers give remaining 2; "5" with 5 offers gives
						// 0 and the status becomes ACCOMPLISH; more offers than the count give a
						// negative number and leave the status alone.
						if (StringUtils.isNotBlank(recruitCount)) {
							int i = new BigDecimal(recruitCount).intValue() - record.getParticipateQuantity();
							record.setRemainQuantity(i);
							if (i == 0) {
								record.setRecruitStatus(RecruitApplyStatusEnum.ACCOMPLISH.getValue());
							}
						}
					}
				}
				// Persists the derived quantities and any ACCOMPLISH status for the whole page. It
				// only runs when at least one page row has a live offer, so when none do, stored
				// values are left as they were.
				bpRecruitApplyHeadService.updateBatchById(pageList.getRecords());
			}
		}
		return Result.ok(pageList);
	}

    /**
     * Adds the row-level visibility rule to the list query; it reads the login user, so it needs a
     * logged-in request.
     */
    private void buildQueryWrapper(QueryWrapper<BpRecruitApplyHead> queryWrapper, BpRecruitApplyHead bpRecruitApplyHead) {
		LoginUser loginUser = SysUtil.getLoginUser();
		AccountRpcService accountRpcService = SpringContextUtils.getBean(AccountRpcService.class);
		Set<String> roleSet = accountRpcService.getUserRolesSet(TenantContext.getTenant(),loginUser.getSubAccount());

		// Admin flag "1", admin flag "auditor" or the RecruitAuditor role skip the restriction and
		// see every row matching the other filters.
		if (!("1".equals(AdminFlagUtil.getAdminFlag()) || "auditor".equals(AdminFlagUtil.getAdminFlag()) || roleSet.contains("RecruitAuditor"))) {
			AccountExtendRpcService accountExtendRpcService = SpringContextUtils.getBean(AccountExtendRpcService.class);
			List<String> accountIdList = accountExtendRpcService.getAccountIdListByLeader(getTenantId(),SysUtil.getLoginUser().getSubAccount());
			String currentUserId = SysUtil.getLoginUser().getId();
			// The outer and() keeps the OR grouped, giving (create_by_id = caller AND audit_status
			// <> NEW) OR create_by_id IN led accounts, ANDed with the earlier filters. The
			// caller's own rows still in NEW status are hidden unless the caller's id is also in
			// accountIdList.
			queryWrapper.and(q -> {
				q.and(w -> {
					w.eq("create_by_id", currentUserId)
							.ne("audit_status", RecruitApplyStatusEnum.NEW.getValue());
				}).or().in("create_by_id", accountIdList);
			});
		}
	}

	/**
	 * 仅查询未关闭的数据
	 * @param bpRecruitApplyHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping(value = "/otherList")
	@RequiresPermissions("recruit#bpRecruitApplyHead:list")
	public Result<?> otherList(BpRecruitApplyHead bpRecruitApplyHead,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// Unlike queryPageList this applies no visibility restriction and writes nothing back; it
		// only drops closed requirements.
		QueryWrapper<BpRecruitApplyHead> queryWrapper = QueryGenerator.initQueryWrapper(bpRecruitApplyHead, req.getParameterMap());
		queryWrapper.ne("recruit_status","close");
		Page<BpRecruitApplyHead> page = new Page<BpRecruitApplyHead>(pageNo, pageSize);
		IPage<BpRecruitApplyHead> pageList = bpRecruitApplyHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	@ApiOperation(value = "通过列表页页签数量查询", notes = "列表页页签数量查询")
	@GetMapping("/counts")
	@PermissionDataView(businessType = "recruitApply")
	@RequiresPermissions("recruit#bpRecruitApplyHead:list")
	public Result<?> queryTabsCount(BpRecruitApplyHead bpRecruitApplyHead, HttpServletRequest req) {
		List<CountVO> result = new ArrayList<>();

		// Same filters as the request but grouped by recruit_status; the per-status count is again
		// aliased into participateQuantity.
		QueryWrapper<BpRecruitApplyHead> queryWrapper = QueryGenerator.initQueryWrapper(bpRecruitApplyHead, req.getParameterMap());
		queryWrapper.select("recruit_status", "count(0) as participateQuantity");
		queryWrapper.groupBy("recruit_status");
		List<BpRecruitApplyHead> list = service.list(queryWrapper);
		Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(BpRecruitApplyHead::getRecruitStatus, BpRecruitApplyHead::getParticipateQuantity));
		// The "all" tab is the sum of every status group, e.g. {new: 2, close: 3} gives 5,
		// including statuses the dictionary does not list.
		Integer all = 0;
		for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
			all = all + entry.getValue();
		}
		result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "recruitStatus", null, all));
		// The dictionary decides which status tabs appear and in what order; a status with no rows
		// gets 0.
		List<DictDTO> srmRectificationAppealStatus = invokeBaseRpcService.queryDictItemsByCode("srmRecruitApplyStatus", TenantContext.getTenant());
		for (DictDTO status : srmRectificationAppealStatus) {
			Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
			result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "recruitStatus", status.getValue(), total));
		}

		Integer generatedNum = 0;
		Integer recruitNum = 0;
		// A fresh wrapper, so the three totals ignore request filters and visibility, counting
		// every non-deleted requirement with audit_status "2".
		QueryWrapper<BpRecruitApplyHead> queryWrapper2 = new QueryWrapper<>();
		queryWrapper2.eq("is_deleted","0");
		queryWrapper2.eq("audit_status","2");
		List<BpRecruitApplyHead> list2 = service.list(queryWrapper2);
		for (BpRecruitApplyHead recruitApplyHead : list2) {
			if(StringUtils.isNotBlank(recruitApplyHead.getRecruitCount())){
				// Integer.valueOf needs plain integer text, e.g. "3" adds 3; a value such as
				// "3.0", which the list page accepts through BigDecimal, throws
				// NumberFormatException here.
				recruitNum = recruitNum + Integer.valueOf(recruitApplyHead.getRecruitCount());
			}
		}
		QueryWrapper<BpOfferApplyHead> queryWrapper1 = new QueryWrapper<>();
		queryWrapper1.eq("is_deleted", "0");
		// Every non-deleted offer is counted, cancelled ones included and without linking to the
		// requirements counted above.
		List<BpOfferApplyHead> list1 = bpOfferApplyHeadService.list(queryWrapper1);
		generatedNum = generatedNum + list1.size();
		result.add(new CountVO(I18nUtil.translate("", "招聘数"), "recruitCount", null,recruitNum));
		result.add(new CountVO(I18nUtil.translate("", "生成数"), "recruitCount", null, generatedNum));
		// Remaining is simply recruitNum minus generatedNum, e.g. 10 and 4 give 6; it can go
		// negative.
		result.add(new CountVO(I18nUtil.translate("", "剩余数"), "recruitCount", null, recruitNum-generatedNum));

		return Result.ok(result);
	}

	/**
	 * 添加
	 *
	 * @param bpRecruitApplyHeadPage
	 * @return
	 */
	@AutoLog(busModule = "招聘需求申请", value="添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@PermissionDataOpt(
			businessType = "recruitApply",
			beanClass = BpRecruitApplyHeadService.class
	)
	@RequiresPermissions("recruit#bpRecruitApplyHead:add")
	public Result<?> add(@RequestBody BpRecruitApplyHeadVO bpRecruitApplyHeadPage) {
		// Copies the VO's header fields onto a new entity; saveMain stores it together with the
		// interview items and attachments, and that entity is returned.
		BpRecruitApplyHead bpRecruitApplyHead = new BpRecruitApplyHead();
		BeanUtils.copyProperties(bpRecruitApplyHeadPage, bpRecruitApplyHead);
		bpRecruitApplyHeadService.saveMain(bpRecruitApplyHead, bpRecruitApplyHeadPage.getBpRecruitApplyInterviewItemList(), bpRecruitApplyHeadPage.getPurchaseAttachmentList());
		return Result.ok(bpRecruitApplyHead);
	}
	
	/**
	 * 编辑
	 *
	 * @param bpRecruitApplyHeadPage
	 * @return
	 */
	@AutoLog(busModule = "招聘需求申请", value="编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@PermissionDataOpt(
			businessType = "recruitApply",
			beanClass = BpRecruitApplyHeadService.class
	)
	@RequiresPermissions("recruit#bpRecruitApplyHead:edit")
	public Result<?> edit(@RequestBody BpRecruitApplyHeadVO bpRecruitApplyHeadPage) {
		BpRecruitApplyHead bpRecruitApplyHead = new BpRecruitApplyHead();
		BeanUtils.copyProperties(bpRecruitApplyHeadPage, bpRecruitApplyHead);
		// Mirrors add, with updateMain replacing the header's interview items and attachments from
		// the VO.
		bpRecruitApplyHeadService.updateMain(bpRecruitApplyHead, bpRecruitApplyHeadPage.getBpRecruitApplyInterviewItemList(), bpRecruitApplyHeadPage.getPurchaseAttachmentList());
		return super.commonSuccessResult(3);
	}

	@AutoLog(busModule = "招聘需求申请", value="修改招聘对接人")
    @ApiOperation(value="修改招聘对接人", notes="修改招聘对接人")
    @PostMapping(value = "/modifyRecruitingContacts")
    @RequiresPermissions("recruit#bpRecruitApplyHead:modifyRecruitingContacts")
    public Result<?> modifyRecruitingContacts(@RequestBody JSONObject jsonParam) {
		// Both keys must be present; a missing key makes get return null and toString throw
		// NullPointerException.
		String id = jsonParam.get("sourceAccountId").toString();
		String recruitingContacts = jsonParam.get("targetAccountId").toString();
		bpRecruitApplyHeadService.modifyRecruitingContacts(id, recruitingContacts);
        return super.commonSuccessResult(3);
    }

	@AutoLog(busModule = "招聘需求申请", value="创建Offer申请")
	@ApiOperation(value="创建Offer申请", notes="创建Offer申请")
	@PostMapping(value = "/createOfferApply")
	@PermissionDataOpt(
			businessType = "recruitApply",
			beanClass = BpRecruitApplyHeadService.class
	)
	@RequiresPermissions("recruit#bpRecruitApplyHead:createOfferApply")
	public Result<?> createOfferApply(@RequestBody BpRecruitApplyHeadVO bpRecruitApplyHeadPage) {
		// The service builds the offers from the VO; an empty or null result falls through to the
		// error response.
		List<BpOfferApplyHead> bpOfferApplyHeadList = bpRecruitApplyHeadService.createOfferApply(bpRecruitApplyHeadPage);
		if (CollectionUtil.isNotEmpty(bpOfferApplyHeadList)) {
			// With exactly one offer the offer itself is returned and the requirement's status is
			// not checked here.
			if (bpOfferApplyHeadList.size()==1) {
				return Result.ok(bpOfferApplyHeadList.get(0));
			}
			StringBuffer stringBuffer =  new StringBuffer();
			for (BpOfferApplyHead head:bpOfferApplyHeadList) {
				stringBuffer = stringBuffer.append(" "+head.getOfferNumber());
			}
			String id = bpRecruitApplyHeadPage.getId();
			BpRecruitApplyHead bpRecruitApplyHead = bpRecruitApplyHeadService.getById(id);
			// Counts every offer already stored for this requirement, with no deleted or cancel
			// filter.
			List<BpOfferApplyHead> list = bpOfferApplyHeadService.lambdaQuery().eq(BpOfferApplyHead::getRecruitId, id).list();

			// The +1 is compared against recruitCount to decide completion. Example: recruitCount
			// "3" with 2 stored offers gives 2 + 1 = 3, so the requirement is marked ACCOMPLISH.
			if (list.size()+1 == Integer.valueOf(bpRecruitApplyHead.getRecruitCount())) {
				bpRecruitApplyHead.setRecruitStatus(RecruitApplyStatusEnum.ACCOMPLISH.getValue());
				// The update is keyed on id alone, writing the reloaded entity's fields with the
				// new status.
				QueryWrapper<BpRecruitApplyHead> queryWrapper = new QueryWrapper<>();
				queryWrapper.eq("id", id);
				bpRecruitApplyHeadService.update(bpRecruitApplyHead, queryWrapper);
			}
			// Reports how many offers were generated and their space-separated offer numbers.
			return Result.ok("转履约单成功,成功转履约单单数:"+bpOfferApplyHeadList.size(),",单号分别为:"+stringBuffer.toString());
		}
		return Result.error("未生成单据");
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "招聘需求申请", value="通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@PermissionDataOpt(
			businessType = "recruitApply",
			beanClass = BpRecruitApplyHeadService.class
	)
	@RequiresPermissions("recruit#bpRecruitApplyHead:delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		// deleteMain receives only the header id; any removal of linked rows is left to the
		// service.
		bpRecruitApplyHeadService.deleteMain(id);
		return super.commonSuccessResult(4);
	}

	/**
	 * 通过id删除
	 *
	 * @param bpRecruitApplyHeadPage
	 * @return
	 */
	@AutoLog(busModule = "招聘需求申请", value="通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@PostMapping(value = "/cancel")
	@PermissionDataOpt(
			businessType = "recruitApply",
			beanClass = BpRecruitApplyHeadService.class
	)
	@RequiresPermissions("recruit#bpRecruitApplyHead:cancel")
	public Result<?> cancel(@RequestBody BpRecruitApplyHeadVO bpRecruitApplyHeadPage) {
		// Passes the id and the VO's fbk1 value to the service's cancel.
		bpRecruitApplyHeadService.cancel(bpRecruitApplyHeadPage.getId(),bpRecruitApplyHeadPage.getFbk1());
		return super.commonSuccessResult(4);
	}

	@ApiOperation(value = "重启", notes = "重启")
	@PostMapping("/reboot")
	@RequiresPermissions("recruit#bpRecruitApplyHead:reboot")
	public Result<?> reboot(@RequestBody JSONObject jsonObject) {
		// A missing "id" key makes id null and toString throw NullPointerException.
		Object id = jsonObject.get("id");
		bpRecruitApplyHeadService.reboot(id.toString());
		return super.commonSuccessResult(3);
	}

	@ApiOperation(value = "复制单据", notes = "复制单据")
	@GetMapping(value = "/copy")
	@RequiresPermissions("recruit#bpRecruitApplyHead:copy")
	public Result<?> copy(@RequestParam("id")String id) {
		// getData copies only header fields, so the VO handed to copy has no interview items or
		// attachments set.
		BpRecruitApplyHeadVO data = getData(id);
		bpRecruitApplyHeadService.copy(data);
		return super.commonSuccessResult(3);
	}

	/**
	 * A missing id makes getById return null, and Spring's BeanUtils.copyProperties rejects a null
	 * source with IllegalArgumentException.
	 */
	public BpRecruitApplyHeadVO getData(String id) {
		BpRecruitApplyHead byId = bpRecruitApplyHeadService.getById(id);
		BpRecruitApplyHeadVO bpRecruitApplyHeadVO = new BpRecruitApplyHeadVO();
		BeanUtils.copyProperties(byId,bpRecruitApplyHeadVO);
		return bpRecruitApplyHeadVO;
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(busModule = "招聘需求申请", value="批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	@PermissionDataOpt(
			businessType = "recruitApply",
			beanClass = BpRecruitApplyHeadService.class
	)
	@RequiresPermissions("recruit#bpRecruitApplyHead:deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// Ids arrive as one comma-separated string, e.g. "a,b" becomes [a, b].
		bpRecruitApplyHeadService.deleteBatchMain(Arrays.asList(ids.split(",")));
		return super.commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	@BusinessModule(module = "recruitApply")
	@RequiresPermissions("recruit#bpRecruitApplyHead:queryById")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// Assembles the detail view: header fields, interview items, linked offers and
		// attachments.
		BpRecruitApplyHead bpRecruitApplyHead = bpRecruitApplyHeadService.getById(id);
		BpRecruitApplyHeadVO bpRecruitApplyHeadVO = new BpRecruitApplyHeadVO();
		BeanUtils.copyProperties(bpRecruitApplyHead, bpRecruitApplyHeadVO);
		List<BpRecruitApplyInterviewItem> bpRecruitApplyInterviewItemList = bpRecruitApplyInterviewItemService.selectByMainId(id);
		bpRecruitApplyHeadVO.setBpRecruitApplyInterviewItemList(bpRecruitApplyInterviewItemList);
		// All offers with this recruit_id are listed, deleted or cancelled ones included, since no
		// status filter is applied.
		List<BpOfferApplyHead> list = bpOfferApplyHeadService.lambdaQuery().eq(BpOfferApplyHead::getRecruitId, id).list();
		bpRecruitApplyHeadVO.setBpOfferApplyHeadList(list);

		// Attachments come from the base RPC service keyed by the header id.
		List<PurchaseAttachmentDTO> purchaseAttachmentDTOS = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
		bpRecruitApplyHeadVO.setPurchaseAttachmentList(purchaseAttachmentDTOS);
		return Result.ok(bpRecruitApplyHeadVO);
	}

	@ApiOperation(value="通过招聘需求申请id查询招聘需求面试表", notes="通过招聘需求申请id查询招聘需求面试表")
	@GetMapping(value = "/queryBpRecruitApplyInterviewItemByMainId")
	@RequiresPermissions("recruit#bpRecruitApplyHead:list")
	public Result<?> queryBpRecruitApplyInterviewItemListByMainId(@RequestParam(name = "id") String id) {
		// Returns only the interview items, without loading the header.
		List<BpRecruitApplyInterviewItem> bpRecruitApplyInterviewItemList = bpRecruitApplyInterviewItemService.selectByMainId(id);
		return Result.ok(bpRecruitApplyInterviewItemList);
	}


}
