/*
 * Keeps message configuration heads and their item rows in step, checking for duplicates before
 * each save or update. A head must be unique per business type, operate type and current tenant,
 * and its items must not repeat a message type. Saving or updating writes the head first, then
 * tags each item with the head id and batch-inserts them; updates first delete the old items.
 * Lookups try the given account and fall back to a fixed account when nothing matches.
 * addToEnterprise copies a stored head and its items under the current tenant and login user.
 */
package com.selbelor.modules.message.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.message.entity.ElsMsgConfigHead;
import com.selbelor.modules.message.entity.ElsMsgConfigItem;
import com.selbelor.modules.message.mapper.ElsMsgConfigHeadMapper;
import com.selbelor.modules.message.mapper.ElsMsgConfigItemMapper;
import com.selbelor.modules.message.service.ElsMsgConfigHeadService;
import com.selbelor.common.util.I18nUtil;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ElsMsgConfigHeadServiceImpl extends ServiceImpl<ElsMsgConfigHeadMapper, ElsMsgConfigHead> implements ElsMsgConfigHeadService {
    @Autowired
    private ElsMsgConfigHeadMapper elsMsgConfigHeadMapper;
    @Autowired
    private ElsMsgConfigItemMapper elsMsgConfigItemMapper;

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void saveMain(ElsMsgConfigHead elsMsgConfigHead, List<ElsMsgConfigItem> elsMsgConfigItemList) {
        // Both checks run before any write, so a duplicate throws and nothing is inserted.
        duplicateHeadCheck(elsMsgConfigHead.getBusinessType(), elsMsgConfigHead.getOperateType(), null);
        duplicateItemCheck(elsMsgConfigItemList);
        elsMsgConfigHeadMapper.insert(elsMsgConfigHead);

        // Runs after the insert so the items can take the id now held by the head.
        insertData(elsMsgConfigHead, elsMsgConfigItemList);
    }

    /**
     * Throws when another head in the current tenant already has this business and operate type; a
     * non-blank id is excluded so an update does not clash with its own row.
     */
    private void duplicateHeadCheck(String businessType, String operateType, String id) {
        LambdaQueryWrapper<ElsMsgConfigHead> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(ElsMsgConfigHead::getBusinessType, businessType)
                .eq(ElsMsgConfigHead::getOperateType, operateType)
                .eq(BaseEntity::getElsAccount, TenantContext.getTenant())
                .ne(CharSequenceUtil.isNotBlank(id), BaseEntity::getId, id).last(" limit 1");
        // The appended limit means the count can only be 0 or 1.
        Integer count = baseMapper.selectCount(wrapper);
        if (count > 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_rXHtkERIMKW_b2e02adb", "该消息操作配置已存在!"));
        }
    }

    /**
     * 消息行的消息类型是否重复
     * @param elsMsgConfigItemList
     */
    private void duplicateItemCheck(List<ElsMsgConfigItem> elsMsgConfigItemList) {
        // A null or empty item list passes without error.
        if (CollUtil.isEmpty(elsMsgConfigItemList)) {
            return;
        }
        int length = elsMsgConfigItemList.size();
        // Compares the number of distinct message types with the list size, e.g. types [A, B, A]
        // give 2 distinct against 3 items, so it throws; two null types also count as a repeat.
        long count =
                elsMsgConfigItemList.stream().map(ElsMsgConfigItem::getMsgType).distinct().count();
        if (count != length) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_XHcERMKVBWFWVImSKDJW_2fda456f", "消息行配置存在重复数据，请检查后在提交!"));
        }
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void updateMain(ElsMsgConfigHead elsMsgConfigHead, List<ElsMsgConfigItem> elsMsgConfigItemList) {
        duplicateHeadCheck(elsMsgConfigHead.getBusinessType(), elsMsgConfigHead.getOperateType(),
                elsMsgConfigHead.getId());
        duplicateItemCheck(elsMsgConfigItemList);
        // Items are replaced wholesale: the old ones are deleted by head id and the given list is
        // inserted in their place.
        elsMsgConfigHeadMapper.updateById(elsMsgConfigHead);

        // 1.先删除子表数据
        elsMsgConfigItemMapper.deleteByMainId(elsMsgConfigHead.getId());

        // 2.子表数据重新插入
        insertData(elsMsgConfigHead, elsMsgConfigItemList);
    }

    /**
     * Sets each item's head id, passes the item and the head to SysUtil.setSysParam, then inserts
     * all items in one batch call. The list must not be null; an empty list skips the batch
     * insert.
     */
    private void insertData(ElsMsgConfigHead elsMsgConfigHead, List<ElsMsgConfigItem> elsMsgConfigItemList) {
        for(ElsMsgConfigItem entity:elsMsgConfigItemList) {
            entity.setHeadId(elsMsgConfigHead.getId());
            SysUtil.setSysParam(entity,elsMsgConfigHead);
        }
        if(!elsMsgConfigItemList.isEmpty()) {
            elsMsgConfigItemMapper.insertBatchSomeColumn(elsMsgConfigItemList);
        }
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        // Items are removed before their head, inside one transaction, so a failure rolls back
        // both deletes.
        elsMsgConfigItemMapper.deleteByMainId(id);
        elsMsgConfigHeadMapper.deleteById(id);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        // Each id is handled like delMain, one head at a time.
        for(Serializable id:idList) {
            elsMsgConfigItemMapper.deleteByMainId(id.toString());
            elsMsgConfigHeadMapper.deleteById(id);
        }
    }

    @Override
    public List<ElsMsgConfigHead> getByOperation(String elsAccount, String businessType, String operation) {
        // Column names are given as strings here, unlike the lambda wrapper in duplicateHeadCheck.
        QueryWrapper<ElsMsgConfigHead> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("business_type", businessType);
        queryWrapper.eq("operate_type", operation);
        queryWrapper.eq("els_account", elsAccount);
        List<ElsMsgConfigHead> configHeadList = baseMapper.selectList(queryWrapper);
        // If the account has no matching head, the same query is re-run with the account set to
        // "100000". The result may still be empty.
        if(configHeadList.isEmpty()){
            queryWrapper.clear();
            queryWrapper.eq("business_type", businessType);
            queryWrapper.eq("operate_type", operation);
            queryWrapper.eq("els_account", "100000");
            configHeadList = baseMapper.selectList(queryWrapper);
        }
        return configHeadList;
    }

    /**
     * Runs without a transaction annotation, so a failure while inserting items leaves the head
     * already inserted.
     */
    @Override
    public void addToEnterprise(String id) {
        ElsMsgConfigHead elsMsgConfigHead = elsMsgConfigHeadMapper.selectById(id);
        List<ElsMsgConfigItem> items = elsMsgConfigItemMapper.selectByMainId(id);
        String subAccount = SysUtil.getLoginUser().getSubAccount();
        String elsAccount = TenantContext.getTenant();
        // Blocks the copy if the current tenant already has a head for this business and operate
        // type.
        duplicateHeadCheck(elsMsgConfigHead.getBusinessType(), elsMsgConfigHead.getOperateType(), null);
        // Clearing the id makes the insert add a new row instead of touching the source head.
        elsMsgConfigHead.setId(null);
        elsMsgConfigHead.setElsAccount(elsAccount);
        elsMsgConfigHead.setCreateBy(subAccount);
        elsMsgConfigHead.setUpdateBy(subAccount);
        elsMsgConfigHead.setOperateType(elsMsgConfigHead.getOperateType());
        elsMsgConfigHead.setCreateTime(new Date());
        elsMsgConfigHead.setUpdateTime(new Date());
        elsMsgConfigHeadMapper.insert(elsMsgConfigHead);
        // Each item is re-pointed to the new head id and given the current tenant and user.
        for (ElsMsgConfigItem item : items) {
            item.setId(null);
            item.setHeadId(elsMsgConfigHead.getId());
            item.setElsAccount(elsAccount);
            item.setCreateBy(subAccount);
            item.setUpdateBy(subAccount);
            item.setCreateTime(new Date());
            item.setUpdateTime(new Date());
        }
        // The batch insert is skipped when the source head has no items.
        if (!items.isEmpty()) {
            elsMsgConfigItemMapper.insertBatchSomeColumn(items);
        }
    }

}
