/*
 * Maintains purchase material source rows for calls from other modules: freezing by supplier
 * account, inserting one source, setting a status on rows by id, freezing or unfreezing currently
 * valid sources matched by material number or material group, and looking sources up. Every write
 * method follows the same order: it selects or builds the entities, changes their status or fields
 * in memory, persists them through PurchaseMaterialSourceService, then hands the same entities to
 * pushMatrialSourceToSap. The push flag is "0", "1" or the caller's isFreeze value. The lookup
 * queries by material group first and falls back to material number.
 */
package com.selbelor.modules.material.rpc.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.extend.api.dto.PurchaseMaterialSourceExtendDTO;
import com.selbelor.modules.extend.api.mainData.PurchaseMaterialSourceExtendRPCService;
import com.selbelor.modules.material.api.dto.PurchaseMaterialSourceDTO;
import com.selbelor.modules.material.api.enumerate.MaterialSourceStatusEnum;
import com.selbelor.modules.material.entity.PurchaseMaterialSource;
import com.selbelor.modules.material.service.PurchaseMaterialSourceService;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 采购物料源扩展接口
 *
 */
@Service
public class PurchaseMaterialSourceExtendRPCServiceImpl implements PurchaseMaterialSourceExtendRPCService {

    private static final Logger log = LoggerFactory.getLogger(PurchaseMaterialSourceExtendRPCServiceImpl.class);

    /**
     * Used for every read, batch update and SAP push in this class. Each write method persists its
     * changes before it calls pushMatrialSourceToSap.
     */
    @Autowired
    private PurchaseMaterialSourceService purchaseMaterialSourceService;

    /**
     * 根据业务体账号冻结物料源
     *
     * @param toElsAccounts 业务体账号
     */
    @Override
    @SrmTransaction
    public void frozenMaterialSources(List<String> toElsAccounts) {
        // Selects every source whose ToElsAccount appears in the given account list, across all
        // material, factory and date values.
        QueryWrapper<PurchaseMaterialSource> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().in(PurchaseMaterialSource::getToElsAccount, toElsAccounts);
        List<PurchaseMaterialSource> list = purchaseMaterialSourceService.list(queryWrapper);
        // When nothing matches, the method returns before any update or push, so the SAP side
        // receives no empty batch.
        if (CollectionUtil.isEmpty(list)) {
            return;
        }
        // Statuses change only in memory here; the single updateBatchById call below writes them
        // all, and only after that does the push with flag "1" run.
        for (PurchaseMaterialSource purchaseMaterialSource : list) {
            purchaseMaterialSource.setStatus(MaterialSourceStatusEnum.FROZEN.getValue());
        }
        purchaseMaterialSourceService.updateBatchById(list);
        // 冻结推送
        purchaseMaterialSourceService.pushMatrialSourceToSap(list, "1");
    }

    @Override
    public void insertPurchaseMaterialSource(PurchaseMaterialSourceExtendDTO purchaseMaterialSourceDTO) {
        // The DTO is copied into a new entity, so the field moves below change only the entity
        // that gets saved.
        PurchaseMaterialSource purchaseMaterialSource = SysUtil.copyProperties(purchaseMaterialSourceDTO, PurchaseMaterialSource.class);
        // When ExtendFields is "1", the generic fields fbk1 to fbk6 carry values for named
        // columns. Each value is moved into its column and the generic field is cleared, so it is
        // not stored twice. Example: fbk3 "X" becomes agentToAlsAccount "X" and fbk3 null.
        if (StringUtils.isNotEmpty(purchaseMaterialSource.getExtendFields()) && "1".equals(purchaseMaterialSource.getExtendFields())) {
            // 可扩展处理
            purchaseMaterialSource.setImportType(purchaseMaterialSource.getFbk1());
            purchaseMaterialSource.setFbk1(null);
            purchaseMaterialSource.setCheckContent(purchaseMaterialSource.getFbk2());
            purchaseMaterialSource.setFbk2(null);
            purchaseMaterialSource.setAgentToAlsAccount(purchaseMaterialSource.getFbk3());
            purchaseMaterialSource.setFbk3(null);
            purchaseMaterialSource.setAgentSupplierCode(purchaseMaterialSource.getFbk4());
            purchaseMaterialSource.setFbk4(null);
            purchaseMaterialSource.setAgentSupplierName(purchaseMaterialSource.getFbk5());
            purchaseMaterialSource.setFbk5(null);
            purchaseMaterialSource.setSapLibrary(purchaseMaterialSource.getFbk6());
            purchaseMaterialSource.setFbk6(null);
        }
        // The insert happens before the push, so a failing save stops the method before anything
        // reaches SAP.
        purchaseMaterialSourceService.save(purchaseMaterialSource);

        if (StringUtils.isNotBlank(purchaseMaterialSource.getStatus()) && purchaseMaterialSource.getStatus().equals("2")) {
            // 状态为2时以"1"推送sap
            purchaseMaterialSourceService.pushMatrialSourceToSap(Arrays.asList(purchaseMaterialSource), "1");
        } else {
            // Any status other than "2", including a null or blank one, pushes with flag "0".
            purchaseMaterialSourceService.pushMatrialSourceToSap(Arrays.asList(purchaseMaterialSource), "0");
        }
    }

