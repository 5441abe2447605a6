/*
 * Declares the MyBatis statements for influencer records. There are five paged list queries with
 * the same argument shape, detail-header lookups by one id or a list of ids, per-id breakdowns of
 * goods and shops, and checks on whether the logged-in user has added or collected an influencer.
 * The paged queries take a page, a MyBatis-Plus wrapper bound as "ew", the LoginUser, the request
 * VO and a StatisticsDateType, so the mapped SQL can mix wrapper conditions with user- and
 * period-specific filters. Detail queries take either a bare id or a DouYinTopManDetailDTO bound
 * as "param".
 */
package com.selbelor.modules.industryinfo.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.modules.industryInfo.api.enumerate.StatisticsDateType;
import com.selbelor.modules.industryinfo.dto.DouYinTopManDetailDTO;
import com.selbelor.modules.industryinfo.entity.DyTopManInformationHead;
import com.selbelor.modules.industryinfo.entity.TopManGoodsListEntity;
import com.selbelor.modules.industryinfo.entity.TopManParamEntity;
import com.selbelor.modules.industryinfo.entity.TopManResultDetailBodyBase;
import com.selbelor.modules.industryinfo.entity.TopManResultDetailBodySaleGoods;
import com.selbelor.modules.industryinfo.entity.TopManResultEntity;
import com.selbelor.modules.industryinfo.entity.TopManShopListEntity;
import com.selbelor.modules.industryinfo.vo.AddedAndCollectVO;
import com.selbelor.modules.industryinfo.vo.DyTopManVO;
import com.selbelor.modules.industryinfo.vo.TopManAddElsRecordVO;
import com.selbelor.modules.industryinfo.vo.TopManDetailHeadVO;
import com.selbelor.modules.industryinfo.vo.TopManInformationVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 达人信息档案
 */
public interface TopManInformationMapper extends ElsBaseMapper<TopManParamEntity> {

    IPage<TopManResultEntity.All> selectPageAll(IPage<TopManResultEntity> page,
                                                @Param("ew") Wrapper<TopManParamEntity> queryWrapper,
                                                @Param("loginUser") LoginUser loginUser,
                                                @Param("paramVo") TopManInformationVO topManInformationVO,
                                                @Param("statisticsDateType") StatisticsDateType statisticsDateType);

    /**
     * Takes the same five arguments as selectPageAll but returns rows as the base
     * TopManResultEntity, so the statement only has to fill the base type's columns.
     */
    IPage<TopManResultEntity> onlyIdByMsgTask(IPage<TopManResultEntity> page,
                                              @Param("ew") Wrapper<TopManParamEntity> queryWrapper,
                                              @Param("loginUser") LoginUser loginUser,
                                              @Param("paramVo") TopManInformationVO topManInformationVO,
                                              @Param("statisticsDateType") StatisticsDateType statisticsDateType);

    /**
     * Same argument list as selectPageAll, with rows typed as MyCollection; each paged statement
     * is separate, so a new filter in TopManInformationVO has to be handled in every one of them.
     */
    IPage<TopManResultEntity.MyCollection> selectPageCollection(IPage<TopManResultEntity> page,
                                                                @Param("ew") Wrapper<TopManParamEntity> queryWrapper,
                                                                @Param("loginUser") LoginUser loginUser,
                                                                @Param("paramVo") TopManInformationVO topManInformationVO,
                                                                @Param("statisticsDateType") StatisticsDateType statisticsDateType);

    /**
     * Same arguments again, with rows typed as LiveTopMan.
     */
    IPage<TopManResultEntity.LiveTopMan> selectPageLiveTopMan(IPage<TopManResultEntity> page,
                                                              @Param("ew") Wrapper<TopManParamEntity> queryWrapper,
                                                              @Param("loginUser") LoginUser loginUser,
                                                              @Param("paramVo") TopManInformationVO topManInformationVO,
                                                              @Param("statisticsDateType") StatisticsDateType statisticsDateType);

