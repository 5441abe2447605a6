/*
 * Holds one creator record (platform, id, avatar, display name and region) as a serializable bean
 * with a getter and setter per field. Equality, hashing and the text form all read the five fields
 * through their getters in the same order. Two instances with the same field values, nulls
 * included, therefore compare equal and hash alike.
 */
package com.selbelor.modules.enterpriseresource.dto;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class EnterpriseTopManDTO implements Serializable {
    /**
     * Fixed stream version: changing it makes previously serialized instances fail to deserialize
     * against this class.
     */
    private static final long serialVersionUID = -5845358209570810004L;
    @ApiModelProperty(value = "平台")
    private String platform;

    @ApiModelProperty(value = "达人ID")
    private String topManId;

    /**
     * The Swagger descriptions of avatar, name and region mark them as required when platform is
     * 1; they only document the API, and no setter or method in this class checks them.
     */
    @ApiModelProperty(value = "头像（平台 1:抖音 必传）")
    private String avatar;

    @ApiModelProperty(value = "达人名称（平台 1:抖音 必传）")
    private String topManName;

    @ApiModelProperty(value = "达人地域（平台 1:抖音 必传）")
    private String topmanRegion;

    public EnterpriseTopManDTO() {
    }

    public String getPlatform() {
        return this.platform;
    }

    public String getTopManId() {
        return this.topManId;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public String getTopManName() {
        return this.topManName;
    }

    public String getTopmanRegion() {
        return this.topmanRegion;
    }

    public void setPlatform(final String platform) {
        this.platform = platform;
    }

    public void setTopManId(final String topManId) {
        this.topManId = topManId;
    }

    public void setAvatar(final String avatar) {
        this.avatar = avatar;
    }

    public void setTopManName(final String topManName) {
        this.topManName = topManName;
    }

    public void setTopmanRegion(final String topmanRegion) {
        this.topmanRegion = topmanRegion;
    }

    /**
     * Value equality field by field in declaration order, returning false at the first mismatch; a
     * null field matches only a null field, so equals is never called on a null value.
     */
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof EnterpriseTopManDTO)) {
            return false;
        } else {
            EnterpriseTopManDTO other = (EnterpriseTopManDTO)o;
            // Lets the other object reject this type, so a subclass that overrides canEqual keeps
            // equality symmetric instead of matching a base instance in one direction only.
            if (!other.canEqual(this)) {
                return false;
            } else {
                Object this$platform = this.getPlatform();
                Object other$platform = other.getPlatform();
                if (this$platform == null) {
                    if (other$platform != null) {
                        return false;
                    }
                } else if (!this$platform.equals(other$platform)) {
                    return false;
                }

                Object this$topManId = this.getTopManId();
                Object other$topManId = other.getTopManId();
                if (this$topManId == null) {
                    if (other$topManId != null) {
                        return false;
                    }
                } else if (!this$topManId.equals(other$topManId)) {
                    return false;
                }

                Object this$avatar = this.getAvatar();
                Object other$avatar = other.getAvatar();
                if (this$avatar == null) {
                    if (other$avatar != null) {
                        return false;
                    }
                } else if (!this$avatar.equals(other$avatar)) {
                    return false;
                }

                Object this$topManName = this.getTopManName();
                Object other$topManName = other.getTopManName();
                if (this$topManName == null) {
                    if (other$topManName != null) {
                        return false;
                    }
                } else if (!this$topManName.equals(other$topManName)) {
                    return false;
                }

                Object this$topmanRegion = this.getTopmanRegion();
                Object other$topmanRegion = other.getTopmanRegion();
                if (this$topmanRegion == null) {
                    if (other$topmanRegion != null) {
                        return false;
                    }
                } else if (!this$topmanRegion.equals(other$topmanRegion)) {
                    return false;
                }

                return true;
            }
        }
    }

    /**
     * Hook for equals; a subclass adding fields should override it to accept only its own type.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof EnterpriseTopManDTO;
    }

    /**
     * Folds each field's hash into result by multiplying by 59 and then adding; a null field adds
     * 43. With all five fields null the steps give 102, 6061, 357642, 21100921 and finally
     * 1244954382. It reads the same fields as equals, so equal objects get equal hashes.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $platform = this.getPlatform();
        result = result * 59 + ($platform == null ? 43 : $platform.hashCode());
        Object $topManId = this.getTopManId();
        result = result * 59 + ($topManId == null ? 43 : $topManId.hashCode());
        Object $avatar = this.getAvatar();
        result = result * 59 + ($avatar == null ? 43 : $avatar.hashCode());
        Object $topManName = this.getTopManName();
        result = result * 59 + ($topManName == null ? 43 : $topManName.hashCode());
        Object $topmanRegion = this.getTopmanRegion();
        result = result * 59 + ($topmanRegion == null ? 43 : $topmanRegion.hashCode());
        return result;
    }

    /**
     * Fields are read through their getters, so a null field prints as the text null.
     */
    public String toString() {
        return "EnterpriseTopManDTO(platform=" + this.getPlatform() + ", topManId=" + this.getTopManId() + ", avatar=" + this.getAvatar() + ", topManName=" + this.getTopManName() + ", topmanRegion=" + this.getTopmanRegion() + ")";
    }
}