    @Override
    public void batchUpate(List<String> ids, String status) {
        // Ids with no row are simply absent from the result; only the rows found are updated and
        // pushed.
        List<PurchaseMaterialSource> materialSources = purchaseMaterialSourceService.listByIds(ids);
        if (CollectionUtil.isEmpty(materialSources)) {
            return;
        }
        for (PurchaseMaterialSource materialSource : materialSources) {
            materialSource.setStatus(status);
        }
        // All rows get the same status and are written in one batch before the push.
        purchaseMaterialSourceService.updateBatchById(materialSources);

        if (status.equals("2")) {
            // 状态为2时以"1"推送sap
            purchaseMaterialSourceService.pushMatrialSourceToSap(materialSources, "1");
        } else {
            // Same rule as insertPurchaseMaterialSource: only "2" pushes with "1", and every other
            // status pushes with "0".
            purchaseMaterialSourceService.pushMatrialSourceToSap(materialSources, "0");
        }
    }

    /**
     * 根据供应商账号 业务组织 物料编码 工厂 公司代码 冻结或解冻有效期内的物料源
     *
     * @param toElsAccount
     * @param agentToAlsAccount
     * @param materialNumber
     * @param purchaseOrg
     * @param factory
     * @param company
     * @param isFreeze "0"时状态置为5，否则置为2
     */
    @Override
    public void updateMaterialSouces1(String toElsAccount, String agentToAlsAccount, String materialNumber, String purchaseOrg, String factory, String company, String isFreeze) {
        // Matches all six key columns and requires the current time to lie between the effective
        // date and the expiry date, both inclusive. Example: a source effective yesterday and
        // expiring tomorrow is changed, while one that expired yesterday is left untouched.
        LambdaQueryWrapper<PurchaseMaterialSource> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(PurchaseMaterialSource::getToElsAccount, toElsAccount)
                .eq(PurchaseMaterialSource::getAgentToAlsAccount, agentToAlsAccount)
                .eq(PurchaseMaterialSource::getMaterialNumber, materialNumber)
                .eq(PurchaseMaterialSource::getPurchaseOrg, purchaseOrg)
                .eq(PurchaseMaterialSource::getFactory, factory)
                .eq(PurchaseMaterialSource::getCompany, company)
                .le(PurchaseMaterialSource::getEffectiveDate, new Date())
                .ge(PurchaseMaterialSource::getExpiryDate, new Date());
        List<PurchaseMaterialSource> materialSources = purchaseMaterialSourceService.list(wrapper);
        // No matching sources means no update and no push.
        if (CollectionUtil.isEmpty(materialSources)) {
            return;
        }
        for (PurchaseMaterialSource materialSource : materialSources) {
            materialSource.setStatus(isFreeze.equals("0") ? "5" : "2");
        }
        purchaseMaterialSourceService.updateBatchById(materialSources);
        // The raw isFreeze value, not the new status, is passed as the push flag. A call with "0"
        // therefore stores status "5" but pushes "0".
        purchaseMaterialSourceService.pushMatrialSourceToSap(materialSources, isFreeze);
    }


