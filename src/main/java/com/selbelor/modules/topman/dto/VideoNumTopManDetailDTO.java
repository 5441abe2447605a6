package com.selbelor.modules.topman.dto;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * The WeChat video talent whose detail, cases, similar talents, tag names or fans are asked for.
 */
@Data
public class VideoNumTopManDetailDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String appid;
    /** the video account of a case */
    private String channelsId;
    /** page of the similar talents */
    private Integer page;
    /** tag ids whose names are asked for */
    private List<String> tags;
    /** "1" asks the spider again instead of the cache */
    private String clearCache;
    /** the talent at the spider (upper_mid) */
    private String videoId;
    private String topmanId;
    /**
     * Integers here stay null when the page leaves them out, rather than turning into 0.
     */
    private Integer dayRange;
    /** 1: the fans, else the audience */
    private Integer fansType;
}
