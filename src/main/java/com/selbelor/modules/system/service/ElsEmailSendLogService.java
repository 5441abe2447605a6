/*
 * Declares recording an email send attempt with its result and message, and re-sending a recorded
 * attempt by id.
 */
package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.api.dto.ElsEmailConfigDTO;
import com.selbelor.modules.system.entity.ElsEmailSendLog;

/**
 * <p>
 * ElsEmailSendLog服务类
 * </p>
 */

public interface ElsEmailSendLogService extends IService<ElsEmailSendLog> {

    void saveOrUpdate(ElsEmailConfigDTO config, boolean result,String error2);

    void retry(String id);
}
