/*
 * Declares the read side of the feature. It offers a paged list query whose row type depends on a
 * TopManQueryType, a detail header fetched by primary key, and a detail body. It also returns
 * paged goods and shop lists, each driven by a TopManDetailBodyDo wrapped in
 * SimplePostRequestParam. Because the IService type argument is TopManParamEntity, the inherited
 * CRUD methods act on that entity, not on the result types returned here.
 */
package com.selbelor.modules.industryinfo.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.industryinfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.industryinfo.dto.TopManDetailBodyDo;
import com.selbelor.modules.industryinfo.entity.TopManDetailHeadEntity;
import com.selbelor.modules.industryinfo.entity.TopManGoodsListEntity;
import com.selbelor.modules.industryinfo.entity.TopManParamEntity;
import com.selbelor.modules.industryinfo.entity.TopManResultDetailBody;
import com.selbelor.modules.industryinfo.entity.TopManResultEntity;
import com.selbelor.modules.industryinfo.entity.TopManShopListEntity;
import com.selbelor.modules.industryinfo.enumerate.TopManQueryType;
import com.selbelor.modules.industryinfo.vo.TopManInformationVO;

/**
 * queryTopManList returns IPage<? extends TopManResultEntity>, so callers receive pages of some
 * TopManResultEntity subtype they can read but not add to, and must handle IllegalAccessException.
 */
public interface TopManInformationService extends IService<TopManParamEntity> {

    /**
     * 查询行业、品牌等多信息
     * @param param
     * @param topManQueryType
     * @return
     * @throws IllegalAccessException
     */
    IPage<? extends TopManResultEntity> queryTopManList(SimplePostRequestParam<TopManInformationVO> param, TopManQueryType topManQueryType) throws IllegalAccessException;

    /**
     * 根据主键查询头部详情
     * @param id
     * @return
     */
    TopManDetailHeadEntity queryDetailHead(String id);

    /**
     * 查询详情
     *
     * @param body
     * @return
     */
    TopManResultDetailBody queryDetailBody(TopManDetailBodyDo body);

    /**
     * 查询商品列表
     * @param param
     * @return
     */
    IPage<TopManGoodsListEntity> queryGooodsList(SimplePostRequestParam<TopManDetailBodyDo> param);

    /**
     * 查看店铺列表
     * @param param
     * @return
     */
    IPage<TopManShopListEntity> queryShopList(SimplePostRequestParam<TopManDetailBodyDo> param);
}
