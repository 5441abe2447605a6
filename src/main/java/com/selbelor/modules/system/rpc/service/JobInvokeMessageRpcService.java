/*
 * Saves message config items in bulk and deletes them by id or main id. It also lists items by
 * main id and clears logs for an integer interval.
 */
package com.selbelor.modules.system.rpc.service;

import com.selbelor.modules.message.api.dto.MsgConfigItemDTO;

import java.util.List;

public interface JobInvokeMessageRpcService {

    public void save(List<MsgConfigItemDTO> msgConfigItems);

    void delete(String id);

    void deleteByMainId(String id);

    void clearLog(int interval);

    List<MsgConfigItemDTO> findListByMainId(String code);

}
