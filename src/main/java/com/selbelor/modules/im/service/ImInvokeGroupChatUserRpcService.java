/*
 * Declares one call that turns a group chat record DTO into the list of users it refers to.
 */
package com.selbelor.modules.im.service;

import com.selbelor.modules.im.api.dto.GroupChatRecordDto;
import com.selbelor.modules.im.api.dto.RecordUserDto;

import java.util.List;

public interface ImInvokeGroupChatUserRpcService {

    List<RecordUserDto> loadGroupChatUserByRecord(GroupChatRecordDto groupChatRecordDService);
}
