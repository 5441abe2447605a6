/*
 * Adds topman display fields to the inherited message record, with Lombok's @Data generating their
 * accessors.
 */
package com.selbelor.modules.industryinfo.vo;

import com.selbelor.modules.industryinfo.entity.TopManMsgRecord;
import lombok.Data;

/**
 * @Description: 达人消息记录(带达人详情)
 */
@Data
public class TopManMsgRecordVo extends TopManMsgRecord {

    private String topmanAvatar;
    /**
     * Count fields are stored as strings, so they must be parsed before any arithmetic.
     */
    private String liveQuantity;
    private String goodsLiveViewers;
    private String salesVolume;
    private String msgContent;
}
