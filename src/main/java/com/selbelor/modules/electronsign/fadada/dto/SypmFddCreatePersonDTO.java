package com.selbelor.modules.electronsign.fadada.dto;

import lombok.Data;

/**
 * 法大大（SYPM 接口平台）创建个人用户的请求
 */
@Data
public class SypmFddCreatePersonDTO {
    private String mobile;
    private String email;
    private String userName;
    /**
     * companyIds is one String, not a list, so several ids would have to share it.
     */
    private String companyIds;
    private String tpAccountId;
}
