/*
 * Stores message configuration headers together with their item rows, and copies a header and its
 * items into the current tenant. Save, update and the copy each first reject a second enabled
 * header with the same business type and operate type in the tenant. Save and update also reject
 * item lists that repeat a message type. Items are always written after their header, because they
 * carry the header's id as headId. An update replaces the items by deleting all rows of the header
 * and inserting the new list. Every public method runs under SrmTransaction with rollback on
 * RuntimeException, so a failed check or write undoes the whole group.
 */
package com.selbelor.modules.message.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.message.entity.ElsMsgConfigHead;
import com.selbelor.modules.message.entity.ElsMsgConfigItem;
import com.selbelor.modules.message.mapper.ElsMsgConfigHeadMapper;
import com.selbelor.modules.message.mapper.ElsMsgConfigItemMapper;
import com.selbelor.modules.message.service.ElsMsgConfigHeadService;
import com.selbelor.modules.message.service.ElsMsgConfigItemService;

import javax.annotation.Resource;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class ElsMsgConfigHeadServiceImpl extends ServiceImpl<ElsMsgConfigHeadMapper, ElsMsgConfigHead> implements ElsMsgConfigHeadService {

    @Resource
    private ElsMsgConfigHeadMapper elsMsgConfigHeadMapper;
    @Resource
    private ElsMsgConfigItemMapper elsMsgConfigItemMapper;

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(ElsMsgConfigHead elsMsgConfigHead, List<ElsMsgConfigItem> elsMsgConfigItemList) {
        // The id is null because a new header has none yet, so every enabled header in the tenant
        // with the same business and operate type counts as a clash.
        duplicateHeadCheck(elsMsgConfigHead.getBusinessType(),elsMsgConfigHead.getOperateType(),null);
        duplicateItemCheck(elsMsgConfigItemList);
        // insertData reads the header's id for each item's headId, so the header is inserted
        // before the items.
        elsMsgConfigHeadMapper.insert(elsMsgConfigHead);
        insertData(elsMsgConfigHead, elsMsgConfigItemList);
    }

    /**
     * Counts headers in the current tenant that have the same business type and operate type and
     * status "1". A non-blank id is excluded, so a record does not clash with itself when it is
     * updated. For example, updating header A without changing its types finds only A, which is
     * excluded, so the count is 0 and the update passes.
     */
    private void duplicateHeadCheck(String businessType,String operateType,String id){
        LambdaQueryWrapper<ElsMsgConfigHead> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(ElsMsgConfigHead::getBusinessType,businessType)
                .eq(ElsMsgConfigHead::getOperateType,operateType)
                .eq(ParentEntity::getElsAccount, TenantContext.getTenant())
                .ne(CharSequenceUtil.isNotBlank(id),ParentEntity::getId,id)
                .eq(ElsMsgConfigHead::getStatus,"1");
        long count = baseMapper.selectCount(wrapper);
        if (count>0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_rXHtkERIMKiKAjjERW_da535640","该消息操作配置已存在正在启用的配置!"));
        }
    }

    /**
     * A null or empty list passes. Otherwise the list size is compared with the number of distinct
     * msgType values. For example, types [email, sms, email] give 2 distinct values against a size
     * of 3, so the check throws. All null types count as one value.
     */
    private void duplicateItemCheck(List<ElsMsgConfigItem> elsMsgConfigItemList){
        if (CollUtil.isEmpty(elsMsgConfigItemList)) {return;}
        int size = elsMsgConfigItemList.size();
        long count = elsMsgConfigItemList.stream().map(ElsMsgConfigItem::getMsgType).distinct().count();
        if (count != size) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_XHcERMKVBWFWVImSKDJW_2fda456f","消息行配置存在重复数据，请检查后在提交!"));
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(ElsMsgConfigHead elsMsgConfigHead,List<ElsMsgConfigItem> elsMsgConfigItemList) {
        // The header's own id is passed so that an unchanged header does not clash with its stored
        // copy.
        duplicateHeadCheck(elsMsgConfigHead.getBusinessType(),elsMsgConfigHead.getOperateType(),elsMsgConfigHead.getId());
        duplicateItemCheck(elsMsgConfigItemList);
        elsMsgConfigHeadMapper.updateById(elsMsgConfigHead);
        //1.先删除子表数据
        elsMsgConfigItemMapper.deleteByMainId(elsMsgConfigHead.getId());
        //2.子表数据重新插入
        insertData(elsMsgConfigHead, elsMsgConfigItemList);
    }

    /**
     * Points each item at the header and copies system fields from the header through
     * SysUtil.setSysParam. The batch save goes through the ElsMsgConfigItemService bean taken from
     * the Spring context, and an empty list skips it.
     */
    private void insertData(ElsMsgConfigHead elsMsgConfigHead, List<ElsMsgConfigItem> elsMsgConfigItemList) {
        for (ElsMsgConfigItem entity : elsMsgConfigItemList) {
            //外键设置
            entity.setHeadId(elsMsgConfigHead.getId());
            SysUtil.setSysParam(entity, elsMsgConfigHead);
        }
        if (!elsMsgConfigItemList.isEmpty()) {
            SpringContextUtils.getBean(ElsMsgConfigItemService.class).saveBatch(elsMsgConfigItemList);
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        // Item rows are removed before their header, so no items are left pointing at a deleted
        // header.
        elsMsgConfigItemMapper.deleteByMainId(id);
        elsMsgConfigHeadMapper.PhysicalDeleteById(id);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        // Each id is handled in turn: its items first, then its header. A failure on any id rolls
        // back the ones already done.
        for(Serializable id:idList) {
            elsMsgConfigItemMapper.deleteByMainId(id.toString());
            elsMsgConfigHeadMapper.deleteById(id);
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void addToEnterprise(String id) {
        // Loads the source header and its items by id. Both are then reinserted as new rows owned
        // by the current tenant and the logged-in sub-account.
        ElsMsgConfigHead elsMsgConfigHead = elsMsgConfigHeadMapper.selectById(id);
        List<ElsMsgConfigItem> items = elsMsgConfigItemMapper.selectByMainId(id);
        String subAccount = SysUtil.getLoginUser().getSubAccount();
        String elsAccount = TenantContext.getTenant();
        // The check runs against the current tenant with no id excluded, so the copy is refused if
        // that tenant already has an enabled header of the same types.
        duplicateHeadCheck(elsMsgConfigHead.getBusinessType(),elsMsgConfigHead.getOperateType(),null);
        // Clearing the id makes the insert create a new header instead of touching the source row.
        // The new id is then read for the items' headId.
        elsMsgConfigHead.setId(null);
        elsMsgConfigHead.setElsAccount(elsAccount);
        elsMsgConfigHead.setCreateBy(subAccount);
        elsMsgConfigHead.setUpdateBy(subAccount);
        elsMsgConfigHead.setOperateType(elsMsgConfigHead.getOperateType());
        elsMsgConfigHead.setCreateTime(new Date());
        elsMsgConfigHead.setUpdateTime(new Date());
        elsMsgConfigHeadMapper.insert(elsMsgConfigHead);
        for (ElsMsgConfigItem item : items) {
            // Item ids are cleared so that saveBatch inserts copies, and the copies are linked to
            // the new header.
            item.setId(null);
            item.setHeadId(elsMsgConfigHead.getId());
            item.setElsAccount(elsAccount);
            item.setCreateBy(subAccount);
            item.setUpdateBy(subAccount);
            item.setCreateTime(new Date());
            item.setUpdateTime(new Date());
        }
        if (!items.isEmpty()) {
            SpringContextUtils.getBean(ElsMsgConfigItemService.class).saveBatch(items);
        }
    }
}
