package com.selbelor.modules.popularize.service;

import com.selbelor.modules.popularize.entity.TopmanOrderItem;
import java.util.List;
import com.baomidou.mybatisplus.extension.service.IService;

/**
 * @Description: TopmanOrderItem
 */
public interface TopmanOrderItemService extends IService<TopmanOrderItem> {

    /**
     * Item lines of one topman order head, found by its id.
     */
    List<TopmanOrderItem> selectByMainId(String mainId);

}
