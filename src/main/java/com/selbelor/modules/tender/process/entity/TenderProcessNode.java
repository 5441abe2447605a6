/*
 * Maps one row of the tender_process_node table through MyBatis-Plus and describes it to Swagger,
 * on top of whatever BaseHeadEntity supplies. The class declares 33 properties, all strings except
 * the Integer sortOrder. Each has a plain getter and a setter that stores the value unchanged and
 * returns this, so calls chain. toString, equals and hashCode read all 33 through their getters;
 * equals and hashCode walk them in the same order with the same null handling, so nodes that
 * compare equal always share a hash code. None of the three reads state inherited from
 * BaseHeadEntity.
 */
package com.selbelor.modules.tender.process.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * @Description: tender_process_node对象
 */
@TableName("tender_process_node")
@ApiModel(value="tender_process_node对象", description="招标流程节点")
public class TenderProcessNode extends BaseHeadEntity {

	/**
	 * Fixed serialization version: adding or removing a property here leaves the UID at 1, so Java
	 * serialization will not reject older serialized nodes on a UID mismatch, and a changed field
	 * set shows up only as ignored or defaulted values.
	 */
	private static final long serialVersionUID = 1L;
	
	/**节点编码*/
	@ApiModelProperty(value = "节点编码",position = 2)
	@TableField("node_code")
	@SrmLength(max = 100)
	private java.lang.String nodeCode;
	/**节点名称*/
	@ApiModelProperty(value = "节点名称",position = 3)
	@TableField("node_name")
	@KeyWord
	@SrmLength(max = 100)
	private java.lang.String nodeName;
	/**招标阶段：100-预审,200-招标,300-投标,400-开标,500-评标,600-定标,700-结案,800-其他,900-异常*/
	@ApiModelProperty(value = "招标阶段：100-预审,200-招标,300-投标,400-开标,500-评标,600-定标,700-结案,800-其他,900-异常",position = 4)
	@TableField("period_type")
	@Dict(dicCode = "tenderPeriodType")
	@SrmLength(max = 100)
	private java.lang.String periodType;
	/**应用角色:0-招标人、1-采购执行人、2-投标单位*/
	@ApiModelProperty(value = "应用角色:0-招标人、1-采购执行人、2-投标单位",position = 5)
	@TableField("apply_role")
	@Dict(dicCode = "tenderApplyRole")
	@SrmLength(max = 100)
	private java.lang.String applyRole;
	/**排序号*/
	@ApiModelProperty(value = "排序号",position = 6)
	@TableField("sort_order")
	private java.lang.Integer sortOrder;
	/**默认节点状态:0-不可用，1-可操作，2-编辑中，3-已完成*/
	@ApiModelProperty(value = "默认节点状态:0-不可用，1-可操作，2-编辑中，3-已完成",position = 7)
	@TableField("default_state")
	@Dict(dicCode = "tenderDefaultState")
	@SrmLength(max = 100)
	private java.lang.String defaultState;
	/**是否关键节点：0-否、1-是*/
	@ApiModelProperty(value = "是否关键节点：0-否、1-是",position = 8)
	@TableField("is_must_node")
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private java.lang.String mustNode;
	/**是否高亮节点：0-否、1-是*/
	@ApiModelProperty(value = "是否高亮节点：0-否、1-是",position = 9)
	@TableField("is_hight_light_node")
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private java.lang.String hightLightNode;
	/**默认选中节点状态:0-选中，1-不选中*/
	@ApiModelProperty(value = "默认选中节点状态:0-选中，1-不选中",position = 10)
	@TableField("default_check_state")
	@Dict(dicCode = "tenderDefaultCheckState")
	@SrmLength(max = 100)
	private java.lang.String defaultCheckState;
	/**操作条件*/
	@ApiModelProperty(value = "操作条件",position = 11)
	@TableField("operation_condition")
	@SrmLength(max = 1000)
	private java.lang.String operationCondition;
	/**操作条件描述*/
	@ApiModelProperty(value = "操作条件描述",position = 12)
	@TableField("operation_description")
	@SrmLength(max = 1000)
	private java.lang.String operationDescription;
	/**展示条件*/
	@ApiModelProperty(value = "展示条件",position = 13)
	@TableField("show_condition")
	@SrmLength(max = 100)
	private java.lang.String showCondition;
	/**操作条件描述*/
	@ApiModelProperty(value = "操作条件描述",position = 14)
	@TableField("show_description")
	@SrmLength(max = 1000)
	private java.lang.String showDescription;
	/**招标人菜单路径*/
	@ApiModelProperty(value = "招标人菜单路径",position = 15)
	@TableField("purchase_link")
	@SrmLength(max = 100)
	private java.lang.String purchaseLink;
	/**招标人前端组件*/
	@ApiModelProperty(value = "招标人前端组件",position = 15)
	@TableField("purchase_element")
	@SrmLength(max = 100)
	private java.lang.String purchaseElement;
	/**供应商菜单路径*/
	@ApiModelProperty(value = "供应商菜单路径",position = 15)
	@TableField("sale_link")
	@SrmLength(max = 100)
	private java.lang.String saleLink;
	/**供应商前端组件*/
	@ApiModelProperty(value = "供应商前端组件",position = 15)
	@TableField("sale_element")
	@SrmLength(max = 100)
	private java.lang.String saleElement;
	/**执行人菜单路径*/
	@ApiModelProperty(value = "执行人菜单路径",position = 15)
	@TableField("executer_link")
	@SrmLength(max = 100)
	private java.lang.String executerLink;
	/**执行人前端组件*/
	@ApiModelProperty(value = "执行人前端组件",position = 15)
	@TableField("executer_element")
	@SrmLength(max = 100)
	private java.lang.String executerElement;
	/**扩展*/
	@TableField("extend")
	@ApiModelProperty(value = "扩展",position = 23)
	@SrmLength(max = 100)
	private java.lang.String extend;
	/**扩展*/
	@ApiModelProperty(value = "扩展字段",position = 16)
	@TableField("extend_field")
	@SrmLength(max = 100)
	private java.lang.String extendField;
	/**模板状态：0-启用，1-作废*/
	@ApiModelProperty(value = "模板状态：0-启用，1-作废",position = 17)
	@TableField("status")
	@SrmLength(max = 100)
	private java.lang.String status;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 18)
	@TableField("fbk1")
	@SrmLength(max = 100)
	private java.lang.String fbk1;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 19)
	@TableField("fbk2")
	@SrmLength(max = 100)
	private java.lang.String fbk2;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 20)
	@TableField("fbk3")
	@SrmLength(max = 100)
	private java.lang.String fbk3;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 21)
	@TableField("fbk4")
	@SrmLength(max = 100)
	private java.lang.String fbk4;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 22)
	@TableField("fbk5")
	@SrmLength(max = 100)
	private java.lang.String fbk5;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 23)
	@TableField("fbk6")
	@SrmLength(max = 100)
	private java.lang.String fbk6;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 24)
	@TableField("fbk7")
	@SrmLength(max = 100)
	private java.lang.String fbk7;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 25)
	@TableField("fbk8")
	@SrmLength(max = 100)
	private java.lang.String fbk8;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 26)
	@TableField("fbk9")
	@SrmLength(max = 100)
	private java.lang.String fbk9;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 27)
	@TableField("fbk10")
	@SrmLength(max = 100)
	private java.lang.String fbk10;

	/**
	 * Column i18n_key, declared with the unqualified String type, which is the same
	 * java.lang.String as the other fields; its Swagger position 27 is also used by fbk10, and
	 * like every other property here it is printed by toString and counted by equals and hashCode.
	 */
	@ApiModelProperty(value = "国际化key",position = 27)
	@TableField("i18n_key")
	@SrmLength(max = 100)
	private String i18nKey;
	/**
	 * Every getter returns its field as stored, with no defaulting or conversion, so a property
	 * that was never set or loaded reads as null and callers must allow for that.
	 */
	public java.lang.String getNodeCode() {
		return nodeCode;
	}

	public java.lang.String getNodeName() {
		return nodeName;
	}

	/**
	 * The stage code comes back as text, not a number, so checks must use String equals against
	 * the code text; nothing here trims, parses or validates it, so "100" and "100 " are different
	 * values.
	 */
	public java.lang.String getPeriodType() {
		return periodType;
	}

	public java.lang.String getApplyRole() {
		return applyRole;
	}

	/**
	 * This is the only boxed Integer property: a node with no sort_order value returns null, so
	 * unboxing it into an int or sorting with a comparator that unboxes throws
	 * NullPointerException unless null is checked first.
	 */
	public java.lang.Integer getSortOrder() {
		return sortOrder;
	}

	public java.lang.String getDefaultState() {
		return defaultState;
	}

	/**
	 * The flag is a String, not a Boolean, so test it with equals against the code text; null
	 * means not set and matches neither code, and hightLightNode follows the same rule.
	 */
	public java.lang.String getMustNode() {
		return mustNode;
	}

	public java.lang.String getHightLightNode() {
		return hightLightNode;
	}

	public java.lang.String getDefaultCheckState() {
		return defaultCheckState;
	}

	/**
	 * The condition text is returned verbatim; this class never parses or evaluates it, and the
	 * field carries SrmLength max 1000 rather than the 100 used by most other string fields.
	 */
	public java.lang.String getOperationCondition() {
		return operationCondition;
	}

	public java.lang.String getOperationDescription() {
		return operationDescription;
	}

	public java.lang.String getShowCondition() {
		return showCondition;
	}

	public java.lang.String getShowDescription() {
		return showDescription;
	}

	/**
	 * Each role has its own link and element pair (purchase, sale, executer), read through
	 * separate getters, so a caller choosing by role must pick the matching pair itself; nothing
	 * ties a link to its element.
	 */
	public java.lang.String getPurchaseLink() {
		return purchaseLink;
	}

	public java.lang.String getPurchaseElement() {
		return purchaseElement;
	}

	public java.lang.String getSaleLink() {
		return saleLink;
	}

	public java.lang.String getSaleElement() {
		return saleElement;
	}

	public java.lang.String getExecuterLink() {
		return executerLink;
	}

	public java.lang.String getExecuterElement() {
		return executerElement;
	}

	public java.lang.String getExtend() {
		return extend;
	}

	public java.lang.String getExtendField() {
		return extendField;
	}

	/**
	 * Status is returned as the stored text; unlike periodType or applyRole, no Dict annotation
	 * sits on this field.
	 */
	public java.lang.String getStatus() {
		return status;
	}

	/**
	 * The ten spare columns fbk1 to fbk10 have one getter each and no indexed access, so code that
	 * loops over them must call each getter by name.
	 */
	public java.lang.String getFbk1() {
		return fbk1;
	}

	public java.lang.String getFbk2() {
		return fbk2;
	}

	public java.lang.String getFbk3() {
		return fbk3;
	}

	public java.lang.String getFbk4() {
		return fbk4;
	}

	public java.lang.String getFbk5() {
		return fbk5;
	}

	public java.lang.String getFbk6() {
		return fbk6;
	}

	public java.lang.String getFbk7() {
		return fbk7;
	}

	public java.lang.String getFbk8() {
		return fbk8;
	}

	public java.lang.String getFbk9() {
		return fbk9;
	}

	public java.lang.String getFbk10() {
		return fbk10;
	}

	public String getI18nKey() {
		return i18nKey;
	}

	/**
	 * Each setter assigns the argument as given and returns this, so a node can be built as new
	 * TenderProcessNode().setNodeCode(code).setSortOrder(1); no setter checks length, dictionary
	 * codes or null, so nothing in the SrmLength or Dict annotations is enforced by these methods.
	 */
	public TenderProcessNode setNodeCode(final java.lang.String nodeCode) {
		this.nodeCode = nodeCode;
		return this;
	}

	public TenderProcessNode setNodeName(final java.lang.String nodeName) {
		this.nodeName = nodeName;
		return this;
	}

	/**
	 * Any string is accepted and stored, including null or a code outside the documented stage
	 * list; nothing here rejects it.
	 */
	public TenderProcessNode setPeriodType(final java.lang.String periodType) {
		this.periodType = periodType;
		return this;
	}

	public TenderProcessNode setApplyRole(final java.lang.String applyRole) {
		this.applyRole = applyRole;
		return this;
	}

	/**
	 * Takes a boxed Integer and stores null as given; hashCode then folds in 43 for it, and equals
	 * treats two null sort orders as matching.
	 */
	public TenderProcessNode setSortOrder(final java.lang.Integer sortOrder) {
		this.sortOrder = sortOrder;
		return this;
	}

	public TenderProcessNode setDefaultState(final java.lang.String defaultState) {
		this.defaultState = defaultState;
		return this;
	}

	public TenderProcessNode setMustNode(final java.lang.String mustNode) {
		this.mustNode = mustNode;
		return this;
	}

	public TenderProcessNode setHightLightNode(final java.lang.String hightLightNode) {
		this.hightLightNode = hightLightNode;
		return this;
	}

	public TenderProcessNode setDefaultCheckState(final java.lang.String defaultCheckState) {
		this.defaultCheckState = defaultCheckState;
		return this;
	}

	public TenderProcessNode setOperationCondition(final java.lang.String operationCondition) {
		this.operationCondition = operationCondition;
		return this;
	}

	public TenderProcessNode setOperationDescription(final java.lang.String operationDescription) {
		this.operationDescription = operationDescription;
		return this;
	}

	public TenderProcessNode setShowCondition(final java.lang.String showCondition) {
		this.showCondition = showCondition;
		return this;
	}

	public TenderProcessNode setShowDescription(final java.lang.String showDescription) {
		this.showDescription = showDescription;
		return this;
	}

	public TenderProcessNode setPurchaseLink(final java.lang.String purchaseLink) {
		this.purchaseLink = purchaseLink;
		return this;
	}

	public TenderProcessNode setPurchaseElement(final java.lang.String purchaseElement) {
		this.purchaseElement = purchaseElement;
		return this;
	}

	public TenderProcessNode setSaleLink(final java.lang.String saleLink) {
		this.saleLink = saleLink;
		return this;
	}

	public TenderProcessNode setSaleElement(final java.lang.String saleElement) {
		this.saleElement = saleElement;
		return this;
	}

	public TenderProcessNode setExecuterLink(final java.lang.String executerLink) {
		this.executerLink = executerLink;
		return this;
	}

	public TenderProcessNode setExecuterElement(final java.lang.String executerElement) {
		this.executerElement = executerElement;
		return this;
	}

	/**
	 * extend and extendField map to the separate columns extend and extend_field; setting one
	 * never touches the other, and both take part in equals and hashCode.
	 */
	public TenderProcessNode setExtend(final java.lang.String extend) {
		this.extend = extend;
		return this;
	}

	public TenderProcessNode setExtendField(final java.lang.String extendField) {
		this.extendField = extendField;
		return this;
	}

	public TenderProcessNode setStatus(final java.lang.String status) {
		this.status = status;
		return this;
	}

	/**
	 * The spare-column setters are independent and each written value counts in equals and
	 * hashCode, so filling any spare column changes whether two otherwise identical nodes compare
	 * equal.
	 */
	public TenderProcessNode setFbk1(final java.lang.String fbk1) {
		this.fbk1 = fbk1;
		return this;
	}

	public TenderProcessNode setFbk2(final java.lang.String fbk2) {
		this.fbk2 = fbk2;
		return this;
	}

	public TenderProcessNode setFbk3(final java.lang.String fbk3) {
		this.fbk3 = fbk3;
		return this;
	}

	public TenderProcessNode setFbk4(final java.lang.String fbk4) {
		this.fbk4 = fbk4;
		return this;
	}

	public TenderProcessNode setFbk5(final java.lang.String fbk5) {
		this.fbk5 = fbk5;
		return this;
	}

	public TenderProcessNode setFbk6(final java.lang.String fbk6) {
		this.fbk6 = fbk6;
		return this;
	}

	public TenderProcessNode setFbk7(final java.lang.String fbk7) {
		this.fbk7 = fbk7;
		return this;
	}

	public TenderProcessNode setFbk8(final java.lang.String fbk8) {
		this.fbk8 = fbk8;
		return this;
	}

	public TenderProcessNode setFbk9(final java.lang.String fbk9) {
		this.fbk9 = fbk9;
		return this;
	}

	public TenderProcessNode setFbk10(final java.lang.String fbk10) {
		this.fbk10 = fbk10;
		return this;
	}

	/**
	 * Stores the key unchanged; because i18nKey is the last property equals compares, two nodes
	 * differing only here pass every earlier check before being found unequal.
	 */
	public TenderProcessNode setI18nKey(final String i18nKey) {
		this.i18nKey = i18nKey;
		return this;
	}

    /**
     * Builds one line naming all 33 properties in declaration order, reading them through the
     * getters so a subclass override of a getter changes the output; null prints as the word null
     * and strings are not quoted, so a value that itself contains ", " cannot be told apart from
     * the separators.
     */
    @Override
    public String toString() {
        return "TenderProcessNode(nodeCode=" + this.getNodeCode() + ", nodeName=" + this.getNodeName() + ", periodType=" + this.getPeriodType() + ", applyRole=" + this.getApplyRole() + ", sortOrder=" + this.getSortOrder() + ", defaultState=" + this.getDefaultState() + ", mustNode=" + this.getMustNode() + ", hightLightNode=" + this.getHightLightNode() + ", defaultCheckState=" + this.getDefaultCheckState() + ", operationCondition=" + this.getOperationCondition() + ", operationDescription=" + this.getOperationDescription() + ", showCondition=" + this.getShowCondition() + ", showDescription=" + this.getShowDescription() + ", purchaseLink=" + this.getPurchaseLink() + ", purchaseElement=" + this.getPurchaseElement() + ", saleLink=" + this.getSaleLink() + ", saleElement=" + this.getSaleElement() + ", executerLink=" + this.getExecuterLink() + ", executerElement=" + this.getExecuterElement() + ", extend=" + this.getExtend() + ", extendField=" + this.getExtendField() + ", status=" + this.getStatus() + ", fbk1=" + this.getFbk1() + ", fbk2=" + this.getFbk2() + ", fbk3=" + this.getFbk3() + ", fbk4=" + this.getFbk4() + ", fbk5=" + this.getFbk5() + ", fbk6=" + this.getFbk6() + ", fbk7=" + this.getFbk7() + ", fbk8=" + this.getFbk8() + ", fbk9=" + this.getFbk9() + ", fbk10=" + this.getFbk10() + ", i18nKey=" + this.getI18nKey() + ")";
    }

    /**
     * Compares the 33 declared properties one by one and returns false at the first mismatch, so
     * the cost grows with how many leading properties agree; the comparison is by value, and
     * whatever BaseHeadEntity holds is not consulted.
     */
    @Override
    public boolean equals(final Object o) {
        // Same reference short-circuits to true before any getter is called.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without a
        // NullPointerException, as does any object of an unrelated type.
        if (!(o instanceof TenderProcessNode)) return false;
        final TenderProcessNode other = (TenderProcessNode) o;
        // Asks the other object whether it accepts this one: a subclass that overrides canEqual to
        // require its own type will refuse a plain TenderProcessNode, which keeps equality
        // symmetric when only one side is a subclass.
        if (!other.canEqual((Object) this)) return false;
        // Every pair follows the same rule: both null matches, exactly one null fails, otherwise
        // Integer or String equals decides; sortOrder null against 3 returns false, while 3
        // against 3 moves on to nodeCode.
        final Object this$sortOrder = this.getSortOrder();
        final Object other$sortOrder = other.getSortOrder();
        if (this$sortOrder == null ? other$sortOrder != null : !this$sortOrder.equals(other$sortOrder)) return false;
        final Object this$nodeCode = this.getNodeCode();
        final Object other$nodeCode = other.getNodeCode();
        // String equals is case-sensitive, so nodeCode "A1" against "a1" makes the nodes unequal.
        if (this$nodeCode == null ? other$nodeCode != null : !this$nodeCode.equals(other$nodeCode)) return false;
        final Object this$nodeName = this.getNodeName();
        final Object other$nodeName = other.getNodeName();
        if (this$nodeName == null ? other$nodeName != null : !this$nodeName.equals(other$nodeName)) return false;
        final Object this$periodType = this.getPeriodType();
        final Object other$periodType = other.getPeriodType();
        if (this$periodType == null ? other$periodType != null : !this$periodType.equals(other$periodType))
            return false;
        final Object this$applyRole = this.getApplyRole();
        final Object other$applyRole = other.getApplyRole();
        if (this$applyRole == null ? other$applyRole != null : !this$applyRole.equals(other$applyRole)) return false;
        final Object this$defaultState = this.getDefaultState();
        final Object other$defaultState = other.getDefaultState();
        if (this$defaultState == null ? other$defaultState != null : !this$defaultState.equals(other$defaultState))
            return false;
        final Object this$mustNode = this.getMustNode();
        final Object other$mustNode = other.getMustNode();
        if (this$mustNode == null ? other$mustNode != null : !this$mustNode.equals(other$mustNode)) return false;
        final Object this$hightLightNode = this.getHightLightNode();
        final Object other$hightLightNode = other.getHightLightNode();
        if (this$hightLightNode == null ? other$hightLightNode != null : !this$hightLightNode.equals(other$hightLightNode))
            return false;
        final Object this$defaultCheckState = this.getDefaultCheckState();
        final Object other$defaultCheckState = other.getDefaultCheckState();
        if (this$defaultCheckState == null ? other$defaultCheckState != null : !this$defaultCheckState.equals(other$defaultCheckState))
            return false;
        final Object this$operationCondition = this.getOperationCondition();
        final Object other$operationCondition = other.getOperationCondition();
        if (this$operationCondition == null ? other$operationCondition != null : !this$operationCondition.equals(other$operationCondition))
            return false;
        final Object this$operationDescription = this.getOperationDescription();
        final Object other$operationDescription = other.getOperationDescription();
        if (this$operationDescription == null ? other$operationDescription != null : !this$operationDescription.equals(other$operationDescription))
            return false;
        final Object this$showCondition = this.getShowCondition();
        final Object other$showCondition = other.getShowCondition();
        if (this$showCondition == null ? other$showCondition != null : !this$showCondition.equals(other$showCondition))
            return false;
        final Object this$showDescription = this.getShowDescription();
        final Object other$showDescription = other.getShowDescription();
        if (this$showDescription == null ? other$showDescription != null : !this$showDescription.equals(other$showDescription))
            return false;
        final Object this$purchaseLink = this.getPurchaseLink();
        final Object other$purchaseLink = other.getPurchaseLink();
        if (this$purchaseLink == null ? other$purchaseLink != null : !this$purchaseLink.equals(other$purchaseLink))
            return false;
        final Object this$purchaseElement = this.getPurchaseElement();
        final Object other$purchaseElement = other.getPurchaseElement();
        if (this$purchaseElement == null ? other$purchaseElement != null : !this$purchaseElement.equals(other$purchaseElement))
            return false;
        final Object this$saleLink = this.getSaleLink();
        final Object other$saleLink = other.getSaleLink();
        if (this$saleLink == null ? other$saleLink != null : !this$saleLink.equals(other$saleLink)) return false;
        final Object this$saleElement = this.getSaleElement();
        final Object other$saleElement = other.getSaleElement();
        if (this$saleElement == null ? other$saleElement != null : !this$saleElement.equals(other$saleElement))
            return false;
        final Object this$executerLink = this.getExecuterLink();
        final Object other$executerLink = other.getExecuterLink();
        if (this$executerLink == null ? other$executerLink != null : !this$executerLink.equals(other$executerLink))
            return false;
        final Object this$executerElement = this.getExecuterElement();
        final Object other$executerElement = other.getExecuterElement();
        if (this$executerElement == null ? other$executerElement != null : !this$executerElement.equals(other$executerElement))
            return false;
        final Object this$extend = this.getExtend();
        final Object other$extend = other.getExtend();
        if (this$extend == null ? other$extend != null : !this$extend.equals(other$extend)) return false;
        final Object this$extendField = this.getExtendField();
        final Object other$extendField = other.getExtendField();
        if (this$extendField == null ? other$extendField != null : !this$extendField.equals(other$extendField))
            return false;
        final Object this$status = this.getStatus();
        final Object other$status = other.getStatus();
        // A status of "0" against "1" makes otherwise identical nodes unequal, so changing status
        // alone changes equality.
        if (this$status == null ? other$status != null : !this$status.equals(other$status)) return false;
        final Object this$fbk1 = this.getFbk1();
        final Object other$fbk1 = other.getFbk1();
        // Spare columns count like any other property: nodes equal in everything except fbk1 "x"
        // against null are unequal.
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
        final Object this$fbk7 = this.getFbk7();
        final Object other$fbk7 = other.getFbk7();
        if (this$fbk7 == null ? other$fbk7 != null : !this$fbk7.equals(other$fbk7)) return false;
        final Object this$fbk8 = this.getFbk8();
        final Object other$fbk8 = other.getFbk8();
        if (this$fbk8 == null ? other$fbk8 != null : !this$fbk8.equals(other$fbk8)) return false;
        final Object this$fbk9 = this.getFbk9();
        final Object other$fbk9 = other.getFbk9();
        if (this$fbk9 == null ? other$fbk9 != null : !this$fbk9.equals(other$fbk9)) return false;
        final Object this$fbk10 = this.getFbk10();
        final Object other$fbk10 = other.getFbk10();
        if (this$fbk10 == null ? other$fbk10 != null : !this$fbk10.equals(other$fbk10)) return false;
        final Object this$i18nKey = this.getI18nKey();
        final Object other$i18nKey = other.getI18nKey();
        // i18nKey is checked last, mirroring its last place in hashCode.
        if (this$i18nKey == null ? other$i18nKey != null : !this$i18nKey.equals(other$i18nKey)) return false;
        // Reached only when all 33 pairs matched.
        return true;
    }

    /**
     * Accepts any TenderProcessNode, subclasses included; equals calls it on the other object, and
     * a subclass adding its own properties can override it so mixed-type comparisons fail in both
     * directions.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof TenderProcessNode;
    }

    /**
     * Combines the same 33 properties as equals, starting from sortOrder, so equal nodes always
     * hash alike; because the fields are mutable, changing one after the node is put in a HashSet
     * or used as a HashMap key leaves it filed under the old hash, and later lookups miss it.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running result by 59 before adding the next property's term, so
        // a property's position matters and swapping two values between fields usually changes the
        // hash.
        final int PRIME = 59;
        // Seed 1; each of the 33 steps then computes result * 59 + term.
        int result = 1;
        final Object $sortOrder = this.getSortOrder();
        // A null sort order adds 43 in place of a hash, so 1 * 59 + 43 = 102; a sort order of 5
        // adds Integer.hashCode(5), which is 5, giving 1 * 59 + 5 = 64.
        result = result * PRIME + ($sortOrder == null ? 43 : $sortOrder.hashCode());
        final Object $nodeCode = this.getNodeCode();
        // Continuing the all-null trace, nodeCode null gives 102 * 59 + 43 = 6061; a string
        // instead adds String.hashCode, which depends on every character, so equal strings always
        // add equal terms.
        result = result * PRIME + ($nodeCode == null ? 43 : $nodeCode.hashCode());
        final Object $nodeName = this.getNodeName();
        result = result * PRIME + ($nodeName == null ? 43 : $nodeName.hashCode());
        final Object $periodType = this.getPeriodType();
        result = result * PRIME + ($periodType == null ? 43 : $periodType.hashCode());
        final Object $applyRole = this.getApplyRole();
        result = result * PRIME + ($applyRole == null ? 43 : $applyRole.hashCode());
        final Object $defaultState = this.getDefaultState();
        result = result * PRIME + ($defaultState == null ? 43 : $defaultState.hashCode());
        final Object $mustNode = this.getMustNode();
        result = result * PRIME + ($mustNode == null ? 43 : $mustNode.hashCode());
        final Object $hightLightNode = this.getHightLightNode();
        result = result * PRIME + ($hightLightNode == null ? 43 : $hightLightNode.hashCode());
        final Object $defaultCheckState = this.getDefaultCheckState();
        result = result * PRIME + ($defaultCheckState == null ? 43 : $defaultCheckState.hashCode());
        final Object $operationCondition = this.getOperationCondition();
        result = result * PRIME + ($operationCondition == null ? 43 : $operationCondition.hashCode());
        final Object $operationDescription = this.getOperationDescription();
        result = result * PRIME + ($operationDescription == null ? 43 : $operationDescription.hashCode());
        final Object $showCondition = this.getShowCondition();
        result = result * PRIME + ($showCondition == null ? 43 : $showCondition.hashCode());
        final Object $showDescription = this.getShowDescription();
        result = result * PRIME + ($showDescription == null ? 43 : $showDescription.hashCode());
        final Object $purchaseLink = this.getPurchaseLink();
        result = result * PRIME + ($purchaseLink == null ? 43 : $purchaseLink.hashCode());
        final Object $purchaseElement = this.getPurchaseElement();
        result = result * PRIME + ($purchaseElement == null ? 43 : $purchaseElement.hashCode());
        final Object $saleLink = this.getSaleLink();
        result = result * PRIME + ($saleLink == null ? 43 : $saleLink.hashCode());
        final Object $saleElement = this.getSaleElement();
        result = result * PRIME + ($saleElement == null ? 43 : $saleElement.hashCode());
        final Object $executerLink = this.getExecuterLink();
        result = result * PRIME + ($executerLink == null ? 43 : $executerLink.hashCode());
        final Object $executerElement = this.getExecuterElement();
        result = result * PRIME + ($executerElement == null ? 43 : $executerElement.hashCode());
        final Object $extend = this.getExtend();
        result = result * PRIME + ($extend == null ? 43 : $extend.hashCode());
        final Object $extendField = this.getExtendField();
        result = result * PRIME + ($extendField == null ? 43 : $extendField.hashCode());
        final Object $status = this.getStatus();
        result = result * PRIME + ($status == null ? 43 : $status.hashCode());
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
        final Object $fbk7 = this.getFbk7();
        result = result * PRIME + ($fbk7 == null ? 43 : $fbk7.hashCode());
        final Object $fbk8 = this.getFbk8();
        result = result * PRIME + ($fbk8 == null ? 43 : $fbk8.hashCode());
        final Object $fbk9 = this.getFbk9();
        result = result * PRIME + ($fbk9 == null ? 43 : $fbk9.hashCode());
        final Object $fbk10 = this.getFbk10();
        result = result * PRIME + ($fbk10 == null ? 43 : $fbk10.hashCode());
        final Object $i18nKey = this.getI18nKey();
        // i18nKey is folded in last, matching its last place in equals.
        result = result * PRIME + ($i18nKey == null ? 43 : $i18nKey.hashCode());
        // With 33 multiply-and-add steps int overflow is routine; Java wraps it silently, so the
        // result may be negative, and equal nodes still get the same value because every step is
        // deterministic.
        return result;
    }
}
