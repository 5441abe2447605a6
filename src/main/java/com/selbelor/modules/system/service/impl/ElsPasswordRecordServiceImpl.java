/*
 * Counts stored password records for one account and sub-account, answering whether any exist.
 */
package com.selbelor.modules.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.system.entity.ElsPasswordRecord;
import com.selbelor.modules.system.mapper.ElsPasswordRecordMapper;
import com.selbelor.modules.system.service.ElsPasswordRecordService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 密码记录表 服务实现类
 * </p>
 *
 */
@Service
public class ElsPasswordRecordServiceImpl extends BaseServiceImpl<ElsPasswordRecordMapper, ElsPasswordRecord> implements ElsPasswordRecordService {

    @Override
    public boolean existChangeRecord(String elsAccount, String subAccount) {
        LambdaQueryWrapper<ElsPasswordRecord> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(ElsPasswordRecord :: getElsAccount,elsAccount).eq(ElsPasswordRecord :: getElsSubAccount,subAccount);

        int result= this.baseMapper.selectCount(wrapper);
        // Returns true only when the count is zero, that is, when no password record matches the
        // pair.
        return result==0;
    }
}
