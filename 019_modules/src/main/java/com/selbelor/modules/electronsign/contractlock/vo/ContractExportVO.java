/*
 * Holds one exported contract row as eight plain String fields: seal name, contract status, theme,
 * sign time, sign type, signatory, contact and file type. Every value, including the time and the
 * status, is kept as text, and the class does no parsing or formatting of its own, so values
 * appear exactly as the setters received them. equals, hashCode and toString each walk the same
 * eight fields in declaration order.
 */
package com.selbelor.modules.electronsign.contractlock.vo;

public class ContractExportVO {
    /**
     * All eight fields start null, and no setter rejects null or empty values; equals and hashCode
     * treat null as a value of its own.
     */
    private String sealName;        // 用章名称
    private String contractStatus;  // 合同状态
    private String theme;           // 合同主题
    /**
     * signTime is a String, not a date type, so two rows holding the same moment written in
     * different formats are unequal under equals.
     */
    private String signTime;        // 签署时间
    private String signType;        // 签署方式
    private String signatory;       // 签署人
    private String contact;         // 签署人联系方式
    private String fileType;        // 合同类型

    public String getSealName() {
        return this.sealName;
    }

    public String getContractStatus() {
        return this.contractStatus;
    }

    public String getTheme() {
        return this.theme;
    }

    public String getSignTime() {
        return this.signTime;
    }

    public String getSignType() {
        return this.signType;
    }

    public String getSignatory() {
        return this.signatory;
    }

    public String getContact() {
        return this.contact;
    }

    public String getFileType() {
        return this.fileType;
    }

    public void setSealName(String sealName) {
        this.sealName = sealName;
    }

    public void setContractStatus(String contractStatus) {
        this.contractStatus = contractStatus;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public void setSignatory(String signatory) {
        this.signatory = signatory;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }


    /**
     * Null-safe comparison that returns false at the first differing field; values are compared as
     * exact strings, so a difference in case or whitespace makes rows unequal.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ContractExportVO)) return false;
        final ContractExportVO other = (ContractExportVO) o;
        // Lets the other object decline, so a subclass that overrides canEqual keeps equals
        // symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$sealName = this.getSealName();
        final Object other$sealName = other.getSealName();
        if (this$sealName == null ? other$sealName != null : !this$sealName.equals(other$sealName)) return false;
        final Object this$contractStatus = this.getContractStatus();
        final Object other$contractStatus = other.getContractStatus();
        if (this$contractStatus == null ? other$contractStatus != null : !this$contractStatus.equals(other$contractStatus))
            return false;
        final Object this$theme = this.getTheme();
        final Object other$theme = other.getTheme();
        if (this$theme == null ? other$theme != null : !this$theme.equals(other$theme)) return false;
        final Object this$signTime = this.getSignTime();
        final Object other$signTime = other.getSignTime();
        if (this$signTime == null ? other$signTime != null : !this$signTime.equals(other$signTime)) return false;
        final Object this$signType = this.getSignType();
        final Object other$signType = other.getSignType();
        if (this$signType == null ? other$signType != null : !this$signType.equals(other$signType)) return false;
        final Object this$signatory = this.getSignatory();
        final Object other$signatory = other.getSignatory();
        if (this$signatory == null ? other$signatory != null : !this$signatory.equals(other$signatory)) return false;
        final Object this$contact = this.getContact();
        final Object other$contact = other.getContact();
        if (this$contact == null ? other$contact != null : !this$contact.equals(other$contact)) return false;
        final Object this$fileType = this.getFileType();
        final Object other$fileType = other.getFileType();
        if (this$fileType == null ? other$fileType != null : !this$fileType.equals(other$fileType)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof ContractExportVO;
    }

    @Override
    public int hashCode() {
        // Each field multiplies the running value by 59 and adds its hash, or 43 for null. For an
        // all-null row that gives 102 after the first field and 6061 after the second, and int
        // overflow wraps around from the sixth field on.
        final int PRIME = 59;
        int result = 1;
        final Object $sealName = this.getSealName();
        result = result * PRIME + ($sealName == null ? 43 : $sealName.hashCode());
        final Object $contractStatus = this.getContractStatus();
        result = result * PRIME + ($contractStatus == null ? 43 : $contractStatus.hashCode());
        final Object $theme = this.getTheme();
        result = result * PRIME + ($theme == null ? 43 : $theme.hashCode());
        final Object $signTime = this.getSignTime();
        result = result * PRIME + ($signTime == null ? 43 : $signTime.hashCode());
        final Object $signType = this.getSignType();
        result = result * PRIME + ($signType == null ? 43 : $signType.hashCode());
        final Object $signatory = this.getSignatory();
        result = result * PRIME + ($signatory == null ? 43 : $signatory.hashCode());
        final Object $contact = this.getContact();
        result = result * PRIME + ($contact == null ? 43 : $contact.hashCode());
        final Object $fileType = this.getFileType();
        result = result * PRIME + ($fileType == null ? 43 : $fileType.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as the text null, and contact and signatory appear in full.
        return "ContractExportVO(sealName=" + this.getSealName() + ", contractStatus=" + this.getContractStatus() + ", theme=" + this.getTheme() + ", signTime=" + this.getSignTime() + ", signType=" + this.getSignType() + ", signatory=" + this.getSignatory() + ", contact=" + this.getContact() + ", fileType=" + this.getFileType() + ")";
    }
}