    /**
     * Same arguments again, with rows typed as VideoTopMan.
     */
    IPage<TopManResultEntity.VideoTopMan> selectPageVideoTopMan(IPage<TopManResultEntity> page,
                                                                @Param("ew") Wrapper<TopManParamEntity> queryWrapper,
                                                                @Param("loginUser") LoginUser loginUser,
                                                                @Param("paramVo") TopManInformationVO topManInformationVO,
                                                                @Param("statisticsDateType") StatisticsDateType statisticsDateType);

    /**
     * Detail header for a single id that also receives the statistics period; queryDetailHeadBase
     * below fills the same VO type without a period argument.
     */
    TopManDetailHeadVO queryDetailHead(@Param("id") String id,
                                       @Param("loginUser") LoginUser loginUser,
                                       @Param("statisticsDateType") StatisticsDateType statisticsDateType);

    TopManDetailHeadVO queryDetailHeadBase(@Param("id") String id,
                                           @Param("loginUser") LoginUser loginUser
    );

    /**
     * Returns an int rather than a boolean, so callers decide how a nonzero result is read; all
     * three arguments are bound by name.
     */
    int checkAddAndCollect(@Param("platform")String platform,@Param("topManId")String topManId,@Param("loginUser") LoginUser loginUser);

    //达人详情-带货分析-品类
    List<TopManResultDetailBodyBase.popularizeAnalysisEntity> queryCateGoryAnalysisData(@Param("param")DouYinTopManDetailDTO param);
    //达人详情-带货分析-品牌
    List<TopManResultDetailBodyBase.popularizeAnalysisEntity> queryBrandAnalysisData(@Param("param")DouYinTopManDetailDTO param);
    //达人详情-在售商品统计
    TopManResultDetailBodySaleGoods queryDetailBodySaleGoods(@Param("param")DouYinTopManDetailDTO param);
    //详情-在售品类商品数domap
    List<TopManResultDetailBodySaleGoods.DataCountDic> queryDetailCountGoodsCategory(@Param("id")String id);
    //详情-在售品牌商品数domap
    List<TopManResultDetailBodySaleGoods.DataCountDic> queryDetailCountGoodsBrand(@Param("id")String id);
    //详情-在售品类店铺数domap
    List<TopManResultDetailBodySaleGoods.DataCountDic> queryDetailCountShopCategory(@Param("id")String id);
    //详情-在售商品列表
    IPage<TopManGoodsListEntity> queryGoodsList(IPage<TopManGoodsListEntity> page,@Param("param")DouYinTopManDetailDTO param);
    //详情-店铺列表
    IPage<TopManShopListEntity> queryShopList(IPage<TopManShopListEntity> page,@Param("param")DouYinTopManDetailDTO param);

    /**
     * Batch counterpart of queryDetailHead; the result is a plain list, so nothing here ties its
     * order or size to the ids passed in.
     */
    List<TopManDetailHeadVO> queryDetailHeads(@Param("ids") List<String> ids,@Param("loginUser") LoginUser loginUser,@Param("statisticsDateType") StatisticsDateType statisticsDateType);

    /**
     * The same VO type serves as the query input, bound as "param", and as the type of each result
     * row.
     */
    List<AddedAndCollectVO> checkAddedAndCollect(@Param("param") AddedAndCollectVO addedAndCollectVO);

    /**
     * Unlike the other paged queries, this one uses the concrete Page type and a QueryWrapper over
     * DyTopManInformationHead, so its conditions are written against that entity rather than
     * TopManParamEntity.
     */
    Page<DyTopManVO> selectCollectTopMan(Page<DyTopManVO> page, @Param("ew") QueryWrapper<DyTopManInformationHead> queryWrapper, @Param("loginUser")LoginUser loginUser);

    TopManAddElsRecordVO selectTopManAddElsRecord(String platform, String topManId, @Param("loginUser")LoginUser loginUser);
}
