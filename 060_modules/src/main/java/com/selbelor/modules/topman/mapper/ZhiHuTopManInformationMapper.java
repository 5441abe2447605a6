/*
 * Declares the MyBatis queries for ZhiHuTopManInformation records on top of the CRUD from
 * ElsBaseMapper. They mirror the B-station mapper: a paged query for collected records and a batch
 * check by ids.
 */
package com.selbelor.modules.topman.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.modules.topman.entity.ZhiHuTopManInformation;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ZhiHuTopManInformationMapper extends ElsBaseMapper<ZhiHuTopManInformation> {


    /**
     * Unlike the B-station version, the condition is a concrete QueryWrapper and no filter entity
     * is passed. The unannotated page is still the object that pagination fills.
     */
    IPage<ZhiHuTopManInformation> selectCollectTopMan(IPage<ZhiHuTopManInformation> pageList,
                                                      @Param("ew") QueryWrapper<ZhiHuTopManInformation> queryWrapper,
                                                      @Param("loginUser") LoginUser loginUser);
    /**
     * Uses the same parameter names (ids, loginUser, platform) as the B-station
     * checkAddedAndCollect, so the mapped SQL reads them under identical keys.
     */
    List<ZhiHuTopManInformation> checkAddedAndCollect(@Param("ids") List<String> ids,
                                                      @Param("loginUser") LoginUser loginUser,
                                                      @Param("platform") String platform);
}
