package com.selbelor.modules.touch.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.touch.entity.TopManMsgConfig;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 消息推送配置
 */
public interface TopManMsgConfigMapper extends ElsBaseMapper<TopManMsgConfig> {

    /**
     * The sub-accounts of the tenant whose company (organisation category companyCode) is the
     * given one.
     */
    List<String> getSubAccountByCompany(@Param("company") String company, @Param("elsAccount") String elsAccount);
}
