package com.selbelor.modules.tender.attachment.vo;

import com.selbelor.modules.tender.attachment.entity.PurchaseTenderBidLetterFormatGroup;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 投标函主信息
 */
@ApiModel("投标函主信息")
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class PurchaseTenderBidLetterFormatGroupVO extends PurchaseTenderBidLetterFormatGroup {

	/**
	 * 投标函分组信息
	 */
	@ApiModelProperty("投标函分组信息")
	private List<PurchaseTenderBidLetterVO> tenderBidTetterVoList;

}
