/*
 * Adds two per-user queries over ZhiHuTopManInformation to the base mapper: a paged list of
 * collected entries narrowed by wrapper conditions, and an added/collected status lookup for a
 * list of ids on one platform.
 */
package com.selbelor.modules.industryinfo.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.modules.industryinfo.entity.ZhiHuTopManInformation;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 达人信息档案
 */
public interface ZhiHuTopManInformationMapper extends ElsBaseMapper<ZhiHuTopManInformation> {

    /**
     * The wrapper is bound as "ew", the key MyBatis-Plus uses for wrappers, so the statement can
     * append its conditions.
     */
    IPage<ZhiHuTopManInformation> selectCollectTopMan(IPage<ZhiHuTopManInformation> page, @Param("ew") QueryWrapper<ZhiHuTopManInformation> queryWrapper, @Param("loginUser")LoginUser loginUser);

    List<ZhiHuTopManInformation> checkAddedAndCollect( @Param("ids") List<String> ids,@Param("loginUser") LoginUser loginUser, @Param("platform")String platform);
}
