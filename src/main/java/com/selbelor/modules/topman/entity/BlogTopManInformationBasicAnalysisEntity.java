/*
 * Holds six chart series, comment, like and repost each split into forward and post lists, every
 * point being a name/value pair.
 */
package com.selbelor.modules.topman.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * @Description: 微博达人信息
 */
@Data
public class BlogTopManInformationBasicAnalysisEntity implements Serializable {

    private List<Chart> commentForward;

    private List<Chart> commentPost;

    private List<Chart> likeForward;

    private List<Chart> likePost;

    private List<Chart> repostForward;

    private List<Chart> repostPost;

    @Data
    public static class Chart implements Serializable{
        private String name;
        /**
         * Value is a String, so numeric chart values travel as text.
         */
        private String value;
    }

}
