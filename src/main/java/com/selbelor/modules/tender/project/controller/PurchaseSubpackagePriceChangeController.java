/*
 * Exposes REST endpoints for changing the budgets of a tender project's subpackages, and every
 * endpoint requires the tender project queryById permission. The query endpoint merges the stored
 * change records with records built from the current subpackage info. It appends subpackages that
 * have no stored record and clears the pre-change budget unless a record is under approval. The
 * remaining endpoints pass straight to the price change service: one checks the audit
 * configuration, one saves a single change and one saves a batch.
 */
package com.selbelor.modules.tender.project.controller;

import cn.hutool.core.collection.CollectionUtil;

import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;
import com.selbelor.modules.tender.project.entity.PurchaseTenderSubpackagePriceChange;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectSubpackageInfoService;
import com.selbelor.modules.tender.project.service.PurchaseTenderSubpackagePriceChangeService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 分包价格变更
 **/
@Api(tags = "采购项目成员组表")
@RestController
@RequestMapping("/tender/project/subpackagePriceChange")
public class PurchaseSubpackagePriceChangeController extends BaseController<PurchaseTenderSubpackagePriceChange, PurchaseTenderSubpackagePriceChangeService> {

    @Autowired
    private PurchaseTenderSubpackagePriceChangeService subpackagePriceChangeService;

    @Autowired
    private PurchaseTenderProjectSubpackageInfoService subpackageInfoService;

    /**
     * 跟据项目ID查询列表数据
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "跟据项目ID查询项目金额变更信息", notes = "跟据项目ID查询项目金额变更信息")
    @GetMapping(value = "/querySubpackageChangePriceById")
    @RequiresPermissions("tender#tenderProject:queryById")
    public Result<?> saveSubpackagePriceChange(@RequestParam(name = "id") String id) {
        // 从备份表中查询
        List<PurchaseTenderSubpackagePriceChange> subpackagePriceChanges = subpackagePriceChangeService.selectByMainId(id);
        // 从分包信息表中查询
        List<PurchaseTenderProjectSubpackageInfo> subpackageInfoList = subpackageInfoService.selectByMainId(id);
        // The built list is computed on every call, because it serves both as the whole answer and
        // as the source of missing entries.
        List<PurchaseTenderSubpackagePriceChange> subpackageBuildList = buildSubpackageInfoList(subpackageInfoList);

        // 如果备份表中没有数据，则返回由分包信息表构造的数据
        if (CollectionUtil.isEmpty(subpackagePriceChanges)) { // 未同步历史数据
            // With no stored records, the response is the built list only, whose entries never
            // have a pre-change budget set.
            return Result.ok(subpackageBuildList);
        }
        // 分包数量与备份表不匹配时，补充备份表中缺少的分包
        if (subpackagePriceChanges.size() != subpackageInfoList.size()) {
            // 转换成map
            Map<String, List<PurchaseTenderSubpackagePriceChange>> subpackageChangeMaps = subpackagePriceChanges.stream()
                    .collect(Collectors.groupingBy(PurchaseTenderSubpackagePriceChange::getSubpackageId));

            for (PurchaseTenderSubpackagePriceChange buildSubpackage : subpackageBuildList) {
                if (!subpackageChangeMaps.containsKey(buildSubpackage.getSubpackageId())) {
                    subpackagePriceChanges.add(buildSubpackage);
                }
            }
        }
        // 不在审批中时，清空变更前预算
        subpackagePriceChanges.forEach(x -> {
            // Any record whose audit status is not AUDIT_DOING has its pre-change budget nulled
            // before it is returned.
            if (!AuditStatusEnum.AUDIT_DOING.getValue().equals(x.getAuditStatus())) {
                x.setPreSubpackageChangeBudget(null);
            }
        });
        return Result.ok(subpackagePriceChanges);
    }

    /**
     * 构造实体类对象
     *
     * @param subpackageInfoList
     * @return
     */
    private List<PurchaseTenderSubpackagePriceChange> buildSubpackageInfoList(List<PurchaseTenderProjectSubpackageInfo> subpackageInfoList) {
        // A null or empty subpackage list yields a new empty list rather than null.
        if (CollectionUtil.isEmpty(subpackageInfoList)) {
            return new ArrayList<>();
        }
        // Each subpackage maps to one change record: its id becomes subpackageId, its headId
        // becomes projectId, and its current budget becomes the change budget. Audit status and
        // pre-change budget stay unset.
        List<PurchaseTenderSubpackagePriceChange> priceChangeList = subpackageInfoList.stream().map(info -> {
            PurchaseTenderSubpackagePriceChange priceChange = new PurchaseTenderSubpackagePriceChange();
            priceChange.setSubpackageId(info.getId());
            // 项目ID
            priceChange.setProjectId(info.getHeadId());
            // 当前分包变更预算
            priceChange.setSubpackageChangeBudget(info.getBudget());
            priceChange.setSubpackageName(info.getSubpackageName());
            priceChange.setSubpackageNumber(info.getSubpackageNumber());
            priceChange.setTenderProjectName(info.getTenderProjectName());
            return priceChange;
        }).collect(Collectors.toList());
        return priceChangeList;
    }

    /**
     * 查询审批配置是否存在
     *
     * @return
     */
    @ApiOperation(value = "校验审批是否存在", notes = "校验审批是否存在")
    @GetMapping(value = "/checkAuditConfig")
    @RequiresPermissions("tender#tenderProject:queryById")
    public Result<?> checkAuditConfig() {
        // The service decides whether an approval configuration exists, and the flag is returned
        // as the payload.
        boolean auditFlag = subpackagePriceChangeService.checkAuditConfig();
        return Result.ok(auditFlag);
    }

    /**
     * 分包价格变更
     *
     * @param priceChange
     * @return
     */
    @ApiOperation(value = "分包价格变更", notes = "分包价格变更")
    @PostMapping(value = "/saveSubpackagePriceChange")
    @RequiresPermissions("tender#tenderProject:queryById")
    @SrmValidated
    public Result<?> saveSubpackagePriceChange(@RequestBody PurchaseTenderSubpackagePriceChange priceChange) {
        // Validation via @SrmValidated runs before the service performs the save, and no data is
        // returned on success.
        subpackagePriceChangeService.saveSubpackagePriceChange(priceChange);
        return Result.ok();
    }

    /**
     * 分包批量价格变更
     *
     * @param priceChanges
     * @return
     */
    @ApiOperation(value = "分包批量价格变更", notes = "分包批量价格变更")
    @PostMapping(value = "/batchSubpackagePriceChange")
    @RequiresPermissions("tender#tenderProject:queryById")
    @SrmValidated
    public Result<?> batchSubpackagePriceChange(@RequestBody List<PurchaseTenderSubpackagePriceChange> priceChanges) {
        // The whole list goes to the service in one call, so ordering and any partial failure are
        // handled there.
        subpackagePriceChangeService.batchSubpackagePriceChange(priceChanges);
        return Result.ok();
    }

}
