package com.selbelor.modules.popularize.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.popularize.entity.PopularizeProjectHead;
import com.selbelor.common.system.vo.LoginUser;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: PopularizeProjectHead
 */
public interface PopularizeProjectHeadMapper extends ElsBaseMapper<PopularizeProjectHead> {

    /**
     * 删除登录账号下新建状态的推广项目，返回删除的条数
     */
    int deleteByHeadId(@Param("headId") String headId, @Param("loginUser") LoginUser loginUser);
}
