/*
 * Checks an uploaded reconciliation sheet against the receipt and return records passed in the
 * request's rowData, then trims the stored records to the ones the sheet confirms. A sheet row is
 * confirmed when it matches at least one record on order number, material number, two-decimal
 * quantity and movement type. Every unmatched row is reported through the inherited errorAdd.
 * Deletion and the voucher item reset happen only when every row matched and more records than
 * rows were supplied. The uploaded rows are returned unchanged.
 */
package com.selbelor.modules.finance.excel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.delivery.api.dto.PurchaseVoucherItemDTO;
import com.selbelor.modules.reconciliation.entity.PurchaseRecAcceptReturn;
import com.selbelor.modules.reconciliation.rpc.PurchaseVoucherItemLocalRpcService;
import com.selbelor.modules.reconciliation.service.PurchaseRecAcceptReturnService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Slf4j
@Service("purchaseReconciliationImportExcelHandler")
public class PurchaseReconciliationImportExcelHandler extends ErrorExcelHandlerService implements ExcelImportRpcService {

    @Autowired
    private PurchaseRecAcceptReturnService purchaseRecAcceptReturnService;
    @Resource
    private PurchaseVoucherItemLocalRpcService purchaseVoucherItemRpcService;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        log.info("库存对账，供应商对账数据导入");
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // A zero total in the request falls back to the number of uploaded rows, so a total of 0
        // with three rows gives 3; this count drives both the size check and the delete decision.
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        log.info("库存对账，供应商对账数据导入，dataList：{}", JSON.toJSONString(dataList));
        Map<String, Object> otherRequestParam = excelImportDTO.getOtherRequestParam();
        log.info("库存对账，供应商对账数据导入，otherRequestParam：{}", otherRequestParam);
        if (otherRequestParam != null){
            // 导入的凭证数据的收货退货数据
            List<PurchaseRecAcceptReturn> purchaseRecAcceptReturns = null;
            // 导出的收货退货数据与表格填写的数据是否一致的标识
            boolean deleteFlag = true;
            // A parse failure is only logged and leaves the record list null, so the size check
            // below does not apply.
            try {
                purchaseRecAcceptReturns = JSONArray.parseArray(JSON.toJSONString(otherRequestParam.get("rowData")),PurchaseRecAcceptReturn.class);
            }catch (Exception e){
                log.error("库存对账，供应商对账数据导入:"+e.getMessage(),e);
            }
            log.info("库存对账，供应商对账数据导入，purchaseRecAcceptReturns：{}", JSON.toJSONString(purchaseRecAcceptReturns));
            // A sheet with more rows than records cannot be fully confirmed, so 3 records against
            // a total of 4 throws before any row is compared.
            if(purchaseRecAcceptReturns != null &&  purchaseRecAcceptReturns.size() < totalCount){
                throw new ELSBootException("导入数据多于当前凭证数据，请修改对账周期！");
            }
            int i = 0;
            List<PurchaseRecAcceptReturn> matchList = new ArrayList<>();
            for (Map<String, Object> data: dataList) {
                i++;
                // 数据是否匹配的标识
                boolean flag = false;
                String orderNo = (String) data.get("orderNo");
                String materialNumber = (String) data.get("materialNumber");
                String count = (String) data.get("count");
                String type = (String) data.get("type");
                List<String> ids = new ArrayList<>();
                // Every record that matches the row is collected, so one row can confirm several
                // records, and a record can be added to matchList once for each row it matches.
                for (PurchaseRecAcceptReturn purchaseRecAcceptReturn: purchaseRecAcceptReturns){
                    // The quantity is compared as its two-decimal string, so a stored 5 becomes
                    // "5.00" and matches only a cell that reads exactly "5.00"; each cell is cast
                    // to String, so it must be text or absent.
                    if (purchaseRecAcceptReturn.getOrderNumber().equals(orderNo)
                            && purchaseRecAcceptReturn.getMaterialNumber().equals(materialNumber)
                            && purchaseRecAcceptReturn.getQuantity().setScale(2).toString().equals(count)
                            && purchaseRecAcceptReturn.getMobileType().equals(type) && !ids.contains(purchaseRecAcceptReturn.getId())){
                        flag = true;
                        matchList.add(purchaseRecAcceptReturn);
                        ids.add(purchaseRecAcceptReturn.getId());
                    }
                }
                // An unmatched row is logged as an error and clears deleteFlag, which blocks all
                // deletion, while the remaining rows are still checked.
                if (!flag) {
                    errorAdd(excelImportDTO, "导入数据，第" + i + "行数据不匹配", data);
                    log.info("库存对账，供应商对账数据导入，第" + i + "行数据不匹配");
                    deleteFlag = false;
                }
            }
            log.info("库存对账，供应商对账数据导入，matchList：{}", JSON.toJSONString(matchList));
            // 如果数据全部匹配且凭证数据多于导入数据，则删除多余的收货退货数据，并且更新PurchaseVoucherItem表reconciliation字段为0
            if (deleteFlag && purchaseRecAcceptReturns.size() > totalCount) {
                // With 5 records and 3 rows that each match one record, 2 records are left here,
                // and these are the ones deleted and reset.
                purchaseRecAcceptReturns.removeAll(matchList);
                if (purchaseRecAcceptReturns.size() > 0) {
                    log.info("删除多余的收货退货数据，purchaseRecAcceptReturns：{}", JSON.toJSONString(purchaseRecAcceptReturns));
                    purchaseRecAcceptReturnService.removeByIds(purchaseRecAcceptReturns.stream().map(BaseEntity::getId).collect(Collectors.toList()));
                }
                if (!CollectionUtils.isEmpty(purchaseRecAcceptReturns)) {
                    List<PurchaseVoucherItemDTO> voucherItems = new ArrayList<>();
                    purchaseRecAcceptReturns.forEach(purchaseRecAcceptReturn -> {
                        // Records whose business id finds no voucher item are skipped, and the
                        // batch update is sent only if at least one item was found.
                        PurchaseVoucherItemDTO voucherItem = purchaseVoucherItemRpcService.getById(purchaseRecAcceptReturn.getBusinessId());
                        if (voucherItem != null) {
                            voucherItem.setReconciliation("0");
                            voucherItem.setReconciliationNumber(null);
                            voucherItems.add(voucherItem);
                        }
                    });
                    if (!voucherItems.isEmpty()) {
                        purchaseVoucherItemRpcService.updatePurchaseVoucherItemListById(voucherItems);
                    }
                }
            }
            // Runs whether or not anything was deleted, and passes the current tenant and the
            // total count to the inherited error handling.
            errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
        }else {
            throw new ELSBootException("请先获取凭证数据！");
        }
        return dataList;
    }
}
