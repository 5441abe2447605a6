package com.selbelor.modules.topman.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.modules.common.spider.vo.DouYinTopManResultVO;
import com.selbelor.modules.industryInfo.api.enumerate.StatisticsDateType;
import com.selbelor.modules.topman.entity.DouYinTopManEntity;
import com.selbelor.modules.topman.entity.TopManParamEntity;
import com.selbelor.modules.topman.vo.AddedAndCollectVO;
import com.selbelor.modules.topman.vo.DouYinTopManVO;
import com.selbelor.modules.topman.vo.TopManInformationVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * The Douyin talents of mcn_topman_dy_information_head, with the collect and add marks of the login
 * user (statements in mapper/topman/DouYinTopManMapper.xml).
 */
public interface DouYinTopManMapper extends ElsBaseMapper<DouYinTopManEntity> {

    /**
     * One page of talents, with the login user's marks. The wrapper is bound as "ew", so the
     * statement reads its conditions and order under that name. The paramVo and statisticsDateType
     * names must also match the XML.
     */
    IPage<DouYinTopManResultVO> selectPageAll(IPage<DouYinTopManResultVO> pageList,
                                              @Param("ew") Wrapper<TopManParamEntity> qw,
                                              @Param("loginUser") LoginUser loginUser,
                                              @Param("paramVo") TopManInformationVO paramVo,
                                              @Param("statisticsDateType") StatisticsDateType statisticsDateType);

    /**
     * Takes the same parameters, under the same names, as selectPageAll, so changes to the shared
     * parameter set apply to all five page queries.
     */
    IPage<DouYinTopManResultVO> selectPageCollection(IPage<DouYinTopManResultVO> pageList,
                                                     @Param("ew") Wrapper<TopManParamEntity> qw,
                                                     @Param("loginUser") LoginUser loginUser,
                                                     @Param("paramVo") TopManInformationVO paramVo,
                                                     @Param("statisticsDateType") StatisticsDateType statisticsDateType);

    IPage<DouYinTopManResultVO> selectPageLiveTopMan(IPage<DouYinTopManResultVO> pageList,
                                                     @Param("ew") Wrapper<TopManParamEntity> qw,
                                                     @Param("loginUser") LoginUser loginUser,
                                                     @Param("paramVo") TopManInformationVO paramVo,
                                                     @Param("statisticsDateType") StatisticsDateType statisticsDateType);

    IPage<DouYinTopManResultVO> selectPageVideoTopMan(IPage<DouYinTopManResultVO> pageList,
                                                      @Param("ew") Wrapper<TopManParamEntity> qw,
                                                      @Param("loginUser") LoginUser loginUser,
                                                      @Param("paramVo") TopManInformationVO paramVo,
                                                      @Param("statisticsDateType") StatisticsDateType statisticsDateType);

    /**
     * Takes the same parameters as selectPageAll. The names ew, loginUser, paramVo and
     * statisticsDateType are what the statement refers to.
     */
    IPage<DouYinTopManResultVO> onlyIdByMsgTask(IPage<DouYinTopManResultVO> pageList,
                                                @Param("ew") Wrapper<TopManParamEntity> qw,
                                                @Param("loginUser") LoginUser loginUser,
                                                @Param("paramVo") TopManInformationVO paramVo,
                                                @Param("statisticsDateType") StatisticsDateType statisticsDateType);

    /**
     * The talents that the login user collected, as list rows.
     */
    Page<DouYinTopManVO> selectCollectTopMan(Page<DouYinTopManVO> pageList,
                                             @Param("ew") QueryWrapper<DouYinTopManEntity> qw,
                                             @Param("loginUser") LoginUser loginUser);

    /**
     * For the talents named (of the platform), whether the login user collected them and whether his
     * company added them, with their talent id and region.
     */
    List<AddedAndCollectVO> checkAddedAndCollect(@Param("param") AddedAndCollectVO addedAndCollectVO);

    /**
     * 1 when the login user collected the talent, 2 when his account added it, 3 for both, else 0.
     */
    int checkAddAndCollect(@Param("platform") String platform,
                           @Param("topManId") String topManId,
                           @Param("loginUser") LoginUser loginUser);

    void insertBatch(List<DouYinTopManEntity> list);

    /**
     * Same binding as insertBatch: the statement sees the argument as "list".
     */
    void updateBatch(List<DouYinTopManEntity> list);
}
