/*
 * MyBatis mapper behind the top-man list and detail queries. The paged list methods share one
 * input shape (page, "ew" wrapper, login user, TopManInformationVO filter, StatisticsDateType) and
 * differ only in the TopManResultEntity row type they return. The detail methods take a top-man id
 * or a DouYinTopManDetailDTO and return head, category, brand, goods and shop data. Where an IPage
 * comes first, MyBatis-Plus pagination fills its total and records. Methods taking loginUser hand
 * it to their statements to scope per-user added or collected state.
 */
package com.selbelor.modules.topman.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.modules.industryInfo.api.enumerate.StatisticsDateType;
import com.selbelor.modules.topman.dto.DouYinTopManDetailDTO;
import com.selbelor.modules.topman.entity.DyTopManInformationHead;
import com.selbelor.modules.topman.entity.TopManGoodsListEntity;
import com.selbelor.modules.topman.entity.TopManParamEntity;
import com.selbelor.modules.topman.entity.TopManResultDetailBodyBase;
import com.selbelor.modules.topman.entity.TopManResultDetailBodySaleGoods;
import com.selbelor.modules.topman.entity.TopManResultEntity;
import com.selbelor.modules.topman.entity.TopManShopListEntity;
import com.selbelor.modules.topman.vo.AddedAndCollectVO;
import com.selbelor.modules.topman.vo.DyTopManVO;
import com.selbelor.modules.topman.vo.TopManAddElsRecordVO;
import com.selbelor.modules.topman.vo.TopManDetailHeadVO;
import com.selbelor.modules.topman.vo.TopManInformationVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * The base entity is TopManParamEntity, the type the "ew" wrappers below are built on, even though
 * query results come back as TopManResultEntity variants.
 */
public interface TopManInformationMapper extends ElsBaseMapper<TopManParamEntity> {

    /**
     * The page argument is typed on the base TopManResultEntity, while the result page is declared
     * with the All subtype. Callers therefore read typed rows from the returned page.
     */
    IPage<TopManResultEntity.All> selectPageAll(IPage<TopManResultEntity> pageList,
                                                @Param(("ew")) Wrapper<TopManParamEntity> qw,
                                                @Param("loginUser") LoginUser loginUser,
                                                @Param("paramVo") TopManInformationVO paramVo,
                                                @Param("statisticsDateType") StatisticsDateType statisticsDateType);
    /**
     * 消息中心查日期id
     * @param pageList
     * @param qw
     * @param loginUser
     * @param paramVo
     * @param statisticsDateType
     * @return
     */
    IPage<TopManResultEntity> onlyIdByMsgTask(IPage<TopManResultEntity> pageList,
                                              @Param(("ew")) Wrapper<TopManParamEntity> qw,
                                              @Param("loginUser") LoginUser loginUser,
                                              @Param("paramVo") TopManInformationVO paramVo,
                                              @Param("statisticsDateType") StatisticsDateType statisticsDateType);

    /**
     * Takes the same five inputs as selectPageAll, but rows are typed as
     * TopManResultEntity.MyCollection.
     */
    IPage<TopManResultEntity.MyCollection> selectPageCollection(IPage<TopManResultEntity> pageList,
                                                @Param(("ew")) Wrapper<TopManParamEntity> qw,
                                                @Param("loginUser") LoginUser loginUser,
                                                @Param("paramVo") TopManInformationVO paramVo,
                                                @Param("statisticsDateType") StatisticsDateType statisticsDateType);


    /**
     * Takes the same five inputs as selectPageAll, but rows are typed as
     * TopManResultEntity.LiveTopMan.
     */
    IPage<TopManResultEntity.LiveTopMan> selectPageLiveTopMan(IPage<TopManResultEntity> pageList,
                                          @Param(("ew")) Wrapper<TopManParamEntity> qw,
                                          @Param("loginUser") LoginUser loginUser,
                                          @Param("paramVo") TopManInformationVO paramVo,
                                          @Param("statisticsDateType") StatisticsDateType statisticsDateType);


    /**
     * Takes the same five inputs as selectPageAll, but rows are typed as
     * TopManResultEntity.VideoTopMan.
     */
    IPage<TopManResultEntity.VideoTopMan> selectPageVideoTopMan(IPage<TopManResultEntity> pageList,
                                          @Param(("ew")) Wrapper<TopManParamEntity> qw,
                                          @Param("loginUser") LoginUser loginUser,
                                          @Param("paramVo") TopManInformationVO paramVo,
                                          @Param("statisticsDateType") StatisticsDateType statisticsDateType);

