package com.selbelor.modules.tender.project.vo;

import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 招标立项分包表VO对象
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class PurchaseTenderProjectSubpackageInfoVO extends PurchaseTenderProjectSubpackageInfo {

}
