/*
 * Cancels a single promotion plan item. The item is looked up by its id, the DOING status and the
 * current tenant together, so an item that is not running or that belongs to another tenant is
 * treated the same as a missing one.
 */
package com.selbelor.modules.popularize.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.popularize.entity.PopularizePlanItem;
import com.selbelor.modules.base.enumerate.PopularizeStatusEnum;
import com.selbelor.modules.popularize.mapper.PopularizeProjectItemMapper;
import com.selbelor.modules.popularize.service.PopularizeProjectItemService;

import org.springframework.stereotype.Service;

@Service
public class PopularizeProjectItemServiceImpl extends BaseServiceImpl<PopularizeProjectItemMapper, PopularizePlanItem> implements PopularizeProjectItemService {


    @Override
    public void cancel(String id) {

        QueryWrapper<PopularizePlanItem> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(BaseEntity::getId, id);
        queryWrapper.lambda().eq(PopularizePlanItem::getItemStatus, PopularizeStatusEnum.DOING.getValue());
        queryWrapper.lambda().eq(BaseEntity::getElsAccount, TenantContext.getTenant());

        // When any of the three conditions fails no row matches and getOne returns null, which is
        // reported as stale data.
        PopularizePlanItem planItem = super.getOne(queryWrapper);
        if (planItem == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
        }

        // Moves the item from DOING to CANCELLED; the count returned by updateById is not checked
        // here.
        planItem.setItemStatus(PopularizeStatusEnum.CANCELLED.getValue());
        baseMapper.updateById(planItem);

    }

}
