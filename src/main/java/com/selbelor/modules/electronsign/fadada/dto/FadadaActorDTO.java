/*
 * Builds the request payload that describes one signing party from a FadadaTaskActorPurchase
 * record. The constructor takes the name and open ID from company or personal fields, depending on
 * the actor type. It wraps the record's single permission in an array and adds a corporate member
 * only for corporate signers. It also builds a notification whose address falls back to the email
 * or mobile when none is filled in. That fallback address is written back onto the passed record,
 * so the caller's object changes.
 */
package com.selbelor.modules.electronsign.fadada.dto;

import com.selbelor.modules.electronsign.fadada.entity.FadadaTaskActorPurchase;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import org.apache.commons.lang3.StringUtils;

/**
 *  法大大签署方信息接口入参
 */
@Data
public class FadadaActorDTO {

    // 用户ID
    private String actorId;
    // 用户类型
    private String actorType;
    // 签署方名称
    private String actorName;
    // 操作权限
    private String[] permissions;
    // 法大大账号体系的用户ID
    private String actorOpenId;
    private String actorFDDId;
    // 组织成员ID
    private List<ActorCorpMember> actorCorpMembers;
    // 姓名
    private String identNameForMatch;
    // 证件号
    private String certNoForMatch;
    // 通知方式
    private Notification notification;

    public FadadaActorDTO (FadadaTaskActorPurchase actorPurchase) {
        this.actorId = actorPurchase.getId();
        this.actorType = actorPurchase.getActorType();
        // The array always has exactly one element, the record's permission string, even when that
        // string is null.
        String[] permissions = {actorPurchase.getPermissions()};
        this.permissions = permissions;
        // Only the exact value "corp" selects the company fields; any other actor type, including
        // null, uses the personal name and open user ID.
        if ("corp".equals(actorPurchase.getActorType())) {
            this.actorName = actorPurchase.getCorpName();
            this.actorOpenId = actorPurchase.getOpenCorpId();
        } else {
            this.actorName = actorPurchase.getUseName();
            this.actorOpenId = actorPurchase.getOpenUserId();
        }
        // actorCorpMembers is left null unless both conditions hold; for example, a corp actor
        // with permission "sign" gets a one-member list holding the record's memberId.
        if ("sign".equals(actorPurchase.getPermissions()) && "corp".equals(actorPurchase.getActorType())) {
            ActorCorpMember member = this.new ActorCorpMember(actorPurchase.getMemberId());
            List<ActorCorpMember> actorCorpMembers = new ArrayList<>();
            actorCorpMembers.add(member);
            this.actorCorpMembers =actorCorpMembers;
        }

        // 未填写通知地址时，按通知方式取邮箱或手机号
        if ("email".equals(actorPurchase.getNotifyWay())) {
            // A blank address with way "email" takes the email; any other way, including null,
            // takes the mobile.
            actorPurchase.setNotifyAddress(StringUtils.isBlank(actorPurchase.getNotifyAddress()) ? actorPurchase.getEmail(): actorPurchase.getNotifyAddress());
        } else {
            actorPurchase.setNotifyAddress(StringUtils.isBlank(actorPurchase.getNotifyAddress()) ? actorPurchase.getMobile(): actorPurchase.getNotifyAddress());
        }
        Notification notification = this.new Notification(actorPurchase.getNotifyWay(), actorPurchase.getNotifyAddress());
        this.notification = notification;
    }

    @Data
    class ActorCorpMember {
        private String memberId;

        public ActorCorpMember(String memberId) {
            this.memberId = memberId;
        }
    }

    @Data
    class Notification {
        /**
         * Defaults to true, and the constructor never changes it.
         */
        private boolean sendNotification = true;
        private String notifyWay;
        private String notifyAddress;

        public Notification(String notifyWay, String notifyAddress) {
            this.notifyWay = notifyWay;
            this.notifyAddress = notifyAddress;
        }
    }
}
