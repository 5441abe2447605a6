package com.selbelor.modules.third.jdyxc.dto;

import java.util.List;

import lombok.Data;

/**
 * 云市场授权用户变更消息
 */
@Data
public class ThirdAuthUserDto {

    /** 平台实例id */
    private String thirdPartyInstanceId;

    /** 授权用户 */
    private List<ThirdAuthUserListDto> userList;
}
