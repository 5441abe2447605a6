package com.selbelor.modules.message.rpc.service;

import com.selbelor.api.dto.ElsEmailConfigDTO;

import java.util.List;

/**
 * Message-module view of the base service, used to read mail configuration.
 */
public interface MessageInvokeBaseService {
    List<ElsEmailConfigDTO> getEmailConfigs(String elsAccount);
}
