/*
 * Extends the configuration head entity with its line items for submission, and @Valid checks each
 * item. With callSuper false, equals and hashCode compare only configItemList and ignore every
 * inherited head field.
 */
package com.selbelor.modules.searchSourceConfig.vo;

import com.selbelor.common.validator.SrmNotEmpty;
import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.searchSourceConfig.entity.PurchaseSearchSourceConfigHead;
import com.selbelor.modules.searchSourceConfig.entity.PurchaseSearchSourceConfigItem;

import io.swagger.v3.oas.annotations.tags.Tag;

import javax.validation.Valid;

import java.util.List;

import lombok.EqualsAndHashCode;

/**
 * 寻源策略配置暂存
 */
@Tag(name = "寻源策略配置暂存", description = "寻源策略配置暂存")
@EqualsAndHashCode(callSuper = false)
public class PurSearSourConHeadSubmitVo extends PurchaseSearchSourceConfigHead {

    /**行项目*/
	@SrmNotEmpty(zhMessage = "行项目", i18Key = "i18n_title_lineInformation")
    @Valid
    @SrmObjGroupMsg(templateGroupCode = "configItemList", templateGroupName = "行项目", templateGroupI18Key = "i18n_title_lineInformation")
    private List<PurchaseSearchSourceConfigItem> configItemList;

    /**
     * Returns the stored list itself, so changes made through it also change this object.
     */
    public List<PurchaseSearchSourceConfigItem> getConfigItemList() {
        return configItemList;
    }

    /**
     * Keeps the given reference without copying it and without a null check.
     */
    public void setConfigItemList(List<PurchaseSearchSourceConfigItem> configItemList) {
        this.configItemList = configItemList;
    }
}
