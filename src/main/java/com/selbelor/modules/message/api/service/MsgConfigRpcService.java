/*
 * Remote contract for message configuration: items are saved, listed and deleted singly or by main
 * id, and heads are looked up by account, operation and sub-operation.
 */
package com.selbelor.modules.message.api.service;

import com.selbelor.modules.message.api.dto.ElsMsgConfigHeadDTO;
import com.selbelor.modules.message.api.dto.MsgConfigItemDTO;

import java.util.List;

/**
 * @Description: msgConfigRpcService消息配置表
 */
public interface MsgConfigRpcService {

    void save(List<MsgConfigItemDTO> dtoList);

    void delete(String id);

    void deleteByMainId(String mainId);

    List<MsgConfigItemDTO> findListByMainId(String mainId);

    List<ElsMsgConfigHeadDTO> getByOperation(String elsAccount, String operation, String subOperation);
}
