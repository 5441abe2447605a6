/*
 * Maps one row of table els_mybatis_cache_info. It adds a business type, a mapper class name and
 * description, and fbk1 to fbk5 to the fields inherited from BaseHeadEntity, and Lombok generates
 * the accessors.
 */
package com.selbelor.modules.cache.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: mybatis缓存信息
 */
@Data
@TableName("els_mybatis_cache_info")
@EqualsAndHashCode(callSuper = false)
@Tag(name="els_mybatis_cache_info对象", description="mybatis缓存信息")
public class ElsMybatisCacheInfo extends BaseHeadEntity {

    private static final long serialVersionUID = 1L;

    @Schema(description = "业务类型")
    @TableField(value="business_type")
    @Dict("srmBusinessType")
    private String businessType;
	@Schema(description = "mapper类名称")
	@TableField(value="mapper_class_name")
	private String mapperClassName;
	@Schema(description = "mapper类描述")
	@TableField(value="mapper_class_desc")
	private String mapperClassDesc;
	@Schema(description = "fbk1")
	@TableField(value="fbk1")
	private String fbk1;
	@Schema(description = "fbk2")
	@TableField(value="fbk2")
	private String fbk2;
	@Schema(description = "fbk3")
	@TableField(value="fbk3")
	private String fbk3;
	@Schema(description = "fbk4")
	@TableField(value="fbk4")
	private String fbk4;
	@Schema(description = "fbk5")
	@TableField(value="fbk5")
	private String fbk5;
}
