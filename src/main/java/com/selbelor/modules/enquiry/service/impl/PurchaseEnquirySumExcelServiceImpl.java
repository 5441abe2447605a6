/*
 * Builds a spreadsheet that compares the suppliers quoting on one enquiry, with one column per
 * supplier, and sends it to the client as an xlsx download. exportExcel loads the enquiry head for
 * the given id within the current tenant and groups its items by supplier account. It then pulls
 * supplier master data, enterprise info and the payment-method dictionary through the RPC services
 * and turns each into a lookup map. Columns 0–1 hold fixed row labels, and each supplier fills one
 * column from 2 onward. The finished workbook is flushed to the response stream.
 */
package com.selbelor.modules.enquiry.service.impl;

import cn.hutool.core.date.DateUtil;
import cn.hutool.poi.excel.ExcelWriter;
import cn.hutool.poi.excel.style.StyleUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryHeadService;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryItemService;
import com.selbelor.modules.enquiry.service.PurchaseEnquirySumExcelService;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeAccountRpcService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeSupplierRpcService;
import com.selbelor.modules.supplier.api.dto.SupplierContactsInfoDTO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.google.common.collect.Lists;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class PurchaseEnquirySumExcelServiceImpl implements PurchaseEnquirySumExcelService {

    private static final Logger log = LoggerFactory.getLogger(PurchaseEnquirySumExcelServiceImpl.class);
    @Resource
    private PurchaseEnquiryHeadService purchaseEnquiryHeadService;

    @Resource
    private PurchaseEnquiryItemService purchaseEnquiryItemService;

    /**
     * A head must exist for the id under the current tenant; dbHead is dereferenced without a
     * check.
     */
    @Override
    public void exportExcel(String id, HttpServletResponse response) {
        //1.获取询价单数据
        PurchaseEnquiryHead dbHead = purchaseEnquiryHeadService.getOne(new LambdaQueryWrapper<PurchaseEnquiryHead>()
                .eq(PurchaseEnquiryHead::getId, id)
                .eq(PurchaseEnquiryHead::getElsAccount, TenantContext.getTenant()));

        List<PurchaseEnquiryItem> dbItemList = purchaseEnquiryItemService.selectByMainId(dbHead.getId());

        // groupingBy creates a key only for an account that has items, so every list in the map is
        // non-empty; it rejects items whose supplier account is null.
        Map<String, List<PurchaseEnquiryItem>> enquiryItemMap = dbItemList.stream()
                .collect(Collectors.groupingBy(PurchaseEnquiryItem::getToElsAccount));

        // Copying the keys into a list fixes the supplier order once, and that order decides the
        // column order; because the map is a HashMap, the order is not the order of the items.
        List<String> toElsAccountList = Lists.newArrayList(enquiryItemMap.keySet());

        //2.获取询价供应商信息
        List<SupplierMasterDataDTO> supplierMasterDataList = inquiryInvokeSupplierRpcService.selectSupplerList(TenantContext.getTenant(), toElsAccountList);

        //2.1转map集合
        Map<String, SupplierMasterDataDTO> supplierMap = supplierMasterDataList.stream()
                .collect(Collectors.toMap(SupplierMasterDataDTO::getToElsAccount, Function.identity(), (oldVal, newVal) -> newVal));

        //2.2获取企业信息
        List<ElsEnterpriseInfoDTO> enterpriseList = inquiryInvokeAccountRpcService.selectWithoutElsAccountByElsAccountList(toElsAccountList);

        //2.3转换成map
        Map<String, ElsEnterpriseInfoDTO> enterpriseMap = enterpriseList.stream()
                .collect(Collectors.toMap(ElsEnterpriseInfoDTO::getElsAccount, Function.identity(), (oldVal, newVal) -> newVal));

        //3.获取付款方式字典
        List<DictDTO> dictList = invokeBaseRpcService.queryDictItemsByCode("paymentMethod", dbHead.getElsAccount());

        // Maps dictionary value to display text; as with the supplier and enterprise maps, a later
        // duplicate key replaces the earlier one.
        Map<String, String> dictMap = dictList.stream().collect(Collectors.toMap(DictDTO::getValue, DictDTO::getText, (oldVal, newVal) -> newVal));


        // Supplier columns run from 2 to 1 + supplierCount; for example, 3 suppliers use columns
        // 2–4, so the title and date rows span columns 0–4.
        int supplierCount = toElsAccountList.size();

        // The true flag makes an xlsx workbook, and the sheet is named after the enquiry number.
        ExcelWriter writer = new ExcelWriter(true, dbHead.getEnquiryNumber());

        //写入标题
        writer.merge(0, 0, 0, 1 + supplierCount,
                "                          (云链汇□非云链汇□)招标汇总单(表二)", false);

        //设置日期

        String today = DateUtil.format(new Date(), "yyyy年MM月dd日");

        // A separate style object, so right alignment applies only to the date row.
        CellStyle cellStyle = StyleUtil.createDefaultCellStyle(writer.getWorkbook());

        cellStyle.setAlignment(HorizontalAlignment.RIGHT);

        writer.merge(1, 1, 0, 1 + supplierCount, "制表日期：" + today, cellStyle);


        // merge takes (firstRow, lastRow, firstColumn, lastColumn), whereas writeCellValue below
        // takes (column, row).
        writer.merge(2, 2, 0, 1, "供货单位", false);
        writer.merge(3, 3, 0, 1, "实缴资本", false);
        writer.merge(4, 4, 0, 1, "企业地址", false);
        writer.merge(5, 5, 0, 1, "联系人", false);
        writer.merge(6, 6, 0, 1, "联系电话", false);
        writer.merge(7, 7, 0, 1, "生产制造资质", false);
        writer.merge(8, 8, 0, 1, "交货地点", false);
        writer.merge(9, 9, 0, 1, "交货期", false);
        writer.merge(10, 10, 0, 1,"付款方式", false);
        writer.merge(11, 11, 0, 1,"招标项目", false);
        writer.merge(12, 12, 0, 1,"招标数量", false);
        writer.merge(13, 13, 0, 1,"报价(元)", false);
        writer.merge(14, 14, 0, 1,"最终价(元)", false);
        writer.merge(15, 15, 0, 1,"投标履约保证金", false);
        writer.merge(16, 16, 0, 1,"合格供应商（评级）", false);
        writer.merge(17, 17, 0, 1,"业绩情况", false);
        writer.merge(18, 18, 0, 1,"质量情况等级", false);
        writer.merge(19, 19, 0, 1,"财务部确认", false);
        writer.merge(20, 20, 0, 1,"考察人", false);
        writer.merge(21, 21, 0, 1,"产地", false);
        writer.merge(22, 22, 0, 1,"企查查", false);
        // Rows 23–24 merge only column 0 so that column 1 can hold the two sub-labels.
        writer.merge(23, 24, 0, 0,"以前中标情况", false);
        writer.writeCellValue(1, 23, "中标次数(次)");
        writer.writeCellValue(1, 24, "中标金额(万元)");
        writer.merge(25, 25, 0, 1,"备注(与我司规范的区别)：", false);
        writer.merge(26, 26, 0, 1,"上次采购单位及价格", false);
        writer.merge(27, 27, 0, 1,"接收计划时间与采购理由", false);
        writer.merge(28, 28, 0, 1,"评标人员审核：", false);
        writer.merge(29, 29, 0, 1,"建议中标单位", false);
        writer.merge(30, 30, 0, 1,"中标价格", false);
        writer.merge(31, 31, 0, 1,"经营副总审核：", false);
        writer.merge(32, 32, 0, 1,"总经理审批：", false);

        //表二底部各行的供应商列合并
        if (supplierCount > 1) {
            // With more than one supplier, each lower row becomes one wide cell spanning all
            // supplier columns. With a single supplier the range would be only one cell, so the
            // else branch writes column 2 directly instead.
            writer.merge(26, 26, 2, 1 + supplierCount, "", false);
            writer.merge(27, 27, 2, 1 + supplierCount, "", false);
            writer.merge(28, 28, 2, 1 + supplierCount, "", false);
            writer.merge(29, 29, 2, 1 + supplierCount, "", false);
            writer.merge(30, 30, 2, 1 + supplierCount, "", false);
            writer.merge(31, 31, 2, 1 + supplierCount, "", false);
            writer.merge(32, 32, 2, 1 + supplierCount, "", false);
        } else {
            writer.writeCellValue(2, 26,"");
            writer.writeCellValue(2, 27,"");
            writer.writeCellValue(2, 28,"");
            writer.writeCellValue(2, 29,"");
            writer.writeCellValue(2, 30,"");
            writer.writeCellValue(2, 31,"");
            writer.writeCellValue(2, 32,"");
        }

        //供货厂商处理
        int x = 2;
        // Ensures rows 11–12 are merged only once, across all supplier columns, since the same
        // region must not be merged again.
        boolean flag = true;
        // Wrapping lets the CRLF in the merged project cell show as two lines.
        CellStyle enterCellStyle = StyleUtil.createDefaultCellStyle(writer.getWorkbook());
        enterCellStyle.setWrapText(true);
        // x is the current supplier column, starting at 2.
        for (String toElsAccount : toElsAccountList) {
            List<PurchaseEnquiryItem> itemList = enquiryItemMap.get(toElsAccount);
            // Every account must have both master data and enterprise info; a missing entry gives
            // null, and the getters below would then throw.
            SupplierMasterDataDTO masterData = supplierMap.get(toElsAccount);
            ElsEnterpriseInfoDTO enterpriseInfo = enterpriseMap.get(toElsAccount);
            //供货单位
            writer.writeCellValue(x, 2, masterData.getSupplierName());
            //实缴资本
            writer.writeCellValue(x, 3, enterpriseInfo.getActualCapital());
            //企业地址
            writer.writeCellValue(x, 4, enterpriseInfo.getRegLocation());
            // One RPC call per supplier; only the first contact is shown, and an empty list leaves
            // both contact cells blank.
            List<SupplierContactsInfoDTO> contactsInfoList = inquiryInvokeSupplierRpcService.selectByMainId(masterData.getId());
            //联系人
            writer.writeCellValue(x, 5, contactsInfoList.isEmpty() ? "" : contactsInfoList.get(0).getName());
            //联系电话
            writer.writeCellValue(x, 6, contactsInfoList.isEmpty() ? "" : contactsInfoList.get(0).getTelphone());
            //生产制造资质
            writer.writeCellValue(x, 7, "");
            //交货地点
            writer.writeCellValue(x, 8, "");

            // Uses the first item's delivery date, which always exists because each group is
            // non-empty. Payment method comes from the head's field through the dictionary, so
            // every supplier column shows the same text.
            Date deliveryDate = itemList.get(0).getDeliveryDate();
            //交货期
            writer.writeCellValue(x, 9, DateUtil.formatDate(deliveryDate));
            //付款方式
            writer.writeCellValue(x, 10, dictMap.get(dbHead.getFbk18()));
            //招标项目和招标数量
            if (flag) {
                // The quantity is summed from the first supplier's items only, skipping nulls; for
                // example, 10, null and 5 give 15. That total is shown for all suppliers.
                BigDecimal quantity = itemList.stream()
                        .filter(item -> item.getRequireQuantity() != null)
                        .map(PurchaseEnquiryItem::getRequireQuantity)
                        .reduce(BigDecimal.ZERO, BigDecimal::add);
                // toPlainString keeps the quantity out of exponent form, so 1E+3 prints as 1000.
                String content = dbHead.getEnquiryDesc() + "\r\n" + quantity.toPlainString();
                // For a single supplier this range is rows 11–12 of column 2, which is still two
                // cells.
                writer.merge(11, 12, 2, 1 + supplierCount, content, enterCellStyle);
                flag = false;
            }

            //报价
            BigDecimal amount = itemList.stream()
                    .filter(item -> item.getTaxAmount() != null)
                    .map(PurchaseEnquiryItem::getTaxAmount)
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
            // The quote is the sum of this supplier's non-null tax amounts, so 100.00 and 250.50
            // give 350.50, and all-null amounts give 0.
            writer.writeCellValue(x, 13, amount);
            //最终价
            writer.writeCellValue(x, 14,"");
            //投标履约保证金
            writer.writeCellValue(x, 15,"");
            //合格供应商（评级）
            writer.writeCellValue(x, 16,"");
            //业绩情况
            writer.writeCellValue(x, 17,"");
            //质量情况等级
            writer.writeCellValue(x, 18,"");
            //财务部确认
            writer.writeCellValue(x, 19,"");
            //考察人
            writer.writeCellValue(x, 20,"");
            //产地
            writer.writeCellValue(x, 21,"");
            //企查查
            writer.writeCellValue(x, 22,"");
            //中标情况
            writer.writeCellValue(x, 23,"");
            // Rows 23 and 24 are the two sub-rows of past wins (count and amount), left blank.
            writer.writeCellValue(x, 24,"");
            //备注
            writer.writeCellValue(x, 25, "");

            x++;
        }

        response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet;charset=utf-8");
        // The UTF-8 bytes of the name are reinterpreted as ISO-8859-1 so that the header carries
        // the raw UTF-8 bytes.
        response.setHeader("Content-Disposition", "attachment;fileName=" + new String(("询价汇总报表.xlsx").getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1));
        // Try-with-resources closes the servlet stream after the workbook is flushed and closed.
        try (ServletOutputStream out = response.getOutputStream()) {
            writer.flush(out);
            writer.close();
        } catch (IOException e) {
            // The exception is only logged and not rethrown, so the caller gets no error and the
            // client may receive a partial file.
            log.error("IO异常:", e);
        }
    }

    @Resource
    private InquiryInvokeSupplierRpcService inquiryInvokeSupplierRpcService;

    @Resource
    private InquiryInvokeAccountRpcService inquiryInvokeAccountRpcService;

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
}
