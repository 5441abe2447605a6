/*
 * Records ElsEsignV3Action rows tied to a flow. add inserts directly through baseMapper.insert,
 * and edit updates by id and rejects an update that changed no row. getByFlowId lists one flow's
 * actions whose deleted column equals "0". The class holds no state of its own beyond the
 * inherited mapper.
 */
package com.selbelor.modules.electronsign.esignv3.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.electronsign.esignv3.entity.ElsEsignV3Action;
import com.selbelor.modules.electronsign.esignv3.mapper.ElsEsignV3ActionMapper;
import com.selbelor.modules.electronsign.esignv3.service.ElsEsignV3ActionService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class ElsEsignV3ActionServiceImpl extends BaseServiceImpl<ElsEsignV3ActionMapper, ElsEsignV3Action> implements ElsEsignV3ActionService {

    @Override
    public void add(ElsEsignV3Action elsEsignV3Action) {
        baseMapper.insert(elsEsignV3Action);
    }

    @Override
    public void edit(ElsEsignV3Action elsEsignV3Action) {
        // count is the number of rows updateById changed; zero makes Assert.isTrue throw
        // IllegalArgumentException with the translated message.
        int count = baseMapper.updateById(elsEsignV3Action);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public List<ElsEsignV3Action> getByFlowId(String id) {
        LambdaQueryWrapper<ElsEsignV3Action> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        lambdaQueryWrapper.eq(ElsEsignV3Action::getFlowId, id);
        lambdaQueryWrapper.eq(ElsEsignV3Action::getDeleted,"0");
        return this.list(lambdaQueryWrapper);
    }
}
