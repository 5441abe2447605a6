/*
 * Implements the contact service by passing each operation straight to the mapper inherited from
 * BaseServiceImpl, with no checks before writing. The edit operation is the only one that checks
 * its outcome, and it fails when no row was updated.
 */
package com.selbelor.modules.supplier.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.supplier.entity.ErpContactsInfo;
import com.selbelor.modules.supplier.mapper.ErpContactsInfoMapper;
import com.selbelor.modules.supplier.service.ErpContactsInfoService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 联系人service实现类
 */
@Service
public class ErpContactsInfoServiceImpl extends BaseServiceImpl<ErpContactsInfoMapper, ErpContactsInfo> implements ErpContactsInfoService {

    @Override
    public void add(ErpContactsInfo erpContactsInfo) {
        baseMapper.insert(erpContactsInfo);
    }

    @Override
    public void edit(ErpContactsInfo erpContactsInfo) {
        int i = baseMapper.updateById(erpContactsInfo);
        // updateById returns the number of affected rows, and zero means no row was changed for
        // this entity's id, so Assert.isTrue throws IllegalArgumentException with a translated
        // message asking the user to refresh and resubmit.
        Assert.isTrue(0 != i, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }
    
    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public List<ErpContactsInfo> getByNameAndTelphone(String name, String telphone) {
        LambdaQueryWrapper<ErpContactsInfo> queryWrapper = Wrappers.lambdaQuery();
        // The two eq conditions are joined with AND, so only rows whose name and telephone both
        // match exactly are returned.
        queryWrapper.eq(ErpContactsInfo::getName, name);
        queryWrapper.eq(ErpContactsInfo::getTelphone, telphone);

        return baseMapper.selectList(queryWrapper);
    }
}
