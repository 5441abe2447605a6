/*
 * Holds the extended drug-knowledge text for one record that carries a headId, mapped by
 * MyBatis-Plus onto table purchase_material_head_ext_knowledge, with every column stored as a
 * String. Each field is bound to its column through @TableField and described for Swagger through
 * @ApiModelProperty, whose position values only set the order of the properties in generated API
 * docs, so gaps between them have no effect. Setters return this, so a record can be filled in one
 * chained expression before a mapper or service gets it. The toString, equals and hashCode methods
 * each read the same twenty-four declared fields through their getters, in declaration order.
 * Because equals and hashCode cover exactly the same fields, equal instances always hash alike,
 * and state inherited from BaseEntity takes part in neither.
 */
package com.selbelor.modules.materialProduct.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * @Description: purchase_material_head_ext_knowledge对象
 */
@TableName("purchase_material_head_ext_knowledge")
@ApiModel(value = "purchase_material_head_ext_knowledge对象", description = "商品主数据（新）")
public class PurchaseMaterialHeadExtKnowledge extends BaseEntity {

	/**
	 * Fixed serialization version. If instances go through Java serialization, a stream is only
	 * read back when this value matches, so keeping it at 1L keeps earlier serialized forms
	 * loadable after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;
    /**头id*/
    @ApiModelProperty(value = "头id", position = 2)
    @TableField("head_id")
    private java.lang.String headId;
	/**功能主治/适应症*/
    @ApiModelProperty(value = "功能主治/适应症", position = 3)
    @TableField("functional_indications")
    private java.lang.String functionalIndications;
	/**用法用量*/
    @ApiModelProperty(value = "用法用量", position = 4)
    @TableField("usage_dosage")
    private java.lang.String usageDosage;
	/**最小日服用次数*/
    @ApiModelProperty(value = "最小日服用次数", position = 5)
    @TableField("min_daily_dose")
    private java.lang.String minDailyDose;
	/**单次服用量*/
    @ApiModelProperty(value = "单次服用量", position = 6)
    @TableField("single_dose")
    private java.lang.String singleDose;
	/**最小日服用量*/
    @ApiModelProperty(value = "最小日服用量", position = 7)
    @TableField("min_daily_dosage")
    private java.lang.String minDailyDosage;
	/**服用时间*/
    @ApiModelProperty(value = "服用时间", position = 8)
    @TableField("duration_administration")
    private java.lang.String durationAdministration;
	/**不良反应*/
    @ApiModelProperty(value = "不良反应", position = 9)
    @TableField("adverse_reaction")
    private java.lang.String adverseReaction;
	/**禁忌*/
    @ApiModelProperty(value = "禁忌", position = 10)
    @TableField("taboo")
    private java.lang.String taboo;
	/**禁忌药物*/
    @ApiModelProperty(value = "禁忌药物", position = 11)
    @TableField("contraindicated_drug")
    private java.lang.String contraindicatedDrug;
	/**药物相互作用*/
    @ApiModelProperty(value = "药物相互作用", position = 12)
    @TableField("drug_interaction")
    private java.lang.String drugInteraction;
	/**注意事项*/
    @ApiModelProperty(value = "注意事项", position = 13)
    @TableField("matters_needing_attention")
    private java.lang.String mattersNeedingAttention;
	/**疗程用药*/
    @ApiModelProperty(value = "疗程用药", position = 14)
    @TableField("course_medication")
    private java.lang.String courseMedication;
	/**关联（联合）用药*/
    @ApiModelProperty(value = "关联（联合）用药", position = 15)
    @TableField("associated_drug_use")
    private java.lang.String associatedDrugUse;
	/**产品卖点*/
    @ApiModelProperty(value = "产品卖点", position = 16)
    @TableField("product_selling_point")
    private java.lang.String productSellingPoint;
	/**性状*/
    @ApiModelProperty(value = "性状", position = 19)
    @TableField("`character`")
    private java.lang.String character;
	/**贮藏*/
    @ApiModelProperty(value = "贮藏", position = 20)
    @TableField("`storage`")
    private java.lang.String storage;
	/**药理毒理*/
    @ApiModelProperty(value = "药理毒理", position = 21)
    @TableField("pharmacology_toxicology")
    private java.lang.String pharmacologyToxicology;
	/**药代动力学*/
    @ApiModelProperty(value = "药代动力学", position = 22)
    @TableField("pharmacokinetics")
    private java.lang.String pharmacokinetics;
	/**药物过量*/
    @ApiModelProperty(value = "药物过量", position = 23)
    @TableField("drug_overdose")
    private java.lang.String drugOverdose;
	/**孕妇及哺乳期妇女用药*/
    @ApiModelProperty(value = "孕妇及哺乳期妇女用药", position = 24)
    @TableField("pregnant_lactating_women")
    private java.lang.String pregnantLactatingWomen;
	/**儿童用药*/
    @ApiModelProperty(value = "儿童用药", position = 25)
    @TableField("children_medicine")
    private java.lang.String childrenMedicine;
	/**老年用药*/
    @ApiModelProperty(value = "老年用药", position = 26)
    @TableField("geriatric_medicine")
    private java.lang.String geriatricMedicine;
	/**其他特殊人群*/
    @ApiModelProperty(value = "其他特殊人群", position = 27)
    @TableField("other_special_populations")
    private java.lang.String otherSpecialPopulations;

