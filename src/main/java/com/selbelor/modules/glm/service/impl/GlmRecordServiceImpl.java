/*
 * Implements saveRecord as a plain single-row insert through the mapper that ServiceImpl exposes
 * as baseMapper; all other CRUD is inherited.
 */
package com.selbelor.modules.glm.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.glm.entity.GlmRecord;
import com.selbelor.modules.glm.mapper.GlmRecordMapper;
import com.selbelor.modules.glm.service.GlmRecordService;

import org.springframework.stereotype.Service;

/**
 * 智能客服回复记录
 */
@Service
public class GlmRecordServiceImpl extends ServiceImpl<GlmRecordMapper, GlmRecord> implements GlmRecordService {

    @Override
    public void saveRecord(GlmRecord glmRecord) {
        // The generated id is written back into glmRecord; apart from it, only fields the caller
        // set are stored.
        this.baseMapper.insert(glmRecord);
    }
}
