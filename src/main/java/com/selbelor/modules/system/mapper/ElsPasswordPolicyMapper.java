package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.system.entity.ElsPasswordPolicy;

import java.util.Date;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * @Description: 子账号密码策略
 */
public interface ElsPasswordPolicyMapper extends ElsBaseMapper<ElsPasswordPolicy> {

    /**
     * 子账号密码最后一次修改时间（密码策略记录的更新时间，未更新过则为创建时间）
     *
     * @param elsAccount    ELS账号
     * @param elsSubAccount 子账号
     * @return 修改时间，无记录时为 null
     */
    @Select("select ifnull(update_time, create_time) from els_password_policy"
            + " where els_account = #{elsAccount} and els_sub_account = #{elsSubAccount} and is_deleted = 0"
            + " order by ifnull(update_time, create_time) desc limit 1")
    Date getPwPolicyUpdateTime(@Param("elsAccount") String elsAccount, @Param("elsSubAccount") String elsSubAccount);
}
