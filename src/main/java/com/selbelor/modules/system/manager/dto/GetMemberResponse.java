package com.selbelor.modules.system.manager.dto;

import lombok.Data;

/**
 * 人员数据接口的应答
 */
@Data
public class GetMemberResponse {

    /** 是否成功 */
    private Boolean success;

    /** 应答码 */
    private Integer code;

    /** 说明 */
    private String message;

    /** 应答数据 */
    private MemberBody value;
}
