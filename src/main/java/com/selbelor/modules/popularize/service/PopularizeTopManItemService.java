package com.selbelor.modules.popularize.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.popularize.entity.PopularizeTopManOfCooperItem;
import com.selbelor.modules.popularize.entity.PopularizeTopmanItem;
import java.util.List;

/**
 * @Description: 
 */
public interface PopularizeTopManItemService extends IService<PopularizeTopmanItem> {

    List<PopularizeTopManOfCooperItem> selectListFromTalentCooper(String headId);
}

