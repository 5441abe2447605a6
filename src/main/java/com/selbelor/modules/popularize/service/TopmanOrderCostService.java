package com.selbelor.modules.popularize.service;

import com.selbelor.modules.popularize.entity.TopmanOrderCost;
import java.util.List;
import com.baomidou.mybatisplus.extension.service.IService;

/**
 * @Description: TopmanOrderCost
 */
public interface TopmanOrderCostService extends IService<TopmanOrderCost> {

    /**
     * Cost lines of one topman order head, found by its id.
     */
    List<TopmanOrderCost> selectByMainId(String mainId);

}
