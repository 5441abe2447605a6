package com.selbelor.modules.touch.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.touch.entity.TouchAppAuth;

import org.apache.ibatis.annotations.Param;

/**
 * 触达App授权
 */
public interface TouchAppAuthMapper extends ElsBaseMapper<TouchAppAuth> {

    /**
     * The highest authorisation code issued for the account (codes run account-001,
     * account-002, ...), or null when none was issued yet.
     */
    String getAuthCode(@Param("toElsAccount") String toElsAccount);
}
