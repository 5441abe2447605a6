/*
 * Maintains interface definition records: plain create, update and delete by id, plus addBySys,
 * which upserts a definition by interface code within the current user's account.
 */
package com.selbelor.modules.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.modules.system.entity.OpenInterfaceInfo;
import com.selbelor.modules.system.mapper.OpenInterfaceInfoMapper;
import com.selbelor.modules.system.service.OpenInterfaceInfoService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 接口信息表
 */
@Service
public class OpenInterfaceInfoServiceImpl extends BaseServiceImpl<OpenInterfaceInfoMapper, OpenInterfaceInfo> implements OpenInterfaceInfoService {

    @Override
    public void add(OpenInterfaceInfo openInterfaceInfo) {
        baseMapper.insert(openInterfaceInfo);
    }

    @Override
    public void edit(OpenInterfaceInfo openInterfaceInfo) {
        int count = baseMapper.updateById(openInterfaceInfo);
		// If updateById matches no row, for example because the record was deleted in the
		// meantime, Spring's Assert throws IllegalArgumentException with the translated message.
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteByIds(idList);
    }

    @Override
    public void addBySys(OpenInterfaceInfo openInterface) {
        // The lookup is by interface code and current account, so the same code can exist once per
        // account.
        OpenInterfaceInfo dbInterface = getOne(new LambdaQueryWrapper<OpenInterfaceInfo>().eq(OpenInterfaceInfo::getInterfaceCode, openInterface.getInterfaceCode()).eq(OpenInterfaceInfo::getElsAccount, getElsAccount()));
        if (dbInterface == null){
            // A new record gets a generated id and the current account, then passes through
            // SrmUtil.cleanBaseEntity before it is saved.
            openInterface.setId(IdWorker.getIdStr());
            openInterface.setElsAccount(getElsAccount());
            SrmUtil.cleanBaseEntity(openInterface);
            save(openInterface);
        }else {
            // An existing record keeps its id and every other stored field. Only the name,
            // description, input and output parameters are overwritten from the given object.
            dbInterface.setInterfaceName(openInterface.getInterfaceName());
            dbInterface.setInterfaceDesc(openInterface.getInterfaceDesc());
            dbInterface.setInputParam(openInterface.getInputParam());
            dbInterface.setOutputParam(openInterface.getOutputParam());
            updateById(dbInterface);
        }
    }

}
