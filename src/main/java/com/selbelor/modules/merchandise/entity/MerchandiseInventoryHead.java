/*
 * Maps one row of table mcn_merchandise_inventory_head for MyBatis-Plus, with each persisted field
 * tied to its column by @TableField, and inherits further columns from BaseEntity. Lombok @Data
 * generates the getters, setters, equals, hashCode and toString, and @Accessors(chain = true)
 * makes each setter return this, so calls can be chained as in new
 * MerchandiseInventoryHead().setGoodsNo(x).setBrand(y). By Lombok's default, the generated equals
 * and hashCode use only the fields declared here and not those of BaseEntity. The four stock
 * figures are BigDecimal, so quantities need not be whole numbers. The Swagger annotations only
 * shape the generated API description, and popularizeNumber, goodsNo and inventoryAddressNo also
 * carry the project's KeyWord annotation.
 */
package com.selbelor.modules.merchandise.entity;

import com.selbelor.modules.samplesend.entity.MerchandiseInventoryItem;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.List;

/**
 * @Description: mcn_merchandise_inventory_head
*/
@Data
@Accessors(chain = true)
@TableName("mcn_merchandise_inventory_head")
@ApiModel(value="mcn_merchandise_inventory_head对象", description="商品库存管理头信息")
public class MerchandiseInventoryHead extends BaseEntity {

    /**
     * Fixed version number for Java serialization, which takes effect when the class is
     * Serializable through its parent; changing it stops instances serialized under the old value
     * from being read back.
     */
    private static final long serialVersionUID = 1L;

    /**模板编码*/
    @ApiModelProperty(value = "模板编码",position = 1)
    @TableField(value = "template_number")
    private String templateNumber;
    /**模板名称*/
    @ApiModelProperty(value = "模板名称",position = 2)
    @TableField(value = "template_name")
    private String templateName;
    /**模板版本*/
    @ApiModelProperty(value = "模板版本",position = 3)
    @TableField(value = "template_version")
    private Integer templateVersion;
    /**模板账号*/
    @ApiModelProperty(value = "模板账号",position = 4)
    @TableField(value = "template_account")
    private String templateAccount;
    /**单据编号*/
    @ApiModelProperty(value = "单据编号",position = 5)
    @TableField(value = "popularize_number")
    @KeyWord
    private String popularizeNumber;
    /**单据状态*/
    @ApiModelProperty(value = "单据状态",position = 6)
    @TableField(value = "popularize_status")
    private String popularizeStatus;
    /**商品编码*/
    @ApiModelProperty(value = "商品编码",position = 5)
    @TableField(value = "goods_no")
    @KeyWord
    private String goodsNo;
    /**商品名称*/
    @ApiModelProperty(value = "商品名称",position = 6)
    @TableField(value = "goods_name")
    private String goodsName;
    /**公司*/
    @ApiModelProperty(value = "公司",position = 7)
    @TableField(value = "company")
    private String company;
    /**公司名称*/
    @ApiModelProperty(value = "公司名称",position = 8)
    @TableField(value = "company_name")
    private String companyName;
    /**品牌*/
    @ApiModelProperty(value = "品牌",position = 9)
    @TableField(value = "brand")
    private String brand;
    /**库存地点编码*/
    @ApiModelProperty(value = "库存地点编码",position = 10)
    @TableField(value = "inventory_address_no")
    @KeyWord
    private String inventoryAddressNo;
    /**库存地点*/
    @ApiModelProperty(value = "库存地点",position = 11)
    @TableField(value = "inventory_address_desc")
    private String inventoryAddressDesc;
    /**库存结余数量*/
    @ApiModelProperty(value = "库存结余数量",position = 13)
    @TableField(value = "inventory_balance_quantity")
    private BigDecimal inventoryBalanceQuantity;
    /**库存预警数量*/
    @ApiModelProperty(value = "库存预警数量",position = 13)
    @TableField(value = "inventory_alert_quantity")
    private BigDecimal inventoryAlertQuantity;
    /**已分配数量*/
    @ApiModelProperty(value = "已分配数量",position = 13)
    @TableField(value = "assigned_quantity")
    private BigDecimal assignedQuantity;
    /**已销售数量*/
    @ApiModelProperty(value = "已销售数量",position = 13)
    @TableField(value = "quantity_sold")
    private BigDecimal quantitySold;
    /**备注*/
    @ApiModelProperty(value = "备注",position = 15)
    @TableField(value = "remark")
    private String remark;
    /**发布审批策略*/
    @ApiModelProperty(value = "发布审批策略",position = 16)
    @TableField(value = "is_need_audit")
    private String isNeedAudit;
    /**发布审批状态*/
    @ApiModelProperty(value = "发布审批状态",position = 17)
    @TableField(value = "audit_status")
    private String auditStatus;
    /**发布审批流程ID*/
    @ApiModelProperty(value = "发布审批流程ID",position = 18)
    @TableField(value = "flow_id")
    private String flowId;
    /**提交状态*/
    @ApiModelProperty(value = "提交状态",position = 19)
    @TableField(value = "submit_status")
    private String submitStatus;
    /**备注*/
    @ApiModelProperty(value = "备注",position = 20)
    @TableField(value = "fbk1")
    private String fbk1;
    /**备注*/
    @ApiModelProperty(value = "备注",position = 21)
    @TableField(value = "fbk2")
    private String fbk2;
    /**备注*/
    @ApiModelProperty(value = "备注",position = 22)
    @TableField(value = "fbk3")
    private String fbk3;
    /**备注*/
    @ApiModelProperty(value = "备注",position = 23)
    @TableField(value = "fbk4")
    private String fbk4;
    /**备注*/
    @ApiModelProperty(value = "备注",position = 24)
    @TableField(value = "fbk5")
    private String fbk5;
    /**备注*/
    @ApiModelProperty(value = "备注",position = 25)
    @TableField(value = "fbk6")
    private String fbk6;
    /**备注*/
    @ApiModelProperty(value = "备注",position = 26)
    @TableField(value = "fbk7")
    private String fbk7;
    /**备注*/
    @ApiModelProperty(value = "备注",position = 27)
    @TableField(value = "fbk8")
    private String fbk8;
    /**备注*/
    @ApiModelProperty(value = "备注",position = 28)
    @TableField(value = "fbk9")
    private String fbk9;
    /**备注*/
    @ApiModelProperty(value = "备注",position = 29)
    @TableField(value = "fbk10")
    private String fbk10;


    /**
     * With exist = false, MyBatis-Plus leaves this field out of the SQL it generates, so a save
     * never writes it and an entity loaded by those queries has it null until code sets it in
     * memory. A different quantity is therefore not treated as a column change on update.
     */
    @TableField(exist = false)
    private Integer quantity;
    @TableField(exist = false)
    private List<MerchandiseInventoryItem> items;
}
