/*
 * Provides add, edit and delete operations for open-interface records by passing them straight to
 * the mapper. Only edit checks its result.
 */
package com.selbelor.modules.system.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.system.entity.OpenInterfaceInfo;
import com.selbelor.modules.system.mapper.OpenInterfaceInfoMapper;
import com.selbelor.modules.system.service.OpenInterfaceInfoService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class OpenInterfaceInfoServiceImpl extends BaseServiceImpl<OpenInterfaceInfoMapper, OpenInterfaceInfo> implements OpenInterfaceInfoService {

    @Override
    public void add(OpenInterfaceInfo openInterfaceInfo) {
        baseMapper.insert(openInterfaceInfo);
    }

    @Override
    public void edit(OpenInterfaceInfo openInterfaceInfo) {
        // updateById returns the number of rows it changed. Zero means no row has this id, for
        // example because it was deleted in the meantime. In that case Assert.isTrue throws
        // IllegalArgumentException with the translated message, asking the user to refresh and
        // submit again.
        int count = baseMapper.updateById(openInterfaceInfo);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }
}
