/*
 * Service contract for message push records, adding retry, physical deletion by id and age-based
 * cleanup to MyBatis-Plus IService operations.
 */
package com.selbelor.modules.mq.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.mq.entity.MqRecord;

/**
 * @Description: 消息推送记录
 */
public interface MqRecordService extends IService<MqRecord> {

    /**
     * 重试
     * @param mqRecord
     */
    void retry(MqRecord mqRecord);

    void physicalDeleteById(String id);

    /**
     * 清理消息记录
     * @param days
     */
    void clearRecord(int days);
}
