package com.selbelor.modules.topman.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.topman.entity.KuaiShouTopManEntity;
import com.selbelor.modules.topman.mapper.KuaiShouTopManInformationMapper;
import com.selbelor.modules.topman.service.KuaiShouSpiderTopManService;

import org.springframework.stereotype.Service;

/**
 * The Kuaishou talents kept for the spider, matched on talent id and platform as the ksTopManJob does.
 */
@Service
public class KuaiShouSpiderTopManServiceImpl extends ServiceImpl<KuaiShouTopManInformationMapper, KuaiShouTopManEntity>
        implements KuaiShouSpiderTopManService {

    @Override
    public void saveKsSpiderTopMan(KuaiShouTopManEntity kuaiShouTopManEntity) {
        // "limit 1" makes sure at most one row comes back, so getOne cannot fail when the same
        // talent id and platform occur more than once.
        KuaiShouTopManEntity one = getOne(new LambdaQueryWrapper<KuaiShouTopManEntity>()
                .eq(KuaiShouTopManEntity::getTopmanId, kuaiShouTopManEntity.getTopmanId())
                .eq(KuaiShouTopManEntity::getPlatform, kuaiShouTopManEntity.getPlatform())
                .last("limit 1"));
        if (one == null) {
            save(kuaiShouTopManEntity);
        } else {
            // The kept row's id makes updateById overwrite that row, and copying its creator and
            // creation time keeps them from being replaced by the incoming values.
            kuaiShouTopManEntity.setId(one.getId());
            kuaiShouTopManEntity.setCreateBy(one.getCreateBy());
            kuaiShouTopManEntity.setCreateTime(one.getCreateTime());
            updateById(kuaiShouTopManEntity);
        }
    }
}
