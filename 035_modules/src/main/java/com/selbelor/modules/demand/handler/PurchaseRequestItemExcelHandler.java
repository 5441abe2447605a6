/*
 * Serves template-driven Excel export and import of purchase request lines. getTemplate loads a
 * head's template configuration and keeps its field list in the instance. importExcel then uses
 * that list to null out columns the purchaser may not edit, turns a tax code into a tax rate and
 * fills material columns from the material master, changing the passed row maps in place.
 * Prototype scope gives each use its own field list, and getTemplate must run first on the same
 * instance.
 */
package com.selbelor.modules.demand.handler;

import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExcelItemByConfigRpcService;
import com.selbelor.modules.demand.entity.PurchaseRequestHead;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.rpc.ElsTaxLocalRpcService;
import com.selbelor.modules.demand.rpc.PurchaseMaterialHeadLocalRpcService;
import com.selbelor.modules.demand.rpc.TemplateLocalRpcService;
import com.selbelor.modules.demand.service.PurchaseRequestHeadService;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;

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
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.springframework.util.Assert;

/**
 * @Description: 采购申请行Excel处理器
 */
@Component
@Scope("prototype")
public class PurchaseRequestItemExcelHandler implements ExcelItemByConfigRpcService {

    private static final Logger log = LoggerFactory.getLogger(PurchaseRequestItemExcelHandler.class);
    @Autowired
    private PurchaseRequestHeadService purchaseRequestHeadService;
    @Autowired
    private PurchaseRequestItemService purchaseRequestItemService;
    @Resource
    private TemplateLocalRpcService templateHeadService;
    @Resource
    private ElsTaxLocalRpcService elsTaxService;
    @Resource
    private PurchaseMaterialHeadLocalRpcService purchaseMaterialHeadService;

    /**
     * Set only by getTemplate; importExcel fails with a NullPointerException while it is still
     * null.
     */
    private List<TemplateConfigItemDTO> templateConfigItemDTOList;

    @Override
    public TemplateHeadDTO getTemplate(String headId) {
     PurchaseRequestHead dbHead = purchaseRequestHeadService.getById(headId);
     // Falls back to the head's own account when no template account is recorded.
     String account = StringUtils.isNotBlank(dbHead.getTemplateAccount())?dbHead.getTemplateAccount():dbHead.getElsAccount();
     String templateVersion = String.valueOf(dbHead.getTemplateVersion());
     TemplateHeadDTO config = templateHeadService.getConfig(account, dbHead.getTemplateNumber(), templateVersion);
     templateConfigItemDTOList = config.getTemplateConfigItemList();
     return config;
    }
    @Override
    public List<Object> getExportData(String headId) {
        List<PurchaseRequestItem> itemList= purchaseRequestItemService.selectByMainId(headId);
        // Copied into a new List<Object> to match the interface's return type.
        return new ArrayList<>(itemList);
    }
    @Override
    public void importExcel(List<Map<String, Object>> dataList) {
        // These two columns are always kept so the tax and material lookups below can read them
        // even when the template does not mark them editable.
        String[] excludeColumn = new String[]{"materialNumber", "taxCode"};
        List<String> editColumn = templateConfigItemDTOList.stream()
                .filter(item->"1".equals(item.getPurchaseEdit()))
                .map(TemplateConfigItemDTO::getFieldName)
                .collect(Collectors.toList());
        editColumn.addAll(Arrays.asList(excludeColumn));
        //1获取所有税码
        Map<String, Integer> taxMap = elsTaxService.getAllTax(TenantContext.getTenant());
        //2处理数据
        for (Map<String, Object> data : dataList) {
            //2.1删掉非法列
            for (String field : data.keySet()) {
                if (!editColumn.contains(field)) {
                    // Sets disallowed columns to null rather than removing them, so the key set
                    // being iterated keeps its keys; with editable fields [price], a row {price,
                    // remark, taxCode} keeps price and taxCode and gets remark set to null.
                    data.put(field, null);
                }
            }
            //2.2税码转税率
            String taxCode = (String) data.get("taxCode");
            if(StringUtils.isNotBlank(taxCode)){
                // An unknown code throws IllegalArgumentException and stops the whole import; rows
                // already handled keep their changes.
                Assert.isTrue(taxMap.containsKey(taxCode), I18nUtil.translate("","税码："+taxCode+"不存在"));
                // Written after the column filter, so taxRate is kept even when the template does
                // not make it editable.
                data.put("taxRate", taxMap.get(taxCode));
            }
            //2.3数据库查询物料编码
            String materialNumber = (String) data.get("materialNumber");
            if(StringUtils.isNotBlank(materialNumber)){
                PurchaseMaterialHeadDTO materialHead = purchaseMaterialHeadService.getMaterialHeadByNumber(materialNumber);
                Assert.notNull(materialHead, I18nUtil.translate("","物料编码："+materialNumber+"不存在"));
                // 通过反射获取对象的所有属性和对应的值
                Field[] fields = ConvertUtils.getAllFields(materialHead);
                for (Field field : fields) {
                    // Only columns already present in the row are filled, including ones nulled
                    // above, and the material's value replaces whatever the sheet gave.
                    if(data.containsKey(field.getName())){
                        try {
                            field.setAccessible(true);
                            data.put(field.getName(), field.get(materialHead));
                        } catch (IllegalAccessException e) {
                            // A field that cannot be read keeps its current row value, and the
                            // copy goes on with the next field.
                            log.error("反射获取值异常",e);
                        }
                    }
                }
            }
        }
    }
}
