/*
 * Imports customer master data from parsed Excel rows. It requires non-empty data and a configured
 * default template for its business type. Each row is rejected through errorAdd when its customer
 * name already appeared among accepted rows or already exists for the tenant. Accepted rows become
 * entities stamped with the first template's version, number, name and account, and the whole list
 * goes to importCustomersData. The input row list is returned.
 */
package com.selbelor.modules.customers.excel;

import cn.hutool.core.collection.CollUtil;

import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.customers.entity.CustomerMasterData;
import com.selbelor.modules.customers.service.CustomerMasterDataService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service("customersMasterDataExcelHandler")
public class CustomersMasterDataExcelHandler extends ErrorExcelHandlerService implements ExcelImportRpcService {

    private static final String BUSSINESS_TYPE = "customersMasterData";

    @Resource
    private CustomerMasterDataService customerMasterDataService;

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        // Assert.notEmpty throws IllegalArgumentException with the translated message when the
        // list is empty.
        Assert.notEmpty(dataList, I18nUtil.translate("i18n_alert_uNWFxOLV_bb53e337","导入数据不能为空"));
        LoginUser loginUser = SysUtil.getLoginUser();
        List<TemplateHeadDTO> templateList = invokeBaseRpcService.getDefaultTemplateByType(BUSSINESS_TYPE);
        Assert.notEmpty(templateList, I18nUtil.translate("i18n_alert_VWERWRdXdWFWESWCLWIrW_969a25c1","请先配置【供应商主数据】业务【默认】模板。"));

        // 客户名称
        List<String> customersName = new ArrayList<>();
        List<CustomerMasterData> customerMasterDataList = new ArrayList<>();
        // Existing names for the tenant are fetched once, so each row is checked in memory instead
        // of querying per row.
        List<String> localCustomers = customerMasterDataService.getAllCustomerNames(loginUser.getElsAccount());

        for (Map<String, Object> data : dataList) {
			// The cell is cast to String, so a non-string customerName value throws
			// ClassCastException.
			String customerName = (String) data.get("customerName");
            //客户名称重复校验
            if (customersName.contains(customerName)) {
                String msg = "导入数据中客户名[" + customerName + "]存在重复";
                errorAdd(excelImportDTO, msg, data);
                continue;
            }
			//客户名称重复校验，是否已存在客户主数据表
            if(CollUtil.isNotEmpty(localCustomers) && localCustomers.contains(customerName)){
                errorAdd(excelImportDTO, "[" +customerName + "]客户已存在客户主数据中", data);
                continue;
            }
            // 客户基础信息
            CustomerMasterData entity = new CustomerMasterData();
            entity.setCustomerName(customerName);
            entity.setElsAccount(loginUser.getElsAccount());
            // The first default template is used for every row. Its version is turned into a
            // string by concatenation, for example 3 becomes "3".
            entity.setTemplateVersion(templateList.get(0).getTemplateVersion() + "");
            entity.setTemplateNumber(templateList.get(0).getTemplateNumber());
            entity.setTemplateName(templateList.get(0).getTemplateName());
            entity.setTemplateAccount(templateList.get(0).getElsAccount());
            customersName.add(customerName);
            customerMasterDataList.add(entity);
        }
        // This runs even when every row was rejected, in which case the list passed is empty.
        customerMasterDataService.importCustomersData(customerMasterDataList, loginUser);
        return dataList;
    }
}
