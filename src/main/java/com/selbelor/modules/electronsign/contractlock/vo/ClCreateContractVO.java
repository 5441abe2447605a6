/*
 * Holds a create-contract request as nested Lombok data classes: a body with subject, times, send
 * flag, creator and signatories, where each signatory has a receiver and a list of actions with
 * seals, operators and stampers.
 */
package com.selbelor.modules.electronsign.contractlock.vo;

import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 创建合同实体类
 *
 */
@Data
public class ClCreateContractVO extends ClBaseVO {

    /**
     * Created eagerly, so getBody() on a new instance is never null and callers can fill it in
     * place.
     */
    private ClCreateContractVO.Body body = new ClCreateContractVO.Body();

    @Data
    public static class Body {
        List<Signatories> signatories;
        private Receiver creator;
        private boolean send = false;
        private String subject;
        private String  expireTime;
        private String  endTime;
    }

    /**
     * The same type is used for the body's creator, each signatory's receiver and each action's
     * operators.
     */
    @Data
    public static class Receiver implements Serializable {
        //联系⽅账号，根据contactType填写⼿机号、邮箱或渠道标识
        private String contact;
        //联系⽅标识类型
        private String contactType;
    }

    @Data
    public static class Signatories {
        // 签署⽅类型
        private String tenantType;
        // 签署方名称
        private String tenantName;
        private String status;
        // 签署方ID
        private String id;
        private Integer serialNo;
        /**
         * Both defaults let a new signatory be filled through getReceiver() and getActions()
         * without null checks.
         */
        private Receiver receiver = new Receiver();
        private boolean delaySet = false;
        private List<Actions> actions = Lists.newArrayList();
    }

    @Data
    public static class Actions{
        //动作ID
        private String id;
        //动作类型
        private String type;
        //印章id
        private String sealId;
        //序号
        private Integer serialNo;
        //是否自动签署
        private Boolean autoSign;
        //印章id列表
        private List<Long> sealIds;
        /**
         * Neither list has a default, so both are null until set.
         */
        List<ClCreateContractVO.Receiver> operators;
        List<ClDocumentContractVO.Stampers> stampers;
    }

}
