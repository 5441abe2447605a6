/*
 * Carries one InvoiceOcrData record together with fifteen child lists, so a single object can move
 * the inherited header fields and all of these lists at once. Lombok generates the accessors and
 * constructors, and bean validation cascades into each list element through @Valid.
 */
package com.selbelor.modules.reconciliation.vo;

import com.selbelor.modules.reconciliation.entity.InvoiceOcrData;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataEight;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataEleven;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataFive;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataFour;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataFourteen;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataNine;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataOne;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataSeven;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataSix;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataTen;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataThirteen;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataThree;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataTwelve;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataTwo;
import com.selbelor.modules.reconciliation.entity.InvoiceProductData;

import java.util.List;

import javax.validation.Valid;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class InvoiceOcrDataVO extends InvoiceOcrData {

	/**
	 * Fixed version id for Java serialization; changing it makes previously serialized instances
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

    @Valid
	private List<InvoiceOcrDataOne> invoiceOcrDataOneList;
    @Valid
	private List<InvoiceOcrDataTwo> invoiceOcrDataTwoList;
    @Valid
	private List<InvoiceOcrDataThree> invoiceOcrDataThreeList;
	@Valid
	private List<InvoiceOcrDataFour> invoiceOcrDataFourList;
	@Valid
	private List<InvoiceOcrDataFive> invoiceOcrDataFiveList;
	@Valid
	private List<InvoiceOcrDataSix> invoiceOcrDataSixList;
	@Valid
	private List<InvoiceOcrDataEight> invoiceOcrDataEightList;
	@Valid
	private List<InvoiceOcrDataNine> invoiceOcrDataNineList;
	@Valid
	private List<InvoiceOcrDataTen> invoiceOcrDataTenList;
	@Valid
	private List<InvoiceOcrDataEleven> invoiceOcrDataElevenList;
	@Valid
	private List<InvoiceOcrDataTwelve> invoiceOcrDataTwelveList;
	@Valid
	private List<InvoiceOcrDataThirteen> invoiceOcrDataThirteenList;
	@Valid
	private List<InvoiceOcrDataFourteen> invoiceOcrDataFourteenList;
	@Valid
	private List<InvoiceProductData> invoiceProductDataList;
	/**
	 * Declared after the product list, which makes it the last parameter of the generated all-args
	 * constructor and the last list printed by toString.
	 */
	@Valid
	private List<InvoiceOcrDataSeven> invoiceOcrDataSevenList;

}
