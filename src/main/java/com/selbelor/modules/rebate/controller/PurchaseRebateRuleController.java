/*
 * Exposes endpoints to list, count, create, edit, delete, publish, void, copy and exchange with
 * ERP purchase rebate rules, along with their items, thresholds, supplements and attachments.
 * Write paths copy the incoming VO onto a fresh rule entity and hand both to the rule service,
 * which persists the header and its children. Edit, publish and cancellation share a Redis lock
 * keyed by LOCK_KEY and the rule id. The lock is taken before the service call and released in
 * finally, so two of these operations on one rule cannot overlap while it is held. Reads fetch the
 * header for the current tenant, then each child list by id.
 */
package com.selbelor.modules.rebate.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.FormCommit;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.rebate.entity.PurchaseRebateRule;
import com.selbelor.modules.rebate.entity.PurchaseRebateRuleItem;
import com.selbelor.modules.rebate.entity.PurchaseRebateRuleSupplement;
import com.selbelor.modules.rebate.entity.PurchaseRebateRuleThreshold;
import com.selbelor.modules.rebate.service.PurchaseRebateRuleItemService;
import com.selbelor.modules.rebate.service.PurchaseRebateRuleService;
import com.selbelor.modules.rebate.service.PurchaseRebateRuleSupplementService;
import com.selbelor.modules.rebate.service.PurchaseRebateRuleThresholdService;
import com.selbelor.modules.rebate.vo.PurchaseRebateRuleVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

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
 * @Description: 采购返利规则表
 */
@Api(tags = "采购返利规则表")
@RestController
@RequestMapping("/finance/purchaseRebateRule")
public class PurchaseRebateRuleController extends BaseController<PurchaseRebateRule, PurchaseRebateRuleService> {

	@Autowired
	private PurchaseRebateRuleService purchaseRebateRuleService;

	@Autowired
	private PurchaseRebateRuleItemService purchaseRebateRuleItemService;

	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;
	@Autowired
	private PurchaseRebateRuleThresholdService purchaseRebateRuleThresholdService;
	@Autowired
	private PurchaseRebateRuleSupplementService purchaseRebateRuleSupplementService;

	@Autowired
	private RedisUtil redisUtil;

	/**
	 * Lock namespace shared by edit, publish and cancellation; combined with the rule id, it makes
	 * each rule lockable on its own.
	 */
	private static final String LOCK_KEY = "srm_purchaseRebateRule_";
	/**
	 * 1000 * 30L evaluates to 30000 and is passed as the lock expiry, bounding how long a lock
	 * that is never released blocks the rule.
	 */
	private static final Long LOCK_EXPIRE_TIME = 1000 * 30L;

