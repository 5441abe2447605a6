/*
 * Query interface for KsTopManVO and AddedAndCollect results that extends no base mapper, so it
 * has only these two statements. They are a paged collected list and an added/collected check,
 * which takes and returns the type nested in KsTopManInformationServiceImpl.
 */
package com.selbelor.modules.topman.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.modules.topman.entity.KsSpiderTopMan;
import com.selbelor.modules.topman.service.impl.KsTopManInformationServiceImpl;
import com.selbelor.modules.topman.vo.KsTopManVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface KsTopManInformationMapper {

    /**
     * The wrapper is typed on KsSpiderTopMan while rows come back as KsTopManVO. Its conditions
     * are bound as "ew", and loginUser scopes the collected list.
     */
    IPage<KsTopManVO> selectCollectTopMan(IPage<KsTopManVO> pageList,
                                          @Param(("ew")) Wrapper<KsSpiderTopMan> qw,
                                          @Param("loginUser") LoginUser loginUser);

    /**
     * 添加及变更达人采集关系列表
     * @param addedAndCollect
     * @return
     */
    List<KsTopManInformationServiceImpl.AddedAndCollect> checkAddedAndCollect(@Param("param") KsTopManInformationServiceImpl.AddedAndCollect addedAndCollect);
}
