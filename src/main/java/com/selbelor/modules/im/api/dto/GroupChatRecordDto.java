package com.selbelor.modules.im.api.dto;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 单据群聊：按单据id、业务类型找群聊成员，beanName 为处理该业务类型的服务名。
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class GroupChatRecordDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 单据id */
    private String businessId;

    /** 业务类型，见 ImBusinessTypeEnum */
    private String businessType;

    /** 处理该业务类型的服务名 */
    private String beanName;
}
