/*
 * Defines the reply-record service: MyBatis-Plus CRUD plus a single insert method.
 */
package com.selbelor.modules.glm.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.glm.entity.GlmRecord;

import org.springframework.scheduling.annotation.Async;

/**
 * 智能客服回复记录
 */
public interface GlmRecordService extends IService<GlmRecord> {

    /**
     * When Spring async processing is enabled, the caller returns before the insert runs and sees
     * neither the generated id nor any error.
     */
    @Async
    void saveRecord(GlmRecord glmRecord);
}
