/*
 * Defines a view object that extends the performance reconciliation entity with its child
 * collections: contract acceptances, contract promises, deductions, prepayment write-offs,
 * invoices, two FinanceEnterpriseOutinvoice lists and attachments. Lombok generates accessors, a
 * toString that includes the parent's fields, a no-argument constructor and an all-arguments
 * constructor over this class's own fields. Six of the eight lists start as empty ArrayLists, so a
 * freshly built object returns empty lists rather than null for them. The two
 * FinanceEnterpriseOutinvoice lists have no initializer and start null.
 */
package com.selbelor.modules.reconciliation.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.finance.entity.FinanceEnterpriseOutinvoice;
import com.selbelor.modules.reconciliation.entity.SaleInvoice;
import com.selbelor.modules.reconciliation.entity.SalePerformanceReconciliation;
import com.selbelor.modules.reconciliation.entity.SalePrePaymentWriteOffReconciliation;
import com.selbelor.modules.reconciliation.entity.SaleRecCharge;
import com.selbelor.modules.reconciliation.entity.SaleRecContractAcceptance;
import com.selbelor.modules.reconciliation.entity.SaleRecContractPromise;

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
 * @Description: salePerformanceVo 视图VO对象
 */
@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor

@ToString(callSuper = true)
public class SalePerformanceReconciliationVO extends SalePerformanceReconciliation {
	private static final long serialVersionUID = 1L;
	
	/**合同验收单：合同验收单*/
	@Valid
	@SrmObjGroupMsg(templateGroupName="合同验收单", templateGroupI18Key = "i18n_field_neOlt_c8ac6ce7")
	  private List<SaleRecContractAcceptance> recContractAcceptanceList = new ArrayList<SaleRecContractAcceptance>();
	/**合同履约单：合同履约单*/
	@Valid
	@SrmObjGroupMsg(templateGroupName="合同履约单", templateGroupI18Key = "i18n_dict_neIZt_c7c63110")
	  private List<SaleRecContractPromise> recContractPromiseList = new ArrayList<SaleRecContractPromise>();
	/**扣款明细：扣款明细*/
	@Valid
	@SrmObjGroupMsg(templateGroupName="扣款明细", templateGroupI18Key = "i18n_title_deductionDetails")
	  private List<SaleRecCharge> recChargeList = new ArrayList<SaleRecCharge>();
	/**预付款核销：预付款核销*/
	@Valid
	@SrmObjGroupMsg(templateGroupName="预付款核销", templateGroupI18Key = "i18n_field_UBVnX_8aafa032")
	  private List<SalePrePaymentWriteOffReconciliation> prePaymentWriteOffList = new ArrayList<SalePrePaymentWriteOffReconciliation>();
	/**发票明细：发票明细*/
	@Valid
	@SrmObjGroupMsg(templateGroupName="发票明细", templateGroupI18Key = "i18n_title_invoiceDetails")
	  private List<SaleInvoice> invoiceList = new ArrayList<SaleInvoice>();
	/**采购发票明细表*/
	List<FinanceEnterpriseOutinvoice> purchaseOutinvoiceList;
	/**销售发票明细表*/
	List<FinanceEnterpriseOutinvoice> saleOutinvoiceList;
	/**附件*/
	private List<SaleAttachmentDTO> attachments = new ArrayList<SaleAttachmentDTO>();

  /**
   * 仅非空列表覆盖默认的空列表
   */
  public SalePerformanceReconciliationVO(List<SaleRecContractPromise> recContractPromiseList,
                                         List<SaleRecContractAcceptance> recContractAcceptanceList,
                                         List<SaleRecCharge> recChargeList,
                                         List<SalePrePaymentWriteOffReconciliation> prePaymentWriteOffList) {
    // Field initializers have already run here, so each list the caller omits keeps its empty
    // ArrayList, and CollectionUtils.isEmpty treats null and empty alike. For example, passing
    // null promises and a two-item charge list leaves recContractPromiseList empty and makes
    // recChargeList the caller's own list instance.
    if (!CollectionUtils.isEmpty(recContractPromiseList)) {
      this.recContractPromiseList = recContractPromiseList;
    }
    // Note the parameter order: promises come before acceptances, the reverse of the field
    // declarations.
    if (!CollectionUtils.isEmpty(recContractAcceptanceList)) {
      this.recContractAcceptanceList = recContractAcceptanceList;
    }
    if (!CollectionUtils.isEmpty(recChargeList)) {
      this.recChargeList = recChargeList;
    }
    // invoiceList and attachments are not parameters, so this constructor leaves them empty, and
    // the two FinanceEnterpriseOutinvoice lists stay null.
    if (!CollectionUtils.isEmpty(prePaymentWriteOffList)) {
      this.prePaymentWriteOffList = prePaymentWriteOffList;
    }
  }

}
