package com.selbelor.modules.ebidding.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.ebidding.entity.EbiddingConfirmItem;
import java.util.List;

/**
 * Service of EbiddingConfirmItem.
 */
public interface EbiddingConfirmItemService extends IService<EbiddingConfirmItem> {

    /**
     * Takes the ids of several heads at once instead of a single main id.
     */
    void deleteByMainId(List<String> mainIdList);
}
