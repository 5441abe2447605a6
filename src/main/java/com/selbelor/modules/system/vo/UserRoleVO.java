/*
 * Pairs one role id with a list of user ids. Lombok's @Data skips methods already present, so the
 * handwritten accessors, equals, hashCode and toString are used as written. Because a constructor
 * is declared, @Data adds no no-argument constructor, so both values must be given at creation.
 */
package com.selbelor.modules.system.vo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class UserRoleVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String roleId;

    private List<String> userIdList;

    public UserRoleVO(String roleId, List<String> userIdList) {
        this.roleId = roleId;
        this.userIdList = userIdList;
    }

    public String getRoleId() {
        return roleId;
    }

    public List<String> getUserIdList() {
        return userIdList;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setUserIdList(List<String> userIdList) {
        this.userIdList = userIdList;
    }

    /**
     * Two objects are equal when both fields are equal, with null matching only null. canEqual is
     * asked of the other object, so a subclass that narrows canEqual can refuse equality in both
     * directions.
     */
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof UserRoleVO)) {
            return false;
        } else {
            UserRoleVO other = (UserRoleVO) o;
            if (!other.canEqual(this)) {
                return false;
            } else {
                Object this$roleId = this.getRoleId();
                Object other$roleId = other.getRoleId();
                if (this$roleId == null) {
                    if (other$roleId != null) {
                        return false;
                    }
                } else if (!this$roleId.equals(other$roleId)) {
                    return false;
                }

                Object this$userIdList = this.getUserIdList();
                Object other$userIdList = other.getUserIdList();
                if (this$userIdList == null) {
                    if (other$userIdList != null) {
                        return false;
                    }
                } else if (!this$userIdList.equals(other$userIdList)) {
                    return false;
                }

                return true;
            }
        }
    }

    protected boolean canEqual(final Object other) {
        return other instanceof UserRoleVO;
    }

    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $roleId = this.getRoleId();
        // Each field folds in as result*59 plus its hash, or plus 43 when null. With both fields
        // null the result is (1*59+43)*59+43 = 6061.
        result = result * 59 + ($roleId == null ? 43 : $roleId.hashCode());
        Object $userIdList = this.getUserIdList();
        result = result * 59 + ($userIdList == null ? 43 : $userIdList.hashCode());
        return result;
    }

    /**
     * Only the two fields are printed; there is no superclass part.
     */
    public String toString() {
        return "UserRoleVO(roleId=" + this.getRoleId() + ", userIdList=" + this.getUserIdList() + ")";
    }
}
