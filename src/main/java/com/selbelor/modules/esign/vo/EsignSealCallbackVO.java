package com.selbelor.modules.esign.vo;

import lombok.Data;

/**
 * One class holds every callback action. Fields for other event types stay null, so read only
 * those that match the action. effectiveTime and expireTime are Long objects, so a missing time is
 * null rather than 0. expireTime is not returned while authorization is still in progress.
 */
@Data
public class EsignSealCallbackVO {
    /**
     * 事件类型 SEAL_CREATE_FINISH：印章制章⼈机交互环节完成后的回调 SEAL_AUTHORIZE_STATUS_NOTIFY：授权 授权回调广播 SEAL_AUTH_SEAL_APPLY_REJECT：印章授权申请被委托⽅驳回 SEAL_AUTH_SEAL_REVOCATION：⽤户主动撤销授权 SEAL_IS_EXPIRED：授权过期
     */
    private String action;
    /**
     * e签宝平台印章编号
     */
    private String sealId;
    /**
     * 业务编码
     */
    private String customBizNum;
    /**
     * ⼈机交互环节完成后的回调 印章名称 （⼈机交互环节完成操作，回调sealName不为空字段）
     */
    private String sealName;
    /**
     * ⼈机交互环节完成后的回调 制章信息源 sealCreateMode为定制印章扫描模式时调用，扫码操作后该字段有值，回调时可获取。 取值范围：pcWeb、wap 、eSign（e签宝印章）
     */
    private String sealCreateMode;
    /**
     * ⼈机交互环节完成后的回调 个⼈⽤户编号（⼈机交互环节完成操作，回调psnId不为空字段）
     */
    private String psnId;
    /**
     * ⼈机交互环节完成后的回调 机构编号
     */
    private String orgId;
    /**
     * ⼈机交互环节完成后的回调 回调印章使⽤业务类型 取值范围：PERSON(个⼈经办) 、EVIDENCE(存证)、 VIP(政务专享)，适⽤于⾃定义印章
     */
    private String sealBizType;
    /**
     * 授权回调广播 授权状态 SEAL_AUTHORIZED：授权完成(null、pending、authorized)
     * SEAL_AUTHORIZING：授权申请中
     * SEAL_AUTHORIZE_REJECTED：授权撤回
     * SEAL_AUTHORIZE_CANCELED：授权的撤销
     * SEAL_AUTHORIZE_SUBMIT_FAILED：
     * SEAL_AUTHORIZE_EXPIRED：授权过期
     */
    private String authStatus;
    /**
     * 授权回调广播 授权结果编码描述
     */
    private String statusDescription;
    /**
     * 授权回调广播 当授权状态为撤回时，填写授权撤回原因
     */
    private String rejectReason;
    /**
     * 授权回调广播 授权ID
     */
    private String sealAuthBizId;
    /**
     * 授权回调广播 授权⼈机构编号
     */
    private String authorizerOrgId;
    /**
     * 授权回调广播 被授权⼈个⼈编号
     */
    private String authorizedPsnId;
    /**
     * 授权回调广播 被授权⼈机构编号
     */
    private String authorizedOrgId;
    /**
     * 授权回调广播 授权申请通过时间
     */
    private Long effectiveTime;
    /**
     * 授权回调广播 授权过期的时间（授权中的授权不返回）
     */
    private Long expireTime;
}
