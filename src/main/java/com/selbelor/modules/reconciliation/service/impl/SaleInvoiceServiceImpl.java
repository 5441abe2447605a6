/*
 * Maps OCR invoice records into sale invoices, passes refuse or confirm decisions from purchase
 * invoices on to their linked sale invoices, and forwards billing and invoice creation to an
 * InvoiceService. The plain create, update and delete methods delegate straight to the
 * MyBatis-Plus base mapper or the sale invoice mapper. invoiceOCRToSaleInvoice reads per-type OCR
 * detail rows through four detail services and only builds objects, leaving persistence to the
 * caller. invoiceRefusedOrConfirm writes purchase and sale invoices through their mappers and sums
 * the tax-included amounts it confirms. billing and createSaleInvoice both get their
 * InvoiceService from getInvoiceService using the same default key.
 */
package com.selbelor.modules.reconciliation.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.util.DateUtils;
import com.selbelor.modules.finance.entity.FinanceEnterpriseOutinvoice;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrData;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataFour;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataOne;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataThree;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataTwo;
import com.selbelor.modules.reconciliation.entity.PurchaseInvoice;
import com.selbelor.modules.reconciliation.entity.SaleInvoice;
import com.selbelor.modules.reconciliation.enumerate.InvoiceStatusEnum;
import com.selbelor.modules.reconciliation.enumerate.InvoiceTypeToClass;
import com.selbelor.modules.reconciliation.enumerate.OperationEnum;
import com.selbelor.modules.reconciliation.mapper.PurchaseInvoiceMapper;
import com.selbelor.modules.reconciliation.mapper.SaleInvoiceMapper;
import com.selbelor.modules.reconciliation.service.InvoiceOcrDataFourService;
import com.selbelor.modules.reconciliation.service.InvoiceOcrDataOneService;
import com.selbelor.modules.reconciliation.service.InvoiceOcrDataThreeService;
import com.selbelor.modules.reconciliation.service.InvoiceOcrDataTwoService;
import com.selbelor.modules.reconciliation.service.InvoiceService;
import com.selbelor.modules.reconciliation.service.SaleInvoiceService;
import com.selbelor.modules.reconciliation.vo.InvoiceDetailVO;
import com.selbelor.modules.reconciliation.vo.response.InvoiceResultVO;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description: 销售发票实现类
 **/
@Slf4j
@Service
public class SaleInvoiceServiceImpl extends ServiceImpl<SaleInvoiceMapper, SaleInvoice> implements SaleInvoiceService {

    @Autowired
    private SaleInvoiceMapper saleInvoiceMapper;
    @Autowired
    private PurchaseInvoiceMapper purchaseInvoiceMapper;
    @Autowired
    private InvoiceOcrDataOneService invoiceOcrDataOneService;
    @Autowired
    private InvoiceOcrDataTwoService invoiceOcrDataTwoService;
    @Autowired
    private InvoiceOcrDataThreeService invoiceOcrDataThreeService;
    @Autowired
    private InvoiceOcrDataFourService invoiceOcrDataFourService;
    /**
     * These two InvoiceService implementations are the ones getInvoiceService chooses between by
     * key.
     */
    @Autowired
    private EveryConvergeInvoiceService everyConvergeInvoiceService;
    @Autowired
    private NuonuoInvoiceService nuonuoInvoiceService;

    @Override
    public List<SaleInvoice> selectByMainId(String mainId) {
        return saleInvoiceMapper.selectByMainId(mainId);
    }

    @Override
    public void saveSaleInvoice(SaleInvoice saleInvoice) {
        this.save(saleInvoice);
    }

    @Override
    public void updateSaleInvoice(SaleInvoice saleInvoice) {
        baseMapper.updateById(saleInvoice);
    }

