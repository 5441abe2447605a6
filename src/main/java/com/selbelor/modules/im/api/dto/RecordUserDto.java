package com.selbelor.modules.im.api.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 单据群聊的一个成员。
 */
@Data
public class RecordUserDto implements Serializable {

    /**
     * groupName may stay unset, because queryAllUserWithGroupChat fills only elsAccount.
     */
    private static final long serialVersionUID = 1L;

    /** 成员账号，子账号成员写作 "主账号_子账号" */
    private String elsAccount;

    /** 成员所在分组的名称，如 "供应商" */
    private String groupName;
}
