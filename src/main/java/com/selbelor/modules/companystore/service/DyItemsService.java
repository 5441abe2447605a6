package com.selbelor.modules.companystore.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.companystore.entity.DyItems;
import java.util.List;

/**
 * @Description: dy_items
 */
public interface DyItemsService extends IService<DyItems> {

    void add(DyItems dyItems);

    void edit(DyItems dyItems);

    void delete(String id);

    void deleteBatch(List<String> idList);

    void oneKeyPut(List<String> ids);

    /**
     * Keyed by goods ID and account together.
     */
    void resetAddStatus(String goodsId, String elsAccount);
}

