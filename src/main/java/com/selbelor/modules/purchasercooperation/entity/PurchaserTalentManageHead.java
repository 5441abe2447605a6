package com.selbelor.modules.purchasercooperation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * mcn_purchaser_talent_manage_head表数据实体类
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("mcn_purchaser_talent_manage_head")
@Accessors(chain = true)
@ApiModel(value="mcn_purchaser_talent_manage_head对象", description="采购商达人合作管理头信息")
public class PurchaserTalentManageHead extends BaseEntity {

	private static final long serialVersionUID = 1L;

}
