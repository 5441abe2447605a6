/*
 * Holds one tender process model node's settings as a plain Java bean, with validation, Swagger
 * and MyBatis-Plus column annotations on its fields. Callers fill it through the setters and read
 * it through the getters. The equals, hashCode and toString methods read every field through those
 * getters, not directly. They cover only the twenty fields declared here and ignore anything
 * inherited from TenderProcessModelNode, so two nodes that differ only in parent fields compare
 * equal and hash alike.
 */
package com.selbelor.modules.tender.process.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModelProperty;

/**
 * 投标节点信息
 */
public class TenderProcessModelNodeInfo extends TenderProcessModelNode {

    /**
     * Fixed serialization version, so serialized instances stay readable after the class is
     * recompiled, as long as the field layout stays compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The explicit TableField name pins this property to the node_code column; most other fields
     * here carry no TableField and so use the mapper's default column naming.
     */
    @ApiModelProperty(value = "节点编码", position = 2)
    @TableField(value = "node_code")
    @SrmLength(max = 100)
    private String nodeCode;

    /**
     * Role codes are stored as text ("0", "1", "2"), not as numbers, so callers must compare with
     * string equality; a null role is allowed and counts as equal only to another null in equals.
     */
    @ApiModelProperty(value = "应用角色:0-招标人、1-采购执行人、2-投标单位", position = 5)
    @SrmLength(max = 100)
    private String applyRole;

    /**
     * Boxed Integer so an unset sort order stays null instead of defaulting to 0; equals compares
     * it with Integer.equals, so 5 and 5 match even when they are different boxed instances.
     */
    @ApiModelProperty(value = "排序号", position = 6)
    private Integer sortOrder;

    /**
     * The default state is a String code from "0" to "3", while the live state field below is an
     * Integer; converting between them needs an explicit parse or format.
     */
    @ApiModelProperty(value = "默认节点状态:0-不可用，1-可操作，2-编辑中，3-已完成", position = 7)
    @SrmLength(max = 100)
    private String defaultState;

    /**
     * A string flag where "1" marks a key node and "0" does not; any other text is accepted, since
     * only the length limit is declared.
     */
    @ApiModelProperty(value = "是否关键节点：0-否、1-是", position = 8)
    @SrmLength(max = 100)
    private String mustNode;

    /**
     * Same "0"/"1" string flag convention as mustNode, applied to highlighting; the property name
     * is used as spelled, and its getter and setter follow that spelling.
     */
    @ApiModelProperty(value = "是否高亮节点：0-否、1-是", position = 9)
    @SrmLength(max = 100)
    private String hightLightNode;

    /**
     * Unlike the other flags, the annotation defines "0" as selected and "1" as not selected, so
     * code that treats "1" as true would invert this field.
     */
    @ApiModelProperty(value = "默认选中节点状态:0-选中，1-不选中", position = 10)
    @SrmLength(max = 100)
    private String defaultCheckState;

    /**
     * Holds the condition text under which the node can be operated, paired with
     * operationDescription below; both are free text limited to 100 by SrmLength.
     */
    @ApiModelProperty(value = "操作条件", position = 11)
    @SrmLength(max = 100)
    private String operationCondition;

    @ApiModelProperty(value = "操作条件描述", position = 12)
    @SrmLength(max = 100)
    private String operationDescription;

    /**
     * Display condition, paired with showDescription; like the operation pair, the condition and
     * its description are stored and compared independently.
     */
    @ApiModelProperty(value = "展示条件", position = 13)
    @SrmLength(max = 100)
    private String showCondition;

    @ApiModelProperty(value = "操作条件描述", position = 14)
    @SrmLength(max = 100)
    private String showDescription;

    /**
     * Each of the three roles gets a link and a front-end component field (purchase, sale,
     * executer), matching the three role codes of applyRole, so a node can point each party at its
     * own page.
     */
    @ApiModelProperty(value = "招标人路径", position = 15)
    @SrmLength(max = 100)
    private String purchaseLink;

    @ApiModelProperty(value = "招标人前端组件", position = 15)
    @SrmLength(max = 100)
    private String purchaseElement;

    @ApiModelProperty(value = "供应商路径", position = 15)
    @SrmLength(max = 100)
    private String saleLink;

    @ApiModelProperty(value = "供应商前端组件", position = 15)
    @SrmLength(max = 100)
    private String saleElement;

