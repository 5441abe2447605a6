package com.selbelor.modules.topman.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.topman.entity.TopManCollectEntity;

/**
 * The talents that sub-accounts collected, per platform (table mcn_topMan_els_collect).
 */
public interface TopManCollectService extends IService<TopManCollectEntity> {
}
