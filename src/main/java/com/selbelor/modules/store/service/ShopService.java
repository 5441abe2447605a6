/*
 * Declares the shop service contract on top of the MyBatis-Plus IService CRUD for Shop entities.
 * Callers page through shops with a SimplePostRequestParam wrapping a ShopDTO filter, and trigger
 * a collect with a ShopCollectDTO. They read shop details one section at a time: each detail
 * method takes the same ShopDetailDTO and returns a ShopDetailVO. addCategory takes no arguments
 * and returns nothing.
 */
package com.selbelor.modules.store.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.common.spider.vo.ShopDetailVO;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.industryinfo.weboption.TopManOptionsEntity;
import com.selbelor.modules.store.dto.ShopCollectDTO;
import com.selbelor.modules.store.dto.ShopDTO;
import com.selbelor.modules.store.dto.ShopDetailDTO;
import com.selbelor.modules.store.entity.Shop;
import com.selbelor.modules.store.vo.ShopVO;

import java.util.List;

/**
 * @Description: 账号管理(用于爬虫)
 */
public interface ShopService extends IService<Shop> {
    /**
     * Returns option entities for one platform and business account pair; it carries no Javadoc,
     * and its public modifier is already implied for interface members.
     */
    public List<TopManOptionsEntity> getOptions(String platform, String busAccount);

    /**
     * 分页查询
     *
     * @param requestParam
     * @return
     */
    IPage<ShopVO> queryPageList(SimplePostRequestParam<ShopDTO> requestParam);

    /**
     * 拉取
     *
     * @param goodsCollectDTO
     */
    void collect(ShopCollectDTO goodsCollectDTO);

    /**
     * 店铺详情-基础信息
     *
     * @param shopDetailDTO
     * @return
     */
    ShopDetailVO queryDetailHead(ShopDetailDTO shopDetailDTO);

    /**
     * 店铺详情-达人-达人类目
     *
     * @param shopDetailDTO
     * @return
     */
    ShopDetailVO queryDetailTopManCategory(ShopDetailDTO shopDetailDTO);

    /**
     * 店铺详情-达人-达人分析
     *
     * @param shopDetailDTO
     * @return
     */
    ShopDetailVO queryDetailTopManList(ShopDetailDTO shopDetailDTO);

    /**
     * 店铺详情-商品-商品类目
     *
     * @param shopDetailDTO
     * @return
     */
    ShopDetailVO queryDetailGoodsCategory(ShopDetailDTO shopDetailDTO);

    /**
     * 店铺详情-商品-商品分析
     *
     * @param shopDetailDTO
     * @return
     */
    ShopDetailVO queryDetailGoodsList(ShopDetailDTO shopDetailDTO);

    /**
     * 补充店铺数据的品类字段
     */
    public void addCategory();
}
