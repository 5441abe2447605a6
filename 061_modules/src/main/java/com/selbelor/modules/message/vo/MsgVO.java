/*
 * Bundles everything one message send needs: the configuration item row, the receiving and sending
 * sub-accounts, the business and operation types, free-form parameters and a URL parameter. Lombok
 * generates getters, setters, toString and constructors. The all-args constructor takes the fields
 * in declaration order.
 */
package com.selbelor.modules.message.vo;

import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.message.entity.ElsMsgConfigItem;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;

@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class MsgVO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 消息配置行表
     */
    private ElsMsgConfigItem elsMsgConfigItem;

    /**
     * 接收人账户
     */
    private ElsSubAccountDTO receiveAccount;

    /**
     * 发送人账户
     */
    private ElsSubAccountDTO sendAccount;

    /**
     * 业务类型
     */
    private String businessType;

    /**
     * 操作类型
     */
    private String operateType;

    /**
     * 消息参数
     */
    private Object params;

    /**
     * url参数
     */
    private String urlParam;

}
