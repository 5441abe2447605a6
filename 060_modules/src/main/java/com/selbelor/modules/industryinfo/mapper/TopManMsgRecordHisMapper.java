/*
 * Adds two reads over message-record history to the base mapper: a paged statistics query filtered
 * by platform, and a single-row lookup keyed by subAccount and elsAccount.
 */
package com.selbelor.modules.industryinfo.mapper;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.industryinfo.dto.TopManMsgCountRq;
import com.selbelor.modules.industryinfo.entity.TopManMsgRecordHis;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 达人信息消息记录历史表
 */
public interface TopManMsgRecordHisMapper extends ElsBaseMapper<TopManMsgRecordHis> {

    /**
     * The platform is bound as "platForm", with a capital F, and the statement must use exactly
     * that key.
     */
    IPage<TopManMsgCountRq> statisticsPage(Page<TopManMsgCountRq> page, @Param("platForm")String platForm);

    TopManMsgCountRq getMaxContent(@Param("subAccount")String subAccount,@Param("elsAccount")String elsAccount);
}
