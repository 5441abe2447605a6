/*
 * Turns a stored e-sign record, one of its signers and a callback URL into the settings for
 * starting a signing flow. There are three constructors, one for each pair of entity types:
 * general, contract-acceptance and purchase. All three map the same fields the same way. Flags
 * become true only for the string "1". Timestamps become numbers from getTime(). A FlowConfigInfo
 * is always created to hold the callback URL and the notice type.
 */
package com.selbelor.modules.electronsign.esign.vo;

import cn.hutool.core.util.StrUtil;

import com.selbelor.modules.electronsign.esign.entity.ElsContractAcceptanceEsign;
import com.selbelor.modules.electronsign.esign.entity.ElsContractAcceptanceSigners;
import com.selbelor.modules.electronsign.esign.entity.ElsEsign;
import com.selbelor.modules.electronsign.esign.entity.ElsSigners;
import com.selbelor.modules.electronsign.esign.entity.PurchaseEsign;
import com.selbelor.modules.electronsign.esign.entity.PurchaseEsignSigners;

import java.util.Objects;

import lombok.Data;

/**
 * esign 签署流程信息
 */
@Data
public class EsignFlowInfoVO {

    /** 签署完成后，是否自动归档签署流程；为false时，需要调用结束签署流程接口进行归档*/
    private  boolean autoArchive = false;

    /** 签署模式有自动发起与短信验证两种*/
    private  boolean autoInitiate = false;

    /** 业务描述信息，可选项。建议：可用来标识合同名称*/
    private  String businessScene;

    /** 合同提醒设置，非必填 */
    private Integer contractRemind;

    /** * 该字段为选填，为空表示，签署流程、合同均不设置截止日期 */
    private Long contractValidity;

    /**
     * Filled from the signer's account ID, not from the e-sign record.
     */
    private String initiatorAccountId;
    /** 代账号机构关系ID */
    private String initiatorAuthorizedAccountId;

    /** 该字段为选填，为空表示，签署人签署文件无截止日期（或有效期）；和contractValidity 字段的区别在于：contractValidity 针对的是该签署流程的整体签署结束时间，而这里的signValidity是针对流程中单个签署人的签署结束时间*/
    private Long signValidity;

    /**
     * Stays null only when the no-argument constructor is used; every other constructor creates
     * it.
     */
    private FlowConfigInfo flowConfigInfo;

    /**
     * Leaves both flags false, leaves flowConfigInfo and the other objects null, and leaves
     * noticeType unset.
     */
    public EsignFlowInfoVO() {
    }

    public EsignFlowInfoVO(ElsEsign esign, ElsSigners signers, String url) {
        // Only the exact string "1" turns the flag on; null or any other value keeps the default
        // false.
        if ("1".equals(esign.getAutoArchiving())) {
            this.autoArchive = true;
        }
        if ("1".equals(esign.getAutoInitiate())) {
            this.autoInitiate = true;
        }
        this.businessScene = esign.getBusinessScene();
        // A non-blank value must be a plain integer: "3" gives 3, but " 3" or "abc" passes the
        // blank check and then throws NumberFormatException.
        if (StrUtil.isNotBlank(esign.getContractRemind())) {
            this.contractRemind = Integer.parseInt(esign.getContractRemind());
        }
        if (Objects.nonNull(esign.getCutOffTime())) {
            // Left null when there is no cut-off time, which means neither the flow nor the
            // contract gets a deadline.
            this.contractValidity = esign.getCutOffTime().getTime();
        }
        this.flowConfigInfo = new FlowConfigInfo();
        // Set even when url is null, so the callback address always comes from the caller.
        this.flowConfigInfo.noticeDeveloperUrl = url;
        // A blank or null notice type keeps FlowConfigInfo's default "1".
        if (StrUtil.isNotBlank(esign.getNoticeType())) {
            this.flowConfigInfo.noticeType = esign.getNoticeType();
        }
        this.initiatorAccountId = signers.getAccountId();
        // The signer's organisation ID becomes the authorised account the initiator acts for.
        this.initiatorAuthorizedAccountId = signers.getOrgId();
        if (Objects.nonNull(esign.getEffectiveTime())) {
            this.signValidity = esign.getEffectiveTime().getTime();
        }
    }


    /**
     * Same mapping as the general constructor, applied to the contract-acceptance entity types.
     */
    public EsignFlowInfoVO(ElsContractAcceptanceEsign esign, ElsContractAcceptanceSigners signers, String url) {
        if ("1".equals(esign.getAutoArchiving())) {
            this.autoArchive = true;
        }
        if ("1".equals(esign.getAutoInitiate())) {
            this.autoInitiate = true;
        }
        this.businessScene = esign.getBusinessScene();
        if (StrUtil.isNotBlank(esign.getContractRemind())) {
            this.contractRemind = Integer.parseInt(esign.getContractRemind());
        }
        if (Objects.nonNull(esign.getCutOffTime())) {
            this.contractValidity = esign.getCutOffTime().getTime();
        }
        this.flowConfigInfo = new FlowConfigInfo();
        this.flowConfigInfo.noticeDeveloperUrl = url;
        if (StrUtil.isNotBlank(esign.getNoticeType())) {
            this.flowConfigInfo.noticeType = esign.getNoticeType();
        }
        this.initiatorAccountId = signers.getAccountId();
        this.initiatorAuthorizedAccountId = signers.getOrgId();
        if (Objects.nonNull(esign.getEffectiveTime())) {
            this.signValidity = esign.getEffectiveTime().getTime();
        }
    }

    /**
     * Same mapping again, applied to the purchase entity types.
     */
    public EsignFlowInfoVO(PurchaseEsign esign, PurchaseEsignSigners signers, String url) {
        if ("1".equals(esign.getAutoArchiving())) {
            this.autoArchive = true;
        }
        if ("1".equals(esign.getAutoInitiate())) {
            this.autoInitiate = true;
        }
        this.businessScene = esign.getBusinessScene();
        if (StrUtil.isNotBlank(esign.getContractRemind())) {
            this.contractRemind = Integer.parseInt(esign.getContractRemind());
        }
        if (Objects.nonNull(esign.getCutOffTime())) {
            this.contractValidity = esign.getCutOffTime().getTime();
        }
        this.flowConfigInfo = new FlowConfigInfo();
        this.flowConfigInfo.noticeDeveloperUrl = url;
        if (StrUtil.isNotBlank(esign.getNoticeType())) {
            this.flowConfigInfo.noticeType = esign.getNoticeType();
        }
        this.initiatorAccountId = signers.getAccountId();
        this.initiatorAuthorizedAccountId = signers.getOrgId();
        if (Objects.nonNull(esign.getEffectiveTime())) {
            this.signValidity = esign.getEffectiveTime().getTime();
        }
    }
    /**
     * Not static, so each instance belongs to an EsignFlowInfoVO; noticeType starts as "1" unless
     * a constructor overrides it.
     */
    @Data
    class FlowConfigInfo{
        /** 发起方回调地址，流程参与者触发流程上的动作时，会向该地址发送一个通知 */
        private  String noticeDeveloperUrl;
        /** 是否通知开发者，1：通知， 2：不通知，默认选择通知*/
        private  String noticeType = "1";
    }

}
