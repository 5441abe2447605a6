package com.selbelor.modules.enterpriseorgan.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.enterpriseorgan.entity.ElsTopManEnterpriseOrganItem;
import com.selbelor.modules.enterpriseorgan.mapper.ElsTopManEnterpriseOrganItemMapper;
import com.selbelor.modules.enterpriseorgan.service.ElsTopManEnterpriseOrganItemService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/****
 *
 *
 *@Description: elstopmanenterpriseorgan_item数据处理实现层
 */
@Service
public class ElsTopManEnterpriseOrganItemServiceImpl extends BaseServiceImpl<ElsTopManEnterpriseOrganItemMapper, ElsTopManEnterpriseOrganItem> implements ElsTopManEnterpriseOrganItemService {



    @Override
    public void add(ElsTopManEnterpriseOrganItem elsTopManEnterpriseOrganItem) {
        baseMapper.insert(elsTopManEnterpriseOrganItem);//添加企业机构列项数据
    }


    @Override
    public void edit(ElsTopManEnterpriseOrganItem elsTopManEnterpriseOrganItem) {
        int count = baseMapper.updateById(elsTopManEnterpriseOrganItem);
        Assert.isTrue(count != 0,I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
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
