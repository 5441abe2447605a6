package com.selbelor.modules.touch.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.touch.entity.TopManMsgConfigItem;
import com.selbelor.modules.touch.mapper.TopManMsgConfigItemMapper;
import com.selbelor.modules.touch.service.TopManMsgConfigItemService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * 消息配置明细
 */
@Service
public class TopManMsgConfigItemServiceImpl extends BaseServiceImpl<TopManMsgConfigItemMapper, TopManMsgConfigItem> implements TopManMsgConfigItemService {

    @Override
    public void add(TopManMsgConfigItem topManMsgConfigItem) {
        baseMapper.insert(topManMsgConfigItem);
    }

    @Override
    public void edit(TopManMsgConfigItem topManMsgConfigItem) {
        int count = baseMapper.updateById(topManMsgConfigItem);
        // Zero rows updated means the row is gone, so the edit fails and asks for a refresh.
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

    /**
     * The template parameters of one message configuration, in their order.
     */
    @Override
    public List<TopManMsgConfigItem> templateList(String id) {
        // An unknown id gives an empty list. The order follows the sort numbers saveTemplate
        // assigns as 1, 2, 3 in list order.
        return this.list(Wrappers.<TopManMsgConfigItem>lambdaQuery()
                .eq(TopManMsgConfigItem::getHeadId, id)
                .orderByAsc(TopManMsgConfigItem::getSort));
    }
}
