package com.selbelor.modules.im.api.service;

import com.selbelor.modules.account.api.service.AccountInfoRpcService;
import com.selbelor.modules.im.api.dto.GroupChatRecordDto;
import com.selbelor.modules.im.api.dto.RecordUserDto;

import java.util.ArrayList;
import java.util.List;

/**
 * IM群聊：按业务单据找出群聊成员。各业务模块按单据类型各自实现，IM模块按Bean名称找到实现。
 */
public interface GroupChatRecordUserRpcService {

    /**
     * 加载单据群聊的成员
     *
     * @param imRecordDto 单据信息
     * @return 群聊成员
     */
    List<RecordUserDto> loadGroupChatUserByRecord(GroupChatRecordDto imRecordDto);

    /**
     * 获取单据采购方的负责人，默认不区分采购方与销售方，即单据群聊的全部成员。
     *
     * @param imRecordDto 单据信息
     * @return 采购方负责人
     */
    default List<RecordUserDto> getRecordPurchasePersonInCharge(GroupChatRecordDto imRecordDto) {
        // By default the purchase side is the whole group chat. Implementations that separate the
        // two sides override this method and the sale one.
        return loadGroupChatUserByRecord(imRecordDto);
    }

    /**
     * 获取单据销售方的负责人，默认不区分采购方与销售方，即单据群聊的全部成员。
     *
     * @param imRecordDto 单据信息
     * @return 销售方负责人
     */
    default List<RecordUserDto> getRecordSalePersonInCharge(GroupChatRecordDto imRecordDto) {
        return loadGroupChatUserByRecord(imRecordDto);
    }

    /**
     * Every active sub-account of the given tenant accounts as a group chat member
     * ("elsAccount_subAccount").
     */
    default List<RecordUserDto> queryAllUserWithGroupChat(AccountInfoRpcService accountInfoRpcService, List<String> elsAccounts) {
        List<RecordUserDto> result = new ArrayList<>();
        // Adds one member per returned account string, used unchanged as elsAccount, in the order
        // the account service returns them. groupName is left unset.
        for (String account : accountInfoRpcService.queryAllSubAccount(elsAccounts)) {
            RecordUserDto user = new RecordUserDto();
            user.setElsAccount(account);
            result.add(user);
        }
        return result;
    }
}