	/**
	 * Getters return the stored reference as it is, so any field may be null when its column was
	 * null or the field was never set. equals, hashCode and toString all read fields through these
	 * getters rather than directly, so a subclass that overrides a getter also changes what those
	 * three methods see.
	 */
	public java.lang.String getHeadId() {
		return headId;
	}

	public java.lang.String getFunctionalIndications() {
		return functionalIndications;
	}

	public java.lang.String getUsageDosage() {
		return usageDosage;
	}

	/**
	 * Dose values such as this one, singleDose and minDailyDosage are held as free text, not
	 * numbers. Nothing here parses them or checks a unit or range, so any code that needs a number
	 * must parse the text itself and handle text that is not numeric.
	 */
	public java.lang.String getMinDailyDose() {
		return minDailyDose;
	}

	public java.lang.String getSingleDose() {
		return singleDose;
	}

	public java.lang.String getMinDailyDosage() {
		return minDailyDosage;
	}

	public java.lang.String getDurationAdministration() {
		return durationAdministration;
	}

	public java.lang.String getAdverseReaction() {
		return adverseReaction;
	}

	public java.lang.String getTaboo() {
		return taboo;
	}

	public java.lang.String getContraindicatedDrug() {
		return contraindicatedDrug;
	}

	public java.lang.String getDrugInteraction() {
		return drugInteraction;
	}

	public java.lang.String getMattersNeedingAttention() {
		return mattersNeedingAttention;
	}

	public java.lang.String getCourseMedication() {
		return courseMedication;
	}

	public java.lang.String getAssociatedDrugUse() {
		return associatedDrugUse;
	}

	public java.lang.String getProductSellingPoint() {
		return productSellingPoint;
	}

	public java.lang.String getCharacter() {
		return character;
	}

	public java.lang.String getStorage() {
		return storage;
	}

	public java.lang.String getPharmacologyToxicology() {
		return pharmacologyToxicology;
	}

	public java.lang.String getPharmacokinetics() {
		return pharmacokinetics;
	}

	public java.lang.String getDrugOverdose() {
		return drugOverdose;
	}

	public java.lang.String getPregnantLactatingWomen() {
		return pregnantLactatingWomen;
	}

	public java.lang.String getChildrenMedicine() {
		return childrenMedicine;
	}

	public java.lang.String getGeriatricMedicine() {
		return geriatricMedicine;
	}

	public java.lang.String getOtherSpecialPopulations() {
		return otherSpecialPopulations;
	}

