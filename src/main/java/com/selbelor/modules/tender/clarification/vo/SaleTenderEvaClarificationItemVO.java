/*
 * Extends a clarification item with its attachment list, and @Valid makes bean validation check
 * each attachment. The list starts empty, but the all-args constructor takes only this list and
 * may set it to null.
 */
package com.selbelor.modules.tender.clarification.vo;

import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.tender.clarification.entity.SaleTenderEvaClarificationItem;

import javax.validation.Valid;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 拟答疑
 */
@Getter
@Setter
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class SaleTenderEvaClarificationItemVO extends SaleTenderEvaClarificationItem {
	/**
	 * Set explicitly, so the serialization version is not computed from the class structure.
	 */
	private static final long serialVersionUID = 1L;

	/**随答疑函历史文件*/
	@Valid
	List<SaleAttachmentDTO> attachmentList = new ArrayList<>();
}
