package com.selbelor.modules.topman.dto;

import com.selbelor.modules.topman.vo.DouYinTopManVO;

import lombok.Data;

/**
 * Collect or add request of a Douyin talent: the talent as the list shows it, its Douyin number when
 * known, the collect flag ("1" collect, "0" remove, "3" only ask whether it is collected), the
 * platform and the task type.
 */
@Data
public class DouYinTopManCollectDTO {

    private DouYinTopManVO entity;

    private String tiktokNo;

    /**
     * MarkYn.check refuses "3", so the ask-only case has to be told apart before that check.
     */
    private String collect;

    private String platform;

    private String taskType;
}
