/*
 * Holds a personal account's ID, real-name status and details; the primitive consent flag defaults
 * to false when unset.
 */
package com.selbelor.modules.electronsign.esignv3.dto;

import lombok.Data;

@Data
public class PersonalRp {

    /**
     * 个人账号ID
     */
    private String psnId;

    /**
     * 个人账号的实名认证状态
     */
    private Integer realnameStatus;

    /**
     * 用户是否同意(true)或拒绝(false)把个人身份信息授权给应用
     */
    private boolean authorizeUserInfo;

    /**
     * 个人账号信息
     */
    private PersonalRq.PsnInfo psnInfo;

}
