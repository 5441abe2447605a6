/*
 * Carries a sale collect record with its detail rows, reach rows and attachments; toString also
 * prints the parent's fields, and the all-args constructor takes only these three lists.
 */
package com.selbelor.modules.mcd.vo;

import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.mcd.entity.SaleMcdCollect;
import com.selbelor.modules.mcd.entity.SaleMcdDetail;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class SaleMcdCollectVO extends SaleMcdCollect {

	private static final long serialVersionUID = 1L;
	
	private List<SaleMcdDetail> saleMcdDetailList;
	
	/**
	 * Uses the same element type as the detail list, kept apart from it.
	 */
	private List<SaleMcdDetail> saleMcdReachList;
	
	private List<SaleAttachmentDTO> saleMcdCollectAttachmentList;
	
}
