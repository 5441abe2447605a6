/*
 * Serves the sale-side rebate rule pages: a filtered, paged list; a detail view that assembles one
 * rule with its items, attachments, thresholds and supplements; confirm and refuse actions from
 * the page or from an email link; and per-status counts for the list tabs. All three
 * state-changing endpoints take the same Redis lock, keyed by rule id, before calling the service.
 * That lock makes a second confirm or refuse on the same rule fail fast while one is running. The
 * lock is always released in a finally block.
 */
package com.selbelor.modules.rebate.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.rebate.entity.SaleRebateRule;
import com.selbelor.modules.rebate.entity.SaleRebateRuleItem;
import com.selbelor.modules.rebate.entity.SaleRebateRuleSupplement;
import com.selbelor.modules.rebate.entity.SaleRebateRuleThreshold;
import com.selbelor.modules.rebate.service.SaleRebateRuleItemService;
import com.selbelor.modules.rebate.service.SaleRebateRuleService;
import com.selbelor.modules.rebate.service.SaleRebateRuleSupplementService;
import com.selbelor.modules.rebate.service.SaleRebateRuleThresholdService;
import com.selbelor.modules.rebate.vo.SaleRebateRuleVO;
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
 * @Description: 销售返利规则表
 */
@Api(tags = "销售返利规则表")
@RestController
@RequestMapping("/finance/saleRebateRule")
public class SaleRebateRuleController extends BaseController<SaleRebateRule, SaleRebateRuleService> {

    @Autowired
    private SaleRebateRuleService saleRebateRuleService;
    @Autowired
    private SaleRebateRuleItemService saleRebateRuleItemService;
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Autowired
    private SaleRebateRuleThresholdService saleRebateRuleThresholdService;
    @Autowired
    private SaleRebateRuleSupplementService saleRebateRuleSupplementService;
    @Autowired
    private RedisUtil redisUtil;

    /**
     * Prefix shared by confirm, refuse and email actions; the rule id is passed alongside it, so
     * the three actions exclude each other for one rule but not across different rules.
     */
    private final static String LOCK_KEY = "srm_saleRebateRule_";
    /**
     * Expire time handed to every lock acquisition, so a lock whose release never runs does not
     * block the rule indefinitely.
     */
    private final static Long LOCK_EXPIRE_TIME = 30000L;


    /**
     * 分页列表查询
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("finance#saleRebateRule:list")
    public Result<?> queryPageList(SaleRebateRule saleRebateRule,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Equality and range conditions come from the bound entity fields plus the raw request
        // parameters.
        QueryWrapper<SaleRebateRule> queryWrapper = QueryGenerator.initQueryWrapper(saleRebateRule, req.getParameterMap());
        // Page numbers are 1-based; with the defaults, page 1 holds rows 1 to 10.
        Page<SaleRebateRule> page = new Page<SaleRebateRule>(pageNo, pageSize);
        IPage<SaleRebateRule> pageList = saleRebateRuleService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions(value = "finance#saleRebateRule:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        SaleRebateRuleVO vo = new SaleRebateRuleVO();
        // The header row must match both the id and the current tenant's els_account.
        SaleRebateRule saleRebateRule = saleRebateRuleService.getOne(new QueryWrapper<SaleRebateRule>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        // The child lists below are loaded by main id alone, each from its own service or the base
        // RPC service.
        List<SaleRebateRuleItem> rebateRuleItemList = saleRebateRuleItemService.selectByMainId(id);
        List<SaleAttachmentDTO> attachments = invokeBaseRpcService.selectSaleAttachmentByMainId(id);
        List<SaleRebateRuleThreshold> thresholds = saleRebateRuleThresholdService.selectByMainId(id);
        List<SaleRebateRuleSupplement> supplements = saleRebateRuleSupplementService.selectByMainId(id);

        // Only properties with matching names and types are copied, so the list fields are filled
        // explicitly afterwards.
        BeanUtils.copyProperties(saleRebateRule, vo);
        vo.setRebateRuleItems(rebateRuleItemList);
        vo.setAttachments(attachments);
        vo.setRebateRuleThresholds(thresholds);
        vo.setRebateRuleSupplements(supplements);
        return Result.ok(vo);
    }

    /**
     * 提供方：确认
     */
    @AutoLog(value = "销售规则单-销售确认")
    @ApiOperation(value = "销售确认", notes = "销售确认")
    @PostMapping(value = "/confirm")
    @RequiresPermissions(value = "finance#saleRebateRule:confirm")
    public Result<?> confirm(@RequestBody SaleRebateRuleVO saleRebateRuleVO) {
        SaleRebateRule saleRebateRule = new SaleRebateRule();
        // Copies just the entity's fields out of the request body; any VO-only content, such as
        // child lists, is not passed to the service.
        BeanUtils.copyProperties(saleRebateRuleVO, saleRebateRule);
        // 确认拒绝 上锁
        if (redisUtil.tryGetDistributedLock(LOCK_KEY, saleRebateRuleVO.getId(), LOCK_EXPIRE_TIME)) {
            try {
                // The same service method handles both actions; the string "confirm" or "refused"
                // selects which.
                saleRebateRuleService.confirmOrRefused(saleRebateRule, "confirm");
            } catch (Exception e) {
                // Any failure is rethrown as ELSBootException with the original message, after the
                // finally block has released the lock.
                throw new ELSBootException(e.getMessage(), e);
            } finally {
                redisUtil.releaseDistributedLock(LOCK_KEY, saleRebateRuleVO.getId());
            }
        } else {
            // The translated message is used when the key resolves; otherwise the given fallback
            // text is shown.
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APLFtiKRcsSTVBtk_e44a6123", "当前规则单正在执行中，无需重复操作！"));
        }
        // Returns the shared success result built by BaseController.
        return commonSuccessResult(3);
    }

