package com.selbelor.modules.alliance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.alliance.entity.MyGoodsTopmanItem;
import java.util.List;

/**
 * @Description: 我的商品达人信息行
 */
public interface MyGoodsTopmanItemService extends IService<MyGoodsTopmanItem> {

    List<MyGoodsTopmanItem> selectByMainId(String mainId);

    void saveMyGoodsTopmanItem(MyGoodsTopmanItem myGoodsTopmanItem);

    void updateMyGoodsTopmanItem(MyGoodsTopmanItem myGoodsTopmanItem);

    void delMyGoodsTopmanItem(String id);

    void delBatchMyGoodsTopmanItem(List<String>idList);

    /**
     * Removes by head and account rather than by line id, unlike the two deletes above.
     */
    void deleteMyGoodsTopman(String headId, String elsAccount);
}

