package com.selbelor.modules.popularize.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.popularize.entity.TopmanOrderCost;
import java.util.List;

/**
 * @Description: top商品购买单费用明细
 */
public interface TopmanOrderCostService extends IService<TopmanOrderCost> {

    List<TopmanOrderCost> selectByMainId(String mainId);
}

