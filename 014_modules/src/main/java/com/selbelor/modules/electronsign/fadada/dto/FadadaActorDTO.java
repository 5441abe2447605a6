/*
 * Builds the actor payload for the e-signature platform from a purchase-side task actor record.
 * The single constructor picks the name and open id by actorType and names one signing member for
 * corporations with sign permission. It then settles the notification address and wraps it in a
 * Notification.
 */
package com.selbelor.modules.electronsign.fadada.dto;

import cn.hutool.core.util.StrUtil;

import com.selbelor.modules.electronsign.fadada.entity.FadadaTaskActorPurchase;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 参与者信息
 */
@Data
public class FadadaActorDTO {
    /**
     * 参与者id
     */
    private String actorId;

    /**
     * 参与者类型
     */
    private String actorType;

    /**
     * 参与者名称
     */
    private String actorName;

    /**
     * 参与者权限
     */
    private String[] permissions;

    /**
     * 参与者唯一标识
     */
    private String actorOpenId;

    /**
     * 参与者法大大ID
     */
    private String actorFDDId;

    /**
     * 企业参与者的签署成员
     */
    private List<ActorCorpMember> actorCorpMembers;
    /**
     * 匹配条件——姓名
     */
    private String identNameForMatch;

    /**
     * 匹配条件——证件号
     */
    private String certNoForMatch;

    //通知信息
    private Notification notification;

    /**
     * Declaring this constructor removes the default one, so there is no no-arg form; actorFDDId,
     * identNameForMatch and certNoForMatch stay null here.
     */
    public FadadaActorDTO(FadadaTaskActorPurchase actorPurchase) {
        this.actorId = actorPurchase.getId();
        this.actorType = actorPurchase.getActorType();
        // The stored permissions string becomes a one-element array, for example sign becomes
        // [sign].
        this.permissions = new String[]{actorPurchase.getPermissions()};
        if("corp".equals(actorPurchase.getActorType())){
            this.actorName = actorPurchase.getCorpName();
            this.actorOpenId = actorPurchase.getOpenCorpId();
        }else {
            // Any actorType other than corp, null included, is treated as a person.
            this.actorName = actorPurchase.getUseName();
            this.actorOpenId = actorPurchase.getOpenUserId();
        }
        // 有签署权限的企业参与者，指定签署成员
        if("sign".equals(actorPurchase.getPermissions())
                && "corp".equals(actorPurchase.getActorType())){
            // In every other case actorCorpMembers stays null.
            ActorCorpMember member = new ActorCorpMember(actorPurchase.getMemberId());
            List<ActorCorpMember> actorCorpMembers = new ArrayList<>();
            actorCorpMembers.add(member);
            this.actorCorpMembers = actorCorpMembers;
        }
        if("email".equals(actorPurchase.getNotifyWay())){
            // This writes back into the passed entity, so the caller's record keeps the chosen
            // address. Example: notifyWay email with a blank notifyAddress takes the email value.
            actorPurchase.setNotifyAddress(StrUtil.isBlank(actorPurchase.getNotifyAddress()) ?
                    actorPurchase.getEmail() : actorPurchase.getNotifyAddress());
        }else{
            // Any notifyWay other than email, null included, falls back to mobile when the address
            // is blank.
            actorPurchase.setNotifyAddress(StrUtil.isBlank(actorPurchase.getNotifyAddress()) ?
                    actorPurchase.getMobile() : actorPurchase.getNotifyAddress());
        }
        Notification notification= new Notification(actorPurchase.getNotifyWay(),actorPurchase.getNotifyAddress());
        this.notification = notification;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing FadadaActorDTO.
     */
    @Data
    class ActorCorpMember{
        private String memberId;

        public ActorCorpMember(String memberId) {
            this.memberId = memberId;
        }
    }

    /**
     * sendNotification starts true, and the constructor never changes it.
     */
    @Data
    class Notification{
        /**
         * 是否通知参与者
         * 	true: 通知（默认）
         * 	false: 不通知
         */
        private boolean sendNotification =  true;

        /**
         * 通知方式
         * mobile/email
         */
        private String notifyWay;

        /**
         * 通知地址
         * 1、notifyWay为mobile时是手机号
         * 2、notifyWay为email时是邮箱地址
         */
        private String notifyAddress;

        public Notification(String notifyWay, String notifyAddress) {
            this.notifyWay = notifyWay;
            this.notifyAddress = notifyAddress;
        }
    }
}
