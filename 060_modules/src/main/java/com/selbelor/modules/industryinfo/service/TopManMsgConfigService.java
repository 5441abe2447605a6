package com.selbelor.modules.industryinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.industryinfo.entity.TopManMsgConfig;

import java.util.List;

/**
 * @Description: top_man_msg_config
 */
public interface TopManMsgConfigService extends IService<TopManMsgConfig> {

    /**
     * 添加一对多
     *
     * @param topManMsgConfig
     */
    void add(TopManMsgConfig topManMsgConfig);

    /**
     * 修改一对多
     *
     * @param topManMsgConfig
     */
    void edit(TopManMsgConfig topManMsgConfig);

    /**
     * 删除一对多
     *
     * @param id
     */
    void delete(String id);

    /**
     * 批量删除一对多
     *
     * @param ids
     */
    void deleteBatch(List<String> ids);

    /**
     * 查找列表
     * @param subAccountId 用户Id
     * @param platForm 平台
     * @param msgType 消息类型
     * @return 列表
     */
    List<TopManMsgConfig> listBySubAccount(String subAccountId, String platForm, String msgType);

    /**
     * 新增配置信息
     * @param configs 配置信息list
     * @param subAccountId 用户id
     */
    void saveConfigs(List<TopManMsgConfig> configs, String subAccountId);
}
