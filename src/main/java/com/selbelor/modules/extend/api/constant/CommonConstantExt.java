/*
 * Holds string keys shared across modules, one for each business record kind such as categories,
 * products, attributes, store rules and credit orders, plus two lists of SKU field names to leave
 * out. The two lists come from Arrays.asList, so they have a fixed size: set works on them, but
 * add or remove throws UnsupportedOperationException.
 */
package com.selbelor.modules.extend.api.constant;

import java.util.Arrays;
import java.util.List;

/**
 * Fields of an interface are implicitly public, static and final, so code reads them by the
 * interface name or a static import without any instance.
 */
public interface CommonConstantExt {
    /**
     * Its value starts with a capital letter, unlike every other key here, and string matching is
     * case-sensitive, so it must be used exactly as written.
     */
    String SUPPLIER_CONTROL_CLASS = "SupplierControlClass";
    String MANAGE_CATEGORY_NUMBER = "manageCategoryNumber";
    String DISPLAY_CATEGORY_NUMBER = "displayCategoryNumber";
    String BRAND_CATEGORY_NUMBER = "brandCategoryNumber";
    String BUDGET_CATEGORY_NUMBER = "budgetCategoryNumber";
    /**
     * The plain key and its Number variant hold different strings, so they are separate keys, not
     * aliases.
     */
    String PRODUCT_SPU = "productSpu";
    String PRODUCT_SPU_NUMBER = "productSpuNumber";
    String PRODUCT_SKU = "productSku";
    String PRODUCT_SKU_NUMBER = "productSkuNumber";
    String AREA_SCOPE_NUMBER = "areaScopeNumber";
    String ATTR_SYSTEM_NUMBER = "attrSystemNumber";
    String ATTR_CLASS_NUMBER = "attrClassNumber";
    String ATTRIBUTE_NUMBER = "attributeNumber";
    String ATTR_VALUE_NUMBER = "attrValueNumber";
    String ATTR_UNIT_NUMBER = "attrUnitNumber";
    String STORE_PRODUCT_NUMBER = "storeProductNumber";
    String STORE_PRODUCT_HEAD = "storeProductHead";
    String STORE_PRODUCT = "storeProduct";
    String PRODUCT_LABEL_NUMBER = "productLabelNumber";
    String LABEL_GROUP_NUMBER = "labelGroupNumber";
    String STORE_GROSS_PROFIT_RATE_NUMBER = "storeGrossProfitRateNumber";
    String STORE_SKU_RESTRICT_SALE_NUMBER = "storeSkuRestrictSaleNumber";
    String CREDIT_MAIN_NUMBER = "creditMainNumber";
    String CREDIT_ADJUST_ORDER_NUMBER = "creditAdjustOrderNumber";

    /**
     * SKU 排除的字段
     */
    List<String> SKU_EXCLUDE_FIELDS = Arrays.asList(new String[]{
            "introducePc",
            "introduceMobile",
            "introduceProgram"
    });

    /**
     * SKU 排除的字段（保留 introducePc）
     */
    List<String> SKU_EXCLUDE_FIELDS_ONE = Arrays.asList(new String[]{
            "introduceMobile",
            "introduceProgram",
    });
}
