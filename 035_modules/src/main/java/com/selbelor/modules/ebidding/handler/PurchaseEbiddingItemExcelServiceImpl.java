/*
 * Handles Excel export and import of e-bidding line items, driven by the template configured on
 * the bidding head. getTemplate loads the head, resolves the template and stores the head id in an
 * instance field. importExcel reads that field, so getTemplate must have been called for the same
 * head first. Export returns the head's items as they are. Import clears every column the template
 * does not mark purchase-editable, then fills the tax rate from the tenant's tax table and copies
 * matching material master fields into each row.
 */
package com.selbelor.modules.ebidding.handler;

import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExcelItemByConfigRpcService;
import com.selbelor.modules.demand.rpc.PurchaseMaterialHeadLocalRpcService;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItem;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingHeadService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingItemService;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service("purchaseEbiddingItemExcelServiceImpl")
public class PurchaseEbiddingItemExcelServiceImpl implements ExcelItemByConfigRpcService {

    private static final Logger log = LoggerFactory.getLogger(PurchaseEbiddingItemExcelServiceImpl.class);

    @Autowired
    private PurchaseEbiddingHeadService purchaseEbiddingHeadService;
    @Autowired
    private PurchaseEbiddingItemService purchaseEbiddingItemService;
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Resource
    private PurchaseMaterialHeadLocalRpcService purchaseMaterialHeadLocalRpcService;
    /**
     * Set by getTemplate and read by importExcel; since the service is a shared bean, it holds
     * whichever head was requested most recently.
     */
    private String headId;

    @Override
    public TemplateHeadDTO getTemplate(String headId) {
        this.headId = headId;
        PurchaseEbiddingHead dbHead = purchaseEbiddingHeadService.getById(headId);
        // The template account wins when non-blank; otherwise the head's business account is used
        // to look up the template.
        String account = StringUtils.isNotBlank(dbHead.getTemplateAccount()) ? dbHead.getTemplateAccount() : dbHead.getBusAccount();
        String templateVersion = String.valueOf(dbHead.getTemplateVersion());
        return invokeBaseRpcService.getTemplateConfig(account, dbHead.getTemplateNumber(), templateVersion);
    }

    @Override
    public List<Object> getExportData(String headId) {
        List<PurchaseEbiddingItem> itemList = purchaseEbiddingItemService.selectByMainId(headId);
        // Copied into a List<Object> only to fit the interface's return type.
        return new ArrayList<>(itemList);
    }

    @Override
    public void importExcel(List<Map<String, Object>> dataList) {
        // Fetches the template again through the stored head id instead of taking it as a
        // parameter.
        List<TemplateConfigItemDTO> configItemList = getTemplate(headId).getTemplateConfigItemList();
        // These two columns are always kept, even when the template does not mark them editable,
        // because the steps below need them to look up tax rates and material data.
        String[] excludeColumn = new String[]{"materialNumber", "taxCode"};
        List<String> editColumn = configItemList.stream().filter(item -> "1".equals(item.getPurchaseEdit())).map(TemplateConfigItemDTO::getFieldName).collect(Collectors.toList());
        editColumn.addAll(Arrays.asList(excludeColumn));
        Map<String, Integer> taxMap = invokeBaseRpcService.getAllTax(TenantContext.getTenant());
        for (Map<String, Object> data : dataList) {
            // 非可编辑列置空
            data.forEach((key, value) -> {
                if (!editColumn.contains(key)) {
                    data.put(key, null);
                }
            });
            // The cell value is expected to be a String; a blank or missing code skips the tax
            // lookup.
            String taxCode = (String) data.get("taxCode");
            if (StringUtils.isNotBlank(taxCode)) {
                // An unknown code throws IllegalArgumentException and stops the whole import. Rows
                // before it have already been changed in place.
                Assert.isTrue(taxMap.containsKey(taxCode), I18nUtil.translate("", "税码：" + taxCode + "不存在"));
                // taxRate was usually cleared above, so it is derived here. For example, a code
                // that maps to 13 in taxMap gives taxRate 13.
                data.put("taxRate", taxMap.get(taxCode));
            }
            String materialNumber = (String) data.get("materialNumber");
            if (StringUtils.isNotBlank(materialNumber)) {
                PurchaseMaterialHeadDTO materialHead = purchaseMaterialHeadLocalRpcService.getMaterialHeadByNumber(materialNumber);
                Assert.notNull(materialHead, I18nUtil.translate("", "物料编码：" + materialNumber + "不存在"));
                // Only keys already in the row are overwritten, so no new columns are added.
                // Master values replace anything the user typed, including editable columns.
                Field[] fields = ConvertUtils.getAllFields(materialHead);
                for (Field field : fields) {
                    if (data.containsKey(field.getName())) {
                        try {
                            field.setAccessible(true);
                            data.put(field.getName(), field.get(materialHead));
                        } catch (IllegalAccessException e) {
                            // On failure the field keeps its previous row value and the loop
                            // continues.
                            log.error("反射获取值异常",e);
                        }
                    }
                }
            }
        }
    }

}
