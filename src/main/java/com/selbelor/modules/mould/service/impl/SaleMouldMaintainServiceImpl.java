/*
 * Handles supplier-side mould repair orders and keeps them in step with the buyer side. add marks
 * a mould as targeted for repair and creates a NEW repair order. edit changes an order only while
 * it is NEW. send checks the order, stamps a relation id and send time, and has the purchase-side
 * service create its copy. finish closes both copies and makes the mould available again on both
 * sides. delete removes a NEW order and clears the mould's target status. The purchase mould row
 * is found by a relationId equal to the sale mould id.
 */
package com.selbelor.modules.mould.service.impl;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.mould.entity.PurchaseMouldData;
import com.selbelor.modules.mould.entity.PurchaseMouldMaintain;
import com.selbelor.modules.mould.entity.SaleMouldData;
import com.selbelor.modules.mould.entity.SaleMouldMaintain;
import com.selbelor.modules.mould.enumerate.MaintainStatusEnum;
import com.selbelor.modules.mould.enumerate.MouldStatusEnum;
import com.selbelor.modules.mould.enumerate.TargetStatusEnum;
import com.selbelor.modules.mould.mapper.SaleMouldMaintainMapper;
import com.selbelor.modules.mould.service.PurchaseMouldDataService;
import com.selbelor.modules.mould.service.PurchaseMouldMaintainService;
import com.selbelor.modules.mould.service.SaleMouldDataService;
import com.selbelor.modules.mould.service.SaleMouldMaintainService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import javax.annotation.Resource;

import java.util.Date;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Title: 销售端模具维修服务实现类
 * @Description: 销售端模具维修服务实现类
 */
@Service
public class SaleMouldMaintainServiceImpl extends BaseServiceImpl<SaleMouldMaintainMapper, SaleMouldMaintain> implements SaleMouldMaintainService {

