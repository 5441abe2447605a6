package com.selbelor.modules.reconciliation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrData;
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

/**
 * Service of the invoice ocr data data that the finance module reads
 */
public interface InvoiceOcrDataService extends IService<InvoiceOcrData> {

    /**
     * Sixteen arguments. The lists run One to Fourteen but skip Seven, which comes last after
     * invoiceProductDataList. Their element types stop a misplaced list from compiling, but a null
     * fits any slot unnoticed.
     */
    void saveMain(InvoiceOcrData invoiceOcrData, List<InvoiceOcrDataOne> invoiceOcrDataOneList,List<InvoiceOcrDataTwo> invoiceOcrDataTwoList,List<InvoiceOcrDataThree> invoiceOcrDataThreeList,List<InvoiceOcrDataFour> invoiceOcrDataFourList,List<InvoiceOcrDataFive> invoiceOcrDataFiveList,List<InvoiceOcrDataSix> invoiceOcrDataSixList,List<InvoiceOcrDataEight> invoiceOcrDataEightList,List<InvoiceOcrDataNine> invoiceOcrDataNineList,List<InvoiceOcrDataTen> invoiceOcrDataTenList,List<InvoiceOcrDataEleven> invoiceOcrDataElevenList,List<InvoiceOcrDataTwelve> invoiceOcrDataTwelveList,List<InvoiceOcrDataThirteen> invoiceOcrDataThirteenList,List<InvoiceOcrDataFourteen> invoiceOcrDataFourteenList,List<InvoiceProductData> invoiceProductDataList,List<InvoiceOcrDataSeven> invoiceOcrDataSevenList);

    /**
     * Same argument order as saveMain, with invoiceOcrDataSevenList last.
     */
    void updateMain(InvoiceOcrData invoiceOcrData, List<InvoiceOcrDataOne> invoiceOcrDataOneList,List<InvoiceOcrDataTwo> invoiceOcrDataTwoList,List<InvoiceOcrDataThree> invoiceOcrDataThreeList,List<InvoiceOcrDataFour> invoiceOcrDataFourList,List<InvoiceOcrDataFive> invoiceOcrDataFiveList,List<InvoiceOcrDataSix> invoiceOcrDataSixList,List<InvoiceOcrDataEight> invoiceOcrDataEightList,List<InvoiceOcrDataNine> invoiceOcrDataNineList,List<InvoiceOcrDataTen> invoiceOcrDataTenList,List<InvoiceOcrDataEleven> invoiceOcrDataElevenList,List<InvoiceOcrDataTwelve> invoiceOcrDataTwelveList,List<InvoiceOcrDataThirteen> invoiceOcrDataThirteenList,List<InvoiceOcrDataFourteen> invoiceOcrDataFourteenList,List<InvoiceProductData> invoiceProductDataList,List<InvoiceOcrDataSeven> invoiceOcrDataSevenList);

    void delMain(String id);

    void delBatchMain(List<String> idList);

    /**
     * Both this and invoiceOCR take a whole batch of heads in one call.
     */
    void invoiceVerification(List<InvoiceOcrData> invoiceOcrDataList);

    void invoiceOCR(List<InvoiceOcrData> invoiceOcrDataList);
}
