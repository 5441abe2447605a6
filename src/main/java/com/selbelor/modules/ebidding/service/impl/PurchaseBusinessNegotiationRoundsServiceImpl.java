/*
 * Implements the purchase-round service. Lookups forward to the mapper, and removal of new rounds
 * uses a status-filtered delete. Opening a bid moves a purchase round and its linked sale rounds
 * to the open-bid state. The sale rounds are reached through a second mapper and matched on the
 * relation id that holds the purchase round's id. Both updates run in one transaction, so they
 * commit or roll back together.
 */
package com.selbelor.modules.ebidding.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Assert;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.ebidding.entity.PurchaseBusinessNegotiationRounds;
import com.selbelor.modules.ebidding.entity.SaleBusinessNegotiationRounds;
import com.selbelor.modules.ebidding.enumerate.BusinessNegotiationRoundsStatusEnum;
import com.selbelor.modules.ebidding.mapper.PurchaseBusinessNegotiationRoundsMapper;
import com.selbelor.modules.ebidding.mapper.SaleBusinessNegotiationRoundsMapper;
import com.selbelor.modules.ebidding.service.PurchaseBusinessNegotiationRoundsService;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class PurchaseBusinessNegotiationRoundsServiceImpl extends BaseServiceImpl<PurchaseBusinessNegotiationRoundsMapper, PurchaseBusinessNegotiationRounds> implements PurchaseBusinessNegotiationRoundsService {

    /**
     * Lets openBid update sale-side rounds directly, without going through a service.
     */
    @Resource
    private SaleBusinessNegotiationRoundsMapper saleBusinessNegotiationRoundsMapper;

    @Override
    public List<PurchaseBusinessNegotiationRounds> selectByMainId(String mainId){
        return this.baseMapper.selectByMainId(mainId);
    }

    @Override
    public List<PurchaseBusinessNegotiationRounds> selectByMainIdList(List<String> mainIdList) {
        return this.baseMapper.selectByMainIdList(mainIdList);
    }

    @Override
    public void delNewByHeadId(String headId) {
        // Deletes only this header's rounds whose status is NEW; rounds in any other status are
        // kept.
        LambdaQueryWrapper<PurchaseBusinessNegotiationRounds> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(PurchaseBusinessNegotiationRounds::getHeadId, headId);
        queryWrapper.eq(PurchaseBusinessNegotiationRounds::getStatus, BusinessNegotiationRoundsStatusEnum.NEW.getValue());
        this.baseMapper.delete(queryWrapper);
    }

    @Override
    @Transactional(rollbackFor = {Exception.class})
    public void openBid(String id) {
        // 采购单
        PurchaseBusinessNegotiationRounds negotiationRounds = this.baseMapper.selectById(id);

        // The round must be in the NO_QUOTE status; otherwise Assert throws with the translated
        // message before anything is written.
        Assert.isTrue(BusinessNegotiationRoundsStatusEnum.NO_QUOTE.getValue().equals(negotiationRounds.getStatus()), I18nUtil.translate("i18n_field_susnVmniTvB_90f2098f", "报价中的轮次才允许开标"));

        LambdaUpdateWrapper<PurchaseBusinessNegotiationRounds> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.set(PurchaseBusinessNegotiationRounds::getStatus, BusinessNegotiationRoundsStatusEnum.OPEN_BID.getValue());
        updateWrapper.set(PurchaseBusinessNegotiationRounds::getOpenBidTime, new Date());
        updateWrapper.eq(BaseEntity::getId, id);
        // Passing null as the entity makes MyBatis-Plus build the SET clause only from the
        // wrapper's set calls, so only the status and the open time change.
        this.baseMapper.update(null, updateWrapper);

        // 销售单
        LambdaUpdateWrapper<SaleBusinessNegotiationRounds> updateSaleWrapper = new LambdaUpdateWrapper<>();
        updateSaleWrapper.set(SaleBusinessNegotiationRounds::getStatus, BusinessNegotiationRoundsStatusEnum.OPEN_BID.getValue());
        // A second Date is created here, so the sale-side open time can differ from the
        // purchase-side one by a few milliseconds.
        updateSaleWrapper.set(SaleBusinessNegotiationRounds::getOpenBidTime, new Date());
        // Matches every sale round whose relation id is this purchase round's id, so several sale
        // copies open at once. The updated-row count is ignored, so zero matches is not treated as
        // an error.
        updateSaleWrapper.eq(SaleBusinessNegotiationRounds::getRelationId, id);
        this.saleBusinessNegotiationRoundsMapper.update(null, updateSaleWrapper);
    }
}
