package com.selbelor.common.util;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 条码取值：按业务类型给单据查询加上关键字、单据类型条件，并给出“单据编号”对应的字段
 * <p>
 * 业务类型取条码业务枚举的值（PurchaseMaterialHead、PurchaseOrderHead 等），采购、销售两侧实体字段同名。
 */
public class BarCodeValueUtil {

    /** 业务字段传此值时取单据编号字段 */
    public static final String DOCUMENT_NUMBER = "DOCUMENT_NUMBER";

    /** 业务类型 → {单据编号字段, 名称字段, 单据类型字段}，没有的为 null */
    private static final Map<String, String[]> FIELDS = new HashMap<>();

    static {
        // Index 0 is the number field, 1 the name field, 2 the type field; null means the business
        // has none.
        FIELDS.put("PurchaseMaterialHead", new String[]{"materialNumber", "materialName", "materialType"});
        FIELDS.put("PurchaseMaterialItem", new String[]{"materialNumber", null, null});
        FIELDS.put("PurchaseMaterialCode", new String[]{"cateCode", "cateName", null});
        FIELDS.put("PurchaseInformationRecords", new String[]{"infoRecordNumber", "materialName", null});
        FIELDS.put("PurchaseMaterialSource", new String[]{"materialNumber", null, "materialSourceType"});
        FIELDS.put("PurchaseOrganizationInfo", new String[]{"orgCode", "orgName", "orgCategoryCode"});
        FIELDS.put("SupplierMasterData", new String[]{"supplierCode", "supplierName", "supplierType"});
        FIELDS.put("PurchaseOrderHead", new String[]{"orderNumber", null, "orderType"});
        FIELDS.put("PurchaseOrderItem", new String[]{"orderNumber", null, null});
        FIELDS.put("PurchaseMouldData", new String[]{"mouldNumber", null, null});
        FIELDS.put("PurchaseSampleHead", new String[]{"sampleNumber", null, "sampleType"});
        FIELDS.put("PurchaseSampleItem", new String[]{"sampleNumber", null, null});
        FIELDS.put("PurchaseContractHead", new String[]{"contractNumber", "contractName", "contractType"});
        FIELDS.put("PurchaseContractItem", new String[]{"materialNumber", null, null});
        FIELDS.put("PurchaseBarcodePoolHead", new String[]{"barcode", null, null});
    }

    private BarCodeValueUtil() {
    }

    /**
     * 给查询加条件并返回要取值的字段
     *
     * @param businessType  业务类型，例如 PurchaseContractHead
     * @param businessField 业务字段；为 DOCUMENT_NUMBER 时返回该业务的单据编号字段
     * @param keyWord       关键字，模糊匹配单据编号或名称
     * @param documentType  单据类型，等值匹配该业务的类型字段
     * @param queryWrapper  已按请求参数建好的查询
     * @return 要从每条记录取值的字段名
     */
    public static String setQueryParams(String businessType, String businessField, String keyWord, String documentType,
                                        QueryWrapper<?> queryWrapper) {
        // Unknown business types add no conditions and return the requested field unchanged, even
        // DOCUMENT_NUMBER.
        String[] fields = FIELDS.get(businessType);
        if (fields == null) {
            return businessField;
        }
        String numberField = fields[0];
        String nameField = fields[1];
        String typeField = fields[2];
        if (StringUtils.isNotBlank(keyWord)) {
            // Entity fields are camel case but the query needs column names, e.g. materialNumber
            // becomes material_number.
            String numberColumn = ConvertUtils.camelToUnderline(numberField);
            if (nameField == null) {
                queryWrapper.like(numberColumn, keyWord);
            } else {
                String nameColumn = ConvertUtils.camelToUnderline(nameField);
                // Grouped in and(...) so the OR stays inside brackets and cannot widen the
                // conditions already on the wrapper.
                queryWrapper.and(w -> w.like(numberColumn, keyWord).or().like(nameColumn, keyWord));
            }
        }
        // A document type is ignored for businesses without a type field, such as
        // PurchaseOrderItem.
        if (StringUtils.isNotBlank(documentType) && typeField != null) {
            queryWrapper.eq(ConvertUtils.camelToUnderline(typeField), documentType);
        }
        // Only the exact DOCUMENT_NUMBER is mapped; any other field name passes through as given.
        return DOCUMENT_NUMBER.equals(businessField) ? numberField : businessField;
    }
}
