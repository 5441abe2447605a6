package com.selbelor.modules.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.system.entity.PersonalSetting;
import com.selbelor.modules.system.mapper.PersonalSettingMapper;
import com.selbelor.modules.system.service.PersonalSettingService;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 个人设置：每个子账号每种接收方式一行
 */
@Service
public class PersonalSettingServiceImpl extends ServiceImpl<PersonalSettingMapper, PersonalSetting> implements PersonalSettingService {

    @Override
    public boolean insert(PersonalSetting personalSetting) {
        return save(personalSetting);
    }

    /**
     * A blank type drops the receive-type condition, so all settings of the sub-account are
     * removed.
     */
    @Override
    public boolean deleteBySubAccount(String elsAccount, String subAccount, String type) {
        return remove(new LambdaQueryWrapper<PersonalSetting>()
                .eq(PersonalSetting::getElsAccount, elsAccount)
                .eq(PersonalSetting::getSubAccount, subAccount)
                .eq(StringUtils.isNotBlank(type), PersonalSetting::getReceiveType, type));
    }

    @Override
    public List<PersonalSetting> querySettingBySubAccount(String elsAccount, String subAccount) {
        return list(new LambdaQueryWrapper<PersonalSetting>()
                .eq(PersonalSetting::getElsAccount, elsAccount)
                .eq(PersonalSetting::getSubAccount, subAccount));
    }

    /**
     * 保存子账号一种接收方式的设置，替换该方式原有的设置
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveNewSetting(String elsAccount, String subAccount, PersonalSetting initObj) {
        // Deleting first keeps one row per receive type. If initObj has a blank receive type, this
        // delete clears every receive type of the sub-account. Delete and insert share the
        // transaction, so a failed insert restores the old rows.
        deleteBySubAccount(elsAccount, subAccount, initObj.getReceiveType());
        // Only the receive type and receive flag are taken from initObj. Its id and other fields
        // are ignored.
        PersonalSetting setting = new PersonalSetting();
        setting.setElsAccount(elsAccount);
        setting.setSubAccount(subAccount);
        setting.setReceiveType(initObj.getReceiveType());
        setting.setIsReceive(initObj.getIsReceive());
        insert(setting);
    }
}
