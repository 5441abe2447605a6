/*
 * Declares StoreTopmanItem queries on top of MyBatis-Plus CRUD: by parent id, as one match on head
 * id and topman name, or as a filtered list.
 */
package com.selbelor.modules.store.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.goods.dto.TopmanItemQueryDTO;
import com.selbelor.modules.store.entity.StoreTopmanItem;

import java.util.List;

/**
 * @Description: 店铺达人
 */
public interface StoreTopmanItemService extends IService<StoreTopmanItem> {
    List<StoreTopmanItem> selectByMainId(String mainId);

    StoreTopmanItem queryTopmanItem(String headId, String topmanName);

    List<StoreTopmanItem> queryList(TopmanItemQueryDTO queryDTO);
}
