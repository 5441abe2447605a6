package com.selbelor.modules.account.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.account.entity.ExternalVoucher;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;

/**
 * @Description: 第三方凭证
 */
public interface ExternalVoucherMapper extends ElsBaseMapper<ExternalVoucher> {

    /**
     * 物理删除某账号的凭证
     *
     * @param elsAccount 账号
     * @param id 凭证ID
     */
    @Delete("DELETE FROM els_external_voucher WHERE els_account = #{elsAccount} AND id = #{id}")
    void physicalDelete(@Param("elsAccount") String elsAccount, @Param("id") String id);
}
