/*
 * Imports purchase request heads from spreadsheet rows. Rows whose request number repeats within
 * the file or is already stored are reported through errorAdd and skipped. The rest become
 * entities stamped with the tenant, the first default purchaseRequest template, the current date
 * and new statuses. Heads still without a number get codes from the srmPurchaseRequestNumber rule,
 * then all are saved in one batch and errorHandle runs with the total count.
 */
package com.selbelor.modules.demand.excel;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.demand.entity.PurchaseRequestHead;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusEnum;
import com.selbelor.modules.demand.service.PurchaseRequestHeadService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service("purchaseRequestHeadExcelImportServiceImpl")
public class PurchaseRequestHeadExcelImportServiceImpl extends ErrorExcelHandlerService implements ExcelImportRpcService {

    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;
    @Autowired
    PurchaseRequestHeadService purchaseRequestHeadService;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // A total count of 0 falls back to the row count, e.g. 0 with 25 rows gives 25.
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        List<TemplateHeadDTO> templateList = invokeBaseRpcService.getDefaultTemplateByType("purchaseRequest");
        // Spring Assert throws IllegalArgumentException with the translated message when there is
        // no template or no row, before any row is checked.
        Assert.notEmpty(templateList, I18nUtil.translate("i18n_alert_VWERnRUVESIr_166c6821", "请先配置采购申请业务模板"));
        Assert.notEmpty(dataList, I18nUtil.translate("i18n_alert_uNjWFdjdxOOLV_324a56d6", "导入的数据所有项不能都为空"));
        //采购申请号校验
        List<String> requestNumberList = new ArrayList<>();



        // Called before the row checks below start calling errorAdd.
        getErrorTitle();
        Iterator<Map<String, Object>> changeDataList = dataList.iterator();
        //重复数据判断
        while (changeDataList.hasNext()) {
            Map<String, Object> data = changeDataList.next();
            String requestNumber = (String) data.get("requestNumber");
            // Rows with a null or empty number are not checked; the first row with a number is
            // kept and later repeats are removed from dataList, e.g. numbers A, B, A leave A and
            // B.
            if(StringUtils.isNotEmpty(requestNumber)){
                if(requestNumberList.contains(requestNumber)){
                    String msg = I18nUtil.translate("i18n_alert_nRUVyWWWWWWMKVBWFWxquN_731fa99e", "采购申请号[${0}]存在重复数据，不可导入",new String[]{requestNumber});
                    errorAdd(excelImportDTO,msg,data);
                    changeDataList.remove();
                    continue;
                }else{
                    requestNumberList.add((String) data.get("requestNumber"));
                }
            }
        }


        List<String> purchaseRequestHeadList = new ArrayList<>();
        // The lookup of existing numbers runs only when the file has numbers, so no IN query with
        // an empty list is issued.
        if(ObjectUtils.isNotEmpty(requestNumberList)){
            purchaseRequestHeadList = purchaseRequestHeadService.lambdaQuery().select(PurchaseRequestHead::getRequestNumber).in(PurchaseRequestHead::getRequestNumber, requestNumberList).list().stream().map(PurchaseRequestHead::getRequestNumber).collect(Collectors.toList());
        }

        List<PurchaseRequestHead> entityList = new ArrayList<>();

        for (Map<String, Object> data : dataList) {
            String requestNumber = (String) data.get("requestNumber");
            // Rows already stored are reported but, unlike in-file repeats, stay in dataList.
            if (CharSequenceUtil.isNotBlank(requestNumber) && purchaseRequestHeadList.contains(requestNumber)) {
                String msg = I18nUtil.translate("i18n_alert_nRUVyWWWWWWIKHeMKWxqVBuN_3af2e9e2", "采购申请号[${0}]已在系统存在，不可重复导入",new String[]{requestNumber});
                errorAdd(excelImportDTO,msg, data);
                continue;
            }
            PurchaseRequestHead entity = transferEntity(data, PurchaseRequestHead.class, excelImportDTO);

            // A null from transferEntity skips the row, and no error is added here.
            if(null == entity){
                continue;
            }
            //租户id
            entity.setElsAccount(TenantContext.getTenant());
            //模板名称
            entity.setTemplateName(templateList.get(0).getTemplateName());
            //模板编码
            entity.setTemplateNumber(templateList.get(0).getTemplateNumber());
            //模板账户
            entity.setTemplateAccount(templateList.get(0).getElsAccount());
            //模板版本号
            entity.setTemplateVersion(templateList.get(0).getTemplateVersion() + "");
            //申请日期
            entity.setApplyDate(new Date());
            //采购申请单状态   0.新建
            entity.setRequestStatus(PurchaseRequestStatusEnum.REQUEST_NEW.getValue());
            //审核状态
            entity.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
            // Audit flag 0 marks the head as needing no audit; otherwise it keeps the new audit
            // status set just above.
            if("0".equals(entity.getAudit())){
                entity.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
            }else if("1".equals(entity.getAudit())&&AuditStatusEnum.NO_AUDIT_REQUIRED.getValue().equals(entity.getAuditStatus())){
                entity.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
            }
            entityList.add(entity);
        }
        // When every row was rejected, errors are still handled, but no codes are requested and
        // nothing is saved.
        if(CollUtil.isEmpty(entityList)){
            errorHandle(true,excelImportDTO, TenantContext.getTenant(), totalCount);
            return dataList;
        }
        PurchaseRequestHead head = entityList.get(0);
        // 申请号为空的行按编码规则补号
        long size = entityList.stream().map(PurchaseRequestHead::getRequestNumber).filter(CharSequenceUtil::isEmpty).count();
        // The count covers only empty numbers, the first head is passed to the code rule, and
        // codes go out in list order, e.g. with the 2nd and 3rd of three heads empty they get
        // nextCodes[0] and nextCodes[1].
        List<String> nextCodes = invokeBaseRpcService.getNextCodes("srmPurchaseRequestNumber", head, (int)size);
        int codeIndex = 0;

        for (PurchaseRequestHead e : entityList) {
            if (CharSequenceUtil.isEmpty(e.getRequestNumber()) ) {
                e.setRequestNumber(nextCodes.get(codeIndex++));
            }
        }
        purchaseRequestHeadService.saveBatch(entityList);
        errorHandle(true,excelImportDTO, TenantContext.getTenant(), totalCount);
        // The returned list no longer holds the in-file repeats, but still holds rows rejected as
        // already stored or skipped.
        return dataList;
    }

}
