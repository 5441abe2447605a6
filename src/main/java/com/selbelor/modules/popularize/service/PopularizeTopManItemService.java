package com.selbelor.modules.popularize.service;

import com.selbelor.modules.popularize.entity.PopularizeTopManOfCooperItem;
import com.selbelor.modules.popularize.entity.PopularizeTopmanItem;
import java.util.List;
import com.baomidou.mybatisplus.extension.service.IService;

/**
 * @Description: PopularizeTopmanItem
 */
public interface PopularizeTopManItemService extends IService<PopularizeTopmanItem> {

    /**
     * The same rows as the mapper's query, which also takes the login user.
     */
    List<PopularizeTopManOfCooperItem> selectListFromTalentCooper(String headId);

}
