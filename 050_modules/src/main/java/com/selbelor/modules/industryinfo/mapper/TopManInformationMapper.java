/*
 * Query surface for the information pages and detail views. There is one paged list query per
 * TopManQueryType constant, each typed on that constant's result subclass. Each list query takes a
 * wrapper of conditions on TopManParamEntity plus the login user and statistics date type. The
 * detail queries take either a bare id or a TopManDetailBodyDo bound as "param", and return a head
 * summary, category and brand analysis lists, sale-goods figures, count dictionaries and paged
 * goods and shop lists. Unlike the item mappers, this mapper declares no cache namespace.
 */
package com.selbelor.modules.industryinfo.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.modules.industryinfo.api.enumerate.StatisticsDateType;
import com.selbelor.modules.industryinfo.dto.TopManDetailBodyDo;
import com.selbelor.modules.industryinfo.entity.TopManDetailHeadEntity;
import com.selbelor.modules.industryinfo.entity.TopManGoodsListEntity;
import com.selbelor.modules.industryinfo.entity.TopManParamEntity;
import com.selbelor.modules.industryinfo.entity.TopManResultDetailBodyBase;
import com.selbelor.modules.industryinfo.entity.TopManResultDetailBodySaleGoods;
import com.selbelor.modules.industryinfo.entity.TopManResultEntity;
import com.selbelor.modules.industryinfo.entity.TopManShopListEntity;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface TopManInformationMapper extends ElsBaseMapper<TopManParamEntity> {

    /**
     * The wrapper is bound under the standard MyBatis-Plus wrapper key, so the mapped SQL can
     * splice in its conditions, such as the flag equality that TopManQueryType's init methods add.
     * The page argument is typed on the base entity, while the returned page is typed on the All
     * subclass.
     */
    IPage<TopManResultEntity.All> selectPageAll(IPage<TopManResultEntity> pageList, @Param(Constants.WRAPPER) Wrapper<TopManParamEntity> wrapper,
                                                @Param("loginUser") LoginUser loginUser, @Param("statisticsDateType") StatisticsDateType statisticsDateType);

    /**
     * Takes the same parameters as selectPageAll. This query and the two below each match one
     * TopManQueryType constant by result class: MyCollection, LiveTopMan and VideoTopMan.
     */
    IPage<TopManResultEntity.MyCollection> selectPageCollection(IPage<TopManResultEntity> pageList, @Param(Constants.WRAPPER) Wrapper<TopManParamEntity> wrapper, @Param("loginUser") LoginUser loginUser, @Param("statisticsDateType") StatisticsDateType statisticsDateType);

    IPage<TopManResultEntity.LiveTopMan> selectPageLiveTopMan(IPage<TopManResultEntity> pageList,
                                                              @Param(Constants.WRAPPER) Wrapper<TopManParamEntity> queryWrapper, @Param("loginUser") LoginUser loginUser, @Param("statisticsDateType") StatisticsDateType statisticsDateType);

    IPage<TopManResultEntity.VideoTopMan> selectPageVideoTopMan(IPage<TopManResultEntity> pageList,
                                                                @Param(Constants.WRAPPER) Wrapper<TopManParamEntity> queryWrapper, @Param("loginUser") LoginUser loginUser, @Param("statisticsDateType") StatisticsDateType statisticsDateType);

    // 头部计算模块
    TopManDetailHeadEntity queryDetailHead(@Param("id") String id, @Param("loginUser") LoginUser loginUser, @Param("statisticsDateType") StatisticsDateType statisticsDateType);

    /**
     * 查询抖音类目分析信息（根据达人抖音ID）
     *
     * @param param
     * @return
     */
    List<TopManResultDetailBodyBase.popularizeAnalysisEntity> queryCateGoryAnalysisData(@Param("param") TopManDetailBodyDo param);

    /**
     * 查询抖音品牌关联分析信息（根据达人抖音ID）
     *
     * @param param
     * @return
     */
    List<TopManResultDetailBodyBase.popularizeAnalysisEntity> queryBrandAnalysisData(@Param("param") TopManDetailBodyDo param);

    /**
     * 详情商品信息分析
     *
     * @param param
     * @return
     */
    TopManResultDetailBodySaleGoods queryDetailBodySaleGoods(@Param("param") TopManDetailBodyDo param);

    /**
     * This query and the two after it take a bare id bound as "id", not the full
     * TopManDetailBodyDo that the analysis queries bind as "param".
     */
    List<TopManResultDetailBodySaleGoods.DataCountDic> queryDetailCountGoodsCategory(@Param("id") String id);

    List<TopManResultDetailBodySaleGoods.DataCountDic> queryDetailCountGoodsBrand(@Param("id") String id);

    List<TopManResultDetailBodySaleGoods.DataCountDic> queryDetailCountShopCategory(@Param("id") String id);

    /**
     * Paged like the list queries, but filtered only through the "param" object rather than
     * through a wrapper.
     */
    IPage<TopManGoodsListEntity> queryGoodsList(IPage<TopManGoodsListEntity> pageList, @Param("param") TopManDetailBodyDo param);

    IPage<TopManShopListEntity> queryShopList(IPage<TopManShopListEntity> pageList, @Param("param") TopManDetailBodyDo param);
}
