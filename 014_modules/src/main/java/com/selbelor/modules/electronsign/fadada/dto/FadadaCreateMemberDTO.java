/*
 * Builds the request body for adding one member to an enterprise from either a purchase-side or a
 * sale-side member record. Each outer constructor copies the enterprise code, wraps a single
 * EmployeeInfo built from the same record in a new list, and decides the email-notification flag.
 * The accountType string drives both classes: "mobile" puts only the phone number into the member
 * and turns email notification off, and any other value puts only the email in.
 */
package com.selbelor.modules.electronsign.fadada.dto;

import com.selbelor.modules.electronsign.fadada.entity.PurchaseFadadaOrgPsn;
import com.selbelor.modules.electronsign.fadada.entity.SaleFadadaOrgPsn;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 *         创建成员
 */
@Data
public class FadadaCreateMemberDTO {
    /**
     * 企业编码
     */
    private String    openCorpId;
    /**
     * 创建成员信息
     */
    private List<EmployeeInfo> employeeInfos;
    /**
     * 是否通过邮件通知员工接受企业邀请。值为1时邮箱通知
     */
    private boolean   notifyActiveByEmail = true;

    /**
     * Email notification stays true only when the record's flag is exactly the string "1" and
     * accountType is not "mobile"; for example, flag "1" with accountType "email" keeps true,
     * while flag "1" with "mobile" gives false.
     */
    public FadadaCreateMemberDTO (PurchaseFadadaOrgPsn purchaseFadadaOrgPsn,String accountType) {
        this.openCorpId = purchaseFadadaOrgPsn.getOpenCorpId();
        List<EmployeeInfo> employeeInfos = new ArrayList<>();
        employeeInfos.add(new EmployeeInfo(purchaseFadadaOrgPsn,accountType));
        this.employeeInfos = employeeInfos;
        // A null or "0" flag fails the equals check, so notification is switched off.
        if (!"1".equals(purchaseFadadaOrgPsn.getNotifyActiveByEmail())) {
            this.notifyActiveByEmail = false;
        }
        // In mobile mode EmployeeInfo leaves memberEmail null, so there is no address to notify
        // and the flag is forced off whatever the record says.
        if ("mobile".equals(accountType)) {
            this.notifyActiveByEmail = false;
        }
    }

    /**
     * Same steps as the purchase-side constructor, reading the sale-side record.
     */
    public FadadaCreateMemberDTO (SaleFadadaOrgPsn saleFadadaOrgPsn,String accountType) {
        this.openCorpId = saleFadadaOrgPsn.getOpenCorpId();
        List<EmployeeInfo> employeeInfos = new ArrayList<>();
        employeeInfos.add(new EmployeeInfo(saleFadadaOrgPsn,accountType));
        this.employeeInfos = employeeInfos;
        if (!"1".equals(saleFadadaOrgPsn.getNotifyActiveByEmail())) {
            this.notifyActiveByEmail = false;
        }
        if ("mobile".equals(accountType)) {
            this.notifyActiveByEmail = false;
        }
    }

    /**
     * Non-static inner class, so each instance is created through the enclosing DTO. memberDeptIds
     * is never set by either constructor and stays null.
     */
    @Data
    class EmployeeInfo {
        /**
         * 姓名
         */
        private String memberName;
        /**
         * 内部标识
         */
        private String internalIdentifier;
        /**
         * 邮箱
         */
        private String memberEmail;
        /**
         * 手机号
         */
        private String memberMobile;
        /**
         * 所在部门
         */
        private long[] memberDeptIds;

        public EmployeeInfo (PurchaseFadadaOrgPsn purchaseFadadaOrgPsn,String accountType) {
            this.memberName = purchaseFadadaOrgPsn.getMemberName();
            this.internalIdentifier = purchaseFadadaOrgPsn.getInternalIdentifier();
            // Exactly one contact field is filled: "mobile" sets memberMobile, while any other
            // accountType, null included, sets memberEmail.
            if ("mobile".equals(accountType)) {
                this.memberMobile = purchaseFadadaOrgPsn.getMemberMobile();
            } else {
                this.memberEmail = purchaseFadadaOrgPsn.getMemberEmail();
            }
        }

        public EmployeeInfo (SaleFadadaOrgPsn saleFadadaOrgPsn,String accountType) {
            this.memberName = saleFadadaOrgPsn.getMemberName();
            this.internalIdentifier = saleFadadaOrgPsn.getInternalIdentifier();
            if ("mobile".equals(accountType)) {
                this.memberMobile = saleFadadaOrgPsn.getMemberMobile();
            } else {
                this.memberEmail = saleFadadaOrgPsn.getMemberEmail();
            }
        }
    }

}
