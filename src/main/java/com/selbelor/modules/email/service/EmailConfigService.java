package com.selbelor.modules.email.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.email.api.dto.EmailConfigDTO;
import com.selbelor.modules.email.entity.EmailConfig;

import java.util.List;
import java.util.Map;

public interface EmailConfigService extends IService<EmailConfig> {

    /**
     * 添加
     * @param emailConfig
     */
    String add(EmailConfig emailConfig);

    /**
     * 修改
     * @param emailConfig
     */
    String edit(EmailConfig emailConfig);

    /**
     * 通过id删除
     * @param id
     */
    void delete(String id);

    /**
     * 批量删除
     * @param idList
     */
    void deleteBatch(List<String> idList);

	/**
	 * 根据租户帐号获取邮件服务配置详情
	 * @param elsAccount
	 * @return
	 */
	EmailConfigDTO getEmailConfig(String elsAccount);


	/**
	 * 获取全部邮件服务配置详情
	 * @param elsAccount
	 * @return
	 */
	List<EmailConfigDTO> getEmailConfigs(String elsAccount);

	/**
	 * Recomputes each config's weight from its successful sends in the last 59 minutes.
	 */
	void updateEmailConfigWeight();

	/**
	 * Groups enabled configs for the account, the purchase account and "100000" by owning account.
	 */
	Map<String,List<EmailConfigDTO>> mapEmailConfigs(String elsAccount);
}