    @ApiModelProperty(value = "执行人路径", position = 15)
    @SrmLength(max = 100)
    private String executerLink;

    @ApiModelProperty(value = "执行人前端组件", position = 15)
    @SrmLength(max = 100)
    private String executerElement;

    /**
     * Runtime node state as an Integer, separate from the string defaultState, and null until
     * something sets it.
     */
    @ApiModelProperty(value = "节点状态", position = 15)
    private Integer state;

    /**
     * The task id is kept as a String of up to 100 characters and takes part in equals and
     * hashCode like every other field here.
     */
    @ApiModelProperty(value = "任务id", position = 15)
    @SrmLength(max = 100)
    private String tenderTaskId;

    /**
     * Mapped explicitly to the extend column; it holds free-form extra data limited to 100
     * characters by SrmLength.
     */
    @TableField(value = "extend")
    @ApiModelProperty(value = "扩展", position = 23)
    @SrmLength(max = 100)
    private String extend;

    /**
     * Getters return the stored references unchanged, and equals, hashCode and toString all go
     * through them, so a subclass overriding a getter also changes those results.
     */
    public String getNodeCode() {
        return nodeCode;
    }

    public String getApplyRole() {
        return applyRole;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    public String getDefaultState() {
        return defaultState;
    }

    public String getMustNode() {
        return mustNode;
    }

    public String getHightLightNode() {
        return hightLightNode;
    }

    public String getDefaultCheckState() {
        return defaultCheckState;
    }

    public String getOperationCondition() {
        return operationCondition;
    }

    public String getOperationDescription() {
        return operationDescription;
    }

    public String getShowCondition() {
        return showCondition;
    }

    public String getShowDescription() {
        return showDescription;
    }

    public String getPurchaseLink() {
        return purchaseLink;
    }

    public String getPurchaseElement() {
        return purchaseElement;
    }

    public String getSaleLink() {
        return saleLink;
    }

    public String getSaleElement() {
        return saleElement;
    }

    public String getExecuterLink() {
        return executerLink;
    }

    public String getExecuterElement() {
        return executerElement;
    }

    public Integer getState() {
        return state;
    }

    public String getTenderTaskId() {
        return tenderTaskId;
    }

    public String getExtend() {
        return extend;
    }

    /**
     * Setters assign without checks; the SrmLength limits only take effect when a validator is run
     * on the object, not on assignment.
     */
    public void setNodeCode(final String nodeCode) {
        this.nodeCode = nodeCode;
    }

    public void setApplyRole(final String applyRole) {
        this.applyRole = applyRole;
    }

    public void setSortOrder(final Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setDefaultState(final String defaultState) {
        this.defaultState = defaultState;
    }

    public void setMustNode(final String mustNode) {
        this.mustNode = mustNode;
    }

    public void setHightLightNode(final String hightLightNode) {
        this.hightLightNode = hightLightNode;
    }

    public void setDefaultCheckState(final String defaultCheckState) {
        this.defaultCheckState = defaultCheckState;
    }

    public void setOperationCondition(final String operationCondition) {
        this.operationCondition = operationCondition;
    }

    public void setOperationDescription(final String operationDescription) {
        this.operationDescription = operationDescription;
    }

    public void setShowCondition(final String showCondition) {
        this.showCondition = showCondition;
    }

    public void setShowDescription(final String showDescription) {
        this.showDescription = showDescription;
    }

    public void setPurchaseLink(final String purchaseLink) {
        this.purchaseLink = purchaseLink;
    }

    public void setPurchaseElement(final String purchaseElement) {
        this.purchaseElement = purchaseElement;
    }

    public void setSaleLink(final String saleLink) {
        this.saleLink = saleLink;
    }

    public void setSaleElement(final String saleElement) {
        this.saleElement = saleElement;
    }

    public void setExecuterLink(final String executerLink) {
        this.executerLink = executerLink;
    }

    public void setExecuterElement(final String executerElement) {
        this.executerElement = executerElement;
    }

    public void setState(final Integer state) {
        this.state = state;
    }

    public void setTenderTaskId(final String tenderTaskId) {
        this.tenderTaskId = tenderTaskId;
    }

    public void setExtend(final String extend) {
        this.extend = extend;
    }

    /**
     * Field-by-field equality over the twenty fields of this class only, with null treated as
     * equal to null.
     */
    @Override
    public boolean equals(final Object o) {
        // Same reference short-circuits to true; a null or foreign-type argument fails the
        // instanceof test and returns false.
        if (o == this) return true;
        if (!(o instanceof TenderProcessModelNodeInfo)) return false;
        final TenderProcessModelNodeInfo other = (TenderProcessModelNodeInfo) o;
        // Asks the other object whether it accepts this one, so a subclass that overrides canEqual
        // can refuse equality and keep equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        // Both Integer fields are compared first, then the eighteen String fields in declaration
        // order; the first mismatch returns false immediately.
        final Object this$sortOrder = this.getSortOrder();
        final Object other$sortOrder = other.getSortOrder();
        // Null-safe comparison: if this side is null, the other must also be null; otherwise
        // Integer.equals decides, so null vs 0 is unequal.
        if (this$sortOrder == null ? other$sortOrder != null : !this$sortOrder.equals(other$sortOrder)) return false;
        final Object this$state = this.getState();
        final Object other$state = other.getState();
        if (this$state == null ? other$state != null : !this$state.equals(other$state)) return false;
        final Object this$nodeCode = this.getNodeCode();
        final Object other$nodeCode = other.getNodeCode();
        if (this$nodeCode == null ? other$nodeCode != null : !this$nodeCode.equals(other$nodeCode)) return false;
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
        final Object this$tenderTaskId = this.getTenderTaskId();
        final Object other$tenderTaskId = other.getTenderTaskId();
        if (this$tenderTaskId == null ? other$tenderTaskId != null : !this$tenderTaskId.equals(other$tenderTaskId))
            return false;
        final Object this$extend = this.getExtend();
        final Object other$extend = other.getExtend();
        if (this$extend == null ? other$extend != null : !this$extend.equals(other$extend)) return false;
        // Reached only when all twenty field pairs matched.
        return true;
    }

    /**
     * Part of the mutual-acceptance check used by equals; any instance of this class or a subclass
     * is accepted unless that subclass overrides it.
     */
    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof TenderProcessModelNodeInfo;
    }

    /**
     * Combines the same twenty fields, in the same order as equals, so objects that are equal
     * always produce the same hash.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running value by 59 and adds the field's hash, or 43 when the
        // field is null.
        final int PRIME = 59;
        int result = 1;
        final Object $sortOrder = this.getSortOrder();
        // Example: sortOrder 3 gives 1*59+3 = 62; a null state then gives 62*59+43 = 3701, and the
        // next field continues from 3701.
        result = result * PRIME + ($sortOrder == null ? 43 : $sortOrder.hashCode());
        final Object $state = this.getState();
        result = result * PRIME + ($state == null ? 43 : $state.hashCode());
        final Object $nodeCode = this.getNodeCode();
        result = result * PRIME + ($nodeCode == null ? 43 : $nodeCode.hashCode());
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
        final Object $tenderTaskId = this.getTenderTaskId();
        result = result * PRIME + ($tenderTaskId == null ? 43 : $tenderTaskId.hashCode());
        final Object $extend = this.getExtend();
        // With twenty fields the products exceed the int range and wrap silently under Java
        // overflow rules, which is harmless for hashing.
        result = result * PRIME + ($extend == null ? 43 : $extend.hashCode());
        return result;
    }

    /**
     * Lists the twenty fields of this class in declaration order, printing null fields as "null";
     * inherited fields do not appear in the output.
     */
    @Override
    public String toString() {
        return "TenderProcessModelNodeInfo(nodeCode=" + this.getNodeCode() + ", applyRole=" + this.getApplyRole() + ", sortOrder=" + this.getSortOrder() + ", defaultState=" + this.getDefaultState() + ", mustNode=" + this.getMustNode() + ", hightLightNode=" + this.getHightLightNode() + ", defaultCheckState=" + this.getDefaultCheckState() + ", operationCondition=" + this.getOperationCondition() + ", operationDescription=" + this.getOperationDescription() + ", showCondition=" + this.getShowCondition() + ", showDescription=" + this.getShowDescription() + ", purchaseLink=" + this.getPurchaseLink() + ", purchaseElement=" + this.getPurchaseElement() + ", saleLink=" + this.getSaleLink() + ", saleElement=" + this.getSaleElement() + ", executerLink=" + this.getExecuterLink() + ", executerElement=" + this.getExecuterElement() + ", state=" + this.getState() + ", tenderTaskId=" + this.getTenderTaskId() + ", extend=" + this.getExtend() + ")";
    }
}
