/*
 * Handles sale-side pool records: save marks a record unpublished and gives it a fresh relationId,
 * while update and delete call the base mapper directly. Publishing inserts or updates the sale
 * record, then mirrors it into a purchase-side record with the accounts swapped and the ids
 * cross-linked. If the sale record was previously rejected, the mirror updates the existing
 * purchase record; otherwise it creates one. Finally a "publish" message is sent whose URL
 * parameters point at the purchase record and its template.
 */
package com.selbelor.modules.materialPool.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.materialExtend.enumerate.AuditStatusEnum;
import com.selbelor.modules.materialPool.entity.PurchaseMaterialPool;
import com.selbelor.modules.materialPool.entity.SaleMaterialPool;
import com.selbelor.modules.materialPool.mapper.SaleMaterialPoolMapper;
import com.selbelor.modules.materialPool.service.PurchaseMaterialPoolService;
import com.selbelor.modules.materialPool.service.SaleMaterialPoolService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class SaleMaterialPoolServiceImpl extends BaseServiceImpl<SaleMaterialPoolMapper, SaleMaterialPool> implements SaleMaterialPoolService {

    /**
     * Lazy, so this service and the purchase service can depend on each other.
     */
    @Resource
    @Lazy
    private PurchaseMaterialPoolService purchaseMaterialPoolService;

    /**
     * 保存 销售商品池 主表信息及 明细表信息
     *
     * @param saleMaterialPool
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveSaleMaterialPoolHead(SaleMaterialPool saleMaterialPool) {
        saleMaterialPool.setIsPublish("0");
        // A new relationId is generated on every save and overwrites any relationId the caller
        // set.
        saleMaterialPool.setRelationId(IdWorker.getIdStr());
        this.baseMapper.insert(saleMaterialPool);
    }

    /**
     * 修改 销售商品池 主表信息及 明细表信息
     *
     * @param saleMaterialPool
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateSaleMaterialPoolHead(SaleMaterialPool saleMaterialPool) {
        this.baseMapper.updateById(saleMaterialPool);
    }

    /**
     * 删除 销售商品池 主表信息及 明细信息
     *
     * @param id
     */
    @Override
    public void delSaleMaterialPoolHead(String id) {
        this.baseMapper.deleteById(id);
    }

    /**
     * 批量删除 销售商品池 主表信息及 明细信息
     *
     * @param idList
     */
    @Override
    public void delBatchSaleMaterialPoolHead(List<String> idList) {
        this.baseMapper.deleteBatchIds(idList);
    }

    /**
     * @return void
     * @title 发布信息给对方企业
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void publishSaleMaterialPoolHead(SaleMaterialPool saleMaterialPool) {
        //记录发布前是否为驳回状态
        boolean rejected = AuditStatusEnum.REJECT.getValue().equals(saleMaterialPool.getAuditStatus());
        // rejected must be read before the else branch resets auditStatus to NEW, or a rejected
        // record would never be detected.
        saleMaterialPool.setIsPublish("1");
        // Both ids are generated here, before the insert, so the relationId can serve as the id of
        // the purchase mirror.
        if (StrUtil.isEmpty(saleMaterialPool.getId())) {
            saleMaterialPool.setId(IdWorker.getIdStr());
            saleMaterialPool.setRelationId(IdWorker.getIdStr());
            this.baseMapper.insert(saleMaterialPool);
        } else {
            //变更审核状态
            saleMaterialPool.setAuditStatus(AuditStatusEnum.NEW.getValue());
            // An existing record goes back to NEW audit status every time it is republished.
            this.baseMapper.updateById(saleMaterialPool);
        }

        //同步到采购方商品池
        PurchaseMaterialPool purchaseMaterialPool = new PurchaseMaterialPool();
        // Copies every matching field; the account and id setters below replace the copied values.
        BeanUtils.copyProperties(saleMaterialPool, purchaseMaterialPool);
        //销售方账号作为采购方的对方账号
        purchaseMaterialPool.setToElsAccount(saleMaterialPool.getElsAccount());
        //对方账号作为采购方的主账号
        purchaseMaterialPool.setElsAccount(saleMaterialPool.getToElsAccount());
        // For example, sale id S1 with relationId P1 yields a purchase row with id P1 and
        // relationId S1.
        purchaseMaterialPool.setId(saleMaterialPool.getRelationId());
        purchaseMaterialPool.setRelationId(saleMaterialPool.getId());

        // A rejected record is assumed to already have a purchase mirror at relationId, so that
        // row is updated; otherwise one is inserted with the preset id.
        if (rejected) {
            //被驳回，重新发布采用原料池数据
            purchaseMaterialPool.setAuditStatus(AuditStatusEnum.NEW.getValue());
            // Sets auditStatus NEW again on the mirror, because the copied value is the sale
            // row's.
            purchaseMaterialPoolService.updateById(purchaseMaterialPool);
        } else {
            //否则新增采购料池
            purchaseMaterialPoolService.savePurchaseMaterialPoolHead(purchaseMaterialPool);
        }

        //到业务路径
        String urlParam = "id=" + saleMaterialPool.getRelationId() + "&templateNumber=" + saleMaterialPool.getTemplateNumber()
                + "&templateAccount=" + saleMaterialPool.getTemplateAccount() + "&templateVersion=" + saleMaterialPool.getTemplateVersion();
        // String concatenation writes a null template field as the text "null", e.g.
        // "id=P1&templateNumber=null&...". The category manager is cut at its first underscore, as
        // on the purchase side.
        if (!StrUtil.isEmpty(saleMaterialPool.getCategoryManager())) {
            super.sendMsg(saleMaterialPool.getBusAccount(), saleMaterialPool.getToElsAccount(), saleMaterialPool.getCategoryManager().split("_")[0], saleMaterialPool, urlParam, "commodityPools", "publish");
        } else {
            // Unlike the purchase side, the message type here is always the literal "publish".
            super.sendMsg(saleMaterialPool.getBusAccount(), saleMaterialPool.getToElsAccount(), saleMaterialPool, urlParam, "commodityPools", "publish");
        }
    }
}