	/**
	 * Setters assign the given reference without validation, null included, and return this so
	 * calls chain, for example new
	 * PurchaseMaterialHeadExtKnowledge().setHeadId(id).setTaboo(text). Any change alters hashCode,
	 * so an instance must not be modified while it sits in a HashSet or serves as a HashMap key,
	 * or later lookups will miss it.
	 */
	public PurchaseMaterialHeadExtKnowledge setHeadId(final java.lang.String headId) {
		this.headId = headId;
		return this;
	}

	public PurchaseMaterialHeadExtKnowledge setFunctionalIndications(final java.lang.String functionalIndications) {
		this.functionalIndications = functionalIndications;
		return this;
	}

	public PurchaseMaterialHeadExtKnowledge setUsageDosage(final java.lang.String usageDosage) {
		this.usageDosage = usageDosage;
		return this;
	}

	public PurchaseMaterialHeadExtKnowledge setMinDailyDose(final java.lang.String minDailyDose) {
		this.minDailyDose = minDailyDose;
		return this;
	}

	public PurchaseMaterialHeadExtKnowledge setSingleDose(final java.lang.String singleDose) {
		this.singleDose = singleDose;
		return this;
	}

	public PurchaseMaterialHeadExtKnowledge setMinDailyDosage(final java.lang.String minDailyDosage) {
		this.minDailyDosage = minDailyDosage;
		return this;
	}

	public PurchaseMaterialHeadExtKnowledge setDurationAdministration(final java.lang.String durationAdministration) {
		this.durationAdministration = durationAdministration;
		return this;
	}

	public PurchaseMaterialHeadExtKnowledge setAdverseReaction(final java.lang.String adverseReaction) {
		this.adverseReaction = adverseReaction;
		return this;
	}

	public PurchaseMaterialHeadExtKnowledge setTaboo(final java.lang.String taboo) {
		this.taboo = taboo;
		return this;
	}

	public PurchaseMaterialHeadExtKnowledge setContraindicatedDrug(final java.lang.String contraindicatedDrug) {
		this.contraindicatedDrug = contraindicatedDrug;
		return this;
	}

	public PurchaseMaterialHeadExtKnowledge setDrugInteraction(final java.lang.String drugInteraction) {
		this.drugInteraction = drugInteraction;
		return this;
	}

	public PurchaseMaterialHeadExtKnowledge setMattersNeedingAttention(final java.lang.String mattersNeedingAttention) {
		this.mattersNeedingAttention = mattersNeedingAttention;
		return this;
	}

	public PurchaseMaterialHeadExtKnowledge setCourseMedication(final java.lang.String courseMedication) {
		this.courseMedication = courseMedication;
		return this;
	}

	public PurchaseMaterialHeadExtKnowledge setAssociatedDrugUse(final java.lang.String associatedDrugUse) {
		this.associatedDrugUse = associatedDrugUse;
		return this;
	}

	public PurchaseMaterialHeadExtKnowledge setProductSellingPoint(final java.lang.String productSellingPoint) {
		this.productSellingPoint = productSellingPoint;
		return this;
	}

	public PurchaseMaterialHeadExtKnowledge setCharacter(final java.lang.String character) {
		this.character = character;
		return this;
	}

	public PurchaseMaterialHeadExtKnowledge setStorage(final java.lang.String storage) {
		this.storage = storage;
		return this;
	}

	public PurchaseMaterialHeadExtKnowledge setPharmacologyToxicology(final java.lang.String pharmacologyToxicology) {
		this.pharmacologyToxicology = pharmacologyToxicology;
		return this;
	}

	public PurchaseMaterialHeadExtKnowledge setPharmacokinetics(final java.lang.String pharmacokinetics) {
		this.pharmacokinetics = pharmacokinetics;
		return this;
	}

	public PurchaseMaterialHeadExtKnowledge setDrugOverdose(final java.lang.String drugOverdose) {
		this.drugOverdose = drugOverdose;
		return this;
	}

