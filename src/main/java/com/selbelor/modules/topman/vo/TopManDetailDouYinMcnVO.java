/*
 * Flat serializable value object carrying six profile fields. Lombok @Data supplies accessors,
 * equals, hashCode and toString, and unset fields stay null.
 */
package com.selbelor.modules.topman.vo;

import java.io.Serializable;

import lombok.Data;

@Data
public class TopManDetailDouYinMcnVO implements Serializable {
    private static final long serialVersionUID = -6909622465206943207L;

    private String avatar;
    private Integer followerCount;
    private String nickname;
    private String shortId;
    private Integer totalFavorited;
    private String uniqueId;
}
