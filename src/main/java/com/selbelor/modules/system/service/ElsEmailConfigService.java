/*
 * Declares the email configuration service: add, edit, single and batch delete, lookup by id or by
 * account, and sending a license alert. Only the signatures are fixed here; add and edit return a
 * String.
 */
package com.selbelor.modules.system.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.api.dto.ElsEmailConfigDTO;
import com.selbelor.modules.system.entity.ElsEmailConfig;

import java.util.List;

/**
 * <p>
 * ElsEmailConfig服务类
 * </p>
 */

public interface ElsEmailConfigService extends IService<ElsEmailConfig> {

    /**
     * 新增邮件配置
     * @param pushConfig
     */
    String add(ElsEmailConfig pushConfig);

    String edit(ElsEmailConfig pushConfig);

    void delete(String id);

    /**
     * 删除
     * @param idList
     */
    void deleteBatch(List<String> idList);

    ElsEmailConfigDTO getEmailConfig(String id);

    List<ElsEmailConfigDTO> getEmailConfigs(String elsAccount);

    /**
     * The arguments are passed as a recipient address, a String named s and a JSON object of data.
     */
    void sendLicenseAlert(String email, String s, JSONObject data);
}
