/*
 * Handles purchase-side pool records: save, update and delete go straight to the base mapper.
 * Publishing marks the record published, then mirrors it into a sale-side record with the two
 * accounts swapped, linking the pair through relationId. The sale service and this one inject each
 * other lazily. sendMsgToSupplier reloads a record by business id and sends a notification that
 * points at the linked sale record.
 */
package com.selbelor.modules.materialPool.service.impl;

import cn.hutool.core.util.StrUtil;

import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.materialPool.entity.PurchaseMaterialPool;
import com.selbelor.modules.materialPool.entity.SaleMaterialPool;
import com.selbelor.modules.materialPool.mapper.PurchaseMaterialPoolMapper;
import com.selbelor.modules.materialPool.service.PurchaseMaterialPoolService;
import com.selbelor.modules.materialPool.service.SaleMaterialPoolService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class PurchaseMaterialPoolServiceImpl extends BaseServiceImpl<PurchaseMaterialPoolMapper, PurchaseMaterialPool> implements PurchaseMaterialPoolService {

    @Resource
    @Lazy
    private SaleMaterialPoolService saleMaterialPoolService;

    /**
     * 保存 采购商品池 主表信息及 明细表信息
     *
     * @param purchaseMaterialPool
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void savePurchaseMaterialPoolHead(PurchaseMaterialPool purchaseMaterialPool) {

        this.baseMapper.insert(purchaseMaterialPool);
    }

    /**
     * 修改 采购商品池 主表信息及 明细表信息
     *
     * @param purchaseMaterialPool
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updatePurchaseMaterialPoolHead(PurchaseMaterialPool purchaseMaterialPool) {
        this.baseMapper.updateById(purchaseMaterialPool);
    }

    /**
     * 删除 采购商品池 主表信息及 明细信息
     *
     * @param id
     */
    @Override
    public void delPurchaseMaterialPoolHead(String id) {
        this.baseMapper.deleteById(id);
    }

    /**
     * 批量删除 采购商品池 主表信息及 明细信息
     *
     * @param idList
     */
    @Override
    public void delBatchPurchaseMaterialPoolHead(List<String> idList) {
        this.baseMapper.deleteBatchIds(idList);
    }

    /**
     * @param purchaseMaterialPool
     * @return void
     * @title 发布采购商品信息
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void publishPurchaseMaterialPoolHead(PurchaseMaterialPool purchaseMaterialPool) {
        //修改为已发布
        purchaseMaterialPool.setIsPublish("1");
        // Persists isPublish "1" before the sale copy is built, and the copy carries that value.
        this.baseMapper.updateById(purchaseMaterialPool);

        //同步到销售方商品池
        SaleMaterialPool saleMaterialPool = new SaleMaterialPool();
        // Copies all matching properties, including id and relationId, which the branches below
        // then overwrite.
        BeanUtils.copyProperties(purchaseMaterialPool, saleMaterialPool);
        //采购方账号作为销售方的对方账号
        saleMaterialPool.setToElsAccount(purchaseMaterialPool.getElsAccount());
        //对方账号作为销售方的主账号
        saleMaterialPool.setElsAccount(purchaseMaterialPool.getToElsAccount());

        // An empty relationId means no sale record is linked yet, so one is created; otherwise the
        // linked one is updated.
        if (StrUtil.isEmpty(purchaseMaterialPool.getRelationId())) {
            // The copied id is the purchase id; clearing it keeps the insert from reusing it.
            saleMaterialPool.setId(null);
            //新增销售料池
            saleMaterialPoolService.saveSaleMaterialPoolHead(saleMaterialPool);
            //更新relationId
            this.lambdaUpdate().eq(BaseEntity::getId, purchaseMaterialPool.getId()).set(PurchaseMaterialPool::getRelationId, saleMaterialPool.getId()).update();
        } else {
            // Cross-links the pair: the sale row's id is the purchase relationId and its
            // relationId is the purchase id.
            saleMaterialPool.setId(purchaseMaterialPool.getRelationId());
            saleMaterialPool.setRelationId(purchaseMaterialPool.getId());
            // Uses the generic updateById rather than updateSaleMaterialPoolHead; both call
            // updateById on the mapper.
            saleMaterialPoolService.updateById(saleMaterialPool);
        }
    }

    /**
     * @param auditReject
     * @param auditInputParamDTO
     * @return void
     * @title 发送信息给对方企业
     */
    @Override
    public void sendMsgToSupplier(String auditReject, AuditInputParamDTO auditInputParamDTO) {
        // Expects the workflow business id to match an existing purchase record.
        PurchaseMaterialPool byId = this.getById(auditInputParamDTO.getBusinessId());
        //到业务路径
        String urlParam = "id=" + byId.getRelationId();
        // With a category manager set, the text before its first underscore is passed as an extra
        // argument: "A_B" gives "A", and a value without an underscore is passed whole.
        if (!StrUtil.isEmpty(byId.getCategoryManager())) {
            super.sendMsg(byId.getBusAccount(), byId.getToElsAccount(), byId.getCategoryManager().split("_")[0], byId, urlParam, "commodityPools", auditReject);
        } else {
            // auditReject is passed through unchanged as the last argument in both branches.
            super.sendMsg(byId.getBusAccount(), byId.getToElsAccount(), byId, urlParam, "commodityPools", auditReject);
        }
    }
}