    /**
     * 根据供应商账号 业务组织 物料组 工厂 公司代码 冻结或解冻有效期内的物料源
     *
     * @param toElsAccount
     * @param agentToAlsAccount
     * @param materialGroup
     * @param purchaseOrg
     * @param factory
     * @param company
     * @param isFreeze "0"时状态置为5，否则置为2
     */
    @Override
    public void updateMaterialSouces2(String toElsAccount, String agentToAlsAccount, String materialGroup, String purchaseOrg, String factory, String company, String isFreeze) {
        // Same query as updateMaterialSouces1, except that it matches the material group column
        // instead of the material number, so one call can change sources for many materials at
        // once.
        LambdaQueryWrapper<PurchaseMaterialSource> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(PurchaseMaterialSource::getToElsAccount, toElsAccount)
                .eq(PurchaseMaterialSource::getAgentToAlsAccount, agentToAlsAccount)
                .eq(PurchaseMaterialSource::getMaterialGroup, materialGroup)
                .eq(PurchaseMaterialSource::getPurchaseOrg, purchaseOrg)
                .eq(PurchaseMaterialSource::getFactory, factory)
                .eq(PurchaseMaterialSource::getCompany, company)
                .le(PurchaseMaterialSource::getEffectiveDate, new Date())
                .ge(PurchaseMaterialSource::getExpiryDate, new Date());
        List<PurchaseMaterialSource> materialSources = purchaseMaterialSourceService.list(wrapper);
        if (CollectionUtil.isEmpty(materialSources)) {
            return;
        }
        for (PurchaseMaterialSource materialSource : materialSources) {
            materialSource.setStatus(isFreeze.equals("0") ? "5" : "2");
        }
        purchaseMaterialSourceService.updateBatchById(materialSources);
        // As in updateMaterialSouces1, isFreeze goes to SAP unchanged as the push flag after the
        // batch update.
        purchaseMaterialSourceService.pushMatrialSourceToSap(materialSources, isFreeze);
    }


    /**
     * 工厂 物料组/物料编码 供应商账号 业务组织 公司代码 状态 获取有效期内的物料源list，
     * 先按物料组查询，无结果时再按物料编码查询
     *
     * @param toElsAccount
     * @param manufacturerElsAccount
     * @param materialNumber
     * @param materialGroup
     * @param purchaseOrg
     * @param factory
     * @param company
     * @param status
     */
    @Override
    public List<PurchaseMaterialSourceDTO> selectList(String toElsAccount, String manufacturerElsAccount, String materialNumber, String materialGroup, String purchaseOrg, String factory, String company, String status) {
        // Holds the conditions shared by both lookups: accounts, purchase org, factory, company,
        // status and the current validity window.
        LambdaQueryWrapper<PurchaseMaterialSource> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(PurchaseMaterialSource::getToElsAccount, manufacturerElsAccount)
                .eq(PurchaseMaterialSource::getAgentToAlsAccount, toElsAccount)
                .eq(PurchaseMaterialSource::getPurchaseOrg, purchaseOrg)
                .eq(PurchaseMaterialSource::getFactory, factory)
                .eq(PurchaseMaterialSource::getCompany, company)
                .eq(PurchaseMaterialSource::getStatus, status)
                .le(PurchaseMaterialSource::getEffectiveDate, new Date())
                .ge(PurchaseMaterialSource::getExpiryDate, new Date());
        // Stays null when no group query runs, and the checks below treat null the same as an
        // empty result.
        List<PurchaseMaterialSource> sourceList = null;

        if (!StringUtils.isBlank(materialGroup)) {
            // The group condition is appended to the shared wrapper, which is why the fallback
            // below cannot reuse this wrapper.
            wrapper.eq(PurchaseMaterialSource::getMaterialGroup, materialGroup);
            sourceList = purchaseMaterialSourceService.list(wrapper);
        }

        if (sourceList == null || sourceList.isEmpty()) {
            // Example: group "A" returns no rows and number "M1" is given, so a second query by
            // material number runs. If the number is blank too, no second query runs.
            if (!StringUtils.isBlank(materialNumber)) {
                // A fresh wrapper is built so the material group condition from the first query is
                // dropped. Reusing the old one would AND both conditions and could miss rows
                // matched only by number.
                wrapper = new LambdaQueryWrapper<>();
                wrapper.eq(PurchaseMaterialSource::getToElsAccount, manufacturerElsAccount)
                        .eq(PurchaseMaterialSource::getAgentToAlsAccount, toElsAccount)
                        .eq(PurchaseMaterialSource::getMaterialNumber, materialNumber)
                        .eq(PurchaseMaterialSource::getPurchaseOrg, purchaseOrg)
                        .eq(PurchaseMaterialSource::getFactory, factory)
                        .eq(PurchaseMaterialSource::getCompany, company)
                        .eq(PurchaseMaterialSource::getStatus, status)
                        .le(PurchaseMaterialSource::getEffectiveDate, new Date())
                        .ge(PurchaseMaterialSource::getExpiryDate, new Date());
                sourceList = purchaseMaterialSourceService.list(wrapper);
            }
        }
        if (sourceList == null || sourceList.isEmpty()) {
            // Reached when both lookups are empty or skipped. The returned list is immutable, so
            // callers must not add to it.
            return Collections.emptyList();
        } else {
            // Converts the found entities into PurchaseMaterialSourceDTO objects through
            // SysUtil.copyProperties, so no entity leaves this service.
            return SysUtil.copyProperties(sourceList, PurchaseMaterialSourceDTO.class);
        }
    }


}
