/*
 * Serializable holder for the data one message send needs. It carries the sender and receiver
 * accounts, the business and operation types, the message type and content, free-form parameters,
 * and configuration lines grouped by a string key. It has no behaviour of its own; each field has
 * a getter and a setter.
 */
package com.selbelor.modules.message.vo;

import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.message.entity.ElsMsgConfigItem;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@AllArgsConstructor
@NoArgsConstructor
@ToString(callSuper = true)
public class MsgVO implements Serializable {

    private static final long serialVersioinUID = 1L;

    /**
     * 消息模板
     */
    @Getter
    @Setter
    private Map<String, List<ElsMsgConfigItem>> elsMsgConfigItem;

    /**
     * 接受方信息
     */
    @Getter
    @Setter
    private ElsSubAccountDTO receiveAccount;

    /**
     * 当前登录人的主账号
     */
    @Getter
    @Setter
    private ElsSubAccountDTO sendAccount;

    /**
     * 业务的类型
     */
    @Getter
    @Setter
    private String businessType;

    /**
     * 业务的操作类型
     */
    @Getter
    @Setter
    private String operateType;

    /**
     * 一些其他参数
     */
    @Getter
    @Setter
    private Object params;

    /**
     * 业务没有审批流的时候，接口参数
     */
    @Getter
    @Setter
    private String urlParam;

    /**
     * 业务ID
     */
    @Getter
    @Setter
    private String busAccount;

    /**
     * 用户Id
     */
    @Getter
    @Setter
    private String toElsAccount;

    /**
     * 消息配置主表的业务
     */
    @Getter
    @Setter
    private String msgConfigAccount;

    /**
     * 以每条消息类型为key，消息配置行为value，构建的map集合对象
     */
    @Getter
    @Setter
    private Map<String, List<ElsMsgConfigItem>> msgItemAccountMap;

    /**
     * 消息类型
     */
    @Getter
    @Setter
    private String msgType;

    /**
     * 消息内容
     */
    @Getter
    @Setter
    private String msgContent;

}
