/*
 * Carries a purchase request head together with its item lines and attachments, so one object
 * holds the whole request for validation and Excel handling. The @Valid marks make bean validation
 * check each item and each attachment when the head itself is validated.
 */
package com.selbelor.modules.demand.vo;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.common.excel.ExcelCollection;
import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.demand.entity.PurchaseRequestHead;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;

import javax.validation.Valid;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 采购申请头
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class PurchaseRequestHeadVO extends PurchaseRequestHead {

	private static final long serialVersionUID = 1L;

	/**采购申请行*/
    @Valid
	@ExcelCollection(name="采购申请行", ignorePrefix = "fbk")
    @SrmObjGroupMsg(templateGroupName = "采购申请行", templateGroupI18Key = "i18n_title_requestItem")
	private List<PurchaseRequestItem> purchaseRequestItemList;

	@Valid
    private List<PurchaseAttachmentDTO> purchaseAttachmentList;
	/**
	 * Marked as not a table column, so MyBatis-Plus leaves it out of the head's SQL.
	 */
	@TableField(exist = false)
    private String applyDeptList;
}
