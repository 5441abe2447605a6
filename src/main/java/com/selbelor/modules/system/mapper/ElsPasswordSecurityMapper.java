package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.system.entity.ElsPasswordSecurity;
import com.selbelor.modules.system.vo.ElsPasswordSecurityVo;
import com.selbelor.modules.system.vo.ElsPwComplexityAndMinLenVo;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * @Description: 企业密码安全设置，每个ELS账号至多一条
 */
public interface ElsPasswordSecurityMapper extends ElsBaseMapper<ElsPasswordSecurity> {

    /**
     * This is the shared suffix of every query here. Limit 1 returns at most one row; with no row
     * for the account, each method returns null, including the Integer getters, never 0.
     */
    String WHERE_ACCOUNT = " from els_password_security where els_account = #{elsAccount} and is_deleted = 0 limit 1";

    /**
     * 企业的密码安全设置
     */
    @Select("select id, complexity, min_length, modify_interval, error_lock, allow_repeat_login, error_lock_time" + WHERE_ACCOUNT)
    ElsPasswordSecurityVo getElsPasswordSecurity(@Param("elsAccount") String elsAccount);

    /**
     * 密码复杂度与最小长度
     */
    @Select("select complexity, min_length" + WHERE_ACCOUNT)
    ElsPwComplexityAndMinLenVo getComplexityAndMinLen(@Param("elsAccount") String elsAccount);

    /**
     * 登录错误多少次后锁定
     */
    @Select("select error_lock" + WHERE_ACCOUNT)
    Integer getErrorLock(@Param("elsAccount") String elsAccount);

    /**
     * 是否允许同一账号重复登录：1允许
     */
    @Select("select allow_repeat_login" + WHERE_ACCOUNT)
    Integer getAllowRepeatLogin(@Param("elsAccount") String elsAccount);

    /**
     * 密码修改间隔（天）
     */
    @Select("select modify_interval" + WHERE_ACCOUNT)
    Integer getModifyInterval(@Param("elsAccount") String elsAccount);
}
