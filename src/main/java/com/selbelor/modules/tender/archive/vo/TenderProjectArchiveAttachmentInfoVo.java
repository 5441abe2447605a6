package com.selbelor.modules.tender.archive.vo;

import com.selbelor.modules.tender.archive.entity.TenderProjectArchiveAttachmentInfo;
import lombok.Data;

import java.util.List;

/**
 * One group of archived attachments: the stage title, its place in the order and its attachments.
 */
@Data
public class TenderProjectArchiveAttachmentInfoVo {

    /**
     * Stage title shown above the group.
     */
    private String title;

    /**
     * The place of the group among the groups; an Integer, so it can be null when no place is
     * given.
     */
    private Integer sort;

    /**
     * The attachments of this stage.
     */
    private List<TenderProjectArchiveAttachmentInfo> infoList;
}