	public PurchaseMaterialHeadExtKnowledge setPregnantLactatingWomen(final java.lang.String pregnantLactatingWomen) {
		this.pregnantLactatingWomen = pregnantLactatingWomen;
		return this;
	}

	public PurchaseMaterialHeadExtKnowledge setChildrenMedicine(final java.lang.String childrenMedicine) {
		this.childrenMedicine = childrenMedicine;
		return this;
	}

	public PurchaseMaterialHeadExtKnowledge setGeriatricMedicine(final java.lang.String geriatricMedicine) {
		this.geriatricMedicine = geriatricMedicine;
		return this;
	}

	public PurchaseMaterialHeadExtKnowledge setOtherSpecialPopulations(final java.lang.String otherSpecialPopulations) {
		this.otherSpecialPopulations = otherSpecialPopulations;
		return this;
	}

	@Override
	public String toString() {
		// Builds the text by plain concatenation over all twenty-four fields in declaration order,
		// and a null field prints as the word null. Every long text column is included, so the
		// result can be very large for a fully filled record.
		return "PurchaseMaterialHeadExtKnowledge(headId=" + this.getHeadId() + ", functionalIndications=" + this.getFunctionalIndications() + ", usageDosage=" + this.getUsageDosage() + ", minDailyDose=" + this.getMinDailyDose() + ", singleDose=" + this.getSingleDose() + ", minDailyDosage=" + this.getMinDailyDosage() + ", durationAdministration=" + this.getDurationAdministration() + ", adverseReaction=" + this.getAdverseReaction() + ", taboo=" + this.getTaboo() + ", contraindicatedDrug=" + this.getContraindicatedDrug() + ", drugInteraction=" + this.getDrugInteraction() + ", mattersNeedingAttention=" + this.getMattersNeedingAttention() + ", courseMedication=" + this.getCourseMedication() + ", associatedDrugUse=" + this.getAssociatedDrugUse() + ", productSellingPoint=" + this.getProductSellingPoint() + ", character=" + this.getCharacter() + ", storage=" + this.getStorage() + ", pharmacologyToxicology=" + this.getPharmacologyToxicology() + ", pharmacokinetics=" + this.getPharmacokinetics() + ", drugOverdose=" + this.getDrugOverdose() + ", pregnantLactatingWomen=" + this.getPregnantLactatingWomen() + ", childrenMedicine=" + this.getChildrenMedicine() + ", geriatricMedicine=" + this.getGeriatricMedicine() + ", otherSpecialPopulations=" + this.getOtherSpecialPopulations() + ")";
	}

