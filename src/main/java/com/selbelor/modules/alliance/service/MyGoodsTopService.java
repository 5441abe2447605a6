package com.selbelor.modules.alliance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.alliance.entity.MyGoodsTop;
import java.util.List;

/**
 * @Description: 联盟推广置顶记录
 */
public interface MyGoodsTopService extends IService<MyGoodsTop> {

    void saveMyGoodsTop(MyGoodsTop myGoodsTop);

    void updateMyGoodsTop(MyGoodsTop myGoodsTop);

    void delMyGoodsTop(String id);

    /**
     * Removes pin records by head, account pair and platform. The openId variant below does the
     * same for an openId.
     */
    void deleteTop(String headId, String elsAccount, String subAccount, String platform);

    void delBatchMyGoodsTop(List<String> idList);

    /**
     * Platform is part of the key here too, so a pin on one platform leaves the others alone.
     */
    void removeByOpenId(String headId, String openId,String platform);
}