    /**
     * 提供方：拒绝
     */
    @AutoLog(value = "销售规则单-销售拒绝")
    @ApiOperation(value = "销售拒绝", notes = "销售拒绝")
    @PostMapping(value = "/refuesd")
    @RequiresPermissions(value = "finance#saleRebateRule:refuesd")
    public Result<?> refuesd(@RequestBody SaleRebateRuleVO saleRebateRuleVO) {
        SaleRebateRule saleRebateRule = new SaleRebateRule();
        BeanUtils.copyProperties(saleRebateRuleVO, saleRebateRule);
        // 确认拒绝 上锁
        if (redisUtil.tryGetDistributedLock(LOCK_KEY, saleRebateRuleVO.getId(), LOCK_EXPIRE_TIME)) {
            try {
                // Mirrors confirm, with the operation string "refused".
                saleRebateRuleService.confirmOrRefused(saleRebateRule, "refused");
            } catch (Exception e) {
                throw new ELSBootException(e.getMessage(), e);
            } finally {
                redisUtil.releaseDistributedLock(LOCK_KEY, saleRebateRuleVO.getId());
            }
        } else {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APLFtiKRcsSTVBtk_e44a6123", "当前规则单正在执行中，无需重复操作！"));
        }
        return commonSuccessResult(3);
    }

    /**
     * 邮件确认/拒绝
     */
    @AutoLog(value = "采购规则单-邮件确认/拒绝")
    @ApiOperation(value = "邮件确认/拒绝", notes = "邮件确认/拒绝")
    @GetMapping(value = "/emailConfirmOrRefuesd")
    @RequiresPermissions(value = "finance#saleRebateRule:emailConfirmOrRefuesd")
    public Result<?> emailConfirmOrRefuesd(@RequestParam(name = "operation") String operation, @RequestParam(name = "id") String id) {
        // The id arrives as a query parameter rather than a body, but uses the same lock key, so
        // an email action and a page action on one rule cannot overlap.
        if (redisUtil.tryGetDistributedLock(LOCK_KEY, id, LOCK_EXPIRE_TIME)) {
            try {
            // The operation value is passed through unchanged; interpreting it is left to the
            // service.
            saleRebateRuleService.emailConfirmOrRefuesd(id, operation);
            } catch (Exception e) {
                throw new ELSBootException(e.getMessage(), e);
            } finally {
                redisUtil.releaseDistributedLock(LOCK_KEY, id);
            }
        } else {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APLFtiKRcsSTVBtk_e44a6123", "当前规则单正在执行中，无需重复操作！"));
        }
        return commonSuccessResult(3);
    }

    /**
     * 按规则状态统计数量
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/counts")
    @RequiresPermissions("finance#saleRebateRule:list")
    public Result<?> counts(SaleRebateRule saleRebateRule,
                            HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<SaleRebateRule> queryWrapper = QueryGenerator.initQueryWrapper(saleRebateRule, req.getParameterMap());
        // One row per status comes back, with the status in ruleStatus and the group size aliased
        // into participateQuantity, which becomes the map value below.
        queryWrapper.select("rule_status", "count(0) as participate_quantity");
        queryWrapper.groupBy("rule_status");
        List<SaleRebateRule> list = service.list(queryWrapper);

        // Statuses are unique after the group-by, so toMap does not meet duplicate keys.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(
                e -> e.getRuleStatus(),
                e -> e.getParticipateQuantity()
        ));

        // The total sums every group, including statuses missing from the dictionary; for groups
        // A=3 and B=2, all becomes 5.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        // The "all" tab carries a null status value, so selecting it applies no status filter.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "ruleStatus", null, all));

        // Tab order and labels follow the tenant's srmRebateRuleStatus dictionary, not the query
        // result.
        List<DictDTO> srmRebateRuleStatus = invokeBaseRpcService.queryDictItemsByCode("srmRebateRuleStatus", TenantContext.getTenant());
        for (DictDTO status : srmRebateRuleStatus) {
            // A dictionary status with no matching rows shows 0; with the groups above, a status C
            // gets 0, while A and B get 3 and 2.
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "ruleStatus", status.getValue(), total));
        }

        return Result.ok(result);
    }
}