	/**
	 * Value equality over the twenty-four declared fields only. super.equals is never called and
	 * no field of BaseEntity is compared, so two instances whose inherited values differ but whose
	 * knowledge fields match count as equal.
	 */
	@Override
	public boolean equals(final Object o) {
		// Same-reference shortcut: it returns true before any field is read.
		if (o == this) return true;
		// instanceof is also false for null, so equals(null) returns false without a separate
		// check. Instances of subclasses pass this test and are screened next by canEqual.
		if (!(o instanceof PurchaseMaterialHeadExtKnowledge)) return false;
		// The cast cannot fail, because the instanceof test just above passed.
		final PurchaseMaterialHeadExtKnowledge other = (PurchaseMaterialHeadExtKnowledge) o;
		// Asks the other object whether it accepts this one. If a subclass overrides canEqual to
		// accept only its own type, base.equals(sub) returns false here, so the answer does not
		// depend on which side equals is called on.
		if (!other.canEqual((Object) this)) return false;
		final Object this$headId = this.getHeadId();
		final Object other$headId = other.getHeadId();
		// This null-safe comparison repeats for every field below. Two nulls match, and a null
		// never matches a non-null value. Otherwise String.equals decides, so the comparison is
		// case-sensitive and an empty string does not match null.
		if (this$headId == null ? other$headId != null : !this$headId.equals(other$headId)) return false;
		final Object this$functionalIndications = this.getFunctionalIndications();
		final Object other$functionalIndications = other.getFunctionalIndications();
		// Fields are checked in declaration order and the method returns at the first difference.
		// The order changes only how soon an unequal pair is rejected, never the result.
		if (this$functionalIndications == null ? other$functionalIndications != null : !this$functionalIndications.equals(other$functionalIndications))
			return false;
		final Object this$usageDosage = this.getUsageDosage();
		final Object other$usageDosage = other.getUsageDosage();
		if (this$usageDosage == null ? other$usageDosage != null : !this$usageDosage.equals(other$usageDosage))
			return false;
		final Object this$minDailyDose = this.getMinDailyDose();
		final Object other$minDailyDose = other.getMinDailyDose();
		if (this$minDailyDose == null ? other$minDailyDose != null : !this$minDailyDose.equals(other$minDailyDose))
			return false;
		final Object this$singleDose = this.getSingleDose();
		final Object other$singleDose = other.getSingleDose();
		if (this$singleDose == null ? other$singleDose != null : !this$singleDose.equals(other$singleDose))
			return false;
		final Object this$minDailyDosage = this.getMinDailyDosage();
		final Object other$minDailyDosage = other.getMinDailyDosage();
		if (this$minDailyDosage == null ? other$minDailyDosage != null : !this$minDailyDosage.equals(other$minDailyDosage))
			return false;
		final Object this$durationAdministration = this.getDurationAdministration();
		final Object other$durationAdministration = other.getDurationAdministration();
		if (this$durationAdministration == null ? other$durationAdministration != null : !this$durationAdministration.equals(other$durationAdministration))
			return false;
		final Object this$adverseReaction = this.getAdverseReaction();
		final Object other$adverseReaction = other.getAdverseReaction();
		if (this$adverseReaction == null ? other$adverseReaction != null : !this$adverseReaction.equals(other$adverseReaction))
			return false;
		final Object this$taboo = this.getTaboo();
		final Object other$taboo = other.getTaboo();
		if (this$taboo == null ? other$taboo != null : !this$taboo.equals(other$taboo)) return false;
		final Object this$contraindicatedDrug = this.getContraindicatedDrug();
		final Object other$contraindicatedDrug = other.getContraindicatedDrug();
		if (this$contraindicatedDrug == null ? other$contraindicatedDrug != null : !this$contraindicatedDrug.equals(other$contraindicatedDrug))
			return false;
		final Object this$drugInteraction = this.getDrugInteraction();
		final Object other$drugInteraction = other.getDrugInteraction();
		if (this$drugInteraction == null ? other$drugInteraction != null : !this$drugInteraction.equals(other$drugInteraction))
			return false;
		final Object this$mattersNeedingAttention = this.getMattersNeedingAttention();
		final Object other$mattersNeedingAttention = other.getMattersNeedingAttention();
		if (this$mattersNeedingAttention == null ? other$mattersNeedingAttention != null : !this$mattersNeedingAttention.equals(other$mattersNeedingAttention))
			return false;
		final Object this$courseMedication = this.getCourseMedication();
		final Object other$courseMedication = other.getCourseMedication();
		if (this$courseMedication == null ? other$courseMedication != null : !this$courseMedication.equals(other$courseMedication))
			return false;
		final Object this$associatedDrugUse = this.getAssociatedDrugUse();
		final Object other$associatedDrugUse = other.getAssociatedDrugUse();
		if (this$associatedDrugUse == null ? other$associatedDrugUse != null : !this$associatedDrugUse.equals(other$associatedDrugUse))
			return false;
		final Object this$productSellingPoint = this.getProductSellingPoint();
		final Object other$productSellingPoint = other.getProductSellingPoint();
		if (this$productSellingPoint == null ? other$productSellingPoint != null : !this$productSellingPoint.equals(other$productSellingPoint))
			return false;
		final Object this$character = this.getCharacter();
		final Object other$character = other.getCharacter();
		if (this$character == null ? other$character != null : !this$character.equals(other$character)) return false;
		final Object this$storage = this.getStorage();
		final Object other$storage = other.getStorage();
		if (this$storage == null ? other$storage != null : !this$storage.equals(other$storage)) return false;
		final Object this$pharmacologyToxicology = this.getPharmacologyToxicology();
		final Object other$pharmacologyToxicology = other.getPharmacologyToxicology();
		if (this$pharmacologyToxicology == null ? other$pharmacologyToxicology != null : !this$pharmacologyToxicology.equals(other$pharmacologyToxicology))
			return false;
		final Object this$pharmacokinetics = this.getPharmacokinetics();
		final Object other$pharmacokinetics = other.getPharmacokinetics();
		if (this$pharmacokinetics == null ? other$pharmacokinetics != null : !this$pharmacokinetics.equals(other$pharmacokinetics))
			return false;
		final Object this$drugOverdose = this.getDrugOverdose();
		final Object other$drugOverdose = other.getDrugOverdose();
		if (this$drugOverdose == null ? other$drugOverdose != null : !this$drugOverdose.equals(other$drugOverdose))
			return false;
		final Object this$pregnantLactatingWomen = this.getPregnantLactatingWomen();
		final Object other$pregnantLactatingWomen = other.getPregnantLactatingWomen();
		if (this$pregnantLactatingWomen == null ? other$pregnantLactatingWomen != null : !this$pregnantLactatingWomen.equals(other$pregnantLactatingWomen))
			return false;
		final Object this$childrenMedicine = this.getChildrenMedicine();
		final Object other$childrenMedicine = other.getChildrenMedicine();
		if (this$childrenMedicine == null ? other$childrenMedicine != null : !this$childrenMedicine.equals(other$childrenMedicine))
			return false;
		final Object this$geriatricMedicine = this.getGeriatricMedicine();
		final Object other$geriatricMedicine = other.getGeriatricMedicine();
		if (this$geriatricMedicine == null ? other$geriatricMedicine != null : !this$geriatricMedicine.equals(other$geriatricMedicine))
			return false;
		final Object this$otherSpecialPopulations = this.getOtherSpecialPopulations();
		final Object other$otherSpecialPopulations = other.getOtherSpecialPopulations();
		if (this$otherSpecialPopulations == null ? other$otherSpecialPopulations != null : !this$otherSpecialPopulations.equals(other$otherSpecialPopulations))
			return false;
		// Reached only when every one of the twenty-four fields matched.
		return true;
	}

