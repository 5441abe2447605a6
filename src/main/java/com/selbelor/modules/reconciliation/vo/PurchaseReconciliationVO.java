/*
 * Carries a purchase reconciliation together with its detail lines, each kind kept in its own
 * list, plus attachments, lot numbers, a delete type and a reason. The five line lists are marked
 * @Valid, so bean validation cascades into every line, and @SrmObjGroupMsg ties each list to a
 * named message group. The four-list constructor keeps the empty default lists unless a non-empty
 * list is passed in.
 */
package com.selbelor.modules.reconciliation.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.reconciliation.entity.PurchaseInvoice;
import com.selbelor.modules.reconciliation.entity.PurchasePrePaymentWriteOffReconciliation;
import com.selbelor.modules.reconciliation.entity.PurchaseRecAcceptReturn;
import com.selbelor.modules.reconciliation.entity.PurchaseRecAdditionalCharges;
import com.selbelor.modules.reconciliation.entity.PurchaseRecCharge;
import com.selbelor.modules.reconciliation.entity.PurchaseReconciliation;

import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import org.springframework.util.CollectionUtils;

/**
 * Lombok's all-fields constructor covers only the fields declared in this class, in declaration
 * order, while toString also prints the inherited reconciliation fields.
 */
@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class PurchaseReconciliationVO extends PurchaseReconciliation {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Detail lists start as empty ArrayLists, so a no-arg instance returns empty lists rather than
	 * null; lotNumberList has no default and stays null until set.
	 */
	@Valid
	@SrmObjGroupMsg(templateGroupName = "收退货明细", templateGroupI18Key = "i18n_title_receiptReturnDetails")
	private List<PurchaseRecAcceptReturn> recAcceptReturnList = new ArrayList<>();
	/** 附加费用明细 */
	@Valid
	@SrmObjGroupMsg(templateGroupName = "附加费用", templateGroupI18Key = "i18n_title_additionalCost")
	private List<PurchaseRecAdditionalCharges> recAdditionalChargesList = new ArrayList<>();
	/** 扣款明细*/
	@Valid
	@SrmObjGroupMsg(templateGroupName = "扣款明细", templateGroupI18Key = "i18n_title_deductionDetails")
	private List<PurchaseRecCharge> recChargeList = new ArrayList<>();

	/** 核销 */
	@Valid
	@SrmObjGroupMsg(templateGroupName = "预付款核销", templateGroupI18Key = "i18n_field_UBVnX_8aafa032")
	private List<PurchasePrePaymentWriteOffReconciliation> prePaymentWriteOffList = new ArrayList<>();
	/** 发票 */
	@Valid
	@SrmObjGroupMsg(templateGroupName = "发票明细", templateGroupI18Key = "i18n_title_invoiceDetails")
	private List<PurchaseInvoice> invoiceList = new ArrayList<>();

	/** 附件 */
	private List<PurchaseAttachmentDTO> attachments = new ArrayList<>();

	/** 批次编号 */
	private List<String> lotNumberList;

	/** 删除类型 */
	private String deleteType;

	/** 原因 */
	private String reason;

	/** 只采用非空的明细列表，空的保留默认空列表 */
	public PurchaseReconciliationVO(List<PurchaseRecAcceptReturn> recAcceptReturnList,
			List<PurchaseRecAdditionalCharges> recAdditionalChargesList, List<PurchaseRecCharge> recChargeList,
			List<PurchasePrePaymentWriteOffReconciliation> prePaymentWriteOffList) {
		// CollectionUtils.isEmpty is true for null as well as for an empty list, so the call
		// (lines, null, emptyList, null) replaces only the first default and leaves the other
		// three as fresh empty lists; a non-empty list is stored by reference, and invoiceList and
		// attachments are not touched.
		if (!CollectionUtils.isEmpty(recAcceptReturnList)) {
			this.recAcceptReturnList = recAcceptReturnList;
		}
		if (!CollectionUtils.isEmpty(recAdditionalChargesList)) {
			this.recAdditionalChargesList = recAdditionalChargesList;
		}
		if (!CollectionUtils.isEmpty(recChargeList)) {
			this.recChargeList = recChargeList;
		}
		if (!CollectionUtils.isEmpty(prePaymentWriteOffList)) {
			this.prePaymentWriteOffList = prePaymentWriteOffList;
		}
	}
	

    /**
     * Plain Date fields with no format annotations, so their JSON form follows the serializer's
     * defaults.
     */
    private java.util.Date bldat;

    private java.util.Date budat;

    private String businessType;

    /**
     * The receipt and return lines (same as recAcceptReturnList)
     */
    public java.util.List<com.selbelor.modules.reconciliation.entity.PurchaseRecAcceptReturn> getPurchaseRecAcceptReturnList() {
        // Delegates to the Lombok getter, so both names return the same list instance, and tools
        // that read getters see it under both property names.
        return getRecAcceptReturnList();
    }
}
