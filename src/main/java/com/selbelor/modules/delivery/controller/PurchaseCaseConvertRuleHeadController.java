/*
 * Exposes REST endpoints under /delivery/purchaseCaseConvertRuleHead for listing, creating,
 * editing, freezing, thawing, version-changing, publishing, deleting and counting case conversion
 * rule headers. Each handler hands its work to PurchaseCaseConvertRuleHeadService. Publishing and
 * version changes first take a Redis distributed lock tied to the rule id, run inside try/finally,
 * and release the lock afterwards. The base RPC service supplies the generated rule number on
 * publish and the status dictionary used by the tab counts.
 */
package com.selbelor.modules.delivery.controller;

import cn.hutool.core.util.StrUtil;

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
import com.selbelor.modules.delivery.entity.PurchaseCaseConvertRuleHead;
import com.selbelor.modules.delivery.enumerate.ConvertRuleStatusEnum;
import com.selbelor.modules.delivery.service.PurchaseCaseConvertRuleHeadService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 箱单折算规则头表
 */
@Api(tags = "箱单折算规则")
@RestController
@RequestMapping("/delivery/purchaseCaseConvertRuleHead")
public class PurchaseCaseConvertRuleHeadController extends BaseController<PurchaseCaseConvertRuleHead,
        PurchaseCaseConvertRuleHeadService> {

    /**
     * Key prefix passed with the rule id to the lock helper, shared by publish and upgradeVersion
     * so the two contend for the same lock on one rule.
     */
    private static final String LOCK_KEY = "srm_convert_rule_";
    /**
     * Equals 120000, which is two minutes if the lock helper reads it as milliseconds; it lets a
     * lock expire even if the release step never runs.
     */
    private static final Long LOCK_EXPIRE_TIME = 2 * 60 * 1000L;

    /**
     * Used by most handlers; queryTabsCount instead uses the service field inherited from
     * BaseController.
     */
    @Autowired
    private PurchaseCaseConvertRuleHeadService purchaseCaseConvertRuleHeadService;
    /**
     * Remote base service used for rule number generation in publish and the status dictionary
     * lookup in queryTabsCount.
     */
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;
    /**
     * Gives the distributed lock calls that make publish and upgradeVersion exclusive per rule id.
     */
    @Autowired
    private RedisUtil redisUtil;

    /**
     * 分页列表查询
     *
     * @param purchaseCaseConvertRuleHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(PurchaseCaseConvertRuleHead purchaseCaseConvertRuleHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Builds filter conditions from the bound entity fields and the raw request parameters.
        QueryWrapper<PurchaseCaseConvertRuleHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseCaseConvertRuleHead, req.getParameterMap());
        // pageNo and pageSize default to 1 and 10 when absent.
        Page<PurchaseCaseConvertRuleHead> page = new Page<PurchaseCaseConvertRuleHead>(pageNo, pageSize);
        IPage<PurchaseCaseConvertRuleHead> pageList = purchaseCaseConvertRuleHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param purchaseCaseConvertRuleHead
     * @return
     */
    @AutoLog(value = "箱单折算规则-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody PurchaseCaseConvertRuleHead purchaseCaseConvertRuleHead) {
        // The status is forced to NEW, so any status sent by the client is ignored on creation.
        purchaseCaseConvertRuleHead.setStatus(ConvertRuleStatusEnum.NEW.getValue());
        purchaseCaseConvertRuleHeadService.savePurchaseCaseConvertRuleHead(purchaseCaseConvertRuleHead);
        // Returns the same object that was passed to the save call, with whatever the save filled
        // in.
        return Result.ok(purchaseCaseConvertRuleHead);
    }

    /**
     * 编辑
     *
     * @param purchaseCaseConvertRuleHead
     * @return
     */
    @AutoLog(value = "箱单折算规则-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody PurchaseCaseConvertRuleHead purchaseCaseConvertRuleHead) {
        purchaseCaseConvertRuleHeadService.updatePurchaseCaseConvertRuleHead(purchaseCaseConvertRuleHead);
        return commonSuccessResult(3);
    }

    /**
     * 通过id冻结
     *
     * @param id
     * @return
     */
    @AutoLog(value = "箱单折算规则-通过id冻结")
    @ApiOperation(value = "通过id冻结", notes = "通过id冻结")
    @GetMapping(value = "/frozen")
    public Result<?> frozen(@RequestParam(name = "id") String id) {
        purchaseCaseConvertRuleHeadService.frozenCaseConvertRuleHead(id);
        return commonSuccessResult(3);
    }

    @AutoLog(value = "箱单折算规则-通过id解冻")
    @ApiOperation(value = "通过id解冻", notes = "通过id解冻")
    @GetMapping(value = "/thaw")
    public Result<?> thaw(@RequestParam(name = "id") String id) {
        purchaseCaseConvertRuleHeadService.thawCaseConvertRuleHead(id);
        return commonSuccessResult(3);
    }

    @AutoLog(value = "箱单折算规则-版本变更")
    @ApiOperation(value = "版本变更", notes = "版本变更")
    @PostMapping(value = "/upgradeVersion")
    public Result<?> upgradeVersion(@RequestBody PurchaseCaseConvertRuleHead convertRuleHead) {
        // If the lock is held this throws before the try block, so the finally release never runs
        // for a lock this call does not own.
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, convertRuleHead.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("", "当前单据正在执行中，暂时不能执行该操作"));
        }
        try {
            purchaseCaseConvertRuleHeadService.upgradeConvertRuleVersion(convertRuleHead);
        } catch (Exception e) {
            // Any failure, including an ELSBootException from the service, is rethrown as a new
            // ELSBootException carrying its message and cause.
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            // Releases the lock on success and on failure alike, so a failed version change does
            // not block the rule until expiry.
            redisUtil.releaseDistributedLock(LOCK_KEY, convertRuleHead.getId());
        }
        return commonSuccessResult(3);
    }


    /**
     * 发布
     *
     * @param convertRuleHead
     * @return
     */
    @AutoLog(value = "箱单折算规则-发布")
    @ApiOperation(value = "发布", notes = "发布")
    @PostMapping(value = "/publish")
    public Result<?> publish(@RequestBody PurchaseCaseConvertRuleHead convertRuleHead) {
        // Same lock arguments as upgradeVersion, so a publish and a version change on one rule
        // cannot run at the same time.
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, convertRuleHead.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("", "当前单据正在执行中，暂时不能执行该操作"));
        }
        try {
            // Spring Assert throws IllegalArgumentException here; the catch below wraps it, so a
            // missing template number or version reaches the caller as ELSBootException.
            Assert.hasText(convertRuleHead.getTemplateNumber(), I18nUtil.translate("i18n_alert_empty_notTempNum", "模板编号不能为空"));
            Assert.notNull(convertRuleHead.getTemplateVersion(), I18nUtil.translate("i18n_alert_empty_notTempVersion", "模板版本不能为空"));
            // A number is generated only when none is present, and only after both checks pass, so
            // invalid input consumes no number.
            if (StrUtil.isBlank(convertRuleHead.getConvertRuleNumber())) {
                String convertRuleNo = invokeBaseRpcService.getNextCode("convertRuleNumber", convertRuleHead);
                convertRuleHead.setConvertRuleNumber(convertRuleNo);
            }
            // Both account fields are overwritten with the current tenant id, replacing any value
            // sent by the client.
            String elsAccount = getTenantId();
            convertRuleHead.setElsAccount(elsAccount);
            convertRuleHead.setBusAccount(elsAccount);
            purchaseCaseConvertRuleHeadService.publish(convertRuleHead);
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            redisUtil.releaseDistributedLock(LOCK_KEY, convertRuleHead.getId());
        }
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "箱单折算规则-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        purchaseCaseConvertRuleHeadService.delPurchaseCaseConvertRuleHead(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "箱单折算规则-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // String.split drops trailing empty pieces but keeps inner ones, so "a,,b" yields ["a",
        // "", "b"] and an empty string yields [""].
        List<String> idList = Arrays.asList(ids.split(","));
        purchaseCaseConvertRuleHeadService.delBatchPurchaseCaseConvertRuleHead(idList);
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
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        PurchaseCaseConvertRuleHead purchaseCaseConvertRuleHead = purchaseCaseConvertRuleHeadService.getById(id);
        return Result.ok(purchaseCaseConvertRuleHead);
    }

    /**
     * 状态页签
     *
     * @param convertRuleHead tab参数
     * @param req             请求参数
     */
    @ApiOperation(value = "状态页签", notes = "状态页签")
    @GetMapping(value = "/counts")
    public Result<?> queryTabsCount(PurchaseCaseConvertRuleHead convertRuleHead,
                                    HttpServletRequest req) {
        // One entry for the overall total comes first, then one for each dictionary status.
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<PurchaseCaseConvertRuleHead> queryWrapper = QueryGenerator.initQueryWrapper(convertRuleHead, req.getParameterMap());
        // The count is aliased to participateQuantity so each grouped row can be read back into
        // that entity field.
        queryWrapper.select("status", "count(0) as participateQuantity");
        queryWrapper.groupBy("status");
        List<PurchaseCaseConvertRuleHead> list = service.list(queryWrapper);
        // Status values are unique keys because the query groups by status.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseCaseConvertRuleHead::getStatus, PurchaseCaseConvertRuleHead::getParticipateQuantity));
        //All状态总数
        Integer all = 0;
        // The total covers every grouped status, including any not in the dictionary; with 3 rows
        // of status A and 5 of status B it is 8.
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "status", null, all));
        // Tab order and labels come from the convertRuleStatus dictionary for the current tenant.
        List<DictDTO> convertRuleStatusList = invokeBaseRpcService.queryDictItemsByCode("convertRuleStatus", TenantContext.getTenant());
        for (DictDTO status : convertRuleStatusList) {
            // A dictionary status with no matching rows gets a count of 0 rather than null.
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "status", status.getValue(), total));
        }
        return Result.ok(result);
    }
}
