/*
 * Returns two chat members for a subpackage, both taken from the single project head that is
 * looked up by the record's business id. The first is the purchase executor and the second is the
 * project's own account paired with its creator. Each is joined as main_sub, with the executor
 * first.
 */
package com.selbelor.modules.tender.api.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.im.api.dto.GroupChatRecordDto;
import com.selbelor.modules.im.api.dto.RecordUserDto;
import com.selbelor.modules.im.api.service.GroupChatRecordUserRpcService;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectHead;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectHeadService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService(value = "saleTenderImUserRecordServiceImpl")
public class SaleTenderUserRecordInvokeDubboServiceImpl implements GroupChatRecordUserRpcService {

    @Autowired
    private PurchaseTenderProjectHeadService projectHeadService;

    @Override
    public List<RecordUserDto> loadGroupChatUserByRecord(GroupChatRecordDto imRecordDto) {
        List<RecordUserDto> resultList = new ArrayList<>();
        // 当前招标项目的采购员信息
        PurchaseTenderProjectHead purchaseTenderProjectHead = projectHeadService
                .queryProjectHeadBySubpackageId(imRecordDto.getBusinessId());
        RecordUserDto imExecutorUserDTO = new RecordUserDto();
        // Java string concatenation turns a missing part into "null", so executor account "E1"
        // with no sub-account becomes "E1_null".
        imExecutorUserDTO.setElsAccount(purchaseTenderProjectHead.getPurchaseExecutorAccount() + "_"
                + purchaseTenderProjectHead.getPurchaseExecutorSubAccount());
        resultList.add(imExecutorUserDTO);

        // 招标人账号：项目所属账号 + 创建人
        RecordUserDto imTendereeUserDTO = new RecordUserDto();
        // Here the creator value takes the sub-account slot, so els account "A1" created by "u7"
        // gives "A1_u7".
        imTendereeUserDTO.setElsAccount(purchaseTenderProjectHead.getElsAccount() + "_"
                + purchaseTenderProjectHead.getCreateBy());
        resultList.add(imTendereeUserDTO);
        return resultList;
    }
}
