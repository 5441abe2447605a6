/*
 * Interface for loading message configuration items by source type, head id, business type,
 * operation type and accounts, and for listing supported send types.
 */
package com.selbelor.modules.message.service;

import com.selbelor.modules.message.entity.ElsMsgConfigItem;

import java.util.List;

public interface MsgConfigBuilder {

    List<ElsMsgConfigItem> loadMsgConfigItem(String type, String headId, List<String> busAccountList, String businessType, String operateType);

    List<ElsMsgConfigItem> loadMsgConfigItemListByBusAccount(String type, String headId, String busAccount, String businessType, String operateType);

    List<String> supportMsgType(String type);
}
