/*
 * Carries the data for one message send: the configured item, the receiving and sending
 * sub-accounts, a JSON business object and plain string keys. Lombok generates accessors,
 * toString, a no-argument constructor and an all-arguments constructor whose parameters follow the
 * field declaration order.
 */
package com.selbelor.modules.message.vo;

import com.alibaba.fastjson2.JSONObject;
import com.selbelor.modules.message.entity.ElsMsgConfigItem;
import com.selbelor.modules.system.entity.ElsSubAccount;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class MsgVO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 当前的事项信息
     */
    private ElsMsgConfigItem configItem;

    /**
     * 接收方账户信息
     */
    private ElsSubAccount receiveAccountInfo;

    /**
     * 发送方账户信息
     */
    private ElsSubAccount sendAccountInfo;

    /**
     * 业务对象
     */
    private JSONObject businessObj;

    private String busAccount;

    private String msgType;

    private String businessId;

    private String msgConfigCode;

    private String businessType;

    private String msgConfigName;

}
