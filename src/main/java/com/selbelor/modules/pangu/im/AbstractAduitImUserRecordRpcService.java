package com.selbelor.modules.pangu.im;

import com.selbelor.common.im.ImBaseUserRecordRpcService;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ImUserDTO;
import com.selbelor.modules.im.api.dto.ImRecordDto;

import java.util.Collections;
import java.util.List;

/**
 * IM：审批类单据的负责人为当前租户下可参与单据聊天的用户
 */
public abstract class AbstractAduitImUserRecordRpcService extends ImBaseUserRecordRpcService {

    @Override
    public List<ImUserDTO> getRecordPersonInCharge(ImRecordDto imRecordDto) {
        // The record is ignored. Every record of the current tenant gets the same users, so the
        // tenant context must be set before this is called.
        return queryAllUserWithGroupChat(Collections.singletonList(TenantContext.getTenant()));
    }
}
