/*
 * Remote contract for saving, deleting and fetching message configuration items that hang off a
 * head record by id.
 */
package com.selbelor.modules.system.rpc.service;

import com.selbelor.modules.message.api.dto.MsgConfigItemDTO;

import java.util.List;

public interface JobInvokeMessageRpcService {

    void save(List<MsgConfigItemDTO> msgConfigItemList);

	void delete(String headId);

    List<MsgConfigItemDTO> findListByMainId(String mainId);
}
