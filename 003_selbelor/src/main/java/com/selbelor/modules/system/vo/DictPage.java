/*
 * Describes a dictionary as exposed through the API, along with its items and models. Lombok @Data
 * supplies accessors, equals, hashCode and toString over all eight fields.
 */
package com.selbelor.modules.system.vo;

import com.selbelor.common.system.vo.DictModel;
import com.selbelor.modules.system.entity.DictItem;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.util.List;

@Data
public class DictPage {

    /**
     * Hidden fields stay on the object but are left out of the Swagger model, so only busAccount
     * (position 1) and dictCode (position 2) are documented, in that order.
     */
    @ApiModelProperty(hidden = true)
    private String id;

    @ApiModelProperty(hidden = true)
    private String dictName;

    @ApiModelProperty(value = "字典编码", position = 2)
    private String dictCode;

    @ApiModelProperty(hidden = true)
    private Integer deleted;

    @ApiModelProperty(hidden = true)
    private String description;

    @ApiModelProperty(value = "业务方账号", position = 1)
    private String busAccount;

    @ApiModelProperty(hidden = true)
    private List<DictItem> sysDictItemList;

    @ApiModelProperty(hidden = true)
    private List<DictModel> modelList;

}
