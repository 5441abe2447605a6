/*
 * Stores the purchasing side's attachment requirements for a document and forwards them to
 * suppliers. addBatch stamps each demand with tenant, head, business type, audit fields and
 * defaults, then inserts the whole list. sendDemand runs addBatch first and then writes one
 * supplier-side copy per demand and supplier. Deletion by head id has two forms: a wrapper-based
 * delete and the mapper's own deleteByMainId.
 */
package com.selbelor.modules.attachment.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SysUtil;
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

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * @Description: 附件需求申明表
 */
@Service
public class PurchaseAttachmentDemandServiceImpl extends ServiceImpl<PurchaseAttachmentDemandMapper, PurchaseAttachmentDemand> implements PurchaseAttachmentDemandService {

    @Resource
    private SaleAttachmentDemandService saleAttachmentDemandService;

    @Override
    public void savePurchaseAttachmentDemand(PurchaseAttachmentDemand attachmentDemand) {
        this.baseMapper.insert(attachmentDemand);
    }

    @Override
    public void addBatch(List<PurchaseAttachmentDemand> demandList, String headId, String businessType) {
        // Null or empty lists are ignored. The passed objects are changed in place, so callers see
        // the stamped values afterwards.
        if (CollectionUtil.isNotEmpty(demandList)) {
            // A login user is required, because its sub-account fills the create and update
            // fields.
            LoginUser user = SysUtil.getLoginUser();
            Date now = new Date();
            for (PurchaseAttachmentDemand demand : demandList) {
                // Clearing the id makes each demand insert as a new row even when it arrives with
                // one.
                demand.setId(null);
                demand.setElsAccount(TenantContext.getTenant());
                demand.setHeadId(headId);
                demand.setBusinessType(businessType);

                demand.setCreateBy(user.getSubAccount());
                demand.setCreateTime(now);
                demand.setUpdateBy(user.getSubAccount());
                demand.setUpdateTime(now);

                // Every demand starts with the not-deleted flag. required defaults to "0" when
                // null, and other values pass through unchanged.
                demand.setDeleted(CommonConstant.DEL_FLAG_0);
                demand.setRequired(demand.getRequired() == null ? "0" : demand.getRequired());
            }
            this.saveBatch(demandList);
        }
    }

    @Override
    public void sendDemand(List<PurchaseAttachmentDemand> demandList, String headId, String businessType, Map<String, String> elsAccountId) {
        if (CollectionUtil.isNotEmpty(demandList)) {
            //采购保存数据
            this.addBatch(demandList, headId, businessType);
            //供应商保存数据
            List<SaleAttachmentDemand> saleAttachmentDemandList = new ArrayList<>();
            for (PurchaseAttachmentDemand demand : demandList) {
                // elsAccountId maps supplier account to that supplier's head id. For example, 2
                // demands and 3 suppliers produce 6 supplier rows.
                for (String toElsAccount: elsAccountId.keySet()) {
                    SaleAttachmentDemand saleDemand = new SaleAttachmentDemand();
                    BeanUtils.copyProperties(demand,saleDemand);
                    // Cleared so each copy gets its own id instead of the purchase demand's id.
                    saleDemand.setId(null);
                    saleDemand.setElsAccount(toElsAccount);
                    saleDemand.setHeadId(elsAccountId.get(toElsAccount));
                    saleAttachmentDemandList.add(saleDemand);
                }
            }
            // The supplier rows are inserted only after all purchase demands have been saved by
            // addBatch.
            saleAttachmentDemandService.saveBatch(saleAttachmentDemandList);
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
        return this.baseMapper.selectByMainId(mainId);
    }

    @Override
    public void logicDeleteByMainId(String mainId) {
        // Matches every demand whose headId equals mainId. MyBatis-Plus turns this delete into a
        // flag update only if the entity marks a logical-delete field; otherwise the rows are
        // removed.
        LambdaQueryWrapper<PurchaseAttachmentDemand> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(PurchaseAttachmentDemand::getHeadId,mainId);
        this.baseMapper.delete(queryWrapper);
    }

    @Override
    public void physicalDeleteByMainId(String mainId) {
        // Delegates to the mapper's custom statement instead of the wrapper-based delete above.
        this.baseMapper.deleteByMainId(mainId);
    }
}
