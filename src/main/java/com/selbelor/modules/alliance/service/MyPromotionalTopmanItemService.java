package com.selbelor.modules.alliance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.alliance.entity.MyPromotionalTopmanItem;
import java.util.List;

/**
 * @Description: 
 */
public interface MyPromotionalTopmanItemService extends IService<MyPromotionalTopmanItem> {

    List<MyPromotionalTopmanItem> selectByMainId(String mainId);

    void deleteTopman(List<String> idList);

    /**
     * Not scoped to a head, unlike listByTopmanIds, and returns a single line.
     */
    MyPromotionalTopmanItem selectByTopmanId(String topmanId);

    /**
     * Limited to one head. Ids not found under it are simply missing from the result.
     */
    List<MyPromotionalTopmanItem> listByTopmanIds(String headId, List<String> topmanIds);
}

