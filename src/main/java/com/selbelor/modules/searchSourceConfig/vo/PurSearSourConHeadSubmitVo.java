/*
 * Submit request that extends the head entity directly and carries entity-typed items. Lombok's
 * @EqualsAndHashCode keeps callSuper at its default of false, so equality compares only
 * configItemList and ignores the inherited head fields.
 */
package com.selbelor.modules.searchSourceConfig.vo;

import com.selbelor.common.validator.SrmNotEmpty;
import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.searchSourceConfig.entity.PurchaseSearchSourceConfigHead;
import com.selbelor.modules.searchSourceConfig.entity.PurchaseSearchSourceConfigItem;

import io.swagger.annotations.ApiModel;

import java.util.List;

import javax.validation.Valid;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@ApiModel(value = "寻源策略配置暂存", description = "寻源策略配置暂存")
@Getter
@Setter
@EqualsAndHashCode
public class PurSearSourConHeadSubmitVo extends PurchaseSearchSourceConfigHead {

    @SrmNotEmpty(zhMessage = "行项目", i18Key = "i18n_title_lineInformation")
    @Valid
    @SrmObjGroupMsg(templateGroupCode = "configItemList", templateGroupName = "行项目", templateGroupI18Key = "i18n_title_lineInformation")
    private List<PurchaseSearchSourceConfigItem> configItemList;

}
