/*
 * Carries a contact value and a remaining-count number read from JSON by Jackson, and Response
 * binds this type as the payload of SpiderResponse. Lombok supplies the getters, and the
 * hand-written setters carry @JsonProperty so the snake_case keys reach them.
 */
package com.selbelor.modules.common.spider.entity;

import com.selbelor.modules.common.spider.spiderApi.SpiderResponse;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import java.io.Serializable;

@EqualsAndHashCode
@ToString
public class DouYinTopManDetailBaseContacrEntity implements Serializable {

    /**
     * {"contact_value":"...","times_left":0}
     */

    private static final long serialVersionUID = -1591012210879917811L;


    @JsonProperty("contact_value")
    @Getter private String contactValue ;

    /**
     * Boxed Integer, so a payload without times_left leaves null here rather than zero.
     */
    @JsonProperty("times_left")
    @Getter
    private Integer timesLeft;

    @JsonProperty("contact_value")
    public void setContactValue(String contactValue) {
        this.contactValue = contactValue;
    }

    @JsonProperty("times_left")
    public void setTimesLeft(Integer timesLeft) {
        this.timesLeft = timesLeft;
    }


    /**
     * With callSuper = false and no fields of its own, equals ignores the SpiderResponse state, so
     * any two Response instances compare equal.
     */
    @EqualsAndHashCode(callSuper = false)
    @ToString
    public static class Response extends SpiderResponse<DouYinTopManDetailBaseContacrEntity> implements Serializable {
        private static final long serialVersionUID = 3055513885034510444L;
    }

}
