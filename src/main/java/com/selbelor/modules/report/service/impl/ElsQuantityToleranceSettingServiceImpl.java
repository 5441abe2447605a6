/*
 * Manages quantity tolerance settings on MyBatis-Plus ServiceImpl, whose inherited baseMapper does
 * all writes. Save and update first run a duplicate check, so each supplier account, or each
 * account group with no supplier account, holds one setting. When an update changes zero rows, it
 * throws an exception asking the user to refresh. Deletes run with no checks.
 */
package com.selbelor.modules.report.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.report.entity.ElsQuantityToleranceSetting;
import com.selbelor.modules.report.mapper.ElsQuantityToleranceSettingMapper;
import com.selbelor.modules.report.service.ElsQuantityToleranceSettingService;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ElsQuantityToleranceSettingServiceImpl extends ServiceImpl<ElsQuantityToleranceSettingMapper, ElsQuantityToleranceSetting> implements ElsQuantityToleranceSettingService {

    /**
     * This mapper has the same type as the inherited baseMapper, but only the duplicate check
     * reads through this field.
     */
    @Autowired
    private ElsQuantityToleranceSettingMapper elsQuantityToleranceSettingMapper;

    @Override
    public void saveElsQuantityToleranceSetting(ElsQuantityToleranceSetting elsQuantityToleranceSetting) {
        // The check runs before the insert, so a duplicate supplier or account group throws and
        // nothing is written.
        checkQuantityToleranceSetting(elsQuantityToleranceSetting);
        baseMapper.insert(elsQuantityToleranceSetting);
    }

    @Override
    public void updateElsQuantityToleranceSetting(ElsQuantityToleranceSetting elsQuantityToleranceSetting) {
        checkQuantityToleranceSetting(elsQuantityToleranceSetting);
        // updateById returns the number of changed rows; zero, for example when the id no longer
        // exists, is reported as expired data that needs a refresh.
        int count = baseMapper.updateById(elsQuantityToleranceSetting);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
        }
    }

    @Override
    public void delElsQuantityToleranceSetting(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void delBatchElsQuantityToleranceSetting(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }
    /**
     * Supplier rules come first: when toElsAccount is set, any other row with the same supplier is
     * a conflict, whatever its account group. The group check runs only when toElsAccount is blank
     * and accountGroup is set, and it matches only rows that have no supplier. With both blank,
     * nothing is checked. Example: row A holds supplier S1; saving a new S1 row finds A and
     * throws, while updating A excludes A's own id and passes.
     */
    private void checkQuantityToleranceSetting(ElsQuantityToleranceSetting elsQuantityToleranceSetting) {
        String toElsAccount = (elsQuantityToleranceSetting).getToElsAccount();
        LambdaQueryWrapper<ElsQuantityToleranceSetting> elsQuantityToleranceSettingLambdaQueryWrapper= new LambdaQueryWrapper<>();
        if(StringUtils.isNotBlank(toElsAccount)) {
            elsQuantityToleranceSettingLambdaQueryWrapper.eq(ElsQuantityToleranceSetting::getToElsAccount, toElsAccount);
            //跟据id进行判断
            if(StringUtils.isNotBlank((elsQuantityToleranceSetting).getId())){
                (elsQuantityToleranceSettingLambdaQueryWrapper).ne(BaseEntity::getId, (elsQuantityToleranceSetting).getId());
            }else {
                (elsQuantityToleranceSettingLambdaQueryWrapper).last("and( id is not null )");
            }
            List<ElsQuantityToleranceSetting> elsTimeToleranceSettings = elsQuantityToleranceSettingMapper.selectList(elsQuantityToleranceSettingLambdaQueryWrapper);
            if(CollectionUtil.isNotEmpty(elsTimeToleranceSettings)){
                throw new ELSBootException(I18nUtil.translate("i18n_alert_RdXWWWWWIOGRrWRcmWxOVBGRW_e5f3af71","供应商:${0}已经设置了数量容差，不能重复设置!",new String[]{toElsAccount}));
            }
        }else if(StringUtils.isBlank(toElsAccount) && StringUtils.isNotBlank((elsQuantityToleranceSetting).getAccountGroup())){
            (elsQuantityToleranceSettingLambdaQueryWrapper).eq(ElsQuantityToleranceSetting::getAccountGroup, (elsQuantityToleranceSetting).getAccountGroup());
            // On update the row's own id is excluded so the row cannot conflict with itself; a new
            // row has no id to exclude.
            if(StringUtils.isNotBlank((elsQuantityToleranceSetting).getId())){
                (elsQuantityToleranceSettingLambdaQueryWrapper).ne(BaseEntity::getId, (elsQuantityToleranceSetting).getId());
            }else {
                (elsQuantityToleranceSettingLambdaQueryWrapper).last("and( id is not null )");
            }
            (elsQuantityToleranceSettingLambdaQueryWrapper).last("and (to_els_account is null or to_els_account='' )");
            List<ElsQuantityToleranceSetting> elsTimeToleranceSettings = elsQuantityToleranceSettingMapper.selectList(elsQuantityToleranceSettingLambdaQueryWrapper);
            if(CollectionUtil.isNotEmpty(elsTimeToleranceSettings)){
                throw new ELSBootException(I18nUtil.translate("i18n_alert_eDVWWWWWIOGRrWRcmWxOVBGRW_1e2627f7","账户组:${0}已经设置了数量容差，不能重复设置!",new String[]{(elsQuantityToleranceSetting).getAccountGroup()}));
            }
        }
    }
}
