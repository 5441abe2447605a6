/*
 * Declares the TopManMsgConfig service over MyBatis-Plus IService. Besides id-based maintenance it
 * offers a query and a bulk save, both scoped by sub-company code and platform. It also saves
 * templates from MsgTemplateVO lists, runs an SMS test for one template, and lists sub-accounts
 * per company and platform.
 */
package com.selbelor.modules.touch.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.touch.entity.TopManMsgConfig;
import com.selbelor.modules.touch.vo.MsgTemplateVO;

import java.util.List;

/**
 * @Description: 消息推送配置
 */
public interface TopManMsgConfigService extends IService<TopManMsgConfig> {

    void add(TopManMsgConfig topManMsgConfig);

    void edit(TopManMsgConfig topManMsgConfig);

    void delete(String id);

    void deleteBatch(List<String> idList);

    List<TopManMsgConfig> listBySubAccount(String subCompanyCode, String msgStatus, String subAccount, String platform);

    void saveConfigs(List<TopManMsgConfig> topManMsgConfigs,String subCompanyCode,String platform);

    void saveTemplate(List<MsgTemplateVO> topManMsgConfigs, String platform);

    void smsTest(MsgTemplateVO msgTemplateVO);

    List<String> getSubAccountByCompany(String subCompanyCode, String platform);
}
