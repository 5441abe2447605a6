package com.selbelor.modules.barcode.vo;

import com.selbelor.modules.barcode.entity.ElsBarcodeTemplateHead;
import com.selbelor.modules.barcode.entity.ElsBarcodeTemplateItem;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 条码模板头及其行
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ElsBarcodeTemplateHeadVO extends ElsBarcodeTemplateHead {

    /**
     * callSuper is true, so equality also compares the inherited template head fields.
     */
    private static final long serialVersionUID = 1L;

    /** 模板行 */
    private List<ElsBarcodeTemplateItem> elsBarcodeTemplateItemList;
}
