/*
 * Holds the data of one supplier registration request as twenty plain String fields, each with a
 * getter and a setter, plus an empty constructor and an all-fields constructor. Nothing here
 * validates, trims or converts a value, so each field holds exactly what the caller passed, null
 * included. Callers either build an empty instance and fill it through setters or pass all twenty
 * values at once.
 */
package com.selbelor.modules.supplier.vo;

import lombok.ToString;

/**
 * With callSuper set, the generated toString starts with Object's toString, the class name and
 * identity hash, because the class extends nothing else, and then lists every field in declaration
 * order.
 */
@ToString(callSuper = true)
public class RegisterVO {
    /**
     * No field is final and none has an initial value, so each stays null until a setter or the
     * full constructor assigns it and can be replaced at any time afterwards.
     */
    private String companyName ;
    private String contactsName ;
    private String phoneNumber ;
    private String password ;
    /**
     * This value sits beside password, but the class never compares the two, so any check that
     * they match has to happen in the code that reads this object.
     */
    private String comfirmPasswrod ;
    private String supplierType ;
    private String area ;
    private String noteCode ;
    private String sourceType ;
    private String invitationCode ;
    private String loginAccount ;
    private String templateNumbe ;
    private String templateVersion ;
    private String templateName ;
    private String templateAccount ;
    private String addAs ;
    private String account ;
    private String subAccount ;
    private String email ;
    private String supplierRegisterType ;




    /**
     * Every setter assigns its argument as given, so null, an empty string or surrounding spaces
     * are stored unchanged.
     */
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setContactsName(String contactsName) {
        this.contactsName = contactsName;
    }


    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setComfirmPasswrod(String comfirmPasswrod) {
        this.comfirmPasswrod = comfirmPasswrod;
    }

    public void setSupplierType(String supplierType) {
        this.supplierType = supplierType;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setNoteCode(String noteCode) {
        this.noteCode = noteCode;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setLoginAccount(String loginAccount) {
        this.loginAccount = loginAccount;
    }

    public void setTemplateNumbe(String templateNumbe) {
        this.templateNumbe = templateNumbe;
    }

    public void setTemplateVersion(String templateVersion) {
        this.templateVersion = templateVersion;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public void setTemplateAccount(String templateAccount) {
        this.templateAccount = templateAccount;
    }

    public void setAddAs(String addAs) {
        this.addAs = addAs;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setSubAccount(String subAccount) {
        this.subAccount = subAccount;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setSupplierRegisterType(String supplierRegisterType) {
        this.supplierRegisterType = supplierRegisterType;
    }

    /**
     * Every getter returns the stored reference directly, so a field that was never assigned comes
     * back as null rather than an empty string.
     */
    public String getCompanyName() {
        return companyName;
    }

    public String getContactsName() {
        return contactsName;
    }


    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPassword() {
        return password;
    }

    public String getComfirmPasswrod() {
        return comfirmPasswrod;
    }

    public String getSupplierType() {
        return supplierType;
    }

    public String getArea() {
        return area;
    }

    public String getNoteCode() {
        return noteCode;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public String getLoginAccount() {
        return loginAccount;
    }

    public String getTemplateNumbe() {
        return templateNumbe;
    }

    public String getTemplateVersion() {
        return templateVersion;
    }

    public String getTemplateName() {
        return templateName;
    }

    public String getTemplateAccount() {
        return templateAccount;
    }

    public String getAddAs() {
        return addAs;
    }

    public String getAccount() {
        return account;
    }

    public String getSubAccount() {
        return subAccount;
    }

    public String getEmail() {
        return email;
    }

    public String getSupplierRegisterType() {
        return supplierRegisterType;
    }

    /**
     * Leaves all twenty fields null, which lets a caller create an empty instance and then fill
     * only the fields it needs through the setters.
     */
    public RegisterVO() {
    }

    /**
     * All twenty parameters are String and are matched by position only, so two swapped arguments
     * still compile. The order follows the field declarations: the first argument becomes
     * companyName and the twentieth becomes supplierRegisterType.
     */
    public RegisterVO(String companyName, String contactsName , String phoneNumber, String password, String comfirmPasswrod, String supplierType, String area, String noteCode, String sourceType, String invitationCode, String loginAccount, String templateNumbe, String templateVersion, String templateName, String templateAccount, String addAs, String account, String subAccount, String email, String supplierRegisterType) {
        this.companyName = companyName;
        this.contactsName = contactsName;
        this.phoneNumber = phoneNumber;
        this.password = password;
        this.comfirmPasswrod = comfirmPasswrod;
        this.supplierType = supplierType;
        this.area = area;
        this.noteCode = noteCode;
        this.sourceType = sourceType;
        this.invitationCode = invitationCode;
        this.loginAccount = loginAccount;
        this.templateNumbe = templateNumbe;
        this.templateVersion = templateVersion;
        this.templateName = templateName;
        this.templateAccount = templateAccount;
        this.addAs = addAs;
        this.account = account;
        this.subAccount = subAccount;
        this.email = email;
        this.supplierRegisterType = supplierRegisterType;
    }
}
