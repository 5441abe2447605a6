package com.selbelor.modules.industryinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.industryinfo.entity.GoodsFavorite;

import java.util.List;

/**
 * @Description: 爆品收藏
 */
public interface GoodsFavoriteService extends IService<GoodsFavorite> {

    /**
     * 保存
     *
     * @param goodsFavorite 爆品收藏实体类
     */
    void saveGoodsFavorite(GoodsFavorite goodsFavorite);

    /**
     * 更新
     *
     * @param goodsFavorite 爆品收藏实体类
     */
    void updateGoodsFavorite(GoodsFavorite goodsFavorite);

    /**
     * 通过主键删除
     *
     * @param id 主键
     */
    void delGoodsFavorite(String id);

    /**
     * 通過主键删除
     *
     * @param ids 主键id数组
     */
    void delBatchGoodsFavorite(List<String> ids);

    /**
     * 获得爆品收藏
     *
     * @param elsAccount 当前登录账号
     * @param goodsId    爆品主键
     * @return 爆品收藏
     */
    GoodsFavorite selectGoodsFavorite(String elsAccount, String goodsId);

}
