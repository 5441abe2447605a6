package com.selbelor.modules.material.third.xk.vo;

import com.selbelor.modules.third.vo.XKCommonEntity;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Lombok generates getters and setters from the field names as written, so renaming a field also
 * renames its accessors and any mapping keyed on them.
 */
@Data
public class XkPurchaseMaterialHead {
    private String FMaterialId;//id
    private XKCommonEntity FUseOrgId;//使用组织
    private String FNumber;//物料编码
    private String FName;//物料名称
    private String FSpecification;//规格型号
    private String FDescription;//描述
    private String FBaseProperty;//物料属性
    private XKCommonEntity FPurchaseUnitId;//采购单位

    private XKCommonEntity FBaseUnitId;//基本单位

    private String FIsVmiBusiness;//是否启用VMI业务

    private String FDocumentStatus;//数据状态

    /**
     * Primitive int, so a missing creator id reads as 0 rather than null, unlike FAUXPROPERTYID.
     */
    private int FCreatorId;//创建人
    private Date FCreateDate;//创建日期
    private int FModifierId;//修改人
    /**
     * Dates are mixed: FCreateDate is a Date, while FModifyDate and FApproveDate stay raw strings.
     */
    private String FModifyDate;//修改日期

    private XKCommonEntity FMaterialGroup;//物料分组

    /**
     * Boolean wrappers leave null when the value is absent, distinct from false.
     */
    private Boolean FIsPurchase;//是否可采购
    private Boolean FIsSubContract;//是否委外

    private Boolean FIsInventory;//是否库存参与运算

    private String F_QTOC_SMZQ1;//保税周期

    private XKCommonEntity F_PRSF_LingJianLB;//零件类别

    private String FFixLeadtime;//固定前置时间(天)

    private BigDecimal FIncreaseQty;//增加量
    private BigDecimal FMinPOQty;//最小订货量
    private String F_PRSF_SFYP;//是否样品
    private int FExpPeriod;//保质期
    private String FExpUnit;//保质期单位
    private BigDecimal FConsumVolatility;//消耗的波动率
    private String FCheckIncoming;//是否来料检验
    private String FApproveDate;//审核日期

    private Integer FAUXPROPERTYID;//辅助属性ID
    private BigDecimal FZZ_WLWJ;//物料外径
    private BigDecimal FZZ_WLBH;//物料壁厚
    private BigDecimal FTUISHUILV;//退税率%
    private XKCommonEntity FSALEUNITID;//销售单位
    private XKCommonEntity FSALEPRICEUNITID;//销售计价单位


}
