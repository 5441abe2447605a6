/*
 * Declares the TopManMsgRecordHis service over MyBatis-Plus IService. Beyond id-based maintenance
 * it exposes reporting calls keyed by sub-account and platform. These are paged statistics filled
 * into TopManMsgCountRq rows, a single max-content row that also takes an els account, and a
 * string-to-string map from getEmployeeName.
 */
package com.selbelor.modules.touch.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.touch.dto.TopManMsgCountRq;
import com.selbelor.modules.touch.entity.TopManMsgRecordHis;

import java.util.List;
import java.util.Map;

/**
 * @Description: 触达App消息流水表
 */
public interface TopManMsgRecordHisService extends IService<TopManMsgRecordHis> {

    void add(TopManMsgRecordHis topManMsgRecordHis);

    void edit(TopManMsgRecordHis topManMsgRecordHis);

    void delete(String id);

    void deleteBatch(List<String> idList);

    IPage<TopManMsgCountRq> statisticsPage(Page<TopManMsgCountRq> page, String subAccount, String platform);

    TopManMsgCountRq getMaxContent(String subAccount, String platform, String elsAccount);

    Map<String, String> getEmployeeName(String subAccount, String platform);
}
