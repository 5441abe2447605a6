/*
 * Groups six lists of name/value chart points, pairing forwarded and original posts for comments,
 * likes and reposts.
 */
package com.selbelor.modules.common.spider.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class BlogTopManBasicAnalysisEntity implements Serializable {
    private static final long serialVersionUID = -5949132842769192170L;
    //博文数据分析
    //转发评论
    private List<Chart> commentForward;
    //原创评论
    private List<Chart> commentPost;

    //转发点赞
    private List<Chart> likeForward;
    //原创点赞
    private List<Chart> likePost;

    //转发转发
    private List<Chart> repostForward;
    //原创转发
    private List<Chart> repostPost;


    /**
     * Chart keeps its value as a String rather than a number. Being static and nested, it
     * serializes without a reference to an outer object.
     */
    @Data
    public static class Chart implements Serializable {
        private static final long serialVersionUID = -7833384699690550188L;
        private String name;
        private String value;
    }
}
