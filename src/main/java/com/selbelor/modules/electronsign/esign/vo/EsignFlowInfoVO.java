/*
 * Turns a sign header, its initiating signer and a notice callback URL into flow-level settings
 * for starting a signing flow. Three constructors, one for each pair of header and signer entity
 * types, apply an identical mapping, so the result does not depend on which entity family is used.
 * Each of those three creates the nested FlowConfigInfo; the no-argument constructor leaves it
 * null.
 */
package com.selbelor.modules.electronsign.esign.vo;

import com.selbelor.modules.electronsign.esign.entity.ElsContractAcceptanceEsign;
import com.selbelor.modules.electronsign.esign.entity.ElsContractAcceptanceSigners;
import com.selbelor.modules.electronsign.esign.entity.ElsEsign;
import com.selbelor.modules.electronsign.esign.entity.ElsSigners;
import com.selbelor.modules.electronsign.esign.entity.PurchaseEsign;
import com.selbelor.modules.electronsign.esign.entity.PurchaseEsignSigners;

import lombok.Data;
import org.apache.commons.lang3.StringUtils;

@Data
public class EsignFlowInfoVO {

    /**
     * 开启文件自动归档
     */
    private boolean autoArchive = false;
    /**
     * 是否自动发起流程
     */
    private boolean autoInitiate = false;
    /**
     * 业务场景
     */
    private String businessScene;
    /**
     * 合同到期提醒天数
     */
    private Integer contractRemind;
    /**
     * 合同到期时间
     */
    private Long contractValidity;
    /**
     * 发起方账户ID
     */
    private String initiatorAccountId;
    /**
     * 发起方机构账户ID
     */
    private String initiatorAuthorizedAccountId;
    /**
     * 签署截止时间
     */
    private Long signValidity;
    /**
     * 流程配置信息
     */
    private FlowConfigInfo  flowConfigInfo;

    /**
     * Non-static inner class, so it can only be created with an enclosing EsignFlowInfoVO, as the
     * constructors here do.
     */
    @Data
    class FlowConfigInfo {
        /**
         * 签署完成通知地址
         */
        private String noticeDeveloperUrl;
        /**
         * 通知方式
         */
        private String noticeType = "1";

        public FlowConfigInfo() {
        }
    }

    /**
     * Maps an ElsEsign header and its initiating signer; a null argument throws
     * NullPointerException on first access. The boolean flags become true only for the exact
     * string "1"; null or any other value leaves them false.
     */
    public EsignFlowInfoVO(ElsEsign elsEsign,ElsSigners elsSigners,String noticeDeveloperUrl) {
        if("1".equals(elsEsign.getAutoArchiving())){
            this.autoArchive = true;
        }
        if("1".equals(elsEsign.getAutoInitiate())){
            this.autoInitiate = true;
        }
        this.businessScene = elsEsign.getBusinessScene();
        // A blank reminder leaves contractRemind null; "15" becomes 15, but a non-numeric or
        // space-padded value such as " 15" passes this check and makes parseInt throw
        // NumberFormatException.
        if(StringUtils.isNotBlank(elsEsign.getContractRemind())){
            this.contractRemind = Integer.parseInt(elsEsign.getContractRemind());
        }
        // Note the crossing: the cut-off time fills contractValidity, and the effective time below
        // fills signValidity, each as Date epoch milliseconds.
        if(elsEsign.getCutOffTime() != null){
            this.contractValidity = elsEsign.getCutOffTime().getTime();
        }
        this.flowConfigInfo = new FlowConfigInfo();
        this.flowConfigInfo.noticeDeveloperUrl = noticeDeveloperUrl;
        // The notice type keeps its default "1" unless the header supplies a non-blank value; the
        // URL is set even when it is null.
        if(StringUtils.isNotBlank(elsEsign.getNoticeType())){
            this.flowConfigInfo.noticeType = elsEsign.getNoticeType();
        }
        // The signer passed in is treated as the flow initiator: its account id and organization
        // id fill the two initiator fields.
        this.initiatorAccountId = elsSigners.getAccountId();
        this.initiatorAuthorizedAccountId = elsSigners.getOrgId();
        if(elsEsign.getEffectiveTime() != null){
            this.signValidity = elsEsign.getEffectiveTime().getTime();
        }
    }

    /**
     * Same mapping as the ElsEsign constructor, applied to contract-acceptance header and signer
     * entities.
     */
    public EsignFlowInfoVO(ElsContractAcceptanceEsign elsEsign, ElsContractAcceptanceSigners elsSigners, String noticeDeveloperUrl) {
        if("1".equals(elsEsign.getAutoArchiving())){
            this.autoArchive = true;
        }
        if("1".equals(elsEsign.getAutoInitiate())){
            this.autoInitiate = true;
        }
        this.businessScene = elsEsign.getBusinessScene();
        if(StringUtils.isNotBlank(elsEsign.getContractRemind())){
            this.contractRemind = Integer.parseInt(elsEsign.getContractRemind());
        }
        if(elsEsign.getCutOffTime() != null){
            this.contractValidity = elsEsign.getCutOffTime().getTime();
        }
        this.flowConfigInfo = new FlowConfigInfo();
        this.flowConfigInfo.noticeDeveloperUrl = noticeDeveloperUrl;
        if(StringUtils.isNotBlank(elsEsign.getNoticeType())){
            this.flowConfigInfo.noticeType = elsEsign.getNoticeType();
        }
        this.initiatorAccountId = elsSigners.getAccountId();
        this.initiatorAuthorizedAccountId = elsSigners.getOrgId();
        if(elsEsign.getEffectiveTime() != null){
            this.signValidity = elsEsign.getEffectiveTime().getTime();
        }
    }
    /**
     * Same mapping again for purchase-side header and signer entities; keep all three constructors
     * in step when the mapping changes.
     */
    public EsignFlowInfoVO(PurchaseEsign elsEsign, PurchaseEsignSigners elsSigners, String noticeDeveloperUrl) {
        if("1".equals(elsEsign.getAutoArchiving())){
            this.autoArchive = true;
        }
        if("1".equals(elsEsign.getAutoInitiate())){
            this.autoInitiate = true;
        }
        this.businessScene = elsEsign.getBusinessScene();
        if(StringUtils.isNotBlank(elsEsign.getContractRemind())){
            this.contractRemind = Integer.parseInt(elsEsign.getContractRemind());
        }
        if(elsEsign.getCutOffTime() != null){
            this.contractValidity = elsEsign.getCutOffTime().getTime();
        }
        this.flowConfigInfo = new FlowConfigInfo();
        this.flowConfigInfo.noticeDeveloperUrl = noticeDeveloperUrl;
        if(StringUtils.isNotBlank(elsEsign.getNoticeType())){
            this.flowConfigInfo.noticeType = elsEsign.getNoticeType();
        }
        this.initiatorAccountId = elsSigners.getAccountId();
        this.initiatorAuthorizedAccountId = elsSigners.getOrgId();
        if(elsEsign.getEffectiveTime() != null){
            this.signValidity = elsEsign.getEffectiveTime().getTime();
        }
    }

    /**
     * For filling the fields through Lombok setters; both flags start false.
     */
    public EsignFlowInfoVO() {
    }
}
