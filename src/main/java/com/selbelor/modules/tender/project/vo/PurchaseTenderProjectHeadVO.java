/*
 * Extends the tender project head entity with nested collections so that one object carries a
 * project head together with its subpackages, item lines, attachments and members. The @Valid
 * marks make bean validation go on into each element of every list.
 */
package com.selbelor.modules.tender.project.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectHead;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectItem;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectMember;

import javax.validation.Valid;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * @desc   ：招标立项主表VO对象
 */
@Data
public class PurchaseTenderProjectHeadVO extends PurchaseTenderProjectHead {

	private static final long serialVersionUID = 68185161083080189L;
	
	/**分包详情*/
	@Valid
	private List<PurchaseTenderProjectSubpackageInfoVO> subpackageInfoVOList = new ArrayList<>();

    /**项目明细行*/
    @Valid
    private List<PurchaseTenderProjectItem> projectItemList;

    /**
     * Starts as an empty list, so the getter gives an empty list rather than null when no
     * attachments are supplied; the item and member lists have no initializer and stay null.
     */
    @Valid
    private List<PurchaseAttachmentDTO> purchaseAttachmentList = new ArrayList<>();

    /**项目人员*/
    @Valid
    private List<PurchaseTenderProjectMember> projectMemberList;
}