	/**
	 * Hook used by equals above. A subclass that adds fields of its own should override both this
	 * method and equals, so that a plain instance of this class is never treated as equal to it.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof PurchaseMaterialHeadExtKnowledge;
	}

	/**
	 * Hash built over the same fields that equals compares, in the same order. Equal objects
	 * therefore always produce the same value, as HashMap and HashSet require.
	 */
	@Override
	public int hashCode() {
		// Each step multiplies the running total by 59 and adds the field's hash, or the constant
		// 43 when the field is null. Both a field's value and its position therefore affect the
		// result, so swapping the contents of two fields usually changes the hash.
		final int PRIME = 59;
		// Worked case: starting at 1, a null headId gives 1 * 59 + 43 = 102, and a null
		// functionalIndications next gives 102 * 59 + 43 = 6061. Over twenty-four fields the total
		// passes the int range and wraps around under Java's int arithmetic, so the final value
		// may be negative.
		int result = 1;
		final Object $headId = this.getHeadId();
		// The headId term enters first, so by the end it has been multiplied by 59 twenty-three
		// more times.
		result = result * PRIME + ($headId == null ? 43 : $headId.hashCode());
		final Object $functionalIndications = this.getFunctionalIndications();
		result = result * PRIME + ($functionalIndications == null ? 43 : $functionalIndications.hashCode());
		final Object $usageDosage = this.getUsageDosage();
		result = result * PRIME + ($usageDosage == null ? 43 : $usageDosage.hashCode());
		final Object $minDailyDose = this.getMinDailyDose();
		result = result * PRIME + ($minDailyDose == null ? 43 : $minDailyDose.hashCode());
		final Object $singleDose = this.getSingleDose();
		result = result * PRIME + ($singleDose == null ? 43 : $singleDose.hashCode());
		final Object $minDailyDosage = this.getMinDailyDosage();
		result = result * PRIME + ($minDailyDosage == null ? 43 : $minDailyDosage.hashCode());
		final Object $durationAdministration = this.getDurationAdministration();
		result = result * PRIME + ($durationAdministration == null ? 43 : $durationAdministration.hashCode());
		final Object $adverseReaction = this.getAdverseReaction();
		result = result * PRIME + ($adverseReaction == null ? 43 : $adverseReaction.hashCode());
		final Object $taboo = this.getTaboo();
		result = result * PRIME + ($taboo == null ? 43 : $taboo.hashCode());
		final Object $contraindicatedDrug = this.getContraindicatedDrug();
		result = result * PRIME + ($contraindicatedDrug == null ? 43 : $contraindicatedDrug.hashCode());
		final Object $drugInteraction = this.getDrugInteraction();
		result = result * PRIME + ($drugInteraction == null ? 43 : $drugInteraction.hashCode());
		final Object $mattersNeedingAttention = this.getMattersNeedingAttention();
		result = result * PRIME + ($mattersNeedingAttention == null ? 43 : $mattersNeedingAttention.hashCode());
		final Object $courseMedication = this.getCourseMedication();
		result = result * PRIME + ($courseMedication == null ? 43 : $courseMedication.hashCode());
		final Object $associatedDrugUse = this.getAssociatedDrugUse();
		result = result * PRIME + ($associatedDrugUse == null ? 43 : $associatedDrugUse.hashCode());
		final Object $productSellingPoint = this.getProductSellingPoint();
		result = result * PRIME + ($productSellingPoint == null ? 43 : $productSellingPoint.hashCode());
		final Object $character = this.getCharacter();
		result = result * PRIME + ($character == null ? 43 : $character.hashCode());
		final Object $storage = this.getStorage();
		result = result * PRIME + ($storage == null ? 43 : $storage.hashCode());
		final Object $pharmacologyToxicology = this.getPharmacologyToxicology();
		result = result * PRIME + ($pharmacologyToxicology == null ? 43 : $pharmacologyToxicology.hashCode());
		final Object $pharmacokinetics = this.getPharmacokinetics();
		result = result * PRIME + ($pharmacokinetics == null ? 43 : $pharmacokinetics.hashCode());
		final Object $drugOverdose = this.getDrugOverdose();
		result = result * PRIME + ($drugOverdose == null ? 43 : $drugOverdose.hashCode());
		final Object $pregnantLactatingWomen = this.getPregnantLactatingWomen();
		result = result * PRIME + ($pregnantLactatingWomen == null ? 43 : $pregnantLactatingWomen.hashCode());
		final Object $childrenMedicine = this.getChildrenMedicine();
		result = result * PRIME + ($childrenMedicine == null ? 43 : $childrenMedicine.hashCode());
		final Object $geriatricMedicine = this.getGeriatricMedicine();
		result = result * PRIME + ($geriatricMedicine == null ? 43 : $geriatricMedicine.hashCode());
		final Object $otherSpecialPopulations = this.getOtherSpecialPopulations();
		// Last field folded in. A new column should get a matching term here, in equals and in
		// toString. Adding a field to hashCode but not to equals would let equal objects hash
		// differently.
		result = result * PRIME + ($otherSpecialPopulations == null ? 43 : $otherSpecialPopulations.hashCode());
		// The result depends only on field contents, so it changes whenever a setter changes a
		// value. A null field and a String whose hash happens to be 43 add the same amount, which
		// only affects how often values collide, not whether equal objects match.
		return result;
	}
}
