/*
 * Extends the sale notice entity with an attachment list so one object carries a notice and its
 * attachments; the all-args constructor takes only that list, so inherited fields must be set
 * separately.
 */
package com.selbelor.modules.notice.vo;

import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.notice.entity.SaleNotice;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

/**
 * @Description: 销售公告
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class SaleNoticeVO extends SaleNotice {
	
	private static final long serialVersionUID = 1L;
	
	/**附件信息*/
	private List<SaleAttachmentDTO> saleAttachmentList;

}
