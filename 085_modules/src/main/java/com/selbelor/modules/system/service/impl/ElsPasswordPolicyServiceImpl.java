package com.selbelor.modules.system.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.system.entity.ElsPasswordPolicy;
import com.selbelor.modules.system.mapper.ElsPasswordPolicyMapper;
import com.selbelor.modules.system.service.ElsPasswordPolicyService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 密码策略信息表 服务实现类
 * </p>
 *
 */
@Service
public class ElsPasswordPolicyServiceImpl extends BaseServiceImpl<ElsPasswordPolicyMapper, ElsPasswordPolicy> implements ElsPasswordPolicyService {

    /**
     * Inserts the policy row as given; no duplicate check is made here.
     */
    @Override
    public void saveElsPasswordPolicy(ElsPasswordPolicy elsPasswordPolicy) {
        this.baseMapper.insert(elsPasswordPolicy);
    }

    @Override
    public void updateElsPasswordPolicy(ElsPasswordPolicy elsPasswordPolicy) {
        // Updates by the entity's id, so the caller must set it.
        this.baseMapper.updateById(elsPasswordPolicy);
    }

    @Override
    public void delElsPasswordPolicy(String id) {
        // Deletes a single policy row by primary key.
        this.baseMapper.deleteById(id);
    }

    @Override
    public void delBatchElsPasswordPolicy(List<String> idList) {
        // Deletes all rows whose ids are in the list.
        this.baseMapper.deleteBatchIds(idList);
    }


}
