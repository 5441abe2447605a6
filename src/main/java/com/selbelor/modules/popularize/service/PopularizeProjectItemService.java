package com.selbelor.modules.popularize.service;

import com.selbelor.modules.popularize.entity.PopularizePlanItem;
import com.baomidou.mybatisplus.extension.service.IService;

/**
 * @Description: PopularizePlanItem
 */
public interface PopularizeProjectItemService extends IService<PopularizePlanItem> {

    /**
     * Cancels by a single id, as the head service's cancel does.
     */
    void cancel(String id);

}
