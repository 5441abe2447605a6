package com.selbelor.modules.im.api.dto;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * IM 单据会话：查单据负责人时传单据id、单据类型，以及处理该类型的服务名。
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ImRecordDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 单据id */
    private String recordId;

    /** 单据类型，见 ImRecordTypeEnum */
    private String type;

    /** 处理该类型的服务名 */
    private String rpcServiceName;
}
