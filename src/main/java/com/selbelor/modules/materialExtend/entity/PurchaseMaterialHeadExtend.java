/*
 * Holds one material header record for purchase_material_head_extend and describes it three ways
 * at once: MyBatis-Plus column mapping through TableName and TableField, Swagger documentation
 * through ApiModel and ApiModelProperty, and Dict and KeyWord markers for processing elsewhere.
 * Data enters through chained setters that assign and return the same instance, and leaves through
 * getters that return the stored reference unchanged. toString, equals and hashCode read the state
 * back through those getters, never the fields, so the three see the same values. Equality and
 * hashing cover this class's declared fields and never call the BaseEntity versions.
 */
package com.selbelor.modules.materialExtend.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;
import org.springframework.format.annotation.DateTimeFormat;
import java.util.Date;

/**
 * Entity mapping material header columns to the purchase_material_head_extend table.
 */
@TableName("purchase_material_head_extend")
@ApiModel(value="purchase_material_head_extend对象", description="商品首营")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class PurchaseMaterialHeadExtend extends BaseEntity {

	/**
	 * Version id that Java serialization stores with each serialized instance and checks when
	 * reading one back. A stream written under a different id fails to load with
	 * InvalidClassException, so changing this number cuts off every copy written before the
	 * change. Leaving it at 1 while adding fields lets older streams load, with each newly added
	 * field left at null, its default, because every field declared here is a reference type.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Template number, the first column this class maps, documented at position 2. It is plain
	 * text with no Dict or KeyWord marker and no length or format check here, so whatever the
	 * setter receives is what MyBatis-Plus writes to template_number. It takes part in equals,
	 * hashCode and toString, so two records differing only in this text are unequal and normally
	 * land in different hash buckets.
	 */
	@ApiModelProperty(value = "模板编号",position = 2)
    @TableField(value = "template_number")
	private java.lang.String templateNumber;
	/**模板名称*/
	@ApiModelProperty(value = "模板名称",position = 3)
    @TableField(value = "template_name")
	private java.lang.String templateName;
	/**模板版本*/
	@ApiModelProperty(value = "模板版本",position = 4)
    @TableField(value = "template_version")
	private java.lang.Integer templateVersion;
	/**模板账号*/
	@ApiModelProperty(value = "模板账号",position = 5)
    @TableField(value = "template_account")
	private java.lang.String templateAccount;
	/**物料编码*/
	@ApiModelProperty(value = "物料编码",position = 6)
    @TableField(value = "material_number")
	@KeyWord
	private java.lang.String materialNumber;
	/**物料名称*/
	@ApiModelProperty(value = "物料名称",position = 7)
    @TableField(value = "material_name")
	@KeyWord
	private java.lang.String materialName;
	/**物料描述*/
	@ApiModelProperty(value = "物料描述",position = 8)
    @TableField(value = "material_desc")
	private java.lang.Object materialDesc;
	/**物料组编码*/
	@ApiModelProperty(value = "物料组编码",position = 9)
    @TableField(value = "material_group")
	@KeyWord
	private java.lang.String materialGroup;
	/**
	 * Display name stored beside the materialGroup code. Only the code carries the KeyWord marker,
	 * and nothing in this class fills the name from the code or checks that they match, so a
	 * caller that sets one must decide whether the other still holds. Both are compared in equals,
	 * so a record whose group name changed while its code stayed the same is unequal to a copy
	 * taken before the change.
	 */
	@ApiModelProperty(value = "物料组名称",position = 10)
    @TableField(value = "material_group_name")
	private java.lang.String materialGroupName;
	/**物料类型编码*/
	@ApiModelProperty(value = "物料类型编码",position = 11)
    @TableField(value = "material_type")
	private java.lang.String materialType;
	/**物料类型名称*/
	@ApiModelProperty(value = "物料类型名称",position = 12)
    @TableField(value = "material_type_name")
	private java.lang.String materialTypeName;
	/**物料分类编码*/
	@ApiModelProperty(value = "物料分类编码",position = 13)
    @TableField(value = "cate_code")
	private java.lang.String cateCode;
	/**物料分类名称*/
	@ApiModelProperty(value = "物料分类名称",position = 14)
    @TableField(value = "cate_name")
	private java.lang.String cateName;
	/**物料品牌*/
	@ApiModelProperty(value = "物料品牌",position = 15)
    @TableField(value = "brand")
	private java.lang.String brand;
	/**物料分类级别编码*/
	@ApiModelProperty(value = "物料分类级别编码",position = 16)
    @TableField(value = "cate_level_code")
	private java.lang.String cateLevelCode;
	/**最小订单量*/
	@ApiModelProperty(value = "最小订单量",position = 17)
    @TableField(value = "min_order_quantity")
	private java.math.BigDecimal minOrderQuantity;
	/**最小包装量*/
	@ApiModelProperty(value = "最小包装量",position = 18)
    @TableField(value = "min_pack_quantity")
	private java.math.BigDecimal minPackQuantity;

	/**
	 * Purchase cycle held as text rather than a number. equals and hashCode treat it as a string,
	 * so "7" and "07" are different values even when both describe the same count. Any code that
	 * adds it to a date or compares it with another cycle has to parse it first, and
	 * Integer.parseInt throws NumberFormatException on blank text or on text with a unit attached,
	 * such as "7d".
	 */
	@ApiModelProperty(value = "采购周期",position = 19)
	@TableField(value = "purchase_cycle")
	private java.lang.String purchaseCycle;

	/**
	 * Purchase type kept as text. Its documentation lists four codes, "1" to "4", but no enum,
	 * check or Dict annotation limits the value to that set, so any string is stored. Code that
	 * branches on it must compare string forms, for example "2".equals(getPurchaseType());
	 * comparing with the int 2 through equals is always false, because a String never equals an
	 * Integer.
	 */
	@ApiModelProperty(value = "采购类型(1:自制生产、2:外部采购、3:不采购、4:自制&外购)",position = 20)
	@TableField(value = "purchase_type")
	private java.lang.String purchaseType;
	/**检验方式*/
	@ApiModelProperty(value = "检验方式",position = 21)
    @TableField(value = "check_way")
	private java.lang.String checkWay;

	/**
	 * Deletion flag at group level held as a String rather than a Boolean, so tests on it compare
	 * text. It is set independently of factoryDel, which marks deletion at factory level; this
	 * class never derives one from the other, so a record can carry either flag, both or neither,
	 * and equals sees each combination as a distinct state.
	 */
	@ApiModelProperty(value = "集团级删除",position = 22)
	@TableField(value = "bloc_del")
	private java.lang.String blocDel;

	/**
	 * Purchase organisation code. Unlike most Dict annotations here, this one names a table,
	 * purchase_organization_info, and writes the lookup condition inline: the ${purchaseOrg}
	 * placeholder names this field, and a fixed org_category_code of purchaseOrganization narrows
	 * the rows. The text expression joins org_code and org_name with an underscore, so a code P1
	 * with name Main would read P1_Main. Renaming this field also means editing the placeholder,
	 * because the annotation refers to it by name inside a string the compiler does not check.
	 */
	@ApiModelProperty(value = "采购组织编码",position = 23)
	@TableField(value = "purchase_org")
	@Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	private java.lang.String purchaseOrg;
	/**采购单位转换分子*/
	@ApiModelProperty(value = "采购单位转换分子",position = 24)
	@TableField(value = "purchase_unit_molecular")
	private java.lang.Integer purchaseUnitMolecular;
	/**安全库存量*/
	@ApiModelProperty(value = "安全库存量",position = 25)
	@TableField(value = "safety_stock")
	private java.lang.String safetyStock;
	/**采购单位转换分母*/
	@ApiModelProperty(value = "采购单位转换分母",position = 26)
	@TableField(value = "purchase_unit_denominator")
	private java.lang.Integer purchaseUnitDenominator;

	/**
	 * Organisation description typed as Object while purchaseOrg, the code it describes, is a
	 * String. equals compares it through the runtime value's own equals, so the same text held as
	 * a String on one record and wrapped in another type on the other counts as different.
	 * toString prints whatever that runtime type's toString returns, which for a type without its
	 * own version is the class name and an identity hash.
	 */
	@ApiModelProperty(value = "采购组织描述",position = 27)
	@TableField(value = "purchase_org_name")
	private java.lang.Object purchaseOrgName;

	/**
	 * Gross weight stored as text. fbk183 holds a BigDecimal documented under the same
	 * gross-weight label; nothing here copies one into the other, so code that needs both in step
	 * must set both. As text, "1.5" and "1.50" are unequal in equals and hash apart, whereas
	 * fbk183 can be compared numerically with compareTo without any parsing.
	 */
	@ApiModelProperty(value = "毛重",position = 28)
	@TableField(value = "gross_weight")
	private java.lang.String grossWeight;

	/**
	 * Net weight as text, with fbk175 holding a BigDecimal under the same label. The two are
	 * independent columns and equality compares both, so a record where only this text was updated
	 * differs from one where only fbk175 was. A sum of net weights over several records has to
	 * parse these strings one by one and skip or reject null entries.
	 */
	@ApiModelProperty(value = "净重",position = 29)
	@TableField(value = "net_weight")
	private java.lang.String netWeight;

	/**
	 * Order unit code kept as text. Order, stock, base and purchase units are four separate
	 * columns and no conversion between them happens in this class. The numbers that describe
	 * conversions sit in purchaseUnitMolecular, purchaseUnitDenominator, fbk188 and fbk193, each
	 * set on its own, so changing a unit code here leaves those numbers as they were.
	 */
	@ApiModelProperty(value = "订单单位",position = 30)
	@TableField(value = "order_unit")
	private java.lang.String orderUnit;

	/**
	 * Stock unit code stored as given with no Dict annotation. fbk4 and fbk192 are documented with
	 * a related alternative-unit label and both do carry Dict annotations, so unit information for
	 * stock lives in three columns that this class keeps apart, and equals compares all three
	 * independently.
	 */
	@ApiModelProperty(value = "库存单位",position = 31)
	@TableField(value = "repertory_unit")
	private java.lang.String repertoryUnit;

	/**
	 * Base unit of measure as plain text. fbk181 has the same documentation label but also a Dict
	 * annotation, so the same unit may be stored twice, once in each column. Nothing here keeps
	 * them equal, and a record that has the value only in fbk181 returns null from getBaseUnit.
	 */
	@ApiModelProperty(value = "基本计量单位",position = 32)
	@TableField(value = "base_unit")
	private java.lang.String baseUnit;

	/**
	 * Purchase unit code. The numerator and denominator fields describe a conversion tied to this
	 * unit, yet they are set separately from it, so switching the unit code leaves the old ratio
	 * in place until a caller replaces it. Equality compares the code and both numbers one by one,
	 * so changing any one of the three makes the record unequal to its earlier copy.
	 */
	@ApiModelProperty(value = "采购单位",position = 33)
	@TableField(value = "purchase_unit")
	private java.lang.String purchaseUnit;

	/**
	 * Weight unit as plain text, documented under the same label as fbk176, which carries a Dict
	 * annotation. grossWeight and netWeight have no unit of their own, so this is the unit stored
	 * beside them in the first block, while fbk176 sits beside fbk175 and fbk183 in the later
	 * block; the class does not enforce either pairing.
	 */
	@ApiModelProperty(value = "重量单位",position = 34)
	@TableField(value = "weight_unit")
	private java.lang.String weightUnit;

	/**
	 * Origin of the record as a String. Its documentation lists two origin values, yet no enum or
	 * Dict annotation restricts it, so any text is stored. String.equals is case-sensitive, so
	 * code that branches on this value must match the stored text exactly, capitals included, or
	 * use equalsIgnoreCase on purpose.
	 */
	@ApiModelProperty(value = "来源类型(SRM、SAP)",position = 35)
	@TableField(value = "source_type")
	private java.lang.String sourceType;

	/**
	 * Model text for the material, stored verbatim. It is a separate column from materialSpec and
	 * from fbk38, whose documentation label also reads as a specification; this class never copies
	 * between the three, and each is compared on its own in equals.
	 */
	@ApiModelProperty(value = "物料型号",position = 36)
	@TableField(value = "material_model")
	private java.lang.String materialModel;

	/**
	 * Specification text. Because equals compares materialModel, materialSpec and fbk38
	 * separately, two records holding the same specification in different ones of these fields are
	 * unequal, and a query on one column does not find a value stored in another.
	 */
	@ApiModelProperty(value = "物料规格",position = 37)
	@TableField(value = "material_spec")
	private java.lang.String materialSpec;

	/**
	 * Stored as text with no documented value set and no Dict annotation, unlike the 0 and 1 flags
	 * that follow, so this class gives no list of allowed strings. Code reading it has to agree on
	 * values with whatever writes it; equals treats every distinct string, and null, as a separate
	 * state.
	 */
	@ApiModelProperty(value = "激活采购中的QM",position = 38)
	@TableField(value = "qm_activate")
	private java.lang.String qmActivate;

	/**
	 * Inspection type, separate from checkWay declared earlier. Both are free text, set and
	 * compared independently, so changing one never adjusts the other, and a record can hold
	 * values in both that a reader must reconcile itself.
	 */
	@ApiModelProperty(value = "检验类型",position = 39)
	@TableField(value = "check_type")
	private java.lang.String checkType;

	/**
	 * Column is_check_quality maps to a field without the is prefix, so the accessor pair is
	 * getCheckQuality and setCheckQuality. The documentation names "0" and "1", but the type is
	 * String, so callers test "1".equals(getCheckQuality()); that form returns false for null,
	 * while getCheckQuality().equals("1") would throw NullPointerException.
	 */
	@ApiModelProperty(value = "是否质检:0：否、1：是",position = 40)
	@TableField(value = "is_check_quality")
	private java.lang.String checkQuality;

	/**
	 * Same String 0 and 1 pattern as checkQuality. The TableField value supplies the column name
	 * is_freeze explicitly; under MyBatis-Plus's usual camel-case-to-underscore mapping the name
	 * freeze alone would point at a column called freeze, so dropping the value would send reads
	 * and writes of this flag to a different column name.
	 */
	@ApiModelProperty(value = "是否冻结:0：否、1：是",position = 41)
	@TableField(value = "is_freeze")
	private java.lang.String freeze;

	/**
	 * Lock flag mapped to is_locked, again text rather than Boolean. A client that sends a JSON
	 * boolean gets nothing translated to "0" or "1" by this class, so values outside the
	 * documented pair can reach the column and then count as further distinct states in equals.
	 */
	@ApiModelProperty(value = "是否锁定:0：否、1：是",position = 42)
	@TableField(value = "is_locked")
	private java.lang.String locked;

	/**
	 * Setting for automatic material-number generation, stored as text. No code in this entity
	 * produces a number from it; a generator has to read this value and call setMaterialNumber
	 * itself, and the number it writes then affects equality and hashing like any other field.
	 */
	@ApiModelProperty(value = "自动生成物料编码",position = 43)
	@TableField(value = "auto_create_code")
	private java.lang.String autoCreateCode;

	/**
	 * Activity marker as plain text with no Dict annotation, so its allowed values are not defined
	 * in this class. toString prints it exactly as stored and equals compares it literally, so
	 * leading or trailing spaces make a difference.
	 */
	@ApiModelProperty(value = "活动标识",position = 44)
	@TableField(value = "activate_indicator")
	private java.lang.String activateIndicator;

	/**
	 * Storage location code as text. It is not linked to factory in this class; changing the
	 * factory leaves this code as it was, and deciding whether the location still applies is left
	 * to the caller.
	 */
	@ApiModelProperty(value = "库位号",position = 45)
	@TableField(value = "storage_location_code")
	private java.lang.String storageLocationCode;

	/**
	 * Product line typed as Object, like materialDesc and purchaseOrgName. Its hash and equality
	 * come from the runtime value, so a number set in memory as a Long and read back as an Integer
	 * make otherwise identical records unequal, since Long.equals never accepts an Integer.
	 */
	@ApiModelProperty(value = "产品线",position = 46)
	@TableField(value = "product_line")
	private java.lang.Object productLine;

	/**
	 * Tolerance for short delivery as BigDecimal, stored without rounding or scaling. The class
	 * does not fix whether 5 means five percent or five units; whichever reading a consumer uses,
	 * the same convention has to hold for overTolerance, because the two are set and stored
	 * independently.
	 */
	@ApiModelProperty(value = "不足容差率",position = 47)
	@TableField(value = "lack_tolerance")
	private java.math.BigDecimal lackTolerance;

	/**
	 * Tolerance for over-delivery, the counterpart of lackTolerance. A band built from the pair is
	 * computed by callers, not here: for an ordered 100 with lack 10 and over 20 read as
	 * percentages, the band runs from 90 to 120. Nothing checks that both are set, so a band
	 * computed with one null operand throws NullPointerException inside BigDecimal arithmetic.
	 */
	@ApiModelProperty(value = "超量容差率",position = 48)
	@TableField(value = "over_tolerance")
	private java.math.BigDecimal overTolerance;

	/**
	 * Material number on the ERP side, separate from materialNumber and oldMaterialNumber. The
	 * three are independent strings; only materialNumber carries the KeyWord marker, and nothing
	 * here copies or checks one against another, so a lookup by ERP number has to query this
	 * column specifically.
	 */
	@ApiModelProperty(value = "ERP料号",position = 49)
	@TableField(value = "erp_material_number")
	private java.lang.String erpMaterialNumber;

	/**
	 * Speciality code; its name lives in specialityCame. The category pair below,
	 * speciality_cate_code and speciality_cate_came, repeats the pattern, so four values describe
	 * the speciality and nothing in this class derives any of them from another. Whoever sets one
	 * code is responsible for the matching name.
	 */
	@ApiModelProperty(value = "物料特性编码",position = 50)
	@TableField(value = "speciality_code")
	private java.lang.String specialityCode;

	@ApiModelProperty(value = "物料特性名称",position = 51)
	@TableField(value = "speciality_came")
	private java.lang.String specialityCame;

	/**
	 * Category code for the speciality. None of the four speciality fields carries a Dict
	 * annotation, so their texts are stored and returned exactly as set, with no translation from
	 * code to name anywhere in this class.
	 */
	@ApiModelProperty(value = "物料特性分类编码",position = 52)
	@TableField(value = "speciality_cate_code")
	private java.lang.String specialityCateCode;

	@ApiModelProperty(value = "物料特性分类名称",position = 53)
	@TableField(value = "speciality_cate_came")
	private java.lang.String specialityCateCame;

	/**
	 * Texture as free text with no dictionary; stored, printed and compared exactly as given.
	 */
	@ApiModelProperty(value = "材质",position = 54)
	@TableField(value = "texture")
	private java.lang.String texture;

	/**
	 * Link text for an online listing, held as a String with no format check, so relative or
	 * malformed text is stored unchanged. toString prints it in full, so a long link lengthens
	 * every line built from that method.
	 */
	@ApiModelProperty(value = "电商链接",position = 55)
	@TableField(value = "electricity_link")
	private java.lang.String electricityLink;

	/**
	 * Picture reference kept as text; the entity stores whatever the setter receives and loads
	 * nothing itself. equals compares the text only, so two records that point at the same picture
	 * through different strings are unequal.
	 */
	@ApiModelProperty(value = "图片",position = 56)
	@TableField(value = "picture")
	private java.lang.String picture;

	/**
	 * Requesting department as text. It changes only through its own setter; no value from
	 * BaseEntity or another field is copied into it here.
	 */
	@ApiModelProperty(value = "申请部门",position = 57)
	@TableField(value = "apply_dept")
	private java.lang.String applyDept;

	/**
	 * Length as BigDecimal. The three dimension fields and fbk184 to fbk186 carry matching labels
	 * and the same type, but they are separate columns, so a volume computed from these three,
	 * such as 2 × 3 × 4 = 24, says nothing about the fbk dimensions. fbk2 is documented as the
	 * unit for length, width and height, and nothing here ties it to one set or the other.
	 */
	@ApiModelProperty(value = "长",position = 58)
	@TableField(value = "material_length")
	private BigDecimal materialLength;

	/**
	 * Width, the second dimension. A null here while length and height are set is accepted, so a
	 * product of the three must check each factor first; BigDecimal.multiply with a null argument
	 * throws NullPointerException.
	 */
	@ApiModelProperty(value = "宽",position = 59)
	@TableField(value = "material_wide")
	private BigDecimal materialWide;

	/**
	 * Height, the last dimension. BigDecimal multiplication adds the scales of its operands, so
	 * 2.5 × 1.2 × 1.0 gives 3.000; equals against a stored 3 then fails while compareTo returns 0,
	 * which matters when a computed volume is checked against a saved one.
	 */
	@ApiModelProperty(value = "高",position = 60)
	@TableField(value = "material_high")
	private BigDecimal materialHigh;

	/**
	 * Temperature condition as free text. fbk103 carries the same documentation label with a Dict
	 * annotation; the two are independent columns, so which one a screen or export reads decides
	 * what it shows, and nothing here keeps them equal.
	 */
	@ApiModelProperty(value = "温度条件",position = 61)
	@TableField(value = "temperature_condition")
	private java.lang.String temperatureCondition;

	/**
	 * Storage condition as free text. fbk195 and fbk196 are documented with the same label, one a
	 * String with a Dict annotation and one an Integer; all three are separate columns that equals
	 * compares one by one, so filling only one of them makes a record unequal to one that fills
	 * another.
	 */
	@ApiModelProperty(value = "存储条件",position = 62)
	@TableField(value = "storage_condition")
	private java.lang.String storageCondition;

	/**
	 * Minimum remaining shelf life as text, while fbk7 holds remaining validity as an Integer.
	 * Comparing the two needs a parse, for instance Integer.parseInt("180") gives 180, and that
	 * call throws NumberFormatException on blank or decimal text such as "180.5".
	 */
	@ApiModelProperty(value = "最小剩余货架寿命",position = 63)
	@TableField(value = "min_shelf_life")
	private java.lang.String minShelfLife;

	/**
	 * Total shelf life as text, with fbk8 holding total validity as an Integer. Neither is derived
	 * from the other, and neither is checked against minShelfLife, so a minimum larger than the
	 * total is stored without complaint.
	 */
	@ApiModelProperty(value = "总货架寿命",position = 64)
	@TableField(value = "total_shelf_life")
	private java.lang.String totalShelfLife;

	/**
	 * Previous material number as text, distinct from fbk55, which is documented as the old goods
	 * code. Both are ordinary columns set independently, so a search by an old number has to pick
	 * the right one.
	 */
	@ApiModelProperty(value = "旧物料号",position = 65)
	@TableField(value = "old_material_number")
	private java.lang.String oldMaterialNumber;

	/**
	 * Quota arrangement as text. No parsing or numeric meaning is applied here; it is stored,
	 * printed and compared verbatim.
	 */
	@ApiModelProperty(value = "配额安排",position = 66)
	@TableField(value = "quota_arrangement")
	private java.lang.String quotaArrangement;

	/**
	 * Approval flow identifier, kept as text. With taskId and auditStatus it records approval
	 * progress on the same row as the material data, so each approval step that writes these
	 * fields also changes what toString prints and what equals and hashCode compute for the whole
	 * entity.
	 */
	@ApiModelProperty(value = "审批id",position = 67)
	@TableField(value = "flow_id")
	private java.lang.String flowId;

	/**
	 * Identifier of the current task in that flow. It is independent of flowId here: setting a new
	 * flow does not clear the task, so a caller that moves a record to another flow has to reset
	 * taskId itself if the old value no longer applies.
	 */
	@ApiModelProperty(value = "任务id",position = 68)
	@TableField(value = "task_id")
	private java.lang.String taskId;
	/**审批状态*/
	@ApiModelProperty(value = "审批状态", position = 69)
	@TableField(value = "audit_status")
	private java.lang.String auditStatus;

	/**
	 * Whether the record goes to the ERP side, as the text "0" or "1" per its documentation. The
	 * field drops the is prefix of is_write_erp, and the explicit column value keeps the mapping
	 * pointed at the right column. No Dict annotation translates it, unlike sapExist later, which
	 * is documented as a similar 0 or 1 flag and does carry one.
	 */
	@ApiModelProperty(value = "是否传入ERP 0：否、1：是",position = 70)
	@TableField(value = "is_write_erp")
	private java.lang.String writeErp;

	/**
	 * Factory code. factoryName is a separate column with no lookup between them, so a code and a
	 * name set from different sources can disagree without this class noticing, and equals
	 * compares both.
	 */
	@ApiModelProperty(value = "工厂编码",position = 71)
	@TableField(value = "factory")
	private java.lang.String factory;

	@ApiModelProperty(value = "工厂名称",position = 72)
	@TableField(value = "factory_name")
	private java.lang.String factoryName;

	/**
	 * Purchasing group code, with its description in purchaseGroupName. Both are plain fields set
	 * one by one; no Dict annotation ties them together, unlike purchaseOrg, whose annotation
	 * describes a combined code and name text.
	 */
	@ApiModelProperty(value = "采购组编码",position = 73)
	@TableField(value = "purchase_group")
	private java.lang.String purchaseGroup;

	@ApiModelProperty(value = "采购组描述",position = 74)
	@TableField(value = "purchase_group_name")
	private java.lang.String purchaseGroupName;

	/**是否批次管理 0：否；1：是*/
	@ApiModelProperty(value = "是否批次管理:0：否、1：是",position = 75)
	@TableField(value = "is_batch")
	private java.lang.String batch;

	/**是否目录物料 0：否；1：是*/
	@ApiModelProperty(value = "是否目录物料:0：否、1：是",position = 76)
	@TableField(value = "is_catalog")
	private java.lang.String catalog;

	/**
	 * Asset-management flag documented as "0" or "1". The field is named asset while the column is
	 * is_asset, so the explicit TableField value is what keeps the mapping right under
	 * camel-case-to-underscore naming.
	 */
	@ApiModelProperty(value = "是否资产管理:0：否、1：是",position = 77)
	@TableField(value = "is_asset")
	private java.lang.String asset;

	/**
	 * Source-list flag documented as "0" or "1", mapped to is_source. Despite the similar name it
	 * is unrelated to sourceType above; the two hold different things, are set separately and are
	 * compared separately.
	 */
	@ApiModelProperty(value = "是否启用货源清单 0：否、1：是",position = 78)
	@TableField(value = "is_source")
	private java.lang.String source;

	/**
	 * Factory-level deletion flag documented as "0" or "1". It is a normal column like blocDel;
	 * this class does not combine the two into one deleted state, so a reader that wants to hide
	 * deleted rows must test each flag it cares about.
	 */
	@ApiModelProperty(value = "工厂级删除(ERP) 0：否、1：是",position = 79)
	@TableField(value = "factory_del")
	private java.lang.String factoryDel;

	/**
	 * Goods-receipt processing time stored as text, not a Date or number. It has none of the date
	 * annotations used on fbk53 and the other Date fields, so JSON carries it as a plain string
	 * with no pattern and no time zone applied.
	 */
	@ApiModelProperty(value = "收货处理时间",position = 80)
	@TableField(value = "receiving_time")
	private java.lang.String receivingTime;

	/**
	 * Just-in-time flag documented as "0" or "1", mapped to is_jit. Like the other flags in this
	 * block it is a String without Dict translation, so null, "0" and "1" are three distinct
	 * states for equals and hashCode.
	 */
	@ApiModelProperty(value = "JIT标识0：否、1：是",position = 81)
	@TableField(value = "is_jit")
	private java.lang.String jit;
	/**备注*/
	@ApiModelProperty(value = "备注",position = 82)
    @TableField(value = "remark")
	private java.lang.String remark;
	/**扩展字段*/
	@ApiModelProperty(value = "扩展字段",position = 83)
    @TableField(value = "extend_fields")
	private java.lang.Object extendFields;
	/**商品类别*/
	@ApiModelProperty(value = "商品类别",position = 84)
	@TableField(value = "fbk1")
	@Dict(dicCode = "ATTYP")
	private java.lang.String fbk1;
	/**长度/宽度/高度的尺寸单位 */
	@ApiModelProperty(value = "长度/宽度/高度的尺寸单位 ",position = 85)
	@TableField(value = "fbk2")
	@Dict(dicCode = "CKGJILIANGDANWEI")
	private java.lang.String fbk2;
	/**国际文件号(GTIN)*/
	@ApiModelProperty(value = "国际文件号(GTIN)",position = 86)
	@TableField(value = "fbk3")
	private java.lang.String fbk3;
	/**帐面库存单位的可选计量单位 */
	@ApiModelProperty(value = "帐面库存单位的可选计量单位 ",position = 87)
	@TableField(value = "fbk4")
	@Dict(dicCode = "ZRFC_MD_GET_T006A")
	private java.lang.String fbk4;
	/**体积单位*/
	@ApiModelProperty(value = "体积单位",position = 88)
	@TableField(value = "fbk5")
	@Dict(dicCode = "CubeUnit")
	private java.lang.String fbk5;
	/**货架寿命到期日期计算舍入规则*/
	@ApiModelProperty(value = "货架寿命到期日期计算舍入规则",position = 89)
	@TableField(value = "fbk6")
	@Dict(dicCode = "RDMHD")
	private java.lang.String fbk6;
	/**剩余效期*/
	@ApiModelProperty(value = "剩余效期",position = 90)
	@TableField(value = "fbk7")
	private java.lang.Integer fbk7;
	/**总效期*/
	@ApiModelProperty(value = "总效期",position = 91)
	@TableField(value = "fbk8")
	private java.lang.Integer fbk8;
	/**档案编号*/
	@ApiModelProperty(value = "档案编号",position = 92)
	@TableField(value = "fbk9")
	private java.lang.String fbk9;
	/**生产单位*/
	@ApiModelProperty(value = "生产单位",position = 93)
	@TableField(value = "fbk10")
	private java.lang.String fbk10;
	/**价签品名*/
	@ApiModelProperty(value = "价签品名",position = 94)
	@TableField(value = "fbk11")
	private java.lang.String fbk11;
	/**价签规格*/
	@ApiModelProperty(value = "价签规格",position = 95)
	@TableField(value = "fbk12")
	private java.lang.String fbk12;
	/**价签单位*/
	@ApiModelProperty(value = "价签单位",position = 96)
	@TableField(value = "fbk13")
	@Dict(dicCode = "ZRFC_MD_GET_T006A")
	private java.lang.String fbk13;
	/**价签零售价*/
	@ApiModelProperty(value = "价签零售价",position = 97)
	@TableField(value = "fbk14")
	private java.math.BigDecimal fbk14;
	/**通用名*/
	@ApiModelProperty(value = "通用名",position = 98)
	@TableField(value = "fbk15")
	private java.lang.String fbk15;
	/**备注*/
	@ApiModelProperty(value = "备注",position = 99)
	@TableField(value = "fbk16")
	private java.lang.String fbk16;
	/**其他备注*/
	@ApiModelProperty(value = "其他备注",position = 100)
	@TableField(value = "fbk17")
	private java.lang.String fbk17;
	/**是否维价品种*/
	@ApiModelProperty(value = "是否维价品种",position = 101)
	@TableField(value = "fbk18")
	@Dict(dicCode = "yn")
	private java.lang.String fbk18;
	/**是否中药单包*/
	@ApiModelProperty(value = "是否中药单包",position = 102)
	@TableField(value = "fbk19")
	@Dict(dicCode = "yn")
	private java.lang.String fbk19;
	/**基药属性编码*/
	@ApiModelProperty(value = "基药属性编码",position = 103)
	@TableField(value = "fbk20")
	@Dict(dicCode = "ZZPHYSIC_AT_ID")
	private java.lang.String fbk20;
	/**ABC分类属性编码*/
	@ApiModelProperty(value = "ABC分类属性编码",position = 104)
	@TableField(value = "fbk21")
	private java.lang.String fbk21;
	/**是否金额品种*/
	@ApiModelProperty(value = "是否金额品种",position = 105)
	@TableField(value = "fbk22")
	@Dict(dicCode = "yn")
	private java.lang.String fbk22;
	/**是否贵重药品*/
	@ApiModelProperty(value = "是否贵重药品",position = 106)
	@TableField(value = "fbk23")
	@Dict(dicCode = "yn")
	private java.lang.String fbk23;
	/**是否异形品 */
	@ApiModelProperty(value = "是否异形品 ",position = 107)
	@TableField(value = "fbk24")
	@Dict(dicCode = "yn")
	private java.lang.String fbk24;
	/**国家限价*/
	@ApiModelProperty(value = "国家限价",position = 108)
	@TableField(value = "fbk25")
	private java.math.BigDecimal fbk25;
	/**商品从税收分类*/
	@ApiModelProperty(value = "商品从税收分类",position = 109)
	@TableField(value = "fbk26")
	@Dict(dicCode = "TAKLV")
	private java.lang.String fbk26;
	/**是否协议品种*/
	@ApiModelProperty(value = "是否协议品种",position = 110)
	@TableField(value = "fbk27")
	@Dict(dicCode = "yn")
	private java.lang.String fbk27;
	/**必备品种分类*/
	@ApiModelProperty(value = "必备品种分类",position = 111)
	@TableField(value = "fbk28")
	@Dict(dicCode = "yn")
	private java.lang.String fbk28;
	/**零售开单不拆小包装标志*/
	@ApiModelProperty(value = "零售开单不拆小包装标志",position = 112)
	@TableField(value = "fbk29")
	@Dict(dicCode = "yn")
	private java.lang.String fbk29;
	/**是否玻璃瓶液体*/
	@ApiModelProperty(value = "是否玻璃瓶液体",position = 113)
	@TableField(value = "fbk30")
	@Dict(dicCode = "yn")
	private java.lang.String fbk30;
	/**国家基药价*/
	@ApiModelProperty(value = "国家基药价",position = 114)
	@TableField(value = "fbk31")
	private java.math.BigDecimal fbk31;
	/**医院零售价*/
	@ApiModelProperty(value = "医院零售价",position = 115)
	@TableField(value = "fbk32")
	private java.math.BigDecimal fbk32;

	/**
	 * Lead time declared as Object among fields that otherwise have concrete types. Whatever type
	 * reaches it decides how it prints and compares: an Integer 5 and a String "5" are unequal,
	 * and since Integer hashes to 5 while "5" hashes to 53, they also give different hashes.
	 */
	@ApiModelProperty(value = "提前期",position = 116)
	@TableField(value = "lead_time")
	private java.lang.Object leadTime;
	/**版本号*/
	@ApiModelProperty(value = "版本号",position = 117)
    @TableField(value = "data_version")
	private java.lang.Integer dataVersion;
	/**全国指导价*/
	@ApiModelProperty(value = "全国指导价",position = 118)
	@TableField(value = "fbk33")
	private java.math.BigDecimal fbk33;
	/**商品助记码*/
	@ApiModelProperty(value = "商品助记码",position = 119)
	@TableField(value = "fbk34")
	private java.lang.String fbk34;
	/**配送不拆中包装*/
	@ApiModelProperty(value = "配送不拆中包装",position = 120)
	@TableField(value = "fbk35")
	@Dict(dicCode = "yn")
	private java.lang.String fbk35;
	/**统采商品*/
	@ApiModelProperty(value = "统采商品",position = 121)
	@TableField(value = "fbk36")
	@Dict(dicCode = "yn")
	private java.lang.String fbk36;

    /**采购模式**/
	@ApiModelProperty(value = "采购模式", position = 122)
	@TableField(value ="fbk37")
	@Dict(dicCode = "ZZCGMS1")
	private String fbk37;
	/**规格**/
	@ApiModelProperty(value = "规格", position = 123)
	@TableField(value ="fbk38")
	private String fbk38;
	/**该物料的科目设置组 **/
	@ApiModelProperty(value = "该物料的科目设置组 ", position = 124)
	@TableField(value ="fbk39")
	@Dict(dicCode = "ZZKTGRM")
	private String fbk39;
	/**是否营养素**/
	@ApiModelProperty(value = "是否营养素", position = 125)
	@TableField(value ="fbk40")
	@Dict(dicCode = "yn")
	private String fbk40;
	/**是否慢病品种**/
	@ApiModelProperty(value = "是否慢病品种", position = 126)
	@TableField(value ="fbk41")
	@Dict(dicCode = "yn")
	private String fbk41;
	/**拆零品种**/
	@ApiModelProperty(value = "拆零品种", position = 127)
	@TableField(value ="fbk42")
	@Dict(dicCode = "yn")
	private String fbk42;
	/**采购模式备注**/
	@ApiModelProperty(value = "采购模式备注", position = 128)
	@TableField(value ="fbk43")
	private String fbk43;
	/**发改委低价药品清单 **/
	@ApiModelProperty(value = "发改委低价药品清单 ", position = 129)
	@TableField(value ="fbk44")
	@Dict(dicCode = "yn")
	private String fbk44;
	/**商品状态编码 **/
	@ApiModelProperty(value = "商品状态编码 ", position = 130)
	@TableField(value ="fbk45")
	@Dict(dicCode = "ZZSPZT_ID")
	private String fbk45;
	/**商品状态描述 **/
	@ApiModelProperty(value = "商品状态描述 ", position = 131)
	@TableField(value ="fbk46")
	private String fbk46;
	/**相应省份中标价格**/
	@ApiModelProperty(value = "相应省份中标价格", position = 132)
	@TableField(value ="fbk47")
	private BigDecimal fbk47;
	/**中标状态 **/
	@ApiModelProperty(value = "中标状态 ", position = 133)
	@TableField(value ="fbk48")
	@Dict(dicCode = "ZZZBZT")
	private String fbk48;
	/**中标备注**/
	@ApiModelProperty(value = "中标备注", position = 134)
	@TableField(value ="fbk49")
	private String fbk49;
	/**含套装商品 **/
	@ApiModelProperty(value = "含套装商品 ", position = 135)
	@TableField(value ="fbk50")
	@Dict(dicCode = "yn")
	private String fbk50;
	/**税收分类编码**/
	@ApiModelProperty(value = "税收分类编码", position = 136)
	@TableField(value ="fbk51")
	@Dict(dicCode = "ZZSSFLID")
	private String fbk51;
	/**GMP证书号**/
	@ApiModelProperty(value = "GMP证书号", position = 137)
	@TableField(value ="fbk52")
	private String fbk52;
	/**GMP认证日期**/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@ApiModelProperty(value = "GMP认证日期", position = 138)
	@TableField(value ="fbk53")
	private java.util.Date fbk53;
	/**GMP认证效期**/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@ApiModelProperty(value = "GMP认证效期", position = 139)
	@TableField(value ="fbk54")
	private java.util.Date fbk54;
	/**旧商品编码**/
	@ApiModelProperty(value = "旧商品编码", position = 140)
	@TableField(value ="fbk55")
	private String fbk55;
	/**剂型**/
	@ApiModelProperty(value = "剂型", position = 141)
	@TableField(value ="fbk56")
	@Dict(dicCode = "ZZJX")
	private String fbk56;
	/**批准文号**/
	@ApiModelProperty(value = "批准文号", position = 142)
	@TableField(value ="fbk57")
	private String fbk57;
	/**批准文号期限**/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@ApiModelProperty(value = "批准文号期限", position = 143)
	@TableField(value ="fbk58")
	private java.util.Date fbk58;
	/**验收标准**/
	@ApiModelProperty(value = "验收标准", position = 144)
	@TableField(value ="fbk59")
	private String fbk59;
	/**性状**/
	@ApiModelProperty(value = "性状", position = 145)
	@TableField(value ="fbk60")
	private String fbk60;
	/**功效**/
	@ApiModelProperty(value = "功效", position = 146)
	@TableField(value ="fbk61")
	private String fbk61;
	/**养护措施**/
	@ApiModelProperty(value = "养护措施", position = 147)
	@TableField(value ="fbk62")
	@Dict(dicCode = "ZZYHCS")
	private String fbk62;
	/**GSP类别**/
	@ApiModelProperty(value = "GSP类别", position = 148)
	@TableField(value ="fbk63")
	@Dict(dicCode = "ZZJYFW")
	private String fbk63;
	/**注册商标**/
	@ApiModelProperty(value = "注册商标", position = 149)
	@TableField(value ="fbk64")
	private String fbk64;
	/**执行标准效期**/
	@ApiModelProperty(value = "执行标准效期", position = 150)
	@TableField(value ="fbk65")
	private String fbk65;
	/**药品标志**/
	@ApiModelProperty(value = "药品标志", position = 151)
	@TableField(value ="fbk66")
	@Dict(dicCode = "yn")
	private String fbk66;
	/**是否处方**/
	@ApiModelProperty(value = "是否处方", position = 152)
	@TableField(value ="fbk67")
	@Dict(dicCode = "yn")
	private String fbk67;
	/**参与处方划价**/
	@ApiModelProperty(value = "参与处方划价", position = 153)
	@TableField(value ="fbk68")
	@Dict(dicCode = "yn")
	private String fbk68;
	/**医保品种**/
	@ApiModelProperty(value = "医保品种", position = 154)
	@TableField(value ="fbk69")
	@Dict(dicCode = "yn")
	private String fbk69;
	/**重点养护**/
	@ApiModelProperty(value = "重点养护", position = 155)
	@TableField(value ="fbk70")
	@Dict(dicCode = "yn")
	private String fbk70;
	/**冷藏品种**/
	@ApiModelProperty(value = "冷藏品种", position = 156)
	@TableField(value ="fbk71")
	@Dict(dicCode = "yn")
	private String fbk71;
	/**是否收集电子监管码 **/
	@ApiModelProperty(value = "是否收集电子监管码 ", position = 157)
	@TableField(value ="fbk72")
	@Dict(dicCode = "yn")
	private String fbk72;
	/**含麻标识**/
	@ApiModelProperty(value = "含麻标识", position = 158)
	@TableField(value ="fbk73")
	@Dict(dicCode = "yn")
	private String fbk73;
	/**含特标识**/
	@ApiModelProperty(value = "含特标识", position = 159)
	@TableField(value ="fbk74")
	@Dict(dicCode = "yn")
	private String fbk74;
	/**进口标志**/
	@ApiModelProperty(value = "进口标志", position = 160)
	@TableField(value ="fbk75")
	@Dict(dicCode = "yn")
	private String fbk75;
	/**中药标志**/
	@ApiModelProperty(value = "中药标志", position = 161)
	@TableField(value ="fbk76")
	@Dict(dicCode = "yn")
	private String fbk76;
	/**其它药品属性**/
	@ApiModelProperty(value = "其它药品属性", position = 162)
	@TableField(value ="fbk77")
	@Dict(dicCode = "ZZYPSX")
	private String fbk77;
	/**双人验收**/
	@ApiModelProperty(value = "双人验收", position = 163)
	@TableField(value ="fbk78")
	@Dict(dicCode = "yn")
	private String fbk78;
	/**出库可不收集电子监管码 **/
	@ApiModelProperty(value = "出库可不收集电子监管码 ", position = 164)
	@TableField(value ="fbk79")
	@Dict(dicCode = "yn")
	private String fbk79;
	/**生产许可证有效期限 **/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@ApiModelProperty(value = "生产许可证有效期限 ", position = 165)
	@TableField(value ="fbk80")
	private java.util.Date fbk80;
	/**OTC属性**/
	@ApiModelProperty(value = "OTC属性", position = 166)
	@TableField(value ="fbk81")
	@Dict(dicCode = "ZZOTCSX")
	private String fbk81;
	/**生产许可证号**/
	@ApiModelProperty(value = "生产许可证号", position = 167)
	@TableField(value ="fbk82")
	private String fbk82;
	/**商品SPU数**/
	@ApiModelProperty(value = "商品SPU数", position = 168)
	@TableField(value ="fbk83")
	private String fbk83;
	/**生产单位注册基金**/
	@ApiModelProperty(value = "生产单位注册基金", position = 169)
	@TableField(value ="fbk84")
	private String fbk84;
	/**生产单位注册地址**/
	@ApiModelProperty(value = "生产单位注册地址", position = 170)
	@TableField(value ="fbk85")
	private String fbk85;
	/**储存方法**/
	@ApiModelProperty(value = "储存方法", position = 171)
	@TableField(value ="fbk86")
	private String fbk86;
	/**是否包含野生动物标识**/
	@ApiModelProperty(value = "是否包含野生动物标识", position = 172)
	@TableField(value ="fbk87")
	@Dict(dicCode = "yn")
	private String fbk87;
	/**所含野生动物成分 **/
	@ApiModelProperty(value = "所含野生动物成分 ", position = 173)
	@TableField(value ="fbk88")
	@Dict(dicCode = "yn")
	private String fbk88;
	/**是否DTP**/
	@ApiModelProperty(value = "是否DTP", position = 174)
	@TableField(value ="fbk89")
	@Dict(dicCode = "yn")
	private String fbk89;
	/**上市许可持有人**/
	@ApiModelProperty(value = "上市许可持有人", position = 175)
	@TableField(value ="fbk90")
	private String fbk90;
	/**国家药品代码**/
	@ApiModelProperty(value = "国家药品代码", position = 176)
	@TableField(value ="fbk91")
	private String fbk91;
	/**国家药品本位码**/
	@ApiModelProperty(value = "国家药品本位码", position = 177)
	@TableField(value ="fbk92")
	private String fbk92;
	/**病种标签**/
	@ApiModelProperty(value = "病种标签", position = 178)
	@TableField(value ="fbk93")
	@Dict(dicCode = "ZZBZBQ")
	private String fbk93;
	/**是否PB**/
	@ApiModelProperty(value = "是否PB", position = 179)
	@TableField(value ="fbk94")
	@Dict(dicCode = "yn")
	private String fbk94;
	/**是否多元化**/
	@ApiModelProperty(value = "是否多元化", position = 180)
	@TableField(value ="fbk95")
	@Dict(dicCode = "yn")
	private String fbk95;
	/**事业部**/
	@ApiModelProperty(value = "事业部", position = 181)
	@TableField(value ="fbk96")
	@Dict(dicCode = "ZZSYB")
	private String fbk96;
	/**零售不打折标志**/
	@ApiModelProperty(value = "零售不打折标志", position = 182)
	@TableField(value ="fbk97")
	@Dict(dicCode = "yn")
	private String fbk97;
	/**引进定位**/
	@ApiModelProperty(value = "引进定位", position = 183)
	@TableField(value ="fbk98")
	@Dict(dicCode = "ZZSPDW")
	private String fbk98;
	/**统采商品标识**/
	@ApiModelProperty(value = "统采商品标识", position = 184)
	@TableField(value ="fbk99")
	@Dict(dicCode = "yn")
	private String fbk99;
	/**是否可退**/
	@ApiModelProperty(value = "是否可退", position = 185)
	@TableField(value ="fbk100")
	@Dict(dicCode = "yn")
	private String fbk100;
	/**不参与会员积分标志**/
	@ApiModelProperty(value = "不参与会员积分标志", position = 186)
	@TableField(value ="fbk101")
	@Dict(dicCode = "yn")
	private String fbk101;
	/**是否医保**/
	@ApiModelProperty(value = "是否医保", position = 187)
	@TableField(value ="fbk102")
	@Dict(dicCode = "yn")
	private String fbk102;
	/**温度条件**/
	@ApiModelProperty(value = "温度条件", position = 188)
	@TableField(value ="fbk103")
	@Dict(dicCode = "TEMPB")
	private String fbk103;
	/**防疫商品**/
	@ApiModelProperty(value = "防疫商品", position = 189)
	@TableField(value ="fbk104")
	@Dict(dicCode = "ZZFYSP")
	private String fbk104;
	/**专利号**/
	@ApiModelProperty(value = "专利号", position = 190)
	@TableField(value ="fbk105")
	private String fbk105;
	/**专利有效期**/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@ApiModelProperty(value = "专利有效期", position = 191)
	@TableField(value ="fbk106")
	private java.util.Date fbk106;
	/**品类经理**/
	@ApiModelProperty(value = "品类经理", position = 192)
	@TableField(value ="fbk107")
	private String fbk107;
	/**是否同步过sap:0否 1是**/
	@ApiModelProperty(value = "是否同步过sap:0否 1是", position = 193)
	@TableField(value ="sap_exist")
	@Dict(dicCode = "yn")
	private String sapExist;

    /**商品会员价**/
	@ApiModelProperty(value = "商品会员价", position = 194)
    @TableField(value ="fbk170")
    private java.math.BigDecimal fbk170;
    /**最低零售价**/
	@ApiModelProperty(value = "最低零售价", position = 195)
    @TableField(value ="fbk171")
    private java.math.BigDecimal fbk171;
    /**最高零售价**/
	@ApiModelProperty(value = "最高零售价", position = 196)
    @TableField(value ="fbk172")
    private java.math.BigDecimal fbk172;
    /**省管备案价**/
	@ApiModelProperty(value = "省管备案价", position = 197)
    @TableField(value ="fbk173")
    private java.math.BigDecimal fbk173;
    /**类别编码**/
	@ApiModelProperty(value = "类别编码", position = 198)
	@TableField(value ="fbk174")
    @Dict(dicCode = "ZZLB_ID")
    private String fbk174;
    /**净重**/
	@ApiModelProperty(value = "净重", position = 199)
    @TableField(value ="fbk175")
    private java.math.BigDecimal fbk175;
    /**重量单位**/
	@ApiModelProperty(value = "重量单位", position = 200)
    @TableField(value ="fbk176")
    @Dict(dicCode="ZRFC_MD_GET_T006A")
    private String fbk176;
    /**商品类型**/
	@ApiModelProperty(value = "商品类型", position = 201)
    @TableField(value ="fbk177")
    @Dict(dicCode="ZRFC_MD_GET_T134")
    private String fbk177;
    /**商品类目**/
	@ApiModelProperty(value = "商品类目", position = 202)
    @TableField(value ="fbk178")
    @Dict(dicCode="ZRFC_MD_GET_T023")
    private String fbk178;
    /**商品原产地（非特惠货源）**/
	@ApiModelProperty(value = "商品原产地（非特惠货源）", position = 203)
    @TableField(value ="fbk179")
    @Dict(dicCode="dq")
	private String fbk179;
    /**备用字段**/
	@ApiModelProperty(value = "备用字段", position = 204)
    @TableField(value ="fbk180")
    private String fbk180;
    /**基本计量单位**/
	@ApiModelProperty(value = "基本计量单位", position = 205)
    @TableField(value ="fbk181")
    @Dict(dicCode="ZRFC_MD_GET_T006A")
    private String fbk181;
    /**商品原产地国家**/
	@ApiModelProperty(value = "商品原产地国家", position = 206)
    @TableField(value ="fbk182")
    @Dict(dicCode="GJBM")
    private String fbk182;
    /**毛重**/
	@ApiModelProperty(value = "毛重", position = 207)
    @TableField(value ="fbk183")
    private java.math.BigDecimal fbk183;
    /**长度**/
	@ApiModelProperty(value = "长度", position = 208)
    @TableField(value ="fbk184")
    private java.math.BigDecimal fbk184;
    /**宽度**/
	@ApiModelProperty(value = "宽度", position = 209)
    @TableField(value ="fbk185")
    private java.math.BigDecimal fbk185;
    /**高度**/
	@ApiModelProperty(value = "高度", position = 210)
    @TableField(value ="fbk186")
    private java.math.BigDecimal fbk186;
    /**国际文件号(GTIN)**/
	@ApiModelProperty(value = "国际文件号(GTIN)", position = 211)
	@TableField(value ="fbk187")
	private String fbk187;
    /**基本计量单位转换分子**/
	@ApiModelProperty(value = "基本计量单位转换分子", position = 212)
    @TableField(value ="fbk188")
    private Integer fbk188;
    /**业务量**/
	@ApiModelProperty(value = "业务量", position = 213)
    @TableField(value ="fbk189")
    private java.math.BigDecimal fbk189;
    /**体积单位**/
	@ApiModelProperty(value = "体积单位", position = 214)
    @TableField(value ="fbk190")
    @Dict(dicCode="TJJILIANGDANWEI")
    private String fbk190;
    /**国际文件号(GTIN)**/
	@ApiModelProperty(value = "国际文件号(GTIN)", position = 215)
	@TableField(value ="fbk191")
	private String fbk191;
    /**帐面库存单位的可选计量单位**/
	@ApiModelProperty(value = "帐面库存单位的可选计量单位", position = 216)
    @TableField(value ="fbk192")
    @Dict(dicCode="unitCode")
    private String fbk192;
    /**基本计量单位转换分子**/
	@ApiModelProperty(value = "基本计量单位转换分子", position = 217)
    @TableField(value ="fbk193")
    private Integer fbk193;
    /**业务量**/
	@ApiModelProperty(value = "业务量", position = 218)
    @TableField(value ="fbk194")
    private java.math.BigDecimal fbk194;
    /**储存条件**/
	@ApiModelProperty(value = "存储条件", position = 219)
	@TableField(value ="fbk195")
	@Dict(dicCode = "RAUBE")
	private String fbk195;
    /**储存条件**/
	@ApiModelProperty(value = "存储条件", position = 220)
    @TableField(value ="fbk196")
    private Integer fbk196;
    /**是否首营**/
	@ApiModelProperty(value = "是否首营", position = 221)
    @TableField(value ="fbk197")
    @Dict(dicCode = "yn")
    private String fbk197;
	/**单据编码**/
	@ApiModelProperty(value = "单据编码", position = 222)
	@TableField(value ="product_request_number")
	private String productRequestNumber;
	/**供应商名称**/
	@ApiModelProperty(value = "供应商名称", position = 223)
	@TableField(value ="supplier_name")
	private String supplierName;
	/**供应商编码**/
	@ApiModelProperty(value = "供应商编码", position = 224)
	@TableField(value ="to_els_account")
	private String toElsAccount;
	/**联系人**/
	@ApiModelProperty(value = "联系人", position = 225)
	@TableField(value ="contracts")
	private String contracts;
	/**联系人电话**/
	@ApiModelProperty(value = "联系人电话", position = 226)
	@TableField(value ="contract_phone")
	private String contractPhone;
	/**质检部门电话**/
	@ApiModelProperty(value = "质检部门电话", position = 227)
	@TableField(value ="qt_phone")
	private String qtPhone;
	/**客服电话**/
	@ApiModelProperty(value = "客服电话", position = 228)
	@TableField(value ="customer_phone")
	private String customerPhone;
	/**供应对象**/
	@ApiModelProperty(value = "供应对象", position = 229)
	@TableField(value ="supply_object")
	private String supplyObject;
	/**供应商属性**/
	@ApiModelProperty(value = "供应商属性", position = 230)
	@TableField(value ="product_attribute")
	private String productAttribute;
	/**
	 * First of the extra text columns fbk200 to fbk233, and the first field documented at position
	 * 283, a jump from position 230 on productAttribute. None of these fields has a Dict or
	 * KeyWord marker, so they are plain strings end to end: stored, printed and compared exactly
	 * as given.
	 */
	@ApiModelProperty(value = "fbk200", position = 283)
	@TableField(value ="fbk200")
	private String fbk200;
	/**
	 * Shares position 283 with the fields around it, so its place in the API documentation among
	 * them is not set by position. Mapped to the fbk201 column as a plain string with no
	 * dictionary translation.
	 */
	@ApiModelProperty(value = "fbk201", position = 283)
	@TableField(value ="fbk201")
	private String fbk201;
	/**
	 * Shares position 283 with the neighbouring fields, so position alone does not order it in the
	 * API documentation. Mapped to the fbk202 column as a plain string with no dictionary
	 * translation.
	 */
	@ApiModelProperty(value = "fbk202", position = 283)
	@TableField(value ="fbk202")
	private String fbk202;
	/**
	 * Last of the four fields sharing position 283, so position does not order it among them in
	 * the API documentation. Mapped to the fbk203 column as a plain string with no dictionary
	 * translation.
	 */
	@ApiModelProperty(value = "fbk203", position = 283)
	@TableField(value ="fbk203")
	private String fbk203;

    /**
     * 物料首营基础信息备用字段204
     */
    @ApiModelProperty(value = "fbk204", position = 283)
    @TableField(value = "fbk204")
    private String fbk204;

    /**
     * 物料首营基础信息备用字段205
     */
    @ApiModelProperty(value = "fbk205", position = 283)
    @TableField(value = "fbk205")
    private String fbk205;

    /**
     * 物料首营基础信息备用字段206
     */
    @ApiModelProperty(value = "fbk206", position = 283)
    @TableField(value = "fbk206")
    private String fbk206;

    /**
     * 物料首营基础信息备用字段207
     */
    @ApiModelProperty(value = "fbk207", position = 283)
    @TableField(value = "fbk207")
    private String fbk207;

    /**
     * 物料首营基础信息备用字段208
     */
    @ApiModelProperty(value = "fbk208", position = 283)
    @TableField(value = "fbk208")
    private String fbk208;

    /**
     * 物料首营基础信息备用字段209
     */
    @ApiModelProperty(value = "fbk209", position = 283)
    @TableField(value = "fbk209")
    private String fbk209;

    /**
     * 物料首营基础信息备用字段210
     */
    @ApiModelProperty(value = "fbk210", position = 283)
    @TableField(value = "fbk210")
    private String fbk210;

    /**
     * 物料首营基础信息备用字段211
     */
    @ApiModelProperty(value = "fbk211", position = 283)
    @TableField(value = "fbk211")
    private String fbk211;

    /**
     * 物料首营基础信息备用字段212
     */
    @ApiModelProperty(value = "fbk212", position = 283)
    @TableField(value = "fbk212")
    private String fbk212;

    /**
     * 物料首营基础信息备用字段213
     */
    @ApiModelProperty(value = "fbk213", position = 283)
    @TableField(value = "fbk213")
    private String fbk213;

    /**
     * 物料首营基础信息备用字段214
     */
    @ApiModelProperty(value = "fbk214", position = 283)
    @TableField(value = "fbk214")
    private String fbk214;

    /**
     * 物料首营基础信息备用字段215
     */
    @ApiModelProperty(value = "fbk215", position = 283)
    @TableField(value = "fbk215")
    private String fbk215;

    /**
     * 物料首营基础信息备用字段216
     */
    @ApiModelProperty(value = "fbk216", position = 283)
    @TableField(value = "fbk216")
    private String fbk216;

    /**
     * 物料首营基础信息备用字段217
     */
    @ApiModelProperty(value = "fbk217", position = 283)
    @TableField(value = "fbk217")
    private String fbk217;

    /**
     * 物料首营基础信息备用字段218
     */
    @ApiModelProperty(value = "fbk218", position = 283)
    @TableField(value = "fbk218")
    private String fbk218;

    /**
     * 物料首营基础信息备用字段219
     */
    @ApiModelProperty(value = "fbk219", position = 283)
    @TableField(value = "fbk219")
    private String fbk219;

    /**
     * 物料首营基础信息备用字段220
     */
    @ApiModelProperty(value = "fbk220", position = 283)
    @TableField(value = "fbk220")
    private String fbk220;

    /**
     * 物料首营基础信息备用字段221
     */
    @ApiModelProperty(value = "fbk221", position = 283)
    @TableField(value = "fbk221")
    private String fbk221;

    /**
     * 物料首营基础信息备用字段222
     */
    @ApiModelProperty(value = "fbk222", position = 283)
    @TableField(value = "fbk222")
    private String fbk222;

    /**
     * 物料首营基础信息备用字段223
     */
    @ApiModelProperty(value = "fbk223", position = 283)
    @TableField(value = "fbk223")
    private String fbk223;

    /**
     * 物料首营基础信息备用字段224
     */
    @ApiModelProperty(value = "fbk224", position = 283)
    @TableField(value = "fbk224")
    private String fbk224;

    /**
     * 物料首营基础信息备用字段225
     */
    @ApiModelProperty(value = "fbk225", position = 283)
    @TableField(value = "fbk225")
    private String fbk225;

    /**
     * 物料首营基础信息备用字段226
     */
    @ApiModelProperty(value = "fbk226", position = 283)
    @TableField(value = "fbk226")
    private String fbk226;

    /**
     * 物料首营基础信息备用字段227
     */
    @ApiModelProperty(value = "fbk227", position = 283)
    @TableField(value = "fbk227")
    private String fbk227;

    /**
     * 物料首营基础信息备用字段228
     */
    @ApiModelProperty(value = "fbk228", position = 283)
    @TableField(value = "fbk228")
    private String fbk228;

    /**
     * 物料首营基础信息备用字段229
     */
    @ApiModelProperty(value = "fbk229", position = 283)
    @TableField(value = "fbk229")
    private String fbk229;

    /**
     * 物料首营基础信息备用字段230
     */
    @ApiModelProperty(value = "fbk230", position = 283)
    @TableField(value = "fbk230")
    private String fbk230;

    /**
     * 物料首营基础信息备用字段231
     */
    @ApiModelProperty(value = "fbk231", position = 283)
    @TableField(value = "fbk231")
    private String fbk231;

    /**
     * 物料首营基础信息备用字段232
     */
    @ApiModelProperty(value = "fbk232", position = 283)
    @TableField(value = "fbk232")
    private String fbk232;

    /**
     * 物料首营基础信息备用字段233
     */
    @ApiModelProperty(value = "fbk233", position = 283)
    @TableField(value = "fbk233")
    private String fbk233;

    /**
     * Plain read of the field. toString, equals and hashCode reach templateNumber through this
     * getter rather than the field, so a subclass override of it changes all three at once, and a
     * getter that threw would make each of them throw too.
     */
    public String getTemplateNumber() {
        return templateNumber;
    }

    /**
     * Returns the stored reference or null. A null result prints as null in toString and is equal
     * only to another null in equals.
     */
    public String getTemplateName() {
        return templateName;
    }

    /**
     * Integer wrapper; null when no template version is set, so do not unbox it unchecked.
     */
    public Integer getTemplateVersion() {
        return templateVersion;
    }

    public String getTemplateAccount() {
        return templateAccount;
    }

    /**
     * Returns the material number with no trimming or case change, so a value stored with a
     * trailing space comes back with it, and equals treats "A1" and "A1 " as different numbers.
     */
    public String getMaterialNumber() {
        return materialNumber;
    }

    public String getMaterialName() {
        return materialName;
    }

    /**
     * Returned as Object rather than String, so callers must check the runtime type before
     * casting; the mapped column value may not arrive as text.
     */
    public Object getMaterialDesc() {
        return materialDesc;
    }

    public String getMaterialGroup() {
        return materialGroup;
    }

    public String getMaterialGroupName() {
        return materialGroupName;
    }

    public String getMaterialType() {
        return materialType;
    }

    public String getMaterialTypeName() {
        return materialTypeName;
    }

    public String getCateCode() {
        return cateCode;
    }

    public String getCateName() {
        return cateName;
    }

    public String getBrand() {
        return brand;
    }

    public String getCateLevelCode() {
        return cateLevelCode;
    }

    /**
     * BigDecimal keeps the minimum order quantity exact, so fractional quantities such as 0.5 are
     * not rounded the way a double could; null means no value was stored.
     */
    public BigDecimal getMinOrderQuantity() {
        return minOrderQuantity;
    }

    /**
     * Same exact-decimal rule as the minimum order quantity; compare with compareTo, not equals,
     * because equals treats 1.0 and 1.00 as different.
     */
    public BigDecimal getMinPackQuantity() {
        return minPackQuantity;
    }

    public String getPurchaseCycle() {
        return purchaseCycle;
    }

    /**
     * Returns the raw code text. With four codes documented on the field, callers compare against
     * "1" to "4" as strings, and a null result means no type was stored.
     */
    public String getPurchaseType() {
        return purchaseType;
    }

    public String getCheckWay() {
        return checkWay;
    }

    public String getBlocDel() {
        return blocDel;
    }

    /**
     * Returns only the stored organisation code, not the joined code and name text that the
     * field's Dict annotation describes; this method reads nothing from
     * purchase_organization_info.
     */
    public String getPurchaseOrg() {
        return purchaseOrg;
    }

    /**
     * Numerator of the purchase-unit conversion; read together with the denominator, e.g. 12 over
     * 1 gives 12 base units per purchase unit. It is an Integer wrapper, so it is null when unset,
     * and unboxing it without a check throws NullPointerException.
     */
    public Integer getPurchaseUnitMolecular() {
        return purchaseUnitMolecular;
    }

    /**
     * Safety stock is held as a String, not a number; parse it before doing arithmetic and expect
     * empty or non-numeric text.
     */
    public String getSafetyStock() {
        return safetyStock;
    }

    /**
     * Denominator of the purchase-unit conversion, paired with the numerator above, e.g. 1 over 4
     * gives a quarter. It can be null or zero, so check it before dividing.
     */
    public Integer getPurchaseUnitDenominator() {
        return purchaseUnitDenominator;
    }

    /**
     * Typed as Object like the material description; do not assume it is a String.
     */
    public Object getPurchaseOrgName() {
        return purchaseOrgName;
    }

    /**
     * Gross and net weight are stored as Strings, so numeric comparison needs parsing first.
     */
    public String getGrossWeight() {
        return grossWeight;
    }

    public String getNetWeight() {
        return netWeight;
    }

    public String getOrderUnit() {
        return orderUnit;
    }

    public String getRepertoryUnit() {
        return repertoryUnit;
    }

    public String getBaseUnit() {
        return baseUnit;
    }

    public String getPurchaseUnit() {
        return purchaseUnit;
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getMaterialModel() {
        return materialModel;
    }

    public String getMaterialSpec() {
        return materialSpec;
    }

    public String getQmActivate() {
        return qmActivate;
    }

    public String getCheckType() {
        return checkType;
    }

    /**
     * Returns the flag text. Because the field has no is prefix, bean tools and Jackson see a
     * property named checkQuality through this getter.
     */
    public String getCheckQuality() {
        return checkQuality;
    }

    public String getFreeze() {
        return freeze;
    }

    public String getLocked() {
        return locked;
    }

    public String getAutoCreateCode() {
        return autoCreateCode;
    }

    public String getActivateIndicator() {
        return activateIndicator;
    }

    public String getStorageLocationCode() {
        return storageLocationCode;
    }

    /**
     * Returns the untyped product line itself, not a copy. A mutable value such as a list changed
     * through the returned reference changes this entity's state, and its hash, without any setter
     * call.
     */
    public Object getProductLine() {
        return productLine;
    }

    public BigDecimal getLackTolerance() {
        return lackTolerance;
    }

    public BigDecimal getOverTolerance() {
        return overTolerance;
    }

    public String getErpMaterialNumber() {
        return erpMaterialNumber;
    }

    public String getSpecialityCode() {
        return specialityCode;
    }

    public String getSpecialityCame() {
        return specialityCame;
    }

    public String getSpecialityCateCode() {
        return specialityCateCode;
    }

    public String getSpecialityCateCame() {
        return specialityCateCame;
    }

    public String getTexture() {
        return texture;
    }

    public String getElectricityLink() {
        return electricityLink;
    }

    public String getPicture() {
        return picture;
    }

    public String getApplyDept() {
        return applyDept;
    }

    public BigDecimal getMaterialLength() {
        return materialLength;
    }

    public BigDecimal getMaterialWide() {
        return materialWide;
    }

    public BigDecimal getMaterialHigh() {
        return materialHigh;
    }

    public String getTemperatureCondition() {
        return temperatureCondition;
    }

    public String getStorageCondition() {
        return storageCondition;
    }

    public String getMinShelfLife() {
        return minShelfLife;
    }

    public String getTotalShelfLife() {
        return totalShelfLife;
    }

    public String getOldMaterialNumber() {
        return oldMaterialNumber;
    }

    public String getQuotaArrangement() {
        return quotaArrangement;
    }

    /**
     * Returns the flow id text; together with getTaskId and getAuditStatus it gives the approval
     * state recorded on this row.
     */
    public String getFlowId() {
        return flowId;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    /**
     * Returns the text flag, not a boolean. A null result means nothing was stored, which equals
     * treats as different from "0".
     */
    public String getWriteErp() {
        return writeErp;
    }

    public String getFactory() {
        return factory;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public String getPurchaseGroup() {
        return purchaseGroup;
    }

    public String getPurchaseGroupName() {
        return purchaseGroupName;
    }

    public String getBatch() {
        return batch;
    }

    public String getCatalog() {
        return catalog;
    }

    public String getAsset() {
        return asset;
    }

    public String getSource() {
        return source;
    }

    public String getFactoryDel() {
        return factoryDel;
    }

    public String getReceivingTime() {
        return receivingTime;
    }

    public String getJit() {
        return jit;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Returns the stored reference itself. If it is a mutable container, edits made through the
     * returned value alter this entity in place: toString shows them at once, and a copy made
     * earlier stops being equal.
     */
    public Object getExtendFields() {
        return extendFields;
    }

    public String getFbk1() {
        return fbk1;
    }

    public String getFbk2() {
        return fbk2;
    }

    public String getFbk3() {
        return fbk3;
    }

    public String getFbk4() {
        return fbk4;
    }

    public String getFbk5() {
        return fbk5;
    }

    public String getFbk6() {
        return fbk6;
    }

    /**
     * Returns the Integer or null. Arithmetic such as getFbk7() + 30 unboxes it and throws
     * NullPointerException when nothing was stored.
     */
    public Integer getFbk7() {
        return fbk7;
    }

    public Integer getFbk8() {
        return fbk8;
    }

    public String getFbk9() {
        return fbk9;
    }

    public String getFbk10() {
        return fbk10;
    }

    public String getFbk11() {
        return fbk11;
    }

    public String getFbk12() {
        return fbk12;
    }

    public String getFbk13() {
        return fbk13;
    }

    public BigDecimal getFbk14() {
        return fbk14;
    }

    public String getFbk15() {
        return fbk15;
    }

    public String getFbk16() {
        return fbk16;
    }

    public String getFbk17() {
        return fbk17;
    }

    public String getFbk18() {
        return fbk18;
    }

    public String getFbk19() {
        return fbk19;
    }

    public String getFbk20() {
        return fbk20;
    }

    public String getFbk21() {
        return fbk21;
    }

    public String getFbk22() {
        return fbk22;
    }

    public String getFbk23() {
        return fbk23;
    }

    public String getFbk24() {
        return fbk24;
    }

    public BigDecimal getFbk25() {
        return fbk25;
    }

    public String getFbk26() {
        return fbk26;
    }

    public String getFbk27() {
        return fbk27;
    }

    public String getFbk28() {
        return fbk28;
    }

    public String getFbk29() {
        return fbk29;
    }

    public String getFbk30() {
        return fbk30;
    }

    public BigDecimal getFbk31() {
        return fbk31;
    }

    public BigDecimal getFbk32() {
        return fbk32;
    }

    /**
     * Returns the untyped lead time. Callers that need a number must check its runtime type first,
     * because a cast to Integer throws ClassCastException when the stored value is text.
     */
    public Object getLeadTime() {
        return leadTime;
    }

    /**
     * Returns the version number as stored. equals compares it, so two snapshots taken at
     * different versions never compare equal even when every other field matches.
     */
    public Integer getDataVersion() {
        return dataVersion;
    }

    public BigDecimal getFbk33() {
        return fbk33;
    }

    public String getFbk34() {
        return fbk34;
    }

    public String getFbk35() {
        return fbk35;
    }

    public String getFbk36() {
        return fbk36;
    }

    public String getFbk37() {
        return fbk37;
    }

    public String getFbk38() {
        return fbk38;
    }

    public String getFbk39() {
        return fbk39;
    }

    public String getFbk40() {
        return fbk40;
    }

    public String getFbk41() {
        return fbk41;
    }

    public String getFbk42() {
        return fbk42;
    }

    public String getFbk43() {
        return fbk43;
    }

    public String getFbk44() {
        return fbk44;
    }

    public String getFbk45() {
        return fbk45;
    }

    public String getFbk46() {
        return fbk46;
    }

    public BigDecimal getFbk47() {
        return fbk47;
    }

    public String getFbk48() {
        return fbk48;
    }

    public String getFbk49() {
        return fbk49;
    }

    public String getFbk50() {
        return fbk50;
    }

    public String getFbk51() {
        return fbk51;
    }

    public String getFbk52() {
        return fbk52;
    }

    /**
     * Returns the Date held by this entity, not a copy. java.util.Date is mutable, so a caller
     * that calls setTime on the result changes the stored value and this entity's hash at the same
     * moment.
     */
    public Date getFbk53() {
        return fbk53;
    }

    public Date getFbk54() {
        return fbk54;
    }

    public String getFbk55() {
        return fbk55;
    }

    public String getFbk56() {
        return fbk56;
    }

    public String getFbk57() {
        return fbk57;
    }

    /**
     * Same shared-reference behaviour as the other Date getters. Spring's DateTimeFormat
     * annotation on the field governs form and query-parameter binding, JsonFormat governs JSON;
     * this getter returns the raw Date either way.
     */
    public Date getFbk58() {
        return fbk58;
    }

    public String getFbk59() {
        return fbk59;
    }

    public String getFbk60() {
        return fbk60;
    }

    public String getFbk61() {
        return fbk61;
    }

    public String getFbk62() {
        return fbk62;
    }

    public String getFbk63() {
        return fbk63;
    }

    public String getFbk64() {
        return fbk64;
    }

    public String getFbk65() {
        return fbk65;
    }

    public String getFbk66() {
        return fbk66;
    }

    public String getFbk67() {
        return fbk67;
    }

    public String getFbk68() {
        return fbk68;
    }

    public String getFbk69() {
        return fbk69;
    }

    public String getFbk70() {
        return fbk70;
    }

    public String getFbk71() {
        return fbk71;
    }

    public String getFbk72() {
        return fbk72;
    }

    public String getFbk73() {
        return fbk73;
    }

    public String getFbk74() {
        return fbk74;
    }

    public String getFbk75() {
        return fbk75;
    }

    public String getFbk76() {
        return fbk76;
    }

    public String getFbk77() {
        return fbk77;
    }

    public String getFbk78() {
        return fbk78;
    }

    public String getFbk79() {
        return fbk79;
    }

    public Date getFbk80() {
        return fbk80;
    }

    public String getFbk81() {
        return fbk81;
    }

    public String getFbk82() {
        return fbk82;
    }

    public String getFbk83() {
        return fbk83;
    }

    public String getFbk84() {
        return fbk84;
    }

    public String getFbk85() {
        return fbk85;
    }

    public String getFbk86() {
        return fbk86;
    }

    public String getFbk87() {
        return fbk87;
    }

    public String getFbk88() {
        return fbk88;
    }

    public String getFbk89() {
        return fbk89;
    }

    public String getFbk90() {
        return fbk90;
    }

    public String getFbk91() {
        return fbk91;
    }

    public String getFbk92() {
        return fbk92;
    }

    public String getFbk93() {
        return fbk93;
    }

    public String getFbk94() {
        return fbk94;
    }

    public String getFbk95() {
        return fbk95;
    }

    public String getFbk96() {
        return fbk96;
    }

    public String getFbk97() {
        return fbk97;
    }

    public String getFbk98() {
        return fbk98;
    }

    public String getFbk99() {
        return fbk99;
    }

    public String getFbk100() {
        return fbk100;
    }

    public String getFbk101() {
        return fbk101;
    }

    public String getFbk102() {
        return fbk102;
    }

    public String getFbk103() {
        return fbk103;
    }

    public String getFbk104() {
        return fbk104;
    }

    public String getFbk105() {
        return fbk105;
    }

    public Date getFbk106() {
        return fbk106;
    }

    public String getFbk107() {
        return fbk107;
    }

    /**
     * Returns the raw marker text. The field's Dict annotation is not applied by this getter, so
     * callers receive the stored code, never a translated label.
     */
    public String getSapExist() {
        return sapExist;
    }

    public BigDecimal getFbk170() {
        return fbk170;
    }

    public BigDecimal getFbk171() {
        return fbk171;
    }

    public BigDecimal getFbk172() {
        return fbk172;
    }

    public BigDecimal getFbk173() {
        return fbk173;
    }

    public String getFbk174() {
        return fbk174;
    }

    public BigDecimal getFbk175() {
        return fbk175;
    }

    public String getFbk176() {
        return fbk176;
    }

    public String getFbk177() {
        return fbk177;
    }

    public String getFbk178() {
        return fbk178;
    }

    public String getFbk179() {
        return fbk179;
    }

    public String getFbk180() {
        return fbk180;
    }

    public String getFbk181() {
        return fbk181;
    }

    public String getFbk182() {
        return fbk182;
    }

    public BigDecimal getFbk183() {
        return fbk183;
    }

    public BigDecimal getFbk184() {
        return fbk184;
    }

    public BigDecimal getFbk185() {
        return fbk185;
    }

    public BigDecimal getFbk186() {
        return fbk186;
    }

    public String getFbk187() {
        return fbk187;
    }

    /**
     * Returns the Integer documented as a base-unit conversion numerator; fbk193 carries the same
     * label. The two can be null or differ independently.
     */
    public Integer getFbk188() {
        return fbk188;
    }

    public BigDecimal getFbk189() {
        return fbk189;
    }

    public String getFbk190() {
        return fbk190;
    }

    public String getFbk191() {
        return fbk191;
    }

    public String getFbk192() {
        return fbk192;
    }

    public Integer getFbk193() {
        return fbk193;
    }

    public BigDecimal getFbk194() {
        return fbk194;
    }

    public String getFbk195() {
        return fbk195;
    }

    /**
     * Returns an Integer, while fbk195, documented with the same storage-condition label, is a
     * String, so code reading both needs separate handling for each type.
     */
    public Integer getFbk196() {
        return fbk196;
    }

    public String getFbk197() {
        return fbk197;
    }

    public String getProductRequestNumber() {
        return productRequestNumber;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getToElsAccount() {
        return toElsAccount;
    }

    public String getContracts() {
        return contracts;
    }

    public String getContractPhone() {
        return contractPhone;
    }

    public String getQtPhone() {
        return qtPhone;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public String getSupplyObject() {
        return supplyObject;
    }

    public String getProductAttribute() {
        return productAttribute;
    }

    /**
     * Plain read of the first fbk2xx slot. Nothing in this class attaches a meaning to these
     * columns, so each caller supplies its own.
     */
    public String getFbk200() {
        return fbk200;
    }

    public String getFbk201() {
        return fbk201;
    }

    public String getFbk202() {
        return fbk202;
    }

    public String getFbk203() {
        return fbk203;
    }

    /**
     * The fbk204 to fbk233 fields are read through plain getters that return the stored reference
     * as it is. A field that was never set returns null rather than an empty string, so callers
     * must handle null themselves.
     */
    public String getFbk204() {
        return fbk204;
    }

    public String getFbk205() {
        return fbk205;
    }

    public String getFbk206() {
        return fbk206;
    }

    public String getFbk207() {
        return fbk207;
    }

    public String getFbk208() {
        return fbk208;
    }

    public String getFbk209() {
        return fbk209;
    }

    public String getFbk210() {
        return fbk210;
    }

    public String getFbk211() {
        return fbk211;
    }

    public String getFbk212() {
        return fbk212;
    }

    public String getFbk213() {
        return fbk213;
    }

    public String getFbk214() {
        return fbk214;
    }

    public String getFbk215() {
        return fbk215;
    }

    public String getFbk216() {
        return fbk216;
    }

    public String getFbk217() {
        return fbk217;
    }

    public String getFbk218() {
        return fbk218;
    }

    public String getFbk219() {
        return fbk219;
    }

    public String getFbk220() {
        return fbk220;
    }

    public String getFbk221() {
        return fbk221;
    }

    public String getFbk222() {
        return fbk222;
    }

    public String getFbk223() {
        return fbk223;
    }

    public String getFbk224() {
        return fbk224;
    }

    public String getFbk225() {
        return fbk225;
    }

    public String getFbk226() {
        return fbk226;
    }

    public String getFbk227() {
        return fbk227;
    }

    public String getFbk228() {
        return fbk228;
    }

    public String getFbk229() {
        return fbk229;
    }

    public String getFbk230() {
        return fbk230;
    }

    public String getFbk231() {
        return fbk231;
    }

    public String getFbk232() {
        return fbk232;
    }

    public String getFbk233() {
        return fbk233;
    }

    /**
     * Setters on this entity return this instead of void, so assignments can be chained in one
     * expression. For example, new
     * PurchaseMaterialHeadExtend().setTemplateNumber(a).setTemplateName(b) yields the same
     * instance with both fields set. Some bean tools only recognise setters that return void, so
     * keep that in mind before relying on one here.
     */
    public PurchaseMaterialHeadExtend setTemplateNumber(String templateNumber) {
        this.templateNumber = templateNumber;
        return this;
    }
    public PurchaseMaterialHeadExtend setTemplateName(String templateName) {
        this.templateName = templateName;
        return this;
    }
    /**
     * The template version is an Integer, so null is a legal value and means "not set". Compare it
     * with equals or unbox it only after a null check, otherwise unboxing a null throws
     * NullPointerException.
     */
    public PurchaseMaterialHeadExtend setTemplateVersion(Integer templateVersion) {
        this.templateVersion = templateVersion;
        return this;
    }
    public PurchaseMaterialHeadExtend setTemplateAccount(String templateAccount) {
        this.templateAccount = templateAccount;
        return this;
    }
    /**
     * Assigns the material number exactly as passed, so spaces or case differences become part of
     * the value that equals and hashCode see. Under MyBatis-Plus's default update strategy,
     * passing null here leaves the column unchanged on updateById instead of clearing it.
     */
    public PurchaseMaterialHeadExtend setMaterialNumber(String materialNumber) {
        this.materialNumber = materialNumber;
        return this;
    }
    public PurchaseMaterialHeadExtend setMaterialName(String materialName) {
        this.materialName = materialName;
        return this;
    }
    /**
     * The material description is declared as Object, so any value type can be assigned here
     * without a compile-time check. How it is written to and read from the column depends on the
     * type handler MyBatis-Plus picks at run time.
     */
    public PurchaseMaterialHeadExtend setMaterialDesc(Object materialDesc) {
        this.materialDesc = materialDesc;
        return this;
    }
    public PurchaseMaterialHeadExtend setMaterialGroup(String materialGroup) {
        this.materialGroup = materialGroup;
        return this;
    }
    public PurchaseMaterialHeadExtend setMaterialGroupName(String materialGroupName) {
        this.materialGroupName = materialGroupName;
        return this;
    }
    public PurchaseMaterialHeadExtend setMaterialType(String materialType) {
        this.materialType = materialType;
        return this;
    }
    public PurchaseMaterialHeadExtend setMaterialTypeName(String materialTypeName) {
        this.materialTypeName = materialTypeName;
        return this;
    }
    public PurchaseMaterialHeadExtend setCateCode(String cateCode) {
        this.cateCode = cateCode;
        return this;
    }
    public PurchaseMaterialHeadExtend setCateName(String cateName) {
        this.cateName = cateName;
        return this;
    }
    public PurchaseMaterialHeadExtend setBrand(String brand) {
        this.brand = brand;
        return this;
    }
    public PurchaseMaterialHeadExtend setCateLevelCode(String cateLevelCode) {
        this.cateLevelCode = cateLevelCode;
        return this;
    }
    /**
     * The minimum order quantity is a BigDecimal so quantities keep their exact decimal scale.
     * Compare two of these with compareTo, not equals: equals also compares scale, so 1.0 and 1.00
     * are not equal under it.
     */
    public PurchaseMaterialHeadExtend setMinOrderQuantity(BigDecimal minOrderQuantity) {
        this.minOrderQuantity = minOrderQuantity;
        return this;
    }
    public PurchaseMaterialHeadExtend setMinPackQuantity(BigDecimal minPackQuantity) {
        this.minPackQuantity = minPackQuantity;
        return this;
    }
    public PurchaseMaterialHeadExtend setPurchaseCycle(String purchaseCycle) {
        this.purchaseCycle = purchaseCycle;
        return this;
    }
    /**
     * Stores any text, including values outside the four documented codes. An int cannot be passed
     * directly, so a caller holding 2 writes String.valueOf(2), which gives "2".
     */
    public PurchaseMaterialHeadExtend setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
        return this;
    }
    public PurchaseMaterialHeadExtend setCheckWay(String checkWay) {
        this.checkWay = checkWay;
        return this;
    }
    public PurchaseMaterialHeadExtend setBlocDel(String blocDel) {
        this.blocDel = blocDel;
        return this;
    }
    /**
     * Stores only the code. purchaseOrgName is not filled from it, so a caller that changes the
     * code and not the name leaves a record whose two organisation fields disagree.
     */
    public PurchaseMaterialHeadExtend setPurchaseOrg(String purchaseOrg) {
        this.purchaseOrg = purchaseOrg;
        return this;
    }
    /**
     * The purchase unit is stored as two separate Integer fields, a numerator here and a
     * denominator below. Each is set on its own with no cross-check, so a zero or null denominator
     * is accepted at this point. Any code that divides one by the other has to guard against that.
     */
    public PurchaseMaterialHeadExtend setPurchaseUnitMolecular(Integer purchaseUnitMolecular) {
        this.purchaseUnitMolecular = purchaseUnitMolecular;
        return this;
    }
    /**
     * Accepts any text, including text that is not a number. Callers that need a quantity parse it
     * themselves: new BigDecimal("12.5") keeps 12.5 exactly, while new BigDecimal("abc") throws
     * NumberFormatException.
     */
    public PurchaseMaterialHeadExtend setSafetyStock(String safetyStock) {
        this.safetyStock = safetyStock;
        return this;
    }
    /**
     * Sets the denominator on its own. A conversion computed by callers as numerator over
     * denominator, for example 3 and 2 giving 1.5, needs BigDecimal or double arithmetic; integer
     * division 3 / 2 yields 1, and a denominator of 0 throws ArithmeticException under integer
     * division.
     */
    public PurchaseMaterialHeadExtend setPurchaseUnitDenominator(Integer purchaseUnitDenominator) {
        this.purchaseUnitDenominator = purchaseUnitDenominator;
        return this;
    }
    /**
     * The purchase organisation name is typed Object even though the organisation code beside it
     * is a String. Code reading it must check its run-time type before casting.
     */
    public PurchaseMaterialHeadExtend setPurchaseOrgName(Object purchaseOrgName) {
        this.purchaseOrgName = purchaseOrgName;
        return this;
    }
    public PurchaseMaterialHeadExtend setGrossWeight(String grossWeight) {
        this.grossWeight = grossWeight;
        return this;
    }
    public PurchaseMaterialHeadExtend setNetWeight(String netWeight) {
        this.netWeight = netWeight;
        return this;
    }
    public PurchaseMaterialHeadExtend setOrderUnit(String orderUnit) {
        this.orderUnit = orderUnit;
        return this;
    }
    public PurchaseMaterialHeadExtend setRepertoryUnit(String repertoryUnit) {
        this.repertoryUnit = repertoryUnit;
        return this;
    }
    public PurchaseMaterialHeadExtend setBaseUnit(String baseUnit) {
        this.baseUnit = baseUnit;
        return this;
    }
    public PurchaseMaterialHeadExtend setPurchaseUnit(String purchaseUnit) {
        this.purchaseUnit = purchaseUnit;
        return this;
    }
    public PurchaseMaterialHeadExtend setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
        return this;
    }
    public PurchaseMaterialHeadExtend setSourceType(String sourceType) {
        this.sourceType = sourceType;
        return this;
    }
    public PurchaseMaterialHeadExtend setMaterialModel(String materialModel) {
        this.materialModel = materialModel;
        return this;
    }
    public PurchaseMaterialHeadExtend setMaterialSpec(String materialSpec) {
        this.materialSpec = materialSpec;
        return this;
    }
    public PurchaseMaterialHeadExtend setQmActivate(String qmActivate) {
        this.qmActivate = qmActivate;
        return this;
    }
    public PurchaseMaterialHeadExtend setCheckType(String checkType) {
        this.checkType = checkType;
        return this;
    }
    public PurchaseMaterialHeadExtend setCheckQuality(String checkQuality) {
        this.checkQuality = checkQuality;
        return this;
    }
    public PurchaseMaterialHeadExtend setFreeze(String freeze) {
        this.freeze = freeze;
        return this;
    }
    public PurchaseMaterialHeadExtend setLocked(String locked) {
        this.locked = locked;
        return this;
    }
    public PurchaseMaterialHeadExtend setAutoCreateCode(String autoCreateCode) {
        this.autoCreateCode = autoCreateCode;
        return this;
    }
    public PurchaseMaterialHeadExtend setActivateIndicator(String activateIndicator) {
        this.activateIndicator = activateIndicator;
        return this;
    }
    public PurchaseMaterialHeadExtend setStorageLocationCode(String storageLocationCode) {
        this.storageLocationCode = storageLocationCode;
        return this;
    }
    public PurchaseMaterialHeadExtend setProductLine(Object productLine) {
        this.productLine = productLine;
        return this;
    }
    /**
     * The lack and over tolerances are BigDecimal and are stored exactly as given. No sign or
     * range check happens at this point, so negative values pass through unchanged.
     */
    public PurchaseMaterialHeadExtend setLackTolerance(BigDecimal lackTolerance) {
        this.lackTolerance = lackTolerance;
        return this;
    }
    public PurchaseMaterialHeadExtend setOverTolerance(BigDecimal overTolerance) {
        this.overTolerance = overTolerance;
        return this;
    }
    /**
     * Assigns the ERP number alone; materialNumber and oldMaterialNumber are untouched, so a
     * caller that renumbers a material on both sides must call both setters, which chaining allows
     * in one expression.
     */
    public PurchaseMaterialHeadExtend setErpMaterialNumber(String erpMaterialNumber) {
        this.erpMaterialNumber = erpMaterialNumber;
        return this;
    }
    public PurchaseMaterialHeadExtend setSpecialityCode(String specialityCode) {
        this.specialityCode = specialityCode;
        return this;
    }
    public PurchaseMaterialHeadExtend setSpecialityCame(String specialityCame) {
        this.specialityCame = specialityCame;
        return this;
    }
    public PurchaseMaterialHeadExtend setSpecialityCateCode(String specialityCateCode) {
        this.specialityCateCode = specialityCateCode;
        return this;
    }
    public PurchaseMaterialHeadExtend setSpecialityCateCame(String specialityCateCame) {
        this.specialityCateCame = specialityCateCame;
        return this;
    }
    public PurchaseMaterialHeadExtend setTexture(String texture) {
        this.texture = texture;
        return this;
    }
    public PurchaseMaterialHeadExtend setElectricityLink(String electricityLink) {
        this.electricityLink = electricityLink;
        return this;
    }
    public PurchaseMaterialHeadExtend setPicture(String picture) {
        this.picture = picture;
        return this;
    }
    public PurchaseMaterialHeadExtend setApplyDept(String applyDept) {
        this.applyDept = applyDept;
        return this;
    }
    /**
     * Length, width and height are separate BigDecimal fields with no unit field of their own, and
     * each may be null independently of the others.
     */
    public PurchaseMaterialHeadExtend setMaterialLength(BigDecimal materialLength) {
        this.materialLength = materialLength;
        return this;
    }
    public PurchaseMaterialHeadExtend setMaterialWide(BigDecimal materialWide) {
        this.materialWide = materialWide;
        return this;
    }
    public PurchaseMaterialHeadExtend setMaterialHigh(BigDecimal materialHigh) {
        this.materialHigh = materialHigh;
        return this;
    }
    public PurchaseMaterialHeadExtend setTemperatureCondition(String temperatureCondition) {
        this.temperatureCondition = temperatureCondition;
        return this;
    }
    public PurchaseMaterialHeadExtend setStorageCondition(String storageCondition) {
        this.storageCondition = storageCondition;
        return this;
    }
    /**
     * Stores text as given; passing "12" and "012" stores two different values that later compare
     * unequal.
     */
    public PurchaseMaterialHeadExtend setMinShelfLife(String minShelfLife) {
        this.minShelfLife = minShelfLife;
        return this;
    }
    public PurchaseMaterialHeadExtend setTotalShelfLife(String totalShelfLife) {
        this.totalShelfLife = totalShelfLife;
        return this;
    }
    public PurchaseMaterialHeadExtend setOldMaterialNumber(String oldMaterialNumber) {
        this.oldMaterialNumber = oldMaterialNumber;
        return this;
    }
    public PurchaseMaterialHeadExtend setQuotaArrangement(String quotaArrangement) {
        this.quotaArrangement = quotaArrangement;
        return this;
    }
    /**
     * Assigns the approval flow id alone; taskId and auditStatus keep their old values until set
     * separately, so a caller starting a new flow sets all three together, for example
     * setFlowId(f).setTaskId(t).setAuditStatus(s).
     */
    public PurchaseMaterialHeadExtend setFlowId(String flowId) {
        this.flowId = flowId;
        return this;
    }
    public PurchaseMaterialHeadExtend setTaskId(String taskId) {
        this.taskId = taskId;
        return this;
    }
    /**
     * Assigns the status text without checking it against any list. No transition rule between
     * statuses exists in this class, so moving straight from any value to any other is accepted.
     */
    public PurchaseMaterialHeadExtend setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
        return this;
    }
    /**
     * Stores the flag text; passing "true" or "Y" is accepted even though the documented values
     * are "0" and "1", and equals then treats it as one more distinct value.
     */
    public PurchaseMaterialHeadExtend setWriteErp(String writeErp) {
        this.writeErp = writeErp;
        return this;
    }
    public PurchaseMaterialHeadExtend setFactory(String factory) {
        this.factory = factory;
        return this;
    }
    public PurchaseMaterialHeadExtend setFactoryName(String factoryName) {
        this.factoryName = factoryName;
        return this;
    }
    public PurchaseMaterialHeadExtend setPurchaseGroup(String purchaseGroup) {
        this.purchaseGroup = purchaseGroup;
        return this;
    }
    public PurchaseMaterialHeadExtend setPurchaseGroupName(String purchaseGroupName) {
        this.purchaseGroupName = purchaseGroupName;
        return this;
    }
    /**
     * Stores the batch-management flag text. The column is_batch is mapped explicitly on the
     * field, and the setter name follows the field name batch, so a bean tool setting property
     * batch reaches this method.
     */
    public PurchaseMaterialHeadExtend setBatch(String batch) {
        this.batch = batch;
        return this;
    }
    public PurchaseMaterialHeadExtend setCatalog(String catalog) {
        this.catalog = catalog;
        return this;
    }
    public PurchaseMaterialHeadExtend setAsset(String asset) {
        this.asset = asset;
        return this;
    }
    public PurchaseMaterialHeadExtend setSource(String source) {
        this.source = source;
        return this;
    }
    public PurchaseMaterialHeadExtend setFactoryDel(String factoryDel) {
        this.factoryDel = factoryDel;
        return this;
    }
    public PurchaseMaterialHeadExtend setReceivingTime(String receivingTime) {
        this.receivingTime = receivingTime;
        return this;
    }
    public PurchaseMaterialHeadExtend setJit(String jit) {
        this.jit = jit;
        return this;
    }
    /**
     * Assigns the remark. fbk16 is documented with the same remark label and fbk17 as another
     * remark, so text meant for one of them must go through the matching setter; this one never
     * touches them.
     */
    public PurchaseMaterialHeadExtend setRemark(String remark) {
        this.remark = remark;
        return this;
    }
    /**
     * The extend fields value is typed Object, so its structure is decided entirely by the caller.
     * Nothing in this entity validates what is stored there.
     */
    public PurchaseMaterialHeadExtend setExtendFields(Object extendFields) {
        this.extendFields = extendFields;
        return this;
    }
    /**
     * Stores the raw code without consulting the field's Dict annotation, so an unknown code is
     * accepted exactly as passed.
     */
    public PurchaseMaterialHeadExtend setFbk1(String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }
    public PurchaseMaterialHeadExtend setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }
    /**
     * Stores the text documented as the GTIN. fbk187 and fbk191 carry the same GTIN label, and
     * this setter writes only fbk3, so a caller keeping all three in step must set each.
     */
    public PurchaseMaterialHeadExtend setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }
    public PurchaseMaterialHeadExtend setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }
    public PurchaseMaterialHeadExtend setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }
    public PurchaseMaterialHeadExtend setFbk6(String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }
    /**
     * The fbk7 and fbk8 setters take Integer, while the fbk1 to fbk6 setters take String. Callers
     * must pass the matching boxed type, and null is accepted.
     */
    public PurchaseMaterialHeadExtend setFbk7(Integer fbk7) {
        this.fbk7 = fbk7;
        return this;
    }
    /**
     * Integer setter for the total validity value. Passing a String such as "24" does not compile;
     * convert with Integer.valueOf("24") first, which throws NumberFormatException on text like
     * "24m".
     */
    public PurchaseMaterialHeadExtend setFbk8(Integer fbk8) {
        this.fbk8 = fbk8;
        return this;
    }
    public PurchaseMaterialHeadExtend setFbk9(String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }
    public PurchaseMaterialHeadExtend setFbk10(String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }
    public PurchaseMaterialHeadExtend setFbk11(String fbk11) {
        this.fbk11 = fbk11;
        return this;
    }
    public PurchaseMaterialHeadExtend setFbk12(String fbk12) {
        this.fbk12 = fbk12;
        return this;
    }
    /**
     * Stores a unit code. fbk4, fbk176 and fbk181 share this field's dicCode on their Dict
     * annotations, yet each is a separate column set through its own setter.
     */
    public PurchaseMaterialHeadExtend setFbk13(String fbk13) {
        this.fbk13 = fbk13;
        return this;
    }
    /**
     * The fbk14 and fbk25 setters take BigDecimal, unlike the String-typed fbk neighbours around
     * them. Values keep their exact scale through assignment.
     */
    public PurchaseMaterialHeadExtend setFbk14(BigDecimal fbk14) {
        this.fbk14 = fbk14;
        return this;
    }
    public PurchaseMaterialHeadExtend setFbk15(String fbk15) {
        this.fbk15 = fbk15;
        return this;
    }
    public PurchaseMaterialHeadExtend setFbk16(String fbk16) {
        this.fbk16 = fbk16;
        return this;
    }
    public PurchaseMaterialHeadExtend setFbk17(String fbk17) {
        this.fbk17 = fbk17;
        return this;
    }
    public PurchaseMaterialHeadExtend setFbk18(String fbk18) {
        this.fbk18 = fbk18;
        return this;
    }
    public PurchaseMaterialHeadExtend setFbk19(String fbk19) {
        this.fbk19 = fbk19;
        return this;
    }
    public PurchaseMaterialHeadExtend setFbk20(String fbk20) {
        this.fbk20 = fbk20;
        return this;
    }
    public PurchaseMaterialHeadExtend setFbk21(String fbk21) {
        this.fbk21 = fbk21;
        return this;
    }
    public PurchaseMaterialHeadExtend setFbk22(String fbk22) {
        this.fbk22 = fbk22;
        return this;
    }
    public PurchaseMaterialHeadExtend setFbk23(String fbk23) {
        this.fbk23 = fbk23;
        return this;
    }
    public PurchaseMaterialHeadExtend setFbk24(String fbk24) {
        this.fbk24 = fbk24;
        return this;
    }
    /**
     * BigDecimal setter. A value built from a double, such as new BigDecimal(0.1), keeps the long
     * binary expansion of 0.1, while BigDecimal.valueOf(0.1) or new BigDecimal("0.1") stores 0.1
     * exactly; the setter keeps whatever it receives.
     */
    public PurchaseMaterialHeadExtend setFbk25(BigDecimal fbk25) {
        this.fbk25 = fbk25;
        return this;
    }

    /**
     * Setters are written out by hand and return this so calls can be chained. Lombok's Data does
     * not generate a setter that already exists, so these replace the generated ones. Keep the
     * return type as this class, or chained calls will stop compiling.
     */
    public  PurchaseMaterialHeadExtend setFbk26(String fbk26) {
        this.fbk26 = fbk26;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk27(String fbk27) {
        this.fbk27 = fbk27;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk28(String fbk28) {
        this.fbk28 = fbk28;
        return this;
    }
    public PurchaseMaterialHeadExtend setFbk29(String fbk29) {
        this.fbk29 = fbk29;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk30(String fbk30) {
        this.fbk30 = fbk30;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk31(BigDecimal fbk31) {
        this.fbk31 = fbk31;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk32(BigDecimal fbk32) {
        this.fbk32 = fbk32;
        return this;
    }
    /**
     * Takes any object, matching the untyped leadTime field.
     */
    public  PurchaseMaterialHeadExtend setLeadTime(Object leadTime) {
        this.leadTime = leadTime;
        return this;
    }
    /**
     * Sets the value as given; nothing here checks or advances it.
     */
    public  PurchaseMaterialHeadExtend setDataVersion(Integer dataVersion) {
        this.dataVersion = dataVersion;
        return this;
    }
    /**
     * Stores the BigDecimal reference as given. BigDecimal is immutable, so sharing one instance
     * between records cannot let arithmetic on one record change another's value.
     */
    public  PurchaseMaterialHeadExtend setFbk33(BigDecimal fbk33) {
        this.fbk33 = fbk33;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk34(String fbk34) {
        this.fbk34 = fbk34;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk35(String fbk35) {
        this.fbk35 = fbk35;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk36(String fbk36) {
        this.fbk36 = fbk36;
        return this;
    }
    /**
     * Stores the purchase mode code; fbk43 holds a remark on the same mode, and neither setter
     * touches the other field.
     */
    public  PurchaseMaterialHeadExtend setFbk37(String fbk37) {
        this.fbk37 = fbk37;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk38(String fbk38) {
        this.fbk38 = fbk38;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk39(String fbk39) {
        this.fbk39 = fbk39;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk40(String fbk40) {
        this.fbk40 = fbk40;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk41(String fbk41) {
        this.fbk41 = fbk41;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk42(String fbk42) {
        this.fbk42 = fbk42;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk43(String fbk43) {
        this.fbk43 = fbk43;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk44(String fbk44) {
        this.fbk44 = fbk44;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk45(String fbk45) {
        this.fbk45 = fbk45;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk46(String fbk46) {
        this.fbk46 = fbk46;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk47(BigDecimal fbk47) {
        this.fbk47 = fbk47;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk48(String fbk48) {
        this.fbk48 = fbk48;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk49(String fbk49) {
        this.fbk49 = fbk49;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk50(String fbk50) {
        this.fbk50 = fbk50;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk51(String fbk51) {
        this.fbk51 = fbk51;
        return this;
    }
    /**
     * Stores the certificate number text; its dates live in fbk53 and fbk54 as Date values, each
     * set through its own annotated setter.
     */
    public  PurchaseMaterialHeadExtend setFbk52(String fbk52) {
        this.fbk52 = fbk52;
        return this;
    }
    /**
     * The JsonFormat on this setter governs how Jackson reads the value: input must be a plain
     * "yyyy-MM-dd" date, taken as midnight in GMT+8. A time part or another pattern fails to bind,
     * and the same day sent in another zone's terms can shift by one day when stored.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    public  PurchaseMaterialHeadExtend setFbk53(Date fbk53) {
        this.fbk53 = fbk53;
        return this;
    }
    /**
     * Same date rule as the setter above: "yyyy-MM-dd", read in GMT+8.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    public  PurchaseMaterialHeadExtend setFbk54(Date fbk54) {
        this.fbk54 = fbk54;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk55(String fbk55) {
        this.fbk55 = fbk55;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk56(String fbk56) {
        this.fbk56 = fbk56;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk57(String fbk57) {
        this.fbk57 = fbk57;
        return this;
    }
    /**
     * Date input here is also parsed as "yyyy-MM-dd" in GMT+8; dropping the annotation would fall
     * back to Jackson's default date handling for this field only.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    public  PurchaseMaterialHeadExtend setFbk58(Date fbk58) {
        this.fbk58 = fbk58;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk59(String fbk59) {
        this.fbk59 = fbk59;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk60(String fbk60) {
        this.fbk60 = fbk60;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk61(String fbk61) {
        this.fbk61 = fbk61;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk62(String fbk62) {
        this.fbk62 = fbk62;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk63(String fbk63) {
        this.fbk63 = fbk63;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk64(String fbk64) {
        this.fbk64 = fbk64;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk65(String fbk65) {
        this.fbk65 = fbk65;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk66(String fbk66) {
        this.fbk66 = fbk66;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk67(String fbk67) {
        this.fbk67 = fbk67;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk68(String fbk68) {
        this.fbk68 = fbk68;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk69(String fbk69) {
        this.fbk69 = fbk69;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk70(String fbk70) {
        this.fbk70 = fbk70;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk71(String fbk71) {
        this.fbk71 = fbk71;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk72(String fbk72) {
        this.fbk72 = fbk72;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk73(String fbk73) {
        this.fbk73 = fbk73;
        return this;
    }

    public  PurchaseMaterialHeadExtend setFbk74(String fbk74) {
        this.fbk74 = fbk74;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk75(String fbk75) {
        this.fbk75 = fbk75;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk76(String fbk76) {
        this.fbk76 = fbk76;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk77(String fbk77) {
        this.fbk77 = fbk77;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk78(String fbk78) {
        this.fbk78 = fbk78;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk79(String fbk79) {
        this.fbk79 = fbk79;
        return this;
    }
    /**
     * Parsed as "yyyy-MM-dd" in GMT+8 like the other date setters; keep the pattern in step with
     * whatever format clients send.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    public  PurchaseMaterialHeadExtend setFbk80(Date fbk80) {
        this.fbk80 = fbk80;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk81(String fbk81) {
        this.fbk81 = fbk81;
        return this;
    }
    /**
     * Stores the licence number text; its validity date is fbk80, set separately as a Date, so
     * updating the number leaves the old date in place.
     */
    public  PurchaseMaterialHeadExtend setFbk82(String fbk82) {
        this.fbk82 = fbk82;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk83(String fbk83) {
        this.fbk83 = fbk83;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk84(String fbk84) {
        this.fbk84 = fbk84;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk85(String fbk85) {
        this.fbk85 = fbk85;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk86(String fbk86) {
        this.fbk86 = fbk86;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk87(String fbk87) {
        this.fbk87 = fbk87;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk88(String fbk88) {
        this.fbk88 = fbk88;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk89(String fbk89) {
        this.fbk89 = fbk89;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk90(String fbk90) {
        this.fbk90 = fbk90;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk91(String fbk91) {
        this.fbk91 = fbk91;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk92(String fbk92) {
        this.fbk92 = fbk92;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk93(String fbk93) {
        this.fbk93 = fbk93;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk94(String fbk94) {
        this.fbk94 = fbk94;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk95(String fbk95) {
        this.fbk95 = fbk95;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk96(String fbk96) {
        this.fbk96 = fbk96;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk97(String fbk97) {
        this.fbk97 = fbk97;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk98(String fbk98) {
        this.fbk98 = fbk98;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk99(String fbk99) {
        this.fbk99 = fbk99;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk100(String fbk100) {
        this.fbk100 = fbk100;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk101(String fbk101) {
        this.fbk101 = fbk101;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk102(String fbk102) {
        this.fbk102 = fbk102;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk103(String fbk103) {
        this.fbk103 = fbk103;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk104(String fbk104) {
        this.fbk104 = fbk104;
        return this;
    }
    /**
     * Stores the patent number text; fbk106 holds its validity as a Date through a separate
     * setter, so changing one leaves the other as it was.
     */
    public  PurchaseMaterialHeadExtend setFbk105(String fbk105) {
        this.fbk105 = fbk105;
        return this;
    }
    /**
     * Last date setter with the "yyyy-MM-dd", GMT+8 rule; any new Date field needs the same
     * annotation to bind in the same way.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    public  PurchaseMaterialHeadExtend setFbk106(Date fbk106) {
        this.fbk106 = fbk106;
        return this;
    }

    public  PurchaseMaterialHeadExtend setFbk107(String fbk107) {
        this.fbk107 = fbk107;
        return this;
    }
    /**
     * Stores the sync marker text. Nothing here sets it automatically; code that performs the sync
     * has to call this setter, and the value then changes equality like any other field.
     */
    public  PurchaseMaterialHeadExtend setSapExist(String sapExist) {
        this.sapExist = sapExist;
        return this;
    }

    /**
     * Numeric setters in this range take BigDecimal, Integer or String per field; passing a
     * different type needs a conversion by the caller, since each setter's signature fixes the
     * accepted type.
     */
    public PurchaseMaterialHeadExtend setFbk170(BigDecimal fbk170) {
        this.fbk170 = fbk170;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk171(BigDecimal fbk171) {
        this.fbk171 = fbk171;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk172(BigDecimal fbk172) {
        this.fbk172 = fbk172;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk173(BigDecimal fbk173) {
        this.fbk173 = fbk173;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk174(String fbk174) {
        this.fbk174 = fbk174;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk175(BigDecimal fbk175) {
        this.fbk175 = fbk175;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk176(String fbk176) {
        this.fbk176 = fbk176;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk177(String fbk177) {
        this.fbk177 = fbk177;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk178(String fbk178) {
        this.fbk178 = fbk178;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk179(String fbk179) {
        this.fbk179 = fbk179;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk180(String fbk180) {
        this.fbk180 = fbk180;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk181(String fbk181) {
        this.fbk181 = fbk181;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk182(String fbk182) {
        this.fbk182 = fbk182;
        return this;
    }

    /**
     * Stores the BigDecimal documented as gross weight; grossWeight keeps a text version under the
     * same label, and this setter does not update it.
     */
    public PurchaseMaterialHeadExtend setFbk183(BigDecimal fbk183) {
        this.fbk183 = fbk183;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk184(BigDecimal fbk184) {
        this.fbk184 = fbk184;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk185(BigDecimal fbk185) {
        this.fbk185 = fbk185;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk186(BigDecimal fbk186) {
        this.fbk186 = fbk186;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk187(String fbk187) {
        this.fbk187 = fbk187;
        return this;
    }

    /**
     * Integer setter, one of three in the fbk170 to fbk197 range that take Integer rather than
     * BigDecimal or String; fbk193 and fbk196 are the others.
     */
    public PurchaseMaterialHeadExtend setFbk188(Integer fbk188) {
        this.fbk188 = fbk188;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk189(BigDecimal fbk189) {
        this.fbk189 = fbk189;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk190(String fbk190) {
        this.fbk190 = fbk190;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk191(String fbk191) {
        this.fbk191 = fbk191;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk192(String fbk192) {
        this.fbk192 = fbk192;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk193(Integer fbk193) {
        this.fbk193 = fbk193;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk194(BigDecimal fbk194) {
        this.fbk194 = fbk194;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk195(String fbk195) {
        this.fbk195 = fbk195;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk196(Integer fbk196) {
        this.fbk196 = fbk196;
        return this;
    }

    /**
     * Stores the flag text documented as whether the record is a first-time entry, with a Dict
     * annotation on the field. Like the other flag setters it accepts any text.
     */
    public PurchaseMaterialHeadExtend setFbk197(String fbk197) {
        this.fbk197 = fbk197;
        return this;
    }

    /**
     * Plain chained setters for supplier and contact details; values are stored as given,
     * including null or empty strings.
     */
    public PurchaseMaterialHeadExtend setProductRequestNumber(String productRequestNumber) {
        this.productRequestNumber = productRequestNumber;
        return this;
    }

    public PurchaseMaterialHeadExtend setSupplierName(String supplierName) {
        this.supplierName = supplierName;
        return this;
    }

    public PurchaseMaterialHeadExtend setToElsAccount(String toElsAccount) {
        this.toElsAccount = toElsAccount;
        return this;
    }

    public PurchaseMaterialHeadExtend setContracts(String contracts) {
        this.contracts = contracts;
        return this;
    }

    /**
     * Stores the phone text exactly as passed, with no format check, so spaces, dashes or a
     * country prefix are kept and make otherwise matching records unequal.
     */
    public PurchaseMaterialHeadExtend setContractPhone(String contractPhone) {
        this.contractPhone = contractPhone;
        return this;
    }

    public PurchaseMaterialHeadExtend setQtPhone(String qtPhone) {
        this.qtPhone = qtPhone;
        return this;
    }

    public PurchaseMaterialHeadExtend setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
        return this;
    }

    public PurchaseMaterialHeadExtend setSupplyObject(String supplyObject) {
        this.supplyObject = supplyObject;
        return this;
    }

    /**
     * Setters return this so calls can be chained, e.g. new
     * PurchaseMaterialHeadExtend().setFbk200(a).setFbk201(b). A setter that returned void would
     * break such chains in callers. Null is stored as given.
     */
    public PurchaseMaterialHeadExtend setProductAttribute(final String productAttribute) {
        this.productAttribute = productAttribute;
        return this;
    }

    /**
     * Same fluent pattern as setProductAttribute. The setter only assigns and returns this, with
     * no trimming or checks.
     */
    public PurchaseMaterialHeadExtend setFbk200(final String fbk200) {
        this.fbk200 = fbk200;
        return this;
    }

    /**
     * Fluent setter. Null or empty input is stored unchanged.
     */
    public PurchaseMaterialHeadExtend setFbk201(final String fbk201) {
        this.fbk201 = fbk201;
        return this;
    }

    /**
     * The final modifier on the parameter only stops reassignment inside this method body; it has
     * no effect on callers or on what is stored.
     */
    public PurchaseMaterialHeadExtend setFbk202(final String fbk202) {
        this.fbk202 = fbk202;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk203(final String fbk203) {
        this.fbk203 = fbk203;
        return this;
    }

    /**
     * Assigns one of the thirty slots fbk204 to fbk233. Those setters share identical code, so a
     * change in behaviour to one, such as trimming, would have to be repeated in each to keep them
     * alike.
     */
    public PurchaseMaterialHeadExtend setFbk204(final String fbk204) {
        this.fbk204 = fbk204;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk205(final String fbk205) {
        this.fbk205 = fbk205;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk206(final String fbk206) {
        this.fbk206 = fbk206;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk207(final String fbk207) {
        this.fbk207 = fbk207;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk208(final String fbk208) {
        this.fbk208 = fbk208;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk209(final String fbk209) {
        this.fbk209 = fbk209;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk210(final String fbk210) {
        this.fbk210 = fbk210;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk211(final String fbk211) {
        this.fbk211 = fbk211;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk212(final String fbk212) {
        this.fbk212 = fbk212;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk213(final String fbk213) {
        this.fbk213 = fbk213;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk214(final String fbk214) {
        this.fbk214 = fbk214;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk215(final String fbk215) {
        this.fbk215 = fbk215;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk216(final String fbk216) {
        this.fbk216 = fbk216;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk217(final String fbk217) {
        this.fbk217 = fbk217;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk218(final String fbk218) {
        this.fbk218 = fbk218;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk219(final String fbk219) {
        this.fbk219 = fbk219;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk220(final String fbk220) {
        this.fbk220 = fbk220;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk221(final String fbk221) {
        this.fbk221 = fbk221;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk222(final String fbk222) {
        this.fbk222 = fbk222;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk223(final String fbk223) {
        this.fbk223 = fbk223;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk224(final String fbk224) {
        this.fbk224 = fbk224;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk225(final String fbk225) {
        this.fbk225 = fbk225;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk226(final String fbk226) {
        this.fbk226 = fbk226;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk227(final String fbk227) {
        this.fbk227 = fbk227;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk228(final String fbk228) {
        this.fbk228 = fbk228;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk229(final String fbk229) {
        this.fbk229 = fbk229;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk230(final String fbk230) {
        this.fbk230 = fbk230;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk231(final String fbk231) {
        this.fbk231 = fbk231;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk232(final String fbk232) {
        this.fbk232 = fbk232;
        return this;
    }

    /**
     * Last fluent setter in the fbk200 to fbk233 run. The toString output ends with this field.
     */
    public PurchaseMaterialHeadExtend setFbk233(final String fbk233) {
        this.fbk233 = fbk233;
        return this;
    }

    /**
     * Each getter this method calls is declared in this class, so the output covers this entity's
     * own fields and no BaseEntity value. Dates print through Date.toString in the JVM's default
     * zone, not through the yyyy-MM-dd JSON pattern, and BigDecimal prints through its toString,
     * which can use exponent form such as 1E+3. Object-typed fields print whatever their runtime
     * toString returns, and contact and phone fields are included, so log lines built from this
     * method carry that content.
     */
    @Override
    public String toString() {
        // Builds a Lombok-style "Name(field=value, ...)" string. It reads most values through
        // getters this class does not declare, so they come from BaseEntity. A getter that is
        // overridden or throws changes or breaks this output. StringBuilder.append writes a null
        // value as "null", so unset fields print as "field=null" rather than failing. The class
        // name is written literally, so it must be updated by hand if the class is renamed.
        StringBuilder builder = new StringBuilder().append("PurchaseMaterialHeadExtend(templateNumber=")
                .append(getTemplateNumber()).append(", templateName=").append(getTemplateName())
                .append(", templateVersion=").append(getTemplateVersion()).append(", templateAccount=")
                .append(getTemplateAccount()).append(", materialNumber=").append(getMaterialNumber())
                .append(", materialName=").append(getMaterialName()).append(", materialDesc=").append(getMaterialDesc())
                .append(", materialGroup=").append(getMaterialGroup()).append(", materialGroupName=")
                .append(getMaterialGroupName()).append(", materialType=").append(getMaterialType())
                .append(", materialTypeName=").append(getMaterialTypeName()).append(", cateCode=").append(getCateCode())
                .append(", cateName=").append(getCateName()).append(", brand=").append(getBrand())
                .append(", cateLevelCode=").append(getCateLevelCode()).append(", minOrderQuantity=")
                .append(getMinOrderQuantity()).append(", minPackQuantity=").append(getMinPackQuantity())
                .append(", purchaseCycle=").append(getPurchaseCycle()).append(", purchaseType=")
                .append(getPurchaseType()).append(", checkWay=").append(getCheckWay()).append(", blocDel=")
                .append(getBlocDel()).append(", purchaseOrg=").append(getPurchaseOrg())
                .append(", purchaseUnitMolecular=").append(getPurchaseUnitMolecular()).append(", safetyStock=")
                .append(getSafetyStock()).append(", purchaseUnitDenominator=").append(getPurchaseUnitDenominator())
                .append(", purchaseOrgName=").append(getPurchaseOrgName()).append(", grossWeight=")
                .append(getGrossWeight()).append(", netWeight=").append(getNetWeight()).append(", orderUnit=")
                .append(getOrderUnit()).append(", repertoryUnit=").append(getRepertoryUnit()).append(", baseUnit=")
                .append(getBaseUnit()).append(", purchaseUnit=").append(getPurchaseUnit()).append(", weightUnit=")
                .append(getWeightUnit()).append(", sourceType=").append(getSourceType()).append(", materialModel=")
                .append(getMaterialModel()).append(", materialSpec=").append(getMaterialSpec()).append(", qmActivate=")
                .append(getQmActivate()).append(", checkType=").append(getCheckType()).append(", checkQuality=")
                .append(getCheckQuality()).append(", freeze=").append(getFreeze()).append(", locked=")
                .append(getLocked()).append(", autoCreateCode=").append(getAutoCreateCode())
                .append(", activateIndicator=").append(getActivateIndicator()).append(", storageLocationCode=")
                .append(getStorageLocationCode()).append(", productLine=").append(getProductLine())
                .append(", lackTolerance=").append(getLackTolerance()).append(", overTolerance=")
                .append(getOverTolerance()).append(", erpMaterialNumber=").append(getErpMaterialNumber())
                .append(", specialityCode=").append(getSpecialityCode()).append(", specialityCame=")
                .append(getSpecialityCame()).append(", specialityCateCode=").append(getSpecialityCateCode())
                .append(", specialityCateCame=").append(getSpecialityCateCame()).append(", texture=")
                .append(getTexture()).append(", electricityLink=").append(getElectricityLink()).append(", picture=")
                .append(getPicture()).append(", applyDept=").append(getApplyDept()).append(", materialLength=")
                .append(getMaterialLength()).append(", materialWide=").append(getMaterialWide())
                .append(", materialHigh=").append(getMaterialHigh()).append(", temperatureCondition=")
                .append(getTemperatureCondition()).append(", storageCondition=").append(getStorageCondition())
                .append(", minShelfLife=").append(getMinShelfLife()).append(", totalShelfLife=")
                .append(getTotalShelfLife()).append(", oldMaterialNumber=").append(getOldMaterialNumber())
                .append(", quotaArrangement=").append(getQuotaArrangement()).append(", flowId=").append(getFlowId())
                .append(", taskId=").append(getTaskId()).append(", auditStatus=").append(getAuditStatus())
                .append(", writeErp=").append(getWriteErp()).append(", factory=").append(getFactory())
                .append(", factoryName=").append(getFactoryName()).append(", purchaseGroup=").append(getPurchaseGroup())
                .append(", purchaseGroupName=").append(getPurchaseGroupName()).append(", batch=").append(getBatch())
                .append(", catalog=").append(getCatalog()).append(", asset=").append(getAsset()).append(", source=")
                .append(getSource()).append(", factoryDel=").append(getFactoryDel()).append(", receivingTime=")
                .append(getReceivingTime()).append(", jit=").append(getJit()).append(", remark=").append(getRemark())
                .append(", extendFields=").append(getExtendFields()).append(", fbk1=").append(getFbk1())
                .append(", fbk2=").append(getFbk2()).append(", fbk3=").append(getFbk3()).append(", fbk4=")
                .append(getFbk4()).append(", fbk5=").append(getFbk5()).append(", fbk6=").append(getFbk6())
                .append(", fbk7=").append(getFbk7()).append(", fbk8=").append(getFbk8()).append(", fbk9=")
                .append(getFbk9()).append(", fbk10=").append(getFbk10()).append(", fbk11=").append(getFbk11())
                .append(", fbk12=").append(getFbk12()).append(", fbk13=").append(getFbk13()).append(", fbk14=")
                .append(getFbk14()).append(", fbk15=").append(getFbk15()).append(", fbk16=").append(getFbk16())
                .append(", fbk17=").append(getFbk17()).append(", fbk18=").append(getFbk18()).append(", fbk19=")
                .append(getFbk19()).append(", fbk20=").append(getFbk20()).append(", fbk21=").append(getFbk21())
                .append(", fbk22=").append(getFbk22()).append(", fbk23=").append(getFbk23()).append(", fbk24=")
                .append(getFbk24()).append(", fbk25=").append(getFbk25()).append(", fbk26=").append(getFbk26())
                .append(", fbk27=").append(getFbk27()).append(", fbk28=").append(getFbk28()).append(", fbk29=")
                .append(getFbk29()).append(", fbk30=").append(getFbk30()).append(", fbk31=").append(getFbk31())
                .append(", fbk32=").append(getFbk32()).append(", leadTime=").append(getLeadTime())
                .append(", dataVersion=").append(getDataVersion()).append(", fbk33=").append(getFbk33())
                .append(", fbk34=").append(getFbk34()).append(", fbk35=").append(getFbk35()).append(", fbk36=")
                .append(getFbk36()).append(", fbk37=").append(getFbk37()).append(", fbk38=").append(getFbk38())
                .append(", fbk39=").append(getFbk39()).append(", fbk40=").append(getFbk40()).append(", fbk41=")
                .append(getFbk41()).append(", fbk42=").append(getFbk42()).append(", fbk43=").append(getFbk43())
                .append(", fbk44=").append(getFbk44()).append(", fbk45=").append(getFbk45()).append(", fbk46=")
                .append(getFbk46()).append(", fbk47=").append(getFbk47()).append(", fbk48=").append(getFbk48())
                .append(", fbk49=").append(getFbk49()).append(", fbk50=").append(getFbk50()).append(", fbk51=")
                .append(getFbk51()).append(", fbk52=").append(getFbk52()).append(", fbk53=").append(getFbk53())
                .append(", fbk54=").append(getFbk54()).append(", fbk55=").append(getFbk55()).append(", fbk56=")
                .append(getFbk56()).append(", fbk57=").append(getFbk57()).append(", fbk58=").append(getFbk58())
                .append(", fbk59=").append(getFbk59()).append(", fbk60=").append(getFbk60()).append(", fbk61=")
                .append(getFbk61()).append(", fbk62=").append(getFbk62()).append(", fbk63=").append(getFbk63())
                .append(", fbk64=").append(getFbk64()).append(", fbk65=").append(getFbk65()).append(", fbk66=")
                .append(getFbk66()).append(", fbk67=").append(getFbk67()).append(", fbk68=").append(getFbk68())
                .append(", fbk69=").append(getFbk69()).append(", fbk70=").append(getFbk70()).append(", fbk71=")
                .append(getFbk71()).append(", fbk72=").append(getFbk72()).append(", fbk73=").append(getFbk73())
                .append(", fbk74=").append(getFbk74()).append(", fbk75=").append(getFbk75()).append(", fbk76=")
                .append(getFbk76()).append(", fbk77=").append(getFbk77()).append(", fbk78=").append(getFbk78())
                .append(", fbk79=").append(getFbk79()).append(", fbk80=").append(getFbk80()).append(", fbk81=")
                .append(getFbk81()).append(", fbk82=").append(getFbk82()).append(", fbk83=").append(getFbk83())
                .append(", fbk84=").append(getFbk84()).append(", fbk85=").append(getFbk85()).append(", fbk86=")
                .append(getFbk86()).append(", fbk87=").append(getFbk87()).append(", fbk88=").append(getFbk88())
                .append(", fbk89=").append(getFbk89()).append(", fbk90=").append(getFbk90()).append(", fbk91=")
                .append(getFbk91()).append(", fbk92=").append(getFbk92()).append(", fbk93=").append(getFbk93())
                .append(", fbk94=").append(getFbk94()).append(", fbk95=").append(getFbk95()).append(", fbk96=")
                .append(getFbk96()).append(", fbk97=").append(getFbk97()).append(", fbk98=").append(getFbk98())
                .append(", fbk99=").append(getFbk99()).append(", fbk100=").append(getFbk100()).append(", fbk101=")
                .append(getFbk101()).append(", fbk102=").append(getFbk102()).append(", fbk103=").append(getFbk103())
                .append(", fbk104=").append(getFbk104()).append(", fbk105=").append(getFbk105()).append(", fbk106=")
                .append(getFbk106()).append(", fbk107=").append(getFbk107()).append(", sapExist=").append(getSapExist());
        // Continues appending to the same builder started above. Splitting the chain into two
        // statements does not change the result, because both parts write to one buffer in order.
        // Fields appear here in the listed order, not declaration order: productAttribute comes
        // after supplyObject, then fbk200 to fbk233, then the closing ")". Keep that order if the
        // text is compared or parsed anywhere.
        return builder.append(", fbk170=").append(getFbk170()).append(", fbk171=").append(getFbk171())
                .append(", fbk172=").append(getFbk172()).append(", fbk173=").append(getFbk173()).append(", fbk174=")
                .append(getFbk174()).append(", fbk175=").append(getFbk175()).append(", fbk176=").append(getFbk176())
                .append(", fbk177=").append(getFbk177()).append(", fbk178=").append(getFbk178()).append(", fbk179=")
                .append(getFbk179()).append(", fbk180=").append(getFbk180()).append(", fbk181=").append(getFbk181())
                .append(", fbk182=").append(getFbk182()).append(", fbk183=").append(getFbk183()).append(", fbk184=")
                .append(getFbk184()).append(", fbk185=").append(getFbk185()).append(", fbk186=").append(getFbk186())
                .append(", fbk187=").append(getFbk187()).append(", fbk188=").append(getFbk188()).append(", fbk189=")
                .append(getFbk189()).append(", fbk190=").append(getFbk190()).append(", fbk191=").append(getFbk191())
                .append(", fbk192=").append(getFbk192()).append(", fbk193=").append(getFbk193()).append(", fbk194=")
                .append(getFbk194()).append(", fbk195=").append(getFbk195()).append(", fbk196=").append(getFbk196())
                .append(", fbk197=").append(getFbk197()).append(", productRequestNumber=")
                .append(getProductRequestNumber()).append(", supplierName=").append(getSupplierName())
                .append(", toElsAccount=").append(getToElsAccount()).append(", contracts=").append(getContracts())
                .append(", contractPhone=").append(getContractPhone()).append(", qtPhone=").append(getQtPhone())
                .append(", customerPhone=").append(getCustomerPhone()).append(", supplyObject=")
                .append(getSupplyObject()).append(", productAttribute=").append(getProductAttribute())
                .append(", fbk200=").append(getFbk200()).append(", fbk201=").append(getFbk201()).append(", fbk202=")
                .append(getFbk202()).append(", fbk203=").append(getFbk203()).append(", fbk204=").append(getFbk204())
                .append(", fbk205=").append(getFbk205()).append(", fbk206=").append(getFbk206()).append(", fbk207=")
                .append(getFbk207()).append(", fbk208=").append(getFbk208()).append(", fbk209=").append(getFbk209())
                .append(", fbk210=").append(getFbk210()).append(", fbk211=").append(getFbk211()).append(", fbk212=")
                .append(getFbk212()).append(", fbk213=").append(getFbk213()).append(", fbk214=").append(getFbk214())
                .append(", fbk215=").append(getFbk215()).append(", fbk216=").append(getFbk216()).append(", fbk217=")
                .append(getFbk217()).append(", fbk218=").append(getFbk218()).append(", fbk219=").append(getFbk219())
                .append(", fbk220=").append(getFbk220()).append(", fbk221=").append(getFbk221()).append(", fbk222=")
                .append(getFbk222()).append(", fbk223=").append(getFbk223()).append(", fbk224=").append(getFbk224())
                .append(", fbk225=").append(getFbk225()).append(", fbk226=").append(getFbk226()).append(", fbk227=")
                .append(getFbk227()).append(", fbk228=").append(getFbk228()).append(", fbk229=").append(getFbk229())
                .append(", fbk230=").append(getFbk230()).append(", fbk231=").append(getFbk231()).append(", fbk232=")
                .append(getFbk232()).append(", fbk233=").append(getFbk233()).append(")").toString();
    }

    /**
     * Value equality over every property this method reads. Two instances are equal only when each
     * compared getter returns equal values on both sides. super.equals is never called, so
     * anything that only BaseEntity compares plays no part here.
     */
    @Override
    public boolean equals(final Object o) {
        // Returns early when both references are the same object, which skips all the getter
        // comparisons.
        if (o == this) return true;
        // Rejects null and any object that is not this type, since instanceof is false for null.
        // This also keeps the cast below from throwing.
        if (!(o instanceof PurchaseMaterialHeadExtend)) return false;
        // The cast cannot fail here because the instanceof test above has passed. From this point
        // other is read only through its getters, so an override in a subclass of the other object
        // is honoured.
        PurchaseMaterialHeadExtend other = (PurchaseMaterialHeadExtend) o;
        // Asks the other object whether it accepts this one as a peer. A subclass that overrides
        // canEqual can refuse, so equality stays symmetric across the class hierarchy.
        if (!other.canEqual(this)) return false;
        // Each block below treats two nulls as equal, and a null against a non-null as unequal.
        // Otherwise it defers to the value's own equals. The first mismatch returns false, so
        // block order affects only speed, never the result.
        final Object this$templateVersion = this.getTemplateVersion();
        final Object other$templateVersion = other.getTemplateVersion();
        // Compares values with the left operand's equals. For numeric types this is strict about
        // type and scale, so a value stored as Integer never equals the same number stored as
        // Long. The same holds for BigDecimal values that differ only in scale.
        if (this$templateVersion == null ? other$templateVersion != null : !this$templateVersion.equals(other$templateVersion)) return false;
        // Numerator and denominator are compared as separate Integers, not as a ratio, so 2 over 4
        // and 1 over 2 make two records unequal although they describe the same conversion.
        final Object this$purchaseUnitMolecular = this.getPurchaseUnitMolecular();
        final Object other$purchaseUnitMolecular = other.getPurchaseUnitMolecular();
        if (this$purchaseUnitMolecular == null ? other$purchaseUnitMolecular != null : !this$purchaseUnitMolecular.equals(other$purchaseUnitMolecular)) return false;
        final Object this$purchaseUnitDenominator = this.getPurchaseUnitDenominator();
        final Object other$purchaseUnitDenominator = other.getPurchaseUnitDenominator();
        if (this$purchaseUnitDenominator == null ? other$purchaseUnitDenominator != null : !this$purchaseUnitDenominator.equals(other$purchaseUnitDenominator)) return false;
        // fbk7 and fbk8 are the Integer-typed fbk fields; with templateVersion, the two
        // purchase-unit fields, dataVersion, fbk188, fbk193 and fbk196 they form the group checked
        // before any other field. They do not appear again further down, so each is compared once.
        final Object this$fbk7 = this.getFbk7();
        final Object other$fbk7 = other.getFbk7();
        if (this$fbk7 == null ? other$fbk7 != null : !this$fbk7.equals(other$fbk7)) return false;
        final Object this$fbk8 = this.getFbk8();
        final Object other$fbk8 = other.getFbk8();
        if (this$fbk8 == null ? other$fbk8 != null : !this$fbk8.equals(other$fbk8)) return false;
        // dataVersion is part of equality. Two snapshots of the same row taken before and after a
        // version bump compare unequal.
        final Object this$dataVersion = this.getDataVersion();
        final Object other$dataVersion = other.getDataVersion();
        if (this$dataVersion == null ? other$dataVersion != null : !this$dataVersion.equals(other$dataVersion)) return false;
        // fbk188, fbk193 and fbk196 close the Integer group. Integer.equals compares int values,
        // so two separate Integer objects holding 1000 are equal here, which == alone would not
        // guarantee outside the small cached range.
        final Object this$fbk188 = this.getFbk188();
        final Object other$fbk188 = other.getFbk188();
        if (this$fbk188 == null ? other$fbk188 != null : !this$fbk188.equals(other$fbk188)) return false;
        final Object this$fbk193 = this.getFbk193();
        final Object other$fbk193 = other.getFbk193();
        if (this$fbk193 == null ? other$fbk193 != null : !this$fbk193.equals(other$fbk193)) return false;
        final Object this$fbk196 = this.getFbk196();
        final Object other$fbk196 = other.getFbk196();
        if (this$fbk196 == null ? other$fbk196 != null : !this$fbk196.equals(other$fbk196)) return false;
        // First of the non-Integer fields, which follow in declaration order. String.equals
        // compares content and case, so "abc" against "ABC" ends the comparison here with false.
        final Object this$templateNumber = this.getTemplateNumber();
        final Object other$templateNumber = other.getTemplateNumber();
        if (this$templateNumber == null ? other$templateNumber != null : !this$templateNumber.equals(other$templateNumber)) return false;
        final Object this$templateName = this.getTemplateName();
        final Object other$templateName = other.getTemplateName();
        if (this$templateName == null ? other$templateName != null : !this$templateName.equals(other$templateName)) return false;
        final Object this$templateAccount = this.getTemplateAccount();
        final Object other$templateAccount = other.getTemplateAccount();
        if (this$templateAccount == null ? other$templateAccount != null : !this$templateAccount.equals(other$templateAccount)) return false;
        final Object this$materialNumber = this.getMaterialNumber();
        final Object other$materialNumber = other.getMaterialNumber();
        // materialNumber is compared as exact text; the KeyWord marker on the field plays no part
        // in this comparison.
        if (this$materialNumber == null ? other$materialNumber != null : !this$materialNumber.equals(other$materialNumber)) return false;
        final Object this$materialName = this.getMaterialName();
        final Object other$materialName = other.getMaterialName();
        if (this$materialName == null ? other$materialName != null : !this$materialName.equals(other$materialName)) return false;
        // materialDesc is Object-typed, so the comparison delegates to whatever class the stored
        // value has. If that class does not override equals, two separately built but identical
        // values compare by identity and make the records unequal.
        final Object this$materialDesc = this.getMaterialDesc();
        final Object other$materialDesc = other.getMaterialDesc();
        if (this$materialDesc == null ? other$materialDesc != null : !this$materialDesc.equals(other$materialDesc)) return false;
        final Object this$materialGroup = this.getMaterialGroup();
        final Object other$materialGroup = other.getMaterialGroup();
        if (this$materialGroup == null ? other$materialGroup != null : !this$materialGroup.equals(other$materialGroup)) return false;
        final Object this$materialGroupName = this.getMaterialGroupName();
        final Object other$materialGroupName = other.getMaterialGroupName();
        if (this$materialGroupName == null ? other$materialGroupName != null : !this$materialGroupName.equals(other$materialGroupName)) return false;
        final Object this$materialType = this.getMaterialType();
        final Object other$materialType = other.getMaterialType();
        if (this$materialType == null ? other$materialType != null : !this$materialType.equals(other$materialType)) return false;
        final Object this$materialTypeName = this.getMaterialTypeName();
        final Object other$materialTypeName = other.getMaterialTypeName();
        if (this$materialTypeName == null ? other$materialTypeName != null : !this$materialTypeName.equals(other$materialTypeName)) return false;
        final Object this$cateCode = this.getCateCode();
        final Object other$cateCode = other.getCateCode();
        if (this$cateCode == null ? other$cateCode != null : !this$cateCode.equals(other$cateCode)) return false;
        final Object this$cateName = this.getCateName();
        final Object other$cateName = other.getCateName();
        if (this$cateName == null ? other$cateName != null : !this$cateName.equals(other$cateName)) return false;
        final Object this$brand = this.getBrand();
        final Object other$brand = other.getBrand();
        if (this$brand == null ? other$brand != null : !this$brand.equals(other$brand)) return false;
        final Object this$cateLevelCode = this.getCateLevelCode();
        final Object other$cateLevelCode = other.getCateLevelCode();
        if (this$cateLevelCode == null ? other$cateLevelCode != null : !this$cateLevelCode.equals(other$cateLevelCode)) return false;
        final Object this$minOrderQuantity = this.getMinOrderQuantity();
        final Object other$minOrderQuantity = other.getMinOrderQuantity();
        if (this$minOrderQuantity == null ? other$minOrderQuantity != null : !this$minOrderQuantity.equals(other$minOrderQuantity)) return false;
        final Object this$minPackQuantity = this.getMinPackQuantity();
        final Object other$minPackQuantity = other.getMinPackQuantity();
        if (this$minPackQuantity == null ? other$minPackQuantity != null : !this$minPackQuantity.equals(other$minPackQuantity)) return false;
        final Object this$purchaseCycle = this.getPurchaseCycle();
        final Object other$purchaseCycle = other.getPurchaseCycle();
        if (this$purchaseCycle == null ? other$purchaseCycle != null : !this$purchaseCycle.equals(other$purchaseCycle)) return false;
        final Object this$purchaseType = this.getPurchaseType();
        final Object other$purchaseType = other.getPurchaseType();
        if (this$purchaseType == null ? other$purchaseType != null : !this$purchaseType.equals(other$purchaseType)) return false;
        final Object this$checkWay = this.getCheckWay();
        final Object other$checkWay = other.getCheckWay();
        if (this$checkWay == null ? other$checkWay != null : !this$checkWay.equals(other$checkWay)) return false;
        final Object this$blocDel = this.getBlocDel();
        final Object other$blocDel = other.getBlocDel();
        if (this$blocDel == null ? other$blocDel != null : !this$blocDel.equals(other$blocDel)) return false;
        final Object this$purchaseOrg = this.getPurchaseOrg();
        final Object other$purchaseOrg = other.getPurchaseOrg();
        if (this$purchaseOrg == null ? other$purchaseOrg != null : !this$purchaseOrg.equals(other$purchaseOrg)) return false;
        // safetyStock is text, so "10" and "10.0" are unequal here even if both stand for the same
        // quantity.
        final Object this$safetyStock = this.getSafetyStock();
        final Object other$safetyStock = other.getSafetyStock();
        if (this$safetyStock == null ? other$safetyStock != null : !this$safetyStock.equals(other$safetyStock)) return false;
        final Object this$purchaseOrgName = this.getPurchaseOrgName();
        final Object other$purchaseOrgName = other.getPurchaseOrgName();
        if (this$purchaseOrgName == null ? other$purchaseOrgName != null : !this$purchaseOrgName.equals(other$purchaseOrgName)) return false;
        // grossWeight and netWeight compare as text here, while fbk175 and fbk183, their
        // BigDecimal counterparts, are compared later through BigDecimal.equals; a record can be
        // unequal because of either form.
        final Object this$grossWeight = this.getGrossWeight();
        final Object other$grossWeight = other.getGrossWeight();
        if (this$grossWeight == null ? other$grossWeight != null : !this$grossWeight.equals(other$grossWeight)) return false;
        final Object this$netWeight = this.getNetWeight();
        final Object other$netWeight = other.getNetWeight();
        if (this$netWeight == null ? other$netWeight != null : !this$netWeight.equals(other$netWeight)) return false;
        final Object this$orderUnit = this.getOrderUnit();
        final Object other$orderUnit = other.getOrderUnit();
        if (this$orderUnit == null ? other$orderUnit != null : !this$orderUnit.equals(other$orderUnit)) return false;
        final Object this$repertoryUnit = this.getRepertoryUnit();
        final Object other$repertoryUnit = other.getRepertoryUnit();
        if (this$repertoryUnit == null ? other$repertoryUnit != null : !this$repertoryUnit.equals(other$repertoryUnit)) return false;
        final Object this$baseUnit = this.getBaseUnit();
        final Object other$baseUnit = other.getBaseUnit();
        if (this$baseUnit == null ? other$baseUnit != null : !this$baseUnit.equals(other$baseUnit)) return false;
        final Object this$purchaseUnit = this.getPurchaseUnit();
        final Object other$purchaseUnit = other.getPurchaseUnit();
        if (this$purchaseUnit == null ? other$purchaseUnit != null : !this$purchaseUnit.equals(other$purchaseUnit)) return false;
        final Object this$weightUnit = this.getWeightUnit();
        final Object other$weightUnit = other.getWeightUnit();
        if (this$weightUnit == null ? other$weightUnit != null : !this$weightUnit.equals(other$weightUnit)) return false;
        final Object this$sourceType = this.getSourceType();
        final Object other$sourceType = other.getSourceType();
        if (this$sourceType == null ? other$sourceType != null : !this$sourceType.equals(other$sourceType)) return false;
        final Object this$materialModel = this.getMaterialModel();
        final Object other$materialModel = other.getMaterialModel();
        if (this$materialModel == null ? other$materialModel != null : !this$materialModel.equals(other$materialModel)) return false;
        final Object this$materialSpec = this.getMaterialSpec();
        final Object other$materialSpec = other.getMaterialSpec();
        if (this$materialSpec == null ? other$materialSpec != null : !this$materialSpec.equals(other$materialSpec)) return false;
        final Object this$qmActivate = this.getQmActivate();
        final Object other$qmActivate = other.getQmActivate();
        if (this$qmActivate == null ? other$qmActivate != null : !this$qmActivate.equals(other$qmActivate)) return false;
        final Object this$checkType = this.getCheckType();
        final Object other$checkType = other.getCheckType();
        if (this$checkType == null ? other$checkType != null : !this$checkType.equals(other$checkType)) return false;
        final Object this$checkQuality = this.getCheckQuality();
        final Object other$checkQuality = other.getCheckQuality();
        if (this$checkQuality == null ? other$checkQuality != null : !this$checkQuality.equals(other$checkQuality)) return false;
        final Object this$freeze = this.getFreeze();
        final Object other$freeze = other.getFreeze();
        if (this$freeze == null ? other$freeze != null : !this$freeze.equals(other$freeze)) return false;
        final Object this$locked = this.getLocked();
        final Object other$locked = other.getLocked();
        if (this$locked == null ? other$locked != null : !this$locked.equals(other$locked)) return false;
        final Object this$autoCreateCode = this.getAutoCreateCode();
        final Object other$autoCreateCode = other.getAutoCreateCode();
        if (this$autoCreateCode == null ? other$autoCreateCode != null : !this$autoCreateCode.equals(other$autoCreateCode)) return false;
        final Object this$activateIndicator = this.getActivateIndicator();
        final Object other$activateIndicator = other.getActivateIndicator();
        if (this$activateIndicator == null ? other$activateIndicator != null : !this$activateIndicator.equals(other$activateIndicator)) return false;
        final Object this$storageLocationCode = this.getStorageLocationCode();
        final Object other$storageLocationCode = other.getStorageLocationCode();
        if (this$storageLocationCode == null ? other$storageLocationCode != null : !this$storageLocationCode.equals(other$storageLocationCode)) return false;
        // productLine delegates to its runtime type's equals like materialDesc and
        // purchaseOrgName, so a value set as a Long and one read back as an Integer are unequal
        // even with the same number.
        final Object this$productLine = this.getProductLine();
        final Object other$productLine = other.getProductLine();
        if (this$productLine == null ? other$productLine != null : !this$productLine.equals(other$productLine)) return false;
        final Object this$lackTolerance = this.getLackTolerance();
        final Object other$lackTolerance = other.getLackTolerance();
        if (this$lackTolerance == null ? other$lackTolerance != null : !this$lackTolerance.equals(other$lackTolerance)) return false;
        final Object this$overTolerance = this.getOverTolerance();
        final Object other$overTolerance = other.getOverTolerance();
        if (this$overTolerance == null ? other$overTolerance != null : !this$overTolerance.equals(other$overTolerance)) return false;
        final Object this$erpMaterialNumber = this.getErpMaterialNumber();
        final Object other$erpMaterialNumber = other.getErpMaterialNumber();
        if (this$erpMaterialNumber == null ? other$erpMaterialNumber != null : !this$erpMaterialNumber.equals(other$erpMaterialNumber)) return false;
        final Object this$specialityCode = this.getSpecialityCode();
        final Object other$specialityCode = other.getSpecialityCode();
        if (this$specialityCode == null ? other$specialityCode != null : !this$specialityCode.equals(other$specialityCode)) return false;
        final Object this$specialityCame = this.getSpecialityCame();
        final Object other$specialityCame = other.getSpecialityCame();
        if (this$specialityCame == null ? other$specialityCame != null : !this$specialityCame.equals(other$specialityCame)) return false;
        final Object this$specialityCateCode = this.getSpecialityCateCode();
        final Object other$specialityCateCode = other.getSpecialityCateCode();
        if (this$specialityCateCode == null ? other$specialityCateCode != null : !this$specialityCateCode.equals(other$specialityCateCode)) return false;
        final Object this$specialityCateCame = this.getSpecialityCateCame();
        final Object other$specialityCateCame = other.getSpecialityCateCame();
        if (this$specialityCateCame == null ? other$specialityCateCame != null : !this$specialityCateCame.equals(other$specialityCateCame)) return false;
        final Object this$texture = this.getTexture();
        final Object other$texture = other.getTexture();
        if (this$texture == null ? other$texture != null : !this$texture.equals(other$texture)) return false;
        final Object this$electricityLink = this.getElectricityLink();
        final Object other$electricityLink = other.getElectricityLink();
        if (this$electricityLink == null ? other$electricityLink != null : !this$electricityLink.equals(other$electricityLink)) return false;
        final Object this$picture = this.getPicture();
        final Object other$picture = other.getPicture();
        if (this$picture == null ? other$picture != null : !this$picture.equals(other$picture)) return false;
        final Object this$applyDept = this.getApplyDept();
        final Object other$applyDept = other.getApplyDept();
        if (this$applyDept == null ? other$applyDept != null : !this$applyDept.equals(other$applyDept)) return false;
        // Dimensions compare one by one, so length 2 and width 3 on one side against length 3 and
        // width 2 on the other are unequal; no combined size is compared.
        final Object this$materialLength = this.getMaterialLength();
        final Object other$materialLength = other.getMaterialLength();
        if (this$materialLength == null ? other$materialLength != null : !this$materialLength.equals(other$materialLength)) return false;
        final Object this$materialWide = this.getMaterialWide();
        final Object other$materialWide = other.getMaterialWide();
        if (this$materialWide == null ? other$materialWide != null : !this$materialWide.equals(other$materialWide)) return false;
        final Object this$materialHigh = this.getMaterialHigh();
        final Object other$materialHigh = other.getMaterialHigh();
        if (this$materialHigh == null ? other$materialHigh != null : !this$materialHigh.equals(other$materialHigh)) return false;
        final Object this$temperatureCondition = this.getTemperatureCondition();
        final Object other$temperatureCondition = other.getTemperatureCondition();
        if (this$temperatureCondition == null ? other$temperatureCondition != null : !this$temperatureCondition.equals(other$temperatureCondition)) return false;
        final Object this$storageCondition = this.getStorageCondition();
        final Object other$storageCondition = other.getStorageCondition();
        if (this$storageCondition == null ? other$storageCondition != null : !this$storageCondition.equals(other$storageCondition)) return false;
        final Object this$minShelfLife = this.getMinShelfLife();
        final Object other$minShelfLife = other.getMinShelfLife();
        if (this$minShelfLife == null ? other$minShelfLife != null : !this$minShelfLife.equals(other$minShelfLife)) return false;
        final Object this$totalShelfLife = this.getTotalShelfLife();
        final Object other$totalShelfLife = other.getTotalShelfLife();
        if (this$totalShelfLife == null ? other$totalShelfLife != null : !this$totalShelfLife.equals(other$totalShelfLife)) return false;
        final Object this$oldMaterialNumber = this.getOldMaterialNumber();
        final Object other$oldMaterialNumber = other.getOldMaterialNumber();
        if (this$oldMaterialNumber == null ? other$oldMaterialNumber != null : !this$oldMaterialNumber.equals(other$oldMaterialNumber)) return false;
        final Object this$quotaArrangement = this.getQuotaArrangement();
        final Object other$quotaArrangement = other.getQuotaArrangement();
        if (this$quotaArrangement == null ? other$quotaArrangement != null : !this$quotaArrangement.equals(other$quotaArrangement)) return false;
        // flowId, taskId and auditStatus take part in equality. An entity moving through approval
        // stops being equal to a copy taken earlier, even when the material data is unchanged.
        final Object this$flowId = this.getFlowId();
        final Object other$flowId = other.getFlowId();
        if (this$flowId == null ? other$flowId != null : !this$flowId.equals(other$flowId)) return false;
        final Object this$taskId = this.getTaskId();
        final Object other$taskId = other.getTaskId();
        if (this$taskId == null ? other$taskId != null : !this$taskId.equals(other$taskId)) return false;
        final Object this$auditStatus = this.getAuditStatus();
        final Object other$auditStatus = other.getAuditStatus();
        if (this$auditStatus == null ? other$auditStatus != null : !this$auditStatus.equals(other$auditStatus)) return false;
        // Flag text compared literally: null, "0" and "1" are three different states for equality.
        final Object this$writeErp = this.getWriteErp();
        final Object other$writeErp = other.getWriteErp();
        if (this$writeErp == null ? other$writeErp != null : !this$writeErp.equals(other$writeErp)) return false;
        final Object this$factory = this.getFactory();
        final Object other$factory = other.getFactory();
        if (this$factory == null ? other$factory != null : !this$factory.equals(other$factory)) return false;
        final Object this$factoryName = this.getFactoryName();
        final Object other$factoryName = other.getFactoryName();
        if (this$factoryName == null ? other$factoryName != null : !this$factoryName.equals(other$factoryName)) return false;
        final Object this$purchaseGroup = this.getPurchaseGroup();
        final Object other$purchaseGroup = other.getPurchaseGroup();
        if (this$purchaseGroup == null ? other$purchaseGroup != null : !this$purchaseGroup.equals(other$purchaseGroup)) return false;
        final Object this$purchaseGroupName = this.getPurchaseGroupName();
        final Object other$purchaseGroupName = other.getPurchaseGroupName();
        if (this$purchaseGroupName == null ? other$purchaseGroupName != null : !this$purchaseGroupName.equals(other$purchaseGroupName)) return false;
        final Object this$batch = this.getBatch();
        final Object other$batch = other.getBatch();
        if (this$batch == null ? other$batch != null : !this$batch.equals(other$batch)) return false;
        final Object this$catalog = this.getCatalog();
        final Object other$catalog = other.getCatalog();
        if (this$catalog == null ? other$catalog != null : !this$catalog.equals(other$catalog)) return false;
        final Object this$asset = this.getAsset();
        final Object other$asset = other.getAsset();
        if (this$asset == null ? other$asset != null : !this$asset.equals(other$asset)) return false;
        final Object this$source = this.getSource();
        final Object other$source = other.getSource();
        if (this$source == null ? other$source != null : !this$source.equals(other$source)) return false;
        final Object this$factoryDel = this.getFactoryDel();
        final Object other$factoryDel = other.getFactoryDel();
        if (this$factoryDel == null ? other$factoryDel != null : !this$factoryDel.equals(other$factoryDel)) return false;
        final Object this$receivingTime = this.getReceivingTime();
        final Object other$receivingTime = other.getReceivingTime();
        if (this$receivingTime == null ? other$receivingTime != null : !this$receivingTime.equals(other$receivingTime)) return false;
        final Object this$jit = this.getJit();
        final Object other$jit = other.getJit();
        if (this$jit == null ? other$jit != null : !this$jit.equals(other$jit)) return false;
        final Object this$remark = this.getRemark();
        final Object other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
        // extendFields is compared through its own equals. The result therefore depends on how
        // that value's type defines equality.
        final Object this$extendFields = this.getExtendFields();
        final Object other$extendFields = other.getExtendFields();
        if (this$extendFields == null ? other$extendFields != null : !this$extendFields.equals(other$extendFields)) return false;
        // The fbk fields start here in ascending order. A Dict-annotated one is compared by its
        // raw code, never a translated text, because the getters return the stored value.
        final Object this$fbk1 = this.getFbk1();
        final Object other$fbk1 = other.getFbk1();
        if (this$fbk1 == null ? other$fbk1 != null : !this$fbk1.equals(other$fbk1)) return false;
        final Object this$fbk2 = this.getFbk2();
        final Object other$fbk2 = other.getFbk2();
        if (this$fbk2 == null ? other$fbk2 != null : !this$fbk2.equals(other$fbk2)) return false;
        final Object this$fbk3 = this.getFbk3();
        final Object other$fbk3 = other.getFbk3();
        if (this$fbk3 == null ? other$fbk3 != null : !this$fbk3.equals(other$fbk3)) return false;
        final Object this$fbk4 = this.getFbk4();
        final Object other$fbk4 = other.getFbk4();
        if (this$fbk4 == null ? other$fbk4 != null : !this$fbk4.equals(other$fbk4)) return false;
        final Object this$fbk5 = this.getFbk5();
        final Object other$fbk5 = other.getFbk5();
        if (this$fbk5 == null ? other$fbk5 != null : !this$fbk5.equals(other$fbk5)) return false;
        final Object this$fbk6 = this.getFbk6();
        final Object other$fbk6 = other.getFbk6();
        if (this$fbk6 == null ? other$fbk6 != null : !this$fbk6.equals(other$fbk6)) return false;
        // fbk7 and fbk8 are absent between fbk6 and fbk9 because they were compared in the Integer
        // group above; adding them here as well would compare them twice without changing the
        // result.
        final Object this$fbk9 = this.getFbk9();
        final Object other$fbk9 = other.getFbk9();
        if (this$fbk9 == null ? other$fbk9 != null : !this$fbk9.equals(other$fbk9)) return false;
        final Object this$fbk10 = this.getFbk10();
        final Object other$fbk10 = other.getFbk10();
        if (this$fbk10 == null ? other$fbk10 != null : !this$fbk10.equals(other$fbk10)) return false;
        final Object this$fbk11 = this.getFbk11();
        final Object other$fbk11 = other.getFbk11();
        if (this$fbk11 == null ? other$fbk11 != null : !this$fbk11.equals(other$fbk11)) return false;
        final Object this$fbk12 = this.getFbk12();
        final Object other$fbk12 = other.getFbk12();
        if (this$fbk12 == null ? other$fbk12 != null : !this$fbk12.equals(other$fbk12)) return false;
        final Object this$fbk13 = this.getFbk13();
        final Object other$fbk13 = other.getFbk13();
        if (this$fbk13 == null ? other$fbk13 != null : !this$fbk13.equals(other$fbk13)) return false;
        // fbk14 is the first BigDecimal among the fbk fields; fbk25, fbk31 to fbk33 and fbk47
        // follow the same rule as the earlier BigDecimal fields.
        final Object this$fbk14 = this.getFbk14();
        final Object other$fbk14 = other.getFbk14();
        if (this$fbk14 == null ? other$fbk14 != null : !this$fbk14.equals(other$fbk14)) return false;
        final Object this$fbk15 = this.getFbk15();
        final Object other$fbk15 = other.getFbk15();
        if (this$fbk15 == null ? other$fbk15 != null : !this$fbk15.equals(other$fbk15)) return false;
        final Object this$fbk16 = this.getFbk16();
        final Object other$fbk16 = other.getFbk16();
        if (this$fbk16 == null ? other$fbk16 != null : !this$fbk16.equals(other$fbk16)) return false;
        final Object this$fbk17 = this.getFbk17();
        final Object other$fbk17 = other.getFbk17();
        if (this$fbk17 == null ? other$fbk17 != null : !this$fbk17.equals(other$fbk17)) return false;
        final Object this$fbk18 = this.getFbk18();
        final Object other$fbk18 = other.getFbk18();
        if (this$fbk18 == null ? other$fbk18 != null : !this$fbk18.equals(other$fbk18)) return false;
        final Object this$fbk19 = this.getFbk19();
        final Object other$fbk19 = other.getFbk19();
        if (this$fbk19 == null ? other$fbk19 != null : !this$fbk19.equals(other$fbk19)) return false;
        final Object this$fbk20 = this.getFbk20();
        final Object other$fbk20 = other.getFbk20();
        if (this$fbk20 == null ? other$fbk20 != null : !this$fbk20.equals(other$fbk20)) return false;
        final Object this$fbk21 = this.getFbk21();
        final Object other$fbk21 = other.getFbk21();
        if (this$fbk21 == null ? other$fbk21 != null : !this$fbk21.equals(other$fbk21)) return false;
        final Object this$fbk22 = this.getFbk22();
        final Object other$fbk22 = other.getFbk22();
        if (this$fbk22 == null ? other$fbk22 != null : !this$fbk22.equals(other$fbk22)) return false;
        final Object this$fbk23 = this.getFbk23();
        final Object other$fbk23 = other.getFbk23();
        if (this$fbk23 == null ? other$fbk23 != null : !this$fbk23.equals(other$fbk23)) return false;
        final Object this$fbk24 = this.getFbk24();
        final Object other$fbk24 = other.getFbk24();
        if (this$fbk24 == null ? other$fbk24 != null : !this$fbk24.equals(other$fbk24)) return false;
        final Object this$fbk25 = this.getFbk25();
        final Object other$fbk25 = other.getFbk25();
        if (this$fbk25 == null ? other$fbk25 != null : !this$fbk25.equals(other$fbk25)) return false;
        final Object this$fbk26 = this.getFbk26();
        final Object other$fbk26 = other.getFbk26();
        if (this$fbk26 == null ? other$fbk26 != null : !this$fbk26.equals(other$fbk26)) return false;
        final Object this$fbk27 = this.getFbk27();
        final Object other$fbk27 = other.getFbk27();
        if (this$fbk27 == null ? other$fbk27 != null : !this$fbk27.equals(other$fbk27)) return false;
        final Object this$fbk28 = this.getFbk28();
        final Object other$fbk28 = other.getFbk28();
        if (this$fbk28 == null ? other$fbk28 != null : !this$fbk28.equals(other$fbk28)) return false;
        final Object this$fbk29 = this.getFbk29();
        final Object other$fbk29 = other.getFbk29();
        if (this$fbk29 == null ? other$fbk29 != null : !this$fbk29.equals(other$fbk29)) return false;
        final Object this$fbk30 = this.getFbk30();
        final Object other$fbk30 = other.getFbk30();
        if (this$fbk30 == null ? other$fbk30 != null : !this$fbk30.equals(other$fbk30)) return false;
        final Object this$fbk31 = this.getFbk31();
        final Object other$fbk31 = other.getFbk31();
        if (this$fbk31 == null ? other$fbk31 != null : !this$fbk31.equals(other$fbk31)) return false;
        final Object this$fbk32 = this.getFbk32();
        final Object other$fbk32 = other.getFbk32();
        if (this$fbk32 == null ? other$fbk32 != null : !this$fbk32.equals(other$fbk32)) return false;
        // leadTime sits between fbk32 and fbk33 here, matching its declaration position, and
        // delegates to its runtime type's equals.
        final Object this$leadTime = this.getLeadTime();
        final Object other$leadTime = other.getLeadTime();
        if (this$leadTime == null ? other$leadTime != null : !this$leadTime.equals(other$leadTime)) return false;
        final Object this$fbk33 = this.getFbk33();
        final Object other$fbk33 = other.getFbk33();
        if (this$fbk33 == null ? other$fbk33 != null : !this$fbk33.equals(other$fbk33)) return false;
        final Object this$fbk34 = this.getFbk34();
        final Object other$fbk34 = other.getFbk34();
        if (this$fbk34 == null ? other$fbk34 != null : !this$fbk34.equals(other$fbk34)) return false;
        final Object this$fbk35 = this.getFbk35();
        final Object other$fbk35 = other.getFbk35();
        if (this$fbk35 == null ? other$fbk35 != null : !this$fbk35.equals(other$fbk35)) return false;
        final Object this$fbk36 = this.getFbk36();
        final Object other$fbk36 = other.getFbk36();
        if (this$fbk36 == null ? other$fbk36 != null : !this$fbk36.equals(other$fbk36)) return false;
        final Object this$fbk37 = this.getFbk37();
        final Object other$fbk37 = other.getFbk37();
        if (this$fbk37 == null ? other$fbk37 != null : !this$fbk37.equals(other$fbk37)) return false;
        final Object this$fbk38 = this.getFbk38();
        final Object other$fbk38 = other.getFbk38();
        if (this$fbk38 == null ? other$fbk38 != null : !this$fbk38.equals(other$fbk38)) return false;
        final Object this$fbk39 = this.getFbk39();
        final Object other$fbk39 = other.getFbk39();
        if (this$fbk39 == null ? other$fbk39 != null : !this$fbk39.equals(other$fbk39)) return false;
        final Object this$fbk40 = this.getFbk40();
        final Object other$fbk40 = other.getFbk40();
        if (this$fbk40 == null ? other$fbk40 != null : !this$fbk40.equals(other$fbk40)) return false;
        final Object this$fbk41 = this.getFbk41();
        final Object other$fbk41 = other.getFbk41();
        if (this$fbk41 == null ? other$fbk41 != null : !this$fbk41.equals(other$fbk41)) return false;
        final Object this$fbk42 = this.getFbk42();
        final Object other$fbk42 = other.getFbk42();
        if (this$fbk42 == null ? other$fbk42 != null : !this$fbk42.equals(other$fbk42)) return false;
        final Object this$fbk43 = this.getFbk43();
        final Object other$fbk43 = other.getFbk43();
        if (this$fbk43 == null ? other$fbk43 != null : !this$fbk43.equals(other$fbk43)) return false;
        final Object this$fbk44 = this.getFbk44();
        final Object other$fbk44 = other.getFbk44();
        if (this$fbk44 == null ? other$fbk44 != null : !this$fbk44.equals(other$fbk44)) return false;
        final Object this$fbk45 = this.getFbk45();
        final Object other$fbk45 = other.getFbk45();
        if (this$fbk45 == null ? other$fbk45 != null : !this$fbk45.equals(other$fbk45)) return false;
        final Object this$fbk46 = this.getFbk46();
        final Object other$fbk46 = other.getFbk46();
        if (this$fbk46 == null ? other$fbk46 != null : !this$fbk46.equals(other$fbk46)) return false;
        final Object this$fbk47 = this.getFbk47();
        final Object other$fbk47 = other.getFbk47();
        if (this$fbk47 == null ? other$fbk47 != null : !this$fbk47.equals(other$fbk47)) return false;
        final Object this$fbk48 = this.getFbk48();
        final Object other$fbk48 = other.getFbk48();
        if (this$fbk48 == null ? other$fbk48 != null : !this$fbk48.equals(other$fbk48)) return false;
        final Object this$fbk49 = this.getFbk49();
        final Object other$fbk49 = other.getFbk49();
        if (this$fbk49 == null ? other$fbk49 != null : !this$fbk49.equals(other$fbk49)) return false;
        final Object this$fbk50 = this.getFbk50();
        final Object other$fbk50 = other.getFbk50();
        if (this$fbk50 == null ? other$fbk50 != null : !this$fbk50.equals(other$fbk50)) return false;
        final Object this$fbk51 = this.getFbk51();
        final Object other$fbk51 = other.getFbk51();
        if (this$fbk51 == null ? other$fbk51 != null : !this$fbk51.equals(other$fbk51)) return false;
        final Object this$fbk52 = this.getFbk52();
        final Object other$fbk52 = other.getFbk52();
        if (this$fbk52 == null ? other$fbk52 != null : !this$fbk52.equals(other$fbk52)) return false;
        // Date fields compare through Date.equals, which matches the exact millisecond. A value
        // parsed from JSON as a yyyy-MM-dd day is midnight GMT+8, while a Date built in code with
        // the current time is not, so the same calendar day can still be unequal.
        final Object this$fbk53 = this.getFbk53();
        final Object other$fbk53 = other.getFbk53();
        if (this$fbk53 == null ? other$fbk53 != null : !this$fbk53.equals(other$fbk53)) return false;
        final Object this$fbk54 = this.getFbk54();
        final Object other$fbk54 = other.getFbk54();
        if (this$fbk54 == null ? other$fbk54 != null : !this$fbk54.equals(other$fbk54)) return false;
        final Object this$fbk55 = this.getFbk55();
        final Object other$fbk55 = other.getFbk55();
        if (this$fbk55 == null ? other$fbk55 != null : !this$fbk55.equals(other$fbk55)) return false;
        final Object this$fbk56 = this.getFbk56();
        final Object other$fbk56 = other.getFbk56();
        if (this$fbk56 == null ? other$fbk56 != null : !this$fbk56.equals(other$fbk56)) return false;
        final Object this$fbk57 = this.getFbk57();
        final Object other$fbk57 = other.getFbk57();
        if (this$fbk57 == null ? other$fbk57 != null : !this$fbk57.equals(other$fbk57)) return false;
        final Object this$fbk58 = this.getFbk58();
        final Object other$fbk58 = other.getFbk58();
        if (this$fbk58 == null ? other$fbk58 != null : !this$fbk58.equals(other$fbk58)) return false;
        final Object this$fbk59 = this.getFbk59();
        final Object other$fbk59 = other.getFbk59();
        if (this$fbk59 == null ? other$fbk59 != null : !this$fbk59.equals(other$fbk59)) return false;
        final Object this$fbk60 = this.getFbk60();
        final Object other$fbk60 = other.getFbk60();
        if (this$fbk60 == null ? other$fbk60 != null : !this$fbk60.equals(other$fbk60)) return false;
        final Object this$fbk61 = this.getFbk61();
        final Object other$fbk61 = other.getFbk61();
        if (this$fbk61 == null ? other$fbk61 != null : !this$fbk61.equals(other$fbk61)) return false;
        final Object this$fbk62 = this.getFbk62();
        final Object other$fbk62 = other.getFbk62();
        if (this$fbk62 == null ? other$fbk62 != null : !this$fbk62.equals(other$fbk62)) return false;
        final Object this$fbk63 = this.getFbk63();
        final Object other$fbk63 = other.getFbk63();
        if (this$fbk63 == null ? other$fbk63 != null : !this$fbk63.equals(other$fbk63)) return false;
        final Object this$fbk64 = this.getFbk64();
        final Object other$fbk64 = other.getFbk64();
        if (this$fbk64 == null ? other$fbk64 != null : !this$fbk64.equals(other$fbk64)) return false;
        final Object this$fbk65 = this.getFbk65();
        final Object other$fbk65 = other.getFbk65();
        if (this$fbk65 == null ? other$fbk65 != null : !this$fbk65.equals(other$fbk65)) return false;
        final Object this$fbk66 = this.getFbk66();
        final Object other$fbk66 = other.getFbk66();
        if (this$fbk66 == null ? other$fbk66 != null : !this$fbk66.equals(other$fbk66)) return false;
        final Object this$fbk67 = this.getFbk67();
        final Object other$fbk67 = other.getFbk67();
        if (this$fbk67 == null ? other$fbk67 != null : !this$fbk67.equals(other$fbk67)) return false;
        final Object this$fbk68 = this.getFbk68();
        final Object other$fbk68 = other.getFbk68();
        if (this$fbk68 == null ? other$fbk68 != null : !this$fbk68.equals(other$fbk68)) return false;
        final Object this$fbk69 = this.getFbk69();
        final Object other$fbk69 = other.getFbk69();
        if (this$fbk69 == null ? other$fbk69 != null : !this$fbk69.equals(other$fbk69)) return false;
        final Object this$fbk70 = this.getFbk70();
        final Object other$fbk70 = other.getFbk70();
        if (this$fbk70 == null ? other$fbk70 != null : !this$fbk70.equals(other$fbk70)) return false;
        final Object this$fbk71 = this.getFbk71();
        final Object other$fbk71 = other.getFbk71();
        if (this$fbk71 == null ? other$fbk71 != null : !this$fbk71.equals(other$fbk71)) return false;
        final Object this$fbk72 = this.getFbk72();
        final Object other$fbk72 = other.getFbk72();
        if (this$fbk72 == null ? other$fbk72 != null : !this$fbk72.equals(other$fbk72)) return false;
        final Object this$fbk73 = this.getFbk73();
        final Object other$fbk73 = other.getFbk73();
        if (this$fbk73 == null ? other$fbk73 != null : !this$fbk73.equals(other$fbk73)) return false;
        final Object this$fbk74 = this.getFbk74();
        final Object other$fbk74 = other.getFbk74();
        if (this$fbk74 == null ? other$fbk74 != null : !this$fbk74.equals(other$fbk74)) return false;
        final Object this$fbk75 = this.getFbk75();
        final Object other$fbk75 = other.getFbk75();
        if (this$fbk75 == null ? other$fbk75 != null : !this$fbk75.equals(other$fbk75)) return false;
        final Object this$fbk76 = this.getFbk76();
        final Object other$fbk76 = other.getFbk76();
        if (this$fbk76 == null ? other$fbk76 != null : !this$fbk76.equals(other$fbk76)) return false;
        final Object this$fbk77 = this.getFbk77();
        final Object other$fbk77 = other.getFbk77();
        if (this$fbk77 == null ? other$fbk77 != null : !this$fbk77.equals(other$fbk77)) return false;
        final Object this$fbk78 = this.getFbk78();
        final Object other$fbk78 = other.getFbk78();
        if (this$fbk78 == null ? other$fbk78 != null : !this$fbk78.equals(other$fbk78)) return false;
        final Object this$fbk79 = this.getFbk79();
        final Object other$fbk79 = other.getFbk79();
        if (this$fbk79 == null ? other$fbk79 != null : !this$fbk79.equals(other$fbk79)) return false;
        final Object this$fbk80 = this.getFbk80();
        final Object other$fbk80 = other.getFbk80();
        if (this$fbk80 == null ? other$fbk80 != null : !this$fbk80.equals(other$fbk80)) return false;
        final Object this$fbk81 = this.getFbk81();
        final Object other$fbk81 = other.getFbk81();
        if (this$fbk81 == null ? other$fbk81 != null : !this$fbk81.equals(other$fbk81)) return false;
        final Object this$fbk82 = this.getFbk82();
        final Object other$fbk82 = other.getFbk82();
        if (this$fbk82 == null ? other$fbk82 != null : !this$fbk82.equals(other$fbk82)) return false;
        final Object this$fbk83 = this.getFbk83();
        final Object other$fbk83 = other.getFbk83();
        if (this$fbk83 == null ? other$fbk83 != null : !this$fbk83.equals(other$fbk83)) return false;
        final Object this$fbk84 = this.getFbk84();
        final Object other$fbk84 = other.getFbk84();
        if (this$fbk84 == null ? other$fbk84 != null : !this$fbk84.equals(other$fbk84)) return false;
        final Object this$fbk85 = this.getFbk85();
        final Object other$fbk85 = other.getFbk85();
        if (this$fbk85 == null ? other$fbk85 != null : !this$fbk85.equals(other$fbk85)) return false;
        final Object this$fbk86 = this.getFbk86();
        final Object other$fbk86 = other.getFbk86();
        if (this$fbk86 == null ? other$fbk86 != null : !this$fbk86.equals(other$fbk86)) return false;
        final Object this$fbk87 = this.getFbk87();
        final Object other$fbk87 = other.getFbk87();
        if (this$fbk87 == null ? other$fbk87 != null : !this$fbk87.equals(other$fbk87)) return false;
        final Object this$fbk88 = this.getFbk88();
        final Object other$fbk88 = other.getFbk88();
        if (this$fbk88 == null ? other$fbk88 != null : !this$fbk88.equals(other$fbk88)) return false;
        final Object this$fbk89 = this.getFbk89();
        final Object other$fbk89 = other.getFbk89();
        if (this$fbk89 == null ? other$fbk89 != null : !this$fbk89.equals(other$fbk89)) return false;
        final Object this$fbk90 = this.getFbk90();
        final Object other$fbk90 = other.getFbk90();
        if (this$fbk90 == null ? other$fbk90 != null : !this$fbk90.equals(other$fbk90)) return false;
        final Object this$fbk91 = this.getFbk91();
        final Object other$fbk91 = other.getFbk91();
        if (this$fbk91 == null ? other$fbk91 != null : !this$fbk91.equals(other$fbk91)) return false;
        final Object this$fbk92 = this.getFbk92();
        final Object other$fbk92 = other.getFbk92();
        if (this$fbk92 == null ? other$fbk92 != null : !this$fbk92.equals(other$fbk92)) return false;
        final Object this$fbk93 = this.getFbk93();
        final Object other$fbk93 = other.getFbk93();
        if (this$fbk93 == null ? other$fbk93 != null : !this$fbk93.equals(other$fbk93)) return false;
        final Object this$fbk94 = this.getFbk94();
        final Object other$fbk94 = other.getFbk94();
        if (this$fbk94 == null ? other$fbk94 != null : !this$fbk94.equals(other$fbk94)) return false;
        final Object this$fbk95 = this.getFbk95();
        final Object other$fbk95 = other.getFbk95();
        if (this$fbk95 == null ? other$fbk95 != null : !this$fbk95.equals(other$fbk95)) return false;
        final Object this$fbk96 = this.getFbk96();
        final Object other$fbk96 = other.getFbk96();
        if (this$fbk96 == null ? other$fbk96 != null : !this$fbk96.equals(other$fbk96)) return false;
        final Object this$fbk97 = this.getFbk97();
        final Object other$fbk97 = other.getFbk97();
        if (this$fbk97 == null ? other$fbk97 != null : !this$fbk97.equals(other$fbk97)) return false;
        final Object this$fbk98 = this.getFbk98();
        final Object other$fbk98 = other.getFbk98();
        if (this$fbk98 == null ? other$fbk98 != null : !this$fbk98.equals(other$fbk98)) return false;
        final Object this$fbk99 = this.getFbk99();
        final Object other$fbk99 = other.getFbk99();
        if (this$fbk99 == null ? other$fbk99 != null : !this$fbk99.equals(other$fbk99)) return false;
        final Object this$fbk100 = this.getFbk100();
        final Object other$fbk100 = other.getFbk100();
        if (this$fbk100 == null ? other$fbk100 != null : !this$fbk100.equals(other$fbk100)) return false;
        final Object this$fbk101 = this.getFbk101();
        final Object other$fbk101 = other.getFbk101();
        if (this$fbk101 == null ? other$fbk101 != null : !this$fbk101.equals(other$fbk101)) return false;
        final Object this$fbk102 = this.getFbk102();
        final Object other$fbk102 = other.getFbk102();
        if (this$fbk102 == null ? other$fbk102 != null : !this$fbk102.equals(other$fbk102)) return false;
        final Object this$fbk103 = this.getFbk103();
        final Object other$fbk103 = other.getFbk103();
        if (this$fbk103 == null ? other$fbk103 != null : !this$fbk103.equals(other$fbk103)) return false;
        final Object this$fbk104 = this.getFbk104();
        final Object other$fbk104 = other.getFbk104();
        if (this$fbk104 == null ? other$fbk104 != null : !this$fbk104.equals(other$fbk104)) return false;
        final Object this$fbk105 = this.getFbk105();
        final Object other$fbk105 = other.getFbk105();
        if (this$fbk105 == null ? other$fbk105 != null : !this$fbk105.equals(other$fbk105)) return false;
        final Object this$fbk106 = this.getFbk106();
        final Object other$fbk106 = other.getFbk106();
        if (this$fbk106 == null ? other$fbk106 != null : !this$fbk106.equals(other$fbk106)) return false;
        final Object this$fbk107 = this.getFbk107();
        final Object other$fbk107 = other.getFbk107();
        if (this$fbk107 == null ? other$fbk107 != null : !this$fbk107.equals(other$fbk107)) return false;
        // sapExist is compared between fbk107 and fbk170, mirroring the declaration order; this
        // class declares no fields fbk108 to fbk169, so nothing is skipped in that gap.
        final Object this$sapExist = this.getSapExist();
        final Object other$sapExist = other.getSapExist();
        if (this$sapExist == null ? other$sapExist != null : !this$sapExist.equals(other$sapExist)) return false;
        final Object this$fbk170 = this.getFbk170();
        final Object other$fbk170 = other.getFbk170();
        if (this$fbk170 == null ? other$fbk170 != null : !this$fbk170.equals(other$fbk170)) return false;
        final Object this$fbk171 = this.getFbk171();
        final Object other$fbk171 = other.getFbk171();
        if (this$fbk171 == null ? other$fbk171 != null : !this$fbk171.equals(other$fbk171)) return false;
        final Object this$fbk172 = this.getFbk172();
        final Object other$fbk172 = other.getFbk172();
        if (this$fbk172 == null ? other$fbk172 != null : !this$fbk172.equals(other$fbk172)) return false;
        final Object this$fbk173 = this.getFbk173();
        final Object other$fbk173 = other.getFbk173();
        if (this$fbk173 == null ? other$fbk173 != null : !this$fbk173.equals(other$fbk173)) return false;
        final Object this$fbk174 = this.getFbk174();
        final Object other$fbk174 = other.getFbk174();
        if (this$fbk174 == null ? other$fbk174 != null : !this$fbk174.equals(other$fbk174)) return false;
        final Object this$fbk175 = this.getFbk175();
        final Object other$fbk175 = other.getFbk175();
        if (this$fbk175 == null ? other$fbk175 != null : !this$fbk175.equals(other$fbk175)) return false;
        final Object this$fbk176 = this.getFbk176();
        final Object other$fbk176 = other.getFbk176();
        if (this$fbk176 == null ? other$fbk176 != null : !this$fbk176.equals(other$fbk176)) return false;
        final Object this$fbk177 = this.getFbk177();
        final Object other$fbk177 = other.getFbk177();
        if (this$fbk177 == null ? other$fbk177 != null : !this$fbk177.equals(other$fbk177)) return false;
        final Object this$fbk178 = this.getFbk178();
        final Object other$fbk178 = other.getFbk178();
        if (this$fbk178 == null ? other$fbk178 != null : !this$fbk178.equals(other$fbk178)) return false;
        final Object this$fbk179 = this.getFbk179();
        final Object other$fbk179 = other.getFbk179();
        if (this$fbk179 == null ? other$fbk179 != null : !this$fbk179.equals(other$fbk179)) return false;
        final Object this$fbk180 = this.getFbk180();
        final Object other$fbk180 = other.getFbk180();
        if (this$fbk180 == null ? other$fbk180 != null : !this$fbk180.equals(other$fbk180)) return false;
        final Object this$fbk181 = this.getFbk181();
        final Object other$fbk181 = other.getFbk181();
        if (this$fbk181 == null ? other$fbk181 != null : !this$fbk181.equals(other$fbk181)) return false;
        final Object this$fbk182 = this.getFbk182();
        final Object other$fbk182 = other.getFbk182();
        if (this$fbk182 == null ? other$fbk182 != null : !this$fbk182.equals(other$fbk182)) return false;
        final Object this$fbk183 = this.getFbk183();
        final Object other$fbk183 = other.getFbk183();
        if (this$fbk183 == null ? other$fbk183 != null : !this$fbk183.equals(other$fbk183)) return false;
        final Object this$fbk184 = this.getFbk184();
        final Object other$fbk184 = other.getFbk184();
        if (this$fbk184 == null ? other$fbk184 != null : !this$fbk184.equals(other$fbk184)) return false;
        final Object this$fbk185 = this.getFbk185();
        final Object other$fbk185 = other.getFbk185();
        if (this$fbk185 == null ? other$fbk185 != null : !this$fbk185.equals(other$fbk185)) return false;
        final Object this$fbk186 = this.getFbk186();
        final Object other$fbk186 = other.getFbk186();
        if (this$fbk186 == null ? other$fbk186 != null : !this$fbk186.equals(other$fbk186)) return false;
        final Object this$fbk187 = this.getFbk187();
        final Object other$fbk187 = other.getFbk187();
        if (this$fbk187 == null ? other$fbk187 != null : !this$fbk187.equals(other$fbk187)) return false;
        // fbk188 is left out between fbk187 and fbk189 since it was compared in the Integer group;
        // fbk193 and fbk196 are skipped below for the same reason.
        final Object this$fbk189 = this.getFbk189();
        final Object other$fbk189 = other.getFbk189();
        if (this$fbk189 == null ? other$fbk189 != null : !this$fbk189.equals(other$fbk189)) return false;
        final Object this$fbk190 = this.getFbk190();
        final Object other$fbk190 = other.getFbk190();
        if (this$fbk190 == null ? other$fbk190 != null : !this$fbk190.equals(other$fbk190)) return false;
        final Object this$fbk191 = this.getFbk191();
        final Object other$fbk191 = other.getFbk191();
        if (this$fbk191 == null ? other$fbk191 != null : !this$fbk191.equals(other$fbk191)) return false;
        final Object this$fbk192 = this.getFbk192();
        final Object other$fbk192 = other.getFbk192();
        if (this$fbk192 == null ? other$fbk192 != null : !this$fbk192.equals(other$fbk192)) return false;
        final Object this$fbk194 = this.getFbk194();
        final Object other$fbk194 = other.getFbk194();
        if (this$fbk194 == null ? other$fbk194 != null : !this$fbk194.equals(other$fbk194)) return false;
        final Object this$fbk195 = this.getFbk195();
        final Object other$fbk195 = other.getFbk195();
        if (this$fbk195 == null ? other$fbk195 != null : !this$fbk195.equals(other$fbk195)) return false;
        final Object this$fbk197 = this.getFbk197();
        final Object other$fbk197 = other.getFbk197();
        if (this$fbk197 == null ? other$fbk197 != null : !this$fbk197.equals(other$fbk197)) return false;
        // Supplier and contact fields follow the fbk197 block and compare as ordinary text,
        // including the phone numbers, so formatting differences such as spaces or dashes make two
        // records unequal.
        final Object this$productRequestNumber = this.getProductRequestNumber();
        final Object other$productRequestNumber = other.getProductRequestNumber();
        if (this$productRequestNumber == null ? other$productRequestNumber != null : !this$productRequestNumber.equals(other$productRequestNumber)) return false;
        final Object this$supplierName = this.getSupplierName();
        final Object other$supplierName = other.getSupplierName();
        if (this$supplierName == null ? other$supplierName != null : !this$supplierName.equals(other$supplierName)) return false;
        final Object this$toElsAccount = this.getToElsAccount();
        final Object other$toElsAccount = other.getToElsAccount();
        if (this$toElsAccount == null ? other$toElsAccount != null : !this$toElsAccount.equals(other$toElsAccount)) return false;
        final Object this$contracts = this.getContracts();
        final Object other$contracts = other.getContracts();
        if (this$contracts == null ? other$contracts != null : !this$contracts.equals(other$contracts)) return false;
        final Object this$contractPhone = this.getContractPhone();
        final Object other$contractPhone = other.getContractPhone();
        if (this$contractPhone == null ? other$contractPhone != null : !this$contractPhone.equals(other$contractPhone)) return false;
        final Object this$qtPhone = this.getQtPhone();
        final Object other$qtPhone = other.getQtPhone();
        if (this$qtPhone == null ? other$qtPhone != null : !this$qtPhone.equals(other$qtPhone)) return false;
        final Object this$customerPhone = this.getCustomerPhone();
        final Object other$customerPhone = other.getCustomerPhone();
        if (this$customerPhone == null ? other$customerPhone != null : !this$customerPhone.equals(other$customerPhone)) return false;
        final Object this$supplyObject = this.getSupplyObject();
        final Object other$supplyObject = other.getSupplyObject();
        if (this$supplyObject == null ? other$supplyObject != null : !this$supplyObject.equals(other$supplyObject)) return false;
        final Object this$productAttribute = this.getProductAttribute();
        final Object other$productAttribute = other.getProductAttribute();
        if (this$productAttribute == null ? other$productAttribute != null : !this$productAttribute.equals(other$productAttribute)) return false;
        // The fbk200 to fbk233 block ends the comparison; a record that matches on everything else
        // can still be unequal here because one of these thirty text slots differs, including one
        // side holding null where the other holds text.
        final Object this$fbk200 = this.getFbk200();
        final Object other$fbk200 = other.getFbk200();
        if (this$fbk200 == null ? other$fbk200 != null : !this$fbk200.equals(other$fbk200)) return false;
        final Object this$fbk201 = this.getFbk201();
        final Object other$fbk201 = other.getFbk201();
        if (this$fbk201 == null ? other$fbk201 != null : !this$fbk201.equals(other$fbk201)) return false;
        final Object this$fbk202 = this.getFbk202();
        final Object other$fbk202 = other.getFbk202();
        if (this$fbk202 == null ? other$fbk202 != null : !this$fbk202.equals(other$fbk202)) return false;
        final Object this$fbk203 = this.getFbk203();
        final Object other$fbk203 = other.getFbk203();
        if (this$fbk203 == null ? other$fbk203 != null : !this$fbk203.equals(other$fbk203)) return false;
        final Object this$fbk204 = this.getFbk204();
        final Object other$fbk204 = other.getFbk204();
        if (this$fbk204 == null ? other$fbk204 != null : !this$fbk204.equals(other$fbk204)) return false;
        final Object this$fbk205 = this.getFbk205();
        final Object other$fbk205 = other.getFbk205();
        if (this$fbk205 == null ? other$fbk205 != null : !this$fbk205.equals(other$fbk205)) return false;
        final Object this$fbk206 = this.getFbk206();
        final Object other$fbk206 = other.getFbk206();
        if (this$fbk206 == null ? other$fbk206 != null : !this$fbk206.equals(other$fbk206)) return false;
        final Object this$fbk207 = this.getFbk207();
        final Object other$fbk207 = other.getFbk207();
        if (this$fbk207 == null ? other$fbk207 != null : !this$fbk207.equals(other$fbk207)) return false;
        final Object this$fbk208 = this.getFbk208();
        final Object other$fbk208 = other.getFbk208();
        if (this$fbk208 == null ? other$fbk208 != null : !this$fbk208.equals(other$fbk208)) return false;
        final Object this$fbk209 = this.getFbk209();
        final Object other$fbk209 = other.getFbk209();
        if (this$fbk209 == null ? other$fbk209 != null : !this$fbk209.equals(other$fbk209)) return false;
        final Object this$fbk210 = this.getFbk210();
        final Object other$fbk210 = other.getFbk210();
        if (this$fbk210 == null ? other$fbk210 != null : !this$fbk210.equals(other$fbk210)) return false;
        final Object this$fbk211 = this.getFbk211();
        final Object other$fbk211 = other.getFbk211();
        if (this$fbk211 == null ? other$fbk211 != null : !this$fbk211.equals(other$fbk211)) return false;
        final Object this$fbk212 = this.getFbk212();
        final Object other$fbk212 = other.getFbk212();
        if (this$fbk212 == null ? other$fbk212 != null : !this$fbk212.equals(other$fbk212)) return false;
        final Object this$fbk213 = this.getFbk213();
        final Object other$fbk213 = other.getFbk213();
        if (this$fbk213 == null ? other$fbk213 != null : !this$fbk213.equals(other$fbk213)) return false;
        final Object this$fbk214 = this.getFbk214();
        final Object other$fbk214 = other.getFbk214();
        if (this$fbk214 == null ? other$fbk214 != null : !this$fbk214.equals(other$fbk214)) return false;
        final Object this$fbk215 = this.getFbk215();
        final Object other$fbk215 = other.getFbk215();
        if (this$fbk215 == null ? other$fbk215 != null : !this$fbk215.equals(other$fbk215)) return false;
        final Object this$fbk216 = this.getFbk216();
        final Object other$fbk216 = other.getFbk216();
        if (this$fbk216 == null ? other$fbk216 != null : !this$fbk216.equals(other$fbk216)) return false;
        final Object this$fbk217 = this.getFbk217();
        final Object other$fbk217 = other.getFbk217();
        if (this$fbk217 == null ? other$fbk217 != null : !this$fbk217.equals(other$fbk217)) return false;
        final Object this$fbk218 = this.getFbk218();
        final Object other$fbk218 = other.getFbk218();
        if (this$fbk218 == null ? other$fbk218 != null : !this$fbk218.equals(other$fbk218)) return false;
        final Object this$fbk219 = this.getFbk219();
        final Object other$fbk219 = other.getFbk219();
        if (this$fbk219 == null ? other$fbk219 != null : !this$fbk219.equals(other$fbk219)) return false;
        final Object this$fbk220 = this.getFbk220();
        final Object other$fbk220 = other.getFbk220();
        if (this$fbk220 == null ? other$fbk220 != null : !this$fbk220.equals(other$fbk220)) return false;
        final Object this$fbk221 = this.getFbk221();
        final Object other$fbk221 = other.getFbk221();
        if (this$fbk221 == null ? other$fbk221 != null : !this$fbk221.equals(other$fbk221)) return false;
        final Object this$fbk222 = this.getFbk222();
        final Object other$fbk222 = other.getFbk222();
        if (this$fbk222 == null ? other$fbk222 != null : !this$fbk222.equals(other$fbk222)) return false;
        final Object this$fbk223 = this.getFbk223();
        final Object other$fbk223 = other.getFbk223();
        if (this$fbk223 == null ? other$fbk223 != null : !this$fbk223.equals(other$fbk223)) return false;
        final Object this$fbk224 = this.getFbk224();
        final Object other$fbk224 = other.getFbk224();
        if (this$fbk224 == null ? other$fbk224 != null : !this$fbk224.equals(other$fbk224)) return false;
        final Object this$fbk225 = this.getFbk225();
        final Object other$fbk225 = other.getFbk225();
        if (this$fbk225 == null ? other$fbk225 != null : !this$fbk225.equals(other$fbk225)) return false;
        final Object this$fbk226 = this.getFbk226();
        final Object other$fbk226 = other.getFbk226();
        if (this$fbk226 == null ? other$fbk226 != null : !this$fbk226.equals(other$fbk226)) return false;
        final Object this$fbk227 = this.getFbk227();
        final Object other$fbk227 = other.getFbk227();
        if (this$fbk227 == null ? other$fbk227 != null : !this$fbk227.equals(other$fbk227)) return false;
        final Object this$fbk228 = this.getFbk228();
        final Object other$fbk228 = other.getFbk228();
        if (this$fbk228 == null ? other$fbk228 != null : !this$fbk228.equals(other$fbk228)) return false;
        final Object this$fbk229 = this.getFbk229();
        final Object other$fbk229 = other.getFbk229();
        if (this$fbk229 == null ? other$fbk229 != null : !this$fbk229.equals(other$fbk229)) return false;
        final Object this$fbk230 = this.getFbk230();
        final Object other$fbk230 = other.getFbk230();
        if (this$fbk230 == null ? other$fbk230 != null : !this$fbk230.equals(other$fbk230)) return false;
        final Object this$fbk231 = this.getFbk231();
        final Object other$fbk231 = other.getFbk231();
        if (this$fbk231 == null ? other$fbk231 != null : !this$fbk231.equals(other$fbk231)) return false;
        final Object this$fbk232 = this.getFbk232();
        final Object other$fbk232 = other.getFbk232();
        if (this$fbk232 == null ? other$fbk232 != null : !this$fbk232.equals(other$fbk232)) return false;
        final Object this$fbk233 = this.getFbk233();
        final Object other$fbk233 = other.getFbk233();
        if (this$fbk233 == null ? other$fbk233 != null : !this$fbk233.equals(other$fbk233)) return false;
        // Reached only when every compared property matched. A property added to the entity is
        // ignored by equality unless a block for it is added above.
        return true;
    }

    /**
     * Lets a subclass opt out of equality with this type. A subclass that adds compared state must
     * override this and equals together, or equality becomes asymmetric.
     */
    protected boolean canEqual(final Object other) {
        // With no override, an instance of this class and an instance of a subclass that leaves
        // this method alone compare equal when their values match, because both canEqual calls
        // return true.
        return other instanceof PurchaseMaterialHeadExtend;
    }

    /**
     * The hash is built only from values read through the getters listed below, and
     * super.hashCode() is never called. Any state kept in BaseEntity therefore affects the result
     * only if one of these getters reads it. If you add a persisted property to this entity, add a
     * matching line here. Otherwise two records that differ only in that property will always hash
     * alike. Any equals used alongside this method must treat as equal only objects that agree on
     * every value mixed in here. Java requires equal objects to report equal hashes, and
     * hash-based collections rely on that rule. The result is recomputed on every call and is
     * never cached. Each call reads every listed getter and calls hashCode on each non-null value,
     * so putting many of these objects into a HashSet, or using them as HashMap keys, costs a full
     * pass per lookup.
     */
    @Override
    public int hashCode() {
        // The multiplier 59 is applied after every field. Each value's contribution is therefore
        // scaled by its position in the sequence, and moving a line changes the final number even
        // when no value changes. Swapping two non-null fields with different hashes normally
        // yields a different result.
        final int PRIME = 59;
        // Seeding with 1 rather than 0 keeps the leading null placeholders from collapsing. With
        // one null field the result is 1*59+43 = 102. With two null fields it is 102*59+43 = 6061.
        int result = 1;
        // Each value is read once into a local and then tested for null. The getter is not called
        // a second time between the check and the hashCode call, so a value that changes
        // concurrently cannot be null on the second read.
        final Object $templateVersion = this.getTemplateVersion();
        // A null value adds 43 instead of 0. A null field and a field whose own hashCode is 0
        // therefore usually lead to different totals. Keep this placeholder the same on every
        // line, or objects that differ only in which fields are null will hash inconsistently with
        // those built before the change.
        result = result * PRIME + ($templateVersion == null ? 43 : $templateVersion.hashCode());
        // Worked through with templateVersion 2, numerator unset and denominator 4: 1*59+2 = 61,
        // then 61*59+43 = 3642, then 3642*59+4 = 214882, since Integer.hashCode returns the int
        // value itself.
        final Object $purchaseUnitMolecular = this.getPurchaseUnitMolecular();
        result = result * PRIME + ($purchaseUnitMolecular == null ? 43 : $purchaseUnitMolecular.hashCode());
        final Object $purchaseUnitDenominator = this.getPurchaseUnitDenominator();
        result = result * PRIME + ($purchaseUnitDenominator == null ? 43 : $purchaseUnitDenominator.hashCode());
        // The custom fields are not mixed in numeric order. A few, such as fbk7, fbk8, fbk188,
        // fbk193 and fbk196, sit near the top, and the rest follow later in their own sequence.
        // Because position changes the result, keep this order if you only reorder lines for
        // tidiness. Renumbering or sorting them would change every hash computed from now on.
        final Object $fbk7 = this.getFbk7();
        result = result * PRIME + ($fbk7 == null ? 43 : $fbk7.hashCode());
        final Object $fbk8 = this.getFbk8();
        result = result * PRIME + ($fbk8 == null ? 43 : $fbk8.hashCode());
        // dataVersion is mixed in, so a record's hash changes whenever its version number does; a
        // set holding a snapshot finds it only by the version it had when inserted.
        final Object $dataVersion = this.getDataVersion();
        result = result * PRIME + ($dataVersion == null ? 43 : $dataVersion.hashCode());
        // fbk188, fbk193 and fbk196 appear here, ahead of the block starting at fbk170. They are
        // not repeated there, so each still contributes exactly once. Listing one field twice
        // would not break the contract, but it would weight that field more heavily and change all
        // results.
        final Object $fbk188 = this.getFbk188();
        result = result * PRIME + ($fbk188 == null ? 43 : $fbk188.hashCode());
        final Object $fbk193 = this.getFbk193();
        result = result * PRIME + ($fbk193 == null ? 43 : $fbk193.hashCode());
        final Object $fbk196 = this.getFbk196();
        result = result * PRIME + ($fbk196 == null ? 43 : $fbk196.hashCode());
        // String values contribute String.hashCode, which depends on every character. A
        // one-character template number "1" contributes 49, the char code of '1', while null
        // contributes 43.
        final Object $templateNumber = this.getTemplateNumber();
        result = result * PRIME + ($templateNumber == null ? 43 : $templateNumber.hashCode());
        final Object $templateName = this.getTemplateName();
        result = result * PRIME + ($templateName == null ? 43 : $templateName.hashCode());
        final Object $templateAccount = this.getTemplateAccount();
        result = result * PRIME + ($templateAccount == null ? 43 : $templateAccount.hashCode());
        final Object $materialNumber = this.getMaterialNumber();
        result = result * PRIME + ($materialNumber == null ? 43 : $materialNumber.hashCode());
        final Object $materialName = this.getMaterialName();
        result = result * PRIME + ($materialName == null ? 43 : $materialName.hashCode());
        // Object-typed values contribute their runtime class's hashCode. equals for these fields
        // also delegates to the runtime class, so the pair stays consistent as long as that
        // class's own equals and hashCode agree.
        final Object $materialDesc = this.getMaterialDesc();
        result = result * PRIME + ($materialDesc == null ? 43 : $materialDesc.hashCode());
        final Object $materialGroup = this.getMaterialGroup();
        result = result * PRIME + ($materialGroup == null ? 43 : $materialGroup.hashCode());
        final Object $materialGroupName = this.getMaterialGroupName();
        result = result * PRIME + ($materialGroupName == null ? 43 : $materialGroupName.hashCode());
        final Object $materialType = this.getMaterialType();
        result = result * PRIME + ($materialType == null ? 43 : $materialType.hashCode());
        final Object $materialTypeName = this.getMaterialTypeName();
        result = result * PRIME + ($materialTypeName == null ? 43 : $materialTypeName.hashCode());
        final Object $cateCode = this.getCateCode();
        result = result * PRIME + ($cateCode == null ? 43 : $cateCode.hashCode());
        final Object $cateName = this.getCateName();
        result = result * PRIME + ($cateName == null ? 43 : $cateName.hashCode());
        final Object $brand = this.getBrand();
        result = result * PRIME + ($brand == null ? 43 : $brand.hashCode());
        final Object $cateLevelCode = this.getCateLevelCode();
        result = result * PRIME + ($cateLevelCode == null ? 43 : $cateLevelCode.hashCode());
        // Numeric fields such as quantities, weights, dimensions and tolerances hash according to
        // their declared wrapper type. If a field is a BigDecimal, values that compare equal but
        // differ in scale, for example 1.0 and 1.00, hash differently under BigDecimal's own
        // rules. A value read back from the database with another scale may therefore not match
        // one built in memory.
        final Object $minOrderQuantity = this.getMinOrderQuantity();
        result = result * PRIME + ($minOrderQuantity == null ? 43 : $minOrderQuantity.hashCode());
        final Object $minPackQuantity = this.getMinPackQuantity();
        result = result * PRIME + ($minPackQuantity == null ? 43 : $minPackQuantity.hashCode());
        final Object $purchaseCycle = this.getPurchaseCycle();
        result = result * PRIME + ($purchaseCycle == null ? 43 : $purchaseCycle.hashCode());
        final Object $purchaseType = this.getPurchaseType();
        result = result * PRIME + ($purchaseType == null ? 43 : $purchaseType.hashCode());
        final Object $checkWay = this.getCheckWay();
        result = result * PRIME + ($checkWay == null ? 43 : $checkWay.hashCode());
        final Object $blocDel = this.getBlocDel();
        result = result * PRIME + ($blocDel == null ? 43 : $blocDel.hashCode());
        final Object $purchaseOrg = this.getPurchaseOrg();
        result = result * PRIME + ($purchaseOrg == null ? 43 : $purchaseOrg.hashCode());
        // Text-valued quantities hash by characters, so "10" and "10.0" contribute different
        // numbers, in step with equals treating them as different.
        final Object $safetyStock = this.getSafetyStock();
        result = result * PRIME + ($safetyStock == null ? 43 : $safetyStock.hashCode());
        final Object $purchaseOrgName = this.getPurchaseOrgName();
        result = result * PRIME + ($purchaseOrgName == null ? 43 : $purchaseOrgName.hashCode());
        final Object $grossWeight = this.getGrossWeight();
        result = result * PRIME + ($grossWeight == null ? 43 : $grossWeight.hashCode());
        final Object $netWeight = this.getNetWeight();
        result = result * PRIME + ($netWeight == null ? 43 : $netWeight.hashCode());
        final Object $orderUnit = this.getOrderUnit();
        result = result * PRIME + ($orderUnit == null ? 43 : $orderUnit.hashCode());
        final Object $repertoryUnit = this.getRepertoryUnit();
        result = result * PRIME + ($repertoryUnit == null ? 43 : $repertoryUnit.hashCode());
        final Object $baseUnit = this.getBaseUnit();
        result = result * PRIME + ($baseUnit == null ? 43 : $baseUnit.hashCode());
        final Object $purchaseUnit = this.getPurchaseUnit();
        result = result * PRIME + ($purchaseUnit == null ? 43 : $purchaseUnit.hashCode());
        final Object $weightUnit = this.getWeightUnit();
        result = result * PRIME + ($weightUnit == null ? 43 : $weightUnit.hashCode());
        final Object $sourceType = this.getSourceType();
        result = result * PRIME + ($sourceType == null ? 43 : $sourceType.hashCode());
        final Object $materialModel = this.getMaterialModel();
        result = result * PRIME + ($materialModel == null ? 43 : $materialModel.hashCode());
        final Object $materialSpec = this.getMaterialSpec();
        result = result * PRIME + ($materialSpec == null ? 43 : $materialSpec.hashCode());
        final Object $qmActivate = this.getQmActivate();
        result = result * PRIME + ($qmActivate == null ? 43 : $qmActivate.hashCode());
        final Object $checkType = this.getCheckType();
        result = result * PRIME + ($checkType == null ? 43 : $checkType.hashCode());
        final Object $checkQuality = this.getCheckQuality();
        result = result * PRIME + ($checkQuality == null ? 43 : $checkQuality.hashCode());
        final Object $freeze = this.getFreeze();
        result = result * PRIME + ($freeze == null ? 43 : $freeze.hashCode());
        final Object $locked = this.getLocked();
        result = result * PRIME + ($locked == null ? 43 : $locked.hashCode());
        final Object $autoCreateCode = this.getAutoCreateCode();
        result = result * PRIME + ($autoCreateCode == null ? 43 : $autoCreateCode.hashCode());
        final Object $activateIndicator = this.getActivateIndicator();
        result = result * PRIME + ($activateIndicator == null ? 43 : $activateIndicator.hashCode());
        final Object $storageLocationCode = this.getStorageLocationCode();
        result = result * PRIME + ($storageLocationCode == null ? 43 : $storageLocationCode.hashCode());
        final Object $productLine = this.getProductLine();
        result = result * PRIME + ($productLine == null ? 43 : $productLine.hashCode());
        final Object $lackTolerance = this.getLackTolerance();
        result = result * PRIME + ($lackTolerance == null ? 43 : $lackTolerance.hashCode());
        final Object $overTolerance = this.getOverTolerance();
        result = result * PRIME + ($overTolerance == null ? 43 : $overTolerance.hashCode());
        final Object $erpMaterialNumber = this.getErpMaterialNumber();
        result = result * PRIME + ($erpMaterialNumber == null ? 43 : $erpMaterialNumber.hashCode());
        final Object $specialityCode = this.getSpecialityCode();
        result = result * PRIME + ($specialityCode == null ? 43 : $specialityCode.hashCode());
        final Object $specialityCame = this.getSpecialityCame();
        result = result * PRIME + ($specialityCame == null ? 43 : $specialityCame.hashCode());
        final Object $specialityCateCode = this.getSpecialityCateCode();
        result = result * PRIME + ($specialityCateCode == null ? 43 : $specialityCateCode.hashCode());
        final Object $specialityCateCame = this.getSpecialityCateCame();
        result = result * PRIME + ($specialityCateCame == null ? 43 : $specialityCateCame.hashCode());
        final Object $texture = this.getTexture();
        result = result * PRIME + ($texture == null ? 43 : $texture.hashCode());
        final Object $electricityLink = this.getElectricityLink();
        result = result * PRIME + ($electricityLink == null ? 43 : $electricityLink.hashCode());
        final Object $picture = this.getPicture();
        result = result * PRIME + ($picture == null ? 43 : $picture.hashCode());
        final Object $applyDept = this.getApplyDept();
        result = result * PRIME + ($applyDept == null ? 43 : $applyDept.hashCode());
        final Object $materialLength = this.getMaterialLength();
        result = result * PRIME + ($materialLength == null ? 43 : $materialLength.hashCode());
        final Object $materialWide = this.getMaterialWide();
        result = result * PRIME + ($materialWide == null ? 43 : $materialWide.hashCode());
        final Object $materialHigh = this.getMaterialHigh();
        result = result * PRIME + ($materialHigh == null ? 43 : $materialHigh.hashCode());
        final Object $temperatureCondition = this.getTemperatureCondition();
        result = result * PRIME + ($temperatureCondition == null ? 43 : $temperatureCondition.hashCode());
        final Object $storageCondition = this.getStorageCondition();
        result = result * PRIME + ($storageCondition == null ? 43 : $storageCondition.hashCode());
        final Object $minShelfLife = this.getMinShelfLife();
        result = result * PRIME + ($minShelfLife == null ? 43 : $minShelfLife.hashCode());
        final Object $totalShelfLife = this.getTotalShelfLife();
        result = result * PRIME + ($totalShelfLife == null ? 43 : $totalShelfLife.hashCode());
        final Object $oldMaterialNumber = this.getOldMaterialNumber();
        result = result * PRIME + ($oldMaterialNumber == null ? 43 : $oldMaterialNumber.hashCode());
        final Object $quotaArrangement = this.getQuotaArrangement();
        result = result * PRIME + ($quotaArrangement == null ? 43 : $quotaArrangement.hashCode());
        final Object $flowId = this.getFlowId();
        result = result * PRIME + ($flowId == null ? 43 : $flowId.hashCode());
        final Object $taskId = this.getTaskId();
        result = result * PRIME + ($taskId == null ? 43 : $taskId.hashCode());
        // Values such as the audit status, flow id and task id are read from the live object. If
        // this entity sits in a HashSet or serves as a HashMap key and any of these values changes
        // afterwards, the stored bucket no longer matches. Lookups and removals will then miss the
        // entry until it is reinserted. The same applies to every other field mixed in here, since
        // none is fixed at construction in the code shown.
        final Object $auditStatus = this.getAuditStatus();
        result = result * PRIME + ($auditStatus == null ? 43 : $auditStatus.hashCode());
        final Object $writeErp = this.getWriteErp();
        result = result * PRIME + ($writeErp == null ? 43 : $writeErp.hashCode());
        final Object $factory = this.getFactory();
        result = result * PRIME + ($factory == null ? 43 : $factory.hashCode());
        final Object $factoryName = this.getFactoryName();
        result = result * PRIME + ($factoryName == null ? 43 : $factoryName.hashCode());
        final Object $purchaseGroup = this.getPurchaseGroup();
        result = result * PRIME + ($purchaseGroup == null ? 43 : $purchaseGroup.hashCode());
        final Object $purchaseGroupName = this.getPurchaseGroupName();
        result = result * PRIME + ($purchaseGroupName == null ? 43 : $purchaseGroupName.hashCode());
        final Object $batch = this.getBatch();
        result = result * PRIME + ($batch == null ? 43 : $batch.hashCode());
        final Object $catalog = this.getCatalog();
        result = result * PRIME + ($catalog == null ? 43 : $catalog.hashCode());
        final Object $asset = this.getAsset();
        result = result * PRIME + ($asset == null ? 43 : $asset.hashCode());
        final Object $source = this.getSource();
        result = result * PRIME + ($source == null ? 43 : $source.hashCode());
        final Object $factoryDel = this.getFactoryDel();
        result = result * PRIME + ($factoryDel == null ? 43 : $factoryDel.hashCode());
        // Time-valued fields hash through their own type. For common date types the value depends
        // on the exact instant stored, so two objects showing the same day but different time
        // parts will hash apart.
        final Object $receivingTime = this.getReceivingTime();
        result = result * PRIME + ($receivingTime == null ? 43 : $receivingTime.hashCode());
        final Object $jit = this.getJit();
        result = result * PRIME + ($jit == null ? 43 : $jit.hashCode());
        final Object $remark = this.getRemark();
        result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
        // The contribution of extendFields is whatever its own runtime type returns from hashCode.
        // If that type does not define hashCode by content, two objects holding equal extension
        // data in separate instances will hash differently even when every other field matches.
        final Object $extendFields = this.getExtendFields();
        result = result * PRIME + ($extendFields == null ? 43 : $extendFields.hashCode());
        // The fbk block starts here in ascending order; a Dict-annotated field contributes the
        // hash of its raw stored code, since no translation happens in this method.
        final Object $fbk1 = this.getFbk1();
        result = result * PRIME + ($fbk1 == null ? 43 : $fbk1.hashCode());
        final Object $fbk2 = this.getFbk2();
        result = result * PRIME + ($fbk2 == null ? 43 : $fbk2.hashCode());
        final Object $fbk3 = this.getFbk3();
        result = result * PRIME + ($fbk3 == null ? 43 : $fbk3.hashCode());
        final Object $fbk4 = this.getFbk4();
        result = result * PRIME + ($fbk4 == null ? 43 : $fbk4.hashCode());
        final Object $fbk5 = this.getFbk5();
        result = result * PRIME + ($fbk5 == null ? 43 : $fbk5.hashCode());
        final Object $fbk6 = this.getFbk6();
        result = result * PRIME + ($fbk6 == null ? 43 : $fbk6.hashCode());
        // fbk7 and fbk8 were mixed in near the top, so the sequence jumps from fbk6 to fbk9 here;
        // listing them again would count them twice.
        final Object $fbk9 = this.getFbk9();
        result = result * PRIME + ($fbk9 == null ? 43 : $fbk9.hashCode());
        final Object $fbk10 = this.getFbk10();
        result = result * PRIME + ($fbk10 == null ? 43 : $fbk10.hashCode());
        final Object $fbk11 = this.getFbk11();
        result = result * PRIME + ($fbk11 == null ? 43 : $fbk11.hashCode());
        final Object $fbk12 = this.getFbk12();
        result = result * PRIME + ($fbk12 == null ? 43 : $fbk12.hashCode());
        final Object $fbk13 = this.getFbk13();
        result = result * PRIME + ($fbk13 == null ? 43 : $fbk13.hashCode());
        final Object $fbk14 = this.getFbk14();
        result = result * PRIME + ($fbk14 == null ? 43 : $fbk14.hashCode());
        final Object $fbk15 = this.getFbk15();
        result = result * PRIME + ($fbk15 == null ? 43 : $fbk15.hashCode());
        final Object $fbk16 = this.getFbk16();
        result = result * PRIME + ($fbk16 == null ? 43 : $fbk16.hashCode());
        final Object $fbk17 = this.getFbk17();
        result = result * PRIME + ($fbk17 == null ? 43 : $fbk17.hashCode());
        final Object $fbk18 = this.getFbk18();
        result = result * PRIME + ($fbk18 == null ? 43 : $fbk18.hashCode());
        final Object $fbk19 = this.getFbk19();
        result = result * PRIME + ($fbk19 == null ? 43 : $fbk19.hashCode());
        final Object $fbk20 = this.getFbk20();
        result = result * PRIME + ($fbk20 == null ? 43 : $fbk20.hashCode());
        final Object $fbk21 = this.getFbk21();
        result = result * PRIME + ($fbk21 == null ? 43 : $fbk21.hashCode());
        final Object $fbk22 = this.getFbk22();
        result = result * PRIME + ($fbk22 == null ? 43 : $fbk22.hashCode());
        final Object $fbk23 = this.getFbk23();
        result = result * PRIME + ($fbk23 == null ? 43 : $fbk23.hashCode());
        final Object $fbk24 = this.getFbk24();
        result = result * PRIME + ($fbk24 == null ? 43 : $fbk24.hashCode());
        final Object $fbk25 = this.getFbk25();
        result = result * PRIME + ($fbk25 == null ? 43 : $fbk25.hashCode());
        final Object $fbk26 = this.getFbk26();
        result = result * PRIME + ($fbk26 == null ? 43 : $fbk26.hashCode());
        final Object $fbk27 = this.getFbk27();
        result = result * PRIME + ($fbk27 == null ? 43 : $fbk27.hashCode());
        final Object $fbk28 = this.getFbk28();
        result = result * PRIME + ($fbk28 == null ? 43 : $fbk28.hashCode());
        final Object $fbk29 = this.getFbk29();
        result = result * PRIME + ($fbk29 == null ? 43 : $fbk29.hashCode());
        final Object $fbk30 = this.getFbk30();
        result = result * PRIME + ($fbk30 == null ? 43 : $fbk30.hashCode());
        final Object $fbk31 = this.getFbk31();
        result = result * PRIME + ($fbk31 == null ? 43 : $fbk31.hashCode());
        final Object $fbk32 = this.getFbk32();
        result = result * PRIME + ($fbk32 == null ? 43 : $fbk32.hashCode());
        // leadTime is mixed in between fbk32 and fbk33, the same place it holds in equals, so the
        // two methods keep one field order.
        final Object $leadTime = this.getLeadTime();
        result = result * PRIME + ($leadTime == null ? 43 : $leadTime.hashCode());
        final Object $fbk33 = this.getFbk33();
        result = result * PRIME + ($fbk33 == null ? 43 : $fbk33.hashCode());
        final Object $fbk34 = this.getFbk34();
        result = result * PRIME + ($fbk34 == null ? 43 : $fbk34.hashCode());
        final Object $fbk35 = this.getFbk35();
        result = result * PRIME + ($fbk35 == null ? 43 : $fbk35.hashCode());
        final Object $fbk36 = this.getFbk36();
        result = result * PRIME + ($fbk36 == null ? 43 : $fbk36.hashCode());
        final Object $fbk37 = this.getFbk37();
        result = result * PRIME + ($fbk37 == null ? 43 : $fbk37.hashCode());
        final Object $fbk38 = this.getFbk38();
        result = result * PRIME + ($fbk38 == null ? 43 : $fbk38.hashCode());
        final Object $fbk39 = this.getFbk39();
        result = result * PRIME + ($fbk39 == null ? 43 : $fbk39.hashCode());
        final Object $fbk40 = this.getFbk40();
        result = result * PRIME + ($fbk40 == null ? 43 : $fbk40.hashCode());
        final Object $fbk41 = this.getFbk41();
        result = result * PRIME + ($fbk41 == null ? 43 : $fbk41.hashCode());
        final Object $fbk42 = this.getFbk42();
        result = result * PRIME + ($fbk42 == null ? 43 : $fbk42.hashCode());
        final Object $fbk43 = this.getFbk43();
        result = result * PRIME + ($fbk43 == null ? 43 : $fbk43.hashCode());
        final Object $fbk44 = this.getFbk44();
        result = result * PRIME + ($fbk44 == null ? 43 : $fbk44.hashCode());
        final Object $fbk45 = this.getFbk45();
        result = result * PRIME + ($fbk45 == null ? 43 : $fbk45.hashCode());
        final Object $fbk46 = this.getFbk46();
        result = result * PRIME + ($fbk46 == null ? 43 : $fbk46.hashCode());
        final Object $fbk47 = this.getFbk47();
        result = result * PRIME + ($fbk47 == null ? 43 : $fbk47.hashCode());
        final Object $fbk48 = this.getFbk48();
        result = result * PRIME + ($fbk48 == null ? 43 : $fbk48.hashCode());
        final Object $fbk49 = this.getFbk49();
        result = result * PRIME + ($fbk49 == null ? 43 : $fbk49.hashCode());
        final Object $fbk50 = this.getFbk50();
        result = result * PRIME + ($fbk50 == null ? 43 : $fbk50.hashCode());
        final Object $fbk51 = this.getFbk51();
        result = result * PRIME + ($fbk51 == null ? 43 : $fbk51.hashCode());
        final Object $fbk52 = this.getFbk52();
        result = result * PRIME + ($fbk52 == null ? 43 : $fbk52.hashCode());
        // A Date contributes Date.hashCode, which folds the 64-bit millisecond value into an int
        // as (int)(t ^ (t >>> 32)); two Dates one millisecond apart therefore contribute different
        // values.
        final Object $fbk53 = this.getFbk53();
        result = result * PRIME + ($fbk53 == null ? 43 : $fbk53.hashCode());
        final Object $fbk54 = this.getFbk54();
        result = result * PRIME + ($fbk54 == null ? 43 : $fbk54.hashCode());
        final Object $fbk55 = this.getFbk55();
        result = result * PRIME + ($fbk55 == null ? 43 : $fbk55.hashCode());
        final Object $fbk56 = this.getFbk56();
        result = result * PRIME + ($fbk56 == null ? 43 : $fbk56.hashCode());
        final Object $fbk57 = this.getFbk57();
        result = result * PRIME + ($fbk57 == null ? 43 : $fbk57.hashCode());
        final Object $fbk58 = this.getFbk58();
        result = result * PRIME + ($fbk58 == null ? 43 : $fbk58.hashCode());
        final Object $fbk59 = this.getFbk59();
        result = result * PRIME + ($fbk59 == null ? 43 : $fbk59.hashCode());
        final Object $fbk60 = this.getFbk60();
        result = result * PRIME + ($fbk60 == null ? 43 : $fbk60.hashCode());
        final Object $fbk61 = this.getFbk61();
        result = result * PRIME + ($fbk61 == null ? 43 : $fbk61.hashCode());
        final Object $fbk62 = this.getFbk62();
        result = result * PRIME + ($fbk62 == null ? 43 : $fbk62.hashCode());
        final Object $fbk63 = this.getFbk63();
        result = result * PRIME + ($fbk63 == null ? 43 : $fbk63.hashCode());
        final Object $fbk64 = this.getFbk64();
        result = result * PRIME + ($fbk64 == null ? 43 : $fbk64.hashCode());
        final Object $fbk65 = this.getFbk65();
        result = result * PRIME + ($fbk65 == null ? 43 : $fbk65.hashCode());
        final Object $fbk66 = this.getFbk66();
        result = result * PRIME + ($fbk66 == null ? 43 : $fbk66.hashCode());
        final Object $fbk67 = this.getFbk67();
        result = result * PRIME + ($fbk67 == null ? 43 : $fbk67.hashCode());
        final Object $fbk68 = this.getFbk68();
        result = result * PRIME + ($fbk68 == null ? 43 : $fbk68.hashCode());
        final Object $fbk69 = this.getFbk69();
        result = result * PRIME + ($fbk69 == null ? 43 : $fbk69.hashCode());
        final Object $fbk70 = this.getFbk70();
        result = result * PRIME + ($fbk70 == null ? 43 : $fbk70.hashCode());
        final Object $fbk71 = this.getFbk71();
        result = result * PRIME + ($fbk71 == null ? 43 : $fbk71.hashCode());
        final Object $fbk72 = this.getFbk72();
        result = result * PRIME + ($fbk72 == null ? 43 : $fbk72.hashCode());
        final Object $fbk73 = this.getFbk73();
        result = result * PRIME + ($fbk73 == null ? 43 : $fbk73.hashCode());
        final Object $fbk74 = this.getFbk74();
        result = result * PRIME + ($fbk74 == null ? 43 : $fbk74.hashCode());
        final Object $fbk75 = this.getFbk75();
        result = result * PRIME + ($fbk75 == null ? 43 : $fbk75.hashCode());
        final Object $fbk76 = this.getFbk76();
        result = result * PRIME + ($fbk76 == null ? 43 : $fbk76.hashCode());
        final Object $fbk77 = this.getFbk77();
        result = result * PRIME + ($fbk77 == null ? 43 : $fbk77.hashCode());
        final Object $fbk78 = this.getFbk78();
        result = result * PRIME + ($fbk78 == null ? 43 : $fbk78.hashCode());
        final Object $fbk79 = this.getFbk79();
        result = result * PRIME + ($fbk79 == null ? 43 : $fbk79.hashCode());
        final Object $fbk80 = this.getFbk80();
        result = result * PRIME + ($fbk80 == null ? 43 : $fbk80.hashCode());
        final Object $fbk81 = this.getFbk81();
        result = result * PRIME + ($fbk81 == null ? 43 : $fbk81.hashCode());
        final Object $fbk82 = this.getFbk82();
        result = result * PRIME + ($fbk82 == null ? 43 : $fbk82.hashCode());
        final Object $fbk83 = this.getFbk83();
        result = result * PRIME + ($fbk83 == null ? 43 : $fbk83.hashCode());
        final Object $fbk84 = this.getFbk84();
        result = result * PRIME + ($fbk84 == null ? 43 : $fbk84.hashCode());
        final Object $fbk85 = this.getFbk85();
        result = result * PRIME + ($fbk85 == null ? 43 : $fbk85.hashCode());
        final Object $fbk86 = this.getFbk86();
        result = result * PRIME + ($fbk86 == null ? 43 : $fbk86.hashCode());
        final Object $fbk87 = this.getFbk87();
        result = result * PRIME + ($fbk87 == null ? 43 : $fbk87.hashCode());
        final Object $fbk88 = this.getFbk88();
        result = result * PRIME + ($fbk88 == null ? 43 : $fbk88.hashCode());
        final Object $fbk89 = this.getFbk89();
        result = result * PRIME + ($fbk89 == null ? 43 : $fbk89.hashCode());
        final Object $fbk90 = this.getFbk90();
        result = result * PRIME + ($fbk90 == null ? 43 : $fbk90.hashCode());
        final Object $fbk91 = this.getFbk91();
        result = result * PRIME + ($fbk91 == null ? 43 : $fbk91.hashCode());
        final Object $fbk92 = this.getFbk92();
        result = result * PRIME + ($fbk92 == null ? 43 : $fbk92.hashCode());
        final Object $fbk93 = this.getFbk93();
        result = result * PRIME + ($fbk93 == null ? 43 : $fbk93.hashCode());
        final Object $fbk94 = this.getFbk94();
        result = result * PRIME + ($fbk94 == null ? 43 : $fbk94.hashCode());
        final Object $fbk95 = this.getFbk95();
        result = result * PRIME + ($fbk95 == null ? 43 : $fbk95.hashCode());
        final Object $fbk96 = this.getFbk96();
        result = result * PRIME + ($fbk96 == null ? 43 : $fbk96.hashCode());
        final Object $fbk97 = this.getFbk97();
        result = result * PRIME + ($fbk97 == null ? 43 : $fbk97.hashCode());
        final Object $fbk98 = this.getFbk98();
        result = result * PRIME + ($fbk98 == null ? 43 : $fbk98.hashCode());
        final Object $fbk99 = this.getFbk99();
        result = result * PRIME + ($fbk99 == null ? 43 : $fbk99.hashCode());
        final Object $fbk100 = this.getFbk100();
        result = result * PRIME + ($fbk100 == null ? 43 : $fbk100.hashCode());
        final Object $fbk101 = this.getFbk101();
        result = result * PRIME + ($fbk101 == null ? 43 : $fbk101.hashCode());
        final Object $fbk102 = this.getFbk102();
        result = result * PRIME + ($fbk102 == null ? 43 : $fbk102.hashCode());
        final Object $fbk103 = this.getFbk103();
        result = result * PRIME + ($fbk103 == null ? 43 : $fbk103.hashCode());
        final Object $fbk104 = this.getFbk104();
        result = result * PRIME + ($fbk104 == null ? 43 : $fbk104.hashCode());
        final Object $fbk105 = this.getFbk105();
        result = result * PRIME + ($fbk105 == null ? 43 : $fbk105.hashCode());
        final Object $fbk106 = this.getFbk106();
        result = result * PRIME + ($fbk106 == null ? 43 : $fbk106.hashCode());
        final Object $fbk107 = this.getFbk107();
        result = result * PRIME + ($fbk107 == null ? 43 : $fbk107.hashCode());
        // sapExist sits between fbk107 and fbk170. fbk numbers that do not appear anywhere in this
        // method contribute nothing, so a field added under such a name needs its own line here to
        // take part.
        final Object $sapExist = this.getSapExist();
        result = result * PRIME + ($sapExist == null ? 43 : $sapExist.hashCode());
        // fbk170 to fbk173 are BigDecimal prices; with fbk175, fbk183 to fbk186, fbk189 and fbk194
        // they are the decimal values in this range, and each hashes by its unscaled value and
        // scale.
        final Object $fbk170 = this.getFbk170();
        result = result * PRIME + ($fbk170 == null ? 43 : $fbk170.hashCode());
        final Object $fbk171 = this.getFbk171();
        result = result * PRIME + ($fbk171 == null ? 43 : $fbk171.hashCode());
        final Object $fbk172 = this.getFbk172();
        result = result * PRIME + ($fbk172 == null ? 43 : $fbk172.hashCode());
        final Object $fbk173 = this.getFbk173();
        result = result * PRIME + ($fbk173 == null ? 43 : $fbk173.hashCode());
        final Object $fbk174 = this.getFbk174();
        result = result * PRIME + ($fbk174 == null ? 43 : $fbk174.hashCode());
        final Object $fbk175 = this.getFbk175();
        result = result * PRIME + ($fbk175 == null ? 43 : $fbk175.hashCode());
        final Object $fbk176 = this.getFbk176();
        result = result * PRIME + ($fbk176 == null ? 43 : $fbk176.hashCode());
        final Object $fbk177 = this.getFbk177();
        result = result * PRIME + ($fbk177 == null ? 43 : $fbk177.hashCode());
        final Object $fbk178 = this.getFbk178();
        result = result * PRIME + ($fbk178 == null ? 43 : $fbk178.hashCode());
        final Object $fbk179 = this.getFbk179();
        result = result * PRIME + ($fbk179 == null ? 43 : $fbk179.hashCode());
        final Object $fbk180 = this.getFbk180();
        result = result * PRIME + ($fbk180 == null ? 43 : $fbk180.hashCode());
        final Object $fbk181 = this.getFbk181();
        result = result * PRIME + ($fbk181 == null ? 43 : $fbk181.hashCode());
        final Object $fbk182 = this.getFbk182();
        result = result * PRIME + ($fbk182 == null ? 43 : $fbk182.hashCode());
        final Object $fbk183 = this.getFbk183();
        result = result * PRIME + ($fbk183 == null ? 43 : $fbk183.hashCode());
        final Object $fbk184 = this.getFbk184();
        result = result * PRIME + ($fbk184 == null ? 43 : $fbk184.hashCode());
        final Object $fbk185 = this.getFbk185();
        result = result * PRIME + ($fbk185 == null ? 43 : $fbk185.hashCode());
        final Object $fbk186 = this.getFbk186();
        result = result * PRIME + ($fbk186 == null ? 43 : $fbk186.hashCode());
        final Object $fbk187 = this.getFbk187();
        result = result * PRIME + ($fbk187 == null ? 43 : $fbk187.hashCode());
        // fbk188 is absent between fbk187 and fbk189 because it was mixed in with the Integer
        // group; fbk193 and fbk196 are skipped later for the same reason, matching the gaps in
        // equals.
        final Object $fbk189 = this.getFbk189();
        result = result * PRIME + ($fbk189 == null ? 43 : $fbk189.hashCode());
        final Object $fbk190 = this.getFbk190();
        result = result * PRIME + ($fbk190 == null ? 43 : $fbk190.hashCode());
        final Object $fbk191 = this.getFbk191();
        result = result * PRIME + ($fbk191 == null ? 43 : $fbk191.hashCode());
        final Object $fbk192 = this.getFbk192();
        result = result * PRIME + ($fbk192 == null ? 43 : $fbk192.hashCode());
        final Object $fbk194 = this.getFbk194();
        result = result * PRIME + ($fbk194 == null ? 43 : $fbk194.hashCode());
        final Object $fbk195 = this.getFbk195();
        result = result * PRIME + ($fbk195 == null ? 43 : $fbk195.hashCode());
        final Object $fbk197 = this.getFbk197();
        result = result * PRIME + ($fbk197 == null ? 43 : $fbk197.hashCode());
        // Supplier, contact and phone values take part as ordinary strings. Differences in case or
        // surrounding whitespace change the hash, and no normalisation is applied here before
        // hashing.
        final Object $productRequestNumber = this.getProductRequestNumber();
        result = result * PRIME + ($productRequestNumber == null ? 43 : $productRequestNumber.hashCode());
        final Object $supplierName = this.getSupplierName();
        result = result * PRIME + ($supplierName == null ? 43 : $supplierName.hashCode());
        final Object $toElsAccount = this.getToElsAccount();
        result = result * PRIME + ($toElsAccount == null ? 43 : $toElsAccount.hashCode());
        final Object $contracts = this.getContracts();
        result = result * PRIME + ($contracts == null ? 43 : $contracts.hashCode());
        final Object $contractPhone = this.getContractPhone();
        result = result * PRIME + ($contractPhone == null ? 43 : $contractPhone.hashCode());
        final Object $qtPhone = this.getQtPhone();
        result = result * PRIME + ($qtPhone == null ? 43 : $qtPhone.hashCode());
        final Object $customerPhone = this.getCustomerPhone();
        result = result * PRIME + ($customerPhone == null ? 43 : $customerPhone.hashCode());
        final Object $supplyObject = this.getSupplyObject();
        result = result * PRIME + ($supplyObject == null ? 43 : $supplyObject.hashCode());
        final Object $productAttribute = this.getProductAttribute();
        result = result * PRIME + ($productAttribute == null ? 43 : $productAttribute.hashCode());
        // The fbk200 to fbk233 slots are mixed in last, in ascending order. Thirty more
        // multiplications by 59 follow the supplier fields, so a change in an early field is
        // spread through all of them before the result is returned.
        final Object $fbk200 = this.getFbk200();
        result = result * PRIME + ($fbk200 == null ? 43 : $fbk200.hashCode());
        final Object $fbk201 = this.getFbk201();
        result = result * PRIME + ($fbk201 == null ? 43 : $fbk201.hashCode());
        final Object $fbk202 = this.getFbk202();
        result = result * PRIME + ($fbk202 == null ? 43 : $fbk202.hashCode());
        final Object $fbk203 = this.getFbk203();
        result = result * PRIME + ($fbk203 == null ? 43 : $fbk203.hashCode());
        final Object $fbk204 = this.getFbk204();
        result = result * PRIME + ($fbk204 == null ? 43 : $fbk204.hashCode());
        final Object $fbk205 = this.getFbk205();
        result = result * PRIME + ($fbk205 == null ? 43 : $fbk205.hashCode());
        final Object $fbk206 = this.getFbk206();
        result = result * PRIME + ($fbk206 == null ? 43 : $fbk206.hashCode());
        final Object $fbk207 = this.getFbk207();
        result = result * PRIME + ($fbk207 == null ? 43 : $fbk207.hashCode());
        final Object $fbk208 = this.getFbk208();
        result = result * PRIME + ($fbk208 == null ? 43 : $fbk208.hashCode());
        final Object $fbk209 = this.getFbk209();
        result = result * PRIME + ($fbk209 == null ? 43 : $fbk209.hashCode());
        final Object $fbk210 = this.getFbk210();
        result = result * PRIME + ($fbk210 == null ? 43 : $fbk210.hashCode());
        final Object $fbk211 = this.getFbk211();
        result = result * PRIME + ($fbk211 == null ? 43 : $fbk211.hashCode());
        final Object $fbk212 = this.getFbk212();
        result = result * PRIME + ($fbk212 == null ? 43 : $fbk212.hashCode());
        final Object $fbk213 = this.getFbk213();
        result = result * PRIME + ($fbk213 == null ? 43 : $fbk213.hashCode());
        final Object $fbk214 = this.getFbk214();
        result = result * PRIME + ($fbk214 == null ? 43 : $fbk214.hashCode());
        final Object $fbk215 = this.getFbk215();
        result = result * PRIME + ($fbk215 == null ? 43 : $fbk215.hashCode());
        final Object $fbk216 = this.getFbk216();
        result = result * PRIME + ($fbk216 == null ? 43 : $fbk216.hashCode());
        final Object $fbk217 = this.getFbk217();
        result = result * PRIME + ($fbk217 == null ? 43 : $fbk217.hashCode());
        final Object $fbk218 = this.getFbk218();
        result = result * PRIME + ($fbk218 == null ? 43 : $fbk218.hashCode());
        final Object $fbk219 = this.getFbk219();
        result = result * PRIME + ($fbk219 == null ? 43 : $fbk219.hashCode());
        final Object $fbk220 = this.getFbk220();
        result = result * PRIME + ($fbk220 == null ? 43 : $fbk220.hashCode());
        final Object $fbk221 = this.getFbk221();
        result = result * PRIME + ($fbk221 == null ? 43 : $fbk221.hashCode());
        final Object $fbk222 = this.getFbk222();
        result = result * PRIME + ($fbk222 == null ? 43 : $fbk222.hashCode());
        final Object $fbk223 = this.getFbk223();
        result = result * PRIME + ($fbk223 == null ? 43 : $fbk223.hashCode());
        final Object $fbk224 = this.getFbk224();
        result = result * PRIME + ($fbk224 == null ? 43 : $fbk224.hashCode());
        final Object $fbk225 = this.getFbk225();
        result = result * PRIME + ($fbk225 == null ? 43 : $fbk225.hashCode());
        final Object $fbk226 = this.getFbk226();
        result = result * PRIME + ($fbk226 == null ? 43 : $fbk226.hashCode());
        final Object $fbk227 = this.getFbk227();
        result = result * PRIME + ($fbk227 == null ? 43 : $fbk227.hashCode());
        final Object $fbk228 = this.getFbk228();
        result = result * PRIME + ($fbk228 == null ? 43 : $fbk228.hashCode());
        final Object $fbk229 = this.getFbk229();
        result = result * PRIME + ($fbk229 == null ? 43 : $fbk229.hashCode());
        final Object $fbk230 = this.getFbk230();
        result = result * PRIME + ($fbk230 == null ? 43 : $fbk230.hashCode());
        final Object $fbk231 = this.getFbk231();
        result = result * PRIME + ($fbk231 == null ? 43 : $fbk231.hashCode());
        final Object $fbk232 = this.getFbk232();
        result = result * PRIME + ($fbk232 == null ? 43 : $fbk232.hashCode());
        // Read of the final value; its null placeholder or hash is combined on the next line,
        // ending the sequence that started with templateVersion.
        final Object $fbk233 = this.getFbk233();
        // This is the last value mixed in. A new field appended after it changes every existing
        // result in the same way as a field inserted earlier would. Both kinds of change are safe
        // only if no stored or compared hash outlives the change.
        result = result * PRIME + ($fbk233 == null ? 43 : $fbk233.hashCode());
        // Multiplication and addition here wrap silently on int overflow, as Java defines. Large
        // negative results are normal and are not an error. Callers must not treat the sign or
        // size of the value as meaningful. A given field state always yields the same number
        // within one run, but only as long as the order of the lines, the multiplier and the null
        // placeholder stay as they are.
        return result;
    }

}
