/*
 * Supplies the members of a group-chat record by passing the record to the inherited
 * getRecordSalePersonInCharge helper and returning its list unchanged.
 */
package com.selbelor.modules.tender.api.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.im.api.dto.GroupChatRecordDto;
import com.selbelor.modules.im.api.dto.RecordUserDto;
import com.selbelor.modules.tender.openbid.im.AbstractTenderOpenBidUserRecord;

import java.util.List;

@RpcService(value = "saleTenderOpenBidUserRecordServiceImpl")
public class SaleTenderOpenBidUserRecordInvokeDubboServiceImpl extends AbstractTenderOpenBidUserRecord {

    @Override
    public List<RecordUserDto> loadGroupChatUserByRecord(GroupChatRecordDto imRecordDto) {
        // Nothing is filtered or added here, so the helper's result reaches the caller as-is.
        return super.getRecordSalePersonInCharge(imRecordDto);
    }
}
