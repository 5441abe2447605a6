/*
 * Describes a role operation as a body with role, operate and a user list, each user a contact
 * pair; equals and hashCode skip inherited fields.
 */
package com.selbelor.modules.electronsign.contractlock.vo;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;

import org.apache.commons.compress.utils.Lists;

@EqualsAndHashCode(callSuper = false)
@Data
public class ClRoleVO extends ClBaseVO {

    private Body body = new Body();

    @Data
    public static class Body {
        private String role;
        private String operate;
        /**
         * Starts as an empty list, so users can be appended without a null check.
         */
        private List<User> users = Lists.newArrayList();
    }

    @Data
    @AllArgsConstructor
    public static class User {

        private String contact;

        private String contactType;

    }

}
