package com.selbelor.modules.alliance.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 账号的接口配置，每个ELS账号一行（按账号缓存于 Redis）
 */
@Data
@TableName("mcn_els_inter_config")
@ApiModel(value = "mcn_els_inter_config对象", description = "账号接口配置")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class McnElsInterConfigEntity extends BaseEntity {

    /**
     * Declares no fields, so only what BaseEntity maps is read or written through this entity.
     */
    private static final long serialVersionUID = 1L;
}