    /**
     * 查询顶部数据
     * @param id
     * @param loginUser
     * @param statisticsDateType
     * @return
     */
    TopManDetailHeadVO queryDetailHead(@Param("id") String id,
                                       @Param("loginUser") LoginUser loginUser,
                                       @Param("statisticsDateType")StatisticsDateType statisticsDateType);

    /**
     * Takes no StatisticsDateType, unlike queryDetailHead, so its statement receives only the id
     * and the login user.
     */
    TopManDetailHeadVO queryDetailHeadBase(@Param("id") String id,
                                       @Param("loginUser") LoginUser loginUser);

    /**
     * 添加及变更达人采集关系列表
     * @param platform 1 抖音，2 小红书，3 快手，4 B站，5 视频号
     * @param topManId 达人id
     * @param loginUser
     * @return
     */
    int checkAddAndCollect(@Param("platform") String platform,
                                     @Param("topManId") String topManId,
                                     @Param("loginUser") LoginUser loginUser);

    /**
     * 查询达人品类分析
     * @param param
     * @return
     */
    List<TopManResultDetailBodyBase.popularizeAnalysisEntity> queryCateGoryAnalysisData(@Param("param") DouYinTopManDetailDTO param);

    /**
     * 查询达人品牌分析
     * @param param
     * @return
     */
    List<TopManResultDetailBodyBase.popularizeAnalysisEntity> queryBrandAnalysisData(@Param("param") DouYinTopManDetailDTO param);

    /**
     * 查询销售品牌，品类数据
     * @param param
     * @return
     */
    TopManResultDetailBodySaleGoods queryDetailBodySaleGoods(@Param("param") DouYinTopManDetailDTO param);

    /**
     * 查询商品品类数字
     * @param id
     * @return
     */
    List<TopManResultDetailBodySaleGoods.DataCountDic> queryDetailCountGoodsCategory(@Param("id")String id);

    /**
     * 查询品牌品类数字
     * @param id
     * @return
     */
    List<TopManResultDetailBodySaleGoods.DataCountDic> queryDetailCountGoodsBrand(@Param("id")String id);

    /**
     * 查询店铺品类数字
     * @param id
     * @return
     */
    List<TopManResultDetailBodySaleGoods.DataCountDic> queryDetailCountShopCategory(@Param("id")String id);

    /**
     * 查询商品列表
     * @param pageList
     * @param param
     * @return
     */
    IPage<TopManGoodsListEntity> queryGoodsList(IPage<TopManGoodsListEntity> pageList,
                                                @Param("param") DouYinTopManDetailDTO param);

    /**
     * 查询店铺列表
     * @param pageList
     * @param param
     * @return
     */
    IPage<TopManShopListEntity> queryShopList(IPage<TopManShopListEntity> pageList, @Param("param") DouYinTopManDetailDTO param);

    /**
     * 批量查询抖音头部数据
     * @param ids
     * @param loginUser
     * @param statisticsDateType
     * @return
     */
    List<TopManDetailHeadVO> queryDetailHeads(@Param("ids") List<String> ids,
                                              @Param("loginUser") LoginUser loginUser,
                                              @Param("statisticsDateType") StatisticsDateType statisticsDateType);

    /**
     * 添加及变更达人采集关系列表
     * @param addedAndCollectVO accounts集合
     * @return
     */
    List<AddedAndCollectVO> checkAddedAndCollect(@Param("param") AddedAndCollectVO addedAndCollectVO);

    /**
     * Unlike the list queries above, it takes a concrete Page and a QueryWrapper typed on
     * DyTopManInformationHead rather than TopManParamEntity. It returns DyTopManVO rows.
     */
    Page<DyTopManVO> selectCollectTopMan(Page<DyTopManVO> pageList,
                                         @Param(("ew")) QueryWrapper<DyTopManInformationHead> qw,
                                         @Param("loginUser") LoginUser loginUser);

    TopManAddElsRecordVO selectTopManAddElsRecord(String platform, String account, @Param("loginUser") LoginUser loginUser);

}
