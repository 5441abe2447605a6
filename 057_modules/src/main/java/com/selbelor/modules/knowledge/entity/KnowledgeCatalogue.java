/*
 * Maps one row of els_knowledge_catalogue, a node in a tree of catalogue entries. parentId names
 * the direct parent, allParentId holds the chain of ancestor ids in one string of up to 1000
 * characters, and leaf (stored as is_leaf) marks the last level. Lombok generates the accessors,
 * and with chain = true every setter returns this so calls can be chained. equals and hashCode
 * compare only the fields declared here, not those of BaseHeadEntity. status is tagged for lookup
 * in the yn dictionary, and adminUser for lookup in els_subaccount_info, shown as sub_account and
 * realname joined by an underscore.
 */
package com.selbelor.modules.knowledge.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotEmpty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * 
 * @Description: 资料目录
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
@TableName("els_knowledge_catalogue")
@ApiModel(value="knowledge_catalogue对象", description="资料目录")
public class KnowledgeCatalogue extends BaseHeadEntity {

    /**
     * Fixed at 1L; changing it makes instances serialized with the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    
	/**业务账号*/
	@ApiModelProperty(value = "业务账号", hidden = true)
	@TableField("bus_account")
	@SrmLength(max = 50, scopeTitle = "业务账号", scopeI18key = "i18n_field_busAccount")
    private String busAccount;
	/**目录名称*/
	@NotEmpty(message = "is required")
	@ApiModelProperty(value = "目录名称", position = 4)
	@TableField("catalogue_name")
	@SrmLength(max = 100, scopeTitle = "目录名称", scopeI18key = "")
    private String catalogueName;
	/**目录父节点*/
	@ApiModelProperty(value = "目录父节点", position = 5)
	@TableField("parent_id")
	@SrmLength(max = 50)
    private String parentId;
    /**目录所有父节点*/
	@TableField("all_parent_id")
	@SrmLength(max = 1000)
    private String allParentId;
	/**是否末级*/
	@TableField("is_leaf")
    private boolean leaf;
	/**查看权限*/
	@ApiModelProperty(value = "查看权限", position = 7)
	@TableField("visitor_perm")
    private String visitorPerm;
	/**是否可用*/
	@ApiModelProperty(value = "是否可用", position = 8)
	@TableField("status")
	@Dict(dicCode = "yn")
	@SrmLength(max = 100, scopeTitle = "是否可用", scopeI18key = "")
    private String status;
	/**次序*/
	@ApiModelProperty(value = "次序", position = 9)
	@TableField("sort_order")
	@SrmLength(max = 6, scopeTitle = "次序", scopeI18key = "")
    private Integer sortOrder;
	/**管理员*/
	@ApiModelProperty(value = "管理员", position = 11)
	@TableField("admin_user")
	@SrmLength(max = 1000)
    @Dict(dicCode = "id = '${adminUser}'",dictTable ="els_subaccount_info" ,dicText = "concat(sub_account,'_',realname)")
    private String adminUser;
	/**备用字段1*/
	@ApiModelProperty(value = "备用字段1", position = 11)
	@TableField("fbk1")
	@SrmLength(max = 100)
    private String fbk1;
	/**备用字段2*/
	@ApiModelProperty(value = "备用字段2", position = 12)
	@TableField("fbk2")
	@SrmLength(max = 100)
    private String fbk2;
	/**备用字段3*/
	@ApiModelProperty(value = "备用字段3", position = 13)
	@TableField("fbk3")
	@SrmLength(max = 100)
    private String fbk3;
	/**备用字段4*/
	@ApiModelProperty(value = "备用字段4", position = 14)
	@TableField("fbk4")
	@SrmLength(max = 100)
    private String fbk4;
	/**备用字段5*/
	@ApiModelProperty(value = "备用字段5", position = 15)
	@TableField("fbk5")
	@SrmLength(max = 100)
    private String fbk5;

    public KnowledgeCatalogue(String busAccount, String catalogueName, String parentId, String allParentId,
                             boolean leaf, String visitorPerm, String status, Integer sortOrder, String adminUser,
                             String fbk1, String fbk2, String fbk3, String fbk4, String fbk5) {
        this.busAccount = busAccount;
        this.catalogueName = catalogueName;
        this.parentId = parentId;
        // allParentId is stored as passed in and is not derived from parentId here, so the two can
        // disagree if the caller builds them separately.
        this.allParentId = allParentId;
        // leaf is a primitive boolean, so Lombok names its getter isLeaf, and the no-args
        // constructor leaves it false.
        this.leaf = leaf;
        this.visitorPerm = visitorPerm;
        this.status = status;
        this.sortOrder = sortOrder;
        this.adminUser = adminUser;
        this.fbk1 = fbk1;
        this.fbk2 = fbk2;
        this.fbk3 = fbk3;
        this.fbk4 = fbk4;
        this.fbk5 = fbk5;
    }
}
