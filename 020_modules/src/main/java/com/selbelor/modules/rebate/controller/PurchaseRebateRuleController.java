/*
 * Serves the REST endpoints for purchase rebate rules: paged listing, per-status counts, create,
 * edit, publish, cancel, delete, copy, full-detail lookup, and pushing to or pulling from the ERP.
 * Each write copies the request VO's properties into a new entity and passes both to
 * PurchaseRebateRuleService. Edit, publish and cancellation wrap that service call in a Redis lock
 * keyed by the rule id, so a second operation on the same rule is refused while one is running.
 * queryById builds the VO from the header row plus its items, thresholds, supplements and
 * attachments, all looked up by the rule id, and edit reuses it to build its response.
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
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.rebate.entity.PurchaseRebateRule;
import com.selbelor.modules.rebate.entity.PurchaseRebateRuleItem;
import com.selbelor.modules.rebate.entity.PurchaseRebateRuleSupplement;
import com.selbelor.modules.rebate.entity.PurchaseRebateRuleThreshold;
import com.selbelor.modules.rebate.service.PurchaseRebateRuleItemService;
import com.selbelor.modules.rebate.service.PurchaseRebateRuleService;
import com.selbelor.modules.rebate.service.PurchaseRebateRuleSupplementService;
import com.selbelor.modules.rebate.service.PurchaseRebateRuleThresholdService;
import com.selbelor.modules.rebate.vo.PurchaseRebateRuleVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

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
@Tag(name = "采购返利规则表")
@RestController
@RequestMapping("/finance/purchaseRebateRule")
public class PurchaseRebateRuleController extends BaseController<PurchaseRebateRule, PurchaseRebateRuleService> {
    /**
     * Used for paging, saving, publishing, cancelling and copying rule headers; counts calls the
     * inherited service field instead.
     */
    @Autowired
    private PurchaseRebateRuleService purchaseRebateRuleService;

    /**
     * These three services read the child rows that queryById attaches to the VO by the rule id.
     */
    @Autowired
    private PurchaseRebateRuleItemService purchaseRebateRuleItemService;
    @Autowired
    private PurchaseRebateRuleThresholdService purchaseRebateRuleThresholdService;
    @Autowired
    private PurchaseRebateRuleSupplementService purchaseRebateRuleSupplementService;
    /**
     * Supplies the distributed lock taken by edit, publish and cancellation.
     */
    @Autowired
    private RedisUtil redisUtil;


    /**
     * 分页列表查询
     *
     * @param purchaseRebateRule
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("finance#purchaseRebateRule:list")
    @PermissionDataView(businessType = "purchaseRebateRule")
    public Result<?> queryPageList(PurchaseRebateRule purchaseRebateRule,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Conditions come from both the bound entity fields and the raw request parameter map.
        QueryWrapper<PurchaseRebateRule> queryWrapper = QueryGenerator.initQueryWrapper(purchaseRebateRule, req.getParameterMap());
        // pageNo and pageSize default to 1 and 10 when the client omits them.
        Page<PurchaseRebateRule> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseRebateRule> pageList = purchaseRebateRuleService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param purchaseRebateRulePage
     * @return
     */
    @SrmValidated
    @AutoLog("采购返利规则表-添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("finance#purchaseRebateRule:add")
    @FormCommit
    public Result<?> add(@RequestBody PurchaseRebateRuleVO purchaseRebateRulePage) {
        PurchaseRebateRule purchaseRebateRule = new PurchaseRebateRule();
        // The entity gets only the header properties, and the whole VO is passed alongside so
        // saveMain can read the rest.
        BeanUtils.copyProperties(purchaseRebateRulePage, purchaseRebateRule);
        purchaseRebateRuleService.saveMain(purchaseRebateRule, purchaseRebateRulePage);
        return Result.ok(purchaseRebateRule);
    }

    /**
     * Edit, publish and cancellation all pass this same prefix with the rule id, so they contend
     * for one lock per rule and exclude each other for that rule.
     */
    private static final String LOCK_KEY = "srm_purchaseRebateRule_";
    /**
     * Expiry passed with each lock request, so a held lock lapses after this period even if the
     * release is never reached.
     */
    private static final Long LOCK_EXPIRE_TIME = 30000L;

    /**
     * 编辑
     *
     * @param purchaseRebateRulePage
     * @return
     */
    @SrmValidated
    @AutoLog("采购返利规则表-编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("finance#purchaseRebateRule:edit")
    public Result<?> edit(@RequestBody PurchaseRebateRuleVO purchaseRebateRulePage) {
        PurchaseRebateRule purchaseRebateRule = new PurchaseRebateRule();
        BeanUtils.copyProperties(purchaseRebateRulePage, purchaseRebateRule);
        // No waiting or retry: if another request already holds the lock for this id, the call
        // fails at once with the translated "rule is being processed" message.
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, purchaseRebateRulePage.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APLFtiKRcsSTVBtk_e44a6123", "当前规则单正在执行中，无需重复操作！"));
        }
        try {
            // Runs only while the lock is held; the header entity and the full VO go to the
            // service together.
            purchaseRebateRuleService.updateMain(purchaseRebateRule, purchaseRebateRulePage);
        } catch (Exception e) {
            // Any failure is rethrown as ELSBootException, keeping the original message and cause.
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            // Releasing in finally frees the lock on both success and failure.
            redisUtil.releaseDistributedLock(LOCK_KEY, purchaseRebateRulePage.getId());
        }
        String id = purchaseRebateRule.getId();
        // The response is reloaded through queryById, so it shows the stored rule with its child
        // lists rather than the submitted body.
        return queryById(id);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog("采购返利规则表-通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("finance#purchaseRebateRule:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        purchaseRebateRuleService.delete(id);
        return commonSuccessResult(4);
    }

    /**
     * 发布
     *
     * @param purchaseRebateRuleVO
     * @return
     */
    @SrmValidated
    @AutoLog(value = "采购返利规则-发布", logType = 2)
    @Operation(summary = "发布", description = "发布")
    @PostMapping(value = "/publish")
    @RequiresPermissions("finance#purchaseRebateRule:publish")
    public Result<?> publish(@RequestBody PurchaseRebateRuleVO purchaseRebateRuleVO) {
        // Only reassigned on success; if publish throws, the exception propagates and this empty
        // Result is never returned.
        Result result = new Result();
        PurchaseRebateRule purchaseRebateRule = new PurchaseRebateRule();
        BeanUtils.copyProperties(purchaseRebateRuleVO, purchaseRebateRule);
        // Same lock and message as edit, so publishing and editing one rule cannot overlap.
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, purchaseRebateRuleVO.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APLFtiKRcsSTVBtk_e44a6123", "当前规则单正在执行中，无需重复操作！"));
        }
        try {
            result = purchaseRebateRuleService.publish(purchaseRebateRule, purchaseRebateRuleVO);
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            redisUtil.releaseDistributedLock(LOCK_KEY, purchaseRebateRuleVO.getId());
        }
        return result;
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("finance#purchaseRebateRule:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        PurchaseRebateRuleVO vo = new PurchaseRebateRuleVO();
        // The header must match both the id and the current tenant's account; the child lookups
        // below filter by id alone.
        PurchaseRebateRule purchaseRebateRule = purchaseRebateRuleService.getOne(new QueryWrapper<PurchaseRebateRule>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        BeanUtils.copyProperties(purchaseRebateRule, vo);

        List<PurchaseRebateRuleItem> purchaseRebateRuleItemList = purchaseRebateRuleItemService.selectByMainId(id);
        vo.setRebateRuleItems(purchaseRebateRuleItemList);

        // Attachments come from a separate service fetched through SrmRpcUtil, keyed by the same
        // rule id.
        List<PurchaseAttachmentDTO> attachments = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(id);
        vo.setAttachments(attachments);

        List<PurchaseRebateRuleThreshold> thresholds = purchaseRebateRuleThresholdService.selectByMainId(id);
        vo.setRebateRuleThresholds(thresholds);

        List<PurchaseRebateRuleSupplement> supplements = purchaseRebateRuleSupplementService.selectByMainId(id);
        vo.setRebateRuleSupplements(supplements);
        return Result.ok(vo);
    }

    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/counts")
    @RequiresPermissions("finance#purchaseRebateRule:list")
    @PermissionDataView(businessType = "purchaseRebateRule")
    public Result<?> counts(PurchaseRebateRule purchaseRebateRule, HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<PurchaseRebateRule> queryWrapper = QueryGenerator.initQueryWrapper(purchaseRebateRule, req.getParameterMap());
        // The count is aliased to participate_quantity so it lands in that entity property,
        // letting the entity carry one status/count pair per grouped row.
        queryWrapper.select("rule_status", "count(0) as participate_quantity");
        queryWrapper.groupBy("rule_status");
        List<PurchaseRebateRule> list = service.list(queryWrapper);
        // Grouping by rule_status gives one row per status, so toMap sees no duplicate keys; rows
        // (A,3) and (B,2) become {A=3, B=2}.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseRebateRule::getRuleStatus, PurchaseRebateRule::getParticipateQuantity));
        // Sums every group's count, so with {A=3, B=2} the "All" entry shows 5.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        // The "All" entry is added first and has a null value, so it selects no single status.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "ruleStatus", null, all));
        // Status options are read from the tenant's srmRebateRuleStatus dictionary, and the
        // entries below follow its order.
        List<DictDTO> srmRebateRuleStatus = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode("srmRebateRuleStatus", TenantContext.getTenant());
        for (DictDTO status : srmRebateRuleStatus) {
            // A dictionary status with no matching rules gets 0; a status present in countMap but
            // absent from the dictionary is counted only in "All".
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "ruleStatus", status.getValue(), total));
        }
        return Result.ok(result);
    }

    /**
     * SRM推送到ERP
     *
     * @param ids
     */
    @Operation(summary = "SRM推送到ERP", description = "SRM推送到ERP")
    @GetMapping(value = "/pushDataToErp")
    @RequiresPermissions("finance#purchaseRebateRule:pushDataToErp")
    public Result<?> pushDataToErp(@RequestParam("ids") String ids) {
        // All ids go to the service as the single raw string received in the request.
        purchaseRebateRuleService.pushDataToErp(ids);
        return Result.ok();
    }

    /**
     * 获取ERP数据
     */
    @Operation(summary = "获取ERP数据", description = "获取ERP数据")
    @GetMapping(value = "/getDataByErp")
    @RequiresPermissions("finance#purchaseRebateRule:getDataByErp")
    public Result<?> getDataByErp() {
        purchaseRebateRuleService.getDataByErp();
        return Result.ok();
    }

    /**
     * 通过id作废
     *
     * @param id
     * @return
     */
    @AutoLog("规则单-通过id作废")
    @Operation(summary = "通过id作废", description = "通过id作废")
    @GetMapping(value = "/cancellation")
    @RequiresPermissions("finance#purchaseRebateRule:cancellation")
    public Result<?> cancellation(@RequestParam(name = "id", required = true) String id) {
        // Cancellation locks on the id parameter directly, so it conflicts with an edit or publish
        // of the same rule.
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, id, LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APLFtiKRcsSTVBtk_e44a6123", "当前规则单正在执行中，无需重复操作！"));
        }
        try {
            purchaseRebateRuleService.cancellation(id);
        } catch (Exception e) {
            // Failures are rewrapped exactly as in edit and publish.
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            // The lock is freed whether cancellation succeeds or throws.
            redisUtil.releaseDistributedLock(LOCK_KEY, id);
        }
        return commonSuccessResult(4);
    }

    @AutoLog(busModule = "采购返利规则表", value = "复制")
    @Operation(summary = "复制", description = "复制")
    @GetMapping(value = "/copyData")
    @RequiresPermissions("finance#purchaseRebateRule:copy")
    public Result<?> copyData(@RequestParam("id") String id) {
        // Copying is done entirely by the service, and the response carries no data about the new
        // record.
        purchaseRebateRuleService.copyData(id);
        return Result.ok();
    }

}
