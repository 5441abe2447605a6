/*
 * Declares the SmsTemplate service over MyBatis-Plus IService with id-based add, edit and delete,
 * and switchAuthStatus, which acts on one template chosen by id.
 */
package com.selbelor.modules.touch.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.touch.entity.SmsTemplate;

import java.util.List;

/**
 * @Description: 触达App短信平台模板配置
 */
public interface SmsTemplateService extends IService<SmsTemplate> {

    void add(SmsTemplate smsTemplate);

    void edit(SmsTemplate smsTemplate);

    void delete(String id);

    void deleteBatch(List<String> idList);

    void switchAuthStatus(String id);
}
