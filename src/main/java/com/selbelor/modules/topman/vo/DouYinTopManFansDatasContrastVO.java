/*
 * Holds per-dimension lists of Tag entries alongside a name and an avatar string; Lombok @Data
 * supplies accessors, equals, hashCode and toString, and Serializable lets each instance be
 * serialized along with its lists.
 */
package com.selbelor.modules.topman.vo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class DouYinTopManFansDatasContrastVO implements Serializable {
    private static final long serialVersionUID = 6518318708361188208L;
    private List<Tag> gender;
    private List<Tag> age;
    private List<Tag> activity;
    private List<Tag> cityLevel;
    private List<Tag> province;
    private List<Tag> guestPrice;
    private List<Tag> category;
    private String topmanAvatar;
    private String topManName;


    @Data
    public static class Tag implements Serializable{
        private static final long serialVersionUID = -4452840916096001141L;
        private Integer percent;
        private String x;
        private Integer y;
    }

}
