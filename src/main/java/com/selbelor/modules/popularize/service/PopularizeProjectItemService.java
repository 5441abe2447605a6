package com.selbelor.modules.popularize.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.popularize.entity.PopularizePlanItem;

/**
 * @Description: 
 */
public interface PopularizeProjectItemService extends IService<PopularizePlanItem> {

    void cancel(String id);
}

