/*
 * Extends the notice head with the tender project's code and a list of per-subpackage detail rows.
 * Together these give one view of a notice across its subpackages. The class holds no logic: the
 * two added fields are set through setters or the two-argument constructor, and the inherited head
 * fields through the parent's setters.
 */
package com.selbelor.modules.tender.notice.vo;

import com.selbelor.modules.tender.notice.entity.PurchaseTenderNoticeHead;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * @Description: 采购招标项目公告头表
 */
@ToString(callSuper = true)
@NoArgsConstructor
@ApiModel(description = "采购招标项目公告")
public class PurchaseTenderNoticeVO extends PurchaseTenderNoticeHead {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "招标项目编码", position = 9)
    private String tenderProjectNumber;

    /**
     * Has no initializer, so it stays null rather than empty until it is set; callers iterating it
     * must allow for null.
     */
    private List<PurchaseTenderNoticeInfoVO> purchaseTenderNoticeInfoVOS;

    public void setTenderProjectNumber(String tenderProjectNumber) {
        this.tenderProjectNumber = tenderProjectNumber;
    }

    public void setPurchaseTenderNoticeInfoVOS(List<PurchaseTenderNoticeInfoVO> purchaseTenderNoticeInfoVOS) {
        this.purchaseTenderNoticeInfoVOS = purchaseTenderNoticeInfoVOS;
    }

    public String getTenderProjectNumber() {
        return tenderProjectNumber;
    }

    public List<PurchaseTenderNoticeInfoVO> getPurchaseTenderNoticeInfoVOS() {
        return purchaseTenderNoticeInfoVOS;
    }


    /**
     * Sets only the two added fields; the inherited head fields keep whatever the parent's no-arg
     * constructor gives them.
     */
    public PurchaseTenderNoticeVO(String tenderProjectNumber, List<PurchaseTenderNoticeInfoVO> purchaseTenderNoticeInfoVOS) {
        this.tenderProjectNumber = tenderProjectNumber;
        this.purchaseTenderNoticeInfoVOS = purchaseTenderNoticeInfoVOS;
    }
}
