/*
 * Declares the goods collection service over GoodsCollect. It extends the MyBatis-Plus IService
 * CRUD with option lookup, two paged searches and a collect action that takes a GoodsCollectDTO.
 */
package com.selbelor.modules.goods.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.goods.dto.GoodsCollectDTO;
import com.selbelor.modules.goods.dto.GoodsDTO;
import com.selbelor.modules.goods.entity.GoodsCollect;
import com.selbelor.modules.goods.entity.GoodsItems;
import com.selbelor.modules.goods.vo.GoodsVO;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.industryinfo.weboption.TopManOptionsEntity;

import java.util.List;
import java.util.Map;

public interface GoodsCollectService extends IService<GoodsCollect> {
    /**
     * Both the table and the property are passed as plain strings, and the matching options come
     * back as TopManOptionsEntity items.
     */
    List<TopManOptionsEntity> getOptions(String prop_table, String prop);

    /**
     * 分页搜索商品
     * @param param
     * @return
     */
    public IPage<GoodsVO> queryCollectListNew(SimplePostRequestParam<GoodsDTO> param);

    /**
     * This older search takes an untyped Map and pages GoodsItems, while queryCollectListNew takes
     * a typed SimplePostRequestParam of GoodsDTO and pages GoodsVO. The annotation makes the
     * compiler warn at each call.
     */
    @Deprecated
    public IPage<GoodsItems> queryCollectList(Map param);

    void collect(GoodsCollectDTO item);

}
