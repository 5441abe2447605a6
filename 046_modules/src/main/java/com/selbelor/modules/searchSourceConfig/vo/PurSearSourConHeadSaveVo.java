package com.selbelor.modules.searchSourceConfig.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;

import io.swagger.v3.oas.annotations.tags.Tag;

import javax.validation.Valid;

import java.util.List;

import lombok.Data;

/**
 * 寻源策略配置暂存
 */
@Tag(name = "寻源策略配置暂存", description = "寻源策略配置暂存")
@Data
public class PurSearSourConHeadSaveVo extends PurSearSourConHeadVo {

    /**行项目*/
    @Valid
    @SrmObjGroupMsg(templateGroupCode = "configItemList", templateGroupName = "行项目", templateGroupI18Key = "i18n_title_lineInformation")
    private List<PurSearSourConItemVo> configItemList;
}
