/*
 * Archive attachment head extended with a file count; Lombok generates accessors, both
 * constructors and toString, with equals and hashCode ignoring inherited fields.
 */
package com.selbelor.modules.tender.archive.vo;

import com.selbelor.modules.tender.archive.entity.TenderProjectArchiveAttachmentHead;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@EqualsAndHashCode(callSuper = false)
@ToString
@AllArgsConstructor
@NoArgsConstructor
@Data
public class TenderProjectArchiveAttachmentHeadView extends TenderProjectArchiveAttachmentHead {

	/**文件数量*/
	private Integer fileCount;

}
