/*
 * Declares the MyBatis data access for third-party login configuration rows: a paged query that
 * receives the tenant, the purchase account and a caller-built condition wrapper, and a lookup of
 * bound accounts for one enterprise and user.
 */
package com.selbelor.modules.justauth.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.justauth.entity.JustAuthConfig;
import com.selbelor.modules.justauth.vo.JustAuthConfigVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 三方登录配置
 */
public interface JustAuthConfigMapper extends ElsBaseMapper<JustAuthConfig> {

    /**
     * The wrapper is bound as "ew", the name MyBatis-Plus uses to splice wrapper conditions into
     * custom SQL, and the Page argument lets the pagination plugin apply paging.
     */
    IPage<JustAuthConfig> findPageList(Page<JustAuthConfig> page, @Param("elsAccount") String elsAccount,
                                       @Param("purchaseAccount") String purchaseAccount,
                                       @Param("ew") QueryWrapper<JustAuthConfig> wrapper);

    /**
     * 获取该企业的三方账号
     *
     * @param elsAccount
     * @param userId
     * @return
     */
    List<JustAuthConfigVO> findBindList(@Param("elsAccount") String elsAccount, @Param("userId") String userId);
}
