/*
 * Provides the template lookup and export data for the Excel configuration of purchase request
 * lines. getTemplate first resolves the template identity, taking it from a stored purchase
 * request head when a usable head id is given and otherwise from the request DTO, and then fetches
 * the config over RPC. getExportData loads every item that belongs to the given head. importExcel
 * returns null.
 */
package com.selbelor.modules.demand.excel;

import cn.hutool.core.util.StrUtil;

import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExcelItemByConfigRpcService;
import com.selbelor.modules.demand.entity.PurchaseRequestHead;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.service.PurchaseRequestHeadService;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.system.dto.ExcelByConfigDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Slf4j
@Service("purchaseRequestItemExcelServiceImpl")
public class PurchaseRequestItemExcelServiceImpl extends ErrorExcelHandlerService implements ExcelItemByConfigRpcService {

    @Autowired
    private PurchaseRequestHeadService purchaseRequestHeadService;

    @Autowired
    private PurchaseRequestItemService purchaseRequestItemService;

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Holds the head id from the most recent getTemplate call that received a usable one.
     */
    private String headId;

    @Override
    public TemplateHeadDTO getTemplate(ExcelByConfigDTO excelByConfigDTO) {
        String templateAccount = excelByConfigDTO.getTemplateAccount();
        String templateVersion = excelByConfigDTO.getTemplateVersion();
        String templateNumber = excelByConfigDTO.getTemplateNumber();
        // A head id that arrives as the literal text "undefined" counts the same as a blank one,
        // so in that case the template fields from the DTO are used as they are.
        if (StrUtil.isNotBlank(excelByConfigDTO.getHeadId())
                && !"undefined".equals(excelByConfigDTO.getHeadId())) {
            headId = excelByConfigDTO.getHeadId();
            // A head row must exist for this id, because its fields are read on the lines that
            // follow.
            PurchaseRequestHead dbHead = purchaseRequestHeadService.getById(excelByConfigDTO.getHeadId());
            // Uses the head's templateAccount when it is not blank and otherwise falls back to its
            // elsAccount.
            templateAccount = StringUtils.isNotBlank(dbHead.getTemplateAccount())
                    ? dbHead.getTemplateAccount() : dbHead.getElsAccount();
            // Turns the head's version and number into strings with String.valueOf so they can be
            // passed to the RPC call.
            templateVersion = String.valueOf(dbHead.getTemplateVersion());
            templateNumber = String.valueOf(dbHead.getTemplateNumber());
        }
        // The RPC call takes its arguments in the order account, number, version, which differs
        // from the order in which they are read above.
        return invokeBaseRpcService.getTemplateConfig(templateAccount, templateNumber, templateVersion);
    }

    @Override
    public List<Object> getExportData(ExcelByConfigDTO excelByConfigDTO) {
        // Fetches the lines by the head id from the DTO and copies them into a List<Object> to
        // match the interface's return type.
        List<PurchaseRequestItem> itemList = purchaseRequestItemService.selectByMainId(excelByConfigDTO.getHeadId());
        return new ArrayList<>(itemList);
    }

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        return null;
    }

}
