package com.selbelor.modules.topman.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.modules.topman.entity.VideoNumTopManEntity;
import com.selbelor.modules.topman.vo.VideoNumRequestParamVO;
import com.selbelor.modules.topman.vo.VideoNumTopManListVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * The WeChat video talents added to the library (mcn_topman_videonum_information_head).
 */
@Mapper
public interface VideoNumTopManMapper extends ElsBaseMapper<VideoNumTopManEntity> {

    /**
     * The talents of the account's enterprise library (of the given companies, else of the company
     * when given), screened by the filter, with their record's status, leader and company.
     */
    IPage<VideoNumTopManListVo> selectEnterpriseTopMan(IPage<VideoNumTopManListVo> page,
                                                       @Param("ew") Wrapper<VideoNumTopManEntity> queryWrapper,
                                                       @Param("loginUser") LoginUser loginUser,
                                                       @Param("filterInfo") VideoNumRequestParamVO filterInfo,
                                                       @Param("companyList") List<String> companyList,
                                                       @Param("company") String company);

    /**
     * The library's talents the login user collected, screened by the filter.
     */
    IPage<VideoNumTopManListVo> selectCollectTopMan(IPage<VideoNumTopManListVo> page,
                                                    @Param("ew") Wrapper<VideoNumTopManEntity> queryWrapper,
                                                    @Param("loginUser") LoginUser loginUser,
                                                    @Param("filterInfo") VideoNumRequestParamVO filterInfo,
                                                    @Param("company") String company);

    /**
     * Of the given appids, those the login user collected or the account (of the company, when given)
     * added to the enterprise library, with both marks.
     */
    List<VideoNumTopManEntity> checkAddedAndCollect(@Param("ids") List<String> ids,
                                                    @Param("loginUser") LoginUser loginUser,
                                                    @Param("platform") String platform,
                                                    @Param("company") String company);
}
