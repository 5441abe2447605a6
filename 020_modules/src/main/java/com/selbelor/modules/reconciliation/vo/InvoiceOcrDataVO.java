/*
 * Extends the base invoice OCR record with fifteen lists of related child records, so one object
 * can carry the record together with all of them. Lombok generates accessors, a no-argument
 * constructor, a constructor over the fifteen lists, and a toString that also prints the inherited
 * fields. Each list is marked for cascaded Bean Validation.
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

import jakarta.validation.Valid;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * The all-arguments constructor takes only the fields declared in this class, in declaration
 * order, so inherited fields must be set through setters; reordering fields changes the
 * constructor's parameter order.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class InvoiceOcrDataVO extends InvoiceOcrData {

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
     * Declared after the product list, so this is the last constructor parameter and the last list
     * printed by toString.
     */
    @Valid
    private List<InvoiceOcrDataSeven> invoiceOcrDataSevenList;

}
