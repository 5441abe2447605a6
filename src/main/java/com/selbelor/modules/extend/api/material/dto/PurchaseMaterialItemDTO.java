/*
 * Holds one factory-level row of purchasing settings for a material as a bean extending BaseDTO.
 * Lombok generates accessors, equals, hashCode and toString, and setters return this so calls can
 * be chained. Every instance field is a String except itemCount, so flags, quantities, tolerances
 * and prices travel as text and callers must parse them. MyBatis-Plus annotations map accountType
 * to an explicit column and keep itemCount out of table mapping.
 */
package com.selbelor.modules.extend.api.material.dto;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class PurchaseMaterialItemDTO extends BaseDTO {

    /**
     * Kept fixed so serialized instances stay readable after fields are added or removed.
     */
    private static final long serialVersionUID = 1L;

    @FieldDescribe(name = "headId")
    private String headId;
    @FieldDescribe(name = "工厂编码")
    private String factory;
    @FieldDescribe(name = "工厂名称")
    private String factoryName;
    @FieldDescribe(name = "采购组编码")
    private String purchaseGroup;
    @FieldDescribe(name = "采购组描述")
    private String purchaseGroupName;
    /**
     * The type is a code from 1 to 4 held as a String, so comparisons must use string values such
     * as "2", not integers.
     */
    @FieldDescribe(name = "采购类型(1:自制生产、2:外部采购、3:不采购、4:自制&外购")
    private String purchaseType;
    /**
     * This flag and the other yes/no fields below use the strings "0" and "1", so a null or any
     * other value is neither yes nor no.
     */
    @FieldDescribe(name = "是否批次管理:0：否、1：是")
    private String batch;
    @FieldDescribe(name = "是否目录物料:0：否、1：是")
    private String catalog;
    @FieldDescribe(name = "是否资产管理:0：否、1：是")
    private String asset;
    @FieldDescribe(name = "是否启用货源清单0：否、1：是")
    private String source;
    @FieldDescribe(name = "工厂级删除(SAP)0：否、1：是")
    private String factoryDel;
    @FieldDescribe(name = "配额安排")
    private String quotaArrangement;
    @FieldDescribe(name = "是否传入SAP0：否、1：是")
    private String writeErp;
    @FieldDescribe(name = "提前期")
    private String leadTime;
    @FieldDescribe(name = "收货处理时间")
    private String receivingTime;
    @FieldDescribe(name = "JIT标识0：否、1：是")
    private String jit;
    @FieldDescribe(name = "备注")
    private String remark;
    /**
     * These ten fields carry no description and no mapping annotation.
     */
    private String fbk1;
    private String fbk2;
    private String fbk3;
    private String fbk4;
    private String fbk5;
    private String fbk6;
    private String fbk7;
    private String fbk8;
    private String fbk9;
    private String fbk10;

    private String deliveryArrange;

    private String materialNumber;

    /**
     * The column name is given explicitly rather than derived from the field name.
     */
    @TableField(value = "account_type")
    private String accountType;
    /**
     * With exist = false, MyBatis-Plus leaves this field out of generated SQL, so it holds a value
     * only when code sets it.
     */
    @TableField(exist = false)
    private Integer itemCount;

    /**
     * 特殊工厂状态
     */
    private String specFactoryMateStatus;

    /**
     * 采购单位
     */
    private String orderUnit;

    /**
     * 是否需要质检
     */
    private String checkQuality;

    /**
     * 最小订购量
     */
    private String minOrderQuantity;
    /**
     * 最小包装数量
     */
    private String minPackQuantity;

    /**
     * 入库库存地
     */
    private String storeLocation;
    
    /**
     * 出库库存地
     */
    private String outStcoreLocation;

    /**
     * 安全库存
     */
    private String safetyStock;

    /**
     * 利润中心
     */
    private String prodcomNo;

    /**
     * 控制码
     */
    private String controlCode;

    /**
     * 缺货公差(%)
     */
    private String lackTolerance;

    /**
     * 超额公差(%)
     */
    private String overTolerance;

    /**
     * 来源系统
     */
    private String sourceSystem;

    /**
     * ABC指示器
     */
    private String abcFlag;

    /**
     * 奇偶性
     */
    private String parityBit;

    /**
     * 标准价格
     */
    private String standardPrice;

    /**
     * 价格单位
     */
    private String priceUnit;

    /**
     * 返回状态码
     */
    private String returnState;

    /**
     * 接口MSG
     */
    private String interfaceMsg;

    /**
     * QM代码
     */
    private String qmCode;

    /**
     * 特殊采购
     */
    private String specialProcurement;

    /**
     * 加工指向
     */
    private String processDirection;
}
