package com.selbelor.modules.topman.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.topman.entity.KuaiShouTopManEntity;

/**
 * The Kuaishou talents kept for the spider (mcn_topman_ks_information_head).
 */
public interface KuaiShouSpiderTopManService extends IService<KuaiShouTopManEntity> {

    /**
     * Saves a talent added to the library: a new one is inserted, one already kept (same talent id
     * and platform) is updated.
     */
    void saveKsSpiderTopMan(KuaiShouTopManEntity kuaiShouTopManEntity);
}
