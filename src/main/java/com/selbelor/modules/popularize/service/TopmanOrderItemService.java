package com.selbelor.modules.popularize.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.popularize.entity.TopmanOrderItem;
import java.util.List;

/**
 * @Description: top商品购买单行
 */
public interface TopmanOrderItemService extends IService<TopmanOrderItem> {

    List<TopmanOrderItem> selectByMainId(String mainId);
}

