/*
 * Personal-account response carrying the id, real-name status code, user-info pull flag and person
 * details, reusing the request's PsnInfo type.
 */
package com.selbelor.modules.electronsign.esignv3.dto;

import lombok.Data;

/**
 * 个人：返回参数
 */
@Data
public class PersonalRp {

    private String psnId;
    /**
     * 0：未开始 1：已通过 2：未通过 3：处理中
     */
    private Integer realnameStatus;
    /**
     * 适用于多应用同主体，该参数为true才自动拉取用户信息。true：拉取、false或者空为不拉取
     */
    private boolean authorizeUserInfo;
    private PersonalRq.PsnInfo psnInfo;
}
