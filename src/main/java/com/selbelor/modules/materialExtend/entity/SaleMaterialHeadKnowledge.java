/*
 * Maps one row of the sale_material_head_knowledge table through MyBatis-Plus, holding the drug
 * knowledge text for a product record: indications, dosage figures, adverse reactions,
 * contraindications, interactions, pharmacology and use in special populations, each stored as a
 * String. Lombok generates getters and setters, and chained accessors make each setter return
 * this, so values can be set in one expression. The generated equals and hashCode compare only the
 * fields declared here, never those inherited from BaseEntity. The columns `character` and
 * `storage` are wrapped in backticks so the database reads those words as column names. The
 * Swagger annotations only describe the model for API documentation, while @Dict links
 * essentialDrugList to the DrugCatalogue dictionary code.
 */
package com.selbelor.modules.materialExtend.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: sale_material_head_knowledge
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("sale_material_head_knowledge")
@ApiModel(value="sale_material_head_knowledge对象", description="商品首营（新）商品知识信息")
public class SaleMaterialHeadKnowledge extends BaseEntity {

	/**
	 * This fixed version id is used by Java serialization, which applies only if the class is
	 * serializable through BaseEntity. Because the id is declared, adding or removing fields does
	 * not change it, so instances serialized before such a change still deserialize, and any field
	 * they lack stays null.
	 */
	private static final long serialVersionUID = 1L;

	/**业务账号*/
	@ApiModelProperty(value = "业务账号",position = 2)
	@TableField("bus_account")
	private String busAccount;

	/**关联id*/
	@ApiModelProperty(value = "关联id",position = 3)
	@TableField("relation_id")
	private String relationId;

	/**采购方账号*/
	@ApiModelProperty(value = "采购方账号",position = 4)
	@TableField("to_els_account")
	private String toElsAccount;

	/**头id*/
	@ApiModelProperty(value = "头id",position = 5)
	@TableField("head_id")
	private String headId;

	/**功能主治/适应症*/
	@ApiModelProperty(value = "功能主治/适应症",position = 8)
	@TableField("functional_indications")
	private String functionalIndications;

	/**用法用量*/
	@ApiModelProperty(value = "用法用量",position = 9)
	@TableField("usage_dosage")
	private String usageDosage;

	/**最小日服用次数*/
	@ApiModelProperty(value = "最小日服用次数",position = 10)
	@TableField("min_daily_dose")
	private String minDailyDose;

	/**单次服用量*/
	@ApiModelProperty(value = "单次服用量",position = 11)
	@TableField("single_dose")
	private String singleDose;

	/**最小日服用量*/
	@ApiModelProperty(value = "最小日服用量",position = 12)
	@TableField("min_daily_dosage")
	private String minDailyDosage;

	/**服用时间*/
	@ApiModelProperty(value = "服用时间",position = 13)
	@TableField("duration_administration")
	private String durationAdministration;

	/**不良反应*/
	@ApiModelProperty(value = "不良反应",position = 14)
	@TableField("adverse_reaction")
	private String adverseReaction;

	/**禁忌*/
	@ApiModelProperty(value = "禁忌",position = 15)
	@TableField("taboo")
	private String taboo;

	/**禁忌药物*/
	@ApiModelProperty(value = "禁忌药物",position = 16)
	@TableField("contraindicated_drug")
	private String contraindicatedDrug;

	/**药物相互作用*/
	@ApiModelProperty(value = "药物相互作用",position = 17)
	@TableField("drug_interaction")
	private String drugInteraction;

	/**注意事项*/
	@ApiModelProperty(value = "注意事项",position = 18)
	@TableField("matters_needing_attention")
	private String mattersNeedingAttention;

	/**疗程用药*/
	@ApiModelProperty(value = "疗程用药",position = 19)
	@TableField("course_medication")
	private String courseMedication;

	/**关联（联合）用药*/
	@ApiModelProperty(value = "关联（联合）用药",position = 20)
	@TableField("associated_drug_use")
	private String associatedDrugUse;

	/**产品卖点*/
	@ApiModelProperty(value = "产品卖点",position = 21)
	@TableField("product_selling_point")
	private String productSellingPoint;

	/**性状*/
	@ApiModelProperty(value = "性状",position = 19)
	@TableField("`character`")
	private String character;

	/**贮藏*/
	@ApiModelProperty(value = "贮藏",position = 20)
	@TableField("`storage`")
	private String storage;

	/**药理毒理*/
	@ApiModelProperty(value = "药理毒理",position = 24)
	@TableField("pharmacology_toxicology")
	private String pharmacologyToxicology;

	/**药代动力学*/
	@ApiModelProperty(value = "药代动力学",position = 25)
	@TableField("pharmacokinetics")
	private String pharmacokinetics;

	/**药物过量*/
	@ApiModelProperty(value = "药物过量",position = 26)
	@TableField("drug_overdose")
	private String drugOverdose;

	/**孕妇及哺乳期妇女用药*/
	@ApiModelProperty(value = "孕妇及哺乳期妇女用药",position = 27)
	@TableField("pregnant_lactating_women")
	private String pregnantLactatingWomen;

	/**儿童用药*/
	@ApiModelProperty(value = "儿童用药",position = 28)
	@TableField("children_medicine")
	private String childrenMedicine;

	/**老年用药*/
	@ApiModelProperty(value = "老年用药",position = 29)
	@TableField("geriatric_medicine")
	private String geriatricMedicine;

	/**其他特殊人群*/
	@ApiModelProperty(value = "其他特殊人群",position = 30)
	@TableField("other_special_populations")
	private String otherSpecialPopulations;

	/**基本药物目录*/
	@ApiModelProperty(value = "基本药物目录",position = 8)
	@TableField("essential_drug_list")
	@Dict(dicCode = "DrugCatalogue")
	private String essentialDrugList;

}
