/*
 * Holds one product-knowledge record as free-text String slots fbk1 to fbk25 (indications, dosage,
 * adverse reactions, contraindications, interactions, storage, use in special groups and more),
 * tied to a header record by headId. Lombok generates the accessors, and with chain = true each
 * setter returns this, so calls can be chained.
 */
package com.selbelor.modules.materialProduct.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@ToString
public class PurchaseMaterialProductKnowledgeDTO extends BaseDTO {
    /**
     * Serialized instances stay compatible only while this value is left unchanged.
     */
    private static final long serialVersionUID = 1L;

    // 头
    @Getter
    @Setter
    @FieldDescribe(name = "头id")
    private String headId;

    /**
     * The number in each fbk name carries no meaning; the FieldDescribe name is the only label
     * tying a slot to its content.
     */
    @Getter
    @Setter
    @FieldDescribe(name = "功能主治/适应症")
    private String fbk1;

    @Getter
    @Setter
    @FieldDescribe(name = "用法用量")
    private String fbk2;

    /**
     * Counts and amounts such as fbk3 to fbk5 are Strings, so nothing here parses or range-checks
     * them.
     */
    @Getter
    @Setter
    @FieldDescribe(name = "最小日服用次数")
    private String fbk3;

    @Getter
    @Setter
    @FieldDescribe(name = "单次服用量")
    private String fbk4;

    @Getter
    @Setter
    @FieldDescribe(name = "最小日服用量")
    private String fbk5;

    @Getter
    @Setter
    @FieldDescribe(name = "服用时间")
    private String fbk6;

    @Getter
    @Setter
    @FieldDescribe(name = "不良反应")
    private String fbk7;

    @Getter
    @Setter
    @FieldDescribe(name = "禁忌")
    private String fbk8;

    @Getter
    @Setter
    @FieldDescribe(name = "禁忌药物")
    private String fbk9;

    @Getter
    @Setter
    @FieldDescribe(name = "药物相互作用")
    private String fbk10;

    @Getter
    @Setter
    @FieldDescribe(name = "注意事项")
    private String fbk11;

    @Getter
    @Setter
    @FieldDescribe(name = "疗程用药")
    private String fbk12;

    @Getter
    @Setter
    @FieldDescribe(name = "关联（联合）用药")
    private String fbk13;

    @Getter
    @Setter
    @FieldDescribe(name = "产品卖点")
    private String fbk14;

    /**
     * fbk15 and fbk16 (milk-powder stage, flavour) show that these slots serve non-drug products
     * as well.
     */
    @Getter
    @Setter
    @FieldDescribe(name = "奶粉段位")
    private String fbk15;

    @Getter
    @Setter
    @FieldDescribe(name = "口味")
    private String fbk16;

    @Getter
    @Setter
    @FieldDescribe(name = "性状")
    private String fbk17;

    @Getter
    @Setter
    @FieldDescribe(name = "贮藏")
    private String fbk18;

    @Getter
    @Setter
    @FieldDescribe(name = "药理毒理")
    private String fbk19;

    @Getter
    @Setter
    @FieldDescribe(name = "药代动力学")
    private String fbk20;

    @Getter
    @Setter
    @FieldDescribe(name = "药物过量")
    private String fbk21;

    @Getter
    @Setter
    @FieldDescribe(name = "孕妇及哺乳期妇女用药")
    private String fbk22;

    @Getter
    @Setter
    @FieldDescribe(name = "儿童用药")
    private String fbk23;

    @Getter
    @Setter
    @FieldDescribe(name = "老年用药")
    private String fbk24;

    /**
     * fbk25 is the last slot.
     */
    @Getter
    @Setter
    @FieldDescribe(name = "其他特殊人群")
    private String fbk25;
}
