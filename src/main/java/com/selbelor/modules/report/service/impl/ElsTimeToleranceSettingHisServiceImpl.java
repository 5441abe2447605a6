package com.selbelor.modules.report.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.report.entity.ElsTimeToleranceSetting;
import com.selbelor.modules.report.entity.ElsTimeToleranceSettingHis;
import com.selbelor.modules.report.mapper.ElsTimeToleranceSettingHisMapper;
import com.selbelor.modules.report.mapper.ElsTimeToleranceSettingMapper;
import com.selbelor.modules.report.service.ElsTimeToleranceSettingHisService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 交期容差设置的历史记录
 */
@Service
public class ElsTimeToleranceSettingHisServiceImpl extends BaseServiceImpl<ElsTimeToleranceSettingHisMapper, ElsTimeToleranceSettingHis> implements ElsTimeToleranceSettingHisService {

    /**
     * Used to read the parent setting, so history can be matched by its supplier and account
     * group.
     */
    @Resource
    private ElsTimeToleranceSettingMapper elsTimeToleranceSettingMapper;

    @Override
    public void saveElsTimeToleranceSettingHis(ElsTimeToleranceSettingHis elsTimeToleranceSettingHis) {
        // The tenant comes from the request context and overrides any elsAccount the caller set.
        elsTimeToleranceSettingHis.setElsAccount(TenantContext.getTenant());
        this.baseMapper.insert(elsTimeToleranceSettingHis);
    }

    @Override
    public void updateElsTimeToleranceSettingHis(ElsTimeToleranceSettingHis elsTimeToleranceSettingHis) {
        this.baseMapper.updateById(elsTimeToleranceSettingHis);
    }

    @Override
    public void delElsTimeToleranceSettingHis(String id) {
        this.baseMapper.deleteById(id);
    }

    @Override
    public void delBatchElsTimeToleranceSettingHis(List<String> idList) {
        this.baseMapper.deleteBatchIds(idList);
    }

    /**
     * 历史记录是修改前的设置快照：按设置id找到设置，取同一供应商（toElsAccount）、同一账户组的历史，新的在前。
     */
    @Override
    public List<ElsTimeToleranceSettingHis> queryListByid(String id) {
        // An unknown setting id gives an empty list, not an error.
        ElsTimeToleranceSetting setting = elsTimeToleranceSettingMapper.selectById(id);
        if (setting == null) {
            return new ArrayList<>();
        }
        // Rows are matched by tenant, supplier and account group, not by setting id. A null
        // account group drops that filter, so history of every group for the supplier is returned.
        return this.lambdaQuery().eq(ElsTimeToleranceSettingHis::getElsAccount, TenantContext.getTenant())
                .eq(ElsTimeToleranceSettingHis::getToElsAccount, setting.getToElsAccount())
                .eq(setting.getAccountGroup() != null, ElsTimeToleranceSettingHis::getAccountGroup, setting.getAccountGroup())
                .orderByDesc(ElsTimeToleranceSettingHis::getCreateTime).list();
    }
}