	/**
	 * 分页列表查询
	 *
	 * @param purchaseRebateRule
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("finance#purchaseRebateRule:list")
	@PermissionDataView(businessType = "purchaseRebateRule")
	public Result<?> queryPageList(PurchaseRebateRule purchaseRebateRule,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// The filter comes from the bound entity plus every request parameter; paging defaults to
		// page 1 of 10 rows.
		QueryWrapper<PurchaseRebateRule> queryWrapper = QueryGenerator.initQueryWrapper(purchaseRebateRule, req.getParameterMap());
		Page<PurchaseRebateRule> page = new Page<>(pageNo, pageSize);
		IPage<PurchaseRebateRule> pageList = purchaseRebateRuleService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 *
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "采购返利规则表-添加")
	@ApiOperation(value = "添加", notes = "添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("finance#purchaseRebateRule:add")
	@FormCommit
	public Result<?> add(@RequestBody PurchaseRebateRuleVO purchaseRebateRulePage) {
		// add takes no lock, unlike edit. copyProperties moves the matching header fields, and
		// saveMain also receives the VO, which carries the child lists.
		PurchaseRebateRule purchaseRebateRule = new PurchaseRebateRule();
		BeanUtils.copyProperties(purchaseRebateRulePage, purchaseRebateRule);
		purchaseRebateRuleService.saveMain(purchaseRebateRule, purchaseRebateRulePage);
        // Returns the same instance passed to saveMain, so any fields saveMain sets on it appear
        // in the response.
        return Result.ok(purchaseRebateRule);
	}

	/**
	 * 编辑
	 *
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "采购返利规则表-编辑")
	@ApiOperation(value = "编辑", notes = "编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("finance#purchaseRebateRule:edit")
	public Result<?> edit(@RequestBody PurchaseRebateRuleVO purchaseRebateRulePage) {
		PurchaseRebateRule purchaseRebateRule = new PurchaseRebateRule();
		BeanUtils.copyProperties(purchaseRebateRulePage, purchaseRebateRule);

		// The lock is taken before any write. If another edit, publish or cancellation holds it
		// for this rule id, the request fails at once with the translated message rather than
		// waiting.
		boolean lockSuccess = redisUtil.tryGetDistributedLock(LOCK_KEY, purchaseRebateRulePage.getId(), LOCK_EXPIRE_TIME);
		if (!lockSuccess) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APLFtiKRcsSTVBtk_e44a6123","当前规则单正在执行中，无需重复操作！"));
		}
		// Any exception from updateMain is rethrown as ELSBootException carrying the original
		// message and cause, so callers see a single exception type.
		try {
			purchaseRebateRuleService.updateMain(purchaseRebateRule, purchaseRebateRulePage);
		} catch (Exception e) {
			throw new ELSBootException(e.getMessage(), e);
		}finally {
			// Release runs on both success and failure, so a failed update does not leave the rule
			// blocked until the lock expires.
			redisUtil.releaseDistributedLock(LOCK_KEY,purchaseRebateRulePage.getId());
		}
		String id = purchaseRebateRule.getId();
		// Re-reading through queryById means the response shows the stored header and children as
		// they are after the update, not the submitted VO.
		return queryById(id);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "采购返利规则表-通过id删除")
	@ApiOperation(value = "通过id删除", notes = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("finance#purchaseRebateRule:delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		// Deletion takes no lock, so it is not serialised against edit, publish or cancellation.
		purchaseRebateRuleService.delete(id);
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
	@RequiresPermissions("finance#purchaseRebateRule:view")
	public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
		PurchaseRebateRuleVO vo = new PurchaseRebateRuleVO();
		// The tenant condition limits the header to the caller's account; a missing header leaves
		// a null source, which copyProperties rejects.
		PurchaseRebateRule purchaseRebateRule = purchaseRebateRuleService.getOne(new QueryWrapper<PurchaseRebateRule>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		BeanUtils.copyProperties(purchaseRebateRule, vo);
		// 采购返利规则表子表
		List<PurchaseRebateRuleItem> purchaseRebateRuleItemList = purchaseRebateRuleItemService.selectByMainId(id);
		vo.setRebateRuleItems(purchaseRebateRuleItemList);
		// 附件
		List<PurchaseAttachmentDTO> attachments=invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
		vo.setAttachments(attachments);
		// 返利规则阈值
		List<PurchaseRebateRuleThreshold> thresholds = purchaseRebateRuleThresholdService.selectByMainId(id);
		vo.setRebateRuleThresholds(thresholds);
		// 返利补充条件
		List<PurchaseRebateRuleSupplement> supplements = purchaseRebateRuleSupplementService.selectByMainId(id);
		vo.setRebateRuleSupplements(supplements);
		return Result.ok(vo);
	}

	/**
	 * 顶部状态统计
	 *
	 * @param purchaseRebateRule
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping(value = "/counts")
	@RequiresPermissions("finance#purchaseRebateRule:list")
    @PermissionDataView(businessType = "purchaseRebateRule")
	public Result<?> counts(PurchaseRebateRule purchaseRebateRule,
							HttpServletRequest req) {

		List<CountVO> result = new ArrayList<>();
		QueryWrapper<PurchaseRebateRule> queryWrapper = QueryGenerator.initQueryWrapper(purchaseRebateRule, req.getParameterMap());
		// Turns the query into a per-status count. The count is aliased participate_quantity so it
		// maps onto the entity's participateQuantity property and can be read back through
		// getParticipateQuantity.
		queryWrapper.select("rule_status", "count(0) as participate_quantity");
		queryWrapper.groupBy("rule_status");

		List<PurchaseRebateRule> list = service.list(queryWrapper);
		// toMap throws on duplicate keys; the GROUP BY on rule_status gives one row per status, so
		// each key appears once.
		Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseRebateRule::getRuleStatus, PurchaseRebateRule::getParticipateQuantity));
		// The 全部 total sums every group, including statuses missing from the dictionary, so it can
		// exceed the sum of the per-status tiles. For example, groups {"1":3, "2":5} give 8.
		Integer all = 0;
		for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
			all = all + entry.getValue();
		}
		result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "ruleStatus", null, all));
        
        // Builds one tile per srmRebateRuleStatus dictionary entry for the tenant, in dictionary
        // order. For example, with counts {"1":3, "2":5} and dictionary values 1, 2, 3, the tiles
        // after 全部 8 are 3, 5 and 0.
        List<DictDTO> srmRebateRuleStatus = invokeBaseRpcService.queryDictItemsByCode("srmRebateRuleStatus",TenantContext.getTenant());
        for(DictDTO status:srmRebateRuleStatus){
			// Statuses with no matching rows get 0 rather than null, so every tile carries a
			// number.
			Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
			result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(),status.getText()), "ruleStatus", status.getValue(), total));
        }
		return Result.ok(result);
	}

	/**
	 * SRM推送到ERP
	 *
	 * @return
	 */
	@ApiOperation(value = "SRM推送到ERP", notes = "SRM推送到ERP")
	@GetMapping(value = "/pushDataToErp")
	@RequiresPermissions("finance#purchaseRebateRule:pushDataToErp")
	public Result<?> pushDataToErp(@RequestParam(name = "ids") String ids) {
		// ids is handed to the service as one unparsed string; splitting it and pushing each rule
		// are left to the service.
		purchaseRebateRuleService.pushDataToErp(ids);
		return Result.ok();
	}

