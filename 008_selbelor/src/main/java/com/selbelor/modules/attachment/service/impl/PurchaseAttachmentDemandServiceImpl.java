/*
 * Stores purchase-side attachment demand rows and mirrors them to suppliers. addBatch fills each
 * incoming demand with the current tenant, head, business type, login user and timestamps, then
 * does one batch insert. sendDemand runs addBatch first, then clones the same filled objects into
 * SaleAttachmentDemand rows, one per target account, through the injected sale mapper. The other
 * methods pass single, batch and head-scoped reads and deletes to the base mapper.
 */
package com.selbelor.modules.attachment.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.attachment.entity.PurchaseAttachmentDemand;
import com.selbelor.modules.attachment.entity.SaleAttachmentDemand;
import com.selbelor.modules.attachment.mapper.PurchaseAttachmentDemandMapper;
import com.selbelor.modules.attachment.mapper.SaleAttachmentDemandMapper;
import com.selbelor.modules.attachment.service.PurchaseAttachmentDemandService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.shiro.SecurityUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * 采购附件需求
 */
@Service
public class PurchaseAttachmentDemandServiceImpl extends ServiceImpl<PurchaseAttachmentDemandMapper, PurchaseAttachmentDemand> implements PurchaseAttachmentDemandService {

    /**
     * Mapper for the supplier-side demand table, used only by sendDemand to insert the cloned
     * rows.
     */
    @Resource
    private SaleAttachmentDemandMapper saleAttachmentDemandMapper;

    @Override
    public void savePurchaseAttachmentDemand(PurchaseAttachmentDemand attachmentDemand) {
        baseMapper.insert(attachmentDemand);
    }

    @Override
    public void addBatch(List<PurchaseAttachmentDemand> demandList, String headId, String businessType) {
        // A null or empty list does nothing, so no principal lookup or insert happens.
        if (CollectionUtil.isNotEmpty(demandList)) {
            // Requires an authenticated Shiro subject whose principal is a LoginUser; its
            // sub-account fills both createBy and updateBy.
            LoginUser sysUser = (LoginUser) SecurityUtils.getSubject().getPrincipal();
            Date currentTime = new Date();
            for (PurchaseAttachmentDemand purchaseAttachmentDemand : demandList) {
                // Incoming ids are cleared so every element is inserted as a new row; the objects
                // are changed in place, and sendDemand relies on that.
                purchaseAttachmentDemand.setId(null);
                purchaseAttachmentDemand.setElsAccount(TenantContext.getTenant());
                purchaseAttachmentDemand.setHeadId(headId);//关联头部
                purchaseAttachmentDemand.setBusinessType(businessType);
                purchaseAttachmentDemand.setCreateBy(sysUser.getSubAccount());
                purchaseAttachmentDemand.setCreateTime(currentTime);
                purchaseAttachmentDemand.setUpdateBy(sysUser.getSubAccount());
                purchaseAttachmentDemand.setUpdateTime(currentTime);
                purchaseAttachmentDemand.setDeleted(CommonConstant.DEL_FLAG_0);
                // Only a null required flag is replaced by "0"; any value the caller set is kept.
                if (purchaseAttachmentDemand.getRequired() == null) {
                    purchaseAttachmentDemand.setRequired("0");//是否必传默认为否
                }
            }
            ((PurchaseAttachmentDemandMapper) baseMapper).insertBatchSomeColumn(demandList);
        }
    }

    @Override
    public void sendDemand(List<PurchaseAttachmentDemand> demandList, String headId, String businessType, Map<String, String> idMap) {
        if (CollectionUtil.isNotEmpty(demandList)) {
            // Must come first, because the copies below take businessType, the audit fields, the
            // deleted flag and the required default from the objects addBatch has just filled in.
            addBatch(demandList, headId, businessType);
            List<SaleAttachmentDemand> saleAttachmentDemandList = new ArrayList<>();
            for (PurchaseAttachmentDemand attachmentDemand : demandList) {
                // idMap keys are target account values and its values are the matching sale head
                // ids; 2 demands and 3 keys give 6 sale rows. idMap must not be null.
                for (String toElsAccount : idMap.keySet()) {
                    SaleAttachmentDemand saleAttachmentDemand = new SaleAttachmentDemand();
                    BeanUtils.copyProperties(attachmentDemand, saleAttachmentDemand);
                    // The purchase id brought over by copyProperties is cleared so the sale row
                    // gets its own identity.
                    saleAttachmentDemand.setId(null);
                    saleAttachmentDemand.setElsAccount(toElsAccount);
                    saleAttachmentDemand.setHeadId(idMap.get(toElsAccount));
                    saleAttachmentDemandList.add(saleAttachmentDemand);
                }
            }
            saleAttachmentDemandMapper.insertBatchSomeColumn(saleAttachmentDemandList);
        }
    }

    @Override
    public void updatePurchaseAttachmentDemand(PurchaseAttachmentDemand attachmentDemand) {
        baseMapper.updateById(attachmentDemand);
    }

    @Override
    public void delPurchaseAttachmentDemand(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void delBatchPurchaseAttachmentDemand(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public List<PurchaseAttachmentDemand> selectByMainId(String mainId) {
        return baseMapper.selectByMainId(mainId);
    }

    @Override
    public void logicDeleteByMainId(String headId) {
        // Removes every row whose headId equals the argument through a wrapper-based delete,
        // unlike physicalDeleteByMainId below, which calls the mapper's own deleteByMainId.
        LambdaQueryWrapper<PurchaseAttachmentDemand> queryWrapper2 = new LambdaQueryWrapper<PurchaseAttachmentDemand>();
        queryWrapper2.eq(PurchaseAttachmentDemand::getHeadId, headId);
        baseMapper.delete(queryWrapper2);
    }

    @Override
    public void physicalDeleteByMainId(String headId) {
        baseMapper.deleteByMainId(headId);
    }
}
