/*
 * Holds a user lookup result as a serializable value object: a Boolean flag plus a nested
 * user-info record. Lombok @Data generates getters, setters, equals, hashCode and toString for
 * both classes.
 */
package com.selbelor.modules.topman.vo;

import java.io.Serializable;

import lombok.Data;

@Data
public class TopManDetailDouYinIdVO implements Serializable {
    private static final long serialVersionUID = -6909622465206943207L;
    private Boolean isRedUniqueid;
    private DyUserInfo userInfo;

    @Data
    public static class DyUserInfo implements Serializable {

        private static final long serialVersionUID = -2719487445216483393L;
        private String avatar;
        private String followStatus;
        private Integer followerCount;
        private String followerStatus;
        private String nickname;
        private String secUid;
        /**
         * Boxed Integer fields like this one stay null when unset, so callers must check for null
         * before unboxing them to int.
         */
        private Integer secret;
        private String shortId;
        private String signature;
        private Integer totalFavorited;
        private String uid;
        private String uniqueId;
        private String versatileDisplay;
    }
}
