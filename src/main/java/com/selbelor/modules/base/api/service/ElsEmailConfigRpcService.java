package com.selbelor.modules.base.api.service;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.api.dto.ElsEmailConfigDTO;

import java.util.List;

/**
 * 企业邮箱配置
 */
public interface ElsEmailConfigRpcService {

    /**
     * 获取企业的邮箱配置
     *
     * @param elsAccount 企业账号
     * @return 邮箱配置
     */
    ElsEmailConfigDTO getEmailConfig(String elsAccount);

    /**
     * 获取企业的全部邮箱配置
     *
     * @param elsAccount 企业账号
     * @return 邮箱配置
     */
    List<ElsEmailConfigDTO> getEmailConfigs(String elsAccount);

    /**
     * 发送许可到期提醒邮件
     *
     * @param ccEmail    抄送邮箱
     * @param expireDate 到期日期
     * @param msg        邮件内容参数
     */
    void sendLicenseAlert(String ccEmail, String expireDate, JSONObject msg);
}
