/*
 * Stores the buyer's attachment requirement rows and fans them out to seller-side requirement
 * rows. addBatch stamps every row in a list with the current tenant, the given head id and
 * business type, audit fields and the not-deleted flag, then saves them in one batch. sendDemand
 * runs addBatch first and then copies each stamped row once per seller account into
 * SaleAttachmentDemand rows. Those rows are saved through the sale-side service taken from the
 * Spring context. The remaining methods pass straight to the mapper for insert, update, delete by
 * id or id list, and head-id lookup.
 */
package com.selbelor.modules.attachment.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.attachment.entity.PurchaseAttachmentDemand;
import com.selbelor.modules.attachment.entity.SaleAttachmentDemand;
import com.selbelor.modules.attachment.mapper.PurchaseAttachmentDemandMapper;
import com.selbelor.modules.attachment.service.PurchaseAttachmentDemandService;
import com.selbelor.modules.attachment.service.SaleAttachmentDemandService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.shiro.SecurityUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * @Description: 采购商附件需求表
 */
@Service
public class PurchaseAttachmentDemandServiceImpl extends ServiceImpl<PurchaseAttachmentDemandMapper, PurchaseAttachmentDemand> implements PurchaseAttachmentDemandService {

    @Override
    public void savePurchaseAttachmentDemand(PurchaseAttachmentDemand attachmentDemand) {
        this.baseMapper.insert(attachmentDemand);
    }

    @Override
    public void addBatch(List<PurchaseAttachmentDemand> list,String headId,String businessType) {
        if(CollectionUtil.isNotEmpty(list)){
            // The caller must be logged in, since the principal's sub-account fills both the
            // creator and updater fields.
            LoginUser user = (LoginUser) SecurityUtils.getSubject().getPrincipal();
            // One timestamp is shared, so every row in the batch gets identical create and update
            // times.
            Date now = new Date();
            for(PurchaseAttachmentDemand demand : list){
                // Clearing the id lets the insert give each row a new key, so rows loaded from
                // another head can be saved again as copies.
                demand.setId(null);
                demand.setElsAccount(TenantContext.getTenant());
                demand.setHeadId(headId);
                demand.setBusinessType(businessType);
                demand.setCreateBy(user.getSubAccount());
                demand.setCreateTime(now);
                demand.setUpdateBy(user.getSubAccount());
                demand.setUpdateTime(now);
                demand.setDeleted(CommonConstant.DEL_FLAG_0);
            }
            this.saveBatch(list);
        }
    }

    @Override
    public void sendDemand(List<PurchaseAttachmentDemand> list, String headId,String businessType, Map<String,String> idMap) {
        if(CollectionUtil.isNotEmpty(list)){
            // Runs first so the copies below inherit the tenant, head, type, audit and delete
            // fields already set on each buyer row.
            this.addBatch(list,headId, businessType);
            List<SaleAttachmentDemand> saleList = new ArrayList<>();
            for(PurchaseAttachmentDemand demand : list){
                // idMap maps seller account to that seller's head id, and each demand yields one
                // sale row per key, so 2 demands and 3 sellers give 6 rows.
                for(String elsAccount : idMap.keySet()){
                    SaleAttachmentDemand saleAttachmentDemand = new SaleAttachmentDemand();
                    BeanUtils.copyProperties(demand,saleAttachmentDemand);
                    // Reset so the sale row gets its own key instead of reusing the buyer row's
                    // id.
                    saleAttachmentDemand.setId(null);
                    saleAttachmentDemand.setElsAccount(elsAccount);
                    saleAttachmentDemand.setHeadId(idMap.get(elsAccount));
                    saleList.add(saleAttachmentDemand);
                }
            }
            SaleAttachmentDemandService saleAttachmentDemandService = SpringContextUtils.getBean(SaleAttachmentDemandService.class);
            saleAttachmentDemandService.saveBatch(saleList);
        }
    }

    @Override
    public void updatePurchaseAttachmentDemand(PurchaseAttachmentDemand attachmentDemand) {
        this.baseMapper.updateById(attachmentDemand);
    }

    @Override
    public void delPurchaseAttachmentDemand(String id) {
        this.baseMapper.deleteById(id);
    }

    @Override
    public void delBatchPurchaseAttachmentDemand(List<String> idList) {
        this.baseMapper.deleteBatchIds(idList);
    }

    @Override
    public List<PurchaseAttachmentDemand> selectByMainId(String mainId) {
        return baseMapper.selectByMainId(mainId);
    }

    /**
     * 逻辑删除
     *
     * @param mainId 主表id
     */
    @Override
    public void logicDeleteByMainId(String mainId) {
        // Matches every demand row whose head id equals mainId and hands the condition to the
        // generic mapper delete, unlike physicalDeleteByMainId, which calls the mapper's own
        // deleteByMainId.
        LambdaQueryWrapper<PurchaseAttachmentDemand> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(PurchaseAttachmentDemand::getHeadId,mainId);
        this.baseMapper.delete(queryWrapper);
    }

    /**
     * 根据主表id真实删除数据
     *
     * @param mainId 主表id
     */
    @Override
    public void physicalDeleteByMainId(String mainId) {
        this.baseMapper.deleteByMainId(mainId);
    }
}