    @Autowired
    private PurchaseMouldMaintainService purchaseMouldMaintainService;
    @Autowired
    private SaleMouldDataService saleMouldDataService;
    @Autowired
    private PurchaseMouldDataService purchaseMouldDataService;
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Override
    @SrmTransaction
    public SaleMouldMaintain add(SaleMouldData saleMouldData) {
        SaleMouldMaintain saleMouldMaintain = new SaleMouldMaintain();
        // The stored mould is read instead of the argument, so the status check uses the saved
        // state. Only a stored status of "1" lets a repair start; any other value, including null,
        // throws.
        SaleMouldData dbSaleMouldData = saleMouldDataService.getById(saleMouldData.getId());
        // 判断当前模具号是否可用，不可用则代表已送修,不可重新送修
        String mouldStatus = dbSaleMouldData.getMouldStatus();
        if (!"1".equals(mouldStatus)) {
            throw new ELSBootException(I18nUtil.translate("i18n_field_APzExOHcLctk_9111a6ef", "当前状态不能进行维修操作"));
        }
        dbSaleMouldData.setTargetStatus(TargetStatusEnum.MAINTAIN.getValue());
        // The caller's data version is set on the freshly read row, which ties the update to the
        // version the caller saw. A false result is reported as stale data, and because nothing
        // else has been written yet, no order is created.
        dbSaleMouldData.setDataVersion(saleMouldData.getDataVersion());
        boolean update = saleMouldDataService.updateById(dbSaleMouldData);
        if (!update) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }
        // 新增模具维修单
        BeanUtils.copyProperties(saleMouldData, saleMouldMaintain);
        // Properties are copied from the mould, so id and relationId are cleared to make the
        // insert create a new repair order instead of reusing the mould's ids.
        saleMouldMaintain.setId(null);
        saleMouldMaintain.setRelationId(null);
        saleMouldMaintain.setMouldDataId(saleMouldData.getId());
        saleMouldMaintain.setElsAccount(TenantContext.getTenant());
        saleMouldMaintain.setMaintainStatus(MaintainStatusEnum.NEW.getValue());
        // The number is drawn with the bus account that was copied over from the mould data.
        String maintainNumber = invokeBaseRpcService.getNextCode("mouldMaintain", saleMouldMaintain, saleMouldMaintain.getBusAccount());
        saleMouldMaintain.setMaintainNumber(maintainNumber);
        this.baseMapper.insert(saleMouldMaintain);
        return saleMouldMaintain;
    }

    @Override
    public void edit(SaleMouldMaintain saleMouldMaintain) {
        SaleMouldMaintain current = this.baseMapper.selectById(saleMouldMaintain.getId());
        Assert.notNull(current, I18nUtil.translate("i18n_alert_HemhxurtFW_1f2b4ae7", "系统查询不到该单据!"));
        // The status is read from the stored row, not from the argument, so passing NEW in the
        // request cannot unlock editing of an order that has already been sent.
        Assert.isTrue(MaintainStatusEnum.NEW.getValue().equals(current.getMaintainStatus()), I18nUtil.translate("", "只有新建状态的单据才能编辑"));
        saleMouldMaintain.setElsAccount(TenantContext.getTenant());
        saleMouldMaintain.setMaintainStatus(MaintainStatusEnum.NEW.getValue());
        this.baseMapper.updateById(saleMouldMaintain);
    }

    @Override
    @SrmTransaction
    public void send(SaleMouldMaintain saleMouldMaintain) {
        check(saleMouldMaintain);
        // A new relation id is drawn on each send. check rejects any order whose stored sendTime
        // is set, so a second send fails before a new id is made.
        saleMouldMaintain.setRelationId(IdWorker.getIdStr());
        saleMouldMaintain.setMaintainStatus(MaintainStatusEnum.SEND.getValue());
        saleMouldMaintain.setSendTime(new Date());
        // After this update, the purchase-side order is created from this same object, which
        // carries the new relationId, SEND status and send time.
        this.baseMapper.updateById(saleMouldMaintain);
        // 新增采购端维修单
        purchaseMouldMaintainService.add(saleMouldMaintain);
    }

    private void check(SaleMouldMaintain saleMouldMaintain) {
        SaleMouldMaintain current = this.baseMapper.selectById(saleMouldMaintain.getId());
        Assert.notNull(current, I18nUtil.translate("i18n_alert_HemhxurtFW_1f2b4ae7", "系统查询不到该单据!"));
        Assert.isNull(current.getSendTime(), I18nUtil.translate("i18n_alert_IhdjtFxqKmhd_fed7f401", "已发送的单据不可再次发送"));
        Date planStartTime = saleMouldMaintain.getPlanStartTime();
        Assert.notNull(planStartTime, I18nUtil.translate("i18n_field_UtvKKIxOLV_e8edd0f6", "预计开始时间不能为空"));
        Date planFinishTime = saleMouldMaintain.getPlanFinishTime();
        Assert.notNull(planFinishTime, I18nUtil.translate("i18n_field_UtMLKIxOLV_a746df6f", "预计完成时间不能为空"));
        // The finish time must be strictly later than the start, so equal start and finish
        // instants fail.
        Assert.isTrue(planFinishTime.after(planStartTime), I18nUtil.translate("i18n_alert_UtMLKIlTfUUtvKKI_523b4c62", "预计完成时间必须大于预计开始时间"));
        Assert.hasText(saleMouldMaintain.getMaintainWay(), I18nUtil.translate("i18n_alert_LcCKxOLV_7253580", "维修方式不能为空"));
        Assert.hasText(saleMouldMaintain.getMaintainReason(), I18nUtil.translate("i18n_alert_LcCKxOLV_7253580", "维修原因不能为空"));
    }

    @Override
    @SrmTransaction
    public void finish(SaleMouldMaintain saleMouldMaintain) {
        // One timestamp is shared, so both sides record exactly the same finish time.
        Date finishTime = new Date();
        saleMouldMaintain.setMaintainStatus(MaintainStatusEnum.FINISH.getValue());
        saleMouldMaintain.setFinishTime(finishTime);
        this.baseMapper.updateById(saleMouldMaintain);
        // Only id, status and finish time are set, so updateById touches just those fields on the
        // purchase order whose id equals this order's relationId.
        PurchaseMouldMaintain purchaseMouldMaintain = new PurchaseMouldMaintain();
        purchaseMouldMaintain.setId(saleMouldMaintain.getRelationId());
        purchaseMouldMaintain.setMaintainStatus(MaintainStatusEnum.FINISH.getValue());
        purchaseMouldMaintain.setFinishTime(finishTime);
        purchaseMouldMaintainService.updateById(purchaseMouldMaintain);
        // 采销端模具状态变为可用，目标状态清空
        Wrapper<SaleMouldData> saleMouldDataWrapper = new LambdaUpdateWrapper<SaleMouldData>()
                .eq(ParentEntity::getId, saleMouldMaintain.getMouldDataId())
                .set(SaleMouldData::getMouldStatus, MouldStatusEnum.AVAILABLE.getValue())
                .set(SaleMouldData::getTargetStatus, null);
        // The explicit set(..., null) writes a null target status. The sale mould is matched by
        // its own id, and the next update matches the purchase mould whose relationId is that same
        // sale mould id, so both copies end up available.
        saleMouldDataService.update(saleMouldDataWrapper);
        Wrapper<PurchaseMouldData> purchaseMouldDataWrapper = new LambdaUpdateWrapper<PurchaseMouldData>()
                .eq(PurchaseMouldData::getRelationId, saleMouldMaintain.getMouldDataId())
                .set(PurchaseMouldData::getMouldStatus, MouldStatusEnum.AVAILABLE.getValue())
                .set(PurchaseMouldData::getTargetStatus, null);
        purchaseMouldDataService.update(purchaseMouldDataWrapper);
    }

    @Override
    @SrmTransaction
    public void delete(String id) {
        SaleMouldMaintain dbMaintain = this.baseMapper.selectById(id);
        // Only the repair order's own status is checked. Afterwards only the mould's target status
        // is cleared, and its mould status is left as it is.
        Assert.isTrue(MaintainStatusEnum.NEW.getValue().equals(dbMaintain.getMaintainStatus()), I18nUtil.translate("i18n_title_onlyDocumentsNewStatusDeleted", "只有新建状态的单据才能删除"));
        this.baseMapper.deleteById(id);
        // 清空模具目标状态
        Wrapper<SaleMouldData> dataWrapper = new LambdaUpdateWrapper<SaleMouldData>()
                .eq(ParentEntity::getId, dbMaintain.getMouldDataId())
                .set(SaleMouldData::getTargetStatus, null);
        saleMouldDataService.update(dataWrapper);
    }
}
