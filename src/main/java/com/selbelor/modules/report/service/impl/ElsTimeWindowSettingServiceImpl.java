/*
 * Keeps time-window settings unique per window type and does the create, update and delete
 * operations for them. Save and update both run the private duplicate check before writing, so a
 * rejected record never reaches the table. The check targets one supplier account when the record
 * names one; otherwise it targets an account group, and then only rows that also have no supplier.
 * Deletes skip the check and pass ids straight to the base mapper.
 */
package com.selbelor.modules.report.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.report.entity.ElsTimeWindowSetting;
import com.selbelor.modules.report.mapper.ElsTimeWindowSettingMapper;
import com.selbelor.modules.report.service.ElsTimeWindowSettingService;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 设置时间窗口
 * @Title: ElsTimeWindowSettingServiceImpl
 */
@Service
public class ElsTimeWindowSettingServiceImpl extends ServiceImpl<ElsTimeWindowSettingMapper, ElsTimeWindowSetting> implements ElsTimeWindowSettingService {

    /**
     * Separately injected mapper, used only by the duplicate check's selectList queries.
     */
    @Autowired
    private ElsTimeWindowSettingMapper elsTimeWindowSettingMapper;

    @Override
    public void saveElsTimeWindowSetting(ElsTimeWindowSetting elsTimeWindowSetting) {
        // Runs first, so a duplicate throws before any insert happens.
        checkTimeWindowToleranceSetting(elsTimeWindowSetting);
        baseMapper.insert(elsTimeWindowSetting);
    }

    @Override
    public void updateElsTimeWindowSetting(ElsTimeWindowSetting elsTimeWindowSetting) {
        // The update is checked too; the check leaves out the record's own id, so saving it
        // unchanged does not clash with itself.
        checkTimeWindowToleranceSetting(elsTimeWindowSetting);
        int count = baseMapper.updateById(elsTimeWindowSetting);
        // Zero updated rows means no row has this id any more, so the caller is told to refresh
        // rather than the update silently doing nothing.
        if(count == 0){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
        }
    }

    @Override
    public void delElsTimeWindowSetting(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void delBatchElsTimeWindowSetting(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    /**
     * 同一供应商（或未指定供应商时同一账户组）下同一窗口类型只允许一条设置
     */
    private void checkTimeWindowToleranceSetting(ElsTimeWindowSetting elsTimeWindowSetting){
        String toElsAccount = elsTimeWindowSetting.getToElsAccount();
        LambdaQueryWrapper<ElsTimeWindowSetting> elsTimeWindowSettingLambdaQueryWrapper = new LambdaQueryWrapper<>();
        // A supplier account takes priority: when it is set, account group is ignored and
        // uniqueness is per supplier plus window type.
        if(StringUtils.isNotBlank(toElsAccount)){
            elsTimeWindowSettingLambdaQueryWrapper.eq(ElsTimeWindowSetting::getToElsAccount, toElsAccount);
            elsTimeWindowSettingLambdaQueryWrapper.eq(ElsTimeWindowSetting::getWindowType, elsTimeWindowSetting.getWindowType());
            // On update the row's own id is excluded; for example, editing id A for supplier S
            // only fails if another row B also holds S with the same window type.
            if(StringUtils.isNotBlank(elsTimeWindowSetting.getId())){
                elsTimeWindowSettingLambdaQueryWrapper.ne(BaseEntity::getId, elsTimeWindowSetting.getId());
            }else{
                // A new record has no id to exclude, so this appended SQL matches every stored
                // row.
                elsTimeWindowSettingLambdaQueryWrapper.last("and( id is not null )");
            }
            List<ElsTimeWindowSetting> elsTimeWindowSettings = elsTimeWindowSettingMapper.selectList(elsTimeWindowSettingLambdaQueryWrapper);
            if(CollectionUtil.isNotEmpty(elsTimeWindowSettings)){
                throw new ELSBootException(I18nUtil.translate("i18n_alert_RdXWWWWWIOGRrKIcVWxOVBGRW_6c7404e7","供应商:${0}已经设置了时间窗口，不能重复设置!", new String[]{toElsAccount}));
            }
        }else{
            // Reached only when the supplier is blank; if the account group is blank as well, no
            // uniqueness check runs and the save proceeds.
            if(StringUtils.isBlank(toElsAccount) && StringUtils.isNotBlank(elsTimeWindowSetting.getAccountGroup())){
                elsTimeWindowSettingLambdaQueryWrapper.eq(ElsTimeWindowSetting::getAccountGroup, elsTimeWindowSetting.getAccountGroup());
                elsTimeWindowSettingLambdaQueryWrapper.eq(ElsTimeWindowSetting::getWindowType, elsTimeWindowSetting.getWindowType());
                if(StringUtils.isNotBlank(elsTimeWindowSetting.getId())){
                    elsTimeWindowSettingLambdaQueryWrapper.ne(BaseEntity::getId, elsTimeWindowSetting.getId());
                }else{
                    elsTimeWindowSettingLambdaQueryWrapper.last("and( id is not null )");
                }
                // Limits matches to group-level rows with no supplier, so a supplier-specific row
                // inside the same group does not count as a duplicate.
                elsTimeWindowSettingLambdaQueryWrapper.last("and (to_els_account is null or to_els_account='' )");
                List<ElsTimeWindowSetting> elsTimeWindowToleranceSettings = elsTimeWindowSettingMapper.selectList(elsTimeWindowSettingLambdaQueryWrapper);
                if(CollectionUtil.isNotEmpty(elsTimeWindowToleranceSettings)){
                    // The account group fills the ${0} placeholder in the translated message.
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_eDVWWWWWIOGRrKIcVWxOVBGRW_a4a67d6d","账户组:${0}已经设置了时间窗口，不能重复设置!", new String[]{elsTimeWindowSetting.getAccountGroup()}));
                }
            }
        }
    }
}
