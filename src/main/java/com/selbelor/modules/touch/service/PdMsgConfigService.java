/*
 * Declares the PdMsgConfig service over MyBatis-Plus IService: single and batch maintenance by id,
 * plus saveConfig, which takes a list of PdMsgConfig rows in one call.
 */
package com.selbelor.modules.touch.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.touch.entity.PdMsgConfig;

import java.util.List;

/**
 * @Description: 医药跟踪消息接收传输配置表
 */
public interface PdMsgConfigService extends IService<PdMsgConfig> {

    void add(PdMsgConfig pdMsgConfig);

    void edit(PdMsgConfig pdMsgConfig);

    void delete(String id);

    void deleteBatch(List<String> idList);

    void saveConfig(List<PdMsgConfig> id);
}