    @Override
    public void delSaleInvoice(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void delBatchSaleInvoice(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    /**
    * @param :invoiceOcrDataList
    * @return :List<SaleInvoice>
    * @throws :ParseException
    * @desc: ocr转换销售发票
    */
    @Override
    public List<SaleInvoice> invoiceOCRToSaleInvoice(List<InvoiceOcrData> invoiceOcrDataList) throws ParseException {
        // The list grows only when a record's type falls into one of the four type sets, so
        // records that match none are dropped and the result can be shorter than the input; a null
        // or empty input returns an empty list.
        List<SaleInvoice> saleInvoiceArrayList = new ArrayList<>();
        if(CollectionUtil.isNotEmpty(invoiceOcrDataList)){
            for (InvoiceOcrData invoiceOcrData : invoiceOcrDataList) {
                SaleInvoice saleInvoice = new SaleInvoice();
                String invoiceType = invoiceOcrData.getInvoiceType();
                String id = invoiceOcrData.getId();
                // A new InvoiceTypeToClass for each record supplies the four invoice-type sets;
                // the branches are tested in order and the first match wins, so a type present in
                // two sets is handled by the earlier branch.
                InvoiceTypeToClass invoiceTypeToClass = new InvoiceTypeToClass();
                // A record whose fbk1 equals "netocr" takes this first-table path whatever its
                // invoice type.
                if(invoiceTypeToClass.getOne().contains(invoiceType) || "netocr".equals(invoiceOcrData.getFbk1())){
                    List<InvoiceOcrDataOne> invoiceOcrDataOneList = invoiceOcrDataOneService.selectByMainId(id);
                    // Only the first detail row for the OCR main id is used; an empty detail list
                    // throws IndexOutOfBoundsException and aborts the whole conversion.
                    InvoiceOcrDataOne invoiceOcrDataOne = invoiceOcrDataOneList.get(0);

                    String vatInvoiceIssueDate = invoiceOcrDataOne.getVatInvoiceIssueDate();
                    // The issue date must match the year-month-day pattern with Chinese unit
                    // characters, otherwise ParseException propagates out of the method.
                    Date invoiceDate = DateUtils.parseDate(vatInvoiceIssueDate,"yyyy年MM月dd日");
                    // 开票时间
                    saleInvoice.setInvoiceTime(invoiceDate);
                    // 发票号码
                    saleInvoice.setInvoiceNo(invoiceOcrDataOne.getVatInvoiceHaoma());
                    // 发票代码
                    saleInvoice.setInvoiceCode(invoiceOcrDataOne.getVatInvoiceDaima());
                    // 发票抬头
                    saleInvoice.setInvoiceTitle(invoiceOcrDataOne.getVatInvoicePayerName());
                    // 发票附件
                    saleInvoice.setInvoiceImg(invoiceOcrData.getFileId() + "-" + invoiceOcrData.getFileName());
                    // 发票金额(含税)
                    BigDecimal bigDecimal = BigDecimal.ZERO;
                    // When the digit form of the tax-included total is blank, the fifth
                    // comma-separated field of the QR code string is used instead: a QR string
                    // a,b,c,d,105.30 gives 105.30; if the QR string is blank too, the amount stays
                    // zero.
                    if(StrUtil.isBlank(invoiceOcrDataOne.getVatInvoiceTotalCoverTaxDigits())){
                        if(StrUtil.isNotBlank(invoiceOcrDataOne.getVatInvoiceQrCode())){
                            String[] ss = invoiceOcrDataOne.getVatInvoiceQrCode().split(",");
                            bigDecimal = new BigDecimal(ss[4]);
                        }
                    }else{
                        bigDecimal = new BigDecimal(invoiceOcrDataOne.getVatInvoiceTotalCoverTaxDigits());
                    }
                    // Unlike the tax-included amount, the net total and tax total below are parsed
                    // with no fallback, so a missing or non-numeric value throws and stops the
                    // conversion.
                    saleInvoice.setIncludeTaxAmount(bigDecimal);
                    // 未税金额
                    BigDecimal netToatal = new BigDecimal(invoiceOcrDataOne.getVatInvoiceTotal());
                    saleInvoice.setNotIncludeTaxAmount(netToatal);
                    // 税额
                    BigDecimal taxTotal = new BigDecimal(invoiceOcrDataOne.getVatInvoiceTaxTotal());
                    saleInvoice.setTaxAmount(taxTotal);
                    // 销方名称
                    saleInvoice.setVatInvoiceSellerName(invoiceOcrData.getVatInvoiceSellerName());
                    // 购方名称
                    saleInvoice.setVatInvoicePayerName(invoiceOcrData.getVatInvoicePayerName());
                    // In all four branches the seller and buyer names are read from the summary
                    // OCR record, not from the detail row.
                    saleInvoiceArrayList.add(saleInvoice);
                } else if(invoiceTypeToClass.getTwo().contains(invoiceType)){
                    List<InvoiceOcrDataTwo> invoiceOcrDataTwoList = invoiceOcrDataTwoService.selectByMainId(id);
                    // For this detail type the title comes from the buyer field, and all three
                    // amounts are read straight from the detail row with no fallback.
                    InvoiceOcrDataTwo invoiceOcrDataTwo = invoiceOcrDataTwoList.get(0);

                    String vehicleInvoiceIssueDate = invoiceOcrDataTwo.getVehicleInvoiceIssueDate();
                    Date invoiceDate = DateUtils.parseDate(vehicleInvoiceIssueDate,"yyyy年MM月dd日");
                    // 开票时间
                    saleInvoice.setInvoiceTime(invoiceDate);
                    // 发票号码
                    saleInvoice.setInvoiceNo(invoiceOcrDataTwo.getVehicleInvoiceHaoma());
                    // 发票代码
                    saleInvoice.setInvoiceCode(invoiceOcrDataTwo.getVehicleInvoiceDaima());
                    // 发票抬头
                    saleInvoice.setInvoiceTitle(invoiceOcrDataTwo.getVehicleInvoiceBuyer());
                    // 发票附件
                    saleInvoice.setInvoiceImg(invoiceOcrData.getFileId() + "-" + invoiceOcrData.getFileName());
                    // 发票金额
                    BigDecimal bigDecimal = new BigDecimal(invoiceOcrDataTwo.getVehicleInvoiceTotalPriceDigits());
                    saleInvoice.setIncludeTaxAmount(bigDecimal);
                    // 未税金额
                    BigDecimal netToatal = new BigDecimal(invoiceOcrDataTwo.getVehicleInvoicePriceWithoutTax());
                    saleInvoice.setNotIncludeTaxAmount(netToatal);
                    // 税额
                    BigDecimal taxTotal = new BigDecimal(invoiceOcrDataTwo.getVehicleInvoiceTaxAmount());
                    saleInvoice.setTaxAmount(taxTotal);
                    // 销方名称
                    saleInvoice.setVatInvoiceSellerName(invoiceOcrData.getVatInvoiceSellerName());
                    // 购方名称
                    saleInvoice.setVatInvoicePayerName(invoiceOcrData.getVatInvoicePayerName());
                    saleInvoiceArrayList.add(saleInvoice);
                } else if(invoiceTypeToClass.getThree().contains(invoiceType)){
                    List<InvoiceOcrDataThree> invoiceOcrDataThreeList = invoiceOcrDataThreeService.selectByMainId(id);
                    // This branch sets only the tax-included amount, so the net and tax amounts on
                    // the resulting SaleInvoice stay unset.
                    InvoiceOcrDataThree invoiceOcrDataThree = invoiceOcrDataThreeList.get(0);

                    String vatInvoiceIssueDate = invoiceOcrDataThree.getVehicleInvoiceIssueDate();
                    Date invoiceDate = DateUtils.parseDate(vatInvoiceIssueDate,"yyyy年MM月dd日");
                    // 开票时间
                    saleInvoice.setInvoiceTime(invoiceDate);
                    // 发票号码
                    saleInvoice.setInvoiceNo(invoiceOcrDataThree.getVehicleInvoiceHaoma());
                    // 发票代码
                    saleInvoice.setInvoiceCode(invoiceOcrDataThree.getVehicleInvoiceDaima());
                    // 发票抬头
                    saleInvoice.setInvoiceTitle(invoiceOcrDataThree.getVehicleInvoiceBuyer());
                    // 发票附件
                    saleInvoice.setInvoiceImg(invoiceOcrData.getFileId() + "-" + invoiceOcrData.getFileName());
                    // 发票金额
                    BigDecimal bigDecimal = new BigDecimal(invoiceOcrDataThree.getVehicleInvoiceTotalPriceDigits());
                    saleInvoice.setIncludeTaxAmount(bigDecimal);
                    // 销方名称
                    saleInvoice.setVatInvoiceSellerName(invoiceOcrData.getVatInvoiceSellerName());
                    // 购方名称
                    saleInvoice.setVatInvoicePayerName(invoiceOcrData.getVatInvoicePayerName());
                    saleInvoiceArrayList.add(saleInvoice);
                } else if(invoiceTypeToClass.getFour().contains(invoiceType)){
                    List<InvoiceOcrDataFour> invoiceOcrDataFourList = invoiceOcrDataFourService.selectByMainId(id);
                    // As in the third branch, only the tax-included amount is filled, here from
                    // the detail row's total money.
                    InvoiceOcrDataFour invoiceOcrDataFour = invoiceOcrDataFourList.get(0);

                    String vatInvoiceIssueDate = invoiceOcrDataFour.getDateOfInvoice();
                    Date invoiceDate = DateUtils.parseDate(vatInvoiceIssueDate,"yyyy年MM月dd日");

                    // 开票时间
                    saleInvoice.setInvoiceTime(invoiceDate);
                    // 发票号码
                    saleInvoice.setInvoiceNo(invoiceOcrDataFour.getInvoiceNumber());
                    // 发票代码
                    saleInvoice.setInvoiceCode(invoiceOcrDataFour.getInvoiceCode());
                    // 发票抬头
                    saleInvoice.setInvoiceTitle(invoiceOcrDataFour.getInvoiceHead());
                    // 发票附件
                    saleInvoice.setInvoiceImg(invoiceOcrData.getFileId() + "-" + invoiceOcrData.getFileName());
                    // 发票金额
                    BigDecimal bigDecimal = new BigDecimal(invoiceOcrDataFour.getTotalMoney());
                    saleInvoice.setIncludeTaxAmount(bigDecimal);
                    // 销方名称
                    saleInvoice.setVatInvoiceSellerName(invoiceOcrData.getVatInvoiceSellerName());
                    // 购方名称
                    saleInvoice.setVatInvoicePayerName(invoiceOcrData.getVatInvoicePayerName());
                    saleInvoiceArrayList.add(saleInvoice);
                }
            }
        }
        return saleInvoiceArrayList;
    }

    /**
    * @param operation 拒收或确认
    * @return :BigDecimal
    */
    @Override
    public BigDecimal invoiceRefusedOrConfirm(List<PurchaseInvoice> invoices, String operation) {
        // 确认发票含税总金额
        BigDecimal invoiceTotalAmount = BigDecimal.ZERO;
        // Each purchase invoice is given its status and written back before its linked sale
        // invoice is looked up by relationId, so the purchase side is saved even when no sale
        // invoice exists.
        for (PurchaseInvoice purchaseInvoice : invoices) {
            // 拒收
            if(OperationEnum.REFUSED.getValue().equals(operation)){
                // An operation that matches neither enum value leaves the status unchanged, still
                // writes the purchase invoice, and then follows the refuse path below.
                purchaseInvoice.setStatus(InvoiceStatusEnum.RENTURNED.getValue());
            } else if(OperationEnum.CONFIRM.getValue().equals(operation)){
                purchaseInvoice.setStatus(InvoiceStatusEnum.CONFIRMED.getValue());
            }
            purchaseInvoiceMapper.updateById(purchaseInvoice);

            // 同时更新关联的销售发票
            SaleInvoice saleInvoice = saleInvoiceMapper.selectById(purchaseInvoice.getRelationId());
            // A purchase invoice with no linked sale invoice ends the whole loop: the total so far
            // is returned and later invoices in the list are not processed.
            if(saleInvoice == null){
                return invoiceTotalAmount;
            }

            if(OperationEnum.CONFIRM.getValue().equals(operation)){
                SaleInvoice invoice = new SaleInvoice();
                // Confirm builds a new SaleInvoice from the purchase invoice's matching
                // properties, then restores the id, account fields, head id and image from the
                // stored sale invoice, so those values do not come from the purchase side.
                BeanUtils.copyProperties(purchaseInvoice, invoice);
                invoice.setId(saleInvoice.getId());
                invoice.setElsAccount(saleInvoice.getElsAccount());
                invoice.setToElsAccount(saleInvoice.getToElsAccount());
                invoice.setBusAccount(saleInvoice.getBusAccount());
                invoice.setHeadId(saleInvoice.getHeadId());
                // The net amount is recomputed rather than copied: an included amount of 113.00
                // minus tax of 13.00 gives 100.00.
                invoice.setNotIncludeTaxAmount(invoice.getIncludeTaxAmount().subtract(invoice.getTaxAmount()));
                invoice.setInvoiceImg(saleInvoice.getInvoiceImg());
                saleInvoiceMapper.updateById(invoice);
                // Only confirmed invoices add to the returned sum, so a refuse call always returns
                // zero.
                invoiceTotalAmount = invoiceTotalAmount.add(invoice.getIncludeTaxAmount());
            }else{
                // 拒收
                saleInvoice.setPurchaseRemark(purchaseInvoice.getPurchaseRemark());
                // Refusal updates the stored sale invoice in place, copying the purchase remark
                // and the status just set on the purchase invoice.
                saleInvoice.setStatus(purchaseInvoice.getStatus());
                saleInvoiceMapper.updateById(saleInvoice);
            }
        }
        return invoiceTotalAmount;
    }

    @Override
    public Result<?> billing(List<InvoiceDetailVO> details, FinanceEnterpriseOutinvoice saleOutinvoice, FinanceEnterpriseOutinvoice purchaseOutinvoice, SaleInvoice saleInvoice) {
        // 默认诺诺
        InvoiceService invoiceService = getInvoiceService("nuonuo");
        // billing and createSaleInvoice pass the same key, so both reach the same implementation.
        return invoiceService.billing(details, saleOutinvoice, purchaseOutinvoice, saleInvoice);
    }

    @Override
    public void createSaleInvoice(InvoiceResultVO resultVO) {
        // 默认诺诺
        InvoiceService invoiceService = getInvoiceService("nuonuo");
        invoiceService.createInvoice(resultVO);
    }

    @Override
    public void deleteByRelationIds(Set<String> ids) {
        baseMapper.deleteByRelationIds(ids);
    }

    /**
     * An unknown key falls back to the same implementation as the default key, and a null key
     * throws NullPointerException in the switch.
     */
    private InvoiceService getInvoiceService(String storageMedia) {
        switch (storageMedia) {
            case "nuonuo":
                return nuonuoInvoiceService;
            case "everyConverge":
                return everyConvergeInvoiceService;
            default:
                return nuonuoInvoiceService;
        }
    }
}
