package com.selbelor.modules.electronsign.esignv3.dto;

import lombok.Data;

/**
 * Personal user query response; primitive authorizeUserInfo reads false when absent, unlike
 * OrgQueryRp's nullable Boolean.
 */
@Data
public class PersonalRp {

    /**
     * 用户唯一id
     */
    private String psnId;
    /**
     * 个人实名状态 0 未实名 1 已实名
     */
    private Integer realnameStatus;

    /**
     * 用户授权标识 true=已授权, false=未授权
     * */
    private  boolean authorizeUserInfo;

    /**
     * 个人用户实名信息
     */
    private PersonalRq.PsnInfo psnInfo;

}