	/**
	 * 获取ERP数据
	 *
	 * @return
	 */
	@ApiOperation(value = "获取ERP数据", notes = "获取ERP数据")
	@GetMapping(value = "/getDataByErp")
	@RequiresPermissions("finance#purchaseRebateRule:getDataByErp")
	public Result<?> getDataByErp() {
		// Takes no parameters; what is fetched and how it is stored is decided entirely by the
		// service.
		purchaseRebateRuleService.getDataByErp();
		return Result.ok();
	}

	@SrmValidated
	@AutoLog(value = "采购返利规则-发布", logType = 2)
	@ApiOperation(value = "发布", notes = "发布")
	@PostMapping(value = "/publish")
	@RequiresPermissions("finance#purchaseRebateRule:publish")
	public Result<?> publish(@RequestBody PurchaseRebateRuleVO purchaseRebateRuleVO) {
		// Starts as an empty Result but is replaced by the service's return on success. Any
		// failure throws, so the empty one is never returned.
		Result result = new Result();
		PurchaseRebateRule purchaseRebateRule = new PurchaseRebateRule();
		BeanUtils.copyProperties(purchaseRebateRuleVO, purchaseRebateRule);

		// Same lock key as edit and cancellation, so publishing waits for no one: it fails at once
		// if the rule is busy.
		boolean lockSuccess = redisUtil.tryGetDistributedLock(LOCK_KEY, purchaseRebateRuleVO.getId(), LOCK_EXPIRE_TIME);
		if (!lockSuccess) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APLFtiKRcsSTVBtk_e44a6123","当前规则单正在执行中，无需重复操作！"));
		}
		try {
			result = purchaseRebateRuleService.publish(purchaseRebateRule, purchaseRebateRuleVO);
		} catch (Exception e) {
			// Failures are rewrapped with the original cause; the finally block still frees the
			// lock before the exception leaves.
			throw new ELSBootException(e.getMessage(), e);
		}finally {
			redisUtil.releaseDistributedLock(LOCK_KEY,purchaseRebateRuleVO.getId());
		}
		return result;
	}

	@AutoLog(value = "规则单-通过id作废")
	@ApiOperation(value = "通过id作废", notes = "通过id作废")
	@GetMapping(value = "/cancellation")
	@RequiresPermissions("finance#purchaseRebateRule:cancellation")
	public Result<?> cancellation(@RequestParam(name = "id", required = true) String id) {

		// There is no VO here, so the lock is keyed on the raw id parameter; it must match the id
		// that edit and publish use for the same rule.
		boolean lockSuccess = redisUtil.tryGetDistributedLock(LOCK_KEY, id, LOCK_EXPIRE_TIME);
		if (!lockSuccess) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APLFtiKRcsSTVBtk_e44a6123","当前规则单正在执行中，无需重复操作！"));
		}
		try {
			purchaseRebateRuleService.cancellation(id);
		} catch (Exception e) {
			throw new ELSBootException(e.getMessage(), e);
		}finally {
			redisUtil.releaseDistributedLock(LOCK_KEY,id);
		}
		// The lock is already released by this point, since finally ran after the service call.
		return commonSuccessResult(4);
	}

	@ApiOperation(value = "复制", notes = "复制")
	@GetMapping(value = "/copyData")
	@RequiresPermissions("finance#purchaseRebateRule:copy")
	@AutoLog(busModule = "采购返利规则表",value = "复制")
	public Result<?> copyData(@RequestParam(value = "id") String id) {
		// Copying takes no lock and returns an empty ok Result rather than the new rule, so
		// callers must reload the list to see the copy.
		purchaseRebateRuleService.copyData(id);
		return Result.ok();
	}

}
