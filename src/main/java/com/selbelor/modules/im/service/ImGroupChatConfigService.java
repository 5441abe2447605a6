package com.selbelor.modules.im.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.im.entity.ImGroupChatConfig;

import java.util.List;

/**
 * @Description: 群聊配置
 */
public interface ImGroupChatConfigService extends IService<ImGroupChatConfig> {

    /**
     * 新增|批量新增
     *
     * @param imGroupChatConfig
     */
    void add(ImGroupChatConfig imGroupChatConfig);

    /**
     * 编辑
     *
     * @param imGroupChatConfig
     */
    void edit(ImGroupChatConfig imGroupChatConfig);

    /**
     * 根据群配置业务类型加载配置
     *
     * @param configType
     * @return
     */
    ImGroupChatConfig loadChatConfigByType(String configType);

    /**
     * 查询配置
     *
     * @return
     */
    List<ImGroupChatConfig> loadConfig();
}
