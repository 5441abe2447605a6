package com.selbelor.modules.tender.archive.vo;

import com.selbelor.modules.tender.archive.entity.TenderProjectArchiveAttachmentHead;
import com.selbelor.modules.tender.archive.entity.TenderProjectArchiveAttachmentInfo;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * An archive head of a tender project with its archived attachments, as saved from the page.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class TenderProjectArchiveAttachmentHeadVo extends TenderProjectArchiveAttachmentHead {

    /**
     * The materials of this head, as sent with it from the page; it may be null when the page
     * sends none. With callSuper = true, two of these are equal only if the inherited head fields
     * and this list are equal.
     */
    private List<TenderProjectArchiveAttachmentInfo> archiveAttachmentInfoList;
}
