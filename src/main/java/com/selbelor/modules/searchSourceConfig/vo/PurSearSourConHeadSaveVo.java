/*
 * Request body for saving a config head with its line items. Unlike the submit variant, the item
 * list has no @SrmNotEmpty, so the annotations here do not reject an empty list.
 */
package com.selbelor.modules.searchSourceConfig.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;

import io.swagger.annotations.ApiModel;

import java.util.List;

import javax.validation.Valid;

import lombok.Data;
import lombok.experimental.Accessors;

@ApiModel(value = "寻源策略配置暂存", description = "寻源策略配置暂存")
@Data
@Accessors(chain = true)
public class PurSearSourConHeadSaveVo extends PurSearSourConHeadVo {

    @Valid
    @SrmObjGroupMsg(templateGroupCode = "configItemList", templateGroupName = "行项目", templateGroupI18Key = "i18n_title_lineInformation")
    private List<PurSearSourConItemVo> configItemList;

}
