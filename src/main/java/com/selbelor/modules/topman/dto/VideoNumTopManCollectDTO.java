package com.selbelor.modules.topman.dto;

import com.selbelor.modules.topman.entity.VideoNumTopManEntity;

import java.io.Serializable;

import lombok.Data;

/**
 * A WeChat video talent to collect ("1") or uncollect ("0"), or to add to the talent library.
 */
@Data
public class VideoNumTopManCollectDTO implements Serializable {
    /**
     * Fixed version ID keeps serialized requests compatible while the fields stay the same.
     */
    private static final long serialVersionUID = 1L;

    /** "1" collects the talent, "0" removes the collection */
    private String collect;

    /** the list the talent was chosen from */
    private String taskType;

    /** the talent as the list shows it */
    private VideoNumTopManEntity entity;
}
