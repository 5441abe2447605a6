package com.selbelor.modules.touch.mapper;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.touch.dto.TopManMsgCountRq;
import com.selbelor.modules.touch.entity.TopManMsgRecordHis;

import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 触达App消息流水表
 */
public interface TopManMsgRecordHisMapper extends ElsBaseMapper<TopManMsgRecordHis> {

    /**
     * Per sub-account of the tenant: the talents contacted on the given day on one platform and
     * touch type, and how many of them replied.
     */
    IPage<TopManMsgCountRq> statisticsPage(Page<TopManMsgCountRq> page, @Param("elsAccount") String elsAccount,
                                           @Param("platform") String platform, @Param("touchType") String touchType,
                                           @Param("day") String day);

    /**
     * The message content a sub-account sent most often on the given day, with its count.
     */
    TopManMsgCountRq getMaxContent(@Param("subAccount") String subAccount, @Param("elsAccount") String elsAccount,
                                   @Param("touchType") String touchType, @Param("day") String day);

    /**
     * Name, work number and organisation of a sub-account.
     */
    Map<String, String> getEmployeeName(@Param("subAccount") String subAccount, @Param("elsAccount") String elsAccount);
}
